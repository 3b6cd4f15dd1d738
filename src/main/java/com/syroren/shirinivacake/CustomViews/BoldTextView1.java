/*
 * Text view that, whichever of its three constructors builds it, takes its typeface and text size
 * from the saved settings in SharedManager: the bold font and the first bold size.
 */
package com.syroren.shirinivacake.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syroren.shirinivacake.Others.SharedManager;

public class BoldTextView1 extends AppCompatTextView {
    private SharedManager sharedManager;

    public BoldTextView1(Context context) {
        super(context);
        initial(context);
    }

    public BoldTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public BoldTextView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context context) {
        sharedManager = new SharedManager(context);
        // initial runs after the super constructor, so these values override any font or textSize
        // set in XML. A bare number passed to setTextSize is read as sp.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + sharedManager.getBoldFontType()));
        setTextSize(sharedManager.getBoldSize1());
    }
}
