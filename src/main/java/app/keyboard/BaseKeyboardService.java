package app.keyboard;

import android.inputmethodservice.InputMethodService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class BaseKeyboardService extends InputMethodService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile is required for the double-checked locking in generatedComponent(), so another thread never sees a
     * half-built manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // Injection runs once and before super.onCreate(), so injected fields are set before any
        // base-class creation code runs.
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).inject((LegacyFontsInputMethodService) this);
        }
        super.onCreate();
    }
}
