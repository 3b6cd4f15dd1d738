/*
 * Binds RateDialog's seven views by id, by default from the dialog window's decor view, and unbind
 * sets each one back to null. The layout that RateDialog sets must contain every one of these ids
 * with the matching class, or binding throws during onCreate.
 */
package com.syroren.shirinivacake.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroren.shirinivacake.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  public RateDialog_ViewBinding(RateDialog target) {
    // The decor view holds the inflated content only after setContentView, which is why RateDialog
    // binds after that call.
    this(target, target.getWindow().getDecorView());
  }

  public RateDialog_ViewBinding(RateDialog target, View source) {
    this.target = target;

    target.rlRateBanner = Utils.findRequiredViewAsType(source, R.id.rlRateBanner, "field 'rlRateBanner'", RelativeLayout.class);
    target.exitDialogBannerProgress = Utils.findRequiredViewAsType(source, R.id.exitDialogBannerProgress, "field 'exitDialogBannerProgress'", ProgressBar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleRateExitDialog, "field 'txtTitle'", TextView.class);
    target.lTxtCancel = Utils.findRequiredViewAsType(source, R.id.lTxtCancelDialog, "field 'lTxtCancel'", LinearLayout.class);
    target.lTxtRateUs = Utils.findRequiredViewAsType(source, R.id.lTxtRateDialog, "field 'lTxtRateUs'", LinearLayout.class);
    target.txtDescToRateDialog = Utils.findRequiredViewAsType(source, R.id.txtDescToRateDialog, "field 'txtDescToRateDialog'", TextView.class);
    target.mTxtRateUs = Utils.findRequiredViewAsType(source, R.id.txtRateUs, "field 'mTxtRateUs'", TextView.class);
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRateBanner = null;
    target.exitDialogBannerProgress = null;
    target.txtTitle = null;
    target.lTxtCancel = null;
    target.lTxtRateUs = null;
    target.txtDescToRateDialog = null;
    target.mTxtRateUs = null;
  }
}
