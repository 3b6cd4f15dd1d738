/*
 * Lists favorite or search-result contents with their category images. A tap on the row, image or
 * title sends that Content to OnClickFave.onClickRow. A tap on the favorite area first shows a
 * ConfirmDialog. On submit, the dialog calls OnClickSubmit, which flips the flag, saves it through
 * the shared DbAdapter, and tells HomeActivity and the listener. The adapter itself never redraws
 * or removes a row after a toggle; that is left to the listener.
 */
package com.syroren.shirinivacake.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Activities.HomeActivity;
import com.syroren.shirinivacake.Entities.Content;
import com.syroren.shirinivacake.Fragments.ConfirmDialog;
import com.syroren.shirinivacake.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ItemRow> implements ConfirmDialog.onClickConfirm {
    private ArrayList<Content> mContents;
    private Context mContext;
    private OnClickFave mListener;
    private DbAdapter db;
    private int margin=0;
    public FavoritesAdapter(ArrayList<Content> Contents, Context context, OnClickFave _listener)
    {
        this.mContents = Contents;
        this.mContext = context;
        this.mListener = _listener;
        db = DbAdapter.getInstance(context);
        // getDimension returns pixels as a float, and the cast truncates it. For example, 10.5 px
        // becomes 10. Only the first row gets this top margin.
        margin = (int)mContext.getResources().getDimension(R.dimen.padding_top_bottom_layout_fave_content_row);

    }
    /**
     * Called by ConfirmDialog with the position passed when the dialog was opened.
     */
    @Override
    public void OnClickSubmit(int pos) {
        eventClickFave(pos);
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new ItemRow(LayoutInflater.from(mContext).inflate(R.layout.favorite_search_row_layout,
                null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow holder, final int position) {
        // New params are built on every bind, so a recycled holder that was once first does not
        // keep the top margin.
        LinearLayout.LayoutParams mParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        if(position==0)
        {
            mParam.setMargins(0,margin,0,0);
            holder.rlRow.setLayoutParams(mParam);
        }
        else
        {
            mParam.setMargins(0,0,0,0);
            holder.rlRow.setLayoutParams(mParam);
        }
        // The number shown is one-based: position 0 is labeled "1. ".
        holder.txtTitle.setText((position+1)+". "+mContents.get(position).getTitle());
        try {
            // Shows the category's image, which DbAdapter copies onto each Content, rather than
            // the content's own image. Load errors are swallowed, and the row keeps its current
            // image.
            Picasso.with(mContext).load("file:///android_asset/" + "images/" + mContents.get(position).getCat_image())
                    .placeholder(R.drawable.place_holder2)
                    .into(holder.imgRow);
        }catch (Exception ex)
        {

        }
        if (mContents.get(position).getFavorite() == 0)
        {
            holder.imgFave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_fave));
        } else {
            holder.imgFave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_faved));
        }
    }

    @Override
    public int getItemCount() {
        return mContents.size();
    }
    public class ItemRow extends RecyclerView.ViewHolder  implements View.OnClickListener{
        private RelativeLayout rlRow;
        private ImageView imgRow,imgFave;
        private TextView txtTitle;
        private LinearLayout lFave;
        public ItemRow(@NonNull View itemView) {
            super(itemView);
            rlRow=itemView.findViewById(R.id.rlFavorite_search_row);
            imgRow=itemView.findViewById(R.id.imgFavorite_search_row);
            imgFave=itemView.findViewById(R.id.imgFave_favorite_search_row);
            txtTitle=itemView.findViewById(R.id.txtTitle_favorite_search_row);
            lFave=itemView.findViewById(R.id.lFave_favorite_search_row);
            rlRow.setOnClickListener(this);
            imgRow.setOnClickListener(this);
            txtTitle.setOnClickListener(this);
            lFave.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row being removed has no adapter position; its tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId())
            {
                case R.id.rlFavorite_search_row:
                case R.id.imgFavorite_search_row:
                case R.id.txtTitle_favorite_search_row:
                    // The list is read at tap time with the current adapter position, so the
                    // Content matches the row as it stands now.
                    startDetailsContent(mContents.get(getAdapterPosition()));
                    break;
                case R.id.lFave_favorite_search_row:
                    showConfirmDialog(getAdapterPosition());
                    break;
            }
        }
    }
    /**
     * The adapter is passed as the dialog's callback together with the position. The transparent
     * window background leaves only the dialog's own layout visible.
     */
    private void showConfirmDialog(int pos)
    {
        ConfirmDialog confirmDialog=new ConfirmDialog(mContext,this,pos);
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.show();
    }
    /**
     * Steps run in order: flip the flag in memory, then open, update and close the shared
     * connection, then notify HomeActivity, then the listener. The row's icon is not changed here
     * and notifyItemChanged is not called, so any visible update depends on the listener.
     */
    private void eventClickFave(int pos)
    {
        int fave=mContents.get(pos).getFavorite();
        if (fave==0)
        {
            mContents.get(pos).setFavorite(1);
        }
        else
        {
            mContents.get(pos).setFavorite(0);
        }
        db.openDatabase();
        db.updateContent(mContents.get(pos));
        db.closeDatabase();
        // This needs the static HomeActivity.homeActivity to be set, or this line throws
        // NullPointerException. It passes the changed Content so other screens can follow the new
        // flag.
        HomeActivity.homeActivity.onUpdateFaveValue(mContents.get(pos));
        if (mListener!=null)
        {
            mListener.onClickFave(pos);
        }
    }
    private void startDetailsContent(Content content)
    {
        if (mListener!=null)
        {
            mListener.onClickRow(content);
        }
    }
    /**
     * onClickFave receives the index of the toggled item in this adapter's list. onClickRow
     * receives the chosen Content.
     */
    public interface OnClickFave
    {
        void onClickFave(int pos);
        void onClickRow(Content content);
    }
}
