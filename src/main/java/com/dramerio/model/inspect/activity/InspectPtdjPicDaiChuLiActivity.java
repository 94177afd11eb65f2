/*
 * Lets the user judge one or more inspection pictures at once as passing or failing and send that
 * verdict to the server as a single batch. The pictures come from a shared ItemUtils list that
 * must be filled before launch, and the task detail (its template of check items and its users)
 * loads in the background as soon as the screen opens. Choosing "fail" requires check items and,
 * when an event is created, assignees, both picked in other activities and returned through
 * onActivityResult. Before submitting, the current user's info is fetched to confirm they may act,
 * then requestQualified posts the ids and verdict, broadcasts a refresh event and closes.
 */
package com.dramerio.model.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.bean.RefreshInspectPicBean;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.inspect.utils.InspectMgrUtils;
import com.dramerio.model.inspect.utils.ItemUtils;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectBatchPicHandleEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectContentEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtRenwuDetailEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjPicListEntity;
import com.dramerio.model.thridpart.module.bean.CStorePlayer;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.module.bean.IStorePlayer;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IUserInfoCallback;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Most state here is mutable and shared between click handlers, activity results and network
 * callbacks, all of which run on the main thread, so fields can stay unsynchronized.
 */
public class InspectPtdjPicDaiChuLiActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * Intent key for an opaque type string that is only echoed back in the RefreshInspectPicBean
     * posted after a successful submit.
     */
    public static final String EXTRA_ptdjtype = "ptdjtype";
    public static final String EXTRA_showHegeOrBuHege = "HegeOrBuhege";//hege为true合格 false不合格

    private TextView picdetail_addr;
    private TextView tv_buhege;
    private TextView tv_hege;
    private LinearLayout picdetail_buhege_show;
    private ViewPager imageviewpager;
    private TextView buttonCancel,buttonSure;
    private String type;
    private LinearLayout lay_item_dianjianmiaoshu;
    /**
     * Selection state lives on these views: isSelected() on tv_hege/tv_buhege and on
     * tv_nocreateevent/tv_createevent is what buttonSure and requestQualified read, so the two
     * pairs must stay mutually exclusive.
     */
    TextView tv_item,tv_nocreateevent,tv_createevent,tv_user;


    EditText edt_task_info;
    private TextView tv_event_tip;
    /**
     * Check items chosen in InspectAllItemsActivity; sent to the server as JSON by getPlanContent
     * and required before a failing verdict can be submitted.
     */
    ArrayList<InspectContentEntity.InspectContentSecend> contentList = new ArrayList<>();
    private RelativeLayout rel_user;

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult.
     */
    public static final int TYPE_SELECT_INSPECT_CONTENT = 1;
    public static final int TYPE_SELECT_INSPECT_ZPR = 2;

    /**
     * 是否显示合格 还是显示不合格 hege为true合格 false不合格
     */
    private boolean showHegeOrBuHege = true;

    /**
     * Values mirror the handle_status strings that requestQualified sends, "1" for pass and "2"
     * for fail.
     */
    public static final String HE_GE = "1";
    public static final String BU_HE_GE = "2";
    public static final String IGNORE = "3";

    /**
     * Pictures being judged, taken from the ItemUtils singleton in onCreate; every batch request
     * and the pager work on this whole list.
     */
    ArrayList<InspectPtdjPicListEntity.ItemsBean> piLiangItems;
    /**
     * Filled only by a successful requestInspectDetail, so it stays null while loading or after a
     * failure, and tv_item then shows a toast instead of opening the picker.
     */
    ArrayList<InspectPtRenwuDetailEntity.ItemsBeanX> template;

    /**
     * Chosen assignees; may be replaced by a null list from onActivityResult, which is why every
     * reader checks for null.
     */
    ArrayList<TreeBean> userZprList = new ArrayList<>();
    /**
     * Users attached to the task; isExitUser searches it to allow submitting, and it stays null if
     * the detail request did not succeed.
     */
    ArrayList<InspectPtRenwuDetailEntity.UsersByStoresBean> allTaskUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The empty check runs before setContentView, so finishing here never touches views that
        // were never inflated.
        super.onCreate(savedInstanceState);
        piLiangItems = ItemUtils.getInstance().getPiLiangItems();
        if(piLiangItems == null || piLiangItems.size() == 0) {
            showToast(getString(R.string.inspect_strstr38));
            finish();
            return;
        }
        type = getIntent().getStringExtra(EXTRA_ptdjtype);
        showHegeOrBuHege = getIntent().getBooleanExtra(EXTRA_showHegeOrBuHege, true);
        setContentView(R.layout.inspectptdjpicdetial_daichuli);
        // Started before the views are bound; the response only sets fields, so its order relative
        // to initViews does not matter.
        requestInspectDetail();

        initViews();
        initData();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleTextView, TextView leftTextView, TextView rightTextView) {
        super.onChangedTitleBarStyle(titleTextView, leftTextView, rightTextView);
        // The right title button is hidden, so the override below only delegates.
        titleTextView.setText(R.string.inspect_picDetail);
        rightTextView.setVisibility(View.GONE);
    }

    @Override
    public void onTitleBarClickRight(View view) {
        super.onTitleBarClickRight(view);
    }

    private void initViews() {
        imageviewpager = findViewById(R.id.imageviewpager);
        picdetail_addr = findViewById(R.id.picdetail_addr);
        tv_buhege = findViewById(R.id.tv_buhege);
        tv_hege = findViewById(R.id.tv_hege);
        picdetail_buhege_show = findViewById(R.id.picdetail_buhege_show);

        tv_item = findViewById(R.id.tv_item);
        tv_nocreateevent = findViewById(R.id.tv_nocreateevent);
        tv_createevent = findViewById(R.id.tv_createevent);
        lay_item_dianjianmiaoshu = findViewById(R.id.lay_item_dianjianmiaoshu);
        rel_user = findViewById(R.id.rel_user);

        tv_user = findViewById(R.id.tv_user);
        buttonSure = findViewById(R.id.buttonSure);
        buttonCancel = findViewById(R.id.buttonCancel);

        edt_task_info = findViewById(R.id.edt_task_info);
        tv_event_tip = findViewById(R.id.tv_event_tip);

        // Listeners must be set before the performClick calls at the end of this method, since
        // those clicks are what set the initial selection and visibility.
        tv_buhege.setOnClickListener(this);
        tv_hege.setOnClickListener(this);

        tv_item.setOnClickListener(this);
        tv_user.setOnClickListener(this);
        tv_nocreateevent.setOnClickListener(this);
        tv_createevent.setOnClickListener(this);

        buttonSure.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);

        // The extra decides the initial verdict; the event choice always starts at "create event",
        // which shows the assignee row.
        if (showHegeOrBuHege) {
            tv_hege.performClick();
        } else {
            tv_buhege.performClick();
        }
        tv_createevent.performClick();
    }

    private void initData() {
        if(piLiangItems == null || piLiangItems.size() == 0) {
            return;
        }
        // The tip appears only when more than one picture is handled together.
        if(piLiangItems != null && piLiangItems.size() > 1) {
            tv_event_tip.setVisibility(View.VISIBLE);
        } else {
            tv_event_tip.setVisibility(View.GONE);
        }
        setImageText();
        // With a single picture the assignee is pre-filled from its store's user; currentPage is
        // still 0 here, so this reads the only item. If the store has no user id or name, or the
        // lookup fails, the list stays empty and must be filled by hand.
        if(piLiangItems.size() == 1) {
            CStoreManager.getInstance().queryStoreList(piLiangItems.get(currentPage).store_id, new IStoreListCallback<List<IStoreList>>() {
                @Override
                public void onStoreListSuccess(List<IStoreList> data) {
                    if(data != null && data.size() > 0) {
                        IStoreList iStoreList = data.get(0);
                        if(!TextUtils.isEmpty(iStoreList.getUserID()) && !TextUtils.isEmpty(iStoreList.getUserName())) {
                            userZprList.add(new TreeBean(iStoreList.getUserID(), iStoreList.getUserName()));
                            tv_user.setText(getString(R.string.inspect_task88) + ":" + iStoreList.getUserName());
                        }
                    }
                }

                @Override
                public void onStoreListFailed(VolleyEntity volleyEntity) {

                }
            });
        }
        // The adapter is set after setImageText has already shown the first item's address, and
        // later page changes update it.
        setImageAdapter();
    }

    @Override
    public void onClick(View view) {
        // Pass hides the failure section and its description box; fail shows both.
        if(view == tv_hege) {
            tv_hege.setSelected(true);
            tv_buhege.setSelected(false);
            picdetail_buhege_show.setVisibility(View.GONE);
            lay_item_dianjianmiaoshu.setVisibility(View.GONE);
        } else if(view == tv_buhege) {
            tv_hege.setSelected(false);
            tv_buhege.setSelected(true);
            picdetail_buhege_show.setVisibility(View.VISIBLE);
            lay_item_dianjianmiaoshu.setVisibility(View.VISIBLE);
        }
        else if(view == tv_nocreateevent) {
            tv_nocreateevent.setSelected(true);
            tv_createevent.setSelected(false);
            rel_user.setVisibility(View.GONE);
        } else if(view == tv_createevent) {
            tv_nocreateevent.setSelected(false);
            tv_createevent.setSelected(true);
            rel_user.setVisibility(View.VISIBLE);
        } else if(view == tv_item) {
            //选择检查项
            if(template != null && template.size() > 0) {
                Intent intent = new Intent(InspectPtdjPicDaiChuLiActivity.this, InspectAllItemsActivity.class);
                intent.putExtra("EXTRA_LIST", contentList);
                ItemUtils.getInstance().setItems(template);
                startActivityForResult(intent, TYPE_SELECT_INSPECT_CONTENT);
            } else {
                showToast(getString(R.string.inspect_task63));
            }
        } else if(view == tv_user) {
            // Store ids are deduplicated through a HashSet, so pictures from stores 5, 5 and 7
            // send "5,7" (in set order, not list order) as EXTRA_STORE_IDS.
            HashSet<String> storeIds = new HashSet<>();
            for(InspectPtdjPicListEntity.ItemsBean itemsBean: piLiangItems) {
                storeIds.add(itemsBean.store_id);
            }
            StringBuilder stringBuilder = new StringBuilder();
            for(String storeId: storeIds) {
                stringBuilder.append(storeId);
                stringBuilder.append(",");
            }
            // Removes the trailing comma; with no items the builder is empty and is left as is.
            if(stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            Intent intent = new Intent(InspectPtdjPicDaiChuLiActivity.this, CommChooseAssignorStoreIdsActivity.class);
            intent.putExtra("EXTRA_LIST", userZprList);
            intent.putExtra("EXTRA_STORE_IDS", stringBuilder.toString());
            startActivityForResult(intent, TYPE_SELECT_INSPECT_ZPR);
        } else if(view == buttonCancel) {
            cancelPop();
        } else if(view == buttonSure) {
            // Only a failing verdict is checked: it needs at least one check item, and, if an
            // event is to be created, at least one assignee. A pass goes straight to the
            // permission check.
            if(tv_buhege.isSelected()) {
                if(contentList == null || contentList.size() == 0) {
                    showToast(getString(R.string.inspect_strstr34));
                    return;
                }
                if(tv_createevent.isSelected()) {
                    if(userZprList == null ||userZprList.isEmpty()) {
                        showToast(getString(R.string.inspect_strstr35));
                        return;
                    }
                }
            }
            // The permission check is asynchronous, so the request is sent only from within this
            // callback.
            CUserManager.getInstance(this).queryUserInfo(AppMgrUtils.getInstance().getAccount(), new IUserInfoCallback<IUserInfo>() {
                @Override
                public void onUserInfoSuccess(IUserInfo data) {
                    // A null user record lets the submit go ahead; otherwise the role id must
                    // equal "101" or the user id must be among the task users loaded by
                    // requestInspectDetail.
                    boolean canSubmit = data == null;
                    if(data != null) {
                        if("101".equals(data.getRoleID()))  {
                            canSubmit = true;
                        } else if(isExitUser(data.getUserId())) {
                            canSubmit = true;
                        }
                    }
                    if(canSubmit) {
                        requestQualified(tv_hege.isSelected());
                    } else {
                        // When not allowed, both dialog buttons only dismiss it and nothing is
                        // sent.
                        new DialogBuilder(InspectPtdjPicDaiChuLiActivity.this)
                                .title(getString(R.string.inspect_str1))
                                .sureText(getString(R.string.inspect_task58))
                                .cancelText(getString(R.string.inspect_task57))
                                .message(getString(R.string.inspect_strstr40))
                                .setCancelable(true)
                                .setSureOnClickListener((sureView, dialog) -> {
                                    if (dialog != null)
                                        dialog.dismiss();
                                })
                                .setCancelOnClickListener((cancelView, dialog) -> {
                                    if (dialog != null)
                                        dialog.dismiss();
                                })
                                .build().show();
                    }
                }

                @Override
                public void onUserInfoFailed(VolleyEntity volleyEntity) {
                    // A failed user lookup shows the error and sends nothing.
                    showFailedError(volleyEntity);

                }
            });
        }
    }

    /**
     * Returns false for an empty id or before the task users have loaded; otherwise it does a
     * linear search for an exact match on user_id.
     */
    private boolean isExitUser(String userId) {
        if(!TextUtils.isEmpty(userId) && allTaskUsers != null) {
            for(InspectPtRenwuDetailEntity.UsersByStoresBean usersByStoresBean: allTaskUsers) {
                if(userId.equals(usersByStoresBean.user_id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Confirmation before leaving: the sure button dismisses and finishes without saving, the
     * cancel button only dismisses.
     */
    private void cancelPop() {
        new DialogBuilder(InspectPtdjPicDaiChuLiActivity.this)
                .title(getString(R.string.inspect_str1))
                .sureText(getString(R.string.inspect_task58))
                .cancelText(getString(R.string.inspect_task57))
                .message(getString(R.string.inspect_strstr39))
                .setCancelable(true)
                .setSureOnClickListener((sureView, dialog) -> {
                    if (dialog != null)
                        dialog.dismiss();
                    finish();
                })
                .setCancelOnClickListener((cancelView, dialog) -> {
                    if (dialog != null)
                        dialog.dismiss();
                })
                .build().show();

    }

    @Override
    public void onTitleBarClickLeft(View view) {
        // The back arrow in the title bar uses the same confirmation as the cancel button.
        cancelPop();
    }

    /**
     * Index of the picture shown in the pager, kept in step by onPageSelected and read by
     * setImageText and pciDetailClick.
     */
    int currentPage = 0;
    private void setImageText() {
        // Shows the store name and alias joined by "/", passed through InspectComm.getTextStr, for
        // the current page.
        picdetail_addr.setText(InspectComm.getTextStr(piLiangItems.get(currentPage).store_name+"/"+ piLiangItems.get(currentPage).alias));
    }

    private void setImageAdapter() {
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object obj) {
                // Works because instantiateItem returns the inflated page view itself as the key
                // object.
                return view == obj;
            }
            @Override
            public int getCount() {
                return piLiangItems.size();
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent and then added to the container by hand; destroyItem
                // removes that same view.
                View inflate = LayoutInflater.from(InspectPtdjPicDaiChuLiActivity.this).inflate(R.layout.item_chuli_image, null);
                ImageView detailImg = inflate.findViewById(R.id.detailImg);
                TextView tv_num = inflate.findViewById(R.id.tv_num);
                ImageLoaderUtils.loadImageView2(InspectPtdjPicDaiChuLiActivity.this, piLiangItems.get(position).pic_url, detailImg);
                // The counter, such as "2/3" for the second of three pictures, is shown only when
                // there is more than one picture.
                if(getCount() > 1) {
                    tv_num.setVisibility(View.VISIBLE);
                } else {
                    tv_num.setVisibility(View.GONE);
                }
                tv_num.setText((position+1) + "/" + getCount());
                container.addView(inflate);
                return inflate;
            }
        };
        imageviewpager.setAdapter(adapter);

        imageviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the address text and the player buttons tied to the picture now on screen.
                currentPage = position;
                setImageText();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    public void showToast(String info) {
        Toast.makeText(InspectPtdjPicDaiChuLiActivity.this, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches by view id: one id opens the live player, the other opens playback, both for the
     * current page.
     */
    public void pciDetailClick(View view) {
        int id = view.getId();
        if (id == R.id.picdetail_real) {
            startPlayer(true, currentPage);
        } else if (id == R.id.picdetail_back) {
            startPlayer(false, currentPage);
        }
    }

    private void requestInspectDetail() {
        showViewStubLoading();
        // Resets the shared ItemUtils item list to empty before the template loads, so the picker
        // cannot get an older template.
        ItemUtils.getInstance().setItems(new ArrayList<>());
        NameValueUtils nameValueUtils = new NameValueUtils();
        // The detail is requested with the first picture's cat_id, and the same template and users
        // then apply to the whole batch.
        nameValueUtils.put("cat_id", piLiangItems.get(0).cat_id);
        nameValueUtils.put("type", "0");
        InspectManager.getInstance().requestInspectPtRenwuDetail(nameValueUtils, new BaseIF<InspectPtRenwuDetailEntity>() {
            @Override
            public void onSuccess(InspectPtRenwuDetailEntity entity) {
                hideViewStubLoading();
                // Fields are filled only when the response code is "0" and data exists; in any
                // other case they keep their previous values.
                if(entity != null && "0".equals(entity.getCode())) {
                    if(entity.data != null) {
                        InspectPtRenwuDetailEntity.DataBean dataBean = entity.data;
                        template = dataBean.items;
                        allTaskUsers = dataBean.users_by_stores;
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so the previous choices stay in place.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case TYPE_SELECT_INSPECT_CONTENT:
                    // The old selection is cleared before reading the result, so a null list
                    // leaves no items chosen while the label keeps its old text.
                    contentList.clear();
                    ArrayList<InspectContentEntity.InspectContentSecend> list = (ArrayList<InspectContentEntity.InspectContentSecend>) data.getSerializableExtra("EXTRA_LIST");
                    if(list != null) {
                        contentList.addAll(list);
                        tv_item.setText(getString(R.string.inspect_strstr28, list.size()));
                    }
                    break;
                case TYPE_SELECT_INSPECT_ZPR:
                    // The returned list replaces the current one wholesale, which may be null;
                    // getUserListString copes with that.
                    userZprList = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
                    tv_user.setText(getUserListString());
                    break;
            }
        }
    }

    /**
     * Joins assignee titles with commas and appends a count suffix, so names A and B give
     * "A,B等共2人"; an empty or null list gives an empty string.
     */
    private String getUserListString() {
        StringBuilder stringBuilder = new StringBuilder();
        if(userZprList != null && !userZprList.isEmpty()) {
            Iterator<TreeBean> iterator = userZprList.iterator();
            while (iterator.hasNext()) {
                stringBuilder.append(iterator.next().itemtitle + ",");
            }
        }
        if(stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            stringBuilder.append("等共" + (userZprList.size()) + "人");
        }
        return stringBuilder.toString();
    }

    /**
     * Same join over itemId without a suffix, e.g. "u1,u2"; this is the user_ids value in the
     * failing request.
     */
    private String getUserIdListString() {
        StringBuilder stringBuilder = new StringBuilder();
        if(userZprList != null && !userZprList.isEmpty()) {
            Iterator<TreeBean> iterator = userZprList.iterator();
            while (iterator.hasNext()) {
                stringBuilder.append(iterator.next().itemId + ",");
            }
        }
        if(stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    private void startPlayer(boolean realtime, int index) {
        IStorePlayer iStorePlayer = new CStorePlayer();
        // The player is created first but not started when the list is null, the index is out of
        // range, or the entry is null.
        if(piLiangItems == null || index >= piLiangItems.size() || piLiangItems.get(index) == null) {
            return;
        }
        // Ids are turned into strings by concatenating with "".
        iStorePlayer.setChannelID("" + piLiangItems.get(index).channel_id);
        iStorePlayer.setStoreID("" + piLiangItems.get(index).store_id);
        iStorePlayer.setDeviceAutoID("" + piLiangItems.get(index).device_auto_id);
        iStorePlayer.setRealtime(realtime);
        iStorePlayer.setStoreName(piLiangItems.get(index).store_name);
        // Without a screenshot time no back time is set; otherwise the DateUtils result is divided
        // by 1000 before being passed on.
        if(!TextUtils.isEmpty(piLiangItems.get(index).screenshot_time)) {
            long time = DateUtils.getInstance().convertoDate(piLiangItems.get(index).screenshot_time) / 1000L;
            iStorePlayer.setBackTime(time);
        }
        InspectMgrUtils.getInstance().getIPlayerFactory().startPlayer(InspectPtdjPicDaiChuLiActivity.this, iStorePlayer);
    }

    /**
     * Both branches send one batch request for every picture; the ids are joined with commas, e.g.
     * pictures 11 and 12 give "11,12".
     */
    private void requestQualified(boolean isQualified) {
        showViewStubLoading();
        StringBuilder stringBuilder = new StringBuilder();
        for(InspectPtdjPicListEntity.ItemsBean itemsBean: piLiangItems) {
            stringBuilder.append(itemsBean.id);
            stringBuilder.append(",");
        }
        if(stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        if(isQualified) {
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("handle_status", "1");
            nameValueUtils.put("id", stringBuilder.toString());
            InspectManager.getInstance().requestdianjianBatchPicHandle(nameValueUtils, new BaseIF<InspectBatchPicHandleEntity>() {
                @Override
                public void onSuccess(InspectBatchPicHandleEntity entity) {
                    hideViewStubLoading();
                    // The success message names the count when more than one picture was handled;
                    // the refresh event then lets other screens reload before this one closes.
                    if(piLiangItems.size() > 1) {
                        showToast(getString(R.string.inspect_strstr12, piLiangItems.size()));
                    } else {
                        showToast(getString(R.string.inspect_picDetail_suc));
                    }
                    EventBus.getDefault().post(new RefreshInspectPicBean(true, type));
                    finish();
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    hideViewStubLoading();
                    // On failure the screen stays open with every choice kept, so the user can
                    // submit again.
                    showFailedError(entity);
                }
            });
        } else {
            // A failing verdict adds the chosen check items as JSON, the trimmed description, and
            // either without_event=1 or the assignee ids, depending on which event option is
            // selected.
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("handle_status", "2");
            nameValueUtils.put("id", stringBuilder.toString());
            nameValueUtils.put("item", getPlanContent());
            if(tv_nocreateevent.isSelected()) {
                nameValueUtils.put("without_event", 1);
            }
            if(tv_createevent.isSelected()) {
                nameValueUtils.put("user_ids", getUserIdListString());
            }
            nameValueUtils.put("description", edt_task_info.getText().toString().trim());

            InspectManager.getInstance().requestdianjianBatchPicHandle(nameValueUtils, new BaseIF<InspectBatchPicHandleEntity>() {
                @Override
                public void onSuccess(InspectBatchPicHandleEntity entity) {
                    hideViewStubLoading();
                    if(piLiangItems.size() > 1) {
                        showToast(getString(R.string.inspect_strstr12,  piLiangItems.size()));
                    } else {
                        showToast(getString(R.string.inspect_picDetail_suc));
                    }
                    EventBus.getDefault().post(new RefreshInspectPicBean(true, type));
                    finish();
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    hideViewStubLoading();
                    showFailedError(entity);
                }
            });
        }
    }

    /**
     * Prefers the server's message and falls back to a generic failure string when the entity or
     * its message is missing.
     */
    private void showFailedError(VolleyEntity entity) {
        if(entity != null && !TextUtils.isEmpty(entity.getMsg())) {
            showToast(entity.getMsg());
        } else {
            showToast(getString(R.string.inspect_picDetail_fail));
        }
    }

    /**
     * Gson turns the chosen check items into a JSON array; an empty selection gives "[]", though
     * buttonSure blocks that case for failing verdicts.
     */
    private String getPlanContent() {
        Gson gson = new Gson();
        return gson.toJson(contentList);
    }
}
