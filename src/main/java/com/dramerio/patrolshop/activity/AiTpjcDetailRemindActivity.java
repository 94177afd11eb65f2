/*
 * Shows the detail screen for one picture record and lets the user open or create an event for it.
 * onCreate reads the Intent extras, builds the views, then getData fetches the picture group for
 * pic_id. The callback picks the main item and passes it through setPageData to setViewpager.
 * setViewpager fills the shared list, builds a thumbnail strip and a ViewPager page for every
 * entry, and keeps the two in step through callbacks. Each page is drawn by setViewData, which
 * loads the image with Glide and outlines the returned coordinate boxes on it. The event buttons
 * run permission and store-widget checks before they navigate or open MultipleCreateEventWindow,
 * and the chosen assignees come back through onActivityResult.
 */
package com.dramerio.patrolshop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PicCollectEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicAtlasEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupItemsBean;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.CheckStoreWidgetEntity;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.view.photoview.PhotoView;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.pop.MultipleCreateEventWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the back button and the collect checkbox; every other view
 * gets its own listener.
 */
public class AiTpjcDetailRemindActivity extends BaseTitleBarActivity implements View.OnClickListener {
    private static final String TAG = AiTpjcDetailRemindActivity.class.getSimpleName();
    private ImageView tv_back;
    TextView create_event;
    RelativeLayout event_detail;
    TextView event_status;
    TextView vide_detail;
    private CheckBox cbCollect;
    private TextView tv_center;
    LinearLayout llInfo;
    RecyclerView rvArray;
    TextView tvModel;
    TextView tvStore;
    TextView tvDevice;
    TextView tvTime;
    /**
     * Read from the extra_meesageType extra, which defaults to -1; setViewpager only compares it
     * with 45 to pick the header title.
     */
    int messageType;

    /**
     * These are filled from the launching Intent's extras in onCreate; the model, store and device
     * texts on screen come from the fetched bean instead.
     */
    private String mStoreIDS = "";
    private String mModelIdS = "";
    private String mModelName = "";
    private String mAlias = "";
    private String channelid = "";
    private String deviceautoid = "";
    private String arrivetime = "";
    /**
     * getData sends this as the request key and does nothing when it is empty, which leaves the
     * screen without content.
     */
    private String pic_id;
    private String image_url;

