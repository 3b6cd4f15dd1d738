/*
 * Shows the settings screen, where the user picks the font family and size, rates the app or opens
 * the privacy policy. onCreate inserts the layout into the inherited drawer layout, loads an ad
 * banner, binds the views, and reads the saved font choices into text views and static copies. It
 * then registers this activity as the click listener for every clickable row. The font dialogs
 * call back through OnClickFontSettings; a changed choice is saved through SharedManager and the
 * activity is recreated, so onCreate reads the new settings again.
 */
package com.syroren.shirinivacake.Activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroren.shirinivacake.Entities.Font;
import com.syroren.shirinivacake.Fragments.SelectFontSizeDialog;
import com.syroren.shirinivacake.Fragments.SelectFontTypeDialog;
import com.syroren.shirinivacake.Others.AppConfig;
import com.syroren.shirinivacake.Others.SharedManager;
import com.syroren.shirinivacake.Others.Utils;
import com.syroren.shirinivacake.PTAManager;
import com.syroren.shirinivacake.R;
import com.syroren.shirinivacake.interfaces.OnClickFontSettings;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, OnClickFontSettings{
    /**
     * Tag used in the Log calls of the font callbacks.
     */
    private static String TAG = SettingsActivity.class.getSimpleName();

    public static boolean flag_banner = true;
    private static String ad_type = "";
    /**
     * Both values are read from SharedManager in initialValues, and the callbacks compare against
     * them to skip saving and recreating when the choice is unchanged. Because they are static,
     * they hold whatever the most recently created instance loaded.
     */
    private static String fontSize;
    private static String fontName;

    private SharedManager sharedManager;

    @BindView(R.id.lBackSettingsActivity)   LinearLayout lBack;
    @BindView(R.id.lAdSettingsActivity)     LinearLayout lAd;
    @BindView(R.id.lMenuSettingsActivity)   LinearLayout lMenu;
    @BindView(R.id.rlFont_type_settings)    RelativeLayout rlFont_type;
    @BindView(R.id.rlFont_size_settings)    RelativeLayout rlFont_size;
    @BindView(R.id.rlRate_settings)         RelativeLayout rlRate;
    @BindView(R.id.rlPolicy_settings)       RelativeLayout rlPolicy;

    @BindView(R.id.txtFont)         TextView txtFont;
    @BindView(R.id.txtSize)         TextView txtSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.settings_layout, null, false);
        // Index 0 makes the screen content the first child of the drawer layout. This must happen
        // before findViewById and ButterKnife.bind, which search the window and would not find
        // these views otherwise.
        mDrawerLayout.addView(contentView, 0);

        PTAManager.getInstance(this).showPTAManagerBannerAd(findViewById(R.id.adBanner));

        initialValues();
        eventClicks();
    }

    private void initialValues(){
        // Fills the @BindView fields through SettingsActivity_ViewBinding, searching the window's
        // decor view; every later step in this method relies on those fields being set.
        ButterKnife.bind(this);

        setSelectedItemNavMenu(AppConfig.settings_activity_flag);

        sharedManager = new SharedManager(this);

        ad_type    = this.getResources().getString(R.string.ad_type);

        fontSize = sharedManager.getFontSize();
        fontName = sharedManager.getFontName();
        txtSize.setText(fontSize);
        txtFont.setText(fontName);

        // The font file is loaded from the assets folder under fonts/, so txtFont shows its own
        // name in the chosen typeface. createFromAsset throws if that file does not exist.
        txtFont.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + sharedManager.getRegularFontType()));
        // The single-argument setTextSize interprets its value in scaled pixels.
        txtSize.setTextSize(sharedManager.getRegularSize2());
    }

    private void eventClicks(){
        lBack.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lMenu.setOnClickListener(this);
        rlFont_type.setOnClickListener(this);
        rlFont_size.setOnClickListener(this);
        rlRate.setOnClickListener(this);
        rlPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All rows share this one listener, so the clicked view's id picks the action. Any id not
        // listed here falls through with no effect.
        switch (v.getId()){
            case R.id.lBackSettingsActivity:
                onBackPressed();
                break;
            case R.id.lMenuSettingsActivity:
                // The drawer slides in from the end edge and is opened only when it is not already
                // open.
                if (!mDrawerLayout.isDrawerOpen(GravityCompat.END))
                    mDrawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.lAdSettingsActivity:
                showSplashBtnAd();
                break;
            case R.id.rlFont_type_settings:
                showFontTypeDialog();
                break;
            case R.id.rlFont_size_settings:
                showFontSizeDialog();
                break;
            case R.id.rlRate_settings:
                Utils.openAppRating(this);
                break;
            case R.id.rlPolicy_settings:
                Utils.privacyPolicy(this);
                break;
        }
    }

    private void showFontTypeDialog(){
        SelectFontTypeDialog selectFontTypeDialog = new SelectFontTypeDialog(this, this);
        selectFontTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        selectFontTypeDialog.show();
    }

    private void showFontSizeDialog(){
        SelectFontSizeDialog selectFontSizeDialog = new SelectFontSizeDialog(this, this);
        selectFontSizeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        selectFontSizeDialog.show();
    }

    @Override
    public void onClickFontSize(String fontSize) {
        Log.e(TAG, "fontSize: " + fontSize);

        // Case is ignored, so a size that differs from the stored one only in letter case counts
        // as unchanged and is neither saved nor applied. Otherwise recreate() restarts the
        // activity, and onCreate reads the new value back.
        if (!fontSize.equalsIgnoreCase(SettingsActivity.fontSize)) {
            sharedManager.setFontSize(fontSize);
            recreate();
        }
    }

    @Override
    public void onClickFontType(Font font) {
        Log.e(TAG, "fontName: " + font.getName());

        // Fonts are compared by name only, so a Font whose name matches the current one in any
        // letter case is ignored.
        if (!font.getName().equalsIgnoreCase(SettingsActivity.fontName)) {
            sharedManager.setFontType(font);
            recreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
