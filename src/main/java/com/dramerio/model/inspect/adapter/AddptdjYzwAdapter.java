/*
 * Renders each entry of a device's yzwList as a name label above a grid of time slots, and the
 * grid ends with a placeholder that adds a new time. Tapping the placeholder opens a shared
 * hour/minute popup. A chosen time must be unique across all of the device's yzw entries and must
 * pass the hosting activity's cross-plan check; a server request then confirms it, and it is
 * inserted ahead of the placeholder. Tapping any other slot removes it at once. The name label
 * forwards taps to an UpdateOrDeleteYzwListener, and an activity ifAddTaskType of TYPE_DETAIL
 * makes the row read-only.
 */
package com.dramerio.model.inspect.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.activity.InspectChooseZndjDeviceActivity;
import com.dramerio.model.inspect.bean.InspectDeviceBean;
import com.dramerio.model.inspect.bean.InspectTimeBean;
import com.dramerio.model.inspect.bean.InspectYzwBean;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDeviceYzwTimeEntity;
import com.dramerio.model.thridpart.popup.SelectHourAndMinPopWindow;
import com.dramerio.model.thridpart.view.ComGridView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;

public class AddptdjYzwAdapter extends BaseAdapter {

    /**
     * Same list object as device.yzwList, so time lists edited here are the device's own data.
     */
    ArrayList<InspectYzwBean> list;
    InspectDeviceBean device;
    private InspectChooseZndjDeviceActivity mContext;
    /**
     * Created lazily on the first add tap and shared by every row.
     */
    SelectHourAndMinPopWindow mSelectHourAndMinPopWindow;

    public AddptdjYzwAdapter(InspectChooseZndjDeviceActivity context, InspectDeviceBean device) {
        this.mContext = context;
        this.list = device.yzwList;
        this.device = device;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InspectYzwBean getItem(int location) {
        return list.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_add_ptdj_yzw, null);
            holder.tv_yzwname = (TextView) convertView.findViewById(R.id.tv_yzwname);
            holder.gridview = (ComGridView) convertView.findViewById(R.id.gridview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final InspectYzwBean mYzwBean = list.get(i);
        holder.tv_yzwname.setText(mYzwBean.name);

        // Only devices that support yzw get the arrow and an enabled label; otherwise the label is
        // disabled.
        if (device.isSupportYzw()) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.comm_icon_black_arrow);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tv_yzwname.setCompoundDrawables(null, null, drawable, null);
            holder.tv_yzwname.setEnabled(true);
        } else {
            holder.tv_yzwname.setCompoundDrawables(null, null, null, null);
            holder.tv_yzwname.setEnabled(false);
        }


        // timelist is modified in place, so the placeholder and any added or removed times persist
        // in the bean.
        final ArrayList<InspectTimeBean> times = mYzwBean.timelist;
        boolean hasAddPlaceholder = false;

        // Checking the last element stops repeated binding of the same row from appending a second
        // placeholder.
        if (times.size() > 0) {
            InspectTimeBean bean = times.get(times.size() - 1);
            hasAddPlaceholder = bean.addButtonFlag;
        }

        // Append the trailing "add" placeholder if it is not there yet
        if (!hasAddPlaceholder) {
            InspectTimeBean addPlaceholder = new InspectTimeBean();
            addPlaceholder.addButtonFlag = true;
            times.add(addPlaceholder);
        }

