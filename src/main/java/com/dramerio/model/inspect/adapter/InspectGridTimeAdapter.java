/*
 * Draws a grid of time entries for `InspectChooseZndjDeviceActivity`, reading that activity's
 * current `ifAddTaskType` each time rather than fixing a mode at construction. `upAdapter` takes
 * the caller's list by reference and, in detail mode, first deletes its add-button beans so only
 * plain times remain. `getView` inflates a fresh cell on each call. It colours each time by its
 * `isOk` flag and draws the add cell only for a flagged bean in the last position.
 */
package com.dramerio.model.inspect.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.activity.InspectChooseZndjDeviceActivity;
import com.dramerio.model.inspect.bean.InspectTimeBean;
import com.dramerio.model.inspect.utils.InspectComm;

import java.util.ArrayList;

public class InspectGridTimeAdapter extends BaseAdapter {

    /**
     * Used both as the inflation context and as the source of the mode, which is read anew on
     * every update and bind.
     */
    private InspectChooseZndjDeviceActivity mContext;
    private ArrayList<InspectTimeBean> list = new ArrayList<>();

    public InspectGridTimeAdapter(InspectChooseZndjDeviceActivity mContext) {
        this.mContext = mContext;
    }

    public void upAdapter(ArrayList<InspectTimeBean>  upList) {
        list = new ArrayList<>();
        if(mContext.ifAddTaskType == InspectComm.TYPE_DETAIL && upList != null){
            // Walks backwards so that removing an element never shifts one that is still to be
            // visited. The caller's own list loses these beans.
            for (int i = upList.size() - 1 ;i >= 0 ;  i--){
                InspectTimeBean  bean = upList.get(i);
                if(bean.addButtonFlag){
                    upList.remove(bean);
                }
            }
        }
        // The list is kept by reference, not copied. Null leaves the grid empty after the reset
        // above.
        if(upList != null) {
            this.list = upList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InspectTimeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InspectTimeBean  bean = list.get(position);
        // Outside detail mode the add-button bean must be last to get the add-cell layout;
        // otherwise it is drawn as a plain time.
        if(position == (list.size() -1) && bean.addButtonFlag){
            convertView = View.inflate(mContext, R.layout.item_new_inspect_gridview_lastaddtime, null);
            return convertView;
        }
        convertView = View.inflate(mContext, R.layout.item_new_inspect_gridview_time, null);
        TextView tv_content =  (TextView)convertView.findViewById(R.id.tv_time);
        tv_content.setText(bean.name );
        // A true `isOk` selects the `bg_shape_dddddd` background and a false one selects
        // `bg_shape_red`. This is the flag `NewInspectDeviceListAdapter` computes per time.
        if(bean.isOk ){
            tv_content.setBackgroundResource(R.drawable.bg_shape_dddddd);
        }else {
            tv_content.setBackgroundResource(R.drawable.bg_shape_red);
        }

        // Only detail mode clears the compound drawables; other modes keep whatever the layout
        // declares.
        if(mContext.ifAddTaskType == InspectComm.TYPE_DETAIL){
            tv_content.setCompoundDrawables(null,null,null,null);
        }
        return convertView;
    }
    
    private class ViewHolder {
        TextView tv_content;
    }
}
