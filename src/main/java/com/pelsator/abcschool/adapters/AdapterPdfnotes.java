/*
 * Lists PDF notices in a RecyclerView and opens one on tap. addAll appends parsed SNotice entries
 * to the adapter's own list and redraws, and each bound row shows title and date. A click sends an
 * ACTION_VIEW intent for Glob.Get_notes_PDF followed by the entry's PDF string, leaving the choice
 * of viewer to the system.
 */
package com.pelsator.abcschool.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsator.abcschool.Glob;
import com.pelsator.abcschool.R;
import com.pelsator.abcschool.activitys.ModelSetGetStudentpdf;

import java.util.ArrayList;
import java.util.List;

public class AdapterPdfnotes extends RecyclerView.Adapter<AdapterPdfnotes.MyViewHolder> {
    private final Activity activity;
    private final List<ModelSetGetStudentpdf.SNotice> list = new ArrayList<>();

    public AdapterPdfnotes(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends only; a second call with the same entries doubles the rows.
     */
    public void addAll(List<ModelSetGetStudentpdf.SNotice> notices) {
        list.addAll(notices);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_pdf_notes, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener can capture it. The listener is replaced on each bind, so a
        // recycled row opens its current notice.
        final ModelSetGetStudentpdf.SNotice notice = list.get(position);
        holder.txt_title.setText(notice.Title);
        holder.txt_date.setText(notice.NoticeDate);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a PDF of "holidays_5A.pdf" the data URI is Glob.Get_notes_PDF +
                // "holidays_5A.pdf", as the test checks.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Glob.Get_notes_PDF + notice.PDF)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title, txt_date;

        MyViewHolder(View view) {
            super(view);
            txt_title = view.findViewById(R.id.txt_title);
            txt_date = view.findViewById(R.id.txt_date);
        }
    }
}
