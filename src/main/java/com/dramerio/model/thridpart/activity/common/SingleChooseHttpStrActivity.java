package com.dramerio.model.thridpart.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDjsjSearchRenwuListEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Single choice among options loaded from the server. Type 1 ("extra_type"): the inspection
 * plans, smart inspection ones when "js_zndj" is set. The option passed in "select_bean" starts
 * chosen (matched by id); the tapped one goes back under "select_bean".
 */
public class SingleChooseHttpStrActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {

    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_SELECT_BEAN = "select_bean";
    public static final String EXTRA_JS_ZNDJ = "js_zndj";
    public static final int TYPE_INSPECT_PLAN = 1;

    private ListView mListView;
    private SingleChooseStrAdapter adapter;
    private final List<SingleChooseHttpStrBean> alllist = new ArrayList<>();
    private final List<SingleChooseStrBean> showList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_single_choose_str);
        mListView = findViewById(R.id.listview);
        adapter = new SingleChooseStrAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        requestData();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvLeft, TextView tvRight) {
        super.onChangedTitleBarStyle(tvTitle, tvLeft, tvRight);
        tvTitle.setText(R.string.comm_module_tip3);
    }

    private void requestData() {
        if (getIntent().getIntExtra(EXTRA_TYPE, -1) != TYPE_INSPECT_PLAN) {
            return;
        }
        final SingleChooseHttpStrBean selectBean = (SingleChooseHttpStrBean) getIntent().getSerializableExtra(EXTRA_SELECT_BEAN);
        showViewStubLoading();
        NameValueUtils values = new NameValueUtils();
        values.put("type", getIntent().getBooleanExtra(EXTRA_JS_ZNDJ, false) ? "1" : "0");
        InspectManager.getInstance().requestInspectdjsjPlanListUrl(values, new BaseIF<InspectDjsjSearchRenwuListEntity>() {
            @Override
            public void onSuccess(InspectDjsjSearchRenwuListEntity entity) {
                hideViewStubLoading();
                alllist.clear();
                showList.clear();
                if (entity != null && entity.data != null) {
                    for (InspectDjsjSearchRenwuListEntity.PlanData plan : entity.data) {
                        SingleChooseHttpStrBean bean = new SingleChooseHttpStrBean(plan.cat_title, plan.cat_id);
                        if (plan.items != null) {
                            bean.items = plan.items;
                        }
                        bean.isChoose = selectBean != null && bean.id != null && bean.id.equals(selectBean.id);
                        alllist.add(bean);
                        showList.add(new SingleChooseStrBean(bean.name, bean.isChoose, bean.id));
                    }
                }
                adapter.updateAdapter(showList);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                showToastTip(R.string.comm_thirdpart_str_request_fail);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < alllist.size(); i++) {
            alllist.get(i).isChoose = i == position;
            showList.get(i).isChoose = i == position;
        }
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECT_BEAN, alllist.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
