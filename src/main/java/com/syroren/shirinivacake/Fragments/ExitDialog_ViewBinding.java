/*
 * Binds ExitDialog's four views by id from a source view, which defaults to the dialog window's
 * decor view, and unbind nulls those fields so they stop holding the views.
 */
package com.syroren.shirinivacake.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroren.shirinivacake.R;

public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  public ExitDialog_ViewBinding(ExitDialog target) {
    // The lookups succeed only after setContentView has put the layout into this decor view, and
    // before that the required-view checks throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    this.target = target;

    target.rlRateBanner = Utils.findRequiredViewAsType(source, R.id.rlRateBanner, "field 'rlRateBanner'", RelativeLayout.class);
    target.exitDialogBannerProgress = Utils.findRequiredViewAsType(source, R.id.exitDialogBannerProgress, "field 'exitDialogBannerProgress'", ProgressBar.class);
    target.lTxtExit = Utils.findRequiredViewAsType(source, R.id.lTxtExitDialog, "field 'lTxtExit'", LinearLayout.class);
    target.lTxtRateUs = Utils.findRequiredViewAsType(source, R.id.lTxtRateDialog, "field 'lTxtRateUs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExitDialog target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRateBanner = null;
    target.exitDialogBannerProgress = null;
    target.lTxtExit = null;
    target.lTxtRateUs = null;
  }
}
