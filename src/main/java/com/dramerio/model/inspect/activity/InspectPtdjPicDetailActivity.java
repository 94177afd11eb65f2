/*
 * Displays one inspection picture record passed in through the intent and offers actions on it.
 * initData loads the image, the store/alias line, a status badge picked from the record's ignore,
 * qualified and unqualified checks, and a one-line summary of the task title and item names;
 * posted layout checks reveal expand buttons when that text overflows. Expanding the content swaps
 * the summary for per-item rows built by setItemMoreList. A linked-event entry opens the event
 * center detail, pciDetailClick starts live or playback video through the player factory, and a
 * task request by cat_id stores the returned items in template. Everything that reads the record
 * returns early when the extra is missing.
 */
package com.dramerio.model.inspect.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.inspect.utils.InspectMgrUtils;
import com.dramerio.model.inspect.utils.ItemUtils;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtRenwuDetailEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjPicListEntity;
import com.dramerio.model.thridpart.http.manager.store.entity.CheckStoreWidgetEntity;
import com.dramerio.model.thridpart.module.bean.CStorePlayer;
import com.dramerio.model.thridpart.module.bean.IStorePlayer;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;

public class InspectPtdjPicDetailActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * Comes from the EXTRA_DATA serializable extra; null when the extra is absent, in which case
     * initData, requestInspectDetail and startPlayer stop early.
     */
    InspectPtdjPicListEntity.ItemsBean picDetail;
    private boolean isQualified;
    private boolean isZero;
    private TextView picdetail_status;
    private TextView picdetail_task;
    private TextView picdetail_description;
    private TextView picdetail_dealtime;
    private TextView picdetail_people;
    private String type;
    private LinearLayout picdetail_info,lay_item_dianjianmiaoshu;
    private RelativeLayout lay_item_dianjianneirong;
    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_ptdjtype = "ptdjtype";
    private ImageView detailImg;
    private CheckStoreWidgetEntity.ItemsBean mEntity;
    private TextView picdetail_addr;
    private RelativeLayout picdetail_lay_guanlianshijian;
    private LinearLayout picdetail_task_all;
    private TextView picdetail_guanlianshijian;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before requestInspectDetail, which needs picDetail.cat_id.
        picDetail = (InspectPtdjPicListEntity.ItemsBean) getIntent().getSerializableExtra(EXTRA_DATA);
        type = getIntent().getStringExtra(EXTRA_ptdjtype);
        setContentView(R.layout.inspectptdjpicdetial);
        // The request callback touches only loading state and template, so sending it before the
        // views are looked up does not depend on them.
        requestInspectDetail();
        initViews();
        initData();

    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_left, TextView tv_center, TextView tv_right) {
        super.onChangedTitleBarStyle(tv_left, tv_center, tv_right);
        tv_left.setText(R.string.inspect_picDetail);
        // This screen does not use a right title button.
        tv_right.setVisibility(View.GONE);
    }

    @Override
    public void onTitleBarClickRight(View view) {
        super.onTitleBarClickRight(view);
    }

    private void initViews() {
        detailImg = (ImageView) findViewById(R.id.detailImg);
        picdetail_status = (TextView) findViewById(R.id.picdetail_status);
        picdetail_content = (TextView) findViewById(R.id.picdetail_content);
        picdetail_task = (TextView) findViewById(R.id.picdetail_task);
        picdetail_description = (TextView) findViewById(R.id.picdetail_description);
        picdetail_dealtime = (TextView) findViewById(R.id.picdetail_dealtime);
        picdetail_people = (TextView) findViewById(R.id.picdetail_people);
        picdetail_info = (LinearLayout) findViewById(R.id.picdetail_info);
        lay_item_dianjianmiaoshu = (LinearLayout) findViewById(R.id.lay_item_dianjianmiaoshu);
        picdetail_lay_guanlianshijian = (RelativeLayout) findViewById(R.id.picdetail_lay_guanlianshijian);
        picdetail_guanlianshijian = (TextView)findViewById(R.id.picdetail_guanlianshijian);
        lay_item_dianjianneirong = (RelativeLayout) findViewById(R.id.lay_item_dianjianneirong);
        picdetail_task_all = (LinearLayout)findViewById(R.id.picdetail_task_all);
        picdetail_addr = (TextView) findViewById(R.id.picdetail_addr);
        picdetail_guanlianshijian.setOnClickListener(this);
    }

    private TextView picdetail_content;
    private void initData() {
        // Title and content start as one ellipsized line; the posted checks further down decide
        // whether their expand buttons appear.
        picdetail_task.setMaxLines(1);
        picdetail_task.setEllipsize(TextUtils.TruncateAt.END);
        picdetail_content.setMaxLines(1);
        picdetail_content.setEllipsize(TextUtils.TruncateAt.END);
        // Optional sections start hidden, so a null record shows none of them.
        lay_item_dianjianneirong.setVisibility(View.GONE);
        picdetail_info.setVisibility(View.GONE);
        picdetail_lay_guanlianshijian.setVisibility(View.GONE);
        if (picDetail == null) {
            return;
        }
        ImageLoaderUtils.loadImageView2(this,picDetail.pic_url,detailImg);
        picdetail_addr.setText(InspectComm.getTextStr(picDetail.store_name+"/"+picDetail.alias));
        picdetail_info.setVisibility(View.VISIBLE);
        // Branches are checked in order, so a record reported as ignored is shown as ignored even
        // if the later checks would also match; none matching gives a "--" badge with no
        // background and no icon.
        if (picDetail.isIgnore()) {//被忽略的
            lay_item_dianjianmiaoshu.setVisibility(View.GONE);
            picdetail_task_all.setVisibility(View.GONE);
            picdetail_status.setText(getString(R.string.picdetail_status_ignore));
            picdetail_status.setBackgroundResource(R.drawable.bg_aaaaaa_4dp);
            // setCompoundDrawables uses the drawable's bounds, so they are set to its intrinsic
            // size before attaching it to the badge.
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_inspect_hulue);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            picdetail_status.setCompoundDrawables(drawable, null, null, null);
        } else if (picDetail.isHege()) {
            lay_item_dianjianmiaoshu.setVisibility(View.GONE);
            picdetail_task_all.setVisibility(View.VISIBLE);
            picdetail_task.setText(InspectComm.getTextStr(picDetail.title));
            // Item names are shown as one comma-separated summary line built by getItemMore.
            picdetail_content.setText(getItemMore(picDetail.item_more));
            lay_item_dianjianneirong.setVisibility(View.GONE);
            // Builds the full per-item rows now; they stay in a hidden container until the content
            // expand button is tapped.
            setItemMoreList(picDetail.item_more);
            picdetail_status.setText(getString(R.string.picdetail_qualified));
            picdetail_status.setBackgroundResource(R.drawable.bg_31c06b_4dp);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_inspect_hege);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            picdetail_status.setCompoundDrawables(drawable, null, null, null);
        } else if (picDetail.isBuHege()) {
            lay_item_dianjianmiaoshu.setVisibility(View.VISIBLE);
            picdetail_task_all.setVisibility(View.VISIBLE);
            // A linked event exists only when event_id is neither empty nor "0"; onClick repeats
            // this test before opening it.
            boolean hasLinkedEvent = !(TextUtils.isEmpty(picDetail.event_id)
                    || "0".equals(picDetail.event_id));
            picdetail_lay_guanlianshijian.setVisibility(hasLinkedEvent?View.VISIBLE:View.GONE);
            // The linked-event label is chosen from event_status: "2", "1", or any other value.
            if("2".equals(picDetail.event_status)){
                picdetail_guanlianshijian.setText(R.string.inspect_strstr41);
            }else if("1".equals(picDetail.event_status)){
                picdetail_guanlianshijian.setText(R.string.inspect_strstr42);
            }else {
                picdetail_guanlianshijian.setText(R.string.inspect_strstr43);
            }
            picdetail_task.setText(InspectComm.getTextStr(picDetail.title));
            picdetail_content.setText(getItemMore(picDetail.item_more));
            lay_item_dianjianneirong.setVisibility(View.VISIBLE);
            setItemMoreList(picDetail.item_more);
            picdetail_status.setText(getString(R.string.picdetail_disqualification));
            picdetail_status.setBackgroundResource(R.drawable.bg_f5635b_4dp);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_inspect_buhege);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            picdetail_status.setCompoundDrawables(drawable, null, null, null);
        }  else {
            picdetail_status.setText("--");
            picdetail_status.setBackgroundColor(getResources().getColor(R.color.transparent));
            picdetail_status.setCompoundDrawables(null, null, null, null);
        }
        picdetail_description.setText(InspectComm.getTextStr(picDetail.remark));
        picdetail_dealtime.setText(InspectComm.getTextStr(picDetail.handle_time));
        picdetail_people.setText(InspectComm.getTextStr(picDetail.real_name));
        // Posting defers the check until the TextView has been laid out, when getLayout can be
        // non-null; a title cut off on its single line has an ellipsis count above 0 on that line,
        // so the expand button is shown.
        picdetail_task.post(()->{
            findViewById(R.id.picdetail_task_zhangkai).setVisibility(View.GONE);
            Layout l = picdetail_task.getLayout();
            if (l != null) {
                int lines = l.getLineCount();
                if (lines > 0)
                    if (l.getEllipsisCount(lines - 1) > 0) {
                        findViewById(R.id.picdetail_task_zhangkai).setVisibility(View.VISIBLE);
                    }
                if(lines>1){
                    findViewById(R.id.picdetail_task_zhangkai).setVisibility(View.VISIBLE);
                }
                Log.i("inspectdetail", "line=" + lines);
            }

        });
        // Expanding lifts the line limit so the whole title wraps, then hides the button, since
        // there is nothing left to reveal.
        findViewById(R.id.picdetail_task_zhangkai).setOnClickListener((view)->{
            picdetail_task.setMaxLines(Integer.MAX_VALUE);
            picdetail_task.setEllipsize(TextUtils.TruncateAt.END);
            view.setVisibility(View.GONE);
        });

        // Same overflow check for the item-name summary, controlling its own expand button.
        picdetail_content.post(()->{
            findViewById(R.id.picdetail_content_zhangkai).setVisibility(View.GONE);
            Layout l = picdetail_content.getLayout();
            if (l != null) {
                int lines = l.getLineCount();
                if (lines > 0)
                    if (l.getEllipsisCount(lines - 1) > 0) {
                        findViewById(R.id.picdetail_content_zhangkai).setVisibility(View.VISIBLE);
                    }
                if(lines>1){
                    findViewById(R.id.picdetail_content_zhangkai).setVisibility(View.VISIBLE);
                }
                Log.i("inspectdetail2222", "line=" + lines);
            }

        });
        // Content expands differently from the title: the summary line is hidden and the per-item
        // rows built by setItemMoreList are shown.
        findViewById(R.id.picdetail_content_zhangkai).setOnClickListener((view)->{
           picdetail_content.setVisibility(View.GONE);
           view.setVisibility(View.GONE);
           findViewById(R.id.lay_item_more_list).setVisibility(View.VISIBLE);
        });
    }
    /**
     * Inflates one row per item and appends it; the container is never cleared, so each call adds
     * another full set of rows, and initData makes a single call.
     */
    private void setItemMoreList(ArrayList<InspectPtdjPicListEntity.ModueItemBean> arraylist){
        if(arraylist!=null){
            for (InspectPtdjPicListEntity.ModueItemBean bean:arraylist) {
                View view = getLayoutInflater().inflate(R.layout.item_more_list_item,null);
                TextView itemname = view.findViewById(R.id.itemanme);
                itemname.setText(bean.item_name);
                LinearLayout list = (LinearLayout)findViewById(R.id.lay_item_more_list);
                list.addView(view);
            }
        }
    }
    /**
     * Joins item names with commas and drops the final one: names "A" and "B" give "A,B"; a null
     * or empty list gives "", and a null name is appended as "null".
     */
    private String getItemMore(ArrayList<InspectPtdjPicListEntity.ModueItemBean> arraylist){
        StringBuilder stringBuilder = new StringBuilder();
        if(arraylist!=null){
            for (InspectPtdjPicListEntity.ModueItemBean bean:arraylist) {
                stringBuilder.append(bean.item_name);
                stringBuilder.append(",");
            }
        }
        if(stringBuilder.length()>0)
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
        return  stringBuilder.toString();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the live and playback buttons; true requests live video, false requests playback.
     */
    public void pciDetailClick(View view) {
        int id = view.getId();
        if (id == R.id.picdetail_real) {//实况
            startPlayer(true);
        } else if (id == R.id.picdetail_back) {//回看
            startPlayer(false);
        }
    }

    /**
     * Set only when the task request returns code "0" with a non-null data object; otherwise it
     * keeps its previous value.
     */
    ArrayList<InspectPtRenwuDetailEntity.ItemsBeanX> template;

    private void requestInspectDetail() {
        if (picDetail == null) {
            return;
        }
        showViewStubLoading();
        // Resets the shared ItemUtils items to an empty list before the new task request.
        ItemUtils.getInstance().setItems(new ArrayList<>());
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("cat_id", picDetail.cat_id);
        nvu.put("type", "0");
        InspectManager.getInstance().requestInspectPtRenwuDetail(nvu, new BaseIF<InspectPtRenwuDetailEntity>() {
            @Override
            public void onSuccess(InspectPtRenwuDetailEntity response) {
                hideViewStubLoading();
                // Only a response with code "0" is treated as success; any other code just hides
                // the loading view.
                if (null != response && "0".equals(response.getCode())) {
                    if (null != response.data) {
                        InspectPtRenwuDetailEntity.DataBean data = response.data;
                        template = data.items;
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity response) {
                hideViewStubLoading();
            }
        });
    }
    /**
     * The player object is built before the null check; ids are turned into strings by
     * concatenation with "".
     */
    private void startPlayer(boolean real) {
        IStorePlayer iStorePlayer = new CStorePlayer();
        if(picDetail==null){
            return;
        }
        iStorePlayer.setChannelID(picDetail.channel_id+"");
        iStorePlayer.setStoreID(picDetail.store_id+"");
        iStorePlayer.setDeviceAutoID(picDetail.device_auto_id+"");
        iStorePlayer.setRealtime(real);
        iStorePlayer.setStoreName(picDetail.store_name);
        // Back time is set only when screenshot_time is non-empty; the converted value is divided
        // by 1000, so 5000 becomes 5.
        if(!TextUtils.isEmpty(picDetail.screenshot_time)){
            long backTime = DateUtils.getInstance().convertoDate(picDetail.screenshot_time);
            iStorePlayer.setBackTime(backTime/1000);
        }
        InspectMgrUtils.getInstance().getIPlayerFactory().startPlayer(this, iStorePlayer);
    }

    @Override
    public void onClick(View v) {
        // Only the linked-event entry is handled here; it opens the event detail only when
        // event_id passes the same non-empty, non-"0" test used to show the entry.
        if(v==picdetail_guanlianshijian){
            if(!(TextUtils.isEmpty(picDetail.event_id)||"0".equals(picDetail.event_id))){
                ActivityRoute.getInstance().jumpToEventCenterDetailNewActivity(this,picDetail.event_id);
            }
        }
    }
}
