/*
 * Lets the user tick AI models in a ListView. It keeps three lists: the full list as passed in,
 * the shown list that name filtering narrows, and the chosen beans. Chosen state is matched by
 * model_id in isChosen and updateChooseSetItem, while selectAllData relies on the bean's equals.
 * After each toggle and after updateAdapter(Set), the listener is told whether every shown row is
 * chosen, so a select-all control can follow.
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

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.SmartModelEntity;
import com.dramerio.patrolshop.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChooseAiModelAdapter extends BaseAdapter {
    Context mContext;
    private List<SmartModelEntity.SmartModelBean> mListData, mAllListData;
    private List<SmartModelEntity.SmartModelBean> mChooseSet;
    private OnSelectAllListener mListener;

    /**
     * defaultList holds comma-separated ids; each id adds the first bean with that model_id and
     * unknown ids are skipped, e.g. "a,x" with beans a and b chooses only a.
     */
    public ChooseAiModelAdapter(Context context, List<SmartModelEntity.SmartModelBean> list,
                                String defaultList,
                                OnSelectAllListener listener) {
        this.mContext = context;
        // The full list is held by reference; the shown list is a separate list of the same beans.
        this.mAllListData = list;
        mListData = new ArrayList<>();
        mListData.clear();
        mListData.addAll(mAllListData);

        mChooseSet = new ArrayList<>();
        if (!TextUtils.isEmpty(defaultList)) {

            String[] ids = defaultList.split(",");
            for (String id : ids) {
                for (SmartModelEntity.SmartModelBean bean : mListData) {
                    if (id.equals(bean.model_id)) {
                        mChooseSet.add(bean);
                        break;
                    }
                }

            }
        }
        // The listener is stored after preselection and is not told about the initial state.
        this.mListener = listener;
    }

    /**
     * 适配器数据刷新方法
     */
    public void updateAdapter(List<SmartModelEntity.SmartModelBean> list) {
        // Changes only the shown rows; later filtering still searches the original full list.
        mListData.clear();
        mListData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 适配器数据刷新方法
     */
    public void updateAdapter(Set<String> set) {
        // Ids are matched only against shown rows, so ids of rows hidden by the current filter are
        // dropped from the chosen list.
        mChooseSet.clear();
        for (String str : set) {
            for (SmartModelEntity.SmartModelBean bean : mListData) {
                if (str.equals(bean.model_id)) {
                    mChooseSet.add(bean);
                    break;
                }
            }
        }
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
            List<SmartModelEntity.SmartModelBean> list = new ArrayList<>();
            boolean isCleared = false;
            for (SmartModelEntity.SmartModelBean item : mAllListData) {
                // Case-sensitive substring match on the raw key, so " a" matches only names
                // containing a space before the letter; rows with empty names never match.
                if (!TextUtils.isEmpty(item.model_name) && item.model_name.contains(key)) {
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
        // Appends every model not chosen yet. The listener is not notified here.
        for (SmartModelEntity.SmartModelBean item : mAllListData) {
            if (!mChooseSet.contains(item)) {
                mChooseSet.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 清空已选的数据
     */
    public void cleanData() {
        // Empties the live chosen list without telling the listener.
        getChooseSet().clear();
        notifyDataSetChanged();
    }

    /**
     * 获得已经选择的集合
     */
    public List<SmartModelEntity.SmartModelBean> getChooseSet() {
        // Returns the live list, so changes made by the caller also change what rows show as
        // ticked.
        return mChooseSet;
    }

    public void selectAllCheck() {
        if (null != mListener) {
            // Every shown row must be chosen, matched by model_id. Chosen items outside the
            // current filter do not count.
            boolean allChecked = true;
            // An empty shown list, for example after a filter with no match, skips the loop and
            // reports true.
            for (SmartModelEntity.SmartModelBean row : mListData) {
                if (!isChosen(row)) {
                    allChecked = false;
                    break;
                }
            }
            if (allChecked) {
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
        destHolder.itemName.setText(mListData.get(position).model_name);

        // Set on every bind because a recycled checkbox still shows the previous row's state.
        destHolder.itemCheck.setChecked(isChosen(mListData.get(position)));
        final ViewHolder destHolder_f = destHolder;
        // Listeners are replaced on every bind, so the captured position always names the row now
        // shown; a row tap must toggle the checkbox by hand.
        destHolder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateChooseSetItem(mListData.get(position));
                destHolder_f.itemCheck.setChecked(!destHolder_f.itemCheck.isChecked());

            }
        });
        // A tap on the checkbox toggles it already, so only the chosen list is updated here;
        // toggling it again would undo the tap.
        destHolder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateChooseSetItem(mListData.get(position));
            }
        });
        return convertView;
    }

    /**
     * Whether the row is chosen, matched by model_id, not object identity.
     */
    private boolean isChosen(SmartModelEntity.SmartModelBean row) {
        // Every chosen bean must have a non-null model_id for this comparison.
        for (SmartModelEntity.SmartModelBean bean : mChooseSet) {
            if (bean.model_id.equals(row.model_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 及时更新已经勾选的set
     */
    private void updateChooseSetItem(SmartModelEntity.SmartModelBean item) {
        // 存在，则删除
        int index = -1;
        // Linear search by model_id; the first match is removed, otherwise the row's bean is
        // appended.
        for (int i = 0; i < mChooseSet.size(); i++) {
            if (mChooseSet.get(i).model_id.equals(item.model_id)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            mChooseSet.remove(index);
        } else {
            // 不存在，则添加
            mChooseSet.add(item);
        }
        selectAllCheck();
    }

    public interface OnSelectAllListener {
        public void onSelectAll(boolean isSelectAll);
    }
}
