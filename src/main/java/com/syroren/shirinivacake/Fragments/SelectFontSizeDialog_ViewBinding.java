/*
 * Wires six views from the font size dialog's layout into fields of SelectFontSizeDialog, and
 * later clears them. A binding is built once per dialog, and unbind may run only once after that.
 */
package com.syroren.shirinivacake.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroren.shirinivacake.R;

public class SelectFontSizeDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog that was filled so unbind can reach it; null means the bindings were already
   * cleared.
   */
  private SelectFontSizeDialog target;

  public SelectFontSizeDialog_ViewBinding(SelectFontSizeDialog target) {
    // Looks views up under the dialog window's decor view, so the dialog's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectFontSizeDialog_ViewBinding(SelectFontSizeDialog target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is not in the
    // view tree or the view is not of the given class.
    target.lSmall_fontSize = Utils.findRequiredViewAsType(source, R.id.lSmall_fontSize_dialog, "field 'lSmall_fontSize'", LinearLayout.class);
    target.lMedium_fontSize = Utils.findRequiredViewAsType(source, R.id.lMedium_fontSize_dialog, "field 'lMedium_fontSize'", LinearLayout.class);
    target.lLarge_fontSize = Utils.findRequiredViewAsType(source, R.id.lLarge_fontSize_dialog, "field 'lLarge_fontSize'", LinearLayout.class);
    target.txtSmall_fontSize = Utils.findRequiredViewAsType(source, R.id.txtSmall_fontSize_dialog, "field 'txtSmall_fontSize'", TextView.class);
    target.txtMedium_fontSize = Utils.findRequiredViewAsType(source, R.id.txtMedium_fontSize_dialog, "field 'txtMedium_fontSize'", TextView.class);
    target.txtLarge_fontSize = Utils.findRequiredViewAsType(source, R.id.txtLarge_fontSize_dialog, "field 'txtLarge_fontSize'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectFontSizeDialog target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lSmall_fontSize = null;
    target.lMedium_fontSize = null;
    target.lLarge_fontSize = null;
    target.txtSmall_fontSize = null;
    target.txtMedium_fontSize = null;
    target.txtLarge_fontSize = null;
  }
}
