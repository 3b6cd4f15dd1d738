/*
 * Text view that always uses one fixed regular font file from the assets folder, whichever
 * constructor builds it, and leaves the text size to XML or the theme.
 */
package com.syroren.shirinivacake.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        super(context);
        initial(context);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context context) {
        // A new Typeface is loaded for every instance, and a missing asset makes construction
        // throw.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/iran_sans_regular.ttf"));
    }
}
