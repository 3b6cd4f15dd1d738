/*
 * Drives the recipe details screen under Robolectric. Each test taps a row of Home's first
 * category, then builds the details activity from the intent Home queued. It checks titles,
 * favourite icons, image loading, related recipes, sharing, and the back and ad buttons. Every
 * test starts from AppTestBase's fresh install, so the favourite flags are those of the copied
 * database. Home is kept in a field so a test can check that Home's list follows a change made on
 * the details screen. Image checks poll because Picasso loads off the main thread.
 */
package com.syroren.shirinivacake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Activities.DetailsContentActivity;
import com.syroren.shirinivacake.Activities.HomeActivity;
import com.syroren.shirinivacake.Entities.Content;
import com.syroren.shirinivacake.Others.SharedManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DetailsContentActivityTest extends AppTestBase {
    /**
     * Set only by openFromHome. It stays null in a test that calls startHome directly.
     */
    private HomeActivity home;

    /** Opens the recipe at a row of Home's first category, as a tap on that row does. */
    private DetailsContentActivity openFromHome(int row) {
        home = startHome();
        // Clicks rlContents_row, the view the row listens on. Robolectric records started
        // activities instead of running them, so the details activity is built by hand from the
        // recorded intent.
        click(home.findViewById(R.id.contentsRecycler), row, R.id.rlContents_row);
        Intent intent = nextStarted(home);
        ActivityController<DetailsContentActivity> details = Robolectric.buildActivity(DetailsContentActivity.class, intent).setup();
        // Runs work posted during setup so the screen is filled before the test reads it.
        idle(0);
        return details.get();
    }

    /** Waits for Picasso, which loads on its own threads and answers on the main looper. */
    private static void waitForImage(ImageView image) throws InterruptedException {
        // Polls at most 500 times with a 20 ms sleep each, about 10 seconds in all, and returns
        // quietly on timeout, which leaves the following assertion to fail. The sleep gives
        // Picasso's threads time, and idle delivers their answer.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(10);
        }
    }

    @Test
    public void showsRecipeWithImageAndFavouriteState() throws Exception {
        // Row 1 is marked as a favourite in the installed database, so both favourite buttons are
        // expected to show the marked icon ico_faves.
        DetailsContentActivity details = openFromHome(1);
        assertEquals("کیک شکلاتی", details.<TextView>findViewById(R.id.txtTitle_toolbar_details_content).getText().toString());
        assertEquals("کیک شکلاتی", details.<TextView>findViewById(R.id.txtTitle_content_details).getText().toString());
        assertTrue(details.<TextView>findViewById(R.id.txtDesc_details_content).getText().toString().startsWith("کره و شکلات"));
        assertEquals(R.drawable.ico_faves, drawableRes(details.findViewById(R.id.img_fave_toolbar_details_content)));
        assertEquals(R.drawable.ico_faves, drawableRes(details.findViewById(R.id.fab_fave_details_content)));
        ImageView image = details.findViewById(R.id.img_details_content);
        waitForImage(image);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // A BitmapDrawable not created from place_holder shows the recipe's own image was loaded.
        assertNotEquals(R.drawable.place_holder, drawableRes(image));
    }

    @Test
    public void missingImageShowsPlaceholder() throws Exception {
        // Row 5 is expected to be unmarked and to have no image of its own, so the toolbar shows
        // the unmarked icon and Picasso falls back to place_holder.
        DetailsContentActivity details = openFromHome(5);
        assertEquals(R.drawable.ico_fave_details_content, drawableRes(details.findViewById(R.id.img_fave_toolbar_details_content)));
        ImageView image = details.findViewById(R.id.img_details_content);
        waitForImage(image);
        assertEquals(R.drawable.place_holder, drawableRes(image));
    }

    @Test
    public void relatedRecipesOfSameCategoryOpenInPlace() {
        DetailsContentActivity details = openFromHome(0);
        RecyclerView related = details.findViewById(R.id.related_contents_recycler);
        // The first recipe's category gives five related recipes here, and a non-empty list keeps
        // the heading visible.
        assertEquals(5, related.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.txtRelatedContents).getVisibility());
        String title = texts(related, R.id.txtTitleRelatedContentsRow).get(0);
        // Opening a related recipe starts a new details screen carrying the Content extra and
        // finishes the current one rather than stacking a second screen.
        click(related, 0, R.id.lRelated_contents_row);
        Intent next = nextStarted(details);
        Content opened = (Content) next.getSerializableExtra("content");
        assertEquals(title, opened.getTitle());
        assertEquals(1, opened.getSub_id());
        assertTrue(details.isFinishing());
    }

    @Test
    public void relatedHeadingHidesWhenNone() {
        // A Content built by hand with sub_id 99 is expected to have no related recipes. startHome
        // runs first so the database and Home's static state are in place.
        Content lone = new Content();
        lone.setTitle("تنها");
        lone.setContent("بدون دسته");
        lone.setSub_id(99);
        startHome();
        DetailsContentActivity details = Robolectric.buildActivity(DetailsContentActivity.class,
                new Intent(app, DetailsContentActivity.class).putExtra("content", lone)).setup().get();
        assertEquals(View.GONE, details.findViewById(R.id.txtRelatedContents).getVisibility());
    }

    @Test
    public void favouriteToggleIsSavedAndHomeFollows() {
        DetailsContentActivity details = openFromHome(0);
        // Toggles the flag and saves it. Home's first row then shows ico_faved without Home being
        // restarted.
        details.findViewById(R.id.lFave_details_content).performClick();
        assertEquals(R.drawable.ico_faves, drawableRes(details.findViewById(R.id.img_fave_toolbar_details_content)));
        assertEquals(R.drawable.ico_faved, drawableRes(rows(home.findViewById(R.id.contentsRecycler)).get(0).findViewById(R.id.imgFave_content_row)));
        // the FAB toggles back and collapses the app bar, which shows the toolbar buttons
        assertEquals(View.INVISIBLE, details.findViewById(R.id.lFave_details_content).getVisibility());
        details.findViewById(R.id.fab_fave_details_content).performClick();
        // Lets the app-bar collapse run, after which the toolbar favourite button is visible
        // again.
        idle(1000);
        // The FAB's unmarked icon is ico_fave_details_content, while Home's row uses ico_fave for
        // the same state.
        assertEquals(R.drawable.ico_fave_details_content, drawableRes(details.findViewById(R.id.fab_fave_details_content)));
        assertEquals(R.drawable.ico_fave, drawableRes(rows(home.findViewById(R.id.contentsRecycler)).get(0).findViewById(R.id.imgFave_content_row)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.lFave_details_content).getVisibility());
    }

    @Test
    public void shareSendsImageThroughFileProvider() throws Exception {
        DetailsContentActivity details = openFromHome(0);
        // The share sends the loaded image, so the test waits for it first.
        waitForImage(details.findViewById(R.id.img_details_content));
        details.findViewById(R.id.fab_share_details_content).performClick();
        Intent chooser = null;
        // The chooser arrives some time after the click, so nextStarted is polled up to 100 times
        // at 20 ms intervals, about two seconds.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            chooser = nextStarted(details);
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the recipe title, a newline, then text ending in the app's store
        // address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("کیک اسفنجی\n"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.syroren.shirinivacake"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is written as ashpazi.png in the files folder and sent as a content URI of the
        // app's FileProvider under shared_images.
        assertEquals("content://com.syroren.shirinivacake.provider/shared_images/ashpazi.png", stream.toString());
        assertTrue(new File(details.getFilesDir(), "ashpazi.png").length() > 0);
    }

    @Test
    public void backReturnsAndResetsUpdateFlag() {
        DetailsContentActivity details = openFromHome(0);
        // Opening details sets the update flag in SharedManager; the back button then clears it
        // and finishes the screen.
        assertTrue(new SharedManager(app).getUpdateFave());
        details.findViewById(R.id.lBack_details_content).performClick();
        assertTrue(details.isFinishing());
        assertFalse(new SharedManager(app).getUpdateFave());
    }

    @Test
    public void adButtonResetsSplashCounter() {
        DetailsContentActivity details = openFromHome(0);
        // The counter is set to 2 first so that the reset to 0 can be seen.
        new SharedManager(app).setCounterShowSplash(2);
        details.findViewById(R.id.lAd_details_content).performClick();
        assertEquals(0, new SharedManager(app).getCounterShowSplash());
    }
}
