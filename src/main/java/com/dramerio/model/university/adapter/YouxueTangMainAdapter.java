/*
 * Shows a list of courses as rows: the course image, name, type, teacher, a study-status badge, a
 * new marker, the creation or update time and up to three action buttons. Each button opens a
 * different course screen. The list comes from the caller through updateAdapter. Each getView call
 * reuses a recycled row view when one is passed in and then rebinds every field from the row's
 * data object.
 */
package com.dramerio.model.university.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskAppListEntity;
import com.dramerio.model.university.R;
import com.dramerio.model.university.activity.YouXueTangDaJuanListActivity;
import com.dramerio.model.university.activity.YouXueTangDaTiActivity;
import com.dramerio.model.university.activity.YouXueTangKeChengDetailActivity;
import com.dramerio.model.university.activity.YouXueTangShiJuanDetailActivity;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class YouxueTangMainAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 before the first updateAdapter call.
     */
    private List<SchoolTaskAppListEntity.SchoolTaskAppListDTO> mList = new ArrayList<>();
    private Context mContext;
    private IYouxueTangLookCallback mCallback;

    /**
     * Keeps the caller's list reference rather than a copy, so rows the caller later adds to that
     * list appear at the next notifyDataSetChanged. The list must not be null, because getCount
     * calls size on it.
     */
    public void updateAdapter(List<SchoolTaskAppListEntity.SchoolTaskAppListDTO> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void addYouxueTangLookCallback(IYouxueTangLookCallback callback) {
        this.mCallback = callback;
    }

    public YouxueTangMainAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SchoolTaskAppListEntity.SchoolTaskAppListDTO getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so a row's id changes when rows are inserted or removed
        // ahead of it.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View view;
        // A new view is inflated only when there is nothing to recycle. Its child views are looked
        // up once and cached in the tag, so a recycled view skips the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_youxuetangmain, null);
            holder.img_kechengbg = (ImageView) view.findViewById(R.id.img_kechengbg);
            holder.tv_kechengstate = (TextView) view.findViewById(R.id.tv_kechengstate);
            holder.tv_kechengname = (TextView) view.findViewById(R.id.tv_kechengname);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            holder.tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
            holder.tv_isnew = (TextView) view.findViewById(R.id.tv_isnew);
            holder.tv_quxuexi = (TextView) view.findViewById(R.id.tv_quxuexi);
            holder.tv_qudati = (TextView) view.findViewById(R.id.tv_qudati);
            holder.tv_chakanshijuan = (TextView) view.findViewById(R.id.tv_chakanshijuan);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Each check below sets the view in both branches, because a recycled view still shows
        // whatever the previous row bound to it.
        final SchoolTaskAppListEntity.SchoolTaskAppListDTO data = mList.get(i);
        ImageLoaderUtils.loadImageViewRound(mContext, data.thumb, holder.img_kechengbg, 4, R.drawable.youxuetang_kechengbg, R.drawable.youxuetang_kechengbg);
        holder.tv_kechengname.setText(data.course_name);
        holder.tv_type.setText(data.course_type_name);
        holder.tv_teacher.setText(data.teacher);

        // A study_status of "1" shows the zt2 text on the learnstate background, and "3" shows the
        // zt4 text on the learnstateing background. Any other value, null included, hides the
        // badge.
        if ("1".equals(data.study_status)) {
            holder.tv_kechengstate.setText(R.string.comm_select_single_youxuetang_zt2);
            holder.tv_kechengstate.setBackgroundResource(R.drawable.shape_learnstate_bg);
            holder.tv_kechengstate.setVisibility(View.VISIBLE);

        } else if ("3".equals(data.study_status)) {
            holder.tv_kechengstate.setText(R.string.comm_select_single_youxuetang_zt4);
            holder.tv_kechengstate.setBackgroundResource(R.drawable.shape_learnstateing_bg);
            holder.tv_kechengstate.setVisibility(View.VISIBLE);
        } else {
            holder.tv_kechengstate.setVisibility(View.GONE);
        }

        //是否新课程 1是
        if ("1".equals(data.course_is_new)) {
            holder.tv_isnew.setVisibility(View.VISIBLE);
        } else {
            holder.tv_isnew.setVisibility(View.GONE);
        }
        //更新时间
        if (data.created_at.equals(data.updated_at)) {
            holder.tv_time.setText(mContext.getString(R.string.youxuetang_string_6, data.created_at));
        } else {
            holder.tv_time.setText(mContext.getString(R.string.youxuetang_string_7, data.updated_at));
        }

        if ("1".equals(data.is_paper)) {   //是否有试卷 1:有试卷
            holder.tv_qudati.setVisibility(View.VISIBLE);
        } else {
            holder.tv_qudati.setVisibility(View.GONE);
        }

        // The view-paper button is shown only when answer_status is exactly "2".
        if ("2".equals(data.answer_status)) {
            holder.tv_chakanshijuan.setVisibility(View.VISIBLE);
        } else {
            holder.tv_chakanshijuan.setVisibility(View.GONE);
        }

        //去学习
        holder.tv_quxuexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouXueTangKeChengDetailActivity.openActivity(mContext, data.id, data.course_id);
            }
        });

        holder.tv_qudati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouXueTangDaTiActivity.openActivity(mContext, data.course_id);
            }
        });

        holder.tv_chakanshijuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty paper_list, like one with two or more papers, falls through to
                // the answer list opened by the row id.
                if (data.paper_list != null && data.paper_list.size() == 1) {//只有一份试卷时直接打开详情
                    YouXueTangShiJuanDetailActivity.openActivity(mContext, data.paper_list.get(0).id);
                } else {
                    YouXueTangDaJuanListActivity.openActivity(mContext, data.id);
                }
            }
        });
        return view;
    }

    /**
     * The fragment that hosts the list implements this and registers itself through
     * addYouxueTangLookCallback.
     */
    public interface IYouxueTangLookCallback {
        void itemClick(int position, SchoolTaskAppListEntity.SchoolTaskAppListDTO itemEntity);
    }

    /**
     * Holds the child views of one inflated row. It is stored as that view's tag and read back
     * when the view is recycled.
     */
    private class ViewHolder {
        public ImageView img_kechengbg;
        public TextView tv_kechengstate;
        public TextView tv_kechengname;
        public TextView tv_time;
        public TextView tv_type;
        public TextView tv_teacher;
        public TextView tv_isnew;
        public TextView tv_quxuexi;
        public TextView tv_qudati;
        public TextView tv_chakanshijuan;
    }
}
