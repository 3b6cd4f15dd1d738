/*
 * Binds each @BindView field of DetailsContentActivity to the view with its id, found inside a
 * source view, and clears those fields again in unbind. The one-argument constructor searches the
 * activity's window decor view, so the layout must be set before binding. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which fails with the quoted field description if a view is
 * missing or has the wrong type. unbind can run once only: it drops the target and nulls every
 * field, and a second call throws IllegalStateException.
 */
package com.syroren.shirinivacake.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroren.shirinivacake.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DetailsContentActivity_ViewBinding implements Unbinder {
  private DetailsContentActivity target;

  public DetailsContentActivity_ViewBinding(DetailsContentActivity target) {
    // The decor view contains the whole content layout, so every id in details_content_layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsContentActivity_ViewBinding(DetailsContentActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error when the id is absent or the view is not a
    // LinearLayout.
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_details_content, "field 'lAd'", LinearLayout.class);
    target.txtTitle_toobar = Utils.findRequiredViewAsType(source, R.id.txtTitle_toolbar_details_content, "field 'txtTitle_toobar'", TextView.class);
    target.lFave = Utils.findRequiredViewAsType(source, R.id.lFave_details_content, "field 'lFave'", LinearLayout.class);
    target.img_fave_toolbar = Utils.findRequiredViewAsType(source, R.id.img_fave_toolbar_details_content, "field 'img_fave_toolbar'", ImageView.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBack_details_content, "field 'lBack'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar_detail_content, "field 'appBar'", AppBarLayout.class);
    target.img_details_content = Utils.findRequiredViewAsType(source, R.id.img_details_content, "field 'img_details_content'", ImageView.class);
    target.fab_fave_details_content = Utils.findRequiredViewAsType(source, R.id.fab_fave_details_content, "field 'fab_fave_details_content'", FloatingActionButton.class);
    target.fab_share_details_content = Utils.findRequiredViewAsType(source, R.id.fab_share_details_content, "field 'fab_share_details_content'", FloatingActionButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle_content_details, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc_details_content, "field 'txtDesc'", TextView.class);
    target.related_contents_recycler = Utils.findRequiredViewAsType(source, R.id.related_contents_recycler, "field 'related_contents_recycler'", RecyclerView.class);
    target.txtRelatedContents = Utils.findRequiredViewAsType(source, R.id.txtRelatedContents, "field 'txtRelatedContents'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsContentActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so no later call can reach the activity
    // through this binding.
    this.target = null;

    target.lAd = null;
    target.txtTitle_toobar = null;
    target.lFave = null;
    target.img_fave_toolbar = null;
    target.lBack = null;
    target.appBar = null;
    target.img_details_content = null;
    target.fab_fave_details_content = null;
    target.fab_share_details_content = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.related_contents_recycler = null;
    target.txtRelatedContents = null;
  }
}
