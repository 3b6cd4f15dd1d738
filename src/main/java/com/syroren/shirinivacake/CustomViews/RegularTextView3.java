/*
 * Text view that, whichever constructor builds it, takes the saved regular font and the third
 * regular size from SharedManager.
 */
package com.syroren.shirinivacake.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syroren.shirinivacake.Others.SharedManager;

public class RegularTextView3  extends AppCompatTextView {

    private SharedManager sharedManager;

    public RegularTextView3(Context context) {
        super(context);
        initial(context);
    }

    public RegularTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public RegularTextView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context context) {
        sharedManager = new SharedManager(context);
        // Applied after the super constructor handles the XML attributes, so these settings win
        // over the XML ones. Changing the settings later needs new views, since they are read only
        // here.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + sharedManager.getRegularFontType()));
        setTextSize(sharedManager.getRegularSize3());
    }
}
