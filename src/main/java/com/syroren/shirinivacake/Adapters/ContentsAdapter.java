package com.syroren.shirinivacake.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Entities.Content;
import com.syroren.shirinivacake.R;
import com.syroren.shirinivacake.interfaces.OnClickContentsHome;

import java.util.ArrayList;

/**
 * Adapter for content titles with a favorite toggle. A toggle is written to the database, then the
 * listener is told, so other lists showing the same content follow.
 */
public class ContentsAdapter extends RecyclerView.Adapter<ContentsAdapter.ItemRow> {

    private ArrayList<Content> mContents;
    private Context mContext;
    private OnClickContentsHome mListener;
    private DbAdapter db;

    public ContentsAdapter(ArrayList<Content> Contents, Context context, OnClickContentsHome _listener) {
        this.mContents = Contents;
        this.mContext = context;
        this.mListener = _listener;
        // Builds its own DbAdapter rather than using the shared instance, so each construction
        // reruns the asset-copy check in the DbAdapter constructor.
        db = new DbAdapter(mContext);
    }

    @NonNull
    @Override
    public ContentsAdapter.ItemRow onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new ContentsAdapter.ItemRow(LayoutInflater.from(mContext).inflate(R.layout.contents_row_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContentsAdapter.ItemRow holder, final int position) {

        // Only position 0 gets the extra top margin. setMargins takes raw pixels, so this is 7 px,
        // not 7 dp. Other positions reset it, as a recycled holder may still carry it.
        if (position == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 7, 0, 0);
            holder.rlContents_row.setLayoutParams(params);
        } else {
            holder.rlContents_row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Numbering is 1-based: position 0 with title "Foo" shows "1. Foo".
        holder.txtTitle.setText((position + 1) + ". " + mContents.get(position).getTitle());
        // 0 means not a favorite. Any other value shows the filled icon.
        if (mContents.get(position).getFavorite() == 0) {
            holder.imgFave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_fave));
        } else {
            holder.imgFave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_faved));
        }
    }

    @Override
    public int getItemCount() {
        return mContents.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rlContents_row;
        private LinearLayout lFave;
        private ImageView imgFave;
        private TextView txtTitle;

        public ItemRow(@NonNull View itemView) {
            super(itemView);
            rlContents_row = itemView.findViewById(R.id.rlContents_row);
            lFave = itemView.findViewById(R.id.lFave_content_row);
            imgFave = itemView.findViewById(R.id.imgFave_content_row);
            txtTitle = itemView.findViewById(R.id.txtTitle_content_row);
            lFave.setOnClickListener(ItemRow.this);
            rlContents_row.setOnClickListener(ItemRow.this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects the row's current place in the
            // adapter rather than the one it was bound at. A row whose data changed and is not laid
            // out again yet has none, and the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.lFave_content_row:
                    eventClickFave(this, getAdapterPosition());
                    break;
                case R.id.rlContents_row:
                    startDetailsContent(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Flips the flag in memory and swaps the icon directly, without notifying the adapter. Then it
     * persists only the favorite column and notifies the listener.
     */
    private void eventClickFave(ItemRow holder, int pos) {
        int fave = mContents.get(pos).getFavorite();
        if (fave == 0) {
            mContents.get(pos).setFavorite(1);
            holder.imgFave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_faved));
        } else {
            mContents.get(pos).setFavorite(0);
            holder.imgFave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_fave));
        }
        // openDatabase returns early if the database is already open. This adapter owns its
        // DbAdapter, so closing afterwards affects no other user.
        db.openDatabase();
        db.updateContent(mContents.get(pos));
        db.closeDatabase();
        if (mListener != null) {
            mListener.updateFaveValue(mContents.get(pos));
        }
    }

    private void startDetailsContent(int pos) {
        if (mListener != null) {
            mListener.onClickContent(mContents.get(pos));
        }
    }

    /**
     * Refills the held list in place, which is also the list passed to the constructor. _Contents
     * must be a different object, because clear() runs before addAll().
     */
    public void updateData(ArrayList<Content> _Contents) {
        mContents.clear();
        mContents.addAll(_Contents);
        notifyDataSetChanged();
    }

}
