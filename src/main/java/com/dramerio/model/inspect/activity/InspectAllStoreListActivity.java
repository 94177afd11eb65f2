/*
 * Shows the stores that can be assigned and lets the user choose one or many. Two comma-separated
 * id strings arrive by intent: the assignable stores (STORE_All_LIST) and the ones already chosen
 * (STORE_LIST). updateAdapter loads the full store list from CStoreManager, keeps only the
 * assignable stores and ticks the chosen ones. Taps toggle ischoose on CusStoreList objects that
 * alllist and the search results share. Confirming returns the chosen ids joined by commas, plus
 * the caller's index, with RESULT_OK.
 */
package com.dramerio.model.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.L;
import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.adapter.SelectUserStoreAdapter;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InspectAllStoreListActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {


    /**
     * Key for the comma-separated chosen store ids; it is read on entry and written again on
     * return.
     */
    public static final String STORE_LIST = "store_list";
    public static final String KEY_IS_SINGLE = "key_is_sigle";
    public static final String USER_INDEX = "index";
    public static final String STORE_All_LIST = "store_all_list";//所有可以分配的门店列表

    private ListView create_list;

    /**
     * When true, a tap clears every other choice before it ticks the tapped store.
     */
    private boolean single_choose = false;
    public ClearEditText et_device_search;
    private SelectUserStoreAdapter adapter;
    String user_select_storeids;
    String all_storeids;
    /**
     * Index passed by the caller, -1 when absent; it is echoed back unchanged in the result.
     */
    int index;
    /**
     * Mode read from the extra_dj_if_add_task extra. InspectComm.TYPE_DETAIL lists only the
     * already chosen stores and hides the confirm button.
     */
    int ifAddTaskType;

    List<CusStoreList> alllist = new ArrayList<>();
    List<CusStoreList> mSearchList = new ArrayList<>();//查找出来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        single_choose = getIntent().getBooleanExtra(KEY_IS_SINGLE, false);
        // A missing extra becomes an empty string, so the split calls in updateAdapter always
        // receive a non-null string.
        user_select_storeids = getIntent().getStringExtra(STORE_LIST) == null ? "" : getIntent().getStringExtra(STORE_LIST);
        all_storeids = getIntent().getStringExtra(STORE_All_LIST) == null ? "" : getIntent().getStringExtra(STORE_All_LIST);
        index = getIntent().getIntExtra(USER_INDEX, -1);
        ifAddTaskType = getIntent().getIntExtra("extra_dj_if_add_task", 0);

        setContentView(R.layout.activity_inspect_storelists);

        initViews();

        // The adapter must exist before updateAdapter, because the load callback pushes its rows
        // into it.
        fillAdapter();

        updateAdapter();

    }
    @Override
    protected void onChangedTitleBarStyle(TextView view_title, TextView view_left, TextView view_right) {
        super.onChangedTitleBarStyle(view_title, view_left, view_right);

        view_title.setText(R.string.comm_choose_store);
        view_right.setText(R.string.comm_sure);
        view_right.setVisibility(View.VISIBLE);
        int ifAddTaskType = getIntent().getIntExtra("extra_dj_if_add_task", 0);
        // Read from the intent rather than the field. TYPE_DETAIL hides the confirm button,
        // overriding the VISIBLE set just above.
        view_right.setVisibility(ifAddTaskType==InspectComm.TYPE_DETAIL? View.GONE:View.VISIBLE);
    }
    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);

        // Confirming with nothing chosen shows a toast and keeps the screen open.
        if (getChooseStoreList().size() == 0) {
            Toast.makeText(this, R.string.comm_module_face3, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(STORE_LIST, getChooseStoreListStr());
        intent.putExtra(USER_INDEX, index);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initViews(){
        create_list = (ListView) findViewById(R.id.create_list);
        et_device_search = (ClearEditText) findViewById(R.id.et_device_search);
        et_device_search.addTextChangedListener(new MyTextWatcher());
    }
    private void fillAdapter(){
        adapter = new SelectUserStoreAdapter(this);
        create_list.setAdapter(adapter);
        create_list.setOnItemClickListener(this);
    }
    private void updateAdapter(){
        CStoreManager.getInstance().queryStoreList("", new IStoreListCallback<List<IStoreList>>() {
            @Override
            public void onStoreListSuccess(List<IStoreList> obj) {
                //合并数据处理，自己已分配的选中，可分配的合并
                String[] user_ids = user_select_storeids!=null?user_select_storeids.split(","):null;
                String[] all_ids = all_storeids!=null?all_storeids.split(","):null;
                // For each server store, finds its id among the assignable ids. Only matches
                // become rows, kept in server order, and a row is ticked when its id is also among
                // the chosen ids. For example, assignable "1,2,3", chosen "2" and server stores 1,
                // 2, 4 give row 1 unticked and row 2 ticked, while store 4 is dropped.
                for(IStoreList storeitem : obj ){
                    if( all_ids==null ){
                        break;
                    }
                    for(String allstoreid : all_ids){
                        if(storeitem.getStoreId().equals(allstoreid)){
                            CusStoreList alluser = new CusStoreList();
                            alluser.store_id = storeitem.getStoreId();
                            alluser.store_name = storeitem.getStoreName();
                            if( user_ids!=null ){
                                for(String username_id : user_ids){
                                    if(username_id.equals(alluser.store_id)){
                                        alluser.ischoose = true;
                                        break;
                                    }
                                }
                            }

                            //ifAddTaskType 为 1 时只列出已选中的门店
                            if (ifAddTaskType == InspectComm.TYPE_DETAIL) {
                                if (alluser.ischoose) {
                                    alllist.add(alluser);
                                }
                            } else {
                                alllist.add(alluser);
                            }
                            // Stops at the first matching id, so an id repeated in the assignable
                            // string still yields one row per server store.
                            break;
                        }
                    }
                }

                // alllist is appended to, never cleared, and then handed to the adapter together
                // with the mode.
                adapter.updateAdapter(alllist, ifAddTaskType);
            }

            @Override
            public void onStoreListFailed(VolleyEntity entity) {
                L.i("lbin6666", "门店列表查询失败");
                Toast.makeText(InspectAllStoreListActivity.this, "门店列表查询失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Joins the ids of chosen rows in alllist order and drops the trailing comma. For example,
     * chosen stores 2 and 5 give "2,5", and no choice gives an empty string.
     */
    public String getChooseStoreListStr(){
        StringBuilder str = new StringBuilder();
        // Reads alllist rather than the search results; choices made while a filter is active
        // still count, because both lists hold the same objects.
        for(CusStoreList item : alllist){
            if(item.ischoose){
                str.append(item.store_id+",");
            }
        }
        if( str.length() > 0 ){
            str.deleteCharAt(str.length()-1);
        }
        return str.toString();
    }
    /**
     * Builds the same selection as getChooseStoreListStr, but as objects; confirm uses it to
     * detect an empty choice.
     */
    public List<CusStoreList> getChooseStoreList(){
        List<CusStoreList> listitem = new ArrayList<CusStoreList>();
        for(CusStoreList item : alllist){
            if(item.ischoose){
                listitem.add(item);
            }
        }
        return listitem;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // In single mode, flags are cleared on alllist and on the adapter's current list, which
        // may be the search results, before the tapped row is ticked.
        if (single_choose) {
            for (CusStoreList item : alllist) {
                item.ischoose = false;
            }
            for (CusStoreList item : adapter.getAdapterStoreList()) {
                item.ischoose = false;
            }

            // position indexes the adapter's current list, which after a search is mSearchList
            // rather than alllist.
            adapter.getItem(position).ischoose = true;
            adapter.notifyDataSetChanged();

        } else {
            CusStoreList cusitem = adapter.getItem(position);
            // In multi mode, only the tapped row's flag flips and the others keep their state.
            if (cusitem.ischoose) {
                cusitem.ischoose = false;
            } else {
                cusitem.ischoose = true;
            }
            adapter.notifyDataSetChanged();
        }



    }

    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon is shown only while the box holds text.
            if (et_device_search.isFocusable()) {
                et_device_search.setClearIconVisible(s.length() > 0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Rebuilt on every edit from the full alllist with a case-sensitive substring match on
            // the trimmed text. An empty query matches every store and restores the full list.
            mSearchList.clear();
            String str = s.toString().trim();
            for (CusStoreList model : alllist) {
                if (model.store_name.contains(str))
                    mSearchList.add(model);
            }
            adapter.updateAdapter(mSearchList, ifAddTaskType);
        }
    }


}
