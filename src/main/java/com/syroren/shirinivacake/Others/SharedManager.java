/*
 * Wraps one private SharedPreferences file with typed getters and setters for several counters, a
 * favourites flag, a database version and the reader's font settings. Every setter writes through
 * a single Editor made in the constructor and calls apply(), so reads see the change at once while
 * the disk write happens in the background. The font size setter also stores a table of seven
 * derived sizes, and each size getter falls back to the medium table when nothing is stored yet.
 */
package com.syroren.shirinivacake.Others;

import android.content.Context;
import android.content.SharedPreferences;

import com.syroren.shirinivacake.Entities.Font;
import com.syroren.shirinivacake.R;

public class SharedManager {

    private Context mContext;
    private SharedPreferences pref;
    /**
     * One Editor is reused by every setter; each setter ends with apply(), so the writes of one
     * call never wait for another call.
     */
    private SharedPreferences.Editor editor;

    private static final String PREF_NAME = "AshpaziShared";


    // keys
    private static final String KEY_DATABASE_VERSION = "dataBaseVersion";
    private static final String KEY_COUNTER_SHOW_SPLASH = "counterShowSplash";
    private static final String KEY_COUNTER_SPLASH_CAT = "counterSplashCat";
    private static final String KEY_COUNTER_SPLASH_SUB_CAT = "counterSplashSubCat";
    private static final String KEY_COUNTER_SHOW_DIALOG = "counterShowDialog";
    private static final String KEY_UPDATE_FAVE = "updateFave";
    private static final String KEY_FONT_SIZE = "fontSize";
    private static final String KEY_FONT_NAME = "fontName";
    private static final String KEY_REGULAR_FONT_TYPE = "regularFontType";
    private static final String KEY_BOLD_FONT_TYPE = "boldFontType";
    private static final String KEY_REGULAR_SIZE1 = "regularSize1";
    private static final String KEY_REGULAR_SIZE2 = "regularSize2";
    private static final String KEY_REGULAR_SIZE3 = "regularSize3";
    private static final String KEY_REGULAR_SIZE4 = "regularSize4";
    private static final String KEY_BOLD_SIZE1 = "boldSize1";
    private static final String KEY_BOLD_SIZE2 = "boldSize2";
    private static final String KEY_BOLD_SIZE3 = "boldSize3";


