/*
 * Drives a side drawer menu whose rows open the settings, home or faves screens, the app rating
 * page or the privacy policy, and every handled click ends by closing the drawer at its END edge.
 * The host must hand over its DrawerLayout through setUp before any row is clicked, because
 * onClick uses it. setSelectedItem marks the current screen by showing one of three indicator
 * images and records the choice in a static field shared by all instances.
 */
package com.syroren.shirinivacake.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroren.shirinivacake.Activities.FavesActivtiy;
import com.syroren.shirinivacake.Activities.HomeActivity;
import com.syroren.shirinivacake.Activities.SettingsActivity;
import com.syroren.shirinivacake.Others.AppConfig;
import com.syroren.shirinivacake.Others.Utils;
import com.syroren.shirinivacake.R;

public class NavMenuFragment extends Fragment implements View.OnClickListener {

    private DrawerLayout mDrawerLayout;
    @BindView(R.id.lNav_menu)
    LinearLayout lNav_menu;
    @BindView(R.id.lClose_nav_menu)
    LinearLayout lClose;

    @BindView(R.id.rlSettings_nav_menu)
    RelativeLayout rlSettings;
    @BindView(R.id.imgSelected_settings_nav_menu)
    ImageView imgSelected_settings;

    @BindView(R.id.rlHome_nav_menu)
    RelativeLayout rlHome;
    @BindView(R.id.imgSelected_home_nav_menu)
    ImageView imgSelected_home;

    @BindView(R.id.rlFaves_nav_menu)
    RelativeLayout rlFaves;
    @BindView(R.id.imgSelected_faves_nav_menu)
    ImageView imgSelected_faves;


    @BindView(R.id.rlRate_nav_menu)
    RelativeLayout rlRate;

    @BindView(R.id.rlPolicy_nav_menu)
    RelativeLayout rlPolicy;

    /**
     * Because the field is static, the last selection outlives any one fragment instance; it
     * starts at the home flag, and 0 means no recognized screen.
     */
    public static int selectedFlag = AppConfig.home_activity_falg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, because the fragment manager adds the
        // returned view to the container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.nav_menu_layout,
                container, false);
        // Binding fills the annotated fields from this inflated view, and eventClicks needs those
        // fields non-null.
        ButterKnife.bind(this, view);
        eventClicks();
        return view;
    }

    /**
     * Must run before the first click, because every onClick branch calls closeDrawer on this
     * field.
     */
    public void setUp(DrawerLayout mDrawerLayout) {
        this.mDrawerLayout = mDrawerLayout;

    }

    /**
     * Needs the bound views, so call it only after onCreateView. All three indicators are hidden
     * first and at most one is then shown. For example, faves_activity_flag shows only the faves
     * mark, while an unknown value shows none and stores 0.
     */
    public void setSelectedItem(int falg) {
        selectedFlag = falg;
        imgSelected_settings.setVisibility(View.INVISIBLE);
        imgSelected_home.setVisibility(View.INVISIBLE);
        imgSelected_faves.setVisibility(View.INVISIBLE);
        if (selectedFlag == AppConfig.settings_activity_flag) {
            imgSelected_settings.setVisibility(View.VISIBLE);
        } else if (selectedFlag == AppConfig.home_activity_falg) {
            imgSelected_home.setVisibility(View.VISIBLE);
        } else  if (selectedFlag == AppConfig.faves_activity_flag) {
            imgSelected_faves.setVisibility(View.VISIBLE);
        }else {
            selectedFlag = 0;
        }
    }

    private void eventClicks() {
        lClose.setOnClickListener(this);
        rlSettings.setOnClickListener(this);
        rlHome.setOnClickListener(this);
        rlFaves.setOnClickListener(this);
        rlRate.setOnClickListener(this);
        rlPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lClose_nav_menu:
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.rlSettings_nav_menu:
                // Each screen row starts an activity from the host with a plain intent, then
                // closes the drawer.
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.rlHome_nav_menu:
                startActivity(new Intent(getActivity(), HomeActivity.class));
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.rlFaves_nav_menu:
                startActivity(new Intent(getActivity(), FavesActivtiy.class));
                mDrawerLayout.closeDrawer(Gravity.END);
                break;


            // Rate and policy pass the fragment's context to Utils instead of starting an activity
            // here.
            case R.id.rlRate_nav_menu:
                Utils.openAppRating(getContext());
                mDrawerLayout.closeDrawer(Gravity.END);
                break;

            case R.id.rlPolicy_nav_menu:
                Utils.privacyPolicy(getContext());
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }
}
