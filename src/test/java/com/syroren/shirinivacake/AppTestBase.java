package com.syroren.shirinivacake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.syroren.shirinivacake.Activities.HomeActivity;
import com.syroren.shirinivacake.Adapters.DbAdapter;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: a phone gives the app /data/data/&lt;package&gt;/, Robolectric does not. Each test
 * starts as a fresh install: the folder exists and the first DbAdapter copies data.db from assets.
 */
public abstract class AppTestBase {
    protected Application app;
    protected ActivityController<HomeActivity> homeController;

    @Before
    public void installApp() throws ReflectiveOperationException {
        // A fresh install is a fresh process: Picasso's singleton would still hold the last test's app.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        new File(DbAdapter.DB_LOCATION).getParentFile().mkdirs();
        app = RuntimeEnvironment.getApplication();
        new DbAdapter(app);
        HomeActivity.subId_selection = 1;
    }

    /** Starts the launcher activity as the manifest names it. */
    protected HomeActivity startHome() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        homeController = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        idle(0);
        return homeController.get();
    }

    /** Runs the main looper's work, including what is posted up to ms ahead. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lets animations driven from drawing settle (the drawer's slide runs in computeScroll, which
     * only a draw calls; Robolectric draws nothing by itself).
     */
    protected static void settle(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            idle(16);
        }
    }

    /** The rows that a list shows, laid out first. */
    protected static List<View> rows(RecyclerView list) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        if (list.getItemAnimator() != null) {
            list.getItemAnimator().endAnimations();
        }
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    protected static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Clicks a view of a list's row. */
    protected static void click(RecyclerView list, int row, int viewId) {
        View view = rows(list).get(row);
        if (view.getId() != viewId) {
            view = view.findViewById(viewId);
        }
        view.performClick();
    }

    /** The resource that an image view's drawable was loaded from. */
    protected static int drawableRes(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Taps a row of the drawer menu and starts the screen that it asks for. */
    protected static <T extends Activity> T openFromDrawer(Activity from, int rowId, Class<T> screen) {
        from.findViewById(rowId).performClick();
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Sets the favourite flag of recipes in the installed database. */
    protected static void setFavourites(String where, int value) {
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(
                DbAdapter.DB_LOCATION + DbAdapter.DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        sql.execSQL("UPDATE Contents SET favorite = ? WHERE " + where, new Object[]{value});
        sql.close();
    }

    protected static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.syroren.shirinivacake", intent.getDataString());
    }

    protected static void assertPolicyPage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/shirinivacake/privacy-policy", intent.getDataString());
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
