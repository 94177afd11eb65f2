/*
 * Shows inspection tasks, one row each, with the task name, a month and weekday summary, the
 * number of chosen devices, and a label once times are set. Taps on the schedule, device or time
 * fields go to a CallBackListener along with the row position and task. The context must be an
 * InspectAddActivity, because getView reads its ifAddTaskType to lock the schedule field in detail
 * mode. Helper methods build request strings from the shared task list: comma-joined store ids
 * across all tasks, and a hand-built JSON array of devices with their named items and execute
 * times.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.activity.InspectAddActivity;
import com.dramerio.model.inspect.bean.InspectDeviceBean;
import com.dramerio.model.inspect.bean.InspectMuxingBean;
import com.dramerio.model.inspect.bean.InspectStoreBean;
import com.dramerio.model.inspect.bean.InspectTimeBean;
import com.dramerio.model.inspect.bean.InspectYzwBean;
import com.dramerio.model.inspect.bean.ShebeiTastListBean;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.util.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class SheBeiTaskListAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference, not a copy. Changes the caller makes show up after the
     * next notifyDataSetChanged, and getAllList returns this same list.
     */
    ArrayList<ShebeiTastListBean> list;
    boolean showArrow;
    private Context mContext;

    public SheBeiTaskListAdapter(Context context, ArrayList<ShebeiTastListBean> list) {
        this.mContext = context;
        this.list = list;
        this.showArrow = showArrow;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ShebeiTastListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_shebeitasklist, null);
            holder.tv_taskname = (TextView) convertView.findViewById(R.id.tv_taskname);
            holder.lay_weekdetail = (RelativeLayout) convertView.findViewById(R.id.lay_weekdetail);
            holder.tv_weekdetail = (TextView) convertView.findViewById(R.id.tv_weekdetail);
            holder.img_week_arrow = (ImageView) convertView.findViewById(R.id.img_week_arrow);
            holder.tv_selectstore = (TextView) convertView.findViewById(R.id.tv_selectstore);
            holder.tv_selectjietutime = (TextView) convertView.findViewById(R.id.tv_selectjietutime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShebeiTastListBean bean = list.get(position);
        holder.tv_taskname.setText(bean.name);
        holder.tv_weekdetail.setText(getWeekStr(bean.months, bean.weeks));
        // The time label shows its text only after isSetTimeOk is true. Otherwise the label is
        // blank but can still be tapped.
        holder.tv_selectjietutime.setText(bean.isSetTimeOk ? mContext.getString(R.string.inspect_add_str10) : "");

        // Counts devices across every chosen store. For example, stores with 2 and 3 devices show
        // a total of 5 between the two label strings.
        int deviceNums = 0;
        for (InspectStoreBean inspectStoreBean : bean.allselectstoredevice) {
            deviceNums = deviceNums + inspectStoreBean.devices.size();
        }
        holder.tv_selectstore.setText(mContext.getString(R.string.inspect_str4) + deviceNums + mContext.getString(R.string.inspect_str5_1));

        // Listeners are attached again on every bind, because a recycled row would otherwise fire
        // for its old position. The task is read from the list at click time.
        holder.lay_weekdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onSelectWeek(position, list.get(position));
                }
            }
        });
        holder.tv_selectstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectDevice(position, list.get(position));
                }
            }
        });

        holder.tv_selectjietutime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectTime(position, list.get(position));
                }
            }
        });

        // The cast throws ClassCastException if the adapter was built with any other Context. In
        // detail mode only the schedule row is disabled, and its arrow is INVISIBLE so the layout
        // keeps its space. Device and time taps still reach the listener.
        if (((InspectAddActivity) mContext).ifAddTaskType == InspectComm.TYPE_DETAIL) {
            holder.lay_weekdetail.setEnabled(false);
            holder.img_week_arrow.setVisibility(View.INVISIBLE);
        } else {
            holder.lay_weekdetail.setEnabled(true);
            holder.img_week_arrow.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Only clears the time flag, so the time label goes blank on the next redraw. The stores and
     * schedule are left as they are.
     */
    public void reSetStore(ShebeiTastListBean shebeiTastListBean) {
        shebeiTastListBean.isSetTimeOk = false;
    }

    public ArrayList<ShebeiTastListBean> getAllList() {
        return list;
    }

    private class ViewHolder {
        RelativeLayout lay_weekdetail;
        TextView tv_taskname;
        TextView tv_weekdetail;
        ImageView img_week_arrow;
        TextView tv_selectstore;
        TextView tv_selectjietutime;
    }

    /**
     * Each callback receives the row position and its task bean, so the handler can edit the bean
     * and then refresh the adapter.
     */
    public interface CallBackListener {
        public void onSelectWeek(int postion, ShebeiTastListBean bean);

        public void onSelectDevice(int postion, ShebeiTastListBean bean);

        public void onSelectTime(int postion, ShebeiTastListBean bean);
    }

    public CallBackListener listener;

    public void setSheBeiCallBackListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Joins the raw weekday codes with commas, for example ["1","3"] gives "1,3". An empty list
     * gives "".
     */
    public String getWeekString(ShebeiTastListBean data) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : data.weeks) {
            stringBuilder.append(str);
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * Same joining as getWeekString, applied to the month codes.
     */
    public String getMonthString(ShebeiTastListBean data) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : data.months) {
            stringBuilder.append(str);
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * Builds the schedule text shown in each row. Month codes "1" to "12" become their month
     * strings joined by "/". The last slash is dropped, inspect_month_13 is appended and a line
     * break follows. Weekday codes "1" to "7" then map to comm_select_week5 to comm_select_week11,
     * also joined by "/". Codes outside these sets are skipped.
     */
    public String getWeekStr(List<String> months, List<String> weeks) {
        // For example, months ["1","2"] and weeks ["1"] give month_1/month_2, then month_13, a
        // newline, then week5.
        StringBuilder stringBuilder = new StringBuilder();
        if (null != months && months.size() > 0) {
            for (String str : months) {
                if ("1".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_1));
                    stringBuilder.append("/");
                } else if ("2".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_2));
                    stringBuilder.append("/");
                } else if ("3".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_3));
                    stringBuilder.append("/");
                } else if ("4".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_4));
                    stringBuilder.append("/");
                } else if ("5".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_5));
                    stringBuilder.append("/");
                } else if ("6".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_6));
                    stringBuilder.append("/");
                } else if ("7".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_7));
                    stringBuilder.append("/");
                } else if ("8".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_8));
                    stringBuilder.append("/");
                } else if ("9".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_9));
                    stringBuilder.append("/");
                } else if ("10".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_10));
                    stringBuilder.append("/");
                } else if ("11".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_11));
                    stringBuilder.append("/");
                } else if ("12".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.inspect_month_12));
                    stringBuilder.append("/");
                }
            }
            // The suffix and line break are added only if some month code was recognised, so a
            // task with no months starts directly with the weekdays.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                stringBuilder.append(mContext.getString(R.string.inspect_month_13));
                stringBuilder.append("\n");
            }
        }
        if (null != weeks && weeks.size() > 0) {
            for (String str : weeks) {
                if ("1".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.comm_select_week5) + "/");
                } else if ("2".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.comm_select_week6) + "/");
                } else if ("3".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.comm_select_week7) + "/");
                } else if ("4".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.comm_select_week8) + "/");
                } else if ("5".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.comm_select_week9) + "/");
                } else if ("6".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.comm_select_week10) + "/");
                } else if ("7".equals(str)) {
                    stringBuilder.append(mContext.getString(R.string.comm_select_week11) + "/");
                }
            }
            // This removes the slash left after the last weekday.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Collects store ids from every task into a HashSet, so a store used by several tasks appears
     * once. The ids are then joined by commas. HashSet order is unspecified, so the order of ids
     * in the string can vary.
     */
    public String getAllStoreId() {
        HashSet set = new HashSet();
        for (ShebeiTastListBean shebeiTastListBean : list) {
            for (InspectStoreBean inspectStoreBean : shebeiTastListBean.allselectstoredevice) {
                set.add(inspectStoreBean.store_id);
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            stringBuilder.append(iterator.next());
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Builds a JSON array by hand with one object per device across all chosen stores, in the form
     * [{"device_auto_id":"…","channel_id":"…","items":[{"name":"…","execute_times":"…"}]}]. Item
     * names and times pass through StringUtils.escapeJson before they are quoted.
     */
    public String getPtdjYzwJson(ShebeiTastListBean bean) {
        StringBuilder yzwJSBuilder = new StringBuilder();
        yzwJSBuilder.append("[");
        for (InspectStoreBean inspectStoreBean : bean.allselectstoredevice) {
            for (InspectDeviceBean deviceBean : inspectStoreBean.devices) {
                yzwJSBuilder.append("{");

                yzwJSBuilder.append("\"device_auto_id\":\"" + deviceBean.device_auto_id + "\",");
                yzwJSBuilder.append("\"channel_id\":\"" + deviceBean.channel_id + "\",");

                StringBuilder itemsJsBuilder = new StringBuilder();
                ArrayList<InspectYzwBean> itemsJsList = deviceBean.yzwList;
                itemsJsBuilder.append("[");
                for (InspectYzwBean inspectYzwBean : itemsJsList) {
                    itemsJsBuilder.append("{");
                    itemsJsBuilder.append("\"name\":\"" + StringUtils.escapeJson(inspectYzwBean.name) + "\",");
                    itemsJsBuilder.append("\"execute_times\":\"" + StringUtils.escapeJson(getExecutime(inspectYzwBean.timelist)) + "\"");
                    itemsJsBuilder.append("},");
                }
                // The last character is a comma only if at least one item was appended, so the
                // strip runs only then. A device with no items gets "items":[].
                if (itemsJsBuilder.lastIndexOf(",") == itemsJsBuilder.length() - 1) {
                    String itemsJsSub = itemsJsBuilder.toString();
                    itemsJsSub = itemsJsSub.substring(0, itemsJsSub.length() - 1);
                    itemsJsBuilder = new StringBuilder(itemsJsSub);
                }
                itemsJsBuilder.append("]");

                yzwJSBuilder.append("\"items\":" + itemsJsBuilder.toString());

                yzwJSBuilder.append("},");
            }
        }

        // The same trailing-comma strip applies at the device level. Tasks with no devices produce
        // "[]".
        if (yzwJSBuilder.lastIndexOf(",") == yzwJSBuilder.length() - 1) {
            String yzwJSSub = yzwJSBuilder.toString();
            yzwJSSub = yzwJSSub.substring(0, yzwJSSub.length() - 1);
            yzwJSBuilder = new StringBuilder(yzwJSSub);
        }
        yzwJSBuilder.append("]");
        return yzwJSBuilder.toString();
    }

    /**
     * Builds a JSON array from the bean's mubanlist, one object per entry with model_id and
     * execute_times. It uses the same trailing-comma strip, so an empty mubanlist gives "[]".
     */
    private String getModelListJson(InspectYzwBean bean) {
        StringBuilder modelListSBuilder = new StringBuilder();
        modelListSBuilder.append("[");

        for (InspectMuxingBean inspectMuxingBean : bean.mubanlist) {
            modelListSBuilder.append("{");
            modelListSBuilder.append("\"model_id\":\"" + inspectMuxingBean.model_id + "\",");
            modelListSBuilder.append("\"execute_times\":\"" + getExecutime(inspectMuxingBean.times) + "\"");
            modelListSBuilder.append("},");
        }

        if (modelListSBuilder.lastIndexOf(",") == modelListSBuilder.length() - 1) {
            String modelListSub = modelListSBuilder.toString();
            modelListSub = modelListSub.substring(0, modelListSub.length() - 1);
            modelListSBuilder = new StringBuilder(modelListSub);
        }
        modelListSBuilder.append("]");

        return modelListSBuilder.toString();
    }

    /**
     * Joins the names of time entries with commas, skipping entries flagged addButtonFlag and
     * entries with empty names. For example, names "a", "" and "b" give "a,b", and a list with no
     * usable entries gives "".
     */
    private String getExecutime(ArrayList<InspectTimeBean> timelist) {
        StringBuilder stringBuilder = new StringBuilder();
        for (InspectTimeBean timeBean : timelist) {
            if (!timeBean.addButtonFlag && !TextUtils.isEmpty(timeBean.name)) {
                stringBuilder.append(timeBean.name + ",");
            }
        }
        if (stringBuilder.length() > 0 && stringBuilder.lastIndexOf(",") == stringBuilder.length() - 1) {
            String timeStr = stringBuilder.toString();
            timeStr = timeStr.substring(0, timeStr.length() - 1);
            stringBuilder = new StringBuilder(timeStr);
        }
        return stringBuilder.toString();
    }

    /**
     * Orders strings by their integer value, so "2" sorts before "10", which plain string order
     * would reverse. Every string must parse with Integer.parseInt, or a NumberFormatException is
     * thrown.
     */
    public Comparator<String> comparator = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            return Integer.parseInt(o1) - Integer.parseInt(o2);
        }
    };
}
