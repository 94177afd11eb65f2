/*
 * Lists priority levels with a check box each and checks the one whose priority string equals
 * mCurrentPriority. The callback is taken from the context only when that context implements
 * CallBack; otherwise clicks just move the check. One updateAdapter overload replaces the levels
 * and the other sets the current one. A click also sets the current level and then reports that
 * level to the callback with isCheck true.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dramerio.model.event.databinding.PriorityItemBinding;
import com.dramerio.model.thridpart.http.entity.PriorityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The priority levels to choose from, the current one checked. A tap reports the level to the
 * hosting screen, which must implement CallBack.
 */
public class PriorityAdapter extends BaseAdapter {

    public interface CallBack {
        void currentCheckStore(PriorityEntity.PriorityBean priorityBean, boolean isCheck);
    }

    private final Context mContext;
    private final List<PriorityEntity.PriorityBean> mList = new ArrayList<>();
    /**
     * Null when the context does not implement CallBack; clicks then report nothing.
     */
    private CallBack mCallBack;
    /**
     * Only the priority string is kept, so a level is matched by value, not by bean identity, and
     * still matches after the list is reloaded.
     */
    private String mCurrentPriority;

    public PriorityAdapter(Context context) {
        this.mContext = context;
        if (context instanceof CallBack) {
            mCallBack = (CallBack) context;
        }
    }

    public void updateAdapter(List<PriorityEntity.PriorityBean> list) {
        // The list is copied, so later changes to the caller's list do not show until the next
        // call.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks the level the screen was opened with; null marks none.
     */
    public void updateAdapter(PriorityEntity.PriorityBean current) {
        mCurrentPriority = current == null ? null : current.priority;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PriorityEntity.PriorityBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriorityItemBinding binding;
        if (convertView == null) {
            binding = PriorityItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PriorityItemBinding) convertView.getTag();
        }
        final PriorityEntity.PriorityBean bean = mList.get(position);
        binding.tvPriorityName.setText(bean.title);
        // TextUtils.equals accepts null on either side; with no current level, only a bean whose
        // priority is also null would be checked.
        binding.createCheck.setChecked(TextUtils.equals(mCurrentPriority, bean.priority));
        binding.rlClick.setOnClickListener(v -> {
            // Only one level is current at a time: replacing the string unchecks the previous
            // level on the redraw.
            mCurrentPriority = bean.priority;
            notifyDataSetChanged();
            if (mCallBack != null) {
                // This is the only call in the adapter, so isCheck always arrives as true.
                mCallBack.currentCheckStore(bean, true);
            }
        });
        return convertView;
    }
}
