/*
 * Declares the injection entry point that BaseKeyboardService.onCreate calls on itself.
 */
package app.keyboard;

public interface ServiceInjector {

    void inject(LegacyFontsInputMethodService service);
}
