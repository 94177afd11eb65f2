/*
 * Pages through the list of pictures passed in the intent under KEY_PIC_LIST, starting at
 * KEY_PIC_POSITION. Each page is a plain ImageView loaded by ImageLoaderUtils and removed from the
 * pager when it is destroyed. Whenever a page is selected, showPicture fills in the time and the
 * picture's own store name at once. It then asks CStoreManager for the store name by id and shows
 * that name only if the same page is still current.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.view.databinding.ActivityPicturepreviewBinding;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.thridpart.utils.IntentAction;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;

/**
 * The pictures of a post-absence or shop-inspection message, one page each from the given
 * position, with the store and the time of the page shown.
 */
public class PicturePreviewActivity extends BaseViewStubActivity {

    private ActivityPicturepreviewBinding mBinding;
    private ArrayList<IShotPicture> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPicturepreviewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mList = getIntent().getParcelableArrayListExtra(IntentAction.KEY.KEY_PIC_LIST);
        // A missing list gives an empty pager with no header text.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mBinding.ivViewstubTitlebarLeft.setOnClickListener(v -> finish());
        mBinding.picVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the key, so a page and its key
                // are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PicturePreviewActivity.this);
                ImageLoaderUtils.loadImageView(PicturePreviewActivity.this, mList.get(position).getUrl(), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mBinding.picVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPicture(position);
            }
        });
        int position = getIntent().getIntExtra(IntentAction.KEY.KEY_PIC_POSITION, 0);
        // A start position at or past the end leaves the pager on its first page with an empty
        // header. For position 0 the pager reports no page change, so the explicit showPicture
        // call is what fills the header.
        if (position < mList.size()) {
            mBinding.picVp.setCurrentItem(position);
            showPicture(position);
        }
    }

    private void showPicture(int position) {
        IShotPicture picture = mList.get(position);
        mBinding.tvStoreTime.setText(picture.getCreateTime());
        mBinding.tvStoreName.setText(picture.getStoreName());
        // The lookup can answer after the user has swiped. The captured position is compared with
        // the current page, so a late answer never labels a different picture.
        CStoreManager.getInstance().queryStoreNameByStoreId(picture.getStoreID(), new BaseIF<String>() {
            @Override
            public void onSuccess(String name) {
                if (mBinding.picVp.getCurrentItem() == position) {
                    mBinding.tvStoreName.setText(name);
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
            }
        });
    }
}
