/*
 * Loads the event numbers and the per-store events for one filter and draws them as figures, a
 * legend bar, a donut chart, store rows and a column chart. Both loads build their request
 * parameters from the same eventCountParam through getParams. The status numbers go out through
 * CEventManager and come back as a CountEventV3_1 on the EventBus, while the store list is a
 * Volley POST whose listener calls showStores. The same param also fills the intent that
 * openEvents sends when a figure or a store row is tapped, so a tap uses whatever filter the
 * fragment holds at that moment.
 */
package com.dramerio.model.event.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.dramerio.model.event.R;
import com.dramerio.model.event.activity.EventCountCenterActivity;
import com.dramerio.model.event.databinding.EventCountLayoutBinding;
import com.dramerio.model.event.databinding.StoreeventcountgroupBinding;
import com.dramerio.model.event.db.bean.EventCountParam;
import com.dramerio.model.event.http.entity.EventVrpEntity;
import com.dramerio.model.event.utils.Constant;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.event.CEventManager;
import com.dramerio.model.thridpart.http.manager.event.entity.CountEventV3_1;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;

/**
 * The count page of the event center: the numbers of events by status (total, waiting for
 * handling, waiting for acceptance, handled, overdue, deleted) with their shares, and the events
 * of each store, for the stores, time range and properties of the EventCountParam. It starts with
 * today and all stores; the activity sets a new param and calls requestCountData and requestVRP
 * when the user changes them. A tap on a number or a store opens those events.
 */
