/*
 * Binds the nine widget fields of SettingsActivity to their views and clears them again;
 * ButterKnife.bind in the activity creates it with the decor view as the root. The constructor
 * throws if a required id is missing or has the wrong type. unbind sets each field and the stored
 * target to null, and throws on a second call.
 */
package com.syroren.shirinivacake.Activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroren.shirinivacake.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Uses the decor view so that ids anywhere in the window can be found, including content
        // added to the drawer layout.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackSettingsActivity, "field 'lBack'", LinearLayout.class);
        target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdSettingsActivity, "field 'lAd'", LinearLayout.class);
        target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuSettingsActivity, "field 'lMenu'", LinearLayout.class);
        target.rlFont_type = Utils.findRequiredViewAsType(source, R.id.rlFont_type_settings, "field 'rlFont_type'", RelativeLayout.class);
        target.rlFont_size = Utils.findRequiredViewAsType(source, R.id.rlFont_size_settings, "field 'rlFont_size'", RelativeLayout.class);
        target.rlRate = Utils.findRequiredViewAsType(source, R.id.rlRate_settings, "field 'rlRate'", RelativeLayout.class);
        target.rlPolicy = Utils.findRequiredViewAsType(source, R.id.rlPolicy_settings, "field 'rlPolicy'", RelativeLayout.class);
        target.txtFont = Utils.findRequiredViewAsType(source, R.id.txtFont, "field 'txtFont'", TextView.class);
        target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSize, "field 'txtSize'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of nulling the fields a
        // second time.
        this.target = null;

        target.lBack = null;
        target.lAd = null;
        target.lMenu = null;
        target.rlFont_type = null;
        target.rlFont_size = null;
        target.rlRate = null;
        target.rlPolicy = null;
        target.txtFont = null;
        target.txtSize = null;
    }
}
