/*
 * Shows the user's saved favorites as a list read from the local database in pages of twenty rows.
 * onCreate inflates the layout into the base screen's drawer, binds views, wires clicks and loads
 * the first page. A scroll listener then pulls further pages through loadMoreData, and both share
 * the limit, offset and loading fields. Tapping a row opens the details screen, sometimes after an
 * interstitial ad, and removing a favorite drops the row and tops the list up through
 * handlingFaveList. Other screens reach the live instance through the static favesActivtiy field
 * to add or update entries.
 */
package com.syroren.shirinivacake.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroren.shirinivacake.Adapters.DbAdapter;
import com.syroren.shirinivacake.Adapters.FavoritesAdapter;
import com.syroren.shirinivacake.Entities.Content;
import com.syroren.shirinivacake.Others.AppConfig;
import com.syroren.shirinivacake.Others.SharedManager;
import com.syroren.shirinivacake.PTAManager;
import com.syroren.shirinivacake.R;

import java.util.ArrayList;

public class FavesActivtiy extends BaseActivity implements View.OnClickListener, FavoritesAdapter.OnClickFave {

    private static String TAG = FavesActivtiy.class.getSimpleName();
    /**
     * Set in initialViews to the most recently created instance, so other screens can call
     * updateValue and addContent on it; cleared when that instance is destroyed.
     */
    public static FavesActivtiy favesActivtiy;
    public static boolean flag_banner = true;
    private static String ad_type = "";
    /**
     * Font settings captured at creation; onResume compares them with the stored values to decide
     * whether to recreate the screen.
     */
    private String fontSize;
    private String fontName;
    @BindView(R.id.lMenu_favorites_activity)
    LinearLayout lMenu;
    @BindView(R.id.lAd_favorites_activity)
    LinearLayout lAd;
    @BindView(R.id.lBack_favorites_activity)
    LinearLayout lBack;
    @BindView(R.id.favorites_recylcer)
    RecyclerView favorites_recylcer;
    @BindView(R.id.faveProgress)
    ProgressBar faveProgress;
    @BindView(R.id.txtNo_tagged_item_favorite)
    TextView txtNo_tagged_item_favorite;
    private FavoritesAdapter adapter;
    /**
     * Backing list shared with the adapter; rows are added and removed here, and the adapter is
     * told of each change by position.
     */
    private ArrayList<Content> faveContents = new ArrayList<>();
    private ArrayList<Content> moreData = new ArrayList<>();
    private DbAdapter db;
    /**
     * limit is the page size, set to 20 in initialFavoritesList, and offset is the database
     * position of the next page; each page triggered by scrolling adds 20 to it.
     */
    private int limit = 0, offset = 0;
    private SharedManager sharedManager;
    private LinearLayoutManager layoutManager;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;
    /**
     * True while another page may exist; it is cleared before each fetch so that scrolling cannot
     * start a second load, and loadMoreData sets it again from the size of the page it got.
     */
    private boolean loading = true;
    /**
     * Row tapped last, kept so that onShowInterstitialAd can open it once the ad closes.
     */
    private Content content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.faves_layout, null, false);
        // Added as the first child because a DrawerLayout treats its first child as the main
        // content and later children as drawers.
        mDrawerLayout.addView(contentView, 0);
        PTAManager.getInstance(this).showPTAManagerBannerAd(findViewById(R.id.adBanner));

        // Order matters: initialViews binds the views and gets the database helper that
        // initialFavoritesList uses, and eventClicks needs the bound layouts.
        initialViews();
        eventClicks();
        initialFavoritesList();
        //pagination
        favorites_recylcer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can reach the end of the list, so upward ones skip the
                // check.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // The end is reached when the first visible position plus the visible
                        // count covers all items: with 20 items, first visible 12 and 8 visible,
                        // 20 >= 20, so the next page is requested at offset 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before loading, so further scroll events do nothing until
                            // loadMoreData decides whether more pages exist.
                            loading = false;
                            faveProgress.setVisibility(View.VISIBLE);
                            offset += 20;
                            loadMoreData(offset);
                            Log.e(TAG, "Last Item Wow !" + offset + " " + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                        } else {
                            Log.e(TAG, "Last Item Wow ! " + "\npageIndex: " + offset + "\nvisibleItemCount: " + visibleItemCount + "\ntotalItemCount: " + totalItemCount + "\npastVisiblesItems: " + pastVisiblesItems);
                        }
                    }
                }
            }
        });
    }

    private void initialViews() {
        // Binding must come first, since the view fields used below and in eventClicks are null
        // until then.
        ButterKnife.bind(this);
        favesActivtiy = this;
        ad_type = getResources().getString(R.string.ad_type);
        db = DbAdapter.getInstance(this);
        setSelectedItemNavMenu(AppConfig.faves_activity_flag);
        sharedManager = new SharedManager(this);
        fontSize = sharedManager.getFontSize();
        fontName = sharedManager.getFontName();
    }

    private void initialFavoritesList() {
        limit = 20;
        offset = 0;
        // The database is opened only around each query and closed right after it.
        db.openDatabase();
        // First page: up to 20 favorites starting at position 0.
        faveContents = db.getFavorites(limit, offset);
        db.closeDatabase();
        layoutManager = new LinearLayoutManager(this);
        favorites_recylcer.setNestedScrollingEnabled(false);
        favorites_recylcer.setLayoutManager(layoutManager);
        adapter = new FavoritesAdapter(faveContents, this, this);
        favorites_recylcer.setAdapter(adapter);
        faveProgress.setVisibility(View.GONE);
        // An empty first page shows the no-items message instead of a blank list.
        if (faveContents.size() == 0) {
            txtNo_tagged_item_favorite.setVisibility(View.VISIBLE);
        } else {
            txtNo_tagged_item_favorite.setVisibility(View.GONE);
        }
    }

    private void loadMoreData(int offset) {
        // Empties the previous page buffer before the query result replaces it.
        moreData.clear();
        db.openDatabase();
        moreData = db.getFavorites(limit, offset);
        db.closeDatabase();
        // A page shorter than 20 means the table is used up, so scrolling stops requesting pages;
        // a full page re-arms the listener. For example, 20 rows keep loading true, while 7 rows
        // end it.
        if (moreData.size() < 20) {
            loading = false;
        } else {
            loading = true;
        }
        if (moreData.size() > 0) {
            // Rows are appended one at a time, and each is announced to the adapter at its new
            // last position.
            for (Content content : moreData) {
                faveContents.add(content);
                adapter.notifyItemInserted(faveContents.size() - 1);
            }
        }
        faveProgress.setVisibility(View.GONE);
    }

    private void eventClicks() {
        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
    }

    /**
     * Resets the shared update-fave flag, then opens the details screen with the tapped content
     * passed under the "content" extra.
     */
    private void eventClickRow(Content content) {
        sharedManager.setUpdateFave(false);
        Intent intent = new Intent(FavesActivtiy.this, DetailsContentActivity.class);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lBack_favorites_activity:
                onBackPressed();
                break;
            case R.id.lAd_favorites_activity:
                showSplashBtnAd();
                break;
            case R.id.lMenu_favorites_activity:
                // Opens the drawer from the end side only if it is not already open.
                if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
                break;
        }
    }

    @Override
    public void onClickFave(int pos) {
        // Exceptions are logged only when they carry a message and are never rethrown, so a failed
        // removal does not end the screen.
        try {
            //removing the fave from the FavoritesAdapter
            removeContent(pos);
            //refresh the visible rows after removing the fave
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int sizeOffaveContents = faveContents.size();
            // Every visible row is rebound so that rows shifted by the removal redraw; for
            // example, visible rows 3 to 9 get seven change notices. This is skipped when the list
            // is now empty.
            if (sizeOffaveContents > 0) {
                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                    adapter.notifyItemChanged(i);
                }
            }
            Log.e(TAG, "firstVisibleItem: " + firstVisibleItem + "\nlastVisibleItem: " + lastVisibleItem + "\nsize of faveContents: " + faveContents.size());
            //load the next page from the database if more favorites may be available
            handlingFaveList();
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onClickRow(Content content) {
        this.content = content;
        // The stored tap counter is incremented. Once it reaches 3 the interstitial is shown and
        // the row opens later from onShowInterstitialAd; otherwise the new count is saved and the
        // row opens directly.
        int counter = sharedManager.getCounterShowSplash();
        counter++;
        if (counter >= 3) {
            showSplashAd(0);
        } else {
            sharedManager.setCounterShowSplash(counter);
            eventClickRow(content);
        }
    }

    @Override
    public void onShowInterstitialAd(int key) {
        super.onShowInterstitialAd(key);
        // Key 0 marks the ad requested by onClickRow; other keys are left to the base screen.
        if (key == 0) {
            eventClickRow(content);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the font size or name changed (compared case-insensitively) while this screen was
        // hidden, the screen is recreated 10 ms after resuming so that the new font applies.
        if (!sharedManager.getFontSize().equalsIgnoreCase(fontSize) || !sharedManager.getFontName().equalsIgnoreCase(fontName)) {
            new Handler().postDelayed(this::recreate, 10);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points here, so a newer instance created
        // before this one was destroyed stays reachable.
        if (favesActivtiy == this) {
            favesActivtiy = null;
        }
    }

    /**
     * Called from another screen when a favorite changes. It drops the rows with a matching id,
     * forwards the content to the static HomeActivity instance, then tops up the list through
     * handlingFaveList; any exception, including one from a missing home instance, is logged
     * rather than thrown.
     */
    public void updateValue(Content content) {
        try {
            for (int i = 0; i < faveContents.size(); i++) {
                if (faveContents.get(i).getId() == content.getId()) {
                    removeContent(i);
                }
            }
            HomeActivity.homeActivity.onUpdateFaveValue(content);
            for (int i = 0; i < faveContents.size(); i++) {
                if (faveContents.get(i).getId() == content.getId()) {
                    faveContents.remove(i);
                    adapter.notifyItemRemoved(i);
                }
            }
            handlingFaveList();
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Removes the content at pos from the list and notifies the adapter.
     */
    private void removeContent(int pos) {
        faveContents.remove(pos);
        adapter.notifyItemRemoved(pos);
        // Rows from pos onward are marked changed so that their bound positions refresh after
        // shifting up.
        adapter.notifyItemRangeChanged(pos, faveContents.size());
    }

    /**
     * Add a new fave to FavoritesAdapter
     */
    public void addContent(Content content) {
        try {
            // Appended at the end, so a newly added favorite appears after the rows already
            // loaded.
            faveContents.add(content);
            adapter.notifyItemInserted(faveContents.size() - 1);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Loads the next page from the database if more favorites may be available,
     * then updates the empty-list message.
     */
    public void handlingFaveList() {
        // Runs only if the last page was full, and it clears loading first so that the scroll
        // listener cannot start a parallel load.
        if (loading) {
            loading = false;
            offset += 19;//one item was removed, so the next page starts one position earlier
            loadMoreData(offset);
            Log.e(TAG, "LoadMoreData() called in onClickFave function!" + faveContents.size());
        }
        // The empty-list message is set after a 500 ms delay, judged by the list size at that
        // moment rather than now.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (faveContents.size() == 0) {
                    txtNo_tagged_item_favorite.setVisibility(View.VISIBLE);
                } else {
                    txtNo_tagged_item_favorite.setVisibility(View.GONE);
                }
            }
        }, 500);
    }
}
