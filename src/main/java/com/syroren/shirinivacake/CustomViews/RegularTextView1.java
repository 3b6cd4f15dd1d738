/*
 * Text view that, whichever constructor builds it, takes the saved regular font and the first
 * regular size from SharedManager.
 */
package com.syroren.shirinivacake.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syroren.shirinivacake.Others.SharedManager;

public class RegularTextView1  extends AppCompatTextView {

    private SharedManager sharedManager;

    public RegularTextView1(Context context) {
        super(context);
        inital(context);
    }

    public RegularTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        inital(context);
    }

    public RegularTextView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inital(context);
    }

    private void inital(Context context) {
        sharedManager = new SharedManager(context);
        // Runs after the super constructor, so the XML font and textSize are replaced. The size is
        // read as sp, and the settings are read only once, at construction.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + sharedManager.getRegularFontType()));
        setTextSize(sharedManager.getRegularSize1());
    }
}