    // constructor for init variables
    public SharedManager(Context context) {
        mContext = context;
        pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void setDataBaseVersion(int VersionCount) {
        editor.putInt(KEY_DATABASE_VERSION, VersionCount);
        editor.apply();
    }

    public int getDataBaseVersionn() {
        // Reads 0 until a version has been stored.
        return pref.getInt(KEY_DATABASE_VERSION, 0);
    }

    public void setCounterShowSplash(int Counter) {
        editor.putInt(KEY_COUNTER_SHOW_SPLASH, Counter);
        editor.apply();
    }

    public int getCounterShowSplash() {
        return pref.getInt(KEY_COUNTER_SHOW_SPLASH, 0);
    }

    /**
     * Stores the name as given, then picks a size table by comparing it, ignoring case, with the
     * small, medium and large string resources. For example, the small resource gives regular
     * sizes 8, 10, 12, 14 and bold sizes 10, 14, 18; medium adds 2 to each value and large adds 4.
     * A name that matches none of them saves only the name and keeps the earlier sizes, and a null
     * name throws NullPointerException.
     */
    public void setFontSize(String fontSize) {
        editor.putString(KEY_FONT_SIZE, fontSize);

        if (fontSize.equalsIgnoreCase(mContext.getResources().getString(R.string.small))) {

            editor.putInt(KEY_REGULAR_SIZE1, 8);
            editor.putInt(KEY_REGULAR_SIZE2, 10);
            editor.putInt(KEY_REGULAR_SIZE3, 12);
            editor.putInt(KEY_REGULAR_SIZE4, 14);

            editor.putInt(KEY_BOLD_SIZE1, 10);
            editor.putInt(KEY_BOLD_SIZE2, 14);
            editor.putInt(KEY_BOLD_SIZE3, 18);


        } else if (fontSize.equalsIgnoreCase(mContext.getResources().getString(R.string.medium))) {
            editor.putInt(KEY_REGULAR_SIZE1, 10);
            editor.putInt(KEY_REGULAR_SIZE2, 12);
            editor.putInt(KEY_REGULAR_SIZE3, 14);
            editor.putInt(KEY_REGULAR_SIZE4, 16);

            editor.putInt(KEY_BOLD_SIZE1, 12);
            editor.putInt(KEY_BOLD_SIZE2, 16);
            editor.putInt(KEY_BOLD_SIZE3, 20);

        } else if (fontSize.equalsIgnoreCase(mContext.getResources().getString(R.string.large))) {
            editor.putInt(KEY_REGULAR_SIZE1, 12);
            editor.putInt(KEY_REGULAR_SIZE2, 14);
            editor.putInt(KEY_REGULAR_SIZE3, 16);
            editor.putInt(KEY_REGULAR_SIZE4, 18);

            editor.putInt(KEY_BOLD_SIZE1, 14);
            editor.putInt(KEY_BOLD_SIZE2, 18);
            editor.putInt(KEY_BOLD_SIZE3, 22);

        }
        // One apply commits the name and all seven sizes together.
        editor.apply();

    }

    public String getFontSize() {
        // Defaults to the medium resource string, which matches the defaults of the size getters
        // below.
        return pref.getString(KEY_FONT_SIZE, mContext.getResources().getString(R.string.medium));
    }

    /**
     * The defaults 10, 12, 14, 16 here and 12, 16, 20 for bold equal the medium table, so sizes
     * that were never set read as medium.
     */
    public int getRegularSize1() {
        return pref.getInt(KEY_REGULAR_SIZE1, 10);
    }

    public int getRegularSize2() {
        return pref.getInt(KEY_REGULAR_SIZE2, 12);
    }

    public int getRegularSize3() {
        return pref.getInt(KEY_REGULAR_SIZE3, 14);
    }

    public int getRegularSize4() {
        return pref.getInt(KEY_REGULAR_SIZE4, 16);
    }

    public int getBoldSize1() {
        return pref.getInt(KEY_BOLD_SIZE1, 12);
    }

    public int getBoldSize2() {
        return pref.getInt(KEY_BOLD_SIZE2, 16);
    }

    public int getBoldSize3() {
        return pref.getInt(KEY_BOLD_SIZE3, 20);
    }

    /**
     * Stores the display name and both font file names together; a null font throws
     * NullPointerException.
     */
    public void setFontType(Font font) {
        editor.putString(KEY_FONT_NAME, font.getName());
        editor.putString(KEY_REGULAR_FONT_TYPE, font.getRegularName());
        editor.putString(KEY_BOLD_FONT_TYPE, font.getBoldName());

        editor.apply();
    }

    public String getFontName() {
        // This default display name is paired with the default font file names in the two getters
        // below.
        return pref.getString(KEY_FONT_NAME, "ایران سنس");
    }

    public String getRegularFontType() {
        return pref.getString(KEY_REGULAR_FONT_TYPE, "iran_sans_regular.ttf");
    }

    public String getBoldFontType() {
        return pref.getString(KEY_BOLD_FONT_TYPE, "iran_sans_medium.ttf");
    }

    public int getCounterShowRateDialog() {
        return pref.getInt(KEY_COUNTER_SHOW_DIALOG, 0);
    }

    /**
     * Stores the value as given; counting up is left to callers, who read the value and then set
     * it back.
     */
    public void setCounterShowRateDialog(int counterShowDialog) {
        editor.putInt(KEY_COUNTER_SHOW_DIALOG, counterShowDialog);
        editor.apply();
    }

    public void setUpdateFave(boolean isUpdateFave) {
        editor.putBoolean(KEY_UPDATE_FAVE, isUpdateFave);
        editor.apply();
    }

    public boolean getUpdateFave() {
        // Reads false until setUpdateFave has stored a value.
        return pref.getBoolean(KEY_UPDATE_FAVE, false);
    }

    public void setCounterSplashSubCat(int counterSplashSubCat) {
        editor.putInt(KEY_COUNTER_SPLASH_SUB_CAT, counterSplashSubCat);
        editor.apply();
    }

    public int getCounterSplashSubCat() {
        return pref.getInt(KEY_COUNTER_SPLASH_SUB_CAT, 0);
    }

    public void setCounterSplashCat(int counterSplashCat) {
        editor.putInt(KEY_COUNTER_SPLASH_CAT, counterSplashCat);
        editor.apply();
    }

    public int getCounterSplashCat() {
        return pref.getInt(KEY_COUNTER_SPLASH_CAT, 0);
    }
}
