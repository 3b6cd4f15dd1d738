/*
 * Shows a list of categories as rows with a name, a count and an image, and reports taps back
 * through ClickRowCats. onBindViewHolder gives one row a highlighted style, chosen from the static
 * HomeActivity.subId_selection, and gives every other row a dimmed style. Images load from the
 * app's assets through Picasso. Each tap passes the row's index to the listener, which decides
 * what to do with it.
 */
package com.syroren.shirinivacake.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Activities.HomeActivity;
import com.syroren.shirinivacake.Entities.Category;
import com.syroren.shirinivacake.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The list is held by reference, so changes made to it elsewhere show only after the adapter is
 * notified.
 */
public class CategoriesAdapter  extends RecyclerView.Adapter<CategoriesAdapter.ItemRow>{
    private ArrayList<Category> mCategories;
    private Context mContext;
    private ClickRowCats mListener;
    public CategoriesAdapter(ArrayList<Category> Cats,Context context,
                             ClickRowCats _listener)
    {
        this.mCategories = Cats;
        this.mContext = context;
        this.mListener = _listener;
    }
    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new ItemRow(LayoutInflater.from(mContext).inflate(R.layout.categories_row_layout,
                null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow holder, final int position) {
        // The selection value is offset by one from the position. For example, a subId_selection
        // of 3 highlights position 2, the third row. Both branches set all four properties, so a
        // recycled row never keeps the other style.
        if (position == HomeActivity.subId_selection-1) {
            holder.rlCats_row.setBackgroundColor(mContext.getResources().getColor(R.color.black_opacity_10));
            holder.imgCatRow.setAlpha(1.0f);
            holder.txtTitle.setTextColor(mContext.getResources().getColor(R.color.gray_800));
            holder.txtCount.setTextColor(mContext.getResources().getColor(R.color.gray_800));
        } else {
            holder.rlCats_row.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            holder.imgCatRow.setAlpha(0.6f);
            holder.txtTitle.setTextColor(mContext.getResources().getColor(R.color.gray_900_opacity_217));
            holder.txtCount.setTextColor(mContext.getResources().getColor(R.color.gray_900_opacity_217));
        }
        holder.txtTitle.setText(mCategories.get(position).getName());
        holder.txtCount.setText(mCategories.get(position).getCount());
        try {
            // The image name is resolved under assets/images. The placeholder shows while the
            // image loads. An exception while building the request is swallowed, so the row keeps
            // whatever image the view already had.
            Picasso.with(mContext).load("file:///android_asset/" + "images/" + mCategories.get(position).getImage())
                    .placeholder(R.drawable.place_holder2)
                    .into(holder.imgCatRow);
        } catch (Exception ex) {
        }
        // The lambda captures the position this row was bound at, not the one it holds when
        // tapped. If rows move without a rebind, the listener gets the old index.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickRow(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }
    /**
     * Implemented by the owner of the list to react to a row being chosen. pos is an index into
     * the list given to the constructor.
     */
    public interface ClickRowCats
    {
        void onClickRow(int pos);
    }
    public class ItemRow extends RecyclerView.ViewHolder
    {
        private RelativeLayout rlCats_row;
        private ImageView imgCatRow;
        private TextView txtTitle,txtCount;
        public ItemRow(@NonNull View itemView) {
            super(itemView);
            rlCats_row = itemView.findViewById(R.id.rlCats_row);
            imgCatRow = itemView.findViewById(R.id.imgCatRow);
            txtTitle = itemView.findViewById(R.id.txtTitle_cat_row);
            txtCount = itemView.findViewById(R.id.txtCount_cat_row);
        }
    }
}
