/*
 * Connects a HomeActivity to the views of its layout and later releases them. The constructor
 * looks up each view by resource id under a root view and stores it in a field of the activity,
 * cast to the declared widget type. unbind clears those same fields and the stored target. The
 * activity's fields are null before construction and after unbind, so they can only be used
 * between the two calls, and unbind can run only once per binding.
 */
package com.syroren.shirinivacake.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroren.shirinivacake.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, which also marks this binding as
     * used up.
     */
    private HomeActivity target;

    /**
     * Searches the whole window through its decor view, so the activity's content must already be
     * in place or the required lookups fail.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing under source or the view is not of the given class,
     * and the quoted field name appears in that error. If a lookup fails partway through, the
     * fields assigned before it stay set.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.rootLayoutHome = Utils.findRequiredViewAsType(source, R.id.rootLayoutHome, "field 'rootLayoutHome'", LinearLayout.class);
        target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuHomeActivity, "field 'lMenu'", LinearLayout.class);
        target.txtTitle_toolbar = Utils.findRequiredViewAsType(source, R.id.txtTitle_toolbar_home, "field 'txtTitle_toolbar'", TextView.class);
        target.lSearch = Utils.findRequiredViewAsType(source, R.id.lSearchHomeActivity, "field 'lSearch'", LinearLayout.class);
        target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdHomeActivity, "field 'lAd'", LinearLayout.class);
        target.catsRecycler = Utils.findRequiredViewAsType(source, R.id.catsRecycler, "field 'catsRecycler'", RecyclerView.class);
        target.contentsRecycler = Utils.findRequiredViewAsType(source, R.id.contentsRecycler, "field 'contentsRecycler'", RecyclerView.class);
        target.lContentsRecycler = Utils.findRequiredViewAsType(source, R.id.lContentsRecycler, "field 'lContentsRecycler'", LinearLayout.class);
        target.lCategoriesRecycler = Utils.findRequiredViewAsType(source, R.id.lCategoriesRecycler, "field 'lCategoriesRecycler'", LinearLayout.class);
        target.rl_main_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_main_toolbar_home, "field 'rl_main_toolbar'", RelativeLayout.class);
        target.rl_search_toolbar_home = Utils.findRequiredViewAsType(source, R.id.rl_search_toolbar_home, "field 'rl_search_toolbar_home'", RelativeLayout.class);
        target.lCats_contents_home = Utils.findRequiredViewAsType(source, R.id.lCats_contents_home, "field 'lCats_contents_home'", LinearLayout.class);
        target.rlSearch_recycler = Utils.findRequiredViewAsType(source, R.id.rlSearch_recycler_home, "field 'rlSearch_recycler'", RelativeLayout.class);
        target.search_recycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'search_recycler'", RecyclerView.class);
        target.search_progress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'search_progress'", ProgressBar.class);
        target.lAdSearch_toolbar = Utils.findRequiredViewAsType(source, R.id.lAdSearch_toolbar_home, "field 'lAdSearch_toolbar'", LinearLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.lSearch_toolbar = Utils.findRequiredViewAsType(source, R.id.lSearch_toolbar_home, "field 'lSearch_toolbar'", LinearLayout.class);
        target.mTxtNoResultForSearch = Utils.findRequiredViewAsType(source, R.id.txtNoResultForSearch, "field 'mTxtNoResultForSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before this.target is cleared, so the fields can still
        // be reached while the binding already counts as released. A second call then hits the
        // null check and throws IllegalStateException.
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view hierarchy be garbage collected while the
        // activity object lives on. This list must match the constructor's assignments, or a field
        // keeps its old view.
        target.rootLayoutHome = null;
        target.lMenu = null;
        target.txtTitle_toolbar = null;
        target.lSearch = null;
        target.lAd = null;
        target.catsRecycler = null;
        target.contentsRecycler = null;
        target.lContentsRecycler = null;
        target.lCategoriesRecycler = null;
        target.rl_main_toolbar = null;
        target.rl_search_toolbar_home = null;
        target.lCats_contents_home = null;
        target.rlSearch_recycler = null;
        target.search_recycler = null;
        target.search_progress = null;
        target.lAdSearch_toolbar = null;
        target.edtSearch = null;
        target.lSearch_toolbar = null;
        target.mTxtNoResultForSearch = null;
    }
}
