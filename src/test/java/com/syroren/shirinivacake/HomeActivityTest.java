/*
 * Tests the launcher screen built by startHome. It covers the category and recipe lists, category
 * switching, opening recipes, favourites shared with search results, search paging with its empty
 * and cleared states, the back key's dialogs, and the rate dialog on the third start. Counters
 * kept in SharedManager are read after taps to check how often interstitials and the rate dialog
 * appear. Database checks go through a new DbAdapter, so they see what was written rather than
 * what the screen shows.
 */
package com.syroren.shirinivacake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Activities.DetailsContentActivity;
import com.syroren.shirinivacake.Activities.HomeActivity;
import com.syroren.shirinivacake.Adapters.DbAdapter;
import com.syroren.shirinivacake.Entities.Content;
import com.syroren.shirinivacake.Fragments.ExitDialog;
import com.syroren.shirinivacake.Fragments.RateDialog;
import com.syroren.shirinivacake.Others.SharedManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestBase {
    /**
     * The search word used below. It matches 24 recipes, 20 of them on the first page.
     */
    private static final String SUGAR = "شکر";

    @Test
    public void startListsCategoriesAndFirstCategoryRecipes() {
        // CloseGuard records are reset first. Any leak reported during startup whose message
        // mentions Cursor then fails the test, so startup must close every cursor it opens.
        ShadowCloseGuard.reset();
        HomeActivity home = startHome();
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
        }
        assertEquals(Arrays.asList("کیک", "شیرینی خشک", "دسر"), texts(home.findViewById(R.id.catsRecycler), R.id.txtTitle_cat_row));
        List<String> recipes = texts(home.findViewById(R.id.contentsRecycler), R.id.txtTitle_content_row);
        // The first category shows 10 recipes, numbered from 1.
        assertEquals(10, recipes.size());
        assertEquals("1. کیک اسفنجی", recipes.get(0));
    }

    @Test
    public void pickingCategoriesSwitchesListAndEveryThirdGoesThroughInterstitial() {
        HomeActivity home = startHome();
        RecyclerView cats = home.findViewById(R.id.catsRecycler);
        RecyclerView contents = home.findViewById(R.id.contentsRecycler);
        View oldRow = rows(contents).get(0);
        click(cats, 1, R.id.rlCats_row);
        // a tap on a row before the switched list is laid out again is ignored
        oldRow.findViewById(R.id.rlContents_row).performClick();
        // A null here shows the stale row started nothing.
        assertNull(nextStarted(home));
        assertEquals("1. نان برنجی", texts(contents, R.id.txtTitle_content_row).get(0));
        click(cats, 2, R.id.rlCats_row);
        // Picking category 1, then 2, makes the counter 1, then 2. The third pick, category 0,
        // brings it back to 0.
        assertEquals(2, new SharedManager(app).getCounterSplashCat());
        click(cats, 0, R.id.rlCats_row);
        assertEquals("1. کیک اسفنجی", texts(contents, R.id.txtTitle_content_row).get(0));
        assertEquals(0, new SharedManager(app).getCounterSplashCat());
    }

    @Test
    public void openingRecipesStartsDetailsAndEverySecondGoesThroughInterstitial() {
        HomeActivity home = startHome();
        RecyclerView contents = home.findViewById(R.id.contentsRecycler);
        click(contents, 0, R.id.rlContents_row);
        Intent first = nextStarted(home);
        assertEquals(DetailsContentActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("کیک اسفنجی", ((Content) first.getSerializableExtra("content")).getTitle());
        click(contents, 2, R.id.rlContents_row);
        assertEquals("کیک هویج", ((Content) nextStarted(home).getSerializableExtra("content")).getTitle());
        // The second open, row 2, resets the sub-category counter to 0.
        assertEquals(0, new SharedManager(app).getCounterSplashSubCat());
    }

    @Test
    public void favouriteOnHomeRowIsSavedAndSearchResultsFollow() {
        HomeActivity home = startHome();
        search(home, SUGAR);
        RecyclerView contents = home.findViewById(R.id.contentsRecycler);
        RecyclerView results = home.findViewById(R.id.search_recycler);
        click(contents, 0, R.id.lFave_content_row);
        assertEquals(R.drawable.ico_faved, drawableRes(rows(contents).get(0).findViewById(R.id.imgFave_content_row)));
        // Home's row 0 is recipe 1 of category 1, and the matching search result row updates at
        // once.
        assertEquals(1, savedFavourite(1, 1));
        assertEquals(R.drawable.ico_faved, drawableRes(rows(results).get(0).findViewById(R.id.imgFave_favorite_search_row)));
        // and back again from the search result row: saved, and the home row follows
        click(results, 0, R.id.lFave_favorite_search_row);
        assertEquals(R.drawable.ico_fave, drawableRes(rows(results).get(0).findViewById(R.id.imgFave_favorite_search_row)));
        // Unmarking from the search row is saved too, and Home's row follows.
        assertEquals(0, savedFavourite(1, 1));
        assertEquals(R.drawable.ico_fave, drawableRes(rows(contents).get(0).findViewById(R.id.imgFave_content_row)));
    }

    @Test
    public void searchListsPagesShowsNoResultAndBackLeaves() {
        HomeActivity home = startHome();
        search(home, SUGAR);
        RecyclerView results = home.findViewById(R.id.search_recycler);
        List<String> titles = texts(results, R.id.txtTitle_favorite_search_row);
        assertEquals(20, titles.size());
        assertEquals("1. کیک اسفنجی", titles.get(0));
        // Giving the search container and the list a 400-pixel size lets the large scroll reach
        // the end. That loads the remaining 4 results, 24 in all.
        home.findViewById(R.id.rlSearch_recycler_home).layout(0, 0, 320, 400);
        results.layout(0, 0, 320, 400);
        results.scrollBy(0, 100000);
        assertEquals(24, results.getAdapter().getItemCount());

        home.<android.widget.EditText>findViewById(R.id.edtSearch).setText("قارچ");
        // idle(3000) runs what the text change posted. A word with no match shows the empty text
        // and an empty adapter.
        idle(3000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtNoResultForSearch).getVisibility());
        assertEquals(0, results.getAdapter().getItemCount());
        home.<android.widget.EditText>findViewById(R.id.edtSearch).setText("");
        // Clearing the field hides the empty text at once, with no idle.
        assertEquals(View.GONE, home.findViewById(R.id.txtNoResultForSearch).getVisibility());

        // Back while searching closes the search and restores the lists instead of exiting.
        home.onBackPressed();
        idle(2000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lCats_contents_home).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rlSearch_recycler_home).getVisibility());
        assertFalse(home.isFinishing());
    }

    @Test
    public void clearedSearchFieldRunsNoSearch() {
        HomeActivity home = startHome();
        home.findViewById(R.id.lSearchHomeActivity).performClick();
        idle(1000);
        android.widget.EditText field = home.findViewById(R.id.edtSearch);
        field.setText(SUGAR);
        // The field is filled and cleared before the looper runs. Neither the progress bar nor the
        // empty text appears, so a cleared field starts no search.
        field.setText("");
        idle(3000);
        assertEquals(View.GONE, home.findViewById(R.id.txtNoResultForSearch).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.search_progress).getVisibility());
    }

    @Test
    public void backShowsExitDialogWhoseExitFinishes() {
        HomeActivity home = startHome();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        // The dialog's exit row finishes Home.
        dialog.findViewById(R.id.lTxtExitDialog).performClick();
        assertTrue(home.isFinishing());
        // ad_type "tp" asks the ad stand-in for its end splash
        assertTrue(ShadowLog.getLogsForTag("PTAManager").stream().anyMatch(log -> log.msg.contains("end splash")));
    }

    @Test
    public void exitDialogRateOpensStorePageThenExits() {
        HomeActivity home = startHome();
        home.onBackPressed();
        // The exit dialog's rate row opens the store page and also finishes Home.
        ShadowDialog.getLatestDialog().findViewById(R.id.lTxtRateDialog).performClick();
        assertStorePage(nextStarted(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void cancelledExitDialogLetsSecondBackExitWithinFiveSeconds() {
        HomeActivity home = startHome();
        home.onBackPressed();
        ShadowDialog.getLatestDialog().cancel();
        // After the first dialog is cancelled, 5000 ms is too long: this back shows the dialog
        // again. After the next cancel, a back at 4000 ms falls inside the window and exits.
        idle(5000);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        ShadowDialog.getLatestDialog().cancel();
        idle(4000);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backWithDrawerOpenOnlyClosesIt() {
        HomeActivity home = startHome();
        // Opens the drawer without animation so it is open at once.
        home.mDrawerLayout.openDrawer(GravityCompat.END, false);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);
    }

    @Test
    public void thirdStartShowsRateDialog() {
        // Each start adds to the counter kept in SharedManager across the three starts. Only the
        // third start shows a RateDialog, and showing it resets the counter to 0.
        startHome();
        startHome();
        assertFalse(ShadowDialog.getLatestDialog() instanceof RateDialog);
        HomeActivity home = startHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog);
        assertEquals(0, new SharedManager(app).getCounterShowRateDialog());
        // The rate row opens the store page and dismisses the dialog.
        dialog.findViewById(R.id.lTxtRateDialog).performClick();
        assertStorePage(nextStarted(home));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adButtonResetsSplashCounter() {
        HomeActivity home = startHome();
        // The counter is set to 2 first so that the reset to 0 can be seen.
        new SharedManager(app).setCounterShowSplash(2);
        home.findViewById(R.id.lAdHomeActivity).performClick();
        assertEquals(0, new SharedManager(app).getCounterShowSplash());
    }

    private void search(HomeActivity home, String word) {
        home.findViewById(R.id.lSearchHomeActivity).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_search_toolbar_home).getVisibility());
        home.<android.widget.EditText>findViewById(R.id.edtSearch).setText(word);
        idle(3000);
    }

    /**
     * Scans the category's recipes for the id and returns its saved flag. An id that is not found
     * fails the test.
     */
    private int savedFavourite(int subId, int id) {
        DbAdapter db = new DbAdapter(app);
        db.openDatabase();
        for (Content content : db.getContentsBySubId(subId)) {
            if (content.getId() == id) {
                return content.getFavorite();
            }
        }
        throw new AssertionError("no recipe " + id);
    }
}