public class EventCountFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Opaque ARGB colours shared by the legend bar, the pie slices and the store columns, so each
     * status keeps one colour everywhere; every store column uses the untreated colour.
     */
    private static final int COLOR_UNTREATED = 0xFFFF860D;
    private static final int COLOR_UNACCEPTED = 0xFF4A90E2;
    private static final int COLOR_HANDLED = 0xFF2BC48A;

    private EventCountLayoutBinding binding;
    /**
     * The filter behind both requests and every tap. initUI only builds a default when this is
     * still null, so a param passed to setEventCountParam before initUI is kept.
     */
    private EventCountParam eventCountParam;

    @Override
    protected int getLayoutResId() {
        return R.layout.event_count_layout;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        binding = EventCountLayoutBinding.bind(v);
        binding.relsjzs.setOnClickListener(this);
        binding.relDcl.setOnClickListener(this);
        binding.relDys.setOnClickListener(this);
        binding.relYcl.setOnClickListener(this);
        binding.relygq.setOnClickListener(this);
        binding.relysc.setOnClickListener(this);
        // The default covers one whole day: the date from createDateToYMD with 00:00:00 as start
        // and 23:59:59 as end.
        if (eventCountParam == null) {
            eventCountParam = new EventCountParam();
            eventCountParam.start_time = DateUtils.getInstance().createDateToYMD() + " 00:00:00";
            eventCountParam.end_time = DateUtils.getInstance().createDateToYMD() + " 23:59:59";
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The two loads are independent and may answer in either order: one through the EventBus,
        // the other through the Volley listener.
        requestCountData();
        requestVRP();
    }

    @Override
    public void EventBusRegister() {
        // Without this registration onEventMainThread would not receive the CountEventV3_1 answer.
        EventBus.getDefault().register(this);
    }

    @Override
    public void EventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only replaces the filter and reloads nothing. The caller must then call requestCountData and
     * requestVRP, and taps already use the new param at once.
     */
    public void setEventCountParam(EventCountParam param) {
        this.eventCountParam = param;
    }

    /**
     * Built fresh from the current param on each call, and null or empty values are left out
     * rather than sent empty. For example, store_ids "" and property_ids null send only start_time
     * and end_time, and a null param sends nothing.
     */
    private NameValueUtils getParams() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        if (eventCountParam != null) {
            if (!TextUtils.isEmpty(eventCountParam.store_ids)) {
                nameValueUtils.put("store_ids", eventCountParam.store_ids);
            }
            if (!TextUtils.isEmpty(eventCountParam.start_time)) {
                nameValueUtils.put("start_time", eventCountParam.start_time);
            }
            if (!TextUtils.isEmpty(eventCountParam.end_time)) {
                nameValueUtils.put("end_time", eventCountParam.end_time);
            }
            if (!TextUtils.isEmpty(eventCountParam.property_ids)) {
                nameValueUtils.put("property_ids", eventCountParam.property_ids);
            }
        }
        return nameValueUtils;
    }

    /**
     * The numbers by status; the answer arrives as a CountEventV3_1 on the EventBus.
     */
    public void requestCountData() {
        // The only place this class hides this loading view is onEventMainThread.
        showViewStubLoading();
        CEventManager.getInstance().getEventCountV3_1(getParams());
    }

    /**
     * Hides the loading view before the checks, so a failed or empty answer still clears it. The
     * screen is only updated when the binding exists and the answer succeeded with data.
     */
    public void onEventMainThread(CountEventV3_1 entity) {
        hideViewStubLoading();
        if (binding == null || entity == null || !entity.isSuccess || entity.data == null) {
            return;
        }
        // toInt turns a missing or non-numeric count into 0, so such a status shows "0".
        int total = toInt(entity.data.total);
        int untreated = toInt(entity.data.untreated);
        int unaccepted = toInt(entity.data.unaccepted);
        int handled = toInt(entity.data.handled);
        binding.tvsjzsNUM.setText(String.valueOf(total));
        binding.tvdclNum.setText(String.valueOf(untreated));
        binding.tvdysNum.setText(String.valueOf(unaccepted));
        binding.tvyclNum.setText(String.valueOf(handled));
        binding.tvygqNum.setText(String.valueOf(toInt(entity.data.overdue)));
        binding.tvdyscNum.setText(String.valueOf(toInt(entity.data.destroyed)));
        // Integer percent, truncated. With untreated 7 and total 30 the result is 700 / 30 = 23,
        // shown as "23%", and a total of 0 shows "0%" instead of dividing by zero.
        binding.tvDclPercent.setText((total == 0 ? 0 : untreated * 100 / total) + "%");
        // The legend bar and the pie get the same three values in the same order and colours.
        // Overdue and destroyed are not charted, so the slices need not add up to the total.
        binding.cussexview.setData(new int[]{untreated, unaccepted, handled}, new int[]{COLOR_UNTREATED, COLOR_UNACCEPTED, COLOR_HANDLED});
        List<SliceValue> slices = new ArrayList<>();
        slices.add(new SliceValue(untreated, COLOR_UNTREATED));
        slices.add(new SliceValue(unaccepted, COLOR_UNACCEPTED));
        slices.add(new SliceValue(handled, COLOR_HANDLED));
        PieChartData pieData = new PieChartData(slices);
        // The centre circle turns the pie into a ring.
        pieData.setHasCenterCircle(true);
        binding.pieChart.setPieChartData(pieData);
    }

    /**
     * The events of each store, shown as rows and as a column chart.
     */
    public void requestVRP() {
        // Unlike requestCountData this request shows no loading view, and its answer goes straight
        // to showStores instead of the EventBus.
        HttpRequest<EventVrpEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<EventVrpEntity>() {
            @Override
            public void onRequestSuccess(EventVrpEntity entity) {
                // Only code "0" with data counts as success; any other answer leaves the previous
                // rows and chart in place, while a failed request clears them through
                // showStores(null).
                if (entity != null && "0".equals(entity.getCode()) && entity.data != null) {
                    showStores(entity.data.items);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                showStores(null);
            }
        });
        // POSTs the same parameters as the count request. The anonymous TypeToken subclass keeps
        // the EventVrpEntity type for parsing the answer.
        Request<EventVrpEntity> objectRequest = request.createGsonRequestByPost(Common.urlVRP(), getParams().params, null,
                new TypeToken<EventVrpEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }

    private void showStores(List<EventVrpEntity.StoreEvent> stores) {
        // Answers that arrive while the binding is null are dropped.
        if (binding == null) {
            return;
        }
        // Old rows go first, so a repeated call replaces the list rather than appending to it.
        binding.vrpLinear.removeAllViews();
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        if (stores != null) {
            for (final EventVrpEntity.StoreEvent store : stores) {
                // Inflating with attachToRoot true adds each row to vrpLinear at once.
                StoreeventcountgroupBinding row = StoreeventcountgroupBinding.inflate(LayoutInflater.from(getContext()), binding.vrpLinear, true);
                row.tvGroup.setText(store.store_name);
                row.tvNum.setText(String.valueOf(toInt(store.event_count)));
                // A store tap filters by that store's own id with no status filter and uses the
                // store name as the title.
                row.reLGroup.setOnClickListener(view -> openEvents(Constant.EVENT_TYPE_VISIBLE, store.store_id, "", "", store.store_name));
                List<SubcolumnValue> values = new ArrayList<>();
                values.add(new SubcolumnValue(toInt(store.event_count), COLOR_UNTREATED));
                columns.add(new Column(values));
                // The x value is the list size before the add, so the first store gets 0, the
                // second 1, and so on, matching the column order.
                axisValues.add(new AxisValue(axisValues.size()).setLabel(store.store_name));
            }
        }
        // A null or empty list still sets an empty chart, which clears the bars of an earlier
        // answer.
        ColumnChartData columnData = new ColumnChartData(columns);
        columnData.setAxisXBottom(new Axis(axisValues));
        columnData.setAxisYLeft(new Axis().setHasLines(true));
        binding.colmchart2.setColumnChartData(columnData);
    }

    @Override
    public void onClick(View view) {
        // Handle status "0" is waiting, "2" waiting for acceptance and "1" handled. Overdue
        // filters by expiration status "1" with an empty handle status, and deleted switches the
        // event type instead. The null store id makes openEvents fall back to the param's
        // store_ids.
        int id = view.getId();
        if (id == R.id.relsjzs) {
            openEvents(Constant.EVENT_TYPE_VISIBLE, null, "", "", getString(R.string.event_status_all));
        } else if (id == R.id.relDcl) {
            openEvents(Constant.EVENT_TYPE_VISIBLE, null, "0", "", getString(R.string.event_status_wait_deal));
        } else if (id == R.id.relDys) {
            openEvents(Constant.EVENT_TYPE_VISIBLE, null, "2", "", getString(R.string.event_status_wait_accept));
        } else if (id == R.id.relYcl) {
            openEvents(Constant.EVENT_TYPE_VISIBLE, null, "1", "", getString(R.string.event_status_dealed));
        } else if (id == R.id.relygq) {
            openEvents(Constant.EVENT_TYPE_VISIBLE, null, "", "1", getString(R.string.event_status_timeout));
        } else if (id == R.id.relysc) {
            openEvents(Constant.EVENT_TYPE_DESTROYED, null, "", "", getString(R.string.event_str_39));
        }
    }

    /**
     * Opens the events of the current stores (or the one store given), time range and properties.
     */
    private void openEvents(String type, String storeId, String handleStatus, String expirationStatus, String name) {
        // Reads eventCountParam directly, so it needs a non-null param.
        Intent intent = new Intent(getActivity(), EventCountCenterActivity.class);
        intent.putExtra("eventType", type);
        intent.putExtra("event_store_id", storeId != null ? storeId : eventCountParam.store_ids);
        intent.putExtra("event_property_id", eventCountParam.property_ids);
        intent.putExtra("startTime", eventCountParam.start_time);
        intent.putExtra("endTime", eventCountParam.end_time);
        intent.putExtra("event_handle_status", handleStatus);
        intent.putExtra("event_expiration_status", expirationStatus);
        intent.putExtra("event_handle_NAME", name);
        startActivity(intent);
    }

    /**
     * Any parse failure gives 0: "12" becomes 12, while null, "", "1.5" or a number beyond the int
     * range all become 0.
     */
    private static int toInt(String number) {
        try {
            return Integer.parseInt(number);
        } catch (Exception e) {
            return 0;
        }
    }
}
