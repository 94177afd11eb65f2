/*
 * Shows a full-screen popup for one inspection picture item as swipeable pages with a horizontal
 * strip of thumbnails beneath. If the item has an atlas, each atlas entry gets its own page; if
 * not, the item itself is the only page. The constructor inflates the layout, builds the popup and
 * wires the thumbnail list. Content arrives later through setPageData or the static showPop, which
 * refill the shared list, refresh the thumbnail adapter and build one page view per entry. The
 * pager and the strip stay in step: selecting a page highlights and scrolls to its thumbnail, and
 * tapping a thumbnail moves the pager. Each page loads its image with Glide and strokes the
 * detected rectangles in green or red, depending on whether a status string equals "1".
 */
package com.dramerio.patrolshop.pop;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupItemsBean;
import com.dramerio.model.thridpart.popup.BasePopupWindow;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.view.photoview.PhotoView;
import com.dramerio.patrolshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:详情
 */
public class PicTuPianAiDetailPopwindow extends BasePopupWindow implements View.OnClickListener {
    /**
     * Back button; its click reaches onClick, which dismisses the popup.
     */
    ImageView tv_back;
    ViewPager viewPager;
    /**
     * Kept INVISIBLE rather than GONE, so it holds its layout space until setViewpager receives
     * videoFlag true.
     */
    TextView tv_lookvideo;
    TextView tv_center;
    /**
     * Item last passed to setPageData. showPop compares its id to decide whether to reuse this
     * popup, and the thumbnail adapter reads hasAtlas on it to pick the status field for each
     * badge.
     */
    public YouxunPicGroupItemsBean mYouxunPicGroupItemsBean;
    /**
     * Entries shown both as pages and as thumbnails: the atlas entries, or the item itself when it
     * has no atlas.
     */
    List<YouxunPicGroupItemsBean> list = new ArrayList<>();
    /**
     * Container of the thumbnail strip; it is made visible in both branches whenever non-null data
     * is set.
     */
    RelativeLayout rel_small_pic;
    /**
     * May be null, in which case a tap on tv_lookvideo does nothing.
     */
    LookVideoListener lookVideoListener;

    /**
     * rv相关
     **/
    RecyclerView rv_small_pic;
    /**
     * Created once in setRvList and reused; each setViewpager call only swaps its data.
     */
    private RVRecyclerAdapter mRvAdapter;
    LinearLayoutManager mLayoutManager;

    /**
     * The order matters: initPop must inflate mViewContent before initView looks up views in it,
     * and setRvList (called from initView) needs mContext already assigned.
     */
    public PicTuPianAiDetailPopwindow(Context context) {
        super(context);
        this.mContext = context;
        initPop();
        initView();
        registListener();
    }

    @Override
    public void showPopupWindow() {
        // Does nothing when the popup is already showing, so repeated calls don't re-show it; it
        // is centered over the content view.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(mViewContent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void hidePopupWindow() {
        // Dismisses only a showing popup, so calling it twice is harmless.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    protected void initPop() {
        // Inflated without a parent; the window size comes from makePopupWindow instead.
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.item_vp_tp_deteail, null);

