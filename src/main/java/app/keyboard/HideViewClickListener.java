/*
 * Click listener that makes the tapped view INVISIBLE, so the view keeps its layout space; the two
 * shared instances differ only in kind, and either kind does the same thing.
 */
package app.keyboard;

import android.view.View;

public final class HideViewClickListener implements View.OnClickListener {
  public static final HideViewClickListener hideView = new HideViewClickListener(0);
  public static final HideViewClickListener hideViewAlt = new HideViewClickListener(1);

  public final int kind;

  public HideViewClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        LegacyFontsInputMethodService.Companion companion = LegacyFontsInputMethodService.Companion;
        view.setVisibility(View.INVISIBLE);
        return;
      default:
        LegacyFontsInputMethodService.Companion otherCompanion = LegacyFontsInputMethodService.Companion;
        view.setVisibility(View.INVISIBLE);
    }
  }
}
