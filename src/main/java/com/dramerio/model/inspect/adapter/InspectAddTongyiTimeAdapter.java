/*
 * Draws a grid of time entries in which each entry shows its name. A bean flagged `addButtonFlag`
 * in the last position gets a separate add-cell layout instead. Unless the mode given at
 * construction equals `InspectComm.TYPE_DETAIL`, every time cell carries a delete icon on its
 * right. Each cell is inflated fresh on every `getView` call, and `convertView` is never reused.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.bean.InspectTimeBean;
import com.dramerio.model.inspect.utils.InspectComm;

import java.util.ArrayList;

public class InspectAddTongyiTimeAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<InspectTimeBean> list = new ArrayList<>();
    /**
     * Mode fixed at construction; only equality with `InspectComm.TYPE_DETAIL` matters here.
     */
    int ifAddTaskType;
    public InspectAddTongyiTimeAdapter(Context mContext,int ifAddTaskType) {
        this.mContext = mContext;
        this.ifAddTaskType = ifAddTaskType;
    }

    /**
     * The old list is dropped, not cleared, before the new reference is taken. Null leaves an
     * empty grid.
     */
    public void upAdapter(ArrayList<InspectTimeBean>  upList) {
        list = new ArrayList<>();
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
        // The add cell is recognised only at the last position. A flagged bean anywhere else is
        // drawn as an ordinary time cell showing its name.
        if(position == (list.size() -1) && bean.addButtonFlag){
            convertView = View.inflate(mContext, R.layout.item_new_inspect_gridview_lastaddtytime, null);
            return convertView;
        }
        convertView = View.inflate(mContext, R.layout.item_new_inspect_gridview_time, null);
        TextView tv_content = convertView.findViewById(R.id.tv_time);
        tv_content.setText(bean.name );

        // Loaded on each bind even in detail mode, where it goes unused.
        Drawable drawableRight = ContextCompat.getDrawable(mContext,R.mipmap.comm_black_delete);
        // `setCompoundDrawables` draws the drawable with its current bounds, so they are set to
        // its intrinsic size first.
        drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
        // Detail mode removes every compound drawable, so the entry shows no delete icon.
        if(ifAddTaskType == InspectComm.TYPE_DETAIL){
            tv_content.setCompoundDrawables(null,null,null,null);
        }else {
            tv_content.setCompoundDrawables(null,null,drawableRight,null);
        }
        return convertView;
    }
    
    private class ViewHolder {
        TextView tv_content;
    }
}
