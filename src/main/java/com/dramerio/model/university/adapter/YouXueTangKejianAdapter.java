/*
 * Lists a course's courseware files in a RecyclerView for the hosting detail activity. Each row
 * shows a 1-based index, the file name with a badge when is_new is "1", a label built from
 * filetype, and one of two status strings depending on whether status is "1". Tapping a row hands
 * that item to the activity's getCourseWareSignedUrl. The list is kept by reference, so the caller
 * owns changes to it and must notify the adapter.
 */
package com.dramerio.model.university.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskAppCourseDetailEntity;
import com.dramerio.model.university.R;
import com.dramerio.model.university.activity.YouXueTangKeChengDetailActivity;

import java.util.ArrayList;

public class YouXueTangKejianAdapter extends RecyclerView.Adapter<YouXueTangKejianAdapter.YouXueTangKejianViewHolder>{

    YouXueTangKeChengDetailActivity activity;
    ArrayList<SchoolTaskAppCourseDetailEntity.CoursewareDTO> mList;
    public YouXueTangKejianAdapter( YouXueTangKeChengDetailActivity activity,ArrayList<SchoolTaskAppCourseDetailEntity.CoursewareDTO> list) {
        mList = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public YouXueTangKejianViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout parameters on the item's root in XML are not
        // applied.
        return new YouXueTangKejianViewHolder(View.inflate(parent.getContext(), R.layout.item_kejian,null));
    }

    @Override
    public void onBindViewHolder(@NonNull YouXueTangKejianViewHolder holder, int position) {
        // The shown number comes from the bind position, the data from the adapter position.
        holder.tv_num.setText(String.valueOf(position + 1));
        int adapterPosition = holder.getAdapterPosition();
        SchoolTaskAppCourseDetailEntity.CoursewareDTO coursewareDTO = mList.get(adapterPosition);
        holder.tv_isnew.setVisibility("1".equals(coursewareDTO.is_new) ? View.VISIBLE : View.GONE);
        // The spaced prefix is added exactly when the badge above is made visible.
        holder.tv_filename.setText("1".equals(coursewareDTO.is_new) ? "         " + coursewareDTO.filename : coursewareDTO.filename);
        holder.tv_type.setText(holder.itemView.getContext().getString(R.string.youxuetang_string_62,coursewareDTO.filetype));
        // Passes a string resource id; TextView resolves it to text.
        holder.tv_yidu.setText("1".equals(coursewareDTO.status) ? R.string.youxuetang_string_60 : R.string.youxuetang_string_61);
        // The lambda captures this bind's DTO, so the tap reports the item drawn in the row.
        holder.itemView.setOnClickListener(view -> {
            activity.getCourseWareSignedUrl(coursewareDTO);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class YouXueTangKejianViewHolder extends RecyclerView.ViewHolder {

        TextView tv_num;
        TextView tv_filename;
        TextView tv_type;
        TextView tv_yidu;
        TextView tv_isnew;

        public YouXueTangKejianViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_filename = itemView.findViewById(R.id.tv_filename);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_yidu = itemView.findViewById(R.id.tv_yidu);
            tv_isnew = itemView.findViewById(R.id.tv_isnew);
        }
    }


}
