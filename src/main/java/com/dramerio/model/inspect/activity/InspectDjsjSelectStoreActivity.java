/*
 * Lets the user pick one store from the stores the server reports as unhandled for a category and
 * date range. Those stores fill alllist, and the one whose id equals the incoming STORE_SELECTED
 * starts ticked. When area store ids are present, from the intent or from the area picker, the
 * shown list is narrowed to them. A tap returns that store id and the current area ids with
 * RESULT_OK and finishes at once; leaving any other way returns the area ids with RESULT_CANCELED.
 * The right title-bar button opens PlugInUnitChooseStoreActivity to choose stores by area.
 */
package com.dramerio.model.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.adapter.SelectQbwjStoreAdapter;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.PlugInUnitChooseStoreActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectUnhandleStoresEntity;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InspectDjsjSelectStoreActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {

    /**
     * The same key carries the preselected store id in and the picked id back out.
     */
    public static final String STORE_SELECTED = "store_list";
    public static final String CAT_ID="qbwj_cat_id";
    public static final String START_DATE="qbwj_date_start";
    public static final String END_DATE="qbwj_date_end";
    /**
     * Comma-separated store ids chosen by area; every result sent back includes the current value.
     */
    public static final String KEY_AREA_SELECT_STORE  = "key_area_select_store";
    public static final String SHOW_SELECT_STORE_BY_AREA = "show_select_store_by_area";
    /**
     * Request code that onActivityResult matches to recognise the area picker's reply.
     */
    private static final int REQUEST_CODE_SELECT_STORE_BY_AREA  = 100;

    private ListView create_list;
    public ClearEditText et_device_search;
    private SelectQbwjStoreAdapter adapter;
    String user_select_storeid;
    int index;
    String cat_ID;
    String startDate;
    String endDate;
    /**
     * Assigned in onChangedTitleBarStyle and kept so the success callback can reveal the area
     * button after loading.
     */
    private TextView rightTextView;
    List<InspectUnhandleStoresEntity.StoreBean> alllist = new ArrayList<>();
    /**
     * Subset of alllist whose ids appear in chooseStoreIds; it is rebuilt by
     * updateAreaChooseStores and used as the search source whenever area ids are set.
     */
    List<InspectUnhandleStoresEntity.StoreBean> areaChooseStoreList = new ArrayList<>();
    List<InspectUnhandleStoresEntity.StoreBean> mSearchList = new ArrayList<>();//查找出来的
    private boolean showSelectStoreByArea;
    private String chooseStoreIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_select_storeid = getIntent().getStringExtra(STORE_SELECTED) == null ? "" : getIntent().getStringExtra(STORE_SELECTED);
        chooseStoreIds = getIntent().getStringExtra(KEY_AREA_SELECT_STORE);
        startDate=getIntent().getStringExtra(START_DATE)==null?"":getIntent().getStringExtra(START_DATE);
        endDate=getIntent().getStringExtra(END_DATE)==null?"":getIntent().getStringExtra(END_DATE);
        cat_ID=getIntent().getStringExtra(CAT_ID)==null?"":getIntent().getStringExtra(CAT_ID);
        showSelectStoreByArea = getIntent().getBooleanExtra(SHOW_SELECT_STORE_BY_AREA,false);
        // Set before anything loads, so leaving without a pick still returns the area ids with
        // RESULT_CANCELED.
        setDefaultReturn();
        setContentView(R.layout.activity_inspect_storelists);
        initViews();
        fillAdapter();
        updateAdapter();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView view_title, TextView view_left, TextView view_right) {
        super.onChangedTitleBarStyle(view_title, view_left, view_right);
        view_title.setText(R.string.inspect_select_Store_qbwj_title1);
        this.rightTextView = view_right;
    }
    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Ids of every store loaded from the server are sent to the picker as store_id_filter;
        // before loading finishes this list is empty.
        ArrayList<String> storeidFilter = new ArrayList<>();
        for( InspectUnhandleStoresEntity.StoreBean bean : alllist ){
            storeidFilter.add(bean.store_id);
        }

        Intent intent = new Intent(InspectDjsjSelectStoreActivity.this,PlugInUnitChooseStoreActivity.class);
        intent.putExtra("issupportmorestore",true);
        intent.putStringArrayListExtra("store_id_filter",storeidFilter);
        intent.putExtra("widget_id","1000055");
        intent.putExtra("activity_title",getString(R.string.select_store_by_area));
        startActivityForResult(intent,REQUEST_CODE_SELECT_STORE_BY_AREA);
    }

    private void initViews() {
        create_list = (ListView) findViewById(R.id.create_list);
        et_device_search = (ClearEditText) findViewById(R.id.et_device_search);
        et_device_search.addTextChangedListener(new MyTextWatcher());
    }

    private void fillAdapter() {
        adapter = new SelectQbwjStoreAdapter(this);
        create_list.setAdapter(adapter);
        create_list.setOnItemClickListener(this);
    }

    private void updateAdapter() {
       //获取可选门店列表 对接接口

        NameValueUtils nameValueUtils = new NameValueUtils();
        // Query parameters for the unhandled-stores request; missing extras were turned into empty
        // strings in onCreate.
        nameValueUtils.put("start_date", startDate);
        nameValueUtils.put("end_date", endDate);
        nameValueUtils.put("cat_id", cat_ID);
        showViewStubLoading();
        InspectManager.getInstance().requestInspectunhandledStoresList(nameValueUtils, new BaseIF<InspectUnhandleStoresEntity>() {
            @Override
            public void onSuccess(InspectUnhandleStoresEntity inspectUnhandleStoresEntity) {
               hideViewStubLoading();

                // An empty response leaves the list blank, and the area button is not made
                // visible.
                if(inspectUnhandleStoresEntity==null || inspectUnhandleStoresEntity.data.isEmpty()){
                    return;
                }
                if(showSelectStoreByArea){
                    rightTextView.setText(R.string.select_store_by_area);
                    rightTextView.setVisibility(View.VISIBLE);
                }
                for(InspectUnhandleStoresEntity.StoreBean bean:inspectUnhandleStoresEntity.data){
                    // At most the store matching the single incoming id starts ticked.
                    if( bean.store_id.equals(user_select_storeid) ) {
                        bean.isChoose = true;
                    }
                    alllist.add(bean);
                }
                // With no area ids the full list is shown; otherwise only the area subset is
                // shown.
                if(TextUtils.isEmpty(chooseStoreIds)){
                    adapter.updateAdapter(alllist);
                }else {
                    updateAreaChooseStores();
                }

            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                L.i("lbin6666", "门店列表查询失败");
            }
        });
    }

    private void updateAreaChooseStores() {
        // Output order follows alllist, not the id string. For example, alllist A(1), B(2), C(3)
        // with ids "3,1" shows A then C. An id repeated in the string adds that store once per
        // repeat.
        String[] idsList = chooseStoreIds.split(",");
        // Cleared first so a new area result replaces the previous subset instead of adding to it.
        areaChooseStoreList.clear();
        for(InspectUnhandleStoresEntity.StoreBean bean:alllist){
            for(String id:idsList){
                if(id.equals(bean.store_id)){
                    areaChooseStoreList.add(bean);
                }
            }
        }
        adapter.updateAdapter(areaChooseStoreList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flags are cleared on both the full list and the adapter's current list, so only the
        // tapped store stays ticked.
        for (InspectUnhandleStoresEntity.StoreBean item : alllist) {
            item.isChoose = false;
        }
        for (InspectUnhandleStoresEntity.StoreBean item : adapter.getAdapterStoreList()) {
            item.isChoose = false;
        }

        // position indexes the adapter's current list, which may be the area subset or the search
        // results.
        InspectUnhandleStoresEntity.StoreBean cusitem = adapter.getItem(position);
        cusitem.isChoose = true;
        adapter.notifyDataSetChanged();

        // Picking finishes the screen at once, so there is no separate confirm step.
        returnStores(cusitem.store_id);

    }

    private void returnStores(String store_id) {
        Intent data = new Intent();
        data.putExtra(STORE_SELECTED, store_id);
        // The area ids go back along with the pick, so the caller can keep the area choice.
        data.putExtra(KEY_AREA_SELECT_STORE, chooseStoreIds);
        setResult(RESULT_OK, data);
        finish();
    }
    /**
     * Stores a cancel result that carries the current area ids; a later setResult from
     * returnStores replaces it.
     */
    private void setDefaultReturn(){
        Intent data = new Intent();
        data.putExtra(KEY_AREA_SELECT_STORE, chooseStoreIds);
        setResult(RESULT_CANCELED, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the area picker are handled; a cancelled pick keeps the current
        // area ids.
        if (resultCode == RESULT_OK) {
            if(requestCode == REQUEST_CODE_SELECT_STORE_BY_AREA){
                // The new area ids replace the old ones, the subset is rebuilt, and the default
                // cancel result is refreshed so backing out returns the new ids.
                chooseStoreIds = data.getStringExtra("choose_store_id");
                updateAreaChooseStores();
                setDefaultReturn();
            }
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
            // The search runs over the area-filtered list when area ids are present, otherwise
            // over alllist.
            mSearchList.clear();
            // Trimmed, case-sensitive substring match; an empty query matches every store and
            // restores the unfiltered source.
            String str = s.toString().trim();
            List<InspectUnhandleStoresEntity.StoreBean> source = TextUtils.isEmpty(chooseStoreIds) ? alllist : areaChooseStoreList;
            for (InspectUnhandleStoresEntity.StoreBean model : source) {
                if (model.store_name.contains(str))
                    mSearchList.add(model);
            }
            // The adapter shows mSearchList, which is cleared and refilled on each edit.
            adapter.updateAdapter(mSearchList);
        }
    }


}
