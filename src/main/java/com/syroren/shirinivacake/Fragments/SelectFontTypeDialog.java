/*
 * Shows a dialog with no title that lists fonts read from the FontsName.json asset in a vertical
 * RecyclerView. The dialog registers itself with FontsAdapter as the click listener, so item
 * clicks come back through its own onClickFontType. That method closes the dialog and then
 * forwards the Font to the listener given at construction.
 */
package com.syroren.shirinivacake.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroren.shirinivacake.Adapters.FontsAdapter;
import com.syroren.shirinivacake.Entities.Font;
import com.syroren.shirinivacake.Others.Utils;
import com.syroren.shirinivacake.R;
import com.syroren.shirinivacake.interfaces.OnClickFontSettings;

import java.util.ArrayList;

public class SelectFontTypeDialog extends Dialog implements OnClickFontSettings {


    @BindView(R.id.fontTypeRecycler)
    RecyclerView mFontTypeRecycler;

    private FontsAdapter fontsAdapter;
    private ArrayList<Font> fonts;
    /**
     * May be null, and then a click only closes the dialog.
     */
    private OnClickFontSettings mListener;

    public SelectFontTypeDialog(Context context, OnClickFontSettings listener) {
        super(context);
        mListener=listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, because Android throws
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_font_type_layout);

        // Binding must follow setContentView so that the recycler id exists in the decor view.
        ButterKnife.bind(this);

        String fontsName = Utils.loadJSONFromAsset(getContext(),"FontsName.json");
        fonts=Utils.getFontsList(fontsName);
        fontsAdapter=new FontsAdapter(fonts,getContext(),this);

        // Fixed size lets the RecyclerView skip measuring itself again when the adapter's contents
        // change.
        mFontTypeRecycler.setHasFixedSize(true);
        mFontTypeRecycler.setNestedScrollingEnabled(false);
        mFontTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mFontTypeRecycler.setAdapter(fontsAdapter);

    }

    @Override
    public void onClickFontSize(String fontSize) {

    }

    @Override
    public void onClickFontType(Font font) {
        // The dialog is closed first, so the listener runs with the dialog already gone.
        cancel();
        if (mListener!=null)
            mListener.onClickFontType(font);
    }
}
