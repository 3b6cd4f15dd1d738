/*
 * Lets the user pick small, medium or large text in a popup. On creation it highlights the size
 * currently stored by SharedManager, and a tap on one of the three rows closes the dialog and
 * passes that size's string to the OnClickFontSettings listener. The dialog only reads the stored
 * size and never writes it, and the highlight is computed once in onCreate, not refreshed while
 * the dialog stays open.
 */
package com.syroren.shirinivacake.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroren.shirinivacake.Others.SharedManager;
import com.syroren.shirinivacake.R;
import com.syroren.shirinivacake.interfaces.OnClickFontSettings;

public class SelectFontSizeDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.lLarge_fontSize_dialog)
    LinearLayout lLarge_fontSize;
    @BindView(R.id.txtLarge_fontSize_dialog)
    TextView txtLarge_fontSize;

    @BindView(R.id.lMedium_fontSize_dialog)
    LinearLayout lMedium_fontSize;
    @BindView(R.id.txtMedium_fontSize_dialog)
    TextView txtMedium_fontSize;

    @BindView(R.id.lSmall_fontSize_dialog)
    LinearLayout lSmall_fontSize;
    @BindView(R.id.txtSmall_fontSize_dialog)
    TextView txtSmall_fontSize;

    private OnClickFontSettings mListener;
    private SharedManager sharedManager;

    /**
     * The listener may be null, in which case a tap only closes the dialog.
     */
    public SelectFontSizeDialog(Context context, OnClickFontSettings listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_font_size_layout);
        ButterKnife.bind(this);
        changeBgColorSelectedItem();
        eventClicks();
    }

    /**
     * Resets all three rows to a white background with theme-colored text, then inverts the colors
     * on the row whose resource string matches the stored size, ignoring case. For example, if
     * getFontSize returns the R.string.medium text in any letter case, only the middle row gets
     * the theme background and white text. A stored value matching none of the three leaves every
     * row plain.
     */
    private void changeBgColorSelectedItem() {

        // A new SharedManager is created on each call and reads through the dialog's context.
        sharedManager = new SharedManager(getContext());
        lSmall_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        lMedium_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        lLarge_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.white));

        txtSmall_fontSize.setTextColor(getContext().getResources().getColor(R.color.medium_theme_color));
        txtMedium_fontSize.setTextColor(getContext().getResources().getColor(R.color.medium_theme_color));
        txtLarge_fontSize.setTextColor(getContext().getResources().getColor(R.color.medium_theme_color));


        // The comparison uses the same resource strings that onClick passes to the listener, so
        // storing that exact string keeps the highlight in step; getFontSize is called again in
        // each branch.
        if (sharedManager.getFontSize().equalsIgnoreCase(getContext().getResources().getString(R.string.small))) {
            lSmall_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.medium_theme_color));
            txtSmall_fontSize.setTextColor(getContext().getResources().getColor(R.color.white));
        } else if (sharedManager.getFontSize().equalsIgnoreCase(getContext().getResources().getString(R.string.medium))) {
            lMedium_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.medium_theme_color));
            txtMedium_fontSize.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        else if (sharedManager.getFontSize().equalsIgnoreCase(getContext().getResources().getString(R.string.large))) {
            lLarge_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.medium_theme_color));
            txtLarge_fontSize.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

    private void eventClicks() {
        lSmall_fontSize.setOnClickListener(this);
        lMedium_fontSize.setOnClickListener(this);
        lLarge_fontSize.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lSmall_fontSize_dialog:
                // The size is sent as the localized resource string rather than an index, so its
                // value follows the current locale's strings.
                eventClickSizes(getContext().getResources().getString(R.string.small));
                break;
            case R.id.lMedium_fontSize_dialog:
                eventClickSizes(getContext().getResources().getString(R.string.medium));
                break;
            case R.id.lLarge_fontSize_dialog:
                eventClickSizes(getContext().getResources().getString(R.string.large));
                break;
        }
    }

    /**
     * The dialog closes before notifying, so the listener runs with it already dismissed.
     */
    private void eventClickSizes(String size) {
        cancel();
        if (mListener != null) {
            mListener.onClickFontSize(size);
        }
    }
}
