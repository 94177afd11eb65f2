/*
 * Builds a report detail screen from one ModelDetailEntity.Data as a stack of rows held in the
 * base class's row repository. notifyData clears the repository and adds, in order, a model row,
 * an info row, a 10 dp spacer and a store row; for any decide_type other than "2" it then adds
 * another spacer and an image row. The listener from the constructor goes only to the image row.
 */
package com.dramerio.patrolshop.adapter;

import android.content.Context;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelDetailEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.view.row.ExRowRecyclerViewAdapter;
import com.dramerio.model.view.row.comm.CommSpaceRow;
import com.dramerio.patrolshop.adapter.row.DetailImageRow;
import com.dramerio.patrolshop.adapter.row.DetailInfoRow;
import com.dramerio.patrolshop.adapter.row.DetailModelRow;
import com.dramerio.patrolshop.adapter.row.DetailStoreRow;

public class CheckReportDetailAdapter extends ExRowRecyclerViewAdapter {

    ItemClickListener itemClickListener;

    public CheckReportDetailAdapter(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    public void notifyData(ModelDetailEntity.Data data) {
        // Clearing first makes each call a full rebuild, so calling it twice does not duplicate
        // rows.
        mExRowRepo.clear();
        mExRowRepo.addLast(new DetailModelRow(mContext, data));
        mExRowRepo.addLast(new DetailInfoRow(mContext, data));
        mExRowRepo.addLast(new CommSpaceRow(mContext, DPUtils.dp2px(mContext, 10)));
        mExRowRepo.addLast(new DetailStoreRow(mContext, data));
        // A null decide_type is not "2", so the image section is shown.
        if (!"2".equals(data.decide_type)) {

            mExRowRepo.addLast(new CommSpaceRow(mContext, DPUtils.dp2px(mContext, 10)));
            mExRowRepo.addLast(new DetailImageRow(mContext, data, itemClickListener));
        }
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void clickAllImage();
    }
}
