/*
 * Shows a full-screen popup for browsing a list of picture groups, one outer ViewPager page per
 * group, with detection rectangles drawn over each picture. Each outer page builds a nested
 * ViewPager over the group's atlas pictures, or over the group item alone, plus a horizontal
 * thumbnail strip that stays in step with it in both directions. lastSelects is the state shared
 * between the outer pager and the pages it creates: it records which inner picture a page opens
 * on, so swiping back lands on the previous group's last picture and swiping forward on the next
 * group's first. The collect checkbox adds or removes a favourite through PatrolshopManager, and
 * the event buttons pass permission and store widget checks before opening event details or a
 * MultipleCreateEventWindow. The constructor builds the views, and setPageData (or showPop, which
 * calls it) must follow to supply data.
 */
package com.dramerio.patrolshop.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PicCollectEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupItemsBean;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.CheckStoreWidgetEntity;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.popup.BasePopupWindow;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.view.photoview.PhotoView;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.patrolshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情界面
 */
public class MultiplePicAiDetailPopwindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Outer pager with one page per group item; its current index picks the bean used for the
     * title, the collect state and the collect request.
     */
    ViewPager viewPager;
    TextView tv_center;
    ImageView tv_back;
    private CheckBox cbCollect;

    /**
     * Maps an outer page index to the inner picture index that the page's nested pager and
     * thumbnail strip start at. Entries are written before a page is instantiated, by setViewpager
     * and on each outer page change, and are read only in instantiateItem.
     */
    private ArrayMap<Integer, Integer> lastSelects = new ArrayMap<>();
    List<YouxunPicGroupItemsBean> list = new ArrayList<>();
    /**
     * The data set of the outer pager; the same list instance is given to MtViewPagerAdapterBig,
     * so outer page i shows element i of this list.
     */
    public ArrayList<YouxunPicGroupItemsBean> mYouxunPicGroupItemsBean;
    private CallbackListener mCallback;
    /**
     * Index of the outer page selected last; setLastSelectPosition reads it to find the two
     * neighbouring pages.
     */
    private int lastPage = 0;
    /**
     * Together with decide_type this chooses which title setTitleAndCollectionState shows.
     */
    boolean showBuHege;
    String decide_type;
    /**
     * Held so refreshEventZxr can reach the create-event window; each call of
     * showCreateWindowInter replaces it.
     */
    private MultipleCreateEventWindow mCreateEventWindow;

    /**
     * Order matters here: initPop inflates mViewContent and builds the popup, and initView needs
     * mViewContent for every findViewById.
     */
    public MultiplePicAiDetailPopwindow(BaseViewStubActivity mContext) {
        super(mContext);
        this.mContext = mContext;
        initPop();
        initView();
        registListener();
    }


    @Override
    public void showPopupWindow() {
        // Does nothing if the popup was never built or is already showing, so repeated calls are
        // harmless.
        if (mPopupWindow == null || mPopupWindow.isShowing()) {
            return;
        }
        // Shown centered with no offset; mViewContent serves only as the token view for the
        // window.
        mPopupWindow.showAtLocation(mViewContent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void hidePopupWindow() {
        // Mirror of showPopupWindow: only dismisses a popup that exists and is showing.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            return;
        }
        mPopupWindow.dismiss();
    }

    /**
     * Reports false when the popup was never built as well as when it is hidden.
     */
    public boolean isShowing() {
        boolean isShowing = false;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            isShowing = true;
        }
        return isShowing;
    }


    protected void initPop() {
        // Inflated without a parent, so the popup's size comes from makePopupWindow: screen width
        // by full height.
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.item_multiplepic_vp_tp_deteail, null);
        makePopupWindow(ScreenUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.MATCH_PARENT, false, false);
    }

    protected void initView() {
        tv_back = mViewContent.findViewById(R.id.tv_back);
        viewPager = mViewContent.findViewById(R.id.viewPager);
        tv_center = mViewContent.findViewById(R.id.tv_center);
        cbCollect = mViewContent.findViewById(R.id.cb_collect);
        tv_back.setOnClickListener(this);
        cbCollect.setOnClickListener(this);
        // The collect box starts hidden; setTitleAndCollectionState updates its checked state.
        cbCollect.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the collect box are wired to this listener in initView.
        int id = v.getId();
        if (id == R.id.tv_back) {
            hidePopupWindow();
        } else if (id == R.id.cb_collect) {
            // The collect action targets the group at the outer pager's current index; an
            // out-of-range index is caught and ends the click silently.
            if (mYouxunPicGroupItemsBean == null) {
                return;
            }
            YouxunPicGroupItemsBean bean = null;
            try {
                bean = mYouxunPicGroupItemsBean.get(viewPager.getCurrentItem());
            } catch (Exception e) {
            }
            if (bean == null) {
                return;
            }
            ((BaseViewStubActivity) mContext).showViewStubLoading();
            NameValueUtils nvu = new NameValueUtils();
            // A collection_id of "0" is treated as not collected (matching the checked rule in
            // setTitleAndCollectionState), so the request adds with plan_type and ids; any other
            // value sends main_id as collection_ids instead.
            if ("0".equals(bean.collection_id)) {
                nvu.put("plan_type", bean.plan_type);
                nvu.put("ids", bean.main_id);
            } else {
                nvu.put("collection_ids", bean.main_id);
            }
            // Copy captured by the callback, which may run after the user has moved to another
            // page.
            final YouxunPicGroupItemsBean finalBean = bean;
            PatrolshopManager.getInstance().youxunTukuCollect(nvu, new BaseIF<PicCollectEntity>() {
                @Override
                public void onSuccess(PicCollectEntity reqEntity) {
                    // On success collection_id is first reset to "0" and replaced only by a
                    // non-empty id from the first entry of data.add. Example: collection_id "0",
                    // response add[0].collection_id "57" gives "57", so the next tap sends
                    // collection_ids; a response without add entries leaves "0", so the next tap
                    // adds again.
                    if (reqEntity != null && reqEntity.data != null) {
                        finalBean.collection_id = "0";
                        if (reqEntity.data.add != null && reqEntity.data.add.size() > 0) {
                            final String collection_id = reqEntity.data.add.get(0).collection_id;
                            if (!TextUtils.isEmpty(collection_id)) {
                                finalBean.collection_id = collection_id;
                            }
                        }
                    }
                    ((BaseViewStubActivity) mContext).hideViewStubLoading();
                    ((BaseViewStubActivity) mContext).showContent((BaseViewStubActivity) mContext, R.string.patrolshop_str97);
                }

                @Override
                public void onFailed(VolleyEntity volleyEntity) {
                    // The checkbox was already toggled by the tap itself, so on failure it is
                    // flipped back to match the unchanged bean.
                    cbCollect.setChecked(!cbCollect.isChecked());
                    ((BaseViewStubActivity) mContext).hideViewStubLoading();
                    ((BaseViewStubActivity) mContext).showContent((BaseViewStubActivity) mContext, R.string.patrolshop_str98);
                }
            });
        }

    }


    /**
     * Installs a new data set. lastSelects is filled for the neighbours of position and then
     * position itself is set to 0, so the starting page opens on its first picture even when the
     * clamp in setLastSelectPosition made it its own neighbour. Example: position 0 gives prevPage
     * 0, stored as the last atlas index, then overwritten with 0.
     */
    private void setViewpager(final ArrayList<YouxunPicGroupItemsBean> mYouxunPicGroupItemsBean, int position, boolean showBuHege, String decide_type, boolean buu) {
        this.mYouxunPicGroupItemsBean = mYouxunPicGroupItemsBean;
        // The showBuHege field is taken from buu.
        this.showBuHege = buu;
        this.decide_type = decide_type;
        list.clear();
        // With null data the fields are still reset, but the pager keeps its previous adapter and
        // page.
        if (mYouxunPicGroupItemsBean == null) {
            return;
        }
        lastPage = position;
        setLastSelectPosition();
        lastSelects.put(position, 0);
        // setCurrentItem must follow setAdapter so the pager opens on position rather than page 0.
        viewPager.setAdapter(new MtViewPagerAdapterBig(mYouxunPicGroupItemsBean));
        viewPager.setCurrentItem(position);
        // On each outer page change, lastPage moves, the neighbours' start pictures are written
        // into lastSelects so pages instantiated afterwards read them, and the title and collect
        // state are refreshed for the new page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                lastPage = i;
                setLastSelectPosition();
                setTitleAndCollectionState();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sets the title and collect state for the starting page, since onPageSelected is not
        // called for the initial setCurrentItem.
        setTitleAndCollectionState();
    }

    private void setTitleAndCollectionState() {
        // Returns with the views unchanged for null data or when the current index is out of
        // range.
        if (mYouxunPicGroupItemsBean == null) {
            return;
        }
        YouxunPicGroupItemsBean itemBean = null;
        try {
            itemBean = mYouxunPicGroupItemsBean.get(viewPager.getCurrentItem());
        } catch (Exception e) {

        }
        if (itemBean == null) {
            return;
        }
        // The alternative title appears, and the collect box is hidden, only when showBuHege is
        // set and decide_type is "2"; every other combination gets the default title.
        if (showBuHege && "2".equals(decide_type)) {
            tv_center.setText(R.string.patrolshop_str99);
            cbCollect.setVisibility(View.GONE);
        } else {
            tv_center.setText(R.string.patrolshop_str100);
        }
        // Checked means collection_id is non-empty and not "0", the same rule onClick uses to
        // choose between adding and removing.
        final boolean isChecked = itemBean != null && !TextUtils.isEmpty(itemBean.collection_id) && !"0".equals(itemBean.collection_id);
        cbCollect.setChecked(isChecked);
    }

    /***
     * 记录当前选择的小图id
     */
    private void setLastSelectPosition() {
        // The previous page is set to open on its last atlas picture (0 without an atlas) and the
        // next page on its first, so a swipe in either direction continues the picture sequence
        // across groups.
        final int prevPage = Math.max(lastPage - 1, 0);
        // At the edges the clamp makes prevPage or nextPage equal lastPage itself. The list must
        // not be empty, and lastPage must be a valid index, because get is called on both
        // neighbours directly.
        final int nextPage = Math.min(lastPage + 1, mYouxunPicGroupItemsBean.size() - 1);
        // Example: lastPage 3 and a previous group with 4 atlas pictures give lastSelects entries
        // 2 to 3 and 4 to 0.
        lastSelects.put(prevPage, mYouxunPicGroupItemsBean.get(prevPage).atlas == null ? 0 : mYouxunPicGroupItemsBean.get(prevPage).atlas.size() - 1);
        lastSelects.put(nextPage, 0);
    }


    /**
     * 设置viewpager数据
     *
     * @param view
     * @param item
     */
    private void setViewData(final YouxunPicGroupItemsBean mYouxunPicGroupItemsBean, View view, final YouxunPicGroupItemsBean item) {
        // The first parameter is the parent group, used only to choose the status field; item is
        // the picture actually loaded and drawn.
        PhotoView img_details = view.findViewById(R.id.img_details);
        if (item == null) {
            return;
        }
        // With no URL the page stays empty and no loading view is inflated.
        String url_type = "";
        if (!TextUtils.isEmpty(item.url)) {
            url_type = item.url;
        }
        if (TextUtils.isEmpty(url_type)) {
            return;
        }
        // A ViewStub can be inflated only once; each inner page view is freshly inflated in
        // MtViewPagerAdapterSmall.instantiateItem, so this runs once per view.
        final View mViewLoading = ((ViewStub) view.findViewById(com.dramerio.library.model.thridpart.R.id.viewstub_common_loading)).inflate();
        Glide.with(mContext)
                .asBitmap()
                .load(url_type)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        mViewLoading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        mViewLoading.setVisibility(View.GONE);
                        // On a failed load the app's cached picture is shown instead, with no
                        // rectangles.
                        ImageLoaderUtils.loadImageViewRes(mContext, AppMgrUtils.getInstance().getCachePicture(), img_details);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mViewLoading.setVisibility(View.GONE);
                        if (resource == null) {
                            return;
                        }
                        final int bgwidth;
                        final int bgheight;
                        bgwidth = resource.getWidth();
                        bgheight = resource.getHeight();

                        // A zero-size bitmap leaves the image view empty and the loading view
                        // hidden.
                        if (bgwidth <= 0 || bgheight <= 0) {
                            return;
                        }
                        // Canvas needs a mutable bitmap, and drawing on a copy leaves the bitmap
                        // handed over by Glide untouched, since Glide may reuse it.
                        final Bitmap copy = resource.copy(Bitmap.Config.ARGB_8888, true);
                        Log.i("devlog6666", "bgwidth: " + bgwidth);
                        Log.i("devlog6666", "bgheight: " + bgheight);
                        // Pictures of a group with an atlas are judged by pic_handle_status,
                        // others by qualified_status; "1" counts as qualified. RVRecyclerAdapter
                        // uses the same rule for its badges.
                        final String pic_handle_status = (mYouxunPicGroupItemsBean != null && mYouxunPicGroupItemsBean.hasAtlas()) ? item.pic_handle_status : item.qualified_status;
                        final boolean isHege = "1".equals(pic_handle_status);
                        final Canvas cas = new Canvas(copy);
                        final Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        paint.setStyle(Paint.Style.STROKE);
                        // The stroke width is in bitmap pixels, so its visible thickness changes
                        // with how the PhotoView scales the picture.
                        paint.setStrokeWidth(3f);
                        paint.setAlpha(255);//透明度，值为（0-255）
                        if (isHege) {//如果合格则用绿色表示
                            paint.setColor(Color.parseColor("#00db70"));
                        } else {
                            paint.setColor(Color.parseColor("#fa3d3d"));
                        }
                        // One colour per picture: every rectangle on it takes the green or red
                        // chosen above.
                        if (item.coordinates != null && !item.coordinates.isEmpty()) {
                            for (YouxunPicGroupItemsBean.CoordinatesDTO coordinates : item.coordinates) {
                                if (coordinates.rect == null || coordinates.rect.isEmpty()) {
                                    continue;
                                }
                                // Each coordinates entry can hold several rectangles; null or
                                // empty groups and null rectangles are skipped.
                                for (YouxunPicGroupItemsBean.YouxunPicGroupCoordsBean coord : coordinates.rect) {
                                    if (coord == null) {
                                        continue;
                                    }
                                    // SimpleTarget with no size asks Glide for the original size,
                                    // so these values, relative to the original picture, line up
                                    // with the bitmap's pixels.
                                    final float xgl = getFloat(coord.x);//相对于图的原尺寸的位置
                                    final float ygl = getFloat(coord.y);
                                    final float imgWidth = getFloat(coord.width);
                                    final float imgHeight = getFloat(coord.height);
                                    // Unparseable values become 0 in getFloat, so a bad width or
                                    // height drops the box, while a bad x or y moves it to the
                                    // edge. Example: x "abc", y "10", width "50", height "20"
                                    // draws (0,10) to (50,30).
                                    if (imgWidth > 0 && imgHeight > 0) {
                                        cas.drawRect(xgl, ygl, imgWidth + xgl, imgHeight + ygl, paint);
                                    }
                                }
                            }
                        }
                        img_details.setImageBitmap(copy);
                    }
                });
    }

    /***
     * 字符串转浮点
     * @param num
     * @return
     */
    private float getFloat(String num) {
        // Null input also gives 0, since Float.parseFloat throws NullPointerException for null and
        // the catch takes any Exception.
        float slx_temp;
        try {
            slx_temp = Float.parseFloat(num);
        } catch (Exception e) {
            slx_temp = 0;
        }
        return slx_temp;
    }

    /**
     * Empty hook that the constructor calls after initView.
     */
    protected void registListener() {
    }

    public void setmCallback(CallbackListener mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Must be called after construction; showPop calls it right after showing the popup.
     */
    public void setPageData(final ArrayList<YouxunPicGroupItemsBean> mYouxunPicGroupItemsBean, int position, boolean showBuHege, String decide_type, boolean buu) {
        setViewpager(mYouxunPicGroupItemsBean, position, showBuHege, decide_type, buu);
    }


    /**
     * Outer pager adapter; each page shows one group's info, event controls, nested picture pager
     * and thumbnail strip.
     */
    public class MtViewPagerAdapterBig extends PagerAdapter {
        private List<YouxunPicGroupItemsBean> mViewList;

        public MtViewPagerAdapterBig(List<YouxunPicGroupItemsBean> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            // A null list yields no pages.
            return mViewList == null ? 0 : mViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Opens event details after three gates: the user's widget permission, a store widget
         * check for the bean's store, and a non-empty event_id. A bean without store_id ends
         * silently with no toast.
         */
        private void gotoEventDetail(final Context context, final YouxunPicGroupItemsBean bean) {
            CPermissionManager.getInstance().checkUserWidget("1000067", new IPermissionCallback<Boolean>() {
                @Override
                public void onPermissionResult(Boolean bWidget) {
                    if (!bWidget) {
                        // The role ID only decides which of two denial toasts is shown.
                        if ("101".equals(AppMgrUtils.getInstance().getRoleID())) {
                            Toast.makeText(mContext, R.string.patrolshop_str86, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, R.string.patrolshop_str87, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (bean != null && !TextUtils.isEmpty(bean.store_id)) {
                            NameValueUtils nvu = new NameValueUtils();
                            nvu.put("store_ids", bean.store_id);
                            nvu.put("widget_id", "1000067");
                            StoreManager.getInstance().check_store_widget(nvu, new BaseIF<CheckStoreWidgetEntity>() {
                                @Override
                                public void onSuccess(CheckStoreWidgetEntity reqEntity) {
                                    boolean bWidgetExpired = false;
                                    // Goes on only when the first returned item has
                                    // is_widget_expired equal to "0"; missing data, any other
                                    // value or a failed request all show the no-widget toast.
                                    if (reqEntity != null && reqEntity.data != null && reqEntity.data.items != null && reqEntity.data.items.size() > 0) {
                                        if ("0".equals(reqEntity.data.items.get(0).is_widget_expired)) {
                                            bWidgetExpired = true;
                                        } else {
                                            bWidgetExpired = false;
                                        }
                                    }

                                    if (bWidgetExpired) {
                                        if (!TextUtils.isEmpty(bean.event_id)) {
                                            ActivityRoute.getInstance().jumpToEventCenterDetailNewActivity(context, bean.event_id);
                                        }
                                    } else {
                                        Toast.makeText(mContext, R.string.comm_no_store_widget, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailed(VolleyEntity volleyEntity) {
                                    Toast.makeText(mContext, R.string.comm_no_store_widget, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }
            });
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // viewpaper显示一级界面
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_multiple_pic_ai_detail_page, viewPager, false);
            //界面初始化
            ViewPager vp_array = view.findViewById(R.id.vp_array);
            LinearLayout ll_info = view.findViewById(R.id.ll_info);
            RecyclerView rv_array = view.findViewById(R.id.rv_array);
            TextView tv_model = view.findViewById(R.id.tv_model);
            TextView tv_store = view.findViewById(R.id.tv_store);
            TextView tv_device = view.findViewById(R.id.tv_device);
            TextView tv_time = view.findViewById(R.id.tv_time);
            TextView create_event = view.findViewById(R.id.create_event);
            RelativeLayout event_detail = view.findViewById(R.id.event_detail);
            TextView event_status = view.findViewById(R.id.event_status);
            TextView vide_detail = view.findViewById(R.id.vide_detail);
            RelativeLayout rl_bottom = view.findViewById(R.id.rl_bottom);

            // getCount bounds position, so it indexes mViewList directly.
            final YouxunPicGroupItemsBean itemsBean = mViewList.get(position);
            vide_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoEventDetail(mContext, itemsBean);
                }
            });

            // Qualified items hide the bottom bar with INVISIBLE, which keeps its space so the
            // layout does not shift between pages.
            if ("1".equals(itemsBean.qualified_status)) { //合格
                rl_bottom.setVisibility(View.INVISIBLE);
            } else {  //不合格
                rl_bottom.setVisibility(View.VISIBLE);
            }

            // An empty or "0" event_id shows the create button; otherwise the status text is a
            // common prefix followed by one of three strings for event_status "1", "2" or anything
            // else.
            if (TextUtils.isEmpty(itemsBean.event_id) || "0".equals(itemsBean.event_id) || "0".equals(itemsBean.event_id)) { //没有事件id按钮显示待创建
                event_detail.setVisibility(View.GONE);
                create_event.setVisibility(View.VISIBLE);
                create_event.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCreateWindow(mContext, itemsBean, view);
                    }
                });
            } else {//事件id不为空，显示状态
                if (!TextUtils.isEmpty(itemsBean.event_status) && "1".equals(itemsBean.event_status)) {
                    event_status.setText(mContext.getString(R.string.patrolshop_str76) + mContext.getString(R.string.patrolshop_str78));
                } else if (!TextUtils.isEmpty(itemsBean.event_status) && "2".equals(itemsBean.event_status)) {
                    event_status.setText(mContext.getString(R.string.patrolshop_str76) + mContext.getString(R.string.patrolshop_str89));
                } else {
                    event_status.setText(mContext.getString(R.string.patrolshop_str76) + mContext.getString(R.string.patrolshop_str77));
                }
                create_event.setVisibility(View.GONE);
                event_detail.setVisibility(View.VISIBLE);

            }

            // Model, store and device texts are set without empty checks; the time text is left as
            // laid out when create_time is empty.
            tv_model.setText(itemsBean.model_name);
            tv_store.setText(itemsBean.store_name);
            tv_device.setText(itemsBean.alias);
            if (!TextUtils.isEmpty(itemsBean.create_time)) {
                tv_time.setText(String.format(mContext.getString(R.string.patrolshop_string_data_image_time), itemsBean.create_time));
            }

            // Horizontal strip of thumbnails, one per inner picture.
            final LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);

            final RVRecyclerAdapter mRvAdapter = new RVRecyclerAdapter(mContext);
            // The parent group tells the strip which status field to read for each thumbnail
            // badge.
            mRvAdapter.groupItemsBean = mViewList.get(position);
            rv_array.setLayoutManager(manager);
            rv_array.setAdapter(mRvAdapter);
            // Inner pictures are the atlas entries when the group has an atlas, otherwise the
            // group item alone, so a group without atlas still shows one picture.
            final List<YouxunPicGroupItemsBean> allList = new ArrayList<>();
            if (mViewList.get(position).hasAtlas()) {
                allList.addAll(mViewList.get(position).atlas);
            } else {
                allList.add(mViewList.get(position));
            }

            mRvAdapter.updateAdapter(allList);
            // Strip and inner pager start at the same index from lastSelects, or 0 when none was
            // recorded, so the highlighted thumbnail matches the shown picture.
            mRvAdapter.setCurrentItem(lastSelects.get(position) == null ? 0 : lastSelects.get(position));
            // Tapping a thumbnail moves the inner pager with animation; that fires onPageSelected
            // below, which highlights and scrolls to the same thumbnail.
            mRvAdapter.setCallBackListener(new CallbackListener() {
                @Override
                public void clickItem(int i) {
                    vp_array.setCurrentItem(i, true);
                }
            });


            // Passes the group bean through to setViewData for the choice of status field.
            final MtViewPagerAdapterSmall mAdapter = new MtViewPagerAdapterSmall(mViewList.get(position), allList);
            vp_array.setAdapter(mAdapter);
            vp_array.setCurrentItem(lastSelects.get(position) == null ? 0 : lastSelects.get(position));
            vp_array.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {


                }

                @Override
                public void onPageSelected(int selected) {
                    if (mRvAdapter != null) {
                        mRvAdapter.setCurrentItem(selected);
                    }
                    if (rv_array != null && rv_array.getAdapter() != null && rv_array.getAdapter().getItemCount() > selected) {
                        rv_array.smoothScrollToPosition(selected);
                    }

                    if (!TextUtils.isEmpty(allList.get(selected).create_time)) {
                        tv_time.setText(String.format(mContext.getString(R.string.patrolshop_string_data_image_time), allList.get(selected).create_time));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // The page must be added to container before it is returned, as PagerAdapter expects.
            container.addView(view);
            return view;
        }
    }


    /**
     * Inner pager adapter over one group's pictures; each page loads and annotates its picture
     * through setViewData.
     */
    public class MtViewPagerAdapterSmall extends PagerAdapter {
        private List<YouxunPicGroupItemsBean> sMallViewList;
        private YouxunPicGroupItemsBean youxunPicGroupItemsBean;

        public MtViewPagerAdapterSmall(YouxunPicGroupItemsBean youxunPicGroupItemsBean, List<YouxunPicGroupItemsBean> smallViewList) {
            this.sMallViewList = smallViewList;
            this.youxunPicGroupItemsBean = youxunPicGroupItemsBean;
        }


        @Override
        public int getCount() {
            // A null list yields no pages.
            return sMallViewList == null ? 0 : sMallViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // viewpager显示二级界面
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_pic_ai_detail, viewPager, false);
            // The group bean is passed with the picture so setViewData can choose the status
            // field.
            setViewData(this.youxunPicGroupItemsBean, view, sMallViewList.get(position));
            container.addView(view);
            return view;
        }
    }


    /**
     * Returns null and shows nothing for a null or empty list; otherwise builds a fresh popup,
     * shows it and then fills it, returning the new instance.
     */
    public static MultiplePicAiDetailPopwindow showPop(BaseViewStubActivity context, MultiplePicAiDetailPopwindow picPop, ArrayList<YouxunPicGroupItemsBean> mYouxunPicGroupItemsBean, int position, boolean showBuHege, String decide_type, boolean bZhengchang) {
        if (mYouxunPicGroupItemsBean == null || mYouxunPicGroupItemsBean.size() <= 0) {
            return null;
        }
        MultiplePicAiDetailPopwindow local_picPop = new MultiplePicAiDetailPopwindow(context);
        local_picPop.showPopupWindow();
        local_picPop.setPageData(mYouxunPicGroupItemsBean, position, showBuHege, decide_type, bZhengchang);
        return local_picPop;
    }

    /**
     * 横向的recycleview   嵌套 vp  用于横向滑动
     */
    class RVRecyclerAdapter extends RecyclerView.Adapter<RVRecyclerAdapter.ViewHolder> {

        Context context;
        private CallbackListener mCallbackListener;
        private LayoutInflater mInflater;
        private List<YouxunPicGroupItemsBean> mList = new ArrayList<>();
        /**
         * Index of the highlighted thumbnail; onBindViewHolder compares each position with it.
         */
        public int currentItem = 0;
        YouxunPicGroupItemsBean groupItemsBean;

        public RVRecyclerAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Indices at or past the end, or any index on an empty list, are ignored.
         * notifyDataSetChanged rebinds every holder so both the old and the new highlight are
         * redrawn.
         */
        public void setCurrentItem(int currentItem) {
            if (getItemCount() <= 0 || getItemCount() <= currentItem) {
                return;
            }
            this.currentItem = currentItem;
            notifyDataSetChanged();
        }


        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list
         * are not seen.
         */
        public void updateAdapter(List<YouxunPicGroupItemsBean> list) {
            mList.clear();
            if (list == null || list.size() == 0) {
                notifyDataSetChanged();
                return;
            }
            mList.addAll(list);
            notifyDataSetChanged();
        }

        //创建view，VH
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_rv_small_pic, parent, false);
            ViewHolder holder = new ViewHolder(view);
            Log.i("Devlog55555", "onCreateViewHolder");
            return holder;
        }


        //数据的绑定
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final YouxunPicGroupItemsBean bean = mList.get(position);
            Log.i("Devlog55555", "onBindViewHolder" + position);
            // The cached picture serves as both the loading and the error image for thumbnails.
            ImageLoaderUtils.loadImageViewLoading(context, bean.url, holder.mIvPic, AppMgrUtils.getInstance().getCachePicture(), AppMgrUtils.getInstance().getCachePicture());

            // The background's selected state marks the current thumbnail.
            holder.lay_bg.setSelected(currentItem == position);

            // Same status rule as setViewData: pic_handle_status inside an atlas group,
            // qualified_status otherwise; the badge is always visible and selected only for "1".
            final String status;
            if (bean != null) {
                final YouxunPicGroupItemsBean currentGroupItemsBean = groupItemsBean;
                final boolean ishasAtlas = (currentGroupItemsBean != null && currentGroupItemsBean.hasAtlas());
                status = ishasAtlas ? bean.pic_handle_status : bean.qualified_status;
            } else {
                status = "";
            }
            holder.content_state.setVisibility(View.VISIBLE);
            holder.content_state.setSelected("1".equals(status));
        }


        //数量
        @Override
        public int getItemCount() {
            return mList.size();
        }

        //类型
        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }


        public void setCallBackListener(CallbackListener callbackListener) {
            mCallbackListener = callbackListener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView mIvPic;

            private RelativeLayout lay_bg;
            private TextView content_state;

            public ViewHolder(View itemView) {
                super(itemView);
                lay_bg = itemView.findViewById(R.id.lay_bg);
                mIvPic = itemView.findViewById(R.id.img_small);
                content_state = itemView.findViewById(R.id.content_state);
                Log.i("Devlog55555", "new ViewHolder()");
                lay_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs first so the inner pager moves, then setCurrentItem
                        // checks the position against the list size before highlighting.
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
     * Reports a tapped thumbnail index; the strip uses it to drive the inner pager.
     */
    public interface CallbackListener {
        void clickItem(int i);
    }

    /**
     * Passes the given list to the create-event window last built by showCreateWindowInter; does
     * nothing if none has been built.
     */
    public void refreshEventZxr(ArrayList stores_id) {
        if (mCreateEventWindow != null) {
            mCreateEventWindow.updateZpr(stores_id);
        }
    }

    /***
     * 展示创建事件窗口
     * @param context
     * @param bean
     * @param itemView
     */
    private void showCreateWindow(final Context context, final YouxunPicGroupItemsBean bean, final View itemView) {
        // Opens the create-event window after four gates in sequence: widget permission, function
        // permission, the store widget check for the bean's store, and is_widget_expired equal to
        // "0" on the first item. Each denial shows a toast; a bean without store_id ends silently.
        CPermissionManager.getInstance().checkUserWidget("1000067", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean bWidget) {
                if (!bWidget) {
                    if ("101".equals(AppMgrUtils.getInstance().getRoleID())) {
                        Toast.makeText(mContext, R.string.patrolshop_str86, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.patrolshop_str87, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CPermissionManager.getInstance().checkUserFunction("10001005", new IPermissionCallback<Boolean>() {
                        @Override
                        public void onPermissionResult(Boolean bPermission) {
                            if (!bPermission) {
                                Toast.makeText(mContext, R.string.patrolshop_str88, Toast.LENGTH_SHORT).show();
                            } else {
                                if (bean != null && !TextUtils.isEmpty(bean.store_id)) {
                                    NameValueUtils nvu = new NameValueUtils();
                                    nvu.put("store_ids", bean.store_id);
                                    nvu.put("widget_id", "1000067");
                                    StoreManager.getInstance().check_store_widget(nvu, new BaseIF<CheckStoreWidgetEntity>() {
                                        @Override
                                        public void onSuccess(CheckStoreWidgetEntity reqEntity) {
                                            boolean bWidgetExpired = false;
                                            if (reqEntity != null && reqEntity.data != null && reqEntity.data.items != null && reqEntity.data.items.size() > 0) {
                                                if ("0".equals(reqEntity.data.items.get(0).is_widget_expired)) {
                                                    bWidgetExpired = true;
                                                } else {
                                                    bWidgetExpired = false;
                                                }
                                            }

                                            if (bWidgetExpired) {
                                                showCreateWindowInter(context, bean, itemView);
                                            } else {
                                                Toast.makeText(mContext, R.string.comm_no_store_widget, Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailed(VolleyEntity volleyEntity) {
                                            Toast.makeText(mContext, R.string.comm_no_store_widget, Toast.LENGTH_SHORT).show();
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
     * Builds a new create-event window on each call and keeps it in mCreateEventWindow for
     * refreshEventZxr.
     */
    private void showCreateWindowInter(Context context, YouxunPicGroupItemsBean bean, View itemView) {
        /* 创建 */
        mCreateEventWindow = new MultipleCreateEventWindow(context, bean);
        mCreateEventWindow.setChoosePersonListener(new MultipleCreateEventWindow.IChoosePersonListener() {
            @Override
            public void onChoose(ArrayList<TreeBean> treeList, String treeIds) {
                // The chooser is started from the host activity with
                // RequestCodeUtils.EVENT_ZXR_requestCode, so its result arrives in that activity,
                // not here.
                Intent intent = new Intent(mContext, CommChooseAssignorStoreIdsActivity.class);
                intent.putExtra("EXTRA_LIST", treeList);
                intent.putExtra("EXTRA_STORE_IDS", treeIds);
                intent.putExtra("title", mContext.getString(R.string.comm_thirdpart_kp_xdt_7));
                ((BaseViewStubActivity) mContext).startActivityForResult(intent, RequestCodeUtils.EVENT_ZXR_requestCode);

            }

            @Override
            public void onCreateSuccess(String enentId) {
                // itemView is the outer page view captured when the create button was tapped; its
                // buttons switch to the status view with the same text as the fallback branch in
                // instantiateItem.
                if (itemView != null) {
                    itemView.findViewById(R.id.create_event).setVisibility(View.GONE);
                    itemView.findViewById(R.id.event_detail).setVisibility(View.VISIBLE);
                    TextView event_status = (TextView) itemView.findViewById(R.id.event_status);
                    event_status.setText(mContext.getString(R.string.patrolshop_str76) + mContext.getString(R.string.patrolshop_str77));
                }
            }
        });
        // Shown only after the listener is set, so no callback is missed.
        mCreateEventWindow.showPopupWindow();
    }
}
