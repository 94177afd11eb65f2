/*
 * Lets the user tick patrol plans in a ListView, keeping the full list, a shown list narrowed by
 * title filtering, and the chosen plan ids as a set of strings. Because chosen state is ids, it
 * can hold ids that match no loaded plan, and duplicates collapse. After each toggle and after
 * updateAdapter(Set), the listener is told whether every shown plan is chosen, so a select-all
 * control can follow.
 */
package com.dramerio.patrolshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PatrolShopPlanEntity;
import com.dramerio.patrolshop.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChoosePlanAdapter extends BaseAdapter {
    Context mContext;
    private List<PatrolShopPlanEntity.PlanItem> mListData, mAllListData;
    private Set<String> mChooseSet;
    private OnSelectAllListener mListener;

    public ChoosePlanAdapter(Context context, List<PatrolShopPlanEntity.PlanItem> list, String defaultList,
                             OnSelectAllListener listener) {
        this.mContext = context;
        // The full list is held by reference; the shown list is a separate list of the same items.
        this.mAllListData = list;
        mListData = new ArrayList<>();
        mListData.clear();
        mListData.addAll(mAllListData);

        mChooseSet = new HashSet<>();
        if (!TextUtils.isEmpty(defaultList)) {
            // The pattern is a literal comma; "1,,2," yields "1", "" and "2", since trailing empty
            // parts are dropped and inner ones kept. Every id is kept, even ones with no matching
            // plan, and the listener is not told about this initial state.
            mChooseSet.addAll(Arrays.asList(defaultList.split("\\,")));
        }
        this.mListener = listener;
    }

    /**
     * 适配器数据刷新方法
     */
    public void updateAdapter(List<PatrolShopPlanEntity.PlanItem> list) {
        // Changes only the shown rows; later filtering still searches the original full list.
        mListData.clear();
        mListData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 适配器数据刷新方法
     */
    public void updateAdapter(Set<String> set) {
        mChooseSet.clear();
        // Copies the caller's ids, so later edits to that set do not affect the adapter; ids with
        // no shown plan are kept.
        mChooseSet.addAll(set);
        selectAllCheck();
        notifyDataSetChanged();
    }

    /**
     * 适配器数据刷新方法(带过滤功能)
     */
    public void updateAdapter(String key) {
        mListData.clear();
        // A null, empty or blank key restores the full list.
        if (key == null || key.trim().length() == 0) {
            mListData.addAll(mAllListData);
        } else {
            List<PatrolShopPlanEntity.PlanItem> list = new ArrayList<>();
            boolean isCleared = false;
            for (PatrolShopPlanEntity.PlanItem item : mAllListData) {
                // Case-sensitive substring match on the raw key; plans with empty titles never
                // match.
                if (!TextUtils.isEmpty(item.title) && item.title.contains(key)) {
                    list.add(item);
                    isCleared = true;
                }
            }
            // With no match the shown list stays empty.
            if (isCleared) {
                mListData.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 全选的时候触发
     */
    public void selectAllData() {
        // Adds ids of all plans, including ones hidden by a filter; the set ignores ids already
        // present, and the listener is not told.
        for (PatrolShopPlanEntity.PlanItem item : mAllListData) {
            mChooseSet.add(item.plan_id);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空已选的数据
     */
    public void cleanData() {
        // Empties the live set without telling the listener.
        getChooseSet().clear();
        notifyDataSetChanged();
    }

    /**
     * 获得已经选择的集合
     */
    public Set<String> getChooseSet() {
        // Returns the live set, so changes made by the caller also change which rows show as
        // ticked.
        return mChooseSet;
    }

    public void selectAllCheck() {
        if (null != mListener) {
            // True only when every shown row's id is in the chosen set. Chosen ids that are hidden
            // by a filter or absent from the list do not matter.
            boolean isSelectAll = true;
            // An empty shown list skips the loop and reports true.
            for (PatrolShopPlanEntity.PlanItem item : mListData) {
                if (!mChooseSet.contains(item.plan_id)) {
                    isSelectAll = false;
                    break;
                }
            }
            if (isSelectAll) {
                mListener.onSelectAll(true);
            } else {
                mListener.onSelectAll(false);
            }
        }

    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids shift whenever filtering changes the shown list.
        return position;
    }

    class ViewHolder {
        public TextView itemName;
        public CheckBox itemCheck;
        public RelativeLayout itemContent;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder destHolder;
        // A recycled row keeps its holder in the view tag, avoiding repeated lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.choose_plan_item_layout, null);
            destHolder = new ViewHolder();
            destHolder.itemName = (TextView) convertView.findViewById(R.id.choosePlanName);
            destHolder.itemCheck = (CheckBox) convertView.findViewById(R.id.chooseCheck);
            destHolder.itemContent = (RelativeLayout) convertView.findViewById(R.id.choose_rl_click);
            convertView.setTag(destHolder);
        } else {
            destHolder = (ViewHolder) convertView.getTag();
        }
        destHolder.itemName.setText(mListData.get(position).title);
        // Set on every bind because a recycled checkbox still shows the previous row's state.
        destHolder.itemCheck.setChecked(mChooseSet.contains(mListData.get(position).plan_id));
        final ViewHolder destHolder_f = destHolder;
        // Listeners are replaced on every bind, so the captured position always names the row now
        // shown; a row tap must toggle the checkbox by hand.
        destHolder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateChooseSetItem(mListData.get(position).plan_id);
                destHolder_f.itemCheck.setChecked(!destHolder_f.itemCheck.isChecked());

            }
        });
        // A tap on the checkbox toggles it already, so only the set is updated here.
        destHolder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateChooseSetItem(mListData.get(position).plan_id);
            }
        });
        return convertView;
    }

    /**
     * 及时更新已经勾选的set
     */
    private void updateChooseSetItem(String uid) {
        // Flips membership of the id, e.g. a set {"1"} becomes empty for "1" and {"1","2"} for
        // "2".
        if (mChooseSet.contains(uid)) {
            mChooseSet.remove(uid);
        } else {
            mChooseSet.add(uid);
        }
        selectAllCheck();
    }

    public interface OnSelectAllListener {
        public void onSelectAll(boolean isSelectAll);
    }
}
