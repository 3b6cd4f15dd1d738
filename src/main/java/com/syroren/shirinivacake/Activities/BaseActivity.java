/*
 * Sets up a screen with a navigation drawer and exposes interstitial-ad calls that other screens
 * reach through the static context field. Each ad call shows the interstitial through PTAManager,
 * runs the onShowInterstitialAd hook, and then resets one SharedManager counter to 0, picked by
 * the from code.
 */
package com.syroren.shirinivacake.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syroren.shirinivacake.Fragments.NavMenuFragment;
import com.syroren.shirinivacake.Others.SharedManager;
import com.syroren.shirinivacake.PTAManager;
import com.syroren.shirinivacake.R;

public class BaseActivity extends AppCompatActivity {
    public static BaseActivity context = null;
    private static String TAG = BaseActivity.class.getSimpleName();
    public DrawerLayout mDrawerLayout;
    private NavMenuFragment mNavMenuFragment;
    private SharedManager sharedManager;
    private static boolean flag = true;
    private String ad_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_layout);
        // Each new instance overwrites this static reference, so callers such as
        // DetailsContentActivity reach the most recently created BaseActivity.
        context = this;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mNavMenuFragment = (NavMenuFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_menu_fragment);
        // setUp needs the drawer found above, so the fragment must be looked up after
        // setContentView and mDrawerLayout.
        mNavMenuFragment.setUp(mDrawerLayout);

        sharedManager = new SharedManager(this);
        ad_type = getResources().getString(R.string.ad_type);
    }

    public void showSplashAd(int from) {
        PTAManager.getInstance(this).showPTAManagerInterstitialAd();
        onShowInterstitialAd(from);
        set_counter_value(from, 0);
    }

    public void showSplashBtnAd() {
        PTAManager.getInstance(this).showPTAManagerInterstitialAd();
        onShowInterstitialAd(-1);
        set_counter_value(-1, 0);
    }

    /**
     * Maps from to a counter: 30 resets the sub-category counter, 25 resets the category counter,
     * and any other value resets the show-splash counter. For example, showSplashBtnAd passes -1,
     * which lands in the last branch.
     */
    private void set_counter_value(int from, int value) {
        if (from == 30)
            sharedManager.setCounterSplashSubCat(value);
        else if (from == 25)
            sharedManager.setCounterSplashCat(value);
        else
            sharedManager.setCounterShowSplash(value);
    }

    /**
     * Empty hook that runs after the interstitial is requested and before its counter is reset;
     * subclasses may override it.
     */
    public void onShowInterstitialAd(int from) {

    }

    public void setSelectedItemNavMenu(int flag) {
        mNavMenuFragment.setSelectedItem(flag);
    }

}
