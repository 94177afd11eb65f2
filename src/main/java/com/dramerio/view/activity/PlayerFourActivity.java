/*
 * Shows a store's cameras in a ViewPager whose pages are two-column grids of four cameras each,
 * and opens the player for a tapped camera. onCreate reads the store id, play type and optional
 * playback time from the launching intent, then asks CStoreManager for the channels. The success
 * callback keeps the channels of this store and only then sets the pager adapter, so no page
 * exists before the answer arrives. Each page shows a subList view of the shared channel list, and
 * a tap hands that camera, the play type and, when positive, the playback time to
 * StorePlayerBuilder.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.util.player.StorePlayerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's cameras four to a page, two by two; a camera opens the player with the play type and,
 * when one was given, the playback time the screen was started with.
 */
public class PlayerFourActivity extends BaseViewStubActivity {

    /**
     * Cameras per page: both the page count and each page's subList bounds derive from it, and
     * with two grid columns it makes two rows of two.
     */
    private static final int PER_PAGE = 4;

    /**
     * Each page's grid holds a subList view of this list; the success callback clears and refills
     * it and then sets a new pager adapter over it.
     */
    private final List<IStoreChannel> mChannels = new ArrayList<>();
    private ViewPager mViewPager;
    private String mStoreId;
    private int mPlayType;
    /**
     * Zero when the intent carried no playback time or a non-numeric one; play() then leaves the
     * playback time unset.
     */
    private long mPlayBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_playerfour);
        mStoreId = getIntent().getStringExtra("store_id");
        // The play type is 1 when the intent has no play_type extra.
        mPlayType = getIntent().getIntExtra("play_type", 1);
        // The extra is read as a plain Object so that an Integer as well as a Long value is
        // accepted.
        Object backTime = getIntent().getExtras() != null ? getIntent().getExtras().get("play_backtime") : null;
        // For example an Integer 1500 becomes 1500L, while a String or a missing extra gives 0.
        mPlayBackTime = backTime instanceof Number ? ((Number) backTime).longValue() : 0;
        findViewById(R.id.activity_playfour_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.activity_playfour_viewpager);
        // The loading view stays up until one of the two callbacks hides it.
        showViewStubLoading();
        CStoreManager.getInstance().requestStoreChannel(mStoreId, new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> data) {
                hideViewStubLoading();
                mChannels.clear();
                if (data != null) {
                    for (IStoreChannel channel : data) {
                        // With no store id every returned channel is kept; otherwise only channels
                        // whose store id equals it, so channels of other stores in the answer are
                        // dropped.
                        if (mStoreId == null || mStoreId.equals(channel.getStoreId())) {
                            mChannels.add(channel);
                        }
                    }
                }
                // A new adapter is set rather than notifying the old one, so the pager builds its
                // pages again from the refilled list; with no channels getCount is 0 and the pager
                // stays empty.
                mViewPager.setAdapter(new PageAdapter());
            }

            @Override
            public void onStoreChannelFailed(VolleyEntity error) {
                // On failure no adapter is set, so the pager stays empty with no message.
                hideViewStubLoading();
            }
        });
    }

    private void play(IStoreChannel channel) {
        // Every camera opened here gets putExchangeCameraStatus(true), and the channel itself is
        // passed as the play key.
        StorePlayerBuilder builder = new StorePlayerBuilder(this).putPlayType(mPlayType).putExchangeCameraStatus(true).putPlayKey(channel);
        // Only a positive time is passed on; zero means live play with no playback time.
        if (mPlayBackTime > 0) {
            builder.putPlaybackTime(mPlayBackTime);
        }
        builder.builder();
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Ceiling division: 9 cameras give (9 + 3) / 4 = 3 pages, 8 give 2, and 0 give 0.
            return (mChannels.size() + PER_PAGE - 1) / PER_PAGE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            // Each page is a fresh grid; destroyItem takes it out of the container once the pager
            // lets it go.
            GridView grid = new GridView(PlayerFourActivity.this);
            grid.setNumColumns(2);
            // Page 2 of 9 cameras spans indices 8 to min(9, 12) = 9, so the last page holds one
            // camera; subList is a view of mChannels, not a copy.
            final List<IStoreChannel> cameras = mChannels.subList(page * PER_PAGE, Math.min(mChannels.size(), (page + 1) * PER_PAGE));
            grid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return cameras.size();
                }

                @Override
                public IStoreChannel getItem(int position) {
                    return cameras.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // The status icons are hidden only when a row is inflated, which covers
                    // recycled rows too; name, picture, alpha and click listener are set on every
                    // bind because a recycled row may show another camera.
                    if (convertView == null) {
                        convertView = View.inflate(PlayerFourActivity.this, R.layout.layout_itemview_store_detail_video_list, null);
                        convertView.findViewById(R.id.item_setting).setVisibility(View.GONE);
                        convertView.findViewById(R.id.battery_icon).setVisibility(View.GONE);
                        convertView.findViewById(R.id.battery_tv).setVisibility(View.GONE);
                        convertView.findViewById(R.id.bt_tag).setVisibility(View.GONE);
                    }
                    final IStoreChannel channel = getItem(position);
                    ((TextView) convertView.findViewById(R.id.item_name_tv)).setText(channel.getAlias());
                    ImageView camera = (ImageView) convertView.findViewById(R.id.item_device_camera);
                    ImageLoaderUtils.loadImageViewLoading(PlayerFourActivity.this, channel.getDevicePicUrl(), camera);
                    // An offline camera is drawn at half opacity but still opens the player when
                    // tapped.
                    camera.setAlpha(channel.isOnLine() ? 1f : 0.5f);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            play(channel);
                        }
                    });
                    return convertView;
                }
            });
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object removed is the grid that instantiateItem returned, the same one
            // isViewFromObject compares by identity.
            container.removeView((View) object);
        }
    }
}
