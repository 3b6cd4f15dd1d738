package com.syroren.shirinivacake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Activities.HomeActivity;
import com.syroren.shirinivacake.Adapters.DbAdapter;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: a phone gives the app /data/data/&lt;package&gt;/, Robolectric does not. Each test
 * starts as a fresh install: the folder exists and the first DbAdapter copies data.db from assets.
 */
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void installApp() {
        new File(DbAdapter.DB_LOCATION).getParentFile().mkdirs();
        app = RuntimeEnvironment.getApplication();
        new DbAdapter(app);
        HomeActivity.subId_selection = 1;
    }

    /** Starts the launcher activity as the manifest names it. */
    protected HomeActivity startHome() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        idle(0);
        return home;
    }

    /** Runs the main looper's work, including what is posted up to ms ahead. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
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

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
