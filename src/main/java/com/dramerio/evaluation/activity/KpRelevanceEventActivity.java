/*
 * Shows a pull-to-refresh list of events linked to an evaluation item and, on confirm, sends a
 * result back to the caller. A refresh sets the page to 1 and calls request(), which builds query
 * parameters from intent extras and passes them to EvaluationManager. The response comes back
 * through EventBus in onEventMainThread, which turns each item into a chosen KpEventBean and
 * replaces the adapter's list. The isScore extra is handed to the adapter and also picks the
 * branch that runs on confirm. The activity registers with EventBus in onCreate and onStart and
 * unregisters in onStop and onDestroy, so responses are not delivered while it is stopped.
 */
package com.dramerio.evaluation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.utils.Util;
import com.dramerio.evaluation.adapter.KpCreateEventAdapter;
import com.dramerio.evaluation.bean.KpEventBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationRelevanceEventEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class KpRelevanceEventActivity extends BaseTitleBarActivity implements PullToRefreshListView.OnRefreshListener {
    /**
     * Sent as the "count" parameter of each request.
     */
    private final int PAGE_SIZE = 20;
    /**
     * One-based page number sent with each request; a refresh sets it back to 1.
     */
    private int curPage = 1;
    private PullToRefreshListView listView;
    private KpCreateEventAdapter adapter;
    private String isScore;
    /**
     * Average score kept as text; onTitleBarClickRight overwrites it and puts it in the result.
     */
    private String totalScore;
    private String value_type;
    private LinearLayout kpCreateEvent_head,kpRelevanceEvent_head;
    private TextView kpRelevanceEvent_head_score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kpcreateevent);
        EventBus.getDefault().register(this);
        initView();
    }

    public void initView() {
        // The shared kpcreateevent layout also has headers, hints and buttons for creating events;
        // all of them are hidden so only the list shows.
        kpCreateEvent_head = (LinearLayout) findViewById(R.id.kpCreateEvent_head);
        kpCreateEvent_head.setVisibility(View.GONE);

        kpRelevanceEvent_head_score = (TextView) findViewById(R.id.kpRelevanceEvent_head_score);
        kpRelevanceEvent_head = (LinearLayout) findViewById(R.id.kpRelevanceEvent_head);

        kpCreateEvent_head.setVisibility(View.GONE);
        kpRelevanceEvent_head.setVisibility(View.GONE);
        findViewById(R.id.tv_add_jl).setVisibility(View.GONE);
        findViewById(R.id.kpCreateEvent_head_createHint).setVisibility(View.GONE);
        findViewById(R.id.lay_cancel_sure).setVisibility(View.GONE);

        listView = (PullToRefreshListView) findViewById(R.id.kpCreateEvent_listview);
        listView.setOnRefreshListener(this);
        listView.setCanPullUpAndDowm(true, false);
        adapter = new KpCreateEventAdapter(this, false);
        listView.setAdapter(adapter);
        // isScore and value_type come from the launching intent; value_type is sent as
        // template_type in request().
        isScore = getIntent().getStringExtra("isScore");
        value_type = getIntent().getStringExtra("value_type");
        // The mode is given to the adapter before the list is first loaded.
        adapter.setIsScore(isScore);
        listView.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        curPage = 1;
        request();
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        curPage++;
    }

    /**
     * Builds the query from the current page and the launching intent's extras. The response is
     * not returned here; it comes back through EventBus to one of the onEventMainThread methods.
     */
    private void request() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        Intent intent = getIntent();
        nameValueUtils.put("page", curPage);
        nameValueUtils.put("count", PAGE_SIZE);
        nameValueUtils.put("type", "visible");
        nameValueUtils.put("property_ids", intent.getStringExtra("id"));
        nameValueUtils.put("template_type", value_type);
        nameValueUtils.put("store_ids", intent.getStringExtra("store_ids"));
        String start_time = intent.getStringExtra("start_time");
        String end_time = intent.getStringExtra("end_time");
        // The start_time extra is epoch seconds, so it is multiplied by 1000 to get milliseconds,
        // e.g. "1700000000" becomes 1700000000000. Long.parseLong throws if the text is not a
        // number. A missing or empty bound falls back to a DateUtils default.
        if (start_time != null && start_time.length() > 0) {
            nameValueUtils.put("start_time", DateUtils.getInstance().createDateToYMDHMS(Long.parseLong(start_time) * 1000));
        } else {
            nameValueUtils.put("start_time", DateUtils.getInstance().createDate(3));
        }
        if (end_time != null && end_time.length() > 0) {
            // Unlike start_time, end_time is passed to DateUtils as the raw string, not as a
            // number.
            nameValueUtils.put("end_time", DateUtils.getInstance().createDate(end_time));
        } else {
            nameValueUtils.put("end_time", DateUtils.getInstance().createDate());
        }
        EvaluationManager.getInstance().relevanceEvent(nameValueUtils);
    }

    /**
     * Maps the server items into adapter rows and marks every row as chosen. If items is null or
     * empty, an empty list still replaces the adapter's content. The method reads entity.data
     * without a null check, so the response must carry data.
     */
    public void onEventMainThread(EvaluationRelevanceEventEntity entity) {
        hideViewStubLoading();
        listView.refreshFinish(0);
        List<KpEventBean> list = new ArrayList<>();
        if (entity.data.items != null && entity.data.items.size() > 0) {
            List<EvaluationRelevanceEventEntity.Items> itemsList = entity.data.items;
            double socre = 0;
            for (EvaluationRelevanceEventEntity.Items items : itemsList) {
                KpEventBean bean = new KpEventBean();
                if (items.pic_info != null && items.pic_info.size() > 0) {
                    // Only the first picture of an event is used as its thumbnail.
                    bean.picUrl = items.pic_info.get(0).pic_url;
                }
                if (items.property_list != null && items.property_list.size() > 0) {
                    // Joins the property names with commas and then drops the last comma, e.g.
                    // ["A","B"] gives "A,B," and then "A,B".
                    StringBuffer stringBuffer = new StringBuffer();
                    List<EvaluationRelevanceEventEntity.Property_list> propertyLists = items.property_list;
                    for (EvaluationRelevanceEventEntity.Property_list propertyList : propertyLists) {
                        stringBuffer.append(propertyList.property_name).append(",");
                    }
                    String s = stringBuffer.toString();
                    bean.name = s.substring(0, s.length() - 1);
                }
                bean.id = items.event_id;
                // A score is set, and added to the sum, only when get_score parses as a double;
                // other rows keep the bean's default score.
                if (items.score != null && items.score.get_score != null && items.score.get_score.length() > 0 && Util.isDouble(items.score.get_score)) {
                    double aDouble = Double.parseDouble(items.score.get_score);
                    bean.score = aDouble + "";
                    socre += aDouble;
                }
                bean.address = items.store_name;
                bean.isChoose = true;
                if (items.event_status != null && Util.isNumber(items.event_status)) {
                    bean.status = Integer.parseInt(items.event_status);
                }
                list.add(bean);
            }
            // The sum is divided by the count of all items, scored or not, e.g. scores 80 and 90
            // plus one unscored item give 170 / 3.
            double total = socre / entity.data.items.size();
            totalScore = String.valueOf(total);
            kpRelevanceEvent_head.setVisibility(View.GONE);
        }
        adapter.updateAdapter(list);
    }

    /**
     * Stops the loading view and ends the refresh with code 1, where the entity handler passes 0.
     */
    public void onEventMainThread() {
        hideViewStubLoading();
        listView.refreshFinish(1);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvLeft, TextView tvCenter, TextView tvRight) {
        super.onChangedTitleBarStyle(tvLeft, tvCenter, tvRight);
        // The right title button is the confirm action handled in onTitleBarClickRight.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.confirm);
        tvLeft.setText(R.string.kpevent_relevance);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        List<KpEventBean> list = adapter.mList;
        // For scored templates, averages the valid scores of the chosen rows. Rows that are not
        // chosen, or whose score is not a double, count toward neither the sum nor index.
        if (EvaluationMissionDetailEntity.Template.isFenzhi(isScore)) {
            List<KpEventBean> list1 = adapter.mList;
            int index = 0;
            double totalSum = 0;
            // index counts the chosen events that carry a valid score
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).isChoose) {
                    String score = list1.get(i).score;
                    if (score != null && Util.isDouble(score)) {
                        totalSum += Double.parseDouble(score);
                        index++;
                    }
                }
            }
            // With no chosen, scored row, a toast is shown and the screen stays open with no
            // result set.
            if (index <= 0) {
                Toast.makeText(this, R.string.kpevent_relevanceNokp, Toast.LENGTH_SHORT).show();
                return;
            }
            // Example: chosen scores 80 and 90 give 170 / 2 = 85, sent back as "85.0".
            double total = Math.abs(totalSum / index);
            totalScore = String.valueOf(total);

            Intent intent = getIntent();
            // The result is the launching intent itself with totalScore added, so the caller gets
            // back its own extras too.
            intent.putExtra("totalScore",totalScore);
            setResult(RESULT_OK, intent);
        } else if (EvaluationMissionDetailEntity.Template.isPanduan(isScore)) {//判断
            // index starts at 1, so a value of 1 or less after the loop means no row is chosen.
            int index = 1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChoose) {
                    index++;
                }
            }
            if (index <= 1) {
                Toast.makeText(this, R.string.kpevent_relevanceNokp, Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(RESULT_OK, getIntent());
        } else if (EvaluationMissionDetailEntity.Template.isZonghe(isScore)) {//综合
        }
        // The scored and judgement branches set RESULT_OK before they reach this line; the
        // remaining branch, and an isScore that matches none of the three, finish without setting
        // a result.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreate has already registered, so this check prevents a second registration on the
        // first start.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
