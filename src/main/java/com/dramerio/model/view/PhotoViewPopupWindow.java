/*
 * Shows a list of image URLs as a full-screen popup. A swipeable ViewPager holds the large images
 * and a horizontal RecyclerView strip holds the thumbnails. The constructor inflates the layout,
 * finds the views and sets up the thumbnail strip, and those steps must run in that order because
 * each later step reads mViewContent. showPop creates or reuses a popup, shows it and then loads
 * the URLs through setViewpager. setViewpager builds one page per URL and fills the thumbnail
 * adapter. The two widgets keep each other in step: selecting a page highlights and scrolls to its
 * thumbnail, and tapping a thumbnail moves the pager to the same index.
 */
package com.dramerio.model.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.popup.BasePopupWindow;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.view.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewPopupWindow extends BasePopupWindow implements View.OnClickListener{

    private static final String TAG = "PhotoViewPopupWindow";

    ImageView tv_back;
    TextView tv_center;

    RelativeLayout rel_small_pic;
    RecyclerView rv_small_pic;
    private RVRecyclerAdapter mRvAdapter;
    LinearLayoutManager mLayoutManager;

    ViewPager viewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Holds the URL list given to the last setViewpager call; the same list is shown by the pager
     * and the thumbnail strip.
     */
    List<String> mListData = new ArrayList<>();

    public PhotoViewPopupWindow(Context context){
        super(context);
        mContext = context;

        // initPop must run first, since it inflates mViewContent, which initView and setRvList
        // search for child views.
        initPop();
        initView();
        registListener();
    }

    protected void registListener() {

    }


    @Override
    public void showPopupWindow() {
        // Showing again while already visible is ignored, so showPop can call this on a reused
        // popup.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(mViewContent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void hidePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing(){
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    protected void initPop() {
        //设置布局文件
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.popup_photo_view, null);
        //设置宽/高/是否可获取焦点/点击弹框外部弹框是否消失
        makePopupWindow(ScreenUtils.getScreenWidth(mContext), ViewGroup.LayoutParams.MATCH_PARENT, false, false);
    }

    protected void initView() {
        tv_back = (ImageView) mViewContent.findViewById(R.id.tv_back);
        viewPager = (ViewPager) mViewContent.findViewById(R.id.viewPager);
        tv_center = (TextView) mViewContent.findViewById(R.id.tv_center);

        tv_back.setOnClickListener(this);

        setRvList();
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.tv_back) {
            hidePopupWindow();
        }
    }

    private void setViewpager(List<String> listUrl,String url) {
        // The thumbnails are filled before the pages are built, so the highlight reset at the end
        // can pass the count check in setCurrentItem.
        mListData = listUrl;
        mRvAdapter.updateAdapter(listUrl);

        List<View> mViewList = new ArrayList<>();
        // Every page is inflated and its image load started up front; for example, 5 URLs give 5
        // views and 5 Glide requests, all held by the pager adapter.
        for (int i = 0; i < listUrl.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_popup_photo_view, viewPager, false);
            setViewData(listUrl.get(i), view);
            mViewList.add(view);
        }

        // The title is only set for a non-empty url, so a reused popup keeps its previous title
        // when url is empty.
        if(!TextUtils.isEmpty(url)){
            tv_center.setText(url);
        }

        viewPager.setAdapter(new MtViewPagerAdapter(mViewList));
        // The previous listener is removed first; otherwise each showPop on a reused popup would
        // add one more listener and run the selection logic several times.
        if (mPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        viewPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                if(mRvAdapter != null){
                    mRvAdapter.setCurrentItem(position);
                }

                // The count check keeps the scroll within the thumbnail list when it has fewer
                // items than the pager.
                if(rv_small_pic != null && rv_small_pic.getAdapter()!=null && rv_small_pic.getAdapter().getItemCount() > position){
                    rv_small_pic.smoothScrollToPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The highlight is reset to the first thumbnail, matching the first page shown by the new
        // pager adapter.
        if(mRvAdapter !=null) {
            mRvAdapter.setCurrentItem(0);
        }
    }

    private void setViewData(String url, View view) {
        PhotoView img_details = (PhotoView) view.findViewById(R.id.img_details);
        // For an empty url the page keeps its blank PhotoView and no loading view is inflated.
        if (!TextUtils.isEmpty(url)) {
            ViewStub vs_common_loading = (ViewStub) view.findViewById(R.id.viewstub_common_loading);
            // The stub is inflated once per page, and the resulting view is captured by the Glide
            // callbacks below to show or hide the loading state.
            View mViewLoading = vs_common_loading.inflate();
            Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    mViewLoading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    mViewLoading.setVisibility(View.GONE);
                    // On failure, the image set as the app-wide cache picture is shown instead of
                    // leaving the page blank.
                    ImageLoaderUtils.loadImageViewRes(mContext,AppMgrUtils.getInstance().getCachePicture(),img_details);
                }

                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    mViewLoading.setVisibility(View.GONE);
                    if(bitmap != null){
                        int bgWidth = bitmap.getWidth();
                        int bgHeight = bitmap.getHeight();
                        if(bgWidth >0 && bgHeight >0){
                            // A mutable ARGB_8888 copy is shown rather than the bitmap Glide
                            // delivered.
                            Bitmap mBgBitmap=bitmap.copy(Bitmap.Config.ARGB_8888,true);
                            Log.i(TAG, "bgwidth: "+bgWidth);
                            Log.i(TAG, "bgheight: "+bgHeight);
                            img_details.setImageBitmap(mBgBitmap);
                        }else{
                            // A bitmap with zero width or height leaves the page without an image.
                            return;
                        }
                    }
                }
            });
        }
    }

    /**
     * Adapter for the thumbnail strip; currentItem is the index drawn as selected, and every
     * change to it redraws the whole list.
     */
    class RVRecyclerAdapter extends RecyclerView.Adapter<RVRecyclerAdapter.ViewHolder> {
        private List<String> mList = new ArrayList<>();
        private LayoutInflater mInflater;
        private CallbackListener mCallbackListener;
        Context context;
        public int currentItem = 0;


        public RVRecyclerAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        public void setCurrentItem(int pos){
            // Positions at or beyond the item count are ignored, so an empty list never changes
            // the highlight.
            if(getItemCount()>0 && getItemCount() > pos){
                currentItem = pos;
                notifyDataSetChanged();
            }
        }

        public void updateAdapter(List<String> listData) {
            mList.clear();
            // A null or empty list leaves the strip empty rather than failing.
            if (listData != null && listData.size() != 0) {
                mList.addAll(listData);
            }
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_rv_small_pic, parent, false);
            ViewHolder holder = new ViewHolder(view);
            Log.i(TAG, "onCreateViewHolder");
            return holder;
        }

        public void onBindViewHolder(ViewHolder holder, int position) {
            Log.i(TAG, "onBindViewHolder"+position);
            // The cache picture is used both while loading and on error.
            ImageLoaderUtils.loadImageViewLoading(context,mList.get(position),holder.mIvPic,AppMgrUtils.getInstance().getCachePicture(),AppMgrUtils.getInstance().getCachePicture());

            // Only the holder at currentItem is selected; the others are cleared explicitly
            // because holders are recycled and may still carry an old selected state.
            if(currentItem == position){
                holder.lay_bg.setSelected(true);
            }else{
                holder.lay_bg.setSelected(false);
            }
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
            private RelativeLayout  lay_bg;
            private ImageView mIvPic;

            public ViewHolder(View view) {
                super(view);
                lay_bg = (RelativeLayout) view.findViewById(R.id.lay_bg);
                mIvPic =  (ImageView) view.findViewById(R.id.img_small);
                Log.i(TAG, "new ViewHolder()");
                lay_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap first asks the popup to move the pager, whose page listener also
                        // calls setCurrentItem. The highlight is then set again here, so it
                        // follows the tap even if the pager does not change page.
                        int position = getAdapterPosition();
                        if (mCallbackListener != null)
                            mCallbackListener.clickItem(position);
                        currentItem = position;
                        setCurrentItem(currentItem);
                    }
                });
            }
        }

    }

    public interface CallbackListener {
        public void clickItem(int position);
    }

    /**
     * Pages are the views built in setViewpager, looked up by position; each page view is also its
     * own key object.
     */
    public class MtViewPagerAdapter extends PagerAdapter {

        private List<View> mViewList;

        public MtViewPagerAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the prebuilt view stays in the list and is added again when
            // the pager returns to that position.
            container.removeView(mViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public int getCount() {
            return mViewList == null ? 0 : mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return arg0 == arg1;
        }

    }

    /**
     * Returns the popup the caller should keep and pass back next time; with null a new one is
     * created, otherwise the given one is reused. The URLs are loaded after showing in both cases.
     */
    public static PhotoViewPopupWindow showPop(Context context, PhotoViewPopupWindow pop, List<String> listUrl,String url) {

        if (pop == null) {

            pop = new PhotoViewPopupWindow(context);
            pop.showPopupWindow();
        } else {
            pop.showPopupWindow();
        }

        pop.setViewpager(listUrl,url);

        return pop;
    }

    private void setRvList() {
        rel_small_pic = mViewContent.findViewById(R.id.rel_small_pic);
        rv_small_pic = (RecyclerView) mViewContent.findViewById(R.id.rv_small_pic);
        //这种方式的布局应用于竖向显示的效果,如果是横向显示的话，设置setOrientation为horizontal
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_small_pic.setLayoutManager(mLayoutManager);
        mRvAdapter = new RVRecyclerAdapter(mContext);
        rv_small_pic.setAdapter(mRvAdapter);
        // A thumbnail tap smoothly scrolls the pager to the same index. The resulting page
        // selection then scrolls the strip to that thumbnail.
        mRvAdapter.setCallBackListener(new CallbackListener() {
            @Override
            public void clickItem(int position) {
                viewPager.setCurrentItem(position,true);
            }
        });

    }
}
