/*
 * Backs a checkbox list of users in which a search filter narrows the rows shown, while the set of
 * chosen user ids stays the same across filters. The full list, the rows shown and the chosen ids
 * are held apart. getView draws from the shown rows. A tap on the row or on its checkbox toggles
 * that user's id in the shared set, then tells the listener whether every shown row is chosen.
 * Callers can also replace, fill or clear the selection, and read the result through getChooseSet.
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

import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.UserListByStoreIdsEntity;
import com.dramerio.patrolshop.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseUserAdapter extends BaseAdapter {
    /**
     * The full, unfiltered list, held by reference; keyword filtering and selectAllData read only
     * from it.
     */
    private List<UserListByStoreIdsEntity.UserListByStoreIdsBean> mAllListData;
    private OnSelectAllListener mListener;
    /**
     * Chosen user ids; may hold ids that match no row, such as ones passed in at construction.
     */
    private Set<String> mChooseSet;
    /**
     * The rows actually shown; kept as a separate list so filtering never alters the full list.
     */
    private List<UserListByStoreIdsEntity.UserListByStoreIdsBean> mListData;
    Context mContext;


    /**
     * data must be non-null, since addAll on null throws. chooseIds is a comma-separated id
     * string: "7,12" starts with ids "7" and "12" chosen, while null or empty starts with none
     * chosen.
     */
    public ChooseUserAdapter(Context context, List<UserListByStoreIdsEntity.UserListByStoreIdsBean> data, String chooseIds, OnSelectAllListener listener) {
        mContext = context;
        mAllListData = data;
        mListData = new ArrayList<>();
        mListData.clear();
        mListData.addAll(mAllListData);
        mChooseSet=new HashSet<>();
        if(!TextUtils.isEmpty(chooseIds)){
            mChooseSet.addAll(Arrays.asList(chooseIds.split("\\,")));
        }
        mListener=listener;
    }

    /**
     * Shows the given list as it is, without checking it against the full list or the selection.
     */
    public void updateAdapter(List<UserListByStoreIdsEntity.UserListByStoreIdsBean> searchList) {
        mListData.clear();
        mListData.addAll(searchList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with the given ids, reports the select-all state, then redraws.
     */
    public void updateAdapter(Set<String> chooses) {
        mChooseSet.clear();
        mChooseSet.addAll(chooses);
        selectAllCheck();
        notifyDataSetChanged();
    }


    /**
     * Case-sensitive substring match on real_name: keyword "Li" matches "Li Ming" and "Wang Li"
     * but not "li ming". A null or blank keyword restores the full list, and no match leaves the
     * list empty. Users without a real_name never match, even though getView shows their
     * user_name.
     */
    public void updateAdapter(String keyWord) {
        mListData.clear();
        if(keyWord==null || keyWord.trim().length()==0){
            mListData.addAll(mAllListData);
        }else{
            List<UserListByStoreIdsEntity.UserListByStoreIdsBean> list=new ArrayList<>();
            boolean hasData=false;
            for(UserListByStoreIdsEntity.UserListByStoreIdsBean user:mAllListData){
                if(!TextUtils.isEmpty(user.real_name) && user.real_name.contains(keyWord)){
                    list.add(user);
                    hasData=true;
                }
            }
            if(hasData){
                mListData.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the id of every user in the full list, including users hidden by the current filter;
     * the listener is not called here.
     */
    public void selectAllData(){
        for(UserListByStoreIdsEntity.UserListByStoreIdsBean item:mAllListData){
            mChooseSet.add(item.user_id);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the live set returned by getChooseSet, so any reference a caller holds to it is
     * emptied too.
     */
    public void cleanData(){
        getChooseSet().clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own set, not a copy; changes made through it alter the checkboxes
     * after the next redraw.
     */
    public Set<String> getChooseSet(){
        return mChooseSet;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int i) {
        return mListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id points to a different user once the filter
        // changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.choose_plan_item_layout, null);
            holder = new ViewHolder();
            holder.itemName = (TextView) view.findViewById(R.id.choosePlanName);
            holder.itemCheck = (CheckBox) view.findViewById(R.id.chooseCheck);
            holder.itemContent = (RelativeLayout) view.findViewById(R.id.choose_rl_click);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Falls back to user_name when real_name is null or empty.
        if(!TextUtils.isEmpty(mListData.get(i).real_name)){
            holder.itemName.setText(mListData.get(i).real_name);
        }else{
            holder.itemName.setText(mListData.get(i).user_name);
        }

        holder.itemCheck.setChecked(mChooseSet.contains(mListData.get(i).user_id));


        // Listeners are reattached on every bind so that a recycled row acts on the user now at
        // position i.
        holder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The set is toggled first, so the listener sees the new selection; a row tap
                // misses the checkbox, so the box must be flipped by hand.
                updateChooseSetItem(mListData.get(i).user_id);
                holder.itemCheck.setChecked(!holder.itemCheck.isChecked());
            }
        });
        holder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A direct tap already toggles the CheckBox itself, so only the set needs
                // updating.
                updateChooseSetItem(mListData.get(i).user_id);
            }
        });

        return view;
    }

    /**
     * Removes the id if it is chosen and adds it otherwise, then reports the select-all state.
     */
    private void updateChooseSetItem(String id){
        if(mChooseSet.contains(id)){
            mChooseSet.remove(id);
        }else{
            mChooseSet.add(id);
        }
        selectAllCheck();
    }



    /**
     * If no rows are shown, the loop never runs and true is reported.
     */
    public void selectAllCheck(){
        if(mListener!=null){
            // Select-all is reported only when every shown row is selected.
            boolean allChosen=true;
            for(UserListByStoreIdsEntity.UserListByStoreIdsBean item:mListData){
                if(!mChooseSet.contains(item.user_id)){
                    allChosen=false;
                    break;
                }
            }
            mListener.onSelectAll(allChosen);
        }
    }

    class ViewHolder {
        public TextView itemName;
        public CheckBox itemCheck;
        public RelativeLayout itemContent;
    }

    public interface OnSelectAllListener{
        void onSelectAll(boolean flag);
    }
}
