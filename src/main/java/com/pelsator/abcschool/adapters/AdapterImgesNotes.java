/*
 * Shows image notices in a RecyclerView. addAll appends parsed SNotice entries to the adapter's
 * own list and redraws. Each bound row sets the title and has Picasso fetch the image whose URL is
 * Glob.ImageNotice followed by the entry's Image string.
 */
package com.pelsator.abcschool.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsator.abcschool.Glob;
import com.pelsator.abcschool.R;
import com.pelsator.abcschool.activitys.ModelImgesNotesGetSet;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdapterImgesNotes extends RecyclerView.Adapter<AdapterImgesNotes.MyViewHolder> {
    private final Activity activity;
    private final List<ModelImgesNotesGetSet.SNotice> list = new ArrayList<>();

    public AdapterImgesNotes(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends without clearing; duplicates in the input appear as duplicate rows.
     */
    public void addAll(List<ModelImgesNotesGetSet.SNotice> notices) {
        list.addAll(notices);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_img_notes, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelImgesNotesGetSet.SNotice notice = list.get(position);
        holder.txt_title.setText(notice.Title);
        // Loading runs in the background, and Picasso's into cancels any earlier request for the
        // same recycled ImageView. This keeps a reused row from ending up with the previous
        // notice's picture. For example, an Image of "annual.png" loads from Glob.ImageNotice +
        // "annual.png".
        Picasso.with(activity).load(Glob.ImageNotice + notice.Image).into(holder.img_notice);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;
        ImageView img_notice;

        MyViewHolder(View view) {
            super(view);
            txt_title = view.findViewById(R.id.txt_title);
            img_notice = view.findViewById(R.id.img_notice);
        }
    }
}