    private ViewPager viewPager;
    /**
     * Holds the entries that the thumbnail strip and the pager show, in the same order, so an
     * index in one refers to the same picture in the other; the page listener reads it again to
     * update the time.
     */
    List<YouxunPicGroupItemsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_message_vp_tp_deteail);

        setTitleBarViewGone();

        mStoreIDS = getIntent().getStringExtra("extra_storeid");
        mStorename = getIntent().getStringExtra("extra_storename");
        mModelIdS = getIntent().getStringExtra("extra_modelid");
        mModelName = getIntent().getStringExtra("extra_modelname");
        mAlias = getIntent().getStringExtra("extra_alias");
        arrivetime = getIntent().getStringExtra("extra_arrive_time");
        deviceautoid = getIntent().getStringExtra("extra_device_auto_id");
        channelid = getIntent().getStringExtra("extra_channel_id");

        image_url = getIntent().getStringExtra("extra_image_url");
        pic_id = getIntent().getStringExtra("extra_pic_id");
        messageType = getIntent().getIntExtra("extra_meesageType",-1);

        // initView must run before getData because the network callbacks write into the views it
        // looks up.
        initView();
        registListener();
        getData();
    }

    protected void initView() {
        tv_back = (ImageView) findViewById(R.id.tv_back);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        cbCollect = (CheckBox) findViewById(R.id.cb_collect);
        tv_center = (TextView) findViewById(R.id.tv_center);

        llInfo = (LinearLayout) findViewById(R.id.ll_info);
        rvArray = (RecyclerView) findViewById(R.id.rv_array);

        tvModel = (TextView) findViewById(R.id.tv_model);
        tvStore = (TextView) findViewById(R.id.tv_store);
        tvDevice = (TextView) findViewById(R.id.tv_device);
        tvTime = (TextView) findViewById(R.id.tv_time);
        create_event=findViewById(R.id.create_event);
        event_detail = findViewById(R.id.event_detail);
        event_status = findViewById(R.id.event_status);
        vide_detail = findViewById(R.id.vide_detail);
        tv_back.setOnClickListener(this);
        cbCollect.setOnClickListener(this);
        // The listener is attached, but the checkbox starts hidden, so the collect branch of
        // onClick runs only if something makes it visible again.
        cbCollect.setVisibility(View.GONE);
    }

    protected void registListener() {

    }

    /**
     * When pic_id is set, requests the picture group for it and renders the item whose main_id
     * equals its own pic_id; if no item matches, the loading view is hidden and nothing is
     * rendered.
     */
    private void getData() {
        if(!TextUtils.isEmpty(pic_id)) {
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("pic_id", pic_id);
            nameValueUtils.put("with_coords", "1");
            nameValueUtils.put("with_coords_set","1");
            nameValueUtils.put("with_collection_id","1");

            // The loading view is hidden in both onSuccess and onFailed, so it cannot stay up
            // after a reply arrives.
            showViewStubLoading();
            PatrolshopManager.getInstance().youxun_pic_atlas(nameValueUtils, new BaseIF<YouxunPicAtlasEntity>() {
                @Override
                public void onSuccess(YouxunPicAtlasEntity response) {
                    hideViewStubLoading();
                    if(response!=null && response.data!=null && response.data.items!=null)
                    {
                        YouxunPicGroupItemsBean bean = null;
                        for(YouxunPicGroupItemsBean itemsBean:response.data.items)
                        {
                            // An item counts as the group's main picture when its main_id equals
                            // its own pic_id; the loop takes the first such item.
                            if(itemsBean.main_id.equals(itemsBean.pic_id))
                            {
                                // Serialising and parsing back with Gson makes bean a separate
                                // object, so setting atlas and has_atlas on it leaves the response
                                // items unchanged.
                                String object2String = new Gson().toJson(itemsBean);
                                bean = new Gson().fromJson(object2String, YouxunPicGroupItemsBean.class);
                                break;
                            }
                        }
                        if(bean!=null)
                        {
                            // With more than one item the bean becomes a group whose atlas is the
                            // full response list, main item included; with a single item it is
                            // shown alone.
                            if(response.data.items.size()>1)
                            {
                                bean.setHas_atlas("1");
                                bean.atlas = response.data.items;
                            }else
                            {
                                bean.setHas_atlas("0");
                            }
                            setPageData(bean,false);
                        }
                    }
                }

                @Override
                public void onFailed(VolleyEntity volleyEntity) {
                    hideViewStubLoading();
                }
            });
        }
    }

    /**
     * The bean currently on screen, set by setViewpager; the collect click, the event buttons and
     * the thumbnail binding all read it.
     */
    public YouxunPicGroupItemsBean mYouxunPicGroupItemsBean;
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_back) {
            finish();
        } else if (i == R.id.cb_collect) {
            // The collect request is skipped when no bean has been loaded yet.
            if(mYouxunPicGroupItemsBean == null){
                return;
            }
            showViewStubLoading();
            NameValueUtils nameValueUtils = new NameValueUtils();
            // A collection_id of "0" means the bean is not collected, so the request adds it by
            // plan_type and main_id; any other value sends main_id as collection_ids to undo it.
            if("0".equals(mYouxunPicGroupItemsBean.collection_id)) {
                nameValueUtils.put("plan_type", mYouxunPicGroupItemsBean.plan_type);
                nameValueUtils.put("ids", mYouxunPicGroupItemsBean.main_id);
            }else
            {
                nameValueUtils.put("collection_ids",mYouxunPicGroupItemsBean.main_id);
            }
            // The callback writes the result into this captured bean, so the update lands on the
            // bean that was clicked even if the field is reassigned meanwhile.
            final YouxunPicGroupItemsBean finalBean = mYouxunPicGroupItemsBean;
            PatrolshopManager.getInstance().youxunTukuCollect(nameValueUtils, new BaseIF<PicCollectEntity>() {
                @Override
                public void onSuccess(PicCollectEntity response) {
                    if(response!=null && response.data!=null)
                    {
                        // The id is first reset to "0" and then replaced by the first returned add
                        // entry's collection_id when that id is non-empty; a removal therefore
                        // leaves "0" and an add stores the new id.
                        finalBean.collection_id = "0";
                        if(response.data.add!=null && response.data.add.size()>0)
                        {
                            final String collection_id = response.data.add.get(0).collection_id;
                            if(!TextUtils.isEmpty(collection_id))
                            {
                                finalBean.collection_id = collection_id;
                            }
                        }
                    }
                    hideViewStubLoading();
                    showContent(AiTpjcDetailRemindActivity.this, R.string.patrolshop_str97);
                }

                @Override
                public void onFailed(VolleyEntity volleyEntity) {
                    // A CheckBox toggles its checked state before its click listener runs, so a
                    // failed request flips it back to match the bean.
                    cbCollect.setChecked(!cbCollect.isChecked());
                    hideViewStubLoading();
                    showContent(AiTpjcDetailRemindActivity.this, R.string.patrolshop_str98);
                }
            });
        }
    }

    /**
     * Renders one bean: the header, collect state, event section, text fields, thumbnail strip and
     * one pager page per picture; a null bean leaves the screen unchanged.
     */
    private void setViewpager(YouxunPicGroupItemsBean mItemsBean,boolean isNextPage) {
        if(mItemsBean == null)
        {
            return;
        }
        // A messageType of 45 selects patrolshop_str99 for the title; every other value, including
        // the default -1, selects patrolshop_str100.
        if (messageType == 45) {
            tv_center.setText(R.string.patrolshop_str99);
        } else {
            tv_center.setText(R.string.patrolshop_str100);
        }

        // The bean counts as collected when collection_id is non-empty and not "0", the same value
        // that onClick checks.
        boolean isCollect = mItemsBean!=null && !TextUtils.isEmpty(mItemsBean.collection_id) && !"0".equals(mItemsBean.collection_id);
        cbCollect.setChecked(isCollect);
        mYouxunPicGroupItemsBean = mItemsBean;

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A fresh adapter and layout manager replace the previous ones on each call; a thumbnail
        // click moves the pager with a smooth scroll.
        RVRecyclerAdapter mRvAdapter = new RVRecyclerAdapter(this);
        rvArray.setLayoutManager(manager);
        rvArray.setAdapter(mRvAdapter);
        mRvAdapter.setCallBackListener(new CallbackListener() {
            @Override
            public void clickItem(int pos) {
                viewPager.setCurrentItem(pos,true);

            }
        });

        // Refills the shared list: a group contributes all of its atlas entries, otherwise the
        // bean itself becomes the single entry.
        list.clear();
        if(mItemsBean.hasAtlas())
        {
            list.addAll(mItemsBean.atlas);
            mRvAdapter.updateAdapter(list);
        }else{
            list.add(mItemsBean);
            mRvAdapter.updateAdapter(list);
        }


        // Opens the event detail for the bean that is current when the click happens, not the one
        // passed to this call.
        vide_detail.setOnClickListener(view -> {
            // 跳转到事件详情
            gotoEventDetail(AiTpjcDetailRemindActivity.this,mYouxunPicGroupItemsBean);
        });
        // An empty or "0" event_id means no event exists yet, so the create button is shown
        // instead of the status row.
        if (TextUtils.isEmpty(mYouxunPicGroupItemsBean.event_id) || "0".equals(mYouxunPicGroupItemsBean.event_id)|| "0".equals(mYouxunPicGroupItemsBean.event_id)) {
            event_detail.setVisibility(View.GONE);
            create_event.setVisibility(View.VISIBLE);
            create_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  showCreateWindow( AiTpjcDetailRemindActivity.this,mYouxunPicGroupItemsBean);
                }
            });
        } else {
            // The status row is patrolshop_str76 followed by str78 for status "1", str89 for "2",
            // and str77 for any other value, including an empty one.
            if(!TextUtils.isEmpty(mYouxunPicGroupItemsBean.event_status) && "1".equals(mYouxunPicGroupItemsBean.event_status)) {
                event_status.setText(getString(R.string.patrolshop_str76) + getString(R.string.patrolshop_str78));
            }else if(!TextUtils.isEmpty(mYouxunPicGroupItemsBean.event_status) && "2".equals(mYouxunPicGroupItemsBean.event_status)) {
                event_status.setText(getString(R.string.patrolshop_str76) + getString(R.string.patrolshop_str89));
            }
            else  {
                event_status.setText(getString(R.string.patrolshop_str76) + getString(R.string.patrolshop_str77));
            }
            create_event.setVisibility(View.GONE);
            event_detail.setVisibility(View.VISIBLE);
        }

        // These fields come from the group bean; only the time is changed later as pages are
        // swiped.
        tvModel.setText(mYouxunPicGroupItemsBean.model_name);
        tvStore.setText(mYouxunPicGroupItemsBean.store_name);
        tvDevice.setText(mYouxunPicGroupItemsBean.alias);
        if(!TextUtils.isEmpty(mYouxunPicGroupItemsBean.create_time))
        {
            tvTime.setText(String.format(getString(R.string.patrolshop_string_data_image_time),mYouxunPicGroupItemsBean.create_time));
        }

        // Every page view is inflated up front and kept for the adapter's lifetime, so page i
        // always displays list.get(i).
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_pic_message_ai_detail, viewPager, false);

            setViewData(mItemsBean,view, list.get(i));

            viewList.add(view);
        }
        MtViewPagerAdapter mPagerAdapter = new MtViewPagerAdapter(viewList);
        viewPager.setAdapter(mPagerAdapter);
        // Keeps the strip in step with swipes: with three pictures, moving to page 2 highlights
        // the third thumbnail, scrolls the strip to it and shows that picture's create_time.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                if (mRvAdapter != null) {
                    mRvAdapter.setCurrentItem(arg0);
                }
                if (rvArray != null && rvArray.getAdapter() != null && rvArray.getAdapter().getItemCount() > arg0) {
                    rvArray.smoothScrollToPosition(arg0);
                }
                // An entry with no create_time leaves the previously shown time in place.
                if(!TextUtils.isEmpty(list.get(arg0).create_time))
                {
                    tvTime.setText(String.format(getString(R.string.patrolshop_string_data_image_time),list.get(arg0).create_time));
                }
            }
        });
    }

    /**
     * Opens the event centre detail after a user widget check and then a server check that the
     * bean's store may use the same widget; a null bean or empty store_id stops the flow without
     * any message.
     */
    private void gotoEventDetail(Context context, final YouxunPicGroupItemsBean bean) {
        CPermissionManager.getInstance().checkUserWidget("1000067", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean hasPermission) {
                if (!hasPermission) {
                    String roleIds = AppMgrUtils.getInstance().getRoleID();
                    // Users who fail the widget check see patrolshop_str86 when their role ID is
                    // "101" and patrolshop_str87 otherwise.
                    if ("101".equals(roleIds)) {
                        Toast.makeText(AiTpjcDetailRemindActivity.this, R.string.patrolshop_str86, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AiTpjcDetailRemindActivity.this, R.string.patrolshop_str87, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // 根据门店判断应用能否使用 不能使用提示无权限
                    if (bean != null && !TextUtils.isEmpty(bean.store_id)) {
                        NameValueUtils nameValueUtils = new NameValueUtils();
                        nameValueUtils.put("store_ids", bean.store_id);
                        nameValueUtils.put("widget_id", "1000067");

                        showViewStubLoading();
                        StoreManager.getInstance().check_store_widget(nameValueUtils, new BaseIF<CheckStoreWidgetEntity>() {

                            @Override
                            public void onSuccess(CheckStoreWidgetEntity response) {
                                hideViewStubLoading();
                                // The store may use the widget only when the reply has at least
                                // one item and the first one's is_widget_expired is "0"; a missing
                                // reply or empty list counts as not usable.
                                boolean canUse = (response != null && response.data != null && response.data.items != null && response.data.items.size() > 0 && "0".equals(response.data.items.get(0).is_widget_expired));
                                if (canUse) {
                                    // Even when the store is allowed, nothing opens unless the
                                    // bean has a non-empty event_id.
                                    if (bean!=null&&!TextUtils.isEmpty(bean.event_id)) {
                                        ActivityRoute.getInstance().jumpToEventCenterDetailNewActivity(context, bean.event_id);
                                    }
                                } else {
                                    Toast.makeText(AiTpjcDetailRemindActivity.this, R.string.comm_no_store_widget, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailed(VolleyEntity volleyEntity) {
                                hideViewStubLoading();
                                // A failed request shows the same message as an unusable store.
                                Toast.makeText(AiTpjcDetailRemindActivity.this, R.string.comm_no_store_widget, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        });
    }

    private MultipleCreateEventWindow mCreateEventWindow;
    /**
     * Runs the same user widget check as gotoEventDetail, then a user function check, then the
     * store widget check, and opens the create window only after all three pass.
     */
    private void showCreateWindow(Context context, final YouxunPicGroupItemsBean bean) {
        CPermissionManager.getInstance().checkUserWidget("1000067", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean hasPermission) {
                if (!hasPermission) {
                    String roleIds = AppMgrUtils.getInstance().getRoleID();
                    if ("101".equals(roleIds)) {
                        Toast.makeText(AiTpjcDetailRemindActivity.this, R.string.patrolshop_str86, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AiTpjcDetailRemindActivity.this, R.string.patrolshop_str87, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // This second check applies only to creating; opening an existing event in
                    // gotoEventDetail does not ask for it.
                    CPermissionManager.getInstance().checkUserFunction("10001005", new IPermissionCallback<Boolean>() {
                        @Override
                        public void onPermissionResult(Boolean hasPermission) {
                            if (!hasPermission) {
                                Toast.makeText(AiTpjcDetailRemindActivity.this, R.string.patrolshop_str88, Toast.LENGTH_SHORT).show();
                            } else {
                                // 根据门店判断应用能否使用 不能使用提示无权限
                                if (bean != null && !TextUtils.isEmpty(bean.store_id)) {
                                    NameValueUtils nameValueUtils = new NameValueUtils();
                                    nameValueUtils.put("store_ids", bean.store_id);
                                    nameValueUtils.put("widget_id", "1000067");

                                    showViewStubLoading();
                                    StoreManager.getInstance().check_store_widget(nameValueUtils, new BaseIF<CheckStoreWidgetEntity>() {

                                        @Override
                                        public void onSuccess(CheckStoreWidgetEntity response) {
                                            hideViewStubLoading();
                                            boolean canUse = (response != null && response.data != null && response.data.items != null && response.data.items.size() > 0 && "0".equals(response.data.items.get(0).is_widget_expired));
                                            if (canUse) {
                                                showCreateWindowInter(context,bean);
                                            } else {
                                                Toast.makeText(AiTpjcDetailRemindActivity.this, R.string.comm_no_store_widget, Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailed(VolleyEntity volleyEntity) {
                                            hideViewStubLoading();
                                            Toast.makeText(AiTpjcDetailRemindActivity.this, R.string.comm_no_store_widget, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a new create window for the bean and keeps it in mCreateEventWindow so that
     * onActivityResult can hand the chosen people back to it.
     */
    private void showCreateWindowInter(Context context,YouxunPicGroupItemsBean bean){
        mCreateEventWindow = new MultipleCreateEventWindow(context, bean);
        mCreateEventWindow.setChoosePersonListener(new MultipleCreateEventWindow.IChoosePersonListener() {


            @Override
            public void onChoose( ArrayList<TreeBean> list, String storeIds) {
                // The chooser gets the window's current list and store ids and replies to
                // onActivityResult under EVENT_ZXR_requestCode.
                Intent intent = new Intent(AiTpjcDetailRemindActivity.this, CommChooseAssignorStoreIdsActivity.class);
                intent.putExtra("EXTRA_LIST", list);
                intent.putExtra("EXTRA_STORE_IDS", storeIds);
                intent.putExtra("title", getString(R.string.comm_thirdpart_kp_xdt_7));
                startActivityForResult(intent, RequestCodeUtils.EVENT_ZXR_requestCode);
            }

            @Override
            public void onCreateSuccess(String message) {
                // After a successful create the view switches to the status row with the text used
                // for statuses other than "1" and "2"; the bean itself is left as it was.
                create_event.setVisibility(View.GONE);
                event_detail.setVisibility(View.VISIBLE);
                event_status.setText(getString(R.string.patrolshop_str76) + getString(R.string.patrolshop_str77));
            }
        });
        mCreateEventWindow.showPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to EVENT_ZXR_requestCode is passed on, and only while a create
        // window exists.
        if (resultCode == RESULT_OK && requestCode == RequestCodeUtils.EVENT_ZXR_requestCode) {
            // The chooser returns its selection under the same EXTRA_LIST key that was used to
            // send the list out.
            ArrayList chooseList = (ArrayList) data.getSerializableExtra("EXTRA_LIST");
            if (mCreateEventWindow != null) {
                mCreateEventWindow.updateZpr(chooseList);
            }
        }
    }

    /**
     * Reports a thumbnail click by its adapter position so the activity can move the pager.
     */
    public interface CallbackListener {
        void clickItem(int pos);
    }

    /**
     * Drives the horizontal thumbnail strip: it keeps its own copy of the entries, highlights the
     * current one and reports clicks through CallbackListener.
     */
    class RVRecyclerAdapter extends RecyclerView.Adapter<RVRecyclerAdapter.ViewHolder> {
        private Context context;
        private LayoutInflater mInflater;
        private List<YouxunPicGroupItemsBean> mList = new ArrayList<>();
        private CallbackListener mCallbackListener;

        public RVRecyclerAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Index of the highlighted thumbnail; it starts at 0, which matches the pager's first
         * page.
         */
        public int currentItem = 0;

        /**
         * Out-of-range indices are ignored: with three items, setCurrentItem(3) leaves the
         * highlight unchanged, while setCurrentItem(1) moves it and rebinds every row.
         */
        public void setCurrentItem(int item) {
            if (getItemCount() > 0 && getItemCount() > item) {
                this.currentItem = item;
                notifyDataSetChanged();
            }
        }

        /**
         * The entries are copied into mList, so later changes to the caller's list do not show
         * until this is called again; a null or empty list clears the strip.
         */
        public void updateAdapter(List<YouxunPicGroupItemsBean> list) {
            mList.clear();
            if (list != null && list.size() != 0) {
                mList.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = mInflater.inflate(R.layout.item_rv_small_pic, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            Log.i(TAG, "onCreateViewHolder");
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            final YouxunPicGroupItemsBean item = mList.get(i);
            Log.i(TAG, "onBindViewHolder" + i);
            ImageLoaderUtils.loadImageViewLoading(context, item.url, viewHolder.mIvPic, AppMgrUtils.getInstance().getCachePicture(), AppMgrUtils.getInstance().getCachePicture());
            // Only the row at currentItem is drawn selected, which is how the current thumbnail is
            // highlighted.
            viewHolder.lay_bg.setSelected(currentItem == i);
            String pic_handle_status = "";
            if(item!=null && item.handle!=null)
            {
                // Group entries report their state in handle.pic_handle_status and single pictures
                // in handle.handle_status; the choice follows the activity's current bean, not the
                // item.
                if(mYouxunPicGroupItemsBean!=null && mYouxunPicGroupItemsBean.hasAtlas())
                {
                    pic_handle_status = item.handle.pic_handle_status;
                }else{
                    pic_handle_status = item.handle.handle_status;
                }
            }
            viewHolder.content_state.setVisibility(View.VISIBLE);
            // The marker is always shown and is drawn selected only when the chosen status is "1";
            // a missing handle leaves it unselected.
            viewHolder.content_state.setSelected("1".equals(pic_handle_status));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        public void setCallBackListener(CallbackListener mCallbackListener) {
            this.mCallbackListener = mCallbackListener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView mIvPic;
            private RelativeLayout lay_bg;
            private TextView content_state;

            public ViewHolder(View itemView) {
                super(itemView);
                lay_bg = (RelativeLayout) itemView.findViewById(R.id.lay_bg);
                mIvPic = (ImageView) itemView.findViewById(R.id.img_small);
                content_state = (TextView) itemView.findViewById(R.id.content_state);
                Log.i(TAG, "new ViewHolder()");

                lay_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback moves the pager first, then the highlight is moved directly
                        // so the strip updates even when the pager is already on that page.
                        int pos = getAdapterPosition();
                        if (mCallbackListener != null) {
                            mCallbackListener.clickItem(pos);
                        }
                        currentItem = pos;
                        setCurrentItem(currentItem);
                    }
                });
            }
        }
    }


    /**
     * Serves the prebuilt page views; each view is its own key, so pages are added to and removed
     * from the container but never rebuilt.
     */
    public class MtViewPagerAdapter extends PagerAdapter {
        private List<View> mViewList;

        public MtViewPagerAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList == null ? 0 : mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The key returned by instantiateItem is the page view itself, so plain identity is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mViewList with its loaded bitmap and is added
            // again when the page returns.
            container.removeView(mViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }
    }


    /**
     * Loads one entry's image into its page and outlines its coordinate boxes; groupBean only
     * decides which status field means qualified.
     */
    private void setViewData(final YouxunPicGroupItemsBean groupBean, View view, final YouxunPicGroupItemsBean item) {
        final PhotoView img_details = (PhotoView) view.findViewById(R.id.img_details);

        if (item != null) {
            final View mViewLoading;
            String url = "";
            if(!TextUtils.isEmpty(item.url))
            {
                url = item.url;
            }
            // Without a URL the page keeps its empty PhotoView and no loading view is inflated.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            // A ViewStub can be inflated only once; this holds because every page view comes from
            // a fresh inflate in setViewpager.
            mViewLoading = ((ViewStub) view.findViewById(R.id.viewstub_common_loading)).inflate();

            // The target sets no size, so Glide delivers the bitmap at its original size and the
            // boxes are drawn in the image's own pixel coordinates.
            Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    mViewLoading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    mViewLoading.setVisibility(View.GONE);
                    // On failure the page shows the app's cached default picture instead of the
                    // image.
                    ImageLoaderUtils.loadImageViewRes(AiTpjcDetailRemindActivity.this, AppMgrUtils.getInstance().getCachePicture(), img_details);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    mViewLoading.setVisibility(View.GONE);
                    if(resource == null)
                    {
                        return;
                    }
                    int bgwidth = resource.getWidth();
                    int bgheight = resource.getHeight();
                    // A bitmap with no width or height is skipped, leaving the page as it was.
                    if(bgwidth<=0 || bgheight<=0)
                    {
                        return;
                    }

                    // Canvas needs a mutable bitmap, and drawing on a copy leaves the bitmap that
                    // Glide handed over untouched.
                    Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);


                    Log.i("lbin6666", "bgwidth: " + bgwidth);
                    Log.i("lbin6666", "bgheight: " + bgheight);
                    boolean qualified = false;
                    // A group picture counts as qualified when pic_handle_status is "1"; a single
                    // picture uses qualified_status instead.
                    if(groupBean!=null && groupBean.hasAtlas())
                    {
                        //组图
                        qualified = "1".equals(item.pic_handle_status);
                    }else
                    {
                        qualified = "1".equals(item.qualified_status);
                    }
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);// 消除锯齿
                    paint.setStyle(Paint.Style.STROKE);//设置空心
                    paint.setStrokeWidth(3);
                    paint.setAlpha(255);
                    // Every box on the page uses one colour: one for qualified pictures and
                    // another for all others.
                    if(qualified)
                    {
                        paint.setColor(Color.parseColor("#00db70"));
                    }else
                    {
                        paint.setColor(Color.parseColor("#fa3d3d"));
                    }
                    if(item.coordinates!=null && !item.coordinates.isEmpty())
                    {
                        for(YouxunPicGroupItemsBean.CoordinatesDTO dto: item.coordinates)
                        {
                            if(dto.rect!=null && !dto.rect.isEmpty())
                            {
                                for(YouxunPicGroupItemsBean.YouxunPicGroupCoordsBean coordsBean:dto.rect)
                                {
                                    if(coordsBean!=null)
                                    {
                                        float x = getFloat(coordsBean.x);
                                        float y = getFloat(coordsBean.y);
                                        float width = getFloat(coordsBean.width);
                                        float height = getFloat(coordsBean.height);
                                        // Boxes with zero or negative size are skipped: x "10", y
                                        // "20", width "100", height "50" outlines the rectangle
                                        // from (10,20) to (110,70), while an unparsable width
                                        // becomes 0 and drops that box.
                                        if(width>0 && height>0)
                                        {
                                            canvas.drawRect(x, y, x+width, y+height, paint);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The annotated copy, not Glide's bitmap, goes to the PhotoView.
                    img_details.setImageBitmap(bitmap);
                }
            });
        }
    }

    // Parses a float, falling back to 0 when the value is missing or malformed.
    private float getFloat(String value)
    {
        float result = 0;
        try {
           // Float.parseFloat throws NullPointerException for null and NumberFormatException for
           // bad text; both are caught, so result keeps 0.
           result = Float.parseFloat(value);
        }catch (Exception e)
        {

        }
        return result;
    }


    /**
     * Entry point used by getData's success callback; it passes the bean and flag straight to
     * setViewpager.
     */
    public void setPageData(YouxunPicGroupItemsBean itemsBean,boolean isNextPage) {
        setViewpager(itemsBean,isNextPage);
    }

    /**
     * Set from the extra_storename extra in onCreate; the store name on screen comes from the bean
     * instead.
     */
    public String mStorename;
}
