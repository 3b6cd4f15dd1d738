/*
 * Shows a rating prompt that can only be closed through its own two buttons: cancel just closes
 * it, while rate opens the rating page through Utils.openAppRating and then closes it. The views
 * are bound in onCreate after the content view is set, and this class handles clicks for both
 * buttons, choosing by view id.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroren.shirinivacake.Others.Utils;
import com.syroren.shirinivacake.R;

public class RateDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.rlRateBanner)
    RelativeLayout rlRateBanner;
    @BindView(R.id.exitDialogBannerProgress)
    ProgressBar exitDialogBannerProgress;
    @BindView(R.id.txtTitleRateExitDialog)
    TextView txtTitle;
    @BindView(R.id.lTxtCancelDialog)
    LinearLayout lTxtCancel;
    @BindView(R.id.lTxtRateDialog)
    LinearLayout lTxtRateUs;
    @BindView(R.id.txtDescToRateDialog)
    TextView txtDescToRateDialog;
    @BindView(R.id.txtRateUs)
    TextView mTxtRateUs;
    private static String TAG =
            RateDialog.class.getSimpleName();


    private Context context;

    public RateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_dialog_layout);
        ButterKnife.bind(this);
        // With cancelable set to false, back presses and outside touches do nothing, so the two
        // buttons are the only way out.
        setCancelable(false);
        eventClicks();
    }

    private void eventClicks() {
        lTxtCancel.setOnClickListener(this);
        lTxtRateUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lTxtCancelDialog:
                cancel();
                break;
            case R.id.lTxtRateDialog:
                // No listener is told of either choice, so callers see only the dialog closing.
                Utils.openAppRating(getContext());
                cancel();
                break;
        }
    }
}