        // Width is the full screen width in pixels and height matches the parent, so the popup
        // covers the screen.
        makePopupWindow(ScreenUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.MATCH_PARENT, false, false);
    }

    protected void initView() {
        tv_back = mViewContent.findViewById(R.id.tv_back);
        viewPager = mViewContent.findViewById(R.id.viewPager);
        tv_lookvideo = mViewContent.findViewById(R.id.tv_lookvideo);
        tv_center = mViewContent.findViewById(R.id.tv_center);
        tv_back.setOnClickListener(this);
        tv_lookvideo.setVisibility(View.INVISIBLE);
        setRvList();
    }

    protected void registListener() {

    }


    @Override
    public void onClick(View v) {
        // Only the back button uses this listener; tv_lookvideo gets its own listener in
        // setViewpager.
        if (v.getId() == R.id.tv_back) {
            hidePopupWindow();
        }
    }

    /**
     * Rebuilds all pages and thumbnails for one item. A null item still updates the video button
     * and title, but leaves the pages and strip as they were.
     */
    private void setViewpager(YouxunPicGroupItemsBean youxunPicGroupItemsBean, boolean videoFlag) {
        if (videoFlag) {
            tv_lookvideo.setVisibility(View.VISIBLE);
        } else {
            tv_lookvideo.setVisibility(View.INVISIBLE);
        }
        // The listener reads lookVideoListener at click time, so a listener set after setPageData
        // still receives the tap.
        tv_lookvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lookVideoListener != null) {
                    lookVideoListener.lookVideo();
                }
            }
        });
        // setTitle, called right after, makes this view visible again in both of its branches, so
        // the title ends up shown.
        tv_center.setVisibility(View.GONE);
        mYouxunPicGroupItemsBean = youxunPicGroupItemsBean;
        setTitle();
        // Cleared before refilling so that pages and thumbnails from a previous item don't pile
        // up.
        list.clear();
        if (youxunPicGroupItemsBean != null) {
            // For example, an atlas of 3 entries gives 3 pages and 3 thumbnails, while an item
            // without an atlas gives 1 page and 1 thumbnail showing the item itself.
            if (youxunPicGroupItemsBean.hasAtlas()) {
                list.addAll(youxunPicGroupItemsBean.atlas);
                rel_small_pic.setVisibility(View.VISIBLE);
                mRvAdapter.updateAdapter(list);
            } else {
                rel_small_pic.setVisibility(View.VISIBLE);
                list.add(youxunPicGroupItemsBean);
                mRvAdapter.updateAdapter(list);
            }

            // Every page view is built up front, so every image request starts now rather than
            // when its page is first swiped to.
            List<View> mViewList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                View pageView = LayoutInflater.from(mContext).inflate(R.layout.pop_pic_ai_detail, viewPager, false);
                // setViewData reads text, URL, status and coordinates only from its third
                // argument, which is the entry for this page.
                setViewData(youxunPicGroupItemsBean, pageView, list.get(i));
                mViewList.add(pageView);
            }
            MtViewPagerAdapter mtViewPagerAdapter = new MtViewPagerAdapter(mViewList);
            //viewpager绑定adapter
            viewPager.setAdapter(mtViewPagerAdapter);
            //监听翻页
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Highlights the matching thumbnail and scrolls the strip to it; the count check
                // keeps the scroll target inside the strip.
                @Override
                public void onPageSelected(int i) {
                    if (mRvAdapter != null) {
                        mRvAdapter.setCurrentItem(i);
                    }
                    if (rv_small_pic != null && rv_small_pic.getAdapter() != null) {
                        if (rv_small_pic.getAdapter().getItemCount() > i) {
                            rv_small_pic.smoothScrollToPosition(i);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

            });
        }
    }

    /**
     * A handle status of "1" picks string368; any other status, a missing handle or a null item
     * picks string369.
     */
    private void setTitle() {
        if (mYouxunPicGroupItemsBean != null && mYouxunPicGroupItemsBean.handle != null) {
            String status = mYouxunPicGroupItemsBean.handle.handle_status;
            tv_center.setVisibility(View.VISIBLE);
            tv_center.setText("1".equals(status) ? R.string.patrolshop_string368 : R.string.patrolshop_string369);
        } else {
            tv_center.setVisibility(View.VISIBLE);
            tv_center.setText(R.string.patrolshop_string369);
        }
    }

    /**
     * Fills one page from one entry. lay_info is made visible once any of the four text fields is
     * non-empty; if all are empty, it keeps its visibility from the layout.
     */
    private void setViewData(YouxunPicGroupItemsBean youxunPicGroupItemsBean, View view, YouxunPicGroupItemsBean youxunPicGroupItemsBean1) {
        PhotoView img_details = view.findViewById(R.id.img_details);

        final LinearLayout lay_info = view.findViewById(R.id.ll_info);
        final TextView tv_model = view.findViewById(R.id.tv_model);
        final TextView tv_store = view.findViewById(R.id.tv_store);
        final TextView tv_device = view.findViewById(R.id.tv_device);
        final TextView tv_time = view.findViewById(R.id.tv_time);


        // Each of the four fields is written only when non-empty, so an empty field keeps the text
        // from the layout.
        if (!TextUtils.isEmpty(youxunPicGroupItemsBean1.model_name)) {
            //模板名称
            tv_model.setText(youxunPicGroupItemsBean1.model_name);
            if (lay_info.getVisibility() != View.VISIBLE) {
                lay_info.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(youxunPicGroupItemsBean1.store_name)) {
            //门店
            tv_store.setText(youxunPicGroupItemsBean1.store_name);
            if (lay_info.getVisibility() != View.VISIBLE) {
                lay_info.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(youxunPicGroupItemsBean1.alias)) {
            //设备
            tv_device.setText(youxunPicGroupItemsBean1.alias);
            if (lay_info.getVisibility() != View.VISIBLE) {
                lay_info.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(youxunPicGroupItemsBean1.create_time)) {
            //时间
            tv_time.setText(String.format(mContext.getString(R.string.patrolshop_string_data_image_time), youxunPicGroupItemsBean1.create_time));

            if (lay_info.getVisibility() != View.VISIBLE) {
                lay_info.setVisibility(View.VISIBLE);
            }
        }

        YouxunPicGroupItemsBean youxunPicGroupItemsBean2 = youxunPicGroupItemsBean1;
        if (youxunPicGroupItemsBean2 != null) {
            // With an empty URL, no loading stub is inflated and no request is made, so the
            // PhotoView keeps whatever the layout gives it.
            String mUrl = !TextUtils.isEmpty(youxunPicGroupItemsBean2.url) ? youxunPicGroupItemsBean1.url : "";
            if (!TextUtils.isEmpty(mUrl)) {
                // A ViewStub can be inflated only once; this is safe because each page view is
                // freshly inflated, so this runs once per page.
                ViewStub mViewStubLoading = view.findViewById(com.dramerio.library.model.thridpart.R.id.viewstub_common_loading);
                final View mViewLoading = mViewStubLoading.inflate();
                Glide.with(mContext).asBitmap()
                        .load(mUrl)
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                mViewLoading.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                mViewLoading.setVisibility(View.GONE);
                                // On failure, the app's cache picture is shown in place of the
                                // photo.
                                ImageLoaderUtils.loadImageViewRes(mContext, AppMgrUtils.getInstance().getCachePicture(), img_details);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mViewLoading.setVisibility(View.GONE);
//                            可以在这里对图片进行处理
                                if (resource == null) {
                                    return;
                                }
                                int bgWidth = resource.getWidth();
                                int bgHeight = resource.getHeight();

                                // Zero or negative sizes return early, leaving the PhotoView
                                // without an image.
                                if (bgWidth <= 0 || bgHeight <= 0) {
                                    return;
                                }
                                // A Canvas needs a mutable bitmap, so drawing happens on an
                                // ARGB_8888 copy rather than on the bitmap Glide delivered.
                                Bitmap mutableBitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                                Log.i("lbin6666", "bgwidth: " + bgWidth);
                                Log.i("lbin6666", "bgheight: " + bgHeight);

                                // Plain entries use qualified_status, while an entry that has its
                                // own atlas uses pic_handle_status. Only the exact string "1"
                                // gives green; anything else, including null, gives red.
                                String data_qualified_status = youxunPicGroupItemsBean1 == null ? "" : youxunPicGroupItemsBean1.qualified_status;
                                if (youxunPicGroupItemsBean1 != null && youxunPicGroupItemsBean1.hasAtlas()) {
                                    data_qualified_status = youxunPicGroupItemsBean1.pic_handle_status;
                                }
                                boolean isQualified = "1".equals(data_qualified_status);
                                Canvas mCanvas = new Canvas(mutableBitmap);
                                Paint paint = new Paint();
                                paint.setAntiAlias(true);// 去除锯齿
                                paint.setStyle(Paint.Style.STROKE);
                                // The width is 3 bitmap pixels, because the lines are drawn into
                                // the bitmap before display; they therefore grow and shrink with
                                // the image's zoom.
                                paint.setStrokeWidth(3);
                                paint.setAlpha(255);/*透明度*/

                                if (isQualified) {
                                    paint.setColor(Color.parseColor("#00db70"));
                                } else {
                                    paint.setColor(Color.parseColor("#fa3d3d"));
                                }

                                if (youxunPicGroupItemsBean1.coordinates != null && !youxunPicGroupItemsBean1.coordinates.isEmpty()) {
                                    for (YouxunPicGroupItemsBean.CoordinatesDTO mRect : youxunPicGroupItemsBean1.coordinates) {
                                        if (mRect.rect != null && !mRect.rect.isEmpty()) {
                                            for (YouxunPicGroupItemsBean.YouxunPicGroupCoordsBean mYouxunPicGroupCoordsBean : mRect.rect) {
                                                if (mYouxunPicGroupCoordsBean != null) {
                                                    // Coordinates are used unchanged as bitmap pixels,
                                                    // with x and y as the top-left corner. For example,
                                                    // x "10", y "20", width "100" and height "50" give a
                                                    // rectangle from (10,20) to (110,70).
                                                    float radio_left = getFloat(mYouxunPicGroupCoordsBean.x);
                                                    float top = getFloat(mYouxunPicGroupCoordsBean.y);
                                                    float radio_width = getFloat(mYouxunPicGroupCoordsBean.width);
                                                    float radio_height = getFloat(mYouxunPicGroupCoordsBean.height);

                                                    // Boxes whose width or height is zero, negative or
                                                    // unparsable (which getFloat turns into 0) are
                                                    // skipped.
                                                    if (radio_width > 0 && radio_height > 0) {
                                                        float left = radio_left;
                                                        float right = radio_left + radio_width;
                                                        float bottom = top + radio_height;
                                                        mCanvas.drawRect(left, top, right, bottom, paint);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The PhotoView shows the annotated copy, not the original bitmap.
                                img_details.setImageBitmap(mutableBitmap);
                            }
                        });
            }
        }
    }

    /**
     * Returns 0 when the text is null (Float.parseFloat throws NullPointerException) or not a
     * number (NumberFormatException); both are caught by the broad catch.
     */
    private float getFloat(String value) {
        float result = 0;
        try {
            result = Float.parseFloat(value);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }


    private CallBackListener mCallback;


    public void setmCallback(CallBackListener mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Public entry point for content; it can be called again to replace everything shown.
     */
    public void setPageData(final YouxunPicGroupItemsBean youxunPicGroupItemsBean, boolean videoFlag) {
        setViewpager(youxunPicGroupItemsBean, videoFlag);
    }

    public void setLookVideoListener(LookVideoListener listener) {
        this.lookVideoListener = listener;
    }


    /**
     * Serves page views that were already built. instantiateItem attaches the view at a position
     * and returns that view as the page key, isViewFromObject compares by identity, and
     * destroyItem detaches the same view. Views are never recreated, so a page keeps its drawn
     * image when it is reattached.
     */
    public class MtViewPagerAdapter extends PagerAdapter {
        //界面列表
        private List<View> mViewList;

        public MtViewPagerAdapter(List<View> viewList) {
            mViewList = viewList;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            if (mViewList == null) {
                return 0;
            } else {
                return mViewList.size();
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * descripe：弹出框实例
     *
     * @param mContext
     * @param popuWindow
     * @return
     */
    public static PicTuPianAiDetailPopwindow showPop(
            Context mContext, PicTuPianAiDetailPopwindow popuWindow, final YouxunPicGroupItemsBean youxunPicGroupItemsBean, boolean videoFlag) {
        // A null item returns null without touching any existing popup. If the current popup holds
        // an item with the same non-empty id, it is re-shown as is, and videoFlag is not applied.
        // Otherwise a new popup is built, shown and then filled. For example, current id "a" and
        // new id "a" reuse the popup; "b" or an empty id creates a new one. Callers must keep the
        // returned instance for the next comparison.
        if (youxunPicGroupItemsBean != null) {

            if (popuWindow != null && popuWindow.mYouxunPicGroupItemsBean != null
                    && !TextUtils.isEmpty(youxunPicGroupItemsBean.id) && !TextUtils.isEmpty(popuWindow.mYouxunPicGroupItemsBean.id)
                    && youxunPicGroupItemsBean.id.equals(popuWindow.mYouxunPicGroupItemsBean.id)
            ) {
                Log.i("lbin6666", "id相同" + youxunPicGroupItemsBean.id);
                popuWindow.showPopupWindow();
            } else {
                popuWindow = new PicTuPianAiDetailPopwindow(mContext);
                popuWindow.showPopupWindow();
                popuWindow.setPageData(youxunPicGroupItemsBean, videoFlag);
            }
            return popuWindow;
        } else {
            return null;
        }

    }


    public interface CallBackListener {
    }


    /**
     * Reports the adapter position of a tapped thumbnail.
     */
    public interface CallbackListener {
        void clickItem(int position);
    }


    /**
     * descripe：设置底下小图列表
     */
    private void setRvList() {
        // The strip scrolls horizontally. A thumbnail tap moves the pager with smooth scrolling,
        // which in turn fires onPageSelected and highlights that thumbnail.
        rel_small_pic = mViewContent.findViewById(R.id.rel_small_pic);
        rv_small_pic = mViewContent.findViewById(R.id.rv_small_pic);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_small_pic.setLayoutManager(mLayoutManager);
        mRvAdapter = new RVRecyclerAdapter(mContext);
        rv_small_pic.setAdapter(mRvAdapter);
        mRvAdapter.setCallBackListener(new CallbackListener() {
            @Override
            public void clickItem(int position) {
                viewPager.setCurrentItem(position, true);
            }
        });
    }

    /**
     * Declared as an inner class so it can read the outer mYouxunPicGroupItemsBean when choosing
     * badge status fields.
     */
    class RVRecyclerAdapter extends RecyclerView.Adapter<RVRecyclerAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        Context context;
        private List<YouxunPicGroupItemsBean> mList = new ArrayList<>();
        /**
         * Position of the highlighted thumbnail; it starts at 0, so the first thumbnail is
         * highlighted until another page is selected.
         */
        public int currentItem = 0;

        public RVRecyclerAdapter(Context context) {
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
        }

        /**
         * Ignores indexes past the end, for example 5 when there are 3 items. A full rebind is
         * used so the old highlight is cleared and the new one is set.
         */
        public void setCurrentItem(int i) {
            if (getItemCount() > 0 && getItemCount() > i) {
                currentItem = i;
                notifyDataSetChanged();
            }
        }

        /**
         * Copies the elements into its own list, so clearing the caller's list later doesn't empty
         * the adapter. Null or empty input leaves the strip empty.
         */
        public void updateAdapter(List<YouxunPicGroupItemsBean> newData) {
            mList.clear();
            if (newData != null && newData.size() != 0) {
                mList.addAll(newData);
            }
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_rv_small_pic, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            Log.i("Libin55555", "onCreateViewHolder");
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            YouxunPicGroupItemsBean youxunPicGroupItemsBean = mList.get(position);
            Log.i("Libin55555", "onBindViewHolder" + position);
            // The cache picture serves as both the loading placeholder and the error image.
            ImageLoaderUtils.loadImageViewLoading(context, youxunPicGroupItemsBean.url, holder.mIvPic, AppMgrUtils.getInstance().getCachePicture(), AppMgrUtils.getInstance().getCachePicture());
            holder.lay_bg.setSelected(currentItem == position);
            // The badge uses handle.handle_status, or handle.pic_handle_status when the popup's
            // item has an atlas; a missing handle gives an empty status. Only "1" puts the badge
            // in its selected state.
            String data_qualified_status = youxunPicGroupItemsBean == null ? "" : youxunPicGroupItemsBean.handle != null ? youxunPicGroupItemsBean.handle.handle_status : "";
            if (mYouxunPicGroupItemsBean != null && mYouxunPicGroupItemsBean.hasAtlas()) {
                data_qualified_status = youxunPicGroupItemsBean == null ? "" : youxunPicGroupItemsBean.handle != null ? youxunPicGroupItemsBean.handle.pic_handle_status : "";
            }
            holder.content_state.setVisibility(View.VISIBLE);
            holder.content_state.setSelected("1".equals(data_qualified_status));
        }


        @Override
        public int getItemCount() {
            return mList.size();
        }


        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        private CallbackListener mCallbackListener;

        public void setCallBackListener(CallbackListener callbackListener) {
            mCallbackListener = callbackListener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout lay_bg;
            private ImageView mIvPic;

            /**
             * 已处理/待处理 状态相关
             **/
            private TextView content_state;

            public ViewHolder(View view) {
                super(view);
                lay_bg = (RelativeLayout) view.findViewById(R.id.lay_bg);
                mIvPic = (ImageView) view.findViewById(R.id.img_small);
                content_state = (TextView) view.findViewById(R.id.content_state);
                Log.i("Libin55555", "new ViewHolder()");
                lay_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pager is moved first, and then the highlight is set directly, so the
                        // strip updates even when the pager is already on that page.
                        int position = getAdapterPosition();

                        if (mCallbackListener != null) {
                            mCallbackListener.clickItem(position);
                        }
                        currentItem = position;
                        setCurrentItem(currentItem);
                    }
                });
            }
        }
    }

    /**
     * Called when tv_lookvideo is tapped, if a listener has been set.
     */
    public interface LookVideoListener {
        void lookVideo();
    }
}
