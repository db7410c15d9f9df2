/*
 * Shows text notices in a RecyclerView. The caller hands parsed SNotice entries to addAll, which
 * appends them to the adapter's own list and redraws. Each bound row copies title, date and
 * description into three TextViews that are looked up once per row view. The list is only ever
 * appended to, so rows keep arrival order.
 */
package com.pelsator.abcschool.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsator.abcschool.R;
import com.pelsator.abcschool.activitys.ModelDesNotesGetSet;

import java.util.ArrayList;
import java.util.List;

public class AdapterDesNotes extends RecyclerView.Adapter<AdapterDesNotes.MyViewHolder> {
    private final Activity activity;
    private final List<ModelDesNotesGetSet.SNotice> list = new ArrayList<>();

    public AdapterDesNotes(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends without clearing, so passing the same notices twice shows each twice; an empty list
     * only triggers a redraw.
     */
    public void addAll(List<ModelDesNotesGetSet.SNotice> notices) {
        list.addAll(notices);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_des_notes, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelDesNotesGetSet.SNotice notice = list.get(position);
        holder.txt_title.setText(notice.Title);
        holder.txt_date.setText(notice.NoticeDate);
        holder.txt_des.setText(notice.Description);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title, txt_date, txt_des;

        MyViewHolder(View view) {
            super(view);
            txt_title = view.findViewById(R.id.txt_title);
            txt_date = view.findViewById(R.id.txt_date);
            txt_des = view.findViewById(R.id.txt_des);
        }
    }
}
