/*
 * Connects FavesActivtiy's view fields to their layout views and later releases them. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * looks up each id in the given root and assigns the cast view, and findRequiredViewAsType throws
 * if a view is missing. unbind nulls every field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.syroren.shirinivacake.Activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroren.shirinivacake.R;

public class FavesActivtiy_ViewBinding implements Unbinder {
  private FavesActivtiy target;

  @UiThread
  public FavesActivtiy_ViewBinding(FavesActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavesActivtiy_ViewBinding(FavesActivtiy target, View source) {
    this.target = target;

    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenu_favorites_activity, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_favorites_activity, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBack_favorites_activity, "field 'lBack'", LinearLayout.class);
    target.favorites_recylcer = Utils.findRequiredViewAsType(source, R.id.favorites_recylcer, "field 'favorites_recylcer'", RecyclerView.class);
    target.faveProgress = Utils.findRequiredViewAsType(source, R.id.faveProgress, "field 'faveProgress'", ProgressBar.class);
    target.txtNo_tagged_item_favorite = Utils.findRequiredViewAsType(source, R.id.txtNo_tagged_item_favorite, "field 'txtNo_tagged_item_favorite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavesActivtiy target = this.target;
    // The target reference doubles as the bound flag, so it is cleared first and a repeated unbind
    // fails instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lMenu = null;
    target.lAd = null;
    target.lBack = null;
    target.favorites_recylcer = null;
    target.faveProgress = null;
    target.txtNo_tagged_item_favorite = null;
  }
}
