/*
 * Binds TaskPageEntity.ItemsDTO rows into list row views, choosing which fields are shown from two
 * enum values fixed at construction. currentMainTabType picks the branch in getView, and
 * currentChildTabType picks the sub-branch inside it. updateAdapter swaps in the caller's list and
 * remove deletes from that same list; both then call notifyDataSetChanged so visible rows are
 * bound again. Taps on a row, and releases on its imagemenu icon, go to the one ILookCallback set
 * through addLookCallback together with the row position. With no callback set, both are ignored.
 */
package com.dramerio.view.module.renwu.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskPageEntity;
import com.dramerio.model.util.StringUtils;
import com.dramerio.view.module.renwu.RenWuMainFragment;
import com.dramerio.view.module.renwu.RenWuStoreAndPeopleFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RenWuMainListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts as an empty list so getCount returns 0 before updateAdapter is first called.
     */
    private List<TaskPageEntity.ItemsDTO> mList  = new ArrayList<>();
    private ILookCallback mCallback;
    /**
     * Public and read on every getView call, so changing it changes how rows bound afterwards
     * look; rows already on screen change only after notifyDataSetChanged.
     */
    public RenWuMainFragment.RENWU_TAB_TYPE currentMainTabType;
    public RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE currentChildTabType;
    public RenWuMainListAdapter(Context context, RenWuMainFragment.RENWU_TAB_TYPE currentTabType, RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE currentChildTabType) {
        mContext = context;
        this.currentMainTabType = currentTabType;
        this.currentChildTabType = currentChildTabType;
    }
    public void updateAdapter(List<TaskPageEntity.ItemsDTO> list) {
        // Keeps the reference rather than a copy, so later remove() calls also shrink the caller's
        // list.
        this.mList = list;
        notifyDataSetChanged();
    }
    public void addLookCallback(ILookCallback callback) {
        this.mCallback = callback;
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
        // The position doubles as the id, so ids are not stable across updateAdapter or remove.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = convertView;
        // Child views are looked up only when a fresh row is inflated; a recycled row reuses the
        // ViewHolder stored as its tag. Because a recycled view keeps whatever the previous row
        // set, each bind below must set every text, icon and visibility it depends on.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_renwumainlist, null);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_sxtime = (TextView) view.findViewById(R.id.tv_sxtime);
            viewHolder.tv_zhixingmendian = (TextView) view.findViewById(R.id.tv_zhixingmendian);
            viewHolder.tv_zhixingjindu = (TextView) view.findViewById(R.id.tv_zhixingjindu);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.imagemenu = (ImageView) view.findViewById(R.id.imagemenu);
            viewHolder.layout = (RelativeLayout) view.findViewById(R.id.layout);
            viewHolder.tv_time_left = (TextView) view.findViewById(R.id.tv_time_left);
            viewHolder.lay_time = (LinearLayout) view.findViewById(R.id.lay_time);
            viewHolder.lay_sxtime = (LinearLayout) view.findViewById(R.id.lay_sxtime);
            viewHolder.lay_zhixingjindu_mendian = (LinearLayout) view.findViewById(R.id.lay_zhixingjindu_mendian);
            viewHolder.tv_zhixingmendian_left = (TextView) view.findViewById(R.id.tv_zhixingmendian_left);
            viewHolder.tv_zhixingren_left = (TextView) view.findViewById(R.id.tv_zhixingren_left);
            viewHolder.tv_zhixingren = (TextView) view.findViewById(R.id.tv_zhixingren);


            viewHolder.tv_storename = (TextView) view.findViewById(R.id.tv_storename);
            viewHolder.tv_zxrname = (TextView) view.findViewById(R.id.tv_zxrname);

            viewHolder.lay_zxrname = (LinearLayout) view.findViewById(R.id.lay_zxrname);
            viewHolder.lay_storename = (LinearLayout) view.findViewById(R.id.lay_storename);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TaskPageEntity.ItemsDTO menuBean = mList.get(position);
        viewHolder.tv_name.setText(menuBean.title);
        // The status icon goes at the end of the title. The last else clears an icon left over
        // from a recycled row. setBounds is needed because setCompoundDrawables draws the drawable
        // with the bounds it already has, unlike setCompoundDrawablesWithIntrinsicBounds.
        if("1".equals(menuBean.task_status)) {
            Drawable rightIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_renwu_weikaishi);
            rightIcon.setBounds(0,0,rightIcon.getIntrinsicWidth(),rightIcon.getIntrinsicHeight());
            viewHolder.tv_name.setCompoundDrawables(null,null,rightIcon,null);
        }else if("2".equals(menuBean.task_status)) {
            Drawable rightIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_renwu_jinxingzhong);
            rightIcon.setBounds(0,0,rightIcon.getIntrinsicWidth(),rightIcon.getIntrinsicHeight());
            viewHolder.tv_name.setCompoundDrawables(null,null,rightIcon,null);
        }else if("3".equals(menuBean.task_status)) {
            Drawable rightIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_renwu_yiwancheng);
            rightIcon.setBounds(0,0,rightIcon.getIntrinsicWidth(),rightIcon.getIntrinsicHeight());
            viewHolder.tv_name.setCompoundDrawables(null,null,rightIcon,null);
        }else{
            viewHolder.tv_name.setCompoundDrawables(null,null,null,null);
        }

        // Only the MYCREATE branch keeps the status icon set above; the other two branches clear
        // it again.
        if(RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE==currentMainTabType){
            viewHolder.lay_time.setVisibility(View.VISIBLE);
            viewHolder.tv_time_left.setText(R.string.view_renwu14);
            viewHolder.tv_time.setText(menuBean.create_time);

            viewHolder.lay_sxtime.setVisibility(View.VISIBLE);
            viewHolder.tv_sxtime.setText(menuBean.start_date+""+mContext.getString(R.string.view_baobei7)+menuBean.end_date);

            viewHolder.lay_zhixingjindu_mendian.setVisibility(View.VISIBLE);
            // Progress is handle_count as a rounded percent of all_count. For example, 1 of 3
            // gives 1*100f/3 = 33.33, which rounds to "33%". An all_count of 0 or less skips the
            // division and shows "0%".
            long all_count = StringUtils.strToLong(menuBean.all_count);
            long handle_count = StringUtils.strToLong(menuBean.handle_count);
            String percent = "0";
            if(all_count>0){
                percent=String.valueOf(Math.round(handle_count*100f/all_count));
            }
            viewHolder.tv_zhixingjindu.setText(percent+"%");

            // Counts distinct stores rather than entries in the list.
            int zhixingmendianCount = getStoreNum(menuBean.stores);
            viewHolder.tv_zhixingmendian.setText(zhixingmendianCount+mContext.getString(R.string.view_renwu13));

            int zhixingrenCount = 0;
            if(menuBean.users!=null){
                zhixingrenCount =  menuBean.users.size();
            }
            viewHolder.tv_zhixingren.setText(zhixingrenCount+mContext.getString(R.string.view_renwu16));

            viewHolder.imagemenu.setVisibility(View.VISIBLE);

            // Hidden in this tab whatever the child tab is.
            viewHolder.lay_zxrname.setVisibility(View.GONE);
            viewHolder.lay_storename.setVisibility(View.GONE);

            // The STORE child tab shows only the store count, and POEPLE shows only the people
            // count.
            if(RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType){
                viewHolder.tv_zhixingmendian_left.setVisibility(View.VISIBLE);
                viewHolder.tv_zhixingmendian.setVisibility(View.VISIBLE);

                viewHolder.tv_zhixingren_left.setVisibility(View.GONE);
                viewHolder.tv_zhixingren.setVisibility(View.GONE);


            }else if(RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType){
                viewHolder.tv_zhixingmendian_left.setVisibility(View.GONE);
                viewHolder.tv_zhixingmendian.setVisibility(View.GONE);

                viewHolder.tv_zhixingren_left.setVisibility(View.VISIBLE);
                viewHolder.tv_zhixingren.setVisibility(View.VISIBLE);


            }

        } else if (RenWuMainFragment.RENWU_TAB_TYPE.MYDAIZHIXING==currentMainTabType) {
            // MYDAIZHIXING rows hide the time row and progress block and show only the date range,
            // plus group_name under the STORE child tab.
            viewHolder.lay_time.setVisibility(View.GONE);
            viewHolder.lay_sxtime.setVisibility(View.VISIBLE);
            viewHolder.tv_sxtime.setText(menuBean.start_date+""+mContext.getString(R.string.view_baobei7)+menuBean.end_date);


            viewHolder.lay_zhixingjindu_mendian.setVisibility(View.GONE);


            viewHolder.imagemenu.setVisibility(View.GONE);
            // Clears the status icon set above, so it never appears in this tab.
            viewHolder.tv_name.setCompoundDrawables(null,null,null,null);

            if(RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType){
                viewHolder.lay_zxrname.setVisibility(View.GONE);
                viewHolder.lay_storename.setVisibility(View.VISIBLE);
                viewHolder.tv_storename.setText(menuBean.group_name);

            }else if(RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType){
                viewHolder.lay_zxrname.setVisibility(View.GONE);
                viewHolder.lay_storename.setVisibility(View.GONE);

            }
        } else if (RenWuMainFragment.RENWU_TAB_TYPE.YIWANCHENG==currentMainTabType) {
            // YIWANCHENG rows show handle_time under the view_renwu15 label instead of
            // create_time.
            viewHolder.lay_time.setVisibility(View.VISIBLE);
            viewHolder.tv_time_left.setText(R.string.view_renwu15);
            viewHolder.tv_time.setText(menuBean.handle_time);

            viewHolder.lay_sxtime.setVisibility(View.GONE);
            viewHolder.lay_zhixingjindu_mendian.setVisibility(View.GONE);

            viewHolder.imagemenu.setVisibility(View.GONE);
            viewHolder.tv_name.setCompoundDrawables(null,null,null,null);

            if(RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE == currentChildTabType){
                viewHolder.lay_zxrname.setVisibility(View.VISIBLE);
                viewHolder.lay_storename.setVisibility(View.VISIBLE);
                viewHolder.tv_storename.setText(menuBean.group_name);
                // Concatenation gives "real_name[role_name]", for example "A[B]"; a null field
                // prints as the text "null".
                viewHolder.tv_zxrname.setText(menuBean.real_name+ "["+menuBean.role_name+"]");

            }else if(RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE == currentChildTabType){
                viewHolder.lay_zxrname.setVisibility(View.VISIBLE);
                viewHolder.lay_storename.setVisibility(View.GONE);
                viewHolder.tv_zxrname.setText(menuBean.real_name+ "["+menuBean.role_name+"]");

            }
        }

        // Listeners are set again on every bind, so a recycled row reports its current position
        // and item rather than those from its earlier use.
        final int finalPosition = position;
        viewHolder.layout.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.itemClick(finalPosition, menuBean);
            }
        });

        // Only ACTION_UP calls buttonClick, passing the touched view and the event. It returns
        // true to consume the release, and every other action returns false.
        viewHolder.imagemenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mCallback != null) {
                            mCallback.buttonClick(finalPosition, view, event);
                        }
                        return true;
                }
                return false;
            }
        });

        return view;
    }

    // Counts distinct store ids
    private int getStoreNum(List<TaskPageEntity.StoresDTO> stores) {
        // The HashSet collapses duplicate store_id values by equals and hashCode. For ids 5, 5 and
        // 7 the result is 2. A null stores list gives 0, and a null store_id counts once.
        Set<Object> storeIdList = new HashSet<>();
        if(stores!=null){
            for (TaskPageEntity.StoresDTO storesDTO: stores) {
                storeIdList.add(storesDTO.store_id);
            }
        }
        return storeIdList.size();
    }

    /**
     * Holds the child views of one inflated row and is stored as that row's tag, so findViewById
     * runs once per inflation.
     */
    private class ViewHolder {
        public TextView tv_name;
        public TextView tv_sxtime;
        public TextView tv_zhixingmendian;
        public TextView tv_zhixingjindu;
        public TextView tv_time;
        ImageView imagemenu;
        RelativeLayout layout;
        public TextView tv_time_left;
        LinearLayout lay_time;
        LinearLayout lay_sxtime;
        LinearLayout lay_zhixingjindu_mendian;

        TextView tv_zhixingmendian_left;
        TextView tv_zhixingren_left;
        TextView tv_zhixingren;

        TextView tv_storename;
        TextView tv_zxrname;
        LinearLayout lay_zxrname;
        LinearLayout lay_storename;

    }

    /**
     * Positions at or past the end are ignored. A valid position is removed from the list given to
     * updateAdapter, and the rows are then bound again.
     */
    public void remove(int position) {
        if(mList!=null && mList.size()>position){
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * A row tap reaches itemClick with the row's item, while a release on the menu icon reaches
     * buttonClick with the icon view and event instead of the item.
     */
    public interface ILookCallback {
        void itemClick(int position, TaskPageEntity.ItemsDTO menuBean);

        void buttonClick(int position, View view, MotionEvent event);
    }

}
