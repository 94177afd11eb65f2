/*
 * The activity registers itself on the EventBus in onCreate and unregisters in onDestroy. Both
 * refresh and load-more go through requestHttpData. The mRequesting flag accepts only the first
 * FigureEntity or VolleyEntity that arrives after each request. Then mIsRefresh decides whether
 * the list is replaced or extended, and which finish call (refreshFinish or loadmoreFinish) the
 * list view gets.
 */
package com.dramerio.model.figurewarming.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.figure.FigureManager;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureEntity;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureItemEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemEntity;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 人形报警: today's figure alarms of the user's stores, 20 a page, asked as the player asks them
 * (FigureManager.alarm_list, answered on the EventBus). A row opens its alarm as a figure alarm
 * message (type 21) does: its camera played back at the alarm's time.
 */
public class FigureWarmingActivity extends BaseTitleBarActivity implements PullToRefreshListView.OnRefreshListener,
        AdapterView.OnItemClickListener {

    /** The message type of a figure alarm (human_alarm), whose jump plays the alarm. */
    private static final int MESSAGE_TYPE_FIGURE_ALARM = 21;

    private PullToRefreshListView mListView;
    private FigureAdapter mAdapter;
    private final List<FigureItemEntity> mListData = new ArrayList<>();
    private boolean mIsRefresh = true; //是否是刷新状态,true刷新，false加载更多
    private boolean mHasmore; //是否还有更多数据
    private int mDefaultPage = 1; //数据当前页
    private int mDefaultPageSize = 20; //每页的显示数据量
    /**
     * True while a page is asked for: a failure reaches every EventBus subscriber as a
     * VolleyEntity, so only one that comes while waiting is this screen's.
     */
    private boolean mRequesting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_figure_warming);
        // Registration happens before autoRefresh, so the answer to the first request has a
        // subscriber.
        EventBus.getDefault().register(this);
        mListView = (PullToRefreshListView) findViewById(R.id.ptrlv_figure_warming);
        mAdapter = new FigureAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setCanPullUpAndDowm(true, true, true);
        mListView.setEmptyIconAndText(R.drawable.icon_none_logo, getString(R.string.figure_warming_empty), "");
        mListView.setOnItemClickListener(this);
        mListView.setOnRefreshListener(this);
        // The first page is loaded through onRefresh, which this triggers.
        mListView.autoRefresh();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView mTvTitle, TextView mTvLeft, TextView mTvRight) {
        super.onChangedTitleBarStyle(mTvTitle, mTvLeft, mTvRight);
        mTvTitle.setText(R.string.discover_str35);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void requestHttpData() {
        // Locale.CHINA keeps the yyyy-MM-dd digits and separators fixed whatever the device locale
        // is.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("page_size", mDefaultPageSize);
        nameValueUtils.put("page_num", mDefaultPage);
        // The date is taken at each call. A load-more made after midnight therefore asks for a
        // different day than the page before it.
        nameValueUtils.put("time", df.format(new Date(System.currentTimeMillis())));
        // The flag is set before the call, so even an answer posted at once is accepted.
        mRequesting = true;
        FigureManager.getInstance().alarm_list(nameValueUtils);
    }

    public void onEventMainThread(FigureEntity entity) {
        if (!mRequesting) {
            return;
        }
        // Cleared first, so a second answer for the same request is dropped.
        mRequesting = false;
        finishRefreshOrLoadmore(0);
        if (mIsRefresh) {
            // The list is cleared only when the answer arrives. The old rows stay visible while a
            // refresh is pending.
            mListData.clear();
        }
        if (entity != null && entity.data != null) {
            if (entity.data.items != null && !entity.data.items.isEmpty()) {
                mListData.addAll(entity.data.items);
            }
            // A missing or unparsable total_count leaves 0, which turns mHasmore false and stops
            // further loading.
            int total_count = 0;
            try {
                total_count = Integer.parseInt(entity.data.total_count);
            } catch (NumberFormatException e) {
            }
            // For example, with a total of 45 and 20 rows a page: page 1 gives 20 rows (more),
            // page 2 gives 40 rows (more), and page 3 gives 45 rows, so 45 > 45 is false and
            // loading stops. A null data keeps the previous mHasmore.
            mHasmore = total_count > mListData.size();
        }
        // Runs even when the entity or its data is null, so a cleared list after a refresh is
        // drawn empty.
        mAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(VolleyEntity error) {
        if (!mRequesting) {
            return;
        }
        mRequesting = false;
        if (!mIsRefresh) {
            // The page was increased before the request, so this decrement makes the next
            // load-more ask for the same page again. A failed refresh keeps page 1 and the old
            // rows.
            mDefaultPage--;
        }
        finishRefreshOrLoadmore(1);
    }

    @Override
    public void onRefresh(PullToRefreshListView container) {
        mIsRefresh = true;
        // A refresh always restarts at page 1, whatever page was loaded last.
        mDefaultPage = 1;
        requestHttpData();
    }

    @Override
    public void onLoadMore(PullToRefreshListView container) {
        // This is set even when nothing is requested, so the finish call below goes to
        // loadmoreFinish.
        mIsRefresh = false;
        if (mHasmore) {
            mDefaultPage++;
            requestHttpData();
        } else {
            // No request is made, so mRequesting stays false and no answer is expected.
            finishRefreshOrLoadmore(2);
        }
    }

    /** 0 after success, 1 after failure, 2 when there is nothing more to load. */
    private void finishRefreshOrLoadmore(int state) {
        // The state goes to whichever kind of load mIsRefresh says is in progress.
        if (mIsRefresh) {
            mListView.refreshFinish(state);
        } else {
            mListView.loadmoreFinish(state);
        }
    }

    /** The alarm as a figure alarm message carries it: the player is started by the message's jump. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FigureItemEntity item = mListData.get(position);
        MessageItemEntity.MessageItemRelation relation = new MessageItemEntity.MessageItemRelation();
        relation.id = item.id;
        relation.store_id = item.store_id;
        relation.device_auto_id = item.device_auto_id;
        relation.channel_id = item.channel_id;
        ActivityRoute.MessageJumpUtils.messageJump(MESSAGE_TYPE_FIGURE_ALARM, relation, item.store_name, item.pic,
                item.alarm_time, false, this);
    }

    private class FigureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public Object getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled as they are. Every field is set again below, so nothing from the
            // previous alarm is left.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_figure_warming, parent, false);
            }
            FigureItemEntity item = mListData.get(position);
            ((TextView) convertView.findViewById(R.id.tv_figure_store_name)).setText(item.store_name);
            ((TextView) convertView.findViewById(R.id.tv_figure_alias)).setText(item.alias);
            ((TextView) convertView.findViewById(R.id.tv_figure_alarm_time)).setText(item.alarm_time);
            // The same default store image is passed for both image placeholders.
            ImageLoaderUtils.loadImageViewLoading(FigureWarmingActivity.this, item.pic,
                    (ImageView) convertView.findViewById(R.id.iv_figure_pic),
                    R.mipmap.image_default_store, R.mipmap.image_default_store);
            return convertView;
        }
    }
}
