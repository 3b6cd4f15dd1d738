/*
 * Lists related Content items as rows, each with an image from the app's assets and a title. The
 * tapped item is reported through the adapter's own onClickRowRelatedContents interface. The
 * constructor reads one margin dimension, and onBindViewHolder applies it only to the first row
 * before filling the title and image. Taps on the row, its image or its title all pass the item at
 * the holder's position to the listener.
 */
package com.syroren.shirinivacake.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Entities.Content;
import com.syroren.shirinivacake.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RelatedContentAdapter extends RecyclerView.Adapter<RelatedContentAdapter.ItemRow> {

    private static String TAG = RelatedContentAdapter.class.getSimpleName();

    /**
     * Margin in pixels. getDimension returns a float in pixels and the cast drops the fraction, so
     * 12.75 becomes 12.
     */
    private int margin = 0;

    /**
     * Public and kept by reference, so outside code can change the items; the rows only match once
     * they are bound again.
     */
    public ArrayList<Content> mContents;

    private Context mContext;

    private onClickRowRelatedContents mListener;


    public RelatedContentAdapter(ArrayList<Content> mContents, Context mContext, onClickRowRelatedContents mListener) {
        this.mContents = mContents;
        this.mContext = mContext;
        this.mListener = mListener;
        margin = (int) mContext.getResources().getDimension(R.dimen.margin_views_details_content);
    }

    @Override
    public RelatedContentAdapter.ItemRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelatedContentAdapter.ItemRow(LayoutInflater.from(mContext).inflate(R.layout.related_content_row, null, false));
    }

    @Override
    public void onBindViewHolder(RelatedContentAdapter.ItemRow holder, int position) {

        // Fresh params on every bind give the row container wrapped width and height, replacing
        // what its XML set.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Only position 0 gets a right margin of margin pixels. The else branch sets zero margins
        // so that a holder recycled from position 0 does not carry that gap to another row.
        if (position == 0) {
            params.setMargins(0, 0, margin, 0);
            holder.lRelated_contents_row.setLayoutParams(params);
        } else {
            params.setMargins(0, 0, 0, 0);
            holder.lRelated_contents_row.setLayoutParams(params);
        }
        holder.txtTitle.setText(mContents.get(position).getTitle());
        try{
            // Loads the item's image file from the images folder of the app's assets, showing
            // place_holder2 until it arrives. If building the request throws, the exception is
            // dropped and the row keeps the title already set.
            Picasso.with(mContext).load("file:///android_asset/images/" + mContents.get(position).getImage()).
                    placeholder(R.drawable.place_holder2).
                    into(holder.imgRelatedContents);
        }catch (Exception ignored){}

    }


    @Override
    public int getItemCount() {
        return mContents.size();
    }


    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener{

        private LinearLayout lRelated_contents_row;
        private ImageView imgRelatedContents;
        private TextView txtTitle;


        public ItemRow(View itemView) {
            super(itemView);
            lRelated_contents_row = itemView.findViewById(R.id.lRelated_contents_row);
            imgRelatedContents = itemView.findViewById(R.id.imgRelatedContentsRow);
            txtTitle = itemView.findViewById(R.id.txtTitleRelatedContentsRow);
            // All three views share one listener, so any part of the row opens the same item.
            lRelated_contents_row.setOnClickListener(this);
            imgRelatedContents.setOnClickListener(this);
            txtTitle.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.imgRelatedContentsRow :
                case R.id.lRelated_contents_row :
                case R.id.txtTitleRelatedContentsRow :
                    // With no listener given, taps are ignored.
                    if (mListener != null) {
                        mListener.onClickRow(mContents.get(getAdapterPosition()));
                    }
                    break;
            }

        }
    }

    /**
     * Callback the host implements to receive the Content of a tapped row.
     */
    public interface onClickRowRelatedContents{
        void onClickRow(Content mContent);
    }

}
