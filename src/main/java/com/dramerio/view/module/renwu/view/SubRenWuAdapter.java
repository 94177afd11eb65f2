/*
 * Shows sub-task rows in a list view, with each row's layout chosen by the owning fragment's task
 * type (store or people) and by its daichuliOrYiwancheng flag. getView reuses rows through a
 * ViewHolder stored as the view tag and fills the holder's views from the item at that position.
 * For store rows where the flag is not 2, getStoreZxr looks up executor names in the fragment's
 * activity task detail. Row clicks reach the ILookCallback only when the flag is 2. updateAdapter
 * and remove both refresh the view with notifyDataSetChanged.
 */
package com.dramerio.view.module.renwu.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskDetailEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskPageEntity;
import com.dramerio.view.module.renwu.RenWuDetailFragment1ChildFragment;
import com.dramerio.view.module.renwu.RenWuStoreAndPeopleFragment;

import java.util.ArrayList;
import java.util.List;

public class SubRenWuAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 before updateAdapter is called. updateAdapter stores the
     * caller's list reference, so remove() also changes that list, and a null argument would make
     * getCount fail on size().
     */
    private List<TaskPageEntity.ItemsDTO> mList = new ArrayList<>();
    /**
     * Provides the activity used for inflation, the string resources, the task type, the
     * daichuliOrYiwancheng flag and the task detail data that getStoreZxr reads.
     */
    private RenWuDetailFragment1ChildFragment renWuDetailFragment1ChildFragment;
    private ILookCallback mCallback;

    public SubRenWuAdapter(RenWuDetailFragment1ChildFragment renWuDetailFragment1ChildFragment) {
        this.renWuDetailFragment1ChildFragment = renWuDetailFragment1ChildFragment;
    }

    public void updateAdapter(List<TaskPageEntity.ItemsDTO> tList) {
        this.mList = tList;
        notifyDataSetChanged();
    }

    /**
     * Only one callback is kept, so a later call replaces the earlier one. It may stay null, and
     * the click handler checks for that.
     */
    public void addLookCallback(ILookCallback l) {
        this.mCallback = l;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public TaskPageEntity.ItemsDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so after remove() every later item gets a new id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated only when there is no recycled view. Its child views are looked
        // up once and cached in the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(renWuDetailFragment1ChildFragment.getActivity(), R.layout.item_subrenwu, null);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_zxr = (TextView) convertView.findViewById(R.id.tv_zxr);
            holder.tv_finishtime = (TextView) convertView.findViewById(R.id.tv_finishtime);
            holder.img_arrow = (ImageView) convertView.findViewById(R.id.img_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TaskPageEntity.ItemsDTO itemsDTO = mList.get(position);

        // If tastType matches neither STORE nor POEPLE, no text or visibility is set, and a
        // recycled row keeps what it showed before.
        if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE.getValue() == renWuDetailFragment1ChildFragment.activity.tastType) {
            holder.tv_title.setText(itemsDTO.group_name);
            // Finish time is set in both flag states even though it is hidden when the flag is not
            // 2.
            holder.tv_finishtime.setText(renWuDetailFragment1ChildFragment.getString(R.string.view_renwu50, itemsDTO.handle_time));
            //已完成
            if (2 == renWuDetailFragment1ChildFragment.daichuliOrYiwancheng) {
                // With flag 2, store rows show the arrow, the finish time and the executor taken
                // from the item's real_name.
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.img_arrow.setVisibility(View.VISIBLE);
                holder.tv_finishtime.setVisibility(View.VISIBLE);
                holder.tv_zxr.setVisibility(View.VISIBLE);
                holder.tv_zxr.setText(renWuDetailFragment1ChildFragment.getString(R.string.view_renwu49, itemsDTO.real_name));
            } else {
                // Otherwise the arrow and finish time are hidden, and the executor text comes from
                // the task detail's stores matched on store_id.
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.img_arrow.setVisibility(View.GONE);
                holder.tv_finishtime.setVisibility(View.GONE);
                holder.tv_zxr.setVisibility(View.VISIBLE);
                holder.tv_zxr.setText(renWuDetailFragment1ChildFragment.getString(R.string.view_renwu49, getStoreZxr(itemsDTO.store_id)));
            }
        } else if (RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE.getValue() == renWuDetailFragment1ChildFragment.activity.tastType) {
            // For example, real_name "A" and role_name "B" give the title "A[B]".
            holder.tv_title.setText(itemsDTO.real_name + "[" + itemsDTO.role_name + "]");
            holder.tv_finishtime.setText(renWuDetailFragment1ChildFragment.getString(R.string.view_renwu50, itemsDTO.handle_time));
            // People rows hide tv_zxr in both flag states. Only the arrow and finish time depend
            // on the flag.
            if (2 == renWuDetailFragment1ChildFragment.daichuliOrYiwancheng) {
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.img_arrow.setVisibility(View.VISIBLE);
                holder.tv_finishtime.setVisibility(View.VISIBLE);
                holder.tv_zxr.setVisibility(View.GONE);
            } else {
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.img_arrow.setVisibility(View.GONE);
                holder.tv_finishtime.setVisibility(View.GONE);
                holder.tv_zxr.setVisibility(View.GONE);
            }
        }

        // A new listener is set on every bind, capturing this position and item, so a recycled row
        // never keeps a previous item's listener.
        holder.layout.setOnClickListener(v -> {
            if (mCallback != null && 2 == renWuDetailFragment1ChildFragment.daichuliOrYiwancheng) {
                mCallback.itemClick(position, itemsDTO);
            }
        });
        return convertView;
    }

    /**
     * Collects the name of every stores entry whose store_id equals sid and whose uid is neither
     * empty nor "0". One match is returned as is. Names A and B give "A、B、等2人". With no match the
     * builder stays empty and "暂未设置" is returned.
     */
    private String getStoreZxr(String sid) {
        StringBuilder builder = new StringBuilder();
        try {
            List<TaskDetailEntity.StoresDTO> list = renWuDetailFragment1ChildFragment.activity.taskDetailBean.stores;
            List<String> tempList = new ArrayList<>();
            for (TaskDetailEntity.StoresDTO storesDTO : list) {
                //如果是同一个门店，且UID不为空则加入
                if (sid.equals(storesDTO.store_id)) {
                    if (!TextUtils.isEmpty(storesDTO.uid) && !"0".equals(storesDTO.uid)) {
                        tempList.add(storesDTO.name);
                    }
                }
            }
            //如果没有则返回暂未设置
            if (tempList.size() > 0) {
                //只有一个则返回人员名称
                if (tempList.size() == 1) {
                    return tempList.get(0);
                } else {
                    //多个名字用、相连
                    for (String s : tempList) {
                        builder.append(s);
                        builder.append("、");
                    }
                    builder.append("等" + tempList.size() + "人");
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null stores list or a null sid, makes the executor text
            // empty.
            return "";
        }
        return TextUtils.isEmpty(builder.toString()) ? "暂未设置" : builder.toString();
    }

    /**
     * Caches the row's child views so getView can reuse them without looking them up again.
     */
    private class ViewHolder {
        RelativeLayout layout;
        public TextView tv_title;
        public TextView tv_zxr;
        public TextView tv_finishtime;
        public ImageView img_arrow;
    }

    public void remove(int position) {
        // Only positions below the current size are removed. Larger positions are ignored and no
        // refresh happens.
        if (mList != null && mList.size() > position) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the clicked position and its item. It is called only for rows whose fragment flag
     * equals 2.
     */
    public interface ILookCallback {
        void itemClick(int pos, TaskPageEntity.ItemsDTO itemsDTO);
    }
}
