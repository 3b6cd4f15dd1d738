/*
 * Shows the home screen: a category list and a list of the selected category's contents, both read
 * from the local database, plus a search mode that replaces both lists with paged search results.
 * onCreate loads the categories, sizes the two panes, fills both lists and attaches the search
 * listeners. The search button and the back key move between the home and search modes through
 * chains of delayed animations. Taps on a category or content item are counted in shared
 * preferences, and every few taps an interstitial ad is shown first. The ad result comes back
 * through onShowInterstitialAd, which then finishes the deferred action.
 */
package com.syroren.shirinivacake.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroren.shirinivacake.Adapters.CategoriesAdapter;
import com.syroren.shirinivacake.Adapters.ContentsAdapter;
import com.syroren.shirinivacake.Adapters.DbAdapter;
import com.syroren.shirinivacake.Adapters.SearchResultAdapter;
import com.syroren.shirinivacake.Entities.Category;
import com.syroren.shirinivacake.Entities.Content;
import com.syroren.shirinivacake.Fragments.ExitDialog;
import com.syroren.shirinivacake.Fragments.RateDialog;
import com.syroren.shirinivacake.Others.SharedManager;
import com.syroren.shirinivacake.PTAManager;
import com.syroren.shirinivacake.R;
import com.syroren.shirinivacake.interfaces.OnClickContentsHome;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = HomeActivity.class.getSimpleName();
    /**
     * Sub id of the category whose contents are shown; it is the tapped category index plus one.
     * Being static, it survives recreate() after a font change, so the same category reopens, and
     * exitApp sets it back to 1.
     */
    public static int subId_selection = 1;
    /**
     * Static reference to the most recently created instance, assigned in initialValues.
     */
    public static HomeActivity homeActivity;
    public static boolean flag_banner = true;
    /**
     * Read from a string resource in initialValues; exitApp compares it case-insensitively with
     * "tp" and "p".
     */
    private static String ad_type = "";

    //- Find Layout Views:
    @BindView(R.id.rootLayoutHome)
    LinearLayout rootLayoutHome;
    @BindView(R.id.lCats_contents_home)
    LinearLayout lCats_contents_home;
    @BindView(R.id.lCategoriesRecycler)
    LinearLayout lCategoriesRecycler;
    @BindView(R.id.lContentsRecycler)
    LinearLayout lContentsRecycler;
    //- Ad Section
    @BindView(R.id.lAdHomeActivity)
    LinearLayout lAd;
    //-Menu Button
    @BindView(R.id.lMenuHomeActivity)
    LinearLayout lMenu;
    //-Search Button
    @BindView(R.id.lSearchHomeActivity)
    LinearLayout lSearch;
    //-MainToolbar
    @BindView(R.id.rl_main_toolbar_home)
    RelativeLayout rl_main_toolbar;
    @BindView(R.id.txtTitle_toolbar_home)
    TextView txtTitle_toolbar;
    @BindView(R.id.lSearch_toolbar_home)
    LinearLayout lSearch_toolbar;
    @BindView(R.id.lAdSearch_toolbar_home)
    LinearLayout lAdSearch_toolbar;
    //-SearchToolbar
    @BindView(R.id.rl_search_toolbar_home)
    RelativeLayout rl_search_toolbar_home;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.rlSearch_recycler_home)
    RelativeLayout rlSearch_recycler;
    @BindView(R.id.search_progress)
    ProgressBar search_progress;
    @BindView(R.id.txtNoResultForSearch)
    TextView mTxtNoResultForSearch;
    @BindView(R.id.search_recycler)
    RecyclerView search_recycler;
    //- Declare Adapter Recyclers: For Categories and Contents Recyclers:
    private CategoriesAdapter catsAdapter;
    private ContentsAdapter contentsAdapter;
    /**
     * Created anew by each search in setSearchResult, so it is null until the first search has
     * run.
     */
    private SearchResultAdapter adapter;
    //- Views Recyclers:
    @BindView(R.id.catsRecycler)
    RecyclerView catsRecycler;
    @BindView(R.id.contentsRecycler)
    RecyclerView contentsRecycler;
    //- Animations:
    private Animation animShow, animHide, anim_fadeIn, anim_fadeOut;
    //- Declare and Initialize DbAdapter, ArrayList of Objects, Int and SharedPref:
    private DbAdapter db;
    //ArrayList of cats_title or Name of catsItem as Categories of Section
    private ArrayList<Category> catsTitles = new ArrayList<>();
    private ArrayList<Content> contents = new ArrayList<>();
    /**
     * Current page list shown by the search adapter; loadMoreData appends later pages to it in
     * place.
     */
    private ArrayList<Content> resultSerch = new ArrayList<>();
    private ArrayList<Content> moreData = new ArrayList<>();
    /**
     * Trimmed search text captured by the delayed search task, reused by loadMoreData so later
     * pages query the same text.
     */
    private String edtVaue = "";
    /**
     * Paging window for search queries: searchRequest sets limit to 20 and offset to 0, and each
     * loadMoreData call moves offset on by 20.
     */
    private int limit = 0, offset = 0;
    private LinearLayoutManager layoutManager;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Gate for paging: the scroll listener only asks for a new page while this is true, and
     * loadMoreData decides whether it turns back on.
     */
    private boolean loading = true;
    /**
     * Width is the display width in pixels; position is the index of the last tapped category,
     * kept so the ad callback can open it later.
     */
    private int width, position;
    private SharedManager sharedManager;
    /**
     * Last tapped content item, kept so onShowInterstitialAd can open its details once the ad has
     * been shown.
     */
    private Content content;
    //- Declare Variables and Initialize Booleans:
    private boolean isExitEnable = false;
    /**
     * Font settings captured at creation; onResume compares them with the stored preferences to
     * detect a change.
     */
    private String fontSize, fontName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.home_layout, null, false);
        // Add the content view to the DrawerLayout at index 0.
        mDrawerLayout.addView(contentView, 0);
        PTAManager.getInstance(this).initializePTAAds();
        PTAManager.getInstance(HomeActivity.this).showPTAManagerBannerAd(findViewById(R.id.adBanner));
        // initialValues binds the views and loads catsTitles, so it must run before the sizing and
        // list setup that read them.
        initialValues();
        setWidthLayoutsRecyclers();
        eventClicks();
        initialCategories();
        initialContents();
        showRateDialog();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change posts its own delayed task, and each task reads the field
                // when it runs, so it searches the latest text rather than the text at the moment
                // of the change.
                if (s.length() != 0) {
                    //- Hide txt_No_Result:
                    mTxtNoResultForSearch.setVisibility(View.GONE);
                    search_progress.setVisibility(View.VISIBLE);
                    // run the search a few seconds after typing
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            edtVaue = edtSearch.getText().toString().trim();
                            searchRequest();
                        }
                    }, 3000);
                } else {
                    // Clearing the field empties the results. Before the first search the adapter
                    // is still null, and the catch logs that case instead of crashing.
                    resultSerch.clear();
                    search_progress.setVisibility(View.GONE);
                    mTxtNoResultForSearch.setVisibility(View.GONE);
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e(TAG, e.getMessage() + " *** ");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    Log.e(TAG, "filed is empty!");
                }
            }
        });
        // load the next page of results when scrolled to the end
        search_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. Paging starts when the last visible position
                // reaches the item count. For example, 8 visible items starting at position 12
                // with 20 items total gives 8 + 12 = 20 >= 20.
                if (dy > 0) {
                    // layoutManager is the one created by the latest setSearchResult call, so
                    // these counts describe the current result list.
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Turned off before loading so repeated scroll events cannot start the
                            // same page twice; loadMoreData sets it again from the page size.
                            loading = false;
                            search_progress.setVisibility(View.VISIBLE);
                            loadMoreData();
                            Log.e(TAG, "Last Item Wow !" + offset + " " + visibleItemCount + " " + totalItemCount
                                    + " " + pastVisiblesItems);
                        } else {
                            Log.e(TAG, "Last Item Wow ! \n" + "pageIndex: " + offset
                                    + "\nvisibleItemCount: " + visibleItemCount + "\n" + "totalItemCount: "
                                    + totalItemCount + "\npastVisiblesItems: " + pastVisiblesItems);
                        }
                    }
                }
            }
        });
    }

    /**
     * ButterKnife.bind needs the inflated layout to be attached already, which onCreate does
     * before calling this. The database is opened only around the category query and closed right
     * after, as in the other queries here.
     */
    private void initialValues() {
        ButterKnife.bind(this);
        db = DbAdapter.getInstance(this);
        ad_type = getResources().getString(R.string.ad_type);
        isExitEnable = false;
        homeActivity = this;
        flag_banner = true;
        //- SharedManager with Context
        sharedManager = new SharedManager(this);
        fontSize = sharedManager.getFontSize();
        fontName = sharedManager.getFontName();
        db.openDatabase();
        //ArrayList of cats_title or Name of catsItem as Categories of Section
        catsTitles = db.getCategories();
        db.closeDatabase();
    }

    /**
     * With more than one category, the contents pane takes 64% of the display width and the
     * categories pane 36%. On a 1080-pixel display that gives 691 and 388 pixels, as the int casts
     * truncate 691.2 and 388.8. With one category, the category pane is hidden, the contents fill
     * the width and that category's name becomes the toolbar title.
     */
    private void setWidthLayoutsRecyclers() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int widthContentsRecycler = (int) (width * 0.64);
        int widthCatsRecycler = (int) (width * 0.36);
        Log.e(TAG, "widthCatsRecycler: " + widthCatsRecycler + " " + "widthContentsRecycler: " + widthContentsRecycler);
        if (catsTitles.size() > 1) {
            LinearLayout.LayoutParams paramsContentsRecycler = new LinearLayout.LayoutParams(
                    widthContentsRecycler,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            lContentsRecycler.setLayoutParams(paramsContentsRecycler);
            LinearLayout.LayoutParams paramsCatsRecycler = new LinearLayout.LayoutParams(
                    widthCatsRecycler,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            lCategoriesRecycler.setLayoutParams(paramsCatsRecycler);
            lCategoriesRecycler.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams paramsContentsRecycler = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            lContentsRecycler.setLayoutParams(paramsContentsRecycler);
            LinearLayout.LayoutParams paramsCatsRecycler = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            lCategoriesRecycler.setLayoutParams(paramsCatsRecycler);
            lCategoriesRecycler.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(catsTitles.get(0).getName())) {
                txtTitle_toolbar.setText(catsTitles.get(0).getName());
            }
        }
    }

    /**
     * A category tap raises the stored counter. Below 3, the new value is saved and the category
     * opens at once. At 3 or more the counter is not saved here; a splash ad with key 25 is shown
     * and onShowInterstitialAd opens the category afterwards. For example, stored 1 becomes 2 and
     * opens directly, while stored 2 becomes 3 and goes through the ad.
     */
    private void initialCategories() {
        catsAdapter = new CategoriesAdapter(catsTitles, this, _position -> {
            position = _position;
            int count = sharedManager.getCounterSplashCat();
            count = count + 1;
            if (count >= 3) {
                showSplashAd(25);
            } else {
                //-set counter
                sharedManager.setCounterSplashCat(count);
                subId_selection = position + 1;
                initialContents();
            }
        });
        catsRecycler.setHasFixedSize(true);
        catsRecycler.setNestedScrollingEnabled(false);
        catsRecycler.setLayoutManager(new LinearLayoutManager(this));
        catsRecycler.setAdapter(catsAdapter);
    }

    /**
     * Reloads the contents for subId_selection. The category adapter is refreshed as well, posted
     * to the recycler's queue. The contents adapter is built and attached only on the first call;
     * later calls hand it the new list through updateData.
     */
    private void initialContents() {
        try {
            catsRecycler.post(() -> catsAdapter.notifyDataSetChanged());
        } catch (Exception e) {
            e.printStackTrace();
        }
        contents.clear();
        db.openDatabase();
        // contents is replaced by the list the database returns, and onUpdateFaveValue later looks
        // items up in this list.
        contents = db.getContentsBySubId(subId_selection);
        db.closeDatabase();
        if (contentsAdapter == null) {
            contentsAdapter = new ContentsAdapter(contents, this, new OnClickContentsHome() {
                @Override
                public void onClickContent(Content content) {
                    ClickContent(content);
                }

                @Override
                public void updateFaveValue(Content content) {
                    onUpdateFaveValue(content);
                }
            });
            contentsRecycler.setHasFixedSize(true);
            contentsRecycler.setNestedScrollingEnabled(false);
            contentsRecycler.setLayoutManager(new LinearLayoutManager(this));
            contentsRecycler.setAdapter(contentsAdapter);
        } else {
            contentsAdapter.updateData(contents);
        }
    }

    private void eventClicks() {
        lMenu.setOnClickListener(HomeActivity.this);
        lSearch.setOnClickListener(HomeActivity.this);
        lAd.setOnClickListener(HomeActivity.this);
    }

    /**
     * Switches to search mode in timed steps. The search button slides right by the width minus
     * 180 pixels and stays there (fillAfter). The menu and title hide at 500 ms. At 300 ms the
     * toolbar starts its hide animation, at 800 ms the lists are swapped and the keyboard shown,
     * and at 900 ms the search toolbar appears with focus. The drawer is locked closed during
     * search.
     */
    private void showSearchSection() {
        // lock drawer layout
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        animShow = AnimationUtils.loadAnimation(this, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(this, R.anim.view_hide);
        anim_fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        // Moves from the button's own position to width - 180 pixels on the x axis.
        // hideSearchSection starts its reverse slide from width - 300.
        final Animation searchSection_animShow = new TranslateAnimation(0, width - 180, 0, 0);
        searchSection_animShow.setDuration(1000);
        searchSection_animShow.setFillAfter(true);
        searchSection_animShow.setFillEnabled(true);
        lSearch.startAnimation(searchSection_animShow);
        lMenu.setAnimation(anim_fadeOut);
        txtTitle_toolbar.setAnimation(anim_fadeOut);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lMenu.setVisibility(View.INVISIBLE);
                txtTitle_toolbar.setVisibility(View.INVISIBLE);
            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rl_main_toolbar.setAnimation(animHide);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        rl_main_toolbar.setVisibility(View.GONE);
                        lCats_contents_home.setVisibility(View.GONE);
                        rlSearch_recycler.setVisibility(View.VISIBLE);
                        //- Show Soft Keyboard for rl_search_toolbar_home:
                        showSoftKeyboard();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                rl_search_toolbar_home.setVisibility(View.VISIBLE);
                                rl_search_toolbar_home.setAnimation(animShow);
                                edtSearch.requestFocus();
                                edtSearch.setCursorVisible(true);
                            }
                        }, 100);
                    }
                }, 500);
            }
        }, 300);
    }

    /**
     * Reverses showSearchSection. The search toolbar hides at 300 ms, the lists swap back at 800
     * ms, the main toolbar returns at 900 ms, and the menu and title reappear at 1200 ms. The
     * search state is cleared at 1000 ms, after the slide has had time to play.
     */
    private void hideSearchSection() {
        // unlock drawer layout
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Emptying the field also fires onTextChanged with empty text, which clears
                    // the results a second time through the watcher.
                    edtSearch.setText("");
                    edtVaue = "";
                    resultSerch.clear();
                    moreData.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            }
        }, 1000);
        animShow = AnimationUtils.loadAnimation(this, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(this, R.anim.view_hide);
        anim_fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        final Animation searchSection_animHide = new TranslateAnimation(width - 300, 0, 0, 0);
        searchSection_animHide.setDuration(1000);
        searchSection_animHide.setFillAfter(true);
        searchSection_animHide.setFillEnabled(true);
        lSearch.startAnimation(searchSection_animHide);
        lMenu.setAnimation(anim_fadeIn);
        txtTitle_toolbar.setAnimation(anim_fadeIn);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lMenu.setVisibility(View.VISIBLE);
                txtTitle_toolbar.setVisibility(View.VISIBLE);
            }
        }, 1200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rl_search_toolbar_home.setAnimation(animHide);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_search_toolbar_home.setVisibility(View.GONE);
                        lSearch.setVisibility(View.VISIBLE);
                        lCats_contents_home.setVisibility(View.VISIBLE);
                        rlSearch_recycler.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                rl_main_toolbar.setVisibility(View.VISIBLE);
                                rl_main_toolbar.setAnimation(animShow);
                            }
                        }, 100);
                    }
                }, 500);
            }
        }, 300);
    }

    /**
     * Runs page one of a search: offset 0 and 20 rows. The empty check uses the field's current
     * text, while the query uses edtVaue. The keyboard is hidden only when some view still holds
     * focus.
     */
    private void searchRequest() {
        limit = 20;
        offset = 0;
        if (edtSearch.getText().length() > 0) {
            loading = true;
            //clear the focus from edittext:
            edtSearch.clearFocus();
            resultSerch.clear();
            View view = this.getCurrentFocus();
            if (view != null) {
                hideSoftKeyBoard();
            }
            db.openDatabase();
            resultSerch = db.searchRequest(edtVaue, limit, offset);
            db.closeDatabase();
            setSearchResult();
        } else {
            Log.e(TAG, "عبارت مورد نظر برای جستجو را وارد کنید!");
        }
    }

    /**
     * Builds a fresh layout manager and adapter over resultSerch on every search. The scroll
     * listener's counts then refer to this new manager. The no-result text is shown exactly when
     * the first page came back empty.
     */
    private void setSearchResult() {
        layoutManager = new LinearLayoutManager(this);
        search_recycler.setHasFixedSize(true);
        search_recycler.setNestedScrollingEnabled(false);
        search_recycler.setLayoutManager(layoutManager);
        adapter = new SearchResultAdapter(resultSerch, this, new OnClickContentsHome() {
            @Override
            public void onClickContent(Content content) {
                ClickContent(content);
            }

            @Override
            public void updateFaveValue(Content content) {
                onUpdateFaveValue(content);
            }
        });
        search_recycler.setAdapter(adapter);
        search_progress.setVisibility(View.GONE);
        if (resultSerch.size() == 0) {
            mTxtNoResultForSearch.setVisibility(View.VISIBLE);
        } else {
            mTxtNoResultForSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the next 20 rows after the current offset and appends them to the shown list. Paging
     * stays on only if the page held at least 10 rows. For example, offset 0 becomes 20; a reply
     * of 15 rows keeps loading true, while a reply of 4 rows turns it off, so later scrolls load
     * nothing.
     */
    private void loadMoreData() {
        moreData.clear();
        offset += 20;
        db.openDatabase();
        moreData = db.searchRequest(edtVaue, limit, offset);
        db.closeDatabase();
        // loadMoreData relies on limit having been set to 20 by searchRequest.
        if (moreData.size() < 10) {
            loading = false;
        } else {
            loading = true;
        }
        if (moreData.size() > 0) {
            for (Content content : moreData) {
                resultSerch.add(content);
            }
            adapter.notifyDataSetChanged();
        }
        search_progress.setVisibility(View.GONE);
    }

    /**
     * SHOW_FORCED toggles the keyboard on even though the search field is not yet visible when
     * this runs.
     */
    private void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    /**
     * On the first resume after onCreate the captured font values match the preferences, so the
     * activity is recreated only after a settings change made elsewhere. The short post lets
     * onResume return before recreate() runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!sharedManager.getFontSize().equalsIgnoreCase(fontSize) || !sharedManager.getFontName().equalsIgnoreCase(fontName)) {
            new Handler().postDelayed(() -> recreate(), 10);
        }
    }

    /**
     * The three toolbar buttons are registered in eventClicks; any other id falls through to the
     * default case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //- Main Toolbar: Search && Menu:
            case R.id.lSearchHomeActivity:
                showSearchSection();
                break;
            case R.id.lMenuHomeActivity:
                if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.lAdHomeActivity:
                showSplashBtnAd();
                break;
            default:
                break;
        }
    }

    /**
     * Back presses are handled in priority order: close the open end drawer, then leave search
     * mode, then exit. Exit is immediate within five seconds after cancelling the exit dialog;
     * otherwise the dialog is shown.
     */
    @Override
    public void onBackPressed() {
        // If the drawer is open, close the drawer.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else if (rlSearch_recycler.getVisibility() == View.VISIBLE) {
            hideSearchSection();
        } else {
            if (isExitEnable) {
                exitApp();
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * The dialog's confirm action is exitApp. Cancelling it arms isExitEnable, and a task posted
     * for five seconds later disarms it.
     */
    private void showExitDialog() {
        ExitDialog alertDialog = new ExitDialog(this, this::exitApp);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setOnCancelListener(dialogInterface -> {
            isExitEnable = true;
            new Handler().postDelayed(() -> isExitEnable = false, 5000);
        });
        alertDialog.show();
    }

    private void showRateDialog() {
        // Starts are counted like the splash counters; the 3rd start shows the rating prompt and
        // sets the counter back to 0.
        int count = sharedManager.getCounterShowRateDialog();
        count = count + 1;
        if (count >= 3) {
            sharedManager.setCounterShowRateDialog(0);
            RateDialog rateDialog = new RateDialog(this);
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            rateDialog.show();
        } else {
            sharedManager.setCounterShowRateDialog(count);
        }
    }

    /**
     * subId_selection is static, so it is reset here for the next launch before the parent back
     * handling runs. The end splash is then requested only for ad types "tp" and "p".
     */
    public void exitApp() {
        subId_selection = 1;
        super.onBackPressed();
        if (ad_type.toLowerCase().equalsIgnoreCase("tp") || ad_type.toLowerCase().equalsIgnoreCase("p")
        ) {
            //show pandora end splash
            PTAManager.getInstance(this).showPandoraEndSplash();
        }
    }

    /**
     * Called after an interstitial has been shown; the key says which action was deferred. Key 25
     * opens the category stored in position, and key 30 opens the details of the stored content.
     */
    @Override
    public void onShowInterstitialAd(int key) {
        super.onShowInterstitialAd(key);
        if (key == 25) {//cat
            subId_selection = position + 1;
            initialContents();
        } else if (key == 30) { //sub
            startDetailsContent(content);
        }
    }

    /**
     * The update-fave flag is stored in preferences before the details screen opens, and the
     * content travels as the "content" extra.
     */
    private void startDetailsContent(Content content) {
        sharedManager.setUpdateFave(true);
        Intent intent = new Intent(this, DetailsContentActivity.class);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    /**
     * Content taps use their own counter with a threshold of 2. From stored 0 the count becomes 1,
     * is saved and the details open directly. From stored 1 it becomes 2 and the ad path with key
     * 30 is taken without saving the count.
     */
    private void ClickContent(Content _content) {
        //-Keep the clicked content && then open DetailsActivity:
        content = _content;
        //-Increment the counter value of splash ad
        int count = sharedManager.getCounterSplashSubCat();
        count = count + 1;
        if (count >= 2) {
            showSplashAd(30);
        } else {
            //-set counter
            sharedManager.setCounterSplashSubCat(count);
            startDetailsContent(content);
        }
    }

    /**
     * Copies a changed favorite value into the home list and the search results, so both lists
     * show it without reloading. Items are matched by id, and only the first match in each list is
     * changed and redrawn. Any exception is caught and only logged.
     */
    public void onUpdateFaveValue(Content content) {
        try {
            // The home list is only touched when it shows the same sub id as the changed content.
            // An empty home list is skipped, and the search results are still updated.
            if (!contents.isEmpty() && contents.get(0).getSub_id() == content.getSub_id()) {
                for (int i = 0; i < contents.size(); i++) {
                    if (contents.get(i).getId() == content.getId()) {
                        contents.get(i).setFavorite(content.getFavorite());
                        contentsAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
            if (resultSerch.size() > 0) {
                for (int i = 0; i < resultSerch.size(); i++) {
                    if (resultSerch.get(i).getId() == content.getId()) {
                        resultSerch.get(i).setFavorite(content.getFavorite());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                Log.e(TAG, e.getMessage());
            }
        }
    }
}
