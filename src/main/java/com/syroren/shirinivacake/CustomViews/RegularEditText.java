/*
 * Editable text field that, whichever constructor builds it, takes the saved regular font and the
 * fourth regular size from SharedManager instead of its XML.
 */
package com.syroren.shirinivacake.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.syroren.shirinivacake.Others.SharedManager;

public class RegularEditText extends AppCompatEditText {

    private SharedManager sharedManager;

    public RegularEditText(Context context) {
        super(context);
        initial(context);
    }

    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public RegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context context) {
        sharedManager = new SharedManager(context);
        // The font is loaded from "fonts/" plus the saved regular file name, and createFromAsset
        // throws when that asset is missing. The size is given in sp and is read only once, when
        // the view is built.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + sharedManager.getRegularFontType()));
        setTextSize(sharedManager.getRegularSize4());
    }
}
