/*
 * Shows the details of one record handed over by the caller. open() puts the item into the
 * launching Intent, onCreate reads it back before the layout is built, and initView fills the text
 * fields and a horizontal image strip from it. If no item arrives, the text views keep their
 * layout defaults and the image strip is hidden.
 */
package com.dramerio.view.module.baobei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.view.CustSpaceItemDecoration;
import com.dramerio.model.view.adapter.CommImageHorizontalListAdapter;

import java.util.ArrayList;

public class BaoBeiDetailActivity extends BaseTitleBarActivity{
    static final String EXTRA_BEAN="extra_bean";
    TextView tv_store,tv_reason,tv_shengxiaoqi,tv_baobeiren,tv_baobeitime;
    RecyclerView imageRecycleview;
    CommImageHorizontalListAdapter adapter;
    RecordationPageEntity.ItemsDTO bean;
    /**
     * The item is stored under EXTRA_BEAN, the same key onCreate reads with getSerializableExtra,
     * so both sides must keep using this key.
     */
    public static void open(Activity activity, RecordationPageEntity.ItemsDTO bean){
        Intent intent=new Intent(activity,BaoBeiDetailActivity.class);
        intent.putExtra(EXTRA_BEAN,bean);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initView, which fills every view from bean; it is null when the
        // screen is started without the extra.
        bean= (RecordationPageEntity.ItemsDTO) getIntent().getSerializableExtra(EXTRA_BEAN);
        setContentView(R.layout.activity_baobei_detail);
        initView();
    }
    private void initView(){
        tv_store = findViewById(R.id.tv_store);
        tv_reason=findViewById(R.id.tv_reason);
        tv_shengxiaoqi=findViewById(R.id.tv_shengxiaoqi);
        tv_baobeiren = findViewById(R.id.tv_baobeiren);
        tv_baobeitime = findViewById(R.id.tv_baobeitime);
        imageRecycleview = findViewById(R.id.imageRecycleview);
        if(bean!=null) {
            tv_store.setText(bean.group_name);
            tv_reason.setText(bean.remark);
            // The validity text is start date, then a localized separator string, then end date,
            // joined with no extra spaces.
            tv_shengxiaoqi.setText(bean.start_date + getString(R.string.view_baobei7) +bean.end_date);

            tv_baobeiren.setText(bean.roles_name + " | " + bean.real_name);
            tv_baobeitime.setText(bean.create_time);
        }
        // standard_pic_url is a comma-separated list, and each piece becomes one image in order.
        // For example "a,b" gives two images, and "a,,b" gives three with an empty middle entry.
        if(bean!=null&&!TextUtils.isEmpty(bean.standard_pic_url)){
           String[] urls=bean.standard_pic_url.split(",");
            imageRecycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
            // A 5dp gap, converted to pixels for this screen's density, is placed between images.
            imageRecycleview.addItemDecoration(new CustSpaceItemDecoration(DPUtils.dp2px(this,5), 0,false));
            ArrayList<CommImageHorizontalListAdapter.ImageBean> beans=new ArrayList<>();
            for(String url:urls){
                beans.add(new CommImageHorizontalListAdapter.ImageBean(url));
            }
            adapter = new CommImageHorizontalListAdapter(this);
            imageRecycleview.setAdapter(adapter);
            adapter.updaterAdapter(beans);
        }else {
            // Reached when bean is null or has no picture URLs, so no empty strip takes up space.
            imageRecycleview.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onChangedTitleBarStyle(TextView leftView, TextView contentView, TextView rightView, TextView rightImg) {
        super.onChangedTitleBarStyle(leftView, contentView, rightView, rightImg);
        contentView.setText(R.string.view_baobei31);
    }
}
