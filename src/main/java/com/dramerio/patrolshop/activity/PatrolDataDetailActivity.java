/*
 * Shows a swipeable full-screen viewer over the patrol pictures held by the DataUtils singleton.
 * It opens at the stored position and keeps a collect checkbox in step with the picture on screen.
 * Each outer page is either one picture with its coordinate regions drawn on it or, when the item
 * has an atlas, an inner pager of images paired with a horizontal thumbnail strip. lastSelects
 * maps each outer page to the inner image it should open at, so a page reached by swiping back
 * starts at its last image. Opening or creating an event first passes permission and store widget
 * checks, and the assignor picker result is routed back into the open event window.
 */
package com.dramerio.patrolshop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PicCollectEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PlatrolPlanPicPageEntity;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.CheckStoreWidgetEntity;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.ImageUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.photoview.PhotoView;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.ImageViewPageItemAdapter;
import com.dramerio.patrolshop.pop.CreateEventWindow;
import com.dramerio.patrolshop.utils.DataUtils;

import java.util.ArrayList;

/**
 * Reads DataUtils.getInstance().items, position and collects directly. The outer adapter copies
 * items once, while change and the page listener index the live list, so the two must hold the
 * same entries in the same order.
 */
public class PatrolDataDetailActivity extends BaseTitleBarActivity implements View.OnClickListener {
    private ImageView back;
    private CheckBox cbCollect;
    private ViewPager vpImage;
    private CustomAdapter mCustomAdapter;
    /**
     * Item of the outer page currently shown; change sets it, and the collect click and its
     * callbacks read it.
     */
    private PlatrolPlanPicPageEntity.PicPageItem mSelectItem;
    /**
     * Maps an outer page index to the inner atlas image index that page opens at. Entries are only
     * read for pages with a non-empty atlas, so the -1 that setLastSelectPosition stores for an
     * empty atlas is never used. A missing entry falls back to 0.
     */
    private ArrayMap<Integer, Integer> lastSelects = new ArrayMap<>();
    /**
     * Outer page index most recently selected; setLastSelectPosition uses it as the centre when it
     * writes entries for the neighbours.
     */
    private int lastPage = 0;
    /**
     * Request code for the assignor picker started from the create event window, matched again in
     * onActivityResult; 0x100 is 256.
     */
    private static final int REQUEST_EVENT_ZPR = 0x100;
    /**
     * Latest create event window, kept so onActivityResult can hand it the picked assignors; each
     * showCreateWindowInter call replaces it.
     */
    private CreateEventWindow mCreateEventWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patrolshop_data_detail_layout);
        // The layout carries its own back view, so the base title bar is hidden.
        setTitleBarViewGone();
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        cbCollect = (CheckBox) findViewById(R.id.cb_collect);
        vpImage = (ViewPager) findViewById(R.id.vp_image);

        back.setOnClickListener(this);
        cbCollect.setOnClickListener(this);

        mCustomAdapter = new CustomAdapter(this);
        vpImage.setAdapter(mCustomAdapter);
        // setCurrentItem runs before the page listener is attached, so onPageSelected does not
        // fire for the first page; the next lines do that work by hand.
        vpImage.setCurrentItem(DataUtils.getInstance().position);
        lastPage = DataUtils.getInstance().position;
        // setLastSelectPosition may write the current page itself: on page 0 the previous index
        // clamps to 0 and gets its last image. The current page is therefore reset to its first
        // image on the next line, and swapping the two lines would open page 0 at its last image.
        setLastSelectPosition();
        lastSelects.put(DataUtils.getInstance().position, 0);
        // Sets mSelectItem and the checkbox state for the starting item before any click can reach
        // onClick.
        change(DataUtils.getInstance().items.get(DataUtils.getInstance().position));

        vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the live DataUtils list; it matches the adapter's page only
                // while that list equals the copy taken by CustomAdapter.
                change(DataUtils.getInstance().items.get(position));
                lastPage = position;
                setLastSelectPosition();
            }

            @Override
            public void onPageScrollStateChanged(int status) {
            }
        });
    }

    // The previous page reopens at its last image, the next page at its first one
    private void setLastSelectPosition() {
        // Indices are clamped to the list bounds. With 4 items and lastPage 0, last is 0 and next
        // is 1; with lastPage 3, last is 2 and next stays 3, so an edge page overwrites its own
        // entry.
        int last = Math.max(lastPage - 1, 0);
        // Needs at least one item; with an empty list next becomes -1 and the get below throws.
        int next = Math.min(lastPage + 1, DataUtils.getInstance().items.size() - 1);
        // A null atlas stores 0; an empty atlas stores -1, which no page reads.
        lastSelects.put(last, DataUtils.getInstance().items.get(last).atlas == null ? 0 : DataUtils.getInstance().items.get(last).atlas.size() - 1);
        lastSelects.put(next, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // Sets RESULT_OK so the launching screen gets a success result; leaving by any other
            // route keeps the Activity default result.
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.cb_collect) {

            // The CheckBox has already toggled itself by the time this listener runs; the loading
            // overlay stays until one of the callbacks hides it.
            showViewStubLoading();
            NameValueUtils nvu = new NameValueUtils();
            // A value other than "0" in collects is taken as an existing collection id and sent as
            // collection_ids; "0" sends the item's plan_type and main_id as ids instead.
            if (!TextUtils.equals("0", DataUtils.getInstance().collects.get(mSelectItem.main_id))) {
                nvu.put("collection_ids", DataUtils.getInstance().collects.get(mSelectItem.main_id));
            } else {
                nvu.put("plan_type", mSelectItem.plan_type);
                nvu.put("ids", mSelectItem.main_id);
            }
            PatrolshopManager.getInstance().youxunTukuCollect(nvu, new BaseIF<PicCollectEntity>() {
                @Override
                public void onSuccess(PicCollectEntity data) {
                    // The first entry of data.data.add becomes the item's stored collection id; an
                    // empty or null add list stores "0", so the next change shows the item
                    // unchecked.
                    if (data.data.add != null && !data.data.add.isEmpty()) {
                        DataUtils.getInstance().collects.put(mSelectItem.main_id, data.data.add.get(0).collection_id);
                    } else {
                        DataUtils.getInstance().collects.put(mSelectItem.main_id, "0");
                    }

                    hideViewStubLoading();
                }

                @Override
                public void onFailed(VolleyEntity error) {
                    // collects was not updated, so change re-reads the old value and puts the
                    // checkbox back to its state before the click.
                    change(mSelectItem);
                    hideViewStubLoading();
                }
            });
        }
    }

    /**
     * Records the shown item and sets the checkbox from collects: checked unless the stored value
     * is exactly "0", so a missing entry also shows as checked.
     */
    public void change(PlatrolPlanPicPageEntity.PicPageItem bean) {
        mSelectItem = bean;
        cbCollect.setChecked( !TextUtils.equals("0", DataUtils.getInstance().collects.get(bean.main_id)));
    }

    /**
     * Outer pager adapter. It builds a fresh view for every page and keeps none, so destroyItem
     * only has to detach it.
     */
    private class CustomAdapter extends PagerAdapter {
        private ArrayList<PlatrolPlanPicPageEntity.PicPageItem> mList;
        private Context mContext;

        public CustomAdapter(Context c) {
            this.mContext = c;
            mList = new ArrayList<>();
            // Copies the list once; later changes to DataUtils.items do not reach this adapter,
            // and nothing in this class calls notifyDataSetChanged.
            mList.addAll(DataUtils.getInstance().items);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PlatrolPlanPicPageEntity.PicPageItem itemsBean = mList.get(position);

            View view;
            // A null or empty atlas takes the single image layout; anything else takes the atlas
            // layout. Both branches wire the same info and event views in the same way.
            if (itemsBean.atlas == null || itemsBean.atlas.isEmpty()) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_data_detail_item, null);
                final PhotoView ivImage = (PhotoView) view.findViewById(R.id.iv_image);
                final LinearLayout llInfo = (LinearLayout) view.findViewById(R.id.ll_info);
                final TextView tvModel = (TextView) view.findViewById(R.id.tv_model);
                final TextView tvStore = (TextView) view.findViewById(R.id.tv_store);
                final TextView tvDevice = (TextView) view.findViewById(R.id.tv_device);
                final TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                TextView createEvent = (TextView) view.findViewById(R.id.create_event);
                RelativeLayout eventDetail = (RelativeLayout) view.findViewById(R.id.event_detail);
                TextView eventStatus = (TextView) view.findViewById(R.id.event_status);
                TextView videoDetail = (TextView) view.findViewById(R.id.vide_detail);

                videoDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The vide_detail view opens the item's event only after the permission
                        // and store widget checks in gotoEventDetail pass.
                        gotoEventDetail(mContext, itemsBean);
                    }
                });
                // An event exists when event_id is neither empty nor "0". Status "1" and "2" each
                // pick their own suffix after patrolshop_str76, and any other status, empty
                // included, uses patrolshop_str77. Without an event, the create event button is
                // shown instead.
                if (!TextUtils.isEmpty(itemsBean.event_id) && !"0".equals(itemsBean.event_id)) {
                    if (!TextUtils.isEmpty(itemsBean.event_status) && "1".equals(itemsBean.event_status)) {
                        eventStatus.setText(getString(R.string.patrolshop_str76) + getString(R.string.patrolshop_str78));
                    } else if (!TextUtils.isEmpty(itemsBean.event_status) && "2".equals(itemsBean.event_status)) {
                        eventStatus.setText(getString(R.string.patrolshop_str76) + getString(R.string.patrolshop_str89));
                    } else {
                        eventStatus.setText(getString(R.string.patrolshop_str76) + getString(R.string.patrolshop_str77));
                    }
                    createEvent.setVisibility(View.GONE);
                    eventDetail.setVisibility(View.VISIBLE);
                } else {
                    eventDetail.setVisibility(View.GONE);
                    createEvent.setVisibility(View.VISIBLE);
                    createEvent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The page view is passed along so that a successful creation can
                            // switch this page's buttons in place.
                            showCreateWindow(mContext,itemsBean,view);
                        }
                    });
                }

                tvModel.setText(itemsBean.model_name);
                tvStore.setText(itemsBean.store_name);
                tvDevice.setText(itemsBean.alias);
                if (!TextUtils.isEmpty(itemsBean.create_time)) {
                    // create_time is in seconds; appending "000" before parsing turns it into
                    // milliseconds, e.g. "12" becomes 12000. A value that is not all digits makes
                    // Long.valueOf throw.
                    tvTime.setText(String.format(mContext.getString(R.string.patrolshop_string_data_image_time), DateUtils.getInstance().createDateToYMDHMS(Long.valueOf(itemsBean.create_time + "000"))));
                }

                // Glide delivers the bitmap to this target rather than straight to the view, so
                // the regions can be drawn before it is shown.
                Glide.with(mContext).asBitmap().load(itemsBean.url).placeholder(R.drawable.image_default_picture_cache).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bp = resource;
                        if (itemsBean.coordinates != null && !itemsBean.coordinates.isEmpty()) {
                            // Each drawNewBitmap call takes the bitmap returned by the previous
                            // call, so the regions are applied in list order and only the final
                            // result is set on the view.
                            for (PlatrolPlanPicPageEntity.CoordsBean bean : itemsBean.coordinates) {
                                bp = ImageUtils.drawNewBitmap(bp, bean.x, bean.y, bean.width, bean.height);
                            }
                        }
                        ivImage.setImageBitmap(bp);
                    }
                });
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_data_detail_item2, null);
                final ViewPager vpArray = (ViewPager) view.findViewById(R.id.vp_array);
                final LinearLayout llInfo = (LinearLayout) view.findViewById(R.id.ll_info);
                final RecyclerView rvArray = (RecyclerView) view.findViewById(R.id.rv_array);
                final TextView tvModel = (TextView) view.findViewById(R.id.tv_model);
                final TextView tvStore = (TextView) view.findViewById(R.id.tv_store);
                final TextView tvDevice = (TextView) view.findViewById(R.id.tv_device);
                final TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                TextView createEvent = (TextView) view.findViewById(R.id.create_event);
                RelativeLayout eventDetail = (RelativeLayout) view.findViewById(R.id.event_detail);
                TextView eventStatus = (TextView) view.findViewById(R.id.event_status);
                TextView videoDetail = (TextView) view.findViewById(R.id.vide_detail);

                videoDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoEventDetail(mContext, itemsBean);
                    }
                });
                if (!TextUtils.isEmpty(itemsBean.event_id) && !"0".equals(itemsBean.event_id)) {
                    if (!TextUtils.isEmpty(itemsBean.event_status) && "1".equals(itemsBean.event_status)) {
                        eventStatus.setText(getString(R.string.patrolshop_str76) + getString(R.string.patrolshop_str78));
                    } else if (!TextUtils.isEmpty(itemsBean.event_status) && "2".equals(itemsBean.event_status)) {
                        eventStatus.setText(getString(R.string.patrolshop_str76) + getString(R.string.patrolshop_str89));
                    } else {
                        eventStatus.setText(getString(R.string.patrolshop_str76) + getString(R.string.patrolshop_str77));
                    }
                    createEvent.setVisibility(View.GONE);
                    eventDetail.setVisibility(View.VISIBLE);
                } else {
                    eventDetail.setVisibility(View.GONE);
                    createEvent.setVisibility(View.VISIBLE);
                    createEvent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCreateWindow(mContext,itemsBean,view);
                        }
                    });
                }

                tvModel.setText(itemsBean.model_name);
                tvStore.setText(itemsBean.store_name);
                tvDevice.setText(itemsBean.alias);
                if (!TextUtils.isEmpty(itemsBean.create_time)) {
                    tvTime.setText(String.format(mContext.getString(R.string.patrolshop_string_data_image_time), DateUtils.getInstance().createDateToYMDHMS(Long.valueOf(itemsBean.create_time + "000"))));
                }

                // The inner pager shows the atlas images and keeps count/2 neighbours alive on
                // each side, e.g. 6 images keep 3; ViewPager raises values below 1 to 1.
                CustomAdapter2 adapter = new CustomAdapter2(mContext, itemsBean.atlas);
                vpArray.setAdapter(adapter);
                vpArray.setOffscreenPageLimit(adapter.getCount() / 2);

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                rvArray.setLayoutManager(layoutManager);

                // The starting index comes from lastSelects, or 0 when the page has no entry. The
                // thumbnail strip, inner pager and scroll position all use that same index so they
                // open in agreement. Tapping a thumbnail moves the inner pager, whose listener
                // then updates the strip.
                ImageViewPageItemAdapter pageItemAdapter = new ImageViewPageItemAdapter(mContext, itemsBean.atlas, lastSelects.get(position) == null ? 0 : lastSelects.get(position));
                pageItemAdapter.setListener(index -> vpArray.setCurrentItem(index));
                rvArray.setAdapter(pageItemAdapter);
                // Set before the listener below is added, so the time text keeps the item's own
                // create_time for the starting image until the user changes image.
                vpArray.setCurrentItem(lastSelects.get(position) == null ? 0 : lastSelects.get(position));
                rvArray.scrollToPosition(lastSelects.get(position) == null ? 0 : lastSelects.get(position));

                vpArray.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Here position is the inner image index, shadowing the outer page
                        // position of instantiateItem.
                        pageItemAdapter.setSelect(position);
                        rvArray.scrollToPosition(position);
                        // Each atlas image carries its own create_time; when that is empty, the
                        // previous time text stays in place.
                        if (!TextUtils.isEmpty(itemsBean.atlas.get(position).create_time)) {
                            tvTime.setText(String.format(mContext.getString(R.string.patrolshop_string_data_image_time), DateUtils.getInstance().createDateToYMDHMS(Long.valueOf(itemsBean.atlas.get(position).create_time + "000"))));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }

            container.addView(view);
            return view;
        }

        private void gotoEventDetail(Context context, PlatrolPlanPicPageEntity.PicPageItem bean) {
            // Two gates in order: the user widget permission, then, for items with a store_id, a
            // store widget check. That check passes only when the first returned item has
            // is_widget_expired "0". With a null item or no store_id, an allowed tap does nothing.
            CPermissionManager.getInstance().checkUserWidget("1000067", new IPermissionCallback<Boolean>() {
                @Override
                public void onPermissionResult(Boolean data) {
                    if (!data) {
                        // The denial message depends on the role id returned by AppMgrUtils.
                        if ("101".equals(AppMgrUtils.getInstance().getRoleID())) {
                            Toast.makeText(PatrolDataDetailActivity.this, R.string.patrolshop_str86, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PatrolDataDetailActivity.this, R.string.patrolshop_str87, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (bean != null && !TextUtils.isEmpty(bean.store_id)) {
                            NameValueUtils nvu = new NameValueUtils();
                            nvu.put("store_ids", bean.store_id);
                            nvu.put("widget_id", "1000067");
                            showViewStubLoading();
                            StoreManager.getInstance().check_store_widget(nvu, new BaseIF<CheckStoreWidgetEntity>() {
                                @Override
                                public void onSuccess(CheckStoreWidgetEntity data) {
                                    hideViewStubLoading();
                                    // Only the first entry of items is checked; a null or empty
                                    // response counts as no widget.
                                    boolean hasWidget = data != null && data.data != null && data.data.items != null && data.data.items.size() > 0
                                            && "0".equals(data.data.items.get(0).is_widget_expired);
                                    if (hasWidget) {
                                        // An empty event_id ends the tap silently, even after
                                        // every check has passed.
                                        if (!TextUtils.isEmpty(bean.event_id)) {
                                            ActivityRoute.getInstance().jumpToEventCenterDetailNewActivity(context, bean.event_id);
                                        }
                                    } else {
                                        showContent(PatrolDataDetailActivity.this, R.string.comm_no_store_widget);
                                    }
                                }

                                @Override
                                public void onFailed(VolleyEntity error) {
                                    hideViewStubLoading();
                                    // A failed widget request shows the same message as an expired
                                    // or absent widget.
                                    showContent(PatrolDataDetailActivity.this, R.string.comm_no_store_widget);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Inner pager adapter for atlas images. It is static, so it keeps only the Context passed in
     * and cannot reach activity state. Views are built fresh and dropped in destroyItem.
     */
    private static class CustomAdapter2 extends PagerAdapter {
        private ArrayList<PlatrolPlanPicPageEntity.AtlasBean> mItemsBeans;
        private Context mContext;

        public CustomAdapter2(Context c, ArrayList<PlatrolPlanPicPageEntity.AtlasBean> list) {
            this.mContext = c;
            // Holds the caller's list itself rather than a copy, so it shows whatever that atlas
            // list contains.
            this.mItemsBeans = list;
        }

        @Override
        public int getCount() {
            return mItemsBeans == null ? 0 : mItemsBeans.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_data_detail_item3, null);
            final PhotoView ivImage = (PhotoView) view.findViewById(R.id.iv_image);

            Glide.with(mContext).asBitmap().load(mItemsBeans.get(position).url).placeholder(R.drawable.image_default_picture_cache).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Unlike the single image page, no regions are drawn on atlas images.
                    ivImage.setImageBitmap(resource);
                }
            });
            container.addView(view);
            return view;
        }
    }

    /**
     * Uses the same widget gate as gotoEventDetail, plus a user function permission check between
     * the two steps. The create event window opens only when all checks pass and the item has a
     * store_id; each denial shows its own message.
     */
    private void showCreateWindow(Context context, PlatrolPlanPicPageEntity.PicPageItem bean, View view) {
        CPermissionManager.getInstance().checkUserWidget("1000067", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean data) {
                if (!data) {
                    if ("101".equals(AppMgrUtils.getInstance().getRoleID())) {
                        Toast.makeText(PatrolDataDetailActivity.this, R.string.patrolshop_str86, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PatrolDataDetailActivity.this, R.string.patrolshop_str87, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Runs only after the widget permission passes; its own denial shows
                    // patrolshop_str88.
                    CPermissionManager.getInstance().checkUserFunction("10001005", new IPermissionCallback<Boolean>() {
                        @Override
                        public void onPermissionResult(Boolean data) {
                            if (!data) {
                                Toast.makeText(PatrolDataDetailActivity.this, R.string.patrolshop_str88, Toast.LENGTH_SHORT).show();
                            } else {
                                if (bean != null && !TextUtils.isEmpty(bean.store_id)) {
                                    NameValueUtils nvu = new NameValueUtils();
                                    nvu.put("store_ids", bean.store_id);
                                    nvu.put("widget_id", "1000067");

                                    showViewStubLoading();
                                    StoreManager.getInstance().check_store_widget(nvu, new BaseIF<CheckStoreWidgetEntity>() {
                                        @Override
                                        public void onSuccess(CheckStoreWidgetEntity data) {
                                            hideViewStubLoading();
                                            boolean hasWidget = data != null && data.data != null && data.data.items != null && data.data.items.size() > 0
                                                    && "0".equals(data.data.items.get(0).is_widget_expired);
                                            if (hasWidget) {
                                                // The window opens only after the store widget check
                                                // succeeds, with the page view passed through for
                                                // the success update.
                                                showCreateWindowInter(context, bean, view);
                                            } else {
                                                showContent(PatrolDataDetailActivity.this, R.string.comm_no_store_widget);
                                            }

                                        }

                                        @Override
                                        public void onFailed(VolleyEntity error) {
                                            hideViewStubLoading();
                                            showContent(PatrolDataDetailActivity.this, R.string.comm_no_store_widget);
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

    private void showCreateWindowInter(Context context, PlatrolPlanPicPageEntity.PicPageItem bean, View view) {
        // Replaces any earlier window, so onActivityResult feeds the most recently opened one.
        mCreateEventWindow = new CreateEventWindow(context, bean);
        mCreateEventWindow.setChoosePersonListener(new CreateEventWindow.IChoosePersonListener() {
            @Override
            public void onChoose(ArrayList<TreeBean> choosedStores, String storeIds) {
                // Opens the assignor picker with the stores already chosen and their ids; its
                // result comes back through onActivityResult under REQUEST_EVENT_ZPR.
                Intent intent = new Intent(PatrolDataDetailActivity.this, CommChooseAssignorStoreIdsActivity.class);
                intent.putExtra("EXTRA_LIST", choosedStores);
                intent.putExtra("EXTRA_STORE_IDS", storeIds);
                intent.putExtra("title", getString(R.string.comm_thirdpart_kp_xdt_7));
                startActivityForResult(intent, REQUEST_EVENT_ZPR);
            }

            @Override
            public void onCreateSuccess(String eventId) {
                // Switches this page's view from the create button to the event detail row, using
                // the same status text as the fallback branch in instantiateItem. The item's own
                // event fields are left as they were.
                if (view != null) {
                    view.findViewById(R.id.create_event).setVisibility(View.GONE);
                    view.findViewById(R.id.event_detail).setVisibility(View.VISIBLE);
                    TextView eventStatus = (TextView) view.findViewById(R.id.event_status);
                    eventStatus.setText(getString(R.string.patrolshop_str76) + getString(R.string.patrolshop_str77));
                }
            }
        });

        mCreateEventWindow.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match; any other result gets only the
        // base class handling above.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EVENT_ZPR) {
            // The picker returns its selection under the same EXTRA_LIST key used to launch it;
            // the unchecked cast assumes an ArrayList of TreeBean.
            ArrayList<TreeBean> selectedList = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
            if (mCreateEventWindow != null) {
                // Skips the hand-off when no create event window exists in this activity instance.
                mCreateEventWindow.updateZpr(selectedList);
            }
        }
    }
}
