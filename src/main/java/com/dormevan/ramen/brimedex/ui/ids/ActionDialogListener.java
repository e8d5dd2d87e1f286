/*
 * Dispatches a dialog button click on the constructor's int: 0 copies an IDsActivity's ids to the
 * clipboard, shows a toast and dismisses the dialog; 1 finishes a RedeemGiftCodeActivity; any
 * other value calls finishIfNoBackStack on a RewardedAdsFragment.
 */
package com.dormevan.ramen.brimedex.ui.ids;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.dormevan.ramen.brimedex.ui.redeemgiftcode.RedeemGiftCodeActivity;
import com.gardazo.fonts.ads.RewardedAdsFragment;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Shared click listener; {@code type} selects the action and the kind of {@code target}.
 */
public final class ActionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Must agree with the runtime class of target, or the cast in onClick throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public ActionDialogListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                IDsActivity iDsActivity = (IDsActivity) this.target;
                List list = iDsActivity.ids;
                // A limit of -1 means no truncation, so the "..." marker is never added; each id
                // is rendered through IDsActivity.lineOf.
                String text = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", IDsActivity.lineOf);
                Context applicationContext = iDsActivity.getApplicationContext();
                ClipboardManager clipboardManager = (ClipboardManager) applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData newPlainText = ClipData.newPlainText("", text);
                // If the clipboard service comes back null the copy is skipped, yet the toast
                // below still reports success.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                Toast.makeText(iDsActivity.getApplicationContext(), "All IDs copied to clipboard.", Toast.LENGTH_LONG).show();
                dialogInterface.dismiss();
                return;
            case 1:
                RedeemGiftCodeActivity redeemGiftCodeActivity = (RedeemGiftCodeActivity) this.target;
                redeemGiftCodeActivity.finish();
                return;
            // Reached for every type other than 0 and 1.
            default:
                RewardedAdsFragment rewardedAdsFragment = (RewardedAdsFragment) this.target;
                rewardedAdsFragment.finishIfNoBackStack();
                return;
        }
    }
}
