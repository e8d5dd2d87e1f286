/*
 * Wraps one LegacyFontsInputMethodService reference in a final field.
 */
package app.keyboard;

public final class ServiceHolder {

    public final LegacyFontsInputMethodService service;

    public ServiceHolder(LegacyFontsInputMethodService service) {
        this.service = service;
    }
}
