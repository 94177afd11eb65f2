/*
 * Lists the devices of one store, each with its list of Yzw entries, in one of two layouts chosen
 * at construction by `isZndjType`. Each row builds a nested `AddzndjYzwAdapter` or
 * `AddptdjYzwAdapter` over its device. The nested adapters' edit callbacks open a popup that
 * renames or removes an entry, and an add button opens a second popup that appends one. In the
 * non-zndj layout, adding an entry also requests time states from `InspectManager` for the
 * activity's shared time list (`listTytimes`) and rebuilds the new entry's `timelist` from the
 * reply. Both layouts rely on state held by the activity: its mode, dates, weeks and its checks on
 * which times may be added. Every `notifyDataSetChanged` also calls the activity's
 * `refreshStoreRedCircle`.
 */
package com.dramerio.model.inspect.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.activity.InspectChooseZndjDeviceActivity;
import com.dramerio.model.inspect.bean.InspectDeviceBean;
import com.dramerio.model.inspect.bean.InspectStoreBean;
import com.dramerio.model.inspect.bean.InspectTimeBean;
import com.dramerio.model.inspect.bean.InspectYzwBean;
import com.dramerio.model.inspect.pop.SelectYzwPopwindow;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDeviceYzwTimeEntity;
import com.dramerio.model.thridpart.view.ComListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

public class NewInspectDeviceListAdapter extends BaseAdapter {
    private InspectChooseZndjDeviceActivity mContext;
    /**
     * After `updateAdapter` this is the store's own `devices` list, so `removeDevice` changes the
     * store bean too.
     */
    private List<InspectDeviceBean> mList = new ArrayList<>();
    boolean isZndjType;

