/*
 * Runnable that has the session store execute an m_2 work object built from the bundle. Only when
 * that yields true does it post a type-1 TaskRunnable, which notifies the session's update
 * listeners, and then tell the session bridge it is ready.
 */
package app.extractor;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class PackStateRunnable implements Runnable {
    public final ExtractionSession host;
    public final Bundle extras;
    public final AssetPackState packState;

    public PackStateRunnable(ExtractionSession session, Bundle bundle, AssetPackState task) {
        this.host = session;
        this.extras = bundle;
        this.packState = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExtractionSession session = this.host;
        Bundle bundle = this.extras;
        AssetPackState assetPackState = this.packState;
        SessionStore sessionStore = session.sessionStore;
        sessionStore.getClass();
        // The execute result is unboxed from Boolean, so a null result throws
        // NullPointerException.
        if (((Boolean) sessionStore.execute(new androidx.appcompat.widget.m_2(sessionStore, bundle))).booleanValue()) {
            // Posted to the handler, whereas notifyReady below runs at once on the current thread,
            // possibly before the listeners are notified.
            session.handler.post(new TaskRunnable(session, assetPackState, 1));
            ((SessionBridge) session.sessionBridge.get()).notifyReady();
        }
    }
}
