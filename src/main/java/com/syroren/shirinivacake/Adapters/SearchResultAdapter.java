/*
 * Shows search results as numbered rows, each with a category image, a title and a favourite icon.
 * Taps on the row, image or title go to the OnClickContentsHome listener as onClickContent. A tap
 * on the favourite area flips the item's flag in memory and redraws just that icon. It then writes
 * the item through DbAdapter and reports it with updateFaveValue. The shown favourite state always
 * comes from the Content objects in mSearchResult, which eventClickFave keeps in step with the
 * database.
 */
package com.syroren.shirinivacake.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Entities.Content;
import com.syroren.shirinivacake.R;
import com.syroren.shirinivacake.interfaces.OnClickContentsHome;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ItemRow> {


    /**
     * The empty list from the initializer is replaced in the constructor by the caller's list,
     * which is kept by reference.
     */
    private ArrayList<Content> mSearchResult = new ArrayList<>();

    private Context mContext;

    /**
     * Database helper created once per adapter; each favourite toggle opens it, writes to it and
     * closes it.
     */
    private DbAdapter db;

    private int margin = 0;

    private OnClickContentsHome mListener;


    public SearchResultAdapter(ArrayList<Content> mSearchResult, Context mContext, OnClickContentsHome mListener) {
        this.mSearchResult = mSearchResult;
        this.mContext = mContext;
        this.mListener = mListener;
        db = new DbAdapter(mContext);
        // Top margin in pixels for the first row; the cast drops any fraction of the dimension.
        margin = (int) mContext.getResources().getDimension(R.dimen.padding_top_bottom_layout_fave_content_row);
    }

    @Override
    public SearchResultAdapter.ItemRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultAdapter.ItemRow(LayoutInflater.from(mContext).inflate(R.layout.favorite_search_row_layout, null, false));
    }

    @Override
    public void onBindViewHolder(SearchResultAdapter.ItemRow holder, int position) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Only position 0 gets a top margin, which spaces the list from its top edge. Zero margins
        // on the other rows undo that gap on holders recycled from position 0.
        if (position == 0) {
            params.setMargins(0, margin, 0, 0);
            holder.rlRow.setLayoutParams(params);
        } else {
            params.setMargins(0, 0, 0, 0);
            holder.rlRow.setLayoutParams(params);
        }
        // Numbering starts at 1, so position 0 shows "1. " before its title.
        holder.txtTitle.setText((position + 1) + ". " + mSearchResult.get(position).getTitle());
        try {
            // Uses the item's cat_image file, not its own image, from the images folder of the
            // assets. An exception while building the request is dropped.
            Picasso.with(mContext)
                    .load("file:///android_asset/images/" + mSearchResult.get(position).getCat_image()).
                    placeholder(R.drawable.place_holder2).into(holder.imgRow);
        } catch (Exception ignored) {
        }
        // Any non-zero favourite value draws the filled icon; only 0 draws the empty one.
        if (mSearchResult.get(position).getFavorite() == 0) {
            holder.imgFave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_fave));
        } else {
            holder.imgFave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_faved));
        }
    }


    @Override
    public int getItemCount() {
        return mSearchResult.size();
    }


    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener{

        private RelativeLayout rlRow;
        private ImageView imgRow;
        private ImageView imgFave;
        private TextView txtTitle;
        private LinearLayout lFave;

        public ItemRow(View itemView) {
            super(itemView);
            rlRow = itemView.findViewById(R.id.rlFavorite_search_row);
            imgRow = itemView.findViewById(R.id.imgFavorite_search_row);
            imgFave = itemView.findViewById(R.id.imgFave_favorite_search_row);
            txtTitle = itemView.findViewById(R.id.txtTitle_favorite_search_row);
            lFave = itemView.findViewById(R.id.lFave_favorite_search_row);
            rlRow.setOnClickListener(this);
            imgRow.setOnClickListener(this);
            txtTitle.setOnClickListener(this);
            lFave.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Row, image and title open the details. Only the favourite area toggles. A row whose
            // data changed and is not laid out again yet has no position, and the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()){
                case R.id.rlFavorite_search_row :
                case R.id.imgFavorite_search_row :
                case R.id.txtTitle_favorite_search_row :
                    startDetailsContent(mSearchResult.get(getAdapterPosition()));
                    break;
                case R.id.lFave_favorite_search_row :
                    eventClickFave(getAdapterPosition(), SearchResultAdapter.ItemRow.this);
                    break;
            }

        }
    }

    /**
     * Toggles the flag of the item at pos: 0 becomes 1, and any other value becomes 0. Example: an
     * item at position 2 with favourite 0 is set to 1, its holder's icon becomes ico_faved, the
     * row is written to the database and the listener is told. The icon is set directly on the
     * given holder, so the row changes without a rebind.
     */
    private void eventClickFave(int pos, ItemRow holder) {
        int fave = mSearchResult.get(pos).getFavorite();
        if (fave == 0) {
            mSearchResult.get(pos).setFavorite(1);
            holder.imgFave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_faved));
        } else {
            mSearchResult.get(pos).setFavorite(0);
            holder.imgFave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_fave));
        }
        // Must follow the setFavorite calls, because updateContent writes the Content as it
        // stands, and it already holds the new flag. The database is opened and closed around this
        // single write.
        db.openDatabase();
        db.updateContent(mSearchResult.get(pos));
        db.closeDatabase();
        // The listener hears of the change only after the database write, and receives the same
        // Content object that was just updated.
        if (mListener != null) {
            mListener.updateFaveValue(mSearchResult.get(pos));
        }
    }

    /**
     * Passes the tapped item on to be opened; does nothing when there is no listener.
     */
    private void startDetailsContent(Content content) {
        if (mListener != null) {
            mListener.onClickContent(content);
        }
    }
}
