/*
 * Shows a cancelable exit popup whose two actions both close it and then call the ExitApp
 * listener's exit, with the rate action first sending the user to the rating page through
 * Utils.openAppRating. onCreate sets the window feature before the content view, binds the views,
 * and then attaches this class as the shared click handler, which tells the actions apart by view
 * id.
 */
package com.syroren.shirinivacake.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroren.shirinivacake.Others.Utils;
import com.syroren.shirinivacake.R;
import com.syroren.shirinivacake.interfaces.ExitApp;

public class ExitDialog extends Dialog implements
        View.OnClickListener {

    @BindView(R.id.lTxtExitDialog)
    LinearLayout lTxtExit;
    @BindView(R.id.lTxtRateDialog)
    LinearLayout lTxtRateUs;
    @BindView(R.id.rlRateBanner)
    RelativeLayout rlRateBanner;
    @BindView(R.id.exitDialogBannerProgress)
    ProgressBar exitDialogBannerProgress;

    private String ad_type = "";
    private static String TAG =
            ExitDialog.class.getSimpleName();


    private Context context;
    private ExitApp listener;


    public ExitDialog(Context context, ExitApp listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_exit_dialog);
        ButterKnife.bind(this);
        ad_type = getContext().getResources().getString(R.string.ad_type);
        // A back press or a touch outside dismisses the dialog without calling exit, unlike both
        // buttons.
        setCancelable(true);
        eventClicks();
    }

    private void eventClicks() {
        lTxtExit.setOnClickListener(this);
        lTxtRateUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lTxtExitDialog:
                cancel();
                // With a null listener, either button only closes the dialog.
                if (listener != null) {
                    listener.exit();
                }


                break;
            case R.id.lTxtRateDialog:
                Utils.openAppRating(getContext());
                cancel();
                if (listener != null) {
                    listener.exit();
                }
                break;
        }
    }
}
