/*
 * Fills NavMenuFragment's ten view fields from the view passed in, which is the fragment's
 * inflated layout, and clears all ten on unbind. There is no one-argument form, so the source view
 * must be supplied, as onCreateView does with ButterKnife.bind(this, view).
 */
package com.syroren.shirinivacake.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroren.shirinivacake.R;

public class NavMenuFragment_ViewBinding implements Unbinder {
  private NavMenuFragment target;

  public NavMenuFragment_ViewBinding(NavMenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the requested
    // class, naming the field in the message, so every id here must exist in the inflated
    // nav_menu_layout.
    target.lNav_menu = Utils.findRequiredViewAsType(source, R.id.lNav_menu, "field 'lNav_menu'", LinearLayout.class);
    target.lClose = Utils.findRequiredViewAsType(source, R.id.lClose_nav_menu, "field 'lClose'", LinearLayout.class);
    target.rlSettings = Utils.findRequiredViewAsType(source, R.id.rlSettings_nav_menu, "field 'rlSettings'", RelativeLayout.class);
    target.imgSelected_settings = Utils.findRequiredViewAsType(source, R.id.imgSelected_settings_nav_menu, "field 'imgSelected_settings'", ImageView.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rlHome_nav_menu, "field 'rlHome'", RelativeLayout.class);
    target.imgSelected_home = Utils.findRequiredViewAsType(source, R.id.imgSelected_home_nav_menu, "field 'imgSelected_home'", ImageView.class);
    target.rlFaves = Utils.findRequiredViewAsType(source, R.id.rlFaves_nav_menu, "field 'rlFaves'", RelativeLayout.class);
    target.imgSelected_faves = Utils.findRequiredViewAsType(source, R.id.imgSelected_faves_nav_menu, "field 'imgSelected_faves'", ImageView.class);
    target.rlRate = Utils.findRequiredViewAsType(source, R.id.rlRate_nav_menu, "field 'rlRate'", RelativeLayout.class);
    target.rlPolicy = Utils.findRequiredViewAsType(source, R.id.rlPolicy_nav_menu, "field 'rlPolicy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NavMenuFragment target = this.target;
    // unbind works only once, because the cleared target makes a repeat call throw; after it,
    // setSelectedItem or eventClicks would meet null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lNav_menu = null;
    target.lClose = null;
    target.rlSettings = null;
    target.imgSelected_settings = null;
    target.rlHome = null;
    target.imgSelected_home = null;
    target.rlFaves = null;
    target.imgSelected_faves = null;
    target.rlRate = null;
    target.rlPolicy = null;
  }
}
