/*
 * Shows one Content item passed in the intent extra "content": its title, text, an image from the
 * app assets loaded by Picasso, its favourite state, and a horizontal list of related items read
 * through DbAdapter. Collapsing the app bar reveals the toolbar's ad, title and favourite
 * controls. Toggling the favourite writes to the database and then notifies either HomeActivity or
 * FavesActivtiy, depending on a SharedManager flag. Sharing builds a text summary and attaches the
 * loaded picture through a FileProvider when there is one. onResume recreates the screen if the
 * font settings changed after it was created.
 */
package com.syroren.shirinivacake.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroren.shirinivacake.Adapters.DbAdapter;
import com.syroren.shirinivacake.Adapters.RelatedContentAdapter;
import com.syroren.shirinivacake.Entities.Content;
import com.syroren.shirinivacake.Others.SharedManager;
import com.syroren.shirinivacake.PTAManager;
import com.syroren.shirinivacake.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DetailsContentActivity extends AppCompatActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
        RelatedContentAdapter.onClickRowRelatedContents {
    /**
     * Null until the first offset callback, so that first callback always applies the visibility
     * changes for whichever branch it hits.
     */
    public State state;
    private static String TAG = DetailsContentActivity.class.getSimpleName();
    private static boolean flag_banner = true;
    private static String ad_type = "";
    @BindView(R.id.lAd_details_content)
    LinearLayout lAd;
    @BindView(R.id.txtTitle_toolbar_details_content)
    TextView txtTitle_toobar;
    @BindView(R.id.lFave_details_content)
    LinearLayout lFave;
    @BindView(R.id.img_fave_toolbar_details_content)
    ImageView img_fave_toolbar;
    @BindView(R.id.lBack_details_content)
    LinearLayout lBack;
    @BindView(R.id.appBar_detail_content)
    AppBarLayout appBar;
    @BindView(R.id.img_details_content)
    ImageView img_details_content;
    @BindView(R.id.fab_fave_details_content)
    FloatingActionButton fab_fave_details_content;
    @BindView(R.id.fab_share_details_content)
    FloatingActionButton fab_share_details_content;
    @BindView(R.id.txtTitle_content_details)
    TextView txtTitle;
    @BindView(R.id.txtDesc_details_content)
    TextView txtDesc;
    @BindView(R.id.related_contents_recycler)
    RecyclerView related_contents_recycler;
    @BindView(R.id.txtRelatedContents)
    TextView txtRelatedContents;
    private DbAdapter db;
    /**
     * Replaced in initialValues by the Content taken from the launching intent.
     */
    private Content content = new Content();
    private ArrayList<Content> relatedContents = new ArrayList<>();
    private RelatedContentAdapter relatedAdapter;
    private SharedManager sharedManager;
    /**
     * Written by the Picasso target on load and read by the share thread; it stays null until a
     * picture has loaded.
     */
    private Bitmap _bitmap;
    /**
     * Font settings captured at creation; onResume compares them with the current ones.
     */
    private String fontSize, fontName;

    /**
     * Picasso holds targets weakly, so keeping this one in a field stops it being collected before
     * the load finishes.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Kept for ShareContent, which shares the text alone until a bitmap has loaded.
            _bitmap = bitmap;
            img_details_content.setImageBitmap(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // A failed load shows the placeholder, and _bitmap stays null, so sharing sends text
            // only.
            img_details_content.setImageResource(R.drawable.place_holder);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_content_layout);
        ViewGroup mAdLoadedLayout = findViewById(R.id.adBanner);
        PTAManager.getInstance(this).showPTAManagerBannerAd(mAdLoadedLayout);
        // From Lollipop the status bar gets a tinted colour and the layout extends under it. On
        // KitKat a translucent status bar is used. Earlier versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.black_opacity_10));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        // Order matters: initialValues binds the views and loads content and db, which
        // initialRelatedContents reads, and eventClicks needs the bound views.
        initialValues();
        initialRelatedContents();
        eventClicks();

    }

    private void initialValues() {
        // Must run before any @BindView field is touched, including the app bar listener
        // registered next.
        ButterKnife.bind(this);
        appBar.addOnOffsetChangedListener(this);
        db = new DbAdapter(this);
        ad_type = getResources().getString(R.string.ad_type);
        sharedManager = new SharedManager(this);
        fontSize = sharedManager.getFontSize();
        fontName = sharedManager.getFontName();
        // The launching intent must carry a Content under the key "content", because every later
        // step reads it.
        content = (Content) getIntent().getSerializableExtra("content");
        txtTitle_toobar.setText(content.getTitle());
        txtTitle.setText(content.getTitle());
        txtDesc.setText(content.getContent());

        // A favourite value of 0 shows the empty icon, and any other value shows the filled one.
        if (content.getFavorite() == 0) {
            img_fave_toolbar.setImageDrawable(getResources().getDrawable(R.drawable.ico_fave_details_content));
            fab_fave_details_content.setImageDrawable(getResources().getDrawable(R.drawable.ico_fave_details_content));
        } else {
            img_fave_toolbar.setImageDrawable(getResources().getDrawable(R.drawable.ico_faves));
            fab_fave_details_content.setImageDrawable(getResources().getDrawable(R.drawable.ico_faves));
        }

        try {
            // The image name resolves under assets/images. Any exception here is swallowed,
            // leaving the view as it was.
            Picasso.with(this).load("file:///android_asset/images/" + content.getImage()).placeholder(R.drawable.place_holder).into(target);
        } catch (Exception ignored) {
        }

    }

    private void initialRelatedContents() {
        db.openDatabase();
        // Related items are chosen by the item's id and sub_id. The database is opened and closed
        // around each query.
        relatedContents = db.getRelatedContents(content.getId(), content.getSub_id());
        db.closeDatabase();

        related_contents_recycler.setHasFixedSize(true);
        related_contents_recycler.setNestedScrollingEnabled(false);
        // Horizontal with reverseLayout set to true, so the first related item sits at the end
        // where a right-to-left list would start.
        related_contents_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));

        relatedAdapter = new RelatedContentAdapter(relatedContents, this, this);
        related_contents_recycler.setAdapter(relatedAdapter);
        // Only the heading is hidden when there are no related items; the empty recycler stays in
        // the layout.
        if (relatedContents.size() == 0)
            txtRelatedContents.setVisibility(View.GONE);
    }

    @Override
    public void onClickRow(Content content) {
        // Opens a fresh details screen for the tapped item and finishes this one, so Back skips
        // the screens passed through.
        Intent intent = new Intent(this, DetailsContentActivity.class);
        intent.putExtra("content", content);
        startActivity(intent);
        finish();
    }

    private void eventClicks() {
        lAd.setOnClickListener(this);
        lFave.setOnClickListener(this);
        lBack.setOnClickListener(this);
        fab_fave_details_content.setOnClickListener(this);
        fab_share_details_content.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lAd_details_content:
                // Relies on BaseActivity.context having been set by a BaseActivity's onCreate.
                BaseActivity.context.showSplashBtnAd();
                break;
            case R.id.lFave_details_content:
                eventClickFave();
                break;
            case R.id.lBack_details_content:
                onBackPressed();
                break;
            case R.id.fab_fave_details_content:
                // Collapsing first makes onOffsetChanged reveal the toolbar favourite button,
                // which shows the new icon.
                appBar.setExpanded(false);
                eventClickFave();
                break;
            case R.id.fab_share_details_content:
                ShareContent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means fully expanded. An absolute offset at or beyond the total scroll
        // range means collapsed, and anything else is idle. For example, with a range of 400, -400
        // is collapsed and -150 is idle. Visibilities change only when the state changes.
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                lAd.setVisibility(View.INVISIBLE);
                txtTitle_toobar.setVisibility(View.INVISIBLE);
                lFave.setVisibility(View.INVISIBLE);
                Log.e(TAG, "Expanded");
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                lAd.setVisibility(View.VISIBLE);
                txtTitle_toobar.setVisibility(View.VISIBLE);
                lFave.setVisibility(View.VISIBLE);
                Log.e(TAG, "Collapsed");
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                Log.e(TAG, "Idle");
            }
            state = State.IDLE;
        }
    }

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Flips the flag between 0 and 1, where any non-zero value becomes 0, and mirrors the icons.
     * It then persists the item with updateContent and notifies the screen the user came from.
     */
    private void eventClickFave() {
        if (content.getFavorite() == 0) {
            content.setFavorite(1);
            img_fave_toolbar.setImageDrawable(getResources().getDrawable(R.drawable.ico_faves));
            fab_fave_details_content.setImageDrawable(getResources().getDrawable(R.drawable.ico_faves));
        } else {
            content.setFavorite(0);
            img_fave_toolbar.setImageDrawable(getResources().getDrawable(R.drawable.ico_fave_details_content));
            fab_fave_details_content.setImageDrawable(getResources().getDrawable(R.drawable.ico_fave_details_content));
        }

        db.openDatabase();
        db.updateContent(content);
        db.closeDatabase();
        try {
            // When the flag is true, HomeActivity is told of the change. Otherwise FavesActivtiy
            // gets updateValue for an unfavourited item or addContent for a newly favourited one.
            // Any exception there is caught and its message logged only when non-empty, and the
            // database write above still stands.
            if (sharedManager.getUpdateFave())
                HomeActivity.homeActivity.onUpdateFaveValue(content);
            else {
                if (content.getFavorite() == 0)
                    FavesActivtiy.favesActivtiy.updateValue(content);
                else if (content.getFavorite() == 1)
                    FavesActivtiy.favesActivtiy.addContent(content);
            }
        } catch (Exception ed) {
            if (!TextUtils.isEmpty(ed.getMessage()))
                Log.e(TAG, ed.getMessage());
        }
    }

    private void ShareContent() {
        // Takes at most the first 100 characters: a 250-character text gives 100, and a
        // 40-character text gives all 40. Newlines are then removed and "..." and the download
        // link plus package name are appended.
        String desc = content.getContent().substring(0, Math.min(content.getContent().length(), 100));
        final String textStr = content.getTitle() + "\n" +
                desc.replace("\n", "") + "...\n" +
                getResources().getString(R.string.url_download_app) + getPackageName();

        // Runs off the main thread because saving the PNG writes to disk. Any exception, or no
        // loaded picture, falls back to a text-only share.
        Thread th = new Thread(() -> {
            try {
                if (_bitmap != null) {
                    // The file lands in internal storage and is overwritten on each share. If
                    // saveBitmap returns null, the FileProvider call throws and the catch falls
                    // back to text. The authority packageName + ".provider" must match the
                    // provider declared for the app.
                    File image = saveBitmap(_bitmap, "ashpazi.png");
                    Uri uri = FileProvider.getUriForFile(DetailsContentActivity.this, getPackageName() + ".provider", image);
                    shareWithImage(uri, DetailsContentActivity.this, textStr, getString(R.string.share_title_text));
                } else {
                    shareData(DetailsContentActivity.this, textStr, getString(R.string.share_title_text));
                }
            } catch (Exception e) {
                e.printStackTrace();
                shareData(DetailsContentActivity.this, textStr, getString(R.string.share_title_text));
            }
        });
        th.start();
    }

    /**
     * Writes the bitmap as PNG; the quality argument of 100 has no effect for this lossless
     * format. Returns null if opening, compressing or closing the stream throws.
     */
    private File saveBitmap(Bitmap bitmapImage, String fileName) {
        File directory = getFilesDir();
        File mypath = new File(directory, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return mypath;
    }

    public static void shareWithImage(Uri uri, Context context, String text, String shareSubject) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, shareSubject));
    }

    /**
     * Text-only variant with type text/plain, used when there is no picture or the image share
     * fails.
     */
    public static void shareData(Context context, String text, String shareSubject) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, shareSubject));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Compares the captured font settings case-insensitively. The recreate call is posted with
        // a 10 ms delay instead of running inside onResume.
        if (!sharedManager.getFontSize().equalsIgnoreCase(fontSize) || !sharedManager.getFontName().equalsIgnoreCase(fontName))
            new Handler().postDelayed(() -> recreate(), 10);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs on both the system Back and the toolbar back button. Clearing the flag sends later
        // favourite changes to FavesActivtiy until something sets it again.
        sharedManager.setUpdateFave(false);
    }
}
