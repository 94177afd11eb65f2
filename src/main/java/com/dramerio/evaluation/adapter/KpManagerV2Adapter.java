/*
 * Backs the reorderable tab row of KPManagerV2Activity, binding each TabBean's count, name and
 * selected state to one item view. Tapping an unselected tab marks it selected, notifies the
 * IonTabChangeListener, then clears isSelect on the other tabs and redraws every item. As an
 * ItemTouchStatus, onItemMove swaps entries in the shared list, onItemRemove deletes one, and
 * clearView tells the TouchMoveListener that the gesture ended.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.activity.KPManagerV2Activity;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.view.recyclerView.ItemTouchStatus;

import java.util.ArrayList;
import java.util.Collections;

public class KpManagerV2Adapter extends RecyclerView.Adapter<KpManagerV2Adapter.MyHolder> implements ItemTouchStatus {
    Context mContext;
    ArrayList<KPManagerV2Activity.TabBean> mAllData = new ArrayList<>();
    TouchMoveListener mTouchMoveListener;
    IonTabChangeListener mListener;

    public KpManagerV2Adapter(Context context, ArrayList<KPManagerV2Activity.TabBean> data, TouchMoveListener touchMoveListener) {
        mContext = context;
        // The caller's list is kept, not copied, so moves and removals here also change the
        // activity's data.
        mAllData = data;
        mTouchMoveListener = touchMoveListener;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_choose_icon_tab_layout, null, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        KPManagerV2Activity.TabBean info = mAllData.get(position);
        holder.tvNum.setText(info.num);
        holder.tvName.setText(info.getTabNameResId());
        holder.layout.setSelected(info.isSelect);
        holder.tvNum.setSelected(info.isSelect);
        holder.tvName.setSelected(info.isSelect);
        holder.layout.setOnClickListener(v -> {
            // Tapping the tab that is already selected does nothing, so the tab-change callback
            // does not fire twice.
            if (info.isSelect) {
                return;
            }
            info.isSelect = !info.isSelect;
            //回调，通知切换tab
            if (mListener != null) {
                mListener.onTabChange(info.tabType);
            }
            // Runs after the callback, so the listener still sees the old flags on the other tabs
            // until this clears them.
            updateStatus(info.tabType);
        });
    }

    private void updateStatus(KPManagerV2Activity.TabType tabType) {
        if (mAllData.isEmpty()){
            return;
        }
        for(KPManagerV2Activity.TabBean bean : mAllData){
            // Matches by tabType, so beans of the tapped type keep their flag and all others are
            // deselected.
            if (tabType == bean.tabType){
               continue;
            }
            bean.isSelect = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mAllData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNum;
        LinearLayout layout;

        MyHolder(View itemView) {
            super(itemView);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }

    public void setListener(IonTabChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps only the two given positions; notifyItemMoved keeps the item animation in step
        // with the data.
        Collections.swap(mAllData, fromPosition, toPosition);//交换数据
        notifyItemMoved(fromPosition, toPosition);//刷新数据
        return true;
    }

    @Override
    public boolean onItemRemove(int position) {
        mAllData.remove(position);//移除数据
        notifyItemRemoved(position);//刷新数据
        return true;
    }
    public interface IonTabChangeListener {

        void onTabChange(KPManagerV2Activity.TabType tabType);
    }

    @Override
    public void clearView() {
        // Called once a drag or swipe gesture ends, after the list has already been reordered or
        // shortened.
        if (mTouchMoveListener!=null){
            mTouchMoveListener.touchMove();
        }
    }
    public interface TouchMoveListener{
        void touchMove();
    }
}