    public NewInspectDeviceListAdapter(InspectChooseZndjDeviceActivity mContext, boolean isZndjType) {
        this.mContext = mContext;
        this.isZndjType = isZndjType;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InspectDeviceBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_new_inspect_devicelist, null);
            holder.name = (TextView) convertView.findViewById(R.id.createStoreName);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.rel_bg = (LinearLayout) convertView.findViewById(R.id.rel_bg);
            holder.rel_bg_touming = (LinearLayout) convertView.findViewById(R.id.rel_bg_touming);
            holder.lay_zndj_yzw =  convertView.findViewById(R.id.lay_zndj_yzw);
            holder.lv_zndj_yzw =  convertView.findViewById(R.id.lv_zndj_yzw);
            holder.tv_zndj_addyzw =  convertView.findViewById(R.id.tv_zndj_addyzw);
            holder.lay_pt_yzw =  convertView.findViewById(R.id.lay_pt_yzw);
            holder.tv_pt_addyzw =  convertView.findViewById(R.id.tv_pt_addyzw);
            holder.id_yzw_pt_title = convertView.findViewById(R.id.id_yzw_pt_title);
            holder.lay_pt_addyzw =  convertView.findViewById(R.id.lay_pt_addyzw);
            holder.lv_ptdj_yzw =  convertView.findViewById(R.id.lv_ptdj_yzw);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final  InspectDeviceBean bean = mList.get(position);
        // Binding changes the model: a device with no entries gets a placeholder entry named by
        // `R.string.inspect_new61`, which `showAddYzwPopWindow` later removes by that name.
        if(bean.yzwList.isEmpty()){
            InspectYzwBean  bean1 = new InspectYzwBean();
            bean1.name = mContext.getString(R.string.inspect_new61);
            bean.yzwList.add(bean1);
        }
        holder.name.setText(bean.device_alias);
        // Re-attached on each bind so the callback gets the position this recycled view now shows.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallBackListener) {
                    mCallBackListener.delete(position);
                }
            }
        });

        // In detail mode the overlay is shown and given an empty click listener, which makes it
        // clickable so it takes the taps itself. Otherwise it is hidden and its listener dropped.
        holder.rel_bg_touming.setVisibility(mContext.ifAddTaskType == InspectComm.TYPE_DETAIL ? View.VISIBLE : View.GONE);
        if(mContext.ifAddTaskType == InspectComm.TYPE_DETAIL){
            holder.rel_bg_touming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }else {
            holder.rel_bg_touming.setOnClickListener(null);
        }


        if(isZndjType){
            holder.lay_zndj_yzw.setVisibility(View.VISIBLE);
            holder.lay_pt_yzw.setVisibility(View.GONE);

            if(bean.isSupportYzw()){
                holder.tv_zndj_addyzw.setVisibility(View.VISIBLE);
            }else{
                holder.tv_zndj_addyzw.setVisibility(View.GONE);
            }

            // A new nested adapter is built on every bind. It works on the same device bean, so
            // its edits show up here on the next refresh.
            final AddzndjYzwAdapter zndj_yzwAdapter = new AddzndjYzwAdapter(mContext,bean);
            holder.lv_zndj_yzw.setAdapter(zndj_yzwAdapter);
            zndj_yzwAdapter.setUpdateOrDeleteYzwListener(new AddzndjYzwAdapter.UpdateOrDeleteYzwListener() {
                @Override
                public void updateordeleteYzw(final InspectDeviceBean bean, final InspectYzwBean yzwBean, final View view) {
                    showUpdateYzw(bean, yzwBean,view);
                }
            });

            holder.tv_zndj_addyzw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddYzwPopWindow(bean, v,true);
                }
            });

        }else{
            holder.lay_zndj_yzw.setVisibility(View.GONE);
            holder.lay_pt_yzw.setVisibility(View.VISIBLE);

            if(bean.isSupportYzw()){
                holder.lay_pt_addyzw.setVisibility(View.VISIBLE);
                holder.id_yzw_pt_title.setVisibility(View.VISIBLE);
            }else{
                holder.lay_pt_addyzw.setVisibility(View.GONE);
                // `INVISIBLE` rather than `GONE` keeps the title's space in the row.
                holder.id_yzw_pt_title.setVisibility(View.INVISIBLE);
            }

            holder.tv_pt_addyzw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddYzwPopWindow(bean, v,false);
                }
            });

            final AddptdjYzwAdapter ptdj_yzwAdapter = new AddptdjYzwAdapter(mContext,bean);
            holder.lv_ptdj_yzw.setAdapter(ptdj_yzwAdapter);
            ptdj_yzwAdapter.setUpdateOrDeleteYzwListener(new AddptdjYzwAdapter.UpdateOrDeleteYzwListener() {
                @Override
                public void updateordeleteYzw(final InspectDeviceBean bean, final InspectYzwBean yzwBean, final View view) {
                   showUpdateYzw(bean, yzwBean,view);
                }
            });

            // Detail mode also hides the delete button, but only in this non-zndj branch.
            if(mContext.ifAddTaskType == InspectComm.TYPE_DETAIL){
                holder.lay_pt_addyzw.setVisibility(View.GONE);
                holder.tv_delete.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Created on first use and reused; the callback is replaced on each show so it acts on the
     * device just tapped.
     */
    SelectYzwPopwindow mSelectYzwPopwindow;
    private void showAddYzwPopWindow(final InspectDeviceBean device,View view, final boolean isZndjType) {


        // Devices whose `isSupportYzw` is false get a toast and no popup.
        if(!device.isSupportYzw()){
            Toast.makeText(mContext, R.string.inspect_new64, Toast.LENGTH_SHORT).show();
            return;
        }

        if (null == mSelectYzwPopwindow) {
            mSelectYzwPopwindow = new SelectYzwPopwindow(mContext);
        }
        mSelectYzwPopwindow.showPopupWindow(view);
        mSelectYzwPopwindow.setDevice(device);
        mSelectYzwPopwindow.setmCallback(new SelectYzwPopwindow.CallBackListener() {
            @Override
            public void callBack(final InspectYzwBean mInspectYzwBean) {
                // An entry flagged `isExit` is rejected with a toast, and the popup stays open.
                if (mInspectYzwBean.isExit) {
                    Toast.makeText(mContext, R.string.inspect_str56, Toast.LENGTH_SHORT).show();
                } else {

                    // Drops the placeholder added in `getView` by matching its name. The `break`
                    // right after the removal ends the for-each before its iterator can throw
                    // `ConcurrentModificationException`.
                    if (device.isSupportYzw()) { //新增圈人时去掉默认圈人
                        for(InspectYzwBean yzwBean:device.yzwList){
                            if(yzwBean.name.equals(mContext.getString(R.string.inspect_new61))){
                                device.yzwList.remove(yzwBean);
                                break;
                            }
                        }
                    }
                    mSelectYzwPopwindow.hidePopupWindow();

                    if (isZndjType) {
                        device.yzwList.add(mInspectYzwBean);
                        notifyDataSetChanged();
                    } else { //重新请求时间点状态
                        device.yzwList.add(mInspectYzwBean);
                        notifyDataSetChanged();

                        // Joins the names of the activity's shared times, skipping the add button
                        // and empty names. For example, names A and B give "A,B,", and the
                        // trailing comma is cut below to leave "A,B".
                        StringBuilder yztype = new StringBuilder();

                        for(InspectTimeBean timeBean:mContext.listTytimes){
                            if(!timeBean.addButtonFlag  && (null != timeBean)){
                                if(!"".equals(timeBean.name) ){
                                    yztype.append(timeBean.name + ",");
                                }
                            }
                        }

                        //去掉最后一个 “,”
                        if(!TextUtils.isEmpty(yztype) && yztype.lastIndexOf(",") == yztype.length() - 1){
                            yztype.deleteCharAt(yztype.length() - 1);
                        }

                        // With no named times, no request is sent and the new entry keeps its
                        // existing `timelist`.
                        if(!TextUtils.isEmpty(yztype.toString())){
                            StringBuilder device_ipcids = new StringBuilder();
                            // The device is identified as `device_auto_id` + "_" + `channel_id`;
                            // for example, 15 and 2 give "15_2".
                            device_ipcids.append(device.device_auto_id+"_"+device.channel_id);

                            InspectManager.getInstance().requestInspectYzwAllTime(device_ipcids.toString(), mContext.startdate, mContext.enddate, mContext.weeks, yztype.toString(), new BaseIF<InspectDeviceYzwTimeEntity>() {
                                @Override
                                public void onSuccess(InspectDeviceYzwTimeEntity mInspectDeviceYzwTimeEntity) {
                                    if(null != mInspectDeviceYzwTimeEntity){
                                        // The list is cleared and rebuilt from the activity's
                                        // current times, not from the times sent in the request.
                                        mInspectYzwBean.timelist.clear();
                                        List<InspectTimeBean> newListTime = new ArrayList<>();
                                        for(InspectTimeBean bean : mContext.listTytimes){
                                            if(!bean.addButtonFlag && !TextUtils.isEmpty(bean.name)){
                                                // Times that `isCanAddPtdjTyTime` rejects for this
                                                // device are left out entirely.
                                                if(mContext.isCanAddPtdjTyTime(bean.name,device)){
                                                    InspectTimeBean bean1 = new InspectTimeBean();
                                                    bean1.isOk = mInspectDeviceYzwTimeEntity.isOk( bean.name,device.device_auto_id, device.channel_id);
                                                    // A time is ok only if the reply marks it ok for
                                                    // this device and channel and
                                                    // `isCanAddPTCompareOtherPlan` also accepts it.
                                                    bean1.isOk = mInspectDeviceYzwTimeEntity.isOk( bean.name,device.device_auto_id, device.channel_id) && mContext.isCanAddPTCompareOtherPlan(bean.name,device);
                                                    bean1.name = bean.name;

                                                    // `setEditPageAddTime` can turn a time that failed
                                                    // either check back to ok.
                                                    if(!bean1.isOk && mContext.setEditPageAddTime(bean1.name,device.device_auto_id, device.channel_id)){
                                                        bean1.isOk = true;
                                                    }

                                                    newListTime.add(bean1);
                                                }
                                            }
                                        }
                                        // The add-button bean goes last, which is the only
                                        // position where the grid adapters draw it as the add
                                        // cell.
                                        InspectTimeBean bean = new InspectTimeBean();
                                        bean.addButtonFlag = true;
                                        newListTime.add(bean);

                                        mInspectYzwBean.timelist.addAll(newListTime);

                                        notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onFailed(VolleyEntity mVolleyEntity) {
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void callBackColseYzw() {
                // Closing from the add popup only hides it and removes nothing.
                mSelectYzwPopwindow.hidePopupWindow();
            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mContext.refreshStoreRedCircle();
    }

    private class ViewHolder {
        TextView name, tv_delete;
        LinearLayout rel_bg, rel_bg_touming;
        LinearLayout lay_zndj_yzw, lay_pt_yzw;
        ComListView lv_zndj_yzw, lv_ptdj_yzw;
        TextView tv_zndj_addyzw,tv_pt_addyzw;
        TextView id_yzw_pt_title;
        LinearLayout lay_pt_addyzw;
    }

    public void updateAdapter(InspectStoreBean storeInfo) {
        if (storeInfo != null) {
            // Shares the store's list by reference; a null store leaves an empty list.
            mList = storeInfo.devices;
        } else {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public interface CallBackListener {
        void delete(int position);
    }

    private NewInspectDeviceListAdapter.CallBackListener mCallBackListener;

    public void setCallBackListener(NewInspectDeviceListAdapter.CallBackListener callBackListener) {
        mCallBackListener = callBackListener;
    }

    public void removeDevice(int position) {
        if (null != mList && mList.size() > 0) {
            InspectDeviceBean bean = mList.get(position);
            // Empties the device's entry list before dropping the device from the shared list.
            bean.yzwList.clear();
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    SelectYzwPopwindow mUpdateYzwPopwindow;
    /**
     * Uses its own popup instance, separate from the add popup, created on first use and given a
     * new callback on each show.
     */
    private void showUpdateYzw(final InspectDeviceBean device, final InspectYzwBean currentyzw, View view){
        if (null == mUpdateYzwPopwindow) {
            mUpdateYzwPopwindow = new SelectYzwPopwindow(mContext);
        }
        mUpdateYzwPopwindow.showPopupWindow(view);
        mUpdateYzwPopwindow.setDevice(device);
        mUpdateYzwPopwindow.setmCallback(new SelectYzwPopwindow.CallBackListener() {
            @Override
            public void callBack(final InspectYzwBean mInspectYzwBean) {
                if (mInspectYzwBean.isExit) {
                    Toast.makeText(mContext, R.string.inspect_str56, Toast.LENGTH_SHORT).show();
                } else {
                    // Renames the tapped entry in place, so the nested adapter sees the change on
                    // the next refresh.
                    currentyzw.name = mInspectYzwBean.name;
                    notifyDataSetChanged();
                    mUpdateYzwPopwindow.hidePopupWindow();
                }
            }
            @Override
            public void callBackColseYzw() { //删除圈人
                if(currentyzw != null){
                    for(InspectYzwBean yzwBean:device.yzwList){
                        if(yzwBean.name.equals(currentyzw.name)){
                            device.yzwList.remove(yzwBean);
                            break;
                        }
                    }
                }

                notifyDataSetChanged();
                mUpdateYzwPopwindow.hidePopupWindow();
            }
        });
    }
}
