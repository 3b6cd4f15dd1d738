/*
 * Robolectric tests of the side drawer menu that Home and Settings share. Each test starts Home,
 * clicks menu views by id, and then checks three things: whether the drawer at the END edge is
 * open, which selected marker is visible, and which intent a row starts. Drawer state is read only
 * after settle has run on the activity that owns the drawer.
 */
package com.syroren.shirinivacake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.syroren.shirinivacake.Activities.HomeActivity;
import com.syroren.shirinivacake.Activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavMenuFragmentTest extends AppTestBase {

    @Test
    public void homeMenuButtonOpensDrawerWithHomeMarkerAndCloseClosesIt() {
        HomeActivity home = startHome();
        home.findViewById(R.id.lMenuHomeActivity).performClick();
        settle(home);
        assertTrue(home.mDrawerLayout.isDrawerOpen(GravityCompat.END));
        // The marker beside the Home row is expected to be visible because Home is the screen that
        // opened the drawer.
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgSelected_home_nav_menu).getVisibility());
        home.findViewById(R.id.lClose_nav_menu).performClick();
        settle(home);
        assertFalse(home.mDrawerLayout.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void homeRowStartsHomeAndClosesDrawer() {
        // Settings is reached through the drawer's settings row, so the Home row is clicked from a
        // screen other than Home.
        SettingsActivity settings = openFromDrawer(startHome(), R.id.rlSettings_nav_menu, SettingsActivity.class);
        settings.findViewById(R.id.lMenuSettingsActivity).performClick();
        settle(settings);
        assertTrue(settings.mDrawerLayout.isDrawerOpen(GravityCompat.END));
        settings.findViewById(R.id.rlHome_nav_menu).performClick();
        // The started intent is read right after the click, before settle. The drawer is expected
        // to be closed only once settle has run.
        assertEquals(HomeActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        settle(settings);
        assertFalse(settings.mDrawerLayout.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void rateAndPolicyRowsStartViewIntents() {
        HomeActivity home = startHome();
        home.findViewById(R.id.rlRate_nav_menu).performClick();
        // Each click is followed by its own nextStarted read, which pairs every row with the
        // intent it started.
        assertStorePage(nextStarted(home));
        home.findViewById(R.id.rlPolicy_nav_menu).performClick();
        assertPolicyPage(nextStarted(home));
    }
}
