/*
 * getItemViewType maps each element's class to a type constant, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the element back to its bean according to
 * the holder's class. The content and head holders get the shared OnItemClickListener at bind
 * time. The top row's switch reports through onItemLookBuhege. Its state lives in the adapter
 * rather than in the bean, so it survives the top row being recycled and rebound.
 */
package com.dramerio.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.view.SlipButton;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.bean.ReportTpAiContentBean;
import com.dramerio.patrolshop.adapter.bean.ReportTpAiHeadBean;
import com.dramerio.patrolshop.adapter.bean.ReportTpAiTopBean;
import com.dramerio.patrolshop.adapter.holder.ReportTpAiContentViewHolder;
import com.dramerio.patrolshop.adapter.holder.ReportTpAiHeadViewHolder;
import com.dramerio.patrolshop.utils.PatrolShopUtls;

import java.util.List;

/**
 * Rows of a picture AI report: the top row (store, time, only-unqualified switch), then per model
 * a header and its pictures. The bean class of each element picks the row. The list is kept by
 * reference.
 */
public class ReportTpDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TOP = 1;
    private static final int TYPE_HEAD = 2;
    private static final int TYPE_CONTENT = 3;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Elements must be top, content or head beans. Any other class is given the head type and
     * fails the cast to ReportTpAiHeadBean at bind.
     */
    private List<Object> mDataList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * State of the only-unqualified switch; the report screen starts with it on.
     */
    private boolean mIsBuhege = true;

    /**
     * The content and head holders receive this listener in setData; the top row calls
     * onItemLookBuhege on every switch change.
     */
    public interface OnItemClickListener {
        void onItemPictureClick(ReportTpAiContentBean bean);

        void onItemLookMoreClick(ReportTpAiHeadBean bean);

        void onItemLookBuhege(boolean isbuhege);
    }

    public ReportTpDetailAdapter(Context context, List<Object> datas) {
        mContext = context;
        mDataList = datas;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mDataList.get(position);
        if (item instanceof ReportTpAiTopBean) {
            return TYPE_TOP;
        } else if (item instanceof ReportTpAiContentBean) {
            return TYPE_CONTENT;
        }
        // Reached by head beans and by any element that is neither a top nor a content bean.
        return TYPE_HEAD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            return new TopViewHolder(mInflater.inflate(R.layout.item_report_tp_top, parent, false));
        } else if (viewType == TYPE_CONTENT) {
            return new ReportTpAiContentViewHolder(mInflater.inflate(R.layout.item_report_tp_content, parent, false));
        }
        return new ReportTpAiHeadViewHolder(mInflater.inflate(R.layout.item_report_tp_head, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mDataList.get(position);
        // Dispatch goes by holder class, not by the element. They match because both come from
        // getItemViewType for the same position.
        if (holder instanceof TopViewHolder) {
            ((TopViewHolder) holder).setData((ReportTpAiTopBean) item);
        } else if (holder instanceof ReportTpAiContentViewHolder) {
            ((ReportTpAiContentViewHolder) holder).setData(mContext, (ReportTpAiContentBean) item, mOnItemClickListener);
        } else if (holder instanceof ReportTpAiHeadViewHolder) {
            ((ReportTpAiHeadViewHolder) holder).setData((ReportTpAiHeadBean) item, mOnItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so the other methods, which index the list without a null
        // check, are never asked for a position.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * This is an inner, non-static class so that setData can read and write the adapter's
     * mIsBuhege and reach its listener.
     */
    private class TopViewHolder extends RecyclerView.ViewHolder {
        TextView tv_storename, tv_groupname, tv_time;
        SlipButton slip;

        TopViewHolder(View itemView) {
            super(itemView);
            tv_storename = itemView.findViewById(R.id.tv_storename);
            tv_groupname = itemView.findViewById(R.id.tv_groupname);
            tv_time = itemView.findViewById(R.id.tv_time);
            slip = itemView.findViewById(R.id.slip);
        }

        void setData(ReportTpAiTopBean bean) {
            tv_storename.setText(PatrolShopUtls.getStr(bean.storename));
            tv_groupname.setText(PatrolShopUtls.getStr(bean.parentgroupname));
            tv_time.setText(PatrolShopUtls.getStr(bean.createtime));
            // The switch shows the adapter's state, not the bean's, so a rebound top row keeps
            // what the user last chose.
            slip.setCheck(mIsBuhege);
            slip.SetOnChangedListener(new SlipButton.OnChangedListener() {
                @Override
                public void OnChanged(boolean checkState) {
                    // The new state is stored before the listener runs, so a rebind triggered by
                    // the listener's reaction already shows it.
                    mIsBuhege = checkState;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLookBuhege(checkState);
                    }
                }
            });
        }
    }
}
