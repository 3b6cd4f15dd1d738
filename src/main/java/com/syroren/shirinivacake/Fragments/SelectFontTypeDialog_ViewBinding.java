/*
 * Fills SelectFontTypeDialog's recycler field from its layout and sets it back to null on unbind.
 * Unbind may be called only once for each binding.
 */
package com.syroren.shirinivacake.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroren.shirinivacake.R;

public class SelectFontTypeDialog_ViewBinding implements Unbinder {
  private SelectFontTypeDialog target;

  public SelectFontTypeDialog_ViewBinding(SelectFontTypeDialog target) {
    // Searches from the decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectFontTypeDialog_ViewBinding(SelectFontTypeDialog target, View source) {
    this.target = target;

    target.mFontTypeRecycler = Utils.findRequiredViewAsType(source, R.id.fontTypeRecycler, "field 'mFontTypeRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectFontTypeDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFontTypeRecycler = null;
  }
}
