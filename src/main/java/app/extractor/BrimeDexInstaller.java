package app.extractor;

import androidx.activity.ComponentActivity;

import com.dormevan.brimedex.overlay.BrimeDexActivityTouchListener;

import app.messaging.NotificationHub;
import callbacks.MenuCallback;
import kotlinx.coroutines.flow.StateFlow;
import inject.Injectable;
import network.ResponseListener;
import network.ServerRequest;
import network.ServerResponse;
import brimedex.BrimeDex;
import brimedex.BrimeDexSetup;
import brimedex.BrimeDexTouchManagerImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state, so the single shared INSTANCE is enough.
 */
public final class BrimeDexInstaller implements Injectable, BrimeDexSetup, ResponseListener {
    public static final BrimeDexInstaller INSTANCE = new BrimeDexInstaller();

    @Override // brimedex.BrimeDexSetup
    public void attach(ComponentActivity activity, BrimeDex brimeDex, BrimeDexSetup.Params params) {
        Intrinsics.checkNotNullParameter(brimeDex, "brimeDex");
        // Casts brimeDex to NotificationHub, so any other BrimeDex implementation throws
        // ClassCastException here.
        StateFlow<Boolean> developmentDeviceFlow = ((NotificationHub) brimeDex).getManager().getEnabled();
        MenuCallback menuCallback = new MenuCallback(brimeDex, 4);
        Intrinsics.checkNotNullParameter(developmentDeviceFlow, "developmentDeviceFlow");
        // The touch manager is gated by the development-device flow. Each attach creates a new
        // listener and attaches it to the activity.
        new BrimeDexActivityTouchListener(new BrimeDexTouchManagerImpl(developmentDeviceFlow, params, menuCallback)).attach(activity);
    }

    @Override // network.ResponseListener
    public void onResponse(ServerRequest context, ServerResponse response) {
        // Only checks that the response is non-null. Nothing else is done with it.
        Intrinsics.checkNotNullParameter(response, "response");
    }
}
