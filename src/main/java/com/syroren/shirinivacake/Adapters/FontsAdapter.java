/*
 * Shows a list of fonts in which each row's label is drawn in its own font, loaded from the app's
 * assets. The row whose name matches the font name saved in SharedManager is drawn in reverse
 * colours. onBindViewHolder styles each row from mFonts and that saved name. A tap on a row or its
 * label hands that Font to the OnClickFontSettings listener. The adapter never rebinds rows after
 * a tap, so the highlight only moves when the rows are bound again.
 */
package com.syroren.shirinivacake.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Entities.Font;
import com.syroren.shirinivacake.Others.SharedManager;
import com.syroren.shirinivacake.R;
import com.syroren.shirinivacake.interfaces.OnClickFontSettings;

import java.util.ArrayList;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ItemRow> {


    /**
     * Backing list read by position when binding, counting and handling taps. The caller's list is
     * kept by reference, so the list and the shown rows must change together.
     */
    private ArrayList<Font> mFonts;

    private Context mContext;

    /**
     * Holds the currently chosen font name, which is read again on every bind.
     */
    private SharedManager sharedManager;

    private OnClickFontSettings mListener;


    public FontsAdapter(ArrayList<Font> mFonts, Context mContext, OnClickFontSettings mListener) {
        this.mFonts = mFonts;
        this.mContext = mContext;
        this.mListener = mListener;
        sharedManager = new SharedManager(mContext);
    }


    @Override
    public FontsAdapter.ItemRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontsAdapter.ItemRow(LayoutInflater.from(mContext).inflate(R.layout.font_row_layout, null, false));
    }

    @Override
    public void onBindViewHolder(FontsAdapter.ItemRow holder, int position) {
        // Builds a Typeface from "fonts/" plus the font's regular file name on every bind, so each
        // label previews its own font. createFromAsset throws if that file is absent from the
        // assets.
        holder.txtFontTypeRow.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mFonts.get(position).getRegularName()));
        holder.txtFontTypeRow.setText(mFonts.get(position).getName());
        // The name match ignores case, so a saved name "abc" highlights a font named "ABC". Both
        // branches set all three colours because holders are recycled; without the else branch, a
        // reused highlighted row would keep the theme colours.
        if (sharedManager.getFontName().equalsIgnoreCase(mFonts.get(position).getName())) {
            holder.lFontTypeRow.setBackgroundColor(mContext.getResources().getColor(R.color.medium_theme_color));
            holder.txtFontTypeRow.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.imgDividerFontType.setBackgroundColor(mContext.getResources().getColor(R.color.medium_theme_color));
        } else {
            holder.lFontTypeRow.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.txtFontTypeRow.setTextColor(mContext.getResources().getColor(R.color.medium_theme_color));
            holder.imgDividerFontType.setBackgroundColor(mContext.getResources().getColor(R.color.black_opacity_15));
        }
        // Hides the divider only under the last row. With 5 fonts, position 4 hides it and
        // positions 0 to 3 show it. The VISIBLE branch restores the divider on a holder recycled
        // from the last position.
        if (position == mFonts.size()-1){
            holder.imgDividerFontType.setVisibility(View.GONE);
        }else {
            holder.imgDividerFontType.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return mFonts.size();
    }


    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout lFontTypeRow;
        private TextView txtFontTypeRow;
        private ImageView imgDividerFontType;

        public ItemRow(View itemView) {
            super(itemView);
            lFontTypeRow = itemView.findViewById(R.id.lFontTypeRow);
            txtFontTypeRow = itemView.findViewById(R.id.txtFontTypeRow);
            imgDividerFontType = itemView.findViewById(R.id.imgDividerFontType);
            // Both the container and the label get the listener, so a tap is handled whichever of
            // the two views receives it.
            lFontTypeRow.setOnClickListener(this);
            txtFontTypeRow.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Only the two registered ids pass the Font at the holder's current adapter position
            // to the listener. When no listener was given, taps do nothing.
            switch (view.getId()) {
                case R.id.lFontTypeRow:
                case R.id.txtFontTypeRow:
                    if (mListener != null) {
                        mListener.onClickFontType(mFonts.get(getAdapterPosition()));
                    }
                    break;
            }
        }

    }
}
