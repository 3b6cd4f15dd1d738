/*
 * Tests the favourites screen opened from Home's drawer. It covers numbered rows, the empty text,
 * paging, unmarking through a ConfirmDialog, opening details, and the toolbar buttons. The copied
 * database holds four favourites. Tests that need another set call setFavourites before opening,
 * so the screen reads the changed table. Home is kept so its rows can be checked after an unmark.
 */
package com.syroren.shirinivacake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Activities.DetailsContentActivity;
import com.syroren.shirinivacake.Activities.FavesActivtiy;
import com.syroren.shirinivacake.Activities.HomeActivity;
import com.syroren.shirinivacake.Adapters.DbAdapter;
import com.syroren.shirinivacake.Entities.Content;
import com.syroren.shirinivacake.Fragments.ConfirmDialog;
import com.syroren.shirinivacake.Others.SharedManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavesActivtiyTest extends AppTestBase {
    private HomeActivity home;

    private FavesActivtiy openFaves() {
        home = startHome();
        return openFromDrawer(home, R.id.rlFaves_nav_menu, FavesActivtiy.class);
    }

    private static RecyclerView list(FavesActivtiy faves) {
        return faves.findViewById(R.id.favorites_recylcer);
    }

    /**
     * Opens a separate DbAdapter on the installed file so the count comes from the database, not
     * from the screen. getFavorites is called with 100 and 0, and the counts checked here stay
     * well below 100.
     */
    private static int savedFavourites() {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
        db.openDatabase();
        return db.getFavorites(100, 0).size();
    }

    @Test
    public void listsFavouritesNumbered() {
        FavesActivtiy faves = openFaves();
        // Each title is prefixed with its position and ". ", counting from 1.
        assertEquals(Arrays.asList("1. کیک شکلاتی", "2. شیرینی نارگیلی", "3. حلوا", "4. کرم کارامل"),
                texts(list(faves), R.id.txtTitle_favorite_search_row));
        assertEquals(View.GONE, faves.findViewById(R.id.txtNo_tagged_item_favorite).getVisibility());
    }

    @Test
    public void noFavouritesShowsEmptyText() {
        // A WHERE clause of 1 matches every row, so this clears every favourite flag.
        setFavourites("1", 0);
        FavesActivtiy faves = openFaves();
        assertEquals(View.VISIBLE, faves.findViewById(R.id.txtNo_tagged_item_favorite).getVisibility());
    }

    @Test
    public void scrollingToEndLoadsNextPage() {
        // Marks every recipe, giving more favourites than fit on the first page.
        setFavourites("1", 1);
        FavesActivtiy faves = openFaves();
        RecyclerView list = list(faves);
        // Only 20 rows load at first. A 400-pixel-high layout lets the large scroll reach the end,
        // which loads 10 more, giving 30.
        assertEquals(20, list.getAdapter().getItemCount());
        list.layout(0, 0, 320, 400);
        list.scrollBy(0, 100000);
        assertEquals(30, list.getAdapter().getItemCount());
    }

    @Test
    public void unmarkAsksFirstThenRemovesRowAndHomeFollows() {
        FavesActivtiy faves = openFaves();
        click(list(faves), 0, R.id.lFave_favorite_search_row);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        confirm.findViewById(R.id.lCancel_confirm_dialog).performClick();
        // Cancel leaves all four rows in place.
        assertEquals(4, list(faves).getAdapter().getItemCount());

        unmarkFirst(faves);
        assertEquals(Arrays.asList("1. شیرینی نارگیلی", "2. حلوا", "3. کرم کارامل"),
                texts(list(faves), R.id.txtTitle_favorite_search_row));
        assertEquals(3, savedFavourites());
        // The removed recipe is Home's row 1, whose icon turns back to ico_fave without Home being
        // restarted.
        assertEquals(R.drawable.ico_fave, drawableRes(rows(home.findViewById(R.id.contentsRecycler)).get(1).findViewById(R.id.imgFave_content_row)));
    }

    @Test
    public void unmarkingLastShowsEmptyText() {
        // Clears every recipe except id 2, so one favourite is left.
        setFavourites("id <> 2", 0);
        FavesActivtiy faves = openFaves();
        unmarkFirst(faves);
        assertEquals(0, list(faves).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, faves.findViewById(R.id.txtNo_tagged_item_favorite).getVisibility());
    }

    @Test
    public void unmarkWithMorePagesPullsNextRowUp() {
        setFavourites("1", 1);
        FavesActivtiy faves = openFaves();
        unmarkFirst(faves);
        // Removing a row from the first 20 leaves 29, not 19, and the row at index 19 now holds a
        // recipe numbered 20.
        assertEquals(29, list(faves).getAdapter().getItemCount());
        assertEquals("20. شله زرد", texts(list(faves), R.id.txtTitle_favorite_search_row).get(19));
    }

    @Test
    public void unmarkAfterScrollingRemovesThatRow() {
        setFavourites("1", 1);
        FavesActivtiy faves = openFaves();
        RecyclerView list = list(faves);
        list.layout(0, 0, 320, 400);
        list.scrollBy(0, 600);
        View row = list.getChildAt(1);
        // After a 600-pixel scroll, child 1's adapter position is at least the child count. A
        // removal that used the child index would therefore hit another row.
        assertTrue(list.getChildAdapterPosition(row) >= list.getChildCount());
        row.findViewById(R.id.lFave_favorite_search_row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lSubmit_confirm_dialog).performClick();
        idle(1000);
        assertEquals(29, list.getAdapter().getItemCount());
        List<String> titles = texts(list, R.id.txtTitle_favorite_search_row);
        // Rows after the removed one move up and are renumbered, so indices 10 to 12 read 11 to 13
        // and the last of the 29 reads 29.
        assertEquals(Arrays.asList("11. نان برنجی", "12. نان نخودچی", "13. کوکی شکلاتی"), titles.subList(10, 13));
        assertEquals("29. تیرامیسو", titles.get(28));
    }

    @Test
    public void openingRowsStartsDetailsAndEveryThirdGoesThroughInterstitial() {
        FavesActivtiy faves = openFaves();
        // Title, image and row views all open details. After three opens the splash counter is
        // back at 0, so it wraps every third open.
        click(list(faves), 0, R.id.txtTitle_favorite_search_row);
        assertEquals("کیک شکلاتی", opened(faves).getTitle());
        click(list(faves), 1, R.id.imgFavorite_search_row);
        assertEquals("شیرینی نارگیلی", opened(faves).getTitle());
        click(list(faves), 2, R.id.rlFavorite_search_row);
        assertEquals("حلوا", opened(faves).getTitle());
        assertEquals(0, new SharedManager(app).getCounterShowSplash());
    }

    @Test
    public void detailsOpenedHereUnmarksAndMarksInThisList() {
        FavesActivtiy faves = openFaves();
        click(list(faves), 0, R.id.rlFavorite_search_row);
        Intent intent = nextStarted(faves);
        DetailsContentActivity details = Robolectric.buildActivity(DetailsContentActivity.class, intent).setup().get();
        // Unmarking on a details screen opened from here removes the row, leaving 3. Marking it
        // again adds it at the end as number 4.
        details.findViewById(R.id.lFave_details_content).performClick();
        idle(1000);
        assertEquals(3, list(faves).getAdapter().getItemCount());
        details.findViewById(R.id.lFave_details_content).performClick();
        assertEquals("4. کیک شکلاتی", texts(list(faves), R.id.txtTitle_favorite_search_row).get(3));
    }

    @Test
    public void toolbarBackMenuAndAd() {
        FavesActivtiy faves = openFaves();
        assertEquals(View.VISIBLE, faves.findViewById(R.id.imgSelected_faves_nav_menu).getVisibility());
        assertEquals(View.INVISIBLE, faves.findViewById(R.id.imgSelected_home_nav_menu).getVisibility());
        faves.findViewById(R.id.lMenu_favorites_activity).performClick();
        // The drawer slides only while drawing, so settle is needed before the open state is
        // checked.
        settle(faves);
        assertTrue(faves.mDrawerLayout.isDrawerOpen(GravityCompat.END));
        new SharedManager(app).setCounterShowSplash(2);
        faves.findViewById(R.id.lAd_favorites_activity).performClick();
        assertEquals(0, new SharedManager(app).getCounterShowSplash());
        faves.findViewById(R.id.lBack_favorites_activity).performClick();
        assertTrue(faves.isFinishing());
    }

    private static void unmarkFirst(FavesActivtiy faves) {
        click(list(faves), 0, R.id.lFave_favorite_search_row);
        // Submit confirms the unmark; idle(1000) lets the removal and its animation finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.lSubmit_confirm_dialog).performClick();
        idle(1000);
    }

    private static Content opened(FavesActivtiy faves) {
        Intent intent = nextStarted(faves);
        assertEquals(DetailsContentActivity.class.getName(), intent.getComponent().getClassName());
        return (Content) intent.getSerializableExtra("content");
    }
}
