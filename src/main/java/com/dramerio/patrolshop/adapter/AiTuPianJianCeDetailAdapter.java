/*
 * Renders a mixed list of four bean types (top, store, head, content), each with its own layout
 * and view holder. getItemViewType maps each element's class to a type code, onCreateViewHolder
 * inflates the layout for that code, and onBindViewHolder casts the same element to the bean type
 * that matches the holder's class. The list passed to the constructor is held by reference, not
 * copied, so changes to it need a notify call from the owner. The click listener is handed to the
 * top, head and content holders at each bind, so it should be set before rows are bound.
 */
package com.dramerio.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailContentBean;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailHeadBean;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailStoreBean;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailTopBean;
import com.dramerio.patrolshop.adapter.holder.AiTuPianJianCeDetailContentViewHolder;
import com.dramerio.patrolshop.adapter.holder.AiTuPianJianCeDetailHeadViewHolder;
import com.dramerio.patrolshop.adapter.holder.AiTuPianJianCeDetailStoreViewHolder;
import com.dramerio.patrolshop.adapter.holder.AiTuPianJianCeDetailTopViewHolder;

import java.util.List;

public class AiTuPianJianCeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; the two must agree for
     * every element class.
     */
    private static int TYPE_TOP = 0x0001;
    private static int TYPE_STORE = 0x0002;
    private static int TYPE_HEAD = 0x0003;
    private static int TYPE_CONTENT = 0x0004;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Object> mDataList;

    public AiTuPianJianCeDetailAdapter(Context context, List<Object> datas) {
        this.mContext = context;
        this.mDataList = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            return new AiTuPianJianCeDetailTopViewHolder(mInflater.inflate(R.layout.item_tupian_detail_top, parent, false));
        } else if (viewType == TYPE_STORE) {
            return new AiTuPianJianCeDetailStoreViewHolder(mInflater.inflate(R.layout.item_tupian_detail_storename, parent, false));
        } else if (viewType == TYPE_HEAD) {
            return new AiTuPianJianCeDetailHeadViewHolder(mInflater.inflate(R.layout.item_tupian_detail_head, parent, false));
        } else if (viewType == TYPE_CONTENT) {
            return new AiTuPianJianCeDetailContentViewHolder(mInflater.inflate(R.layout.item_tupian_detail_content, parent, false));
        }
        // Unreachable from this adapter's own getItemViewType, which only returns one of the four
        // codes.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class stands in for the element class, which works because the holder was
        // created from the same element's type code; the list must not change between a type
        // lookup and its bind without a notify.
        if (holder instanceof AiTuPianJianCeDetailTopViewHolder) {
            ((AiTuPianJianCeDetailTopViewHolder) holder).setData((TpAiDetailTopBean) mDataList.get(position), mOnItemClickListener);
        } else if (holder instanceof AiTuPianJianCeDetailStoreViewHolder) {
            ((AiTuPianJianCeDetailStoreViewHolder) holder).setData((TpAiDetailStoreBean) mDataList.get(position));
        } else if (holder instanceof AiTuPianJianCeDetailHeadViewHolder) {
            ((AiTuPianJianCeDetailHeadViewHolder) holder).setData((TpAiDetailHeadBean) mDataList.get(position), mOnItemClickListener);
        } else if (holder instanceof AiTuPianJianCeDetailContentViewHolder) {
            ((AiTuPianJianCeDetailContentViewHolder) holder).setData(mContext, (TpAiDetailContentBean) mDataList.get(position), mOnItemClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The list is expected to hold only these four bean classes, tested in this order.
        if (mDataList.get(position) instanceof TpAiDetailTopBean) {
            return TYPE_TOP;
        } else if (mDataList.get(position) instanceof TpAiDetailStoreBean) {
            return TYPE_STORE;
        } else if (mDataList.get(position) instanceof TpAiDetailHeadBean) {
            return TYPE_HEAD;
        } else if (mDataList.get(position) instanceof TpAiDetailContentBean) {
            return TYPE_CONTENT;
        }
        // Any other element falls back to the head type, so onBindViewHolder will cast it to
        // TpAiDetailHeadBean.
        return TYPE_HEAD;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Null until setOnItemClickListener is called; each bind passes the value current at that
     * moment, which may be null.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemTopBuhegeClick(boolean isBuhegeShow);

        void onItemLookMoreClick(TpAiDetailHeadBean bean);

        void onItemPictureClick(TpAiDetailContentBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
