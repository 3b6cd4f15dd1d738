package com.syroren.shirinivacake;

import android.content.Context;
import android.view.ViewGroup;

/**
 * STAND-IN for the ad network's manager, which is not rebuilt here: it has only the members that
 * the app calls and shows no ads. The banner area stays empty; an interstitial or end splash is
 * only logged.
 */
public class PTAManager {
    private static PTAManager instance;

    private PTAManager() {
    }

    public static PTAManager getInstance(Context context) {
        if (instance == null) {
            instance = new PTAManager();
        }
        return instance;
    }

    public void initializePTAAds() {
    }

    public void showPTAManagerBannerAd(ViewGroup container) {
    }

    public void showPTAManagerInterstitialAd() {
        android.util.Log.i("PTAManager", "interstitial (stand-in: no ad)");
    }

    public void showPandoraEndSplash() {
        android.util.Log.i("PTAManager", "end splash (stand-in: no ad)");
    }
}
