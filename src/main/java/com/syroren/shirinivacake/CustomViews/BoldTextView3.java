/*
 * Text view that, whichever constructor builds it, takes the saved bold font and the third bold
 * size from SharedManager.
 */
package com.syroren.shirinivacake.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syroren.shirinivacake.Others.SharedManager;

public class BoldTextView3  extends AppCompatTextView {

    private SharedManager sharedManager;

    public BoldTextView3(Context context) {
        super(context);
        initial(context);
    }

    public BoldTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public BoldTextView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context context) {
        sharedManager = new SharedManager(context);
        // Applied after the super constructor reads the XML attributes, so the XML font and
        // textSize are overridden. setTextSize with a bare number uses sp units.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + sharedManager.getBoldFontType()));
        setTextSize(sharedManager.getBoldSize3());
    }
}
