/*
 * Robolectric tests of the settings screen, each opening Settings from Home's drawer. They check
 * the font and size labels, the two choice dialogs, and what SharedManager holds after a choice. A
 * rebuilt screen is found through the static SettingsActivity.context or
 * HomeActivity.homeActivity, which must then point at a new instance.
 */
package com.syroren.shirinivacake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Activities.HomeActivity;
import com.syroren.shirinivacake.Activities.SettingsActivity;
import com.syroren.shirinivacake.Fragments.SelectFontSizeDialog;
import com.syroren.shirinivacake.Fragments.SelectFontTypeDialog;
import com.syroren.shirinivacake.Others.SharedManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends AppTestBase {
    /**
     * Set by openSettings to the Home the drawer was opened from. The resume test pauses this
     * instance and compares it against the rebuilt Home.
     */
    private HomeActivity home;

    private SettingsActivity openSettings() {
        home = startHome();
        return openFromDrawer(home, R.id.rlSettings_nav_menu, SettingsActivity.class);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        // Casts to ColorDrawable, so it throws if a row's background is anything but a solid
        // color.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void showsCurrentFontNameAndSizeWithSettingsMarker() {
        SettingsActivity settings = openSettings();
        // Nothing is saved before these reads, so they expect the default font name and the medium
        // size label.
        assertEquals("ایران سنس", text(settings, R.id.txtFont));
        assertEquals("متوسط", text(settings, R.id.txtSize));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.imgSelected_settings_nav_menu).getVisibility());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.imgSelected_home_nav_menu).getVisibility());
    }

    @Test
    public void fontTypeDialogListsFontsAndChoiceIsSavedAndShown() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.rlFont_type_settings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectFontTypeDialog);
        RecyclerView fonts = dialog.findViewById(R.id.fontTypeRecycler);
        assertEquals(Arrays.asList("ایران سنس", "سریف"), texts(fonts, R.id.txtFontTypeRow));
        int themeColor = settings.getResources().getColor(R.color.medium_theme_color);
        // The current font, row 0, carries the theme color and the other row stays white. Picking
        // row 1 must then save both serif file names.
        assertEquals(themeColor, background(rows(fonts).get(0)));
        assertEquals(settings.getResources().getColor(R.color.white), background(rows(fonts).get(1)));

        click(fonts, 1, R.id.txtFontTypeRow);
        idle(100);
        assertEquals("serif_regular.ttf", new SharedManager(app).getRegularFontType());
        assertEquals("serif_bold.ttf", new SharedManager(app).getBoldFontType());
        // assertNotSame shows Settings was recreated after the choice, not just relabelled in
        // place.
        SettingsActivity rebuilt = (SettingsActivity) SettingsActivity.context;
        assertNotSame(settings, rebuilt);
        assertEquals("سریف", text(rebuilt, R.id.txtFont));
    }

    @Test
    public void fontSizeDialogMarksCurrentAndSavesChoiceWithItsSizes() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.rlFont_size_settings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectFontSizeDialog);
        int themeColor = settings.getResources().getColor(R.color.medium_theme_color);
        assertEquals(themeColor, background(dialog.findViewById(R.id.lMedium_fontSize_dialog)));

        dialog.findViewById(R.id.lLarge_fontSize_dialog).performClick();
        idle(100);
        SharedManager shared = new SharedManager(app);
        assertEquals("بزرگ", shared.getFontSize());
        // Order is regular sizes 1 to 4, then bold sizes 1 to 3. Choosing large saves 12, 14, 16,
        // 18 and 14, 18, 22.
        assertEquals(Arrays.asList(12, 14, 16, 18, 14, 18, 22), Arrays.asList(shared.getRegularSize1(), shared.getRegularSize2(),
                shared.getRegularSize3(), shared.getRegularSize4(), shared.getBoldSize1(), shared.getBoldSize2(), shared.getBoldSize3()));
        SettingsActivity rebuilt = (SettingsActivity) SettingsActivity.context;
        assertEquals("بزرگ", text(rebuilt, R.id.txtSize));
        // getTextSize returns pixels. 14 is the size the rebuilt label shows after large is
        // picked, compared within 0.01.
        assertEquals(14f, ((TextView) rebuilt.findViewById(R.id.txtSize)).getTextSize(), 0.01f);
    }

    @Test
    public void screensOpenedBeforeFollowChangedSizeOnResume() {
        SettingsActivity settings = openSettings();
        // The first Home is paused before the change, so it sits in the background while the size
        // is saved and can rebuild only on resume.
        homeController.pause();
        settings.findViewById(R.id.rlFont_size_settings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lSmall_fontSize_dialog).performClick();
        idle(100);
        // A second Home opened after the change must not keep the first from rebuilding.
        HomeActivity second = openFromDrawer((SettingsActivity) SettingsActivity.context, R.id.rlHome_nav_menu, HomeActivity.class);
        homeController.resume();
        idle(100);
        HomeActivity rebuilt = HomeActivity.homeActivity;
        // After resume, homeActivity must be neither Home seen before. With the small size, its
        // toolbar title is expected at 14.
        assertNotSame(home, rebuilt);
        assertNotSame(second, rebuilt);
        assertEquals(14f, ((TextView) rebuilt.findViewById(R.id.txtTitle_toolbar_home)).getTextSize(), 0.01f);
    }

    @Test
    public void rateAndPolicyRowsStartViewIntents() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.rlRate_settings).performClick();
        assertStorePage(nextStarted(settings));
        settings.findViewById(R.id.rlPolicy_settings).performClick();
        assertPolicyPage(nextStarted(settings));
    }

    @Test
    public void adButtonResetsSplashCounter() {
        SettingsActivity settings = openSettings();
        // A nonzero counter is stored first so that the reset to 0 can be observed.
        new SharedManager(app).setCounterShowSplash(2);
        settings.findViewById(R.id.lAdSettingsActivity).performClick();
        assertEquals(0, new SharedManager(app).getCounterShowSplash());
    }
}
