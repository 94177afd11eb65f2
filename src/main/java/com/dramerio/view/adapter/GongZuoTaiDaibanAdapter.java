/*
 * Shows to-do entries as rows with a title, icon, unit and count, and opens a screen chosen by the
 * entry's type when a row is tapped. Beans are plain public-field holders filled by the caller.
 * The tap handler switches on DaiBanType constants, and each case calls a separate navigation
 * entry point with fixed arguments. A type outside those constants leaves the row with no action.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.activity.MissionTodayActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.view.module.kaidianchoujian.activity.KaiDianChouJianMainActivity;

import java.util.List;

public class GongZuoTaiDaibanAdapter extends RecyclerView.Adapter<GongZuoTaiDaibanAdapter.ViewHolder> {

    private Context mContext;
    private List<DaiBanBean> mList;

    public GongZuoTaiDaibanAdapter(Context context, List<DaiBanBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongzuotai_daiban, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Uses the holder's adapter position; it matches the position argument during a normal
        // bind.
        final DaiBanBean moduleBean = mList.get(holder.getAdapterPosition());
        holder.tv_title.setText(moduleBean.title);
        holder.image_res.setImageResource(moduleBean.drawRes);
        holder.tv_unit.setText(moduleBean.unit);
        // A null or empty count is shown as "0" rather than left blank.
        holder.tv_num.setText(TextUtils.isEmpty(moduleBean.num) ? "0" : moduleBean.num);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is captured when bound, so the tap uses the type present at bind time;
                // unmatched types fall through with no navigation.
                switch (moduleBean.type) {
                    case DaiBanType.KaoPingDaiZhiXing:
                        MissionTodayActivity.startToActivity(mContext);
                        break;
                    case DaiBanType.ZiJianDaiZhiXing:
                        ActivityRoute.jumpToSelfCheckingActivity();
                        break;
                    case DaiBanType.CaoGaoDaiTiJiao:
                        // The numeric and string arguments in these calls are passed as given;
                        // their meaning lies in the ActivityRoute methods.
                        ActivityRoute.jumpToKpBaoGaoCaoGaoActivity(mContext, 3);
                        break;
                    case DaiBanType.DianJianDaiChuLi:
                        ActivityRoute.getInstance().jumpToInspectMainActivity_DJSJ(2, 2);
                        break;
                    case DaiBanType.BaoGaoDaiShenHe:
                        ActivityRoute.jumpToKPKpBaoGaoShenHeActivity(mContext, 3, "0");
                        break;
                    case DaiBanType.ZhengGaiDaiChuLi:
                        ActivityRoute.getInstance().jumpToEventMainActivity(mContext, ActivityRoute.PAGE_MANAGER_INDEX, ActivityRoute.PAGE_MANAGER_INDEX_DAICHULI, 3);
                        break;
                    case DaiBanType.ZhengGaiDaiYanShou:
                        ActivityRoute.getInstance().jumpToEventMainActivity(mContext, ActivityRoute.PAGE_MANAGER_INDEX, ActivityRoute.PAGE_MANAGER_INDEX_DAIYANSHOU, 3);
                        break;
                    case DaiBanType.KAIDIAN_DAICHULI:
                        KaiDianChouJianMainActivity.openActivity(mContext);
                        break;
                    // Types 8 and 9 open the same activity with the same arguments.
                    case DaiBanType.KAIDIAN_DAISHENHE:
                        KaiDianChouJianMainActivity.openActivity(mContext);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads from it.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        ImageView image_res;
        TextView tv_unit;
        TextView tv_num;
        LinearLayout layout;

        ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            image_res = (ImageView) view.findViewById(R.id.image_res);
            tv_unit = (TextView) view.findViewById(R.id.tv_unit);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            layout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }

    /**
     * The type field must equal one of the DaiBanType values for a tap to navigate, and drawRes is
     * passed directly to setImageResource.
     */
    public static class DaiBanBean {
        public int type;
        public String title;
        public int drawRes;
        public String unit;
        public String num;
    }

    /**
     * Constants 1 to 9 that the tap switch in onBindViewHolder matches against DaiBanType.
     */
    public interface DaiBanType {
        int KaoPingDaiZhiXing = 1;
        int ZiJianDaiZhiXing = 2;
        int CaoGaoDaiTiJiao = 3;
        int DianJianDaiChuLi = 4;
        int BaoGaoDaiShenHe = 5;
        int ZhengGaiDaiChuLi = 6;
        int ZhengGaiDaiYanShou = 7;
        int KAIDIAN_DAICHULI = 8;
        int KAIDIAN_DAISHENHE = 9;
    }
}
