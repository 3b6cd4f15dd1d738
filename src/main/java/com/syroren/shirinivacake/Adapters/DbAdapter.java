/*
 * Ships a prebuilt SQLite database as an asset and copies it into the app's databases folder. The
 * copy happens when the file is missing or the version saved in SharedManager is lower than
 * DATABASE_VERSION. Callers then call openDatabase, run queries on the single database field, and
 * call closeDatabase. The query methods turn cursor rows into Category or Content objects. Each
 * Content also gets its category's image, fetched with a second query keyed by sub_id. The only
 * write is updateContent, which changes just the favorite flag.
 */
package com.syroren.shirinivacake.Adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syroren.shirinivacake.Entities.Category;
import com.syroren.shirinivacake.Entities.Content;
import com.syroren.shirinivacake.Others.SharedManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DbAdapter extends SQLiteOpenHelper {
    /**
     * A lazily created shared instance. Callers that use the public constructor instead get a
     * separate helper with its own connection field.
     */
    private static DbAdapter mInstance = null;

    public static DbAdapter getInstance(Context ctx) {
        if (mInstance == null) {
            // The application context is stored, so the shared instance holds no Activity.
            mInstance = new DbAdapter(ctx.getApplicationContext());
        }
        return mInstance;
    }

    private static String TAG = DbAdapter.class.getSimpleName();

    /**
     * These column and table names must match the schema inside the bundled asset file. Nothing
     * here creates tables.
     */
    private static final String key_id = "id";
    private static final String key_sub_id = "sub_id";
    private static final String key_title = "title";
    private static final String key_content = "content";
    private static final String key_favorite = "favorite";
    private static final String key_image = "image";
    private static final String key_name = "name";
    private static final String key_count = "count";
    private static final String tbl_categories="Categories";
    private static final String tbl_contents="Contents";
    public static String DATABASE_NAME = "data.db";
    /**
     * Raising this value makes the next construction copy the asset again. That replaces the file,
     * so favorite flags saved in the old copy are lost.
     */
    private static int DATABASE_VERSION = 1;
    private SharedManager sharedManager;
    private Context mContext;

    public DbAdapter(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        sharedManager=new SharedManager(context);
        mContext=context;
        // This is the version recorded by the last copy attempt. For example, with a stored 0 and
        // DATABASE_VERSION 1, the copy runs. With a stored 1 and the file present, the copy is
        // skipped.
        int OldVersion = sharedManager.getDataBaseVersionn();
        // Copy the bundled database from assets when it is missing or outdated
        if (OldVersion < DATABASE_VERSION || !databaseExists()) {
            checkDataBase();
            // The version is recorded even when the copy failed. copyDataBase deletes a partial
            // file, so databaseExists still asks for a new copy on the next construction.
            sharedManager.setDataBaseVersion(DATABASE_VERSION);
        }
    }

    /**
     * Both the copy and openDatabase use this fixed path inside the package's data folder.
     */
    public static final String DB_LOCATION = "/data/data/com.syroren.shirinivacake/databases/";
    private boolean databaseExists() {
        try {
            String mDestPath = DB_LOCATION + DATABASE_NAME;
            File mDbFile = new File(mDestPath);
            return mDbFile.exists();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            return false;
        }
    }
    /**
     * mkdir creates only the last folder level. Any old file is deleted before the asset of the
     * same name is streamed into its place. Failures are only logged.
     */
    private void checkDataBase() {
        try {
            File mFile = new File(DB_LOCATION);
            if (!mFile.exists())
                mFile.mkdir();
            String mDestPath = DB_LOCATION + DATABASE_NAME;
            File mDbFile = new File(mDestPath);
            if (mDbFile.exists())
                mDbFile.delete();
            copyDataBase(mContext.getAssets().open(DATABASE_NAME), new FileOutputStream(mDestPath));
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }
    /**
     * Copies in 1024-byte chunks until read returns 0 or -1. The streams are closed only when no
     * exception occurs; on one, the partial file is deleted.
     */
    private void copyDataBase(InputStream InputStream, OutputStream OutputStream) {
        try {
            byte[] mBuffer = new byte[1024];
            int mLenght;
            while ((mLenght = InputStream.read(mBuffer)) > 0)
                OutputStream.write(mBuffer, 0, mLenght);
            OutputStream.flush();
            OutputStream.close();
            InputStream.close();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            // A partial copy is removed, so databaseExists() asks for a fresh copy on the next start.
            new File(DB_LOCATION + DATABASE_NAME).delete();
        }
    }

    /**
     * Opening by path does not go through the helper's getWritableDatabase, so onCreate and
     * onUpgrade are never run for this connection. Calling it again while open does nothing.
     */
    public void openDatabase() {
        if (database != null && database.isOpen())
            return;
        String Db_Path = DB_LOCATION + DATABASE_NAME;
        Log.e(TAG, "Db_Path: " + Db_Path);
        database = SQLiteDatabase.openDatabase(Db_Path, null, SQLiteDatabase.OPEN_READWRITE);
    }
    /**
     * The reference is kept after closing. isOpen then reports false, so a later openDatabase
     * reopens the file. On the shared instance this closes the connection for every user of it.
     */
    public void closeDatabase() {
        if (database != null)
            database.close();
    }

    /**
     * The one connection used by all query and update methods. They use it without a null check,
     * so openDatabase must run first or they throw NullPointerException.
     */
    private SQLiteDatabase database;

    /**
     * Left empty: the tables come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    /**
     * Returns every category, ordered by id. An empty table gives an empty list, because
     * moveToFirst returns false.
     */
    public ArrayList<Category> getCategories()
    {
        ArrayList<Category> cats=new ArrayList<>();
        String query = "SELECT * FROM " + tbl_categories + " ORDER BY " + key_id;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst())
        {
            do
            {
                Category category =new Category();
                category.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                category.setName(cursor.getString(cursor.getColumnIndex(key_name)));
                category.setImage(cursor.getString(cursor.getColumnIndex(key_image)));
                category.setCount(cursor.getString(cursor.getColumnIndex(key_count)));
                cats.add(category);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return cats;
    }
    /**
     * The int id is placed straight into the SQL text. A sub_id with no rows gives an empty list.
     */
    public ArrayList<Content> getContentsBySubId(int id)
    {
        ArrayList<Content> contents=new ArrayList<>();
        String query = "SELECT * FROM " + tbl_contents + " WHERE " + key_sub_id + "=" + id + " ORDER BY " + key_id;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst())

        {
            do
            {
                Content content =new Content();
                content.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                content.setSub_id(cursor.getInt(cursor.getColumnIndex(key_sub_id)));
                content.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                content.setContent(cursor.getString(cursor.getColumnIndex(key_content)));
                content.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));
                content.setImage(cursor.getString(cursor.getColumnIndex(key_image)));
                // One extra query runs per row, so a category with 20 contents costs 21 queries.
                content.setCat_image(getCatImage(content.getSub_id()));
                contents.add(content);
            } while(cursor.moveToNext());
        }
        cursor.close();
        return contents;
    }
    /**
     * The two branches differ only in the OFFSET clause, and OFFSET 0 would give the same rows.
     * For example, limit 10 with offset 20 returns the 21st to 30th favorites in id order.
     */
    public ArrayList<Content> getFavorites(int limit,int offset)
    {
        ArrayList<Content> favoritesListt =new ArrayList<>();
        String selectQuery;
        if (offset==0)
        {
            selectQuery = "SELECT * FROM " + tbl_contents + " WHERE " + key_favorite + " = 1 " + " ORDER BY " + key_id + " LIMIT " + limit;
        }
        else
        {
            selectQuery = "SELECT * FROM " + tbl_contents + " WHERE " + key_favorite + " = 1" + " ORDER BY " + key_id + " LIMIT " + limit + " OFFSET " + offset;
        }
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst())
        {
            do {
                Content content =new Content();
                content.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                content.setSub_id(cursor.getInt(cursor.getColumnIndex(key_sub_id)));
                content.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                content.setContent(cursor.getString(cursor.getColumnIndex(key_content)));
                content.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));
                content.setImage(cursor.getString(cursor.getColumnIndex(key_image)));
                content.setCat_image(getCatImage(content.getSub_id()));
                favoritesListt.add(content);
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        return favoritesListt;
    }
    /**
     * Only the favorite column of the row with a matching id is written; other fields of content
     * are ignored. Exceptions are printed and swallowed, so the caller gets no sign of failure.
     */
    public void updateContent(Content content)
    {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(key_favorite, content.getFavorite());
            database.update(tbl_contents, contentValues, key_id + " = " + content.getId(), null);
        }catch (Exception ex)
    {
        ex.printStackTrace();
    }
    }
    public ArrayList<Content> getRelatedContents(int id,int sub_id)
    {
        ArrayList<Content> contents=new ArrayList<>();
        // Returns at most five contents from the same sub_id in random order, so repeated calls
        // can give different rows.
        String query = "SELECT * FROM " + tbl_contents + " WHERE " + key_sub_id + "=" + sub_id + " ORDER BY " + "Random()" + " LIMIT 5";
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst())
        {
            do
            {
                Content content =new Content();
                content.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                content.setSub_id(cursor.getInt(cursor.getColumnIndex(key_sub_id)));
                content.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                content.setContent(cursor.getString(cursor.getColumnIndex(key_content)));
                content.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));
                content.setImage(cursor.getString(cursor.getColumnIndex(key_image)));
                content.setCat_image(getCatImage(content.getSub_id()));
                contents.add(content);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return contents;
    }
    /**
     * The pattern is bound to both placeholders, so title and content are matched the same way.
     * SQLite LIKE ignores case for ASCII letters, so "cake" matches "Cheesecake". A % or _ inside
     * word acts as a wildcard.
     */
    public ArrayList<Content> searchRequest(String word,int limit,int offset)
    {
        ArrayList<Content> resultSearch=new ArrayList<>();
        String selectQuery;
        if (offset==0)
        {
            selectQuery = "SELECT * FROM " + tbl_contents + " WHERE (" + key_title + " like ?" + " OR " + key_content + " like ?)" + " ORDER BY " + key_id + " LIMIT " + limit;
        } else {
            selectQuery = "SELECT * FROM " + tbl_contents + " WHERE (" + key_title + " like ?" + " OR " + key_content + " like ?)" + " ORDER BY " + key_id + " LIMIT " + limit + " OFFSET " + offset;

        }

        String pattern = "%" + word + "%";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{pattern, pattern});
        cursor.moveToFirst();
        if (cursor.moveToFirst()){
            do {
                Content content =new Content();
                content.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                content.setSub_id(cursor.getInt(cursor.getColumnIndex(key_sub_id)));
                content.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                content.setContent(cursor.getString(cursor.getColumnIndex(key_content)));
                content.setImage(cursor.getString(cursor.getColumnIndex(key_image)));
                content.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));
                content.setCat_image(getCatImage(content.getSub_id()));
                resultSearch.add(content);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return resultSearch;
    }

    /**
     * Looks up the category whose id equals the given value, which callers pass as the content's
     * sub_id. Returns null when no such category exists.
     */
    private String getCatImage(int catId)
    {
        Cursor cursor = database.rawQuery("SELECT " + key_image + " FROM " + tbl_categories + " WHERE " + key_id + " = " + catId, null);
        String image = null;
        if (cursor.moveToFirst())
        {
            image = cursor.getString(cursor.getColumnIndex(key_image));
        }
        cursor.close();
        return image;
    }
}
