/*
 * Looks up ConfirmDialog's two layouts by id, stores them in its fields, and clears them again on
 * unbind.
 */
package com.syroren.shirinivacake.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroren.shirinivacake.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, and the
    // quoted text names the field in that error.
    target.lCancel = Utils.findRequiredViewAsType(source, R.id.lCancel_confirm_dialog, "field 'lCancel'", LinearLayout.class);
    target.lSubmit = Utils.findRequiredViewAsType(source, R.id.lSubmit_confirm_dialog, "field 'lSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lCancel = null;
    target.lSubmit = null;
  }
}
