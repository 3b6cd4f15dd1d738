/*
 * Text view whose three constructors only forward to AppCompatTextView. Its typeface and size
 * therefore come solely from XML attributes, styles and the theme, and no saved setting from
 * SharedManager is applied when it is built.
 */
package com.syroren.shirinivacake.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syroren.shirinivacake.Others.SharedManager;

public class RegularNoSizeTextView  extends AppCompatTextView {
    private SharedManager sharedManager;

    public RegularNoSizeTextView(Context context) {
        super(context);
    }

    public RegularNoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegularNoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initial(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"));
    }
}