        // A new grid adapter is made on every bind, and it and the callbacks below capture this
        // row's times list.
        final InspectGridTimeAdapter adapter = new InspectGridTimeAdapter(mContext);
        holder.gridview.setAdapter(adapter);
        adapter.upAdapter(times);
        holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mContext.ifAddTaskType == InspectComm.TYPE_DETAIL) {
                    return;
                }
                // Only the final placeholder opens the picker; every other position is a real time
                // and is deleted.
                if (position == times.size() - 1 && times.get(position).addButtonFlag) {
                    if (mSelectHourAndMinPopWindow == null) {
                        mSelectHourAndMinPopWindow = new SelectHourAndMinPopWindow(mContext, 1);
                    }
                    mSelectHourAndMinPopWindow.addCallback(new SelectHourAndMinPopWindow.OnPopupWheelCallback() {
                        @Override
                        public void onPopupWheelResult(final SelectHourAndMinPopWindow popWindow, int hour, int min) {
                            // Zero-padded text; for example hour 8 and minute 5 give "08:05",
                            // which is the form compared against existing slot names.
                            final String time = String.format("%02d", hour) + ":" + String.format("%02d", min);

                            // The local duplicate check runs first, then the activity's comparison
                            // with other plans, so no request is sent for a time already rejected
                            // locally.
                            if (!isCanAdd(time)) {
                                Toast.makeText(mContext, R.string.inspect_new65, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            if (!mContext.isCanAddPTCompareOtherPlan(time, device)) {
                                Toast.makeText(mContext, R.string.inspect_add_str25, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            mSelectHourAndMinPopWindow.showProgress();
                            // The device key joins auto id and channel; for example 12 and 3 give
                            // "12_3".
                            String deviceid = device.device_auto_id + "_" + device.channel_id;
                            InspectManager.getInstance().requestInspectYzwAllTime(deviceid, mContext.startdate, mContext.enddate, mContext.weeks, time, new BaseIF<InspectDeviceYzwTimeEntity>() {
                                @Override
                                public void onSuccess(InspectDeviceYzwTimeEntity entity) {

                                    mSelectHourAndMinPopWindow.hidePregress();
                                    boolean rt = false;
                                    // A response code of "0" accepts the time; otherwise the
                                    // activity's setEditPageAddTime can still accept it, and
                                    // inspect_str51 is shown only when both fail.
                                    if (entity != null && "0".equals(entity.getCode()))
                                        rt = true;
                                    if (!rt && mContext.setEditPageAddTime(time, device.device_auto_id, device.channel_id)) {
                                        rt = true;
                                    }
                                    if (rt) {
                                        // Inserted at size-1 so the placeholder stays last; for
                                        // example with [08:00, add] the new time lands at index 1,
                                        // before add.
                                        times.add(times.size() - 1, new InspectTimeBean(time));
                                        adapter.notifyDataSetChanged();
                                        mContext.refreshStoreRedCircle();
                                        if (popWindow != null)
                                            popWindow.hidePopupWindow();
                                    } else {
                                        Toast.makeText(mContext, R.string.inspect_str51, Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onFailed(VolleyEntity entity) {
                                    // A failed request only hides the progress and shows a
                                    // message, leaving the popup open.
                                    mSelectHourAndMinPopWindow.hidePregress();
                                    Toast.makeText(mContext, R.string.inspect_str52, Toast.LENGTH_SHORT).show();
                                }
                            });


                        }
                    });
                    mSelectHourAndMinPopWindow.showPopupWindow();
                } else {
                    // Deletes without confirmation and refreshes the activity's red-circle marker,
                    // the same as the add path.
                    times.remove(position);
                    adapter.notifyDataSetChanged();
                    mContext.refreshStoreRedCircle();
                }
            }
        });

        holder.tv_yzwname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlistener != null)
                    mlistener.updateordeleteYzw(device, mYzwBean, v);
            }
        });

        // Runs after the label listener is set, so detail mode overrides both the arrow and the
        // tap handler set above.
        if (mContext.ifAddTaskType == InspectComm.TYPE_DETAIL) {
            holder.tv_yzwname.setCompoundDrawables(null, null, null, null);
            holder.tv_yzwname.setOnClickListener(null);
        }

        return convertView;
    }


    /**
     * Collects every time from all of the device's yzw entries and rejects oneTime if any
     * non-placeholder entry has the same name; placeholders are skipped. Returns true when device
     * is null.
     */
    private boolean isCanAdd(String oneTime) {
        ArrayList<InspectTimeBean> alltimes = new ArrayList<InspectTimeBean>();
        if (device != null) {
            for (InspectYzwBean bean : device.yzwList) {
                alltimes.addAll(bean.timelist);
            }

            for (int i = 0; i < alltimes.size(); i++) {
                InspectTimeBean timeBean = alltimes.get(i);
                if (!timeBean.addButtonFlag)
                    if (oneTime.equals(timeBean.name)) {
                        return false;
                    }
            }
        }

        return true;
    }

    private class ViewHolder {
        TextView tv_yzwname;
        ComGridView gridview;
    }

    private UpdateOrDeleteYzwListener mlistener;

    public void setUpdateOrDeleteYzwListener(UpdateOrDeleteYzwListener listener) {
        this.mlistener = listener;
    }


    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface UpdateOrDeleteYzwListener {
        void updateordeleteYzw(InspectDeviceBean device, InspectYzwBean yzwbean, View v);
    }

}
