/*
 * Shows the preset points of a single device. Rows are read straight from device.yzwList, which is
 * shared with the device rather than copied, so edits made through the device show up after
 * notifyDataSetChanged. Tapping a preset name hands the device, that preset and the tapped view to
 * the registered listener. Names are enabled only when the device supports presets and the screen
 * is not in detail mode. Each row rebuilds its template lines on every bind.
 */
package com.dramerio.model.inspect.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.activity.InspectChooseZndjDeviceActivity;
import com.dramerio.model.inspect.bean.InspectDeviceBean;
import com.dramerio.model.inspect.bean.InspectMuxingBean;
import com.dramerio.model.inspect.bean.InspectTimeBean;
import com.dramerio.model.inspect.bean.InspectYzwBean;
import com.dramerio.model.inspect.utils.InspectComm;

import java.util.ArrayList;

/**
 * One row per preset point of a device in a template (smart) plan: the preset name, then one line
 * per template with its execution times. The rows are the device's own yzwList.
 */
public class AddzndjYzwAdapter extends BaseAdapter {

    private InspectChooseZndjDeviceActivity mContext;
    private InspectDeviceBean device;
    private ArrayList<InspectYzwBean> list;
    private UpdateOrDeleteYzwListener mlistener;

    public AddzndjYzwAdapter(InspectChooseZndjDeviceActivity context, InspectDeviceBean device) {
        this.mContext = context;
        this.device = device;
        // The same list object as the device's is kept, and it must be non-null, since getCount
        // reads its size directly.
        this.list = device.yzwList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InspectYzwBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_add_zndj_yzw, null);
            holder.tv_yzwname = convertView.findViewById(R.id.tv_yzwname);
            holder.lay_muban = convertView.findViewById(R.id.lay_muban);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final InspectYzwBean yzwBean = list.get(position);
        holder.tv_yzwname.setText(yzwBean.name);
        // In detail mode, or when the device does not support presets, the name cannot be tapped.
        holder.tv_yzwname.setEnabled(device.isSupportYzw() && mContext.ifAddTaskType != InspectComm.TYPE_DETAIL);
        // A new listener is set on every bind, so a recycled row reports the preset it currently
        // shows, not the one it was created for.
        holder.tv_yzwname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (mlistener != null) {
                    mlistener.updateordeleteYzw(device, yzwBean, v);
                }
            }
        });
        // One line per template, e.g. "Shelf check: 08:00 12:00". The add placeholders are left
        // out.
        holder.lay_muban.removeAllViews();
        // The lines are cleared first because a recycled row still holds the previous preset's
        // template lines.
        for (InspectMuxingBean muxingBean : yzwBean.mubanlist) {
            // A null template name gives a line that starts with just the colon.
            StringBuilder line = new StringBuilder(muxingBean.model_name == null ? "" : muxingBean.model_name);
            line.append(":");
            for (InspectTimeBean timeBean : muxingBean.times) {
                // Entries flagged as add buttons are skipped, so only real execution times are
                // listed, each preceded by a space.
                if (!timeBean.addButtonFlag) {
                    line.append(" ").append(timeBean.name);
                }
            }
            // These lines are plain TextViews with default styling, built in code rather than from
            // a layout.
            TextView textView = new TextView(mContext);
            textView.setText(line.toString());
            holder.lay_muban.addView(textView);
        }
        return convertView;
    }

    public void setUpdateOrDeleteYzwListener(UpdateOrDeleteYzwListener listener) {
        this.mlistener = listener;
    }

    /**
     * Declared without a modifier, the interface is package-private, so only classes in this
     * package can implement it.
     */
    interface UpdateOrDeleteYzwListener {
        void updateordeleteYzw(InspectDeviceBean device, InspectYzwBean yzwbean, View v);
    }

    private class ViewHolder {
        TextView tv_yzwname;
        LinearLayout lay_muban;
    }
}
