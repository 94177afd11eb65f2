/*
 * Shows a bottom sheet with four fixed priority rows, "1" to "4", lets the user pick one, and
 * hands the picked priority string to a callback on confirm. The dialog is opened through showPop,
 * whose show() call runs onCreate and inflates the binding before the method fills the list.
 * showPop builds one MyBean per priority, copies title and seconds from any matching
 * PriorityEntity items, marks the current priority as selected, and installs a fresh
 * SelectDialogAdapter. The adapter keeps one row selected when a row is tapped, and the confirm
 * button reads that selection back from the adapter's list.
 */
package com.dramerio.evaluation.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.DialogPriorityBinding;
import com.dramerio.model.thridpart.dialog.BaseDialog;
import com.dramerio.model.thridpart.http.entity.PriorityEntity;
import com.dramerio.model.thridpart.utils.DPUtils;

import java.util.ArrayList;
import java.util.List;

public class PriorityDialog extends BaseDialog {
    public PriorityDialog(Context context) {
        super(context, R.style.mydialogStytle);
        setBackKeyToDismiss(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Set in onCreate and null until the dialog is first shown, so showPop relies on its own
     * show() call to create it before touching the views.
     */
    DialogPriorityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPriorityBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());
        initViews();
        registListener();
    }

    private void initViews() {
        // Anchors the window to the bottom edge at full width, with a height of 400 dp converted
        // to pixels.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = DPUtils.dp2px(getContext(), 400);
        getWindow().setAttributes(params);

        binding.imgClose.setOnClickListener(v -> {
            dismiss();
        });

        //确认
        binding.tvSure.setOnClickListener(v -> {
            // With no callback set, confirm just dismisses. Otherwise it reads
            // mSelectDialogAdapter, which exists only after showPop has run.
            if (mCallBackListener != null) {

                // "2" is sent when no row is selected; otherwise the loop takes the first selected
                // row and stops.
                String status = "2";
                for (SelectDialogAdapter.MyBean bean : mSelectDialogAdapter.mListData) {
                    if (bean.isSelect) {
                        status = bean.priority;
                        break;
                    }
                }

                mCallBackListener.callBack(status);
            }
            dismiss();
        });

    }

    /**
     * Receives the chosen priority string, which is one of "1" to "4" as built by showPop.
     */
    public interface CallBackListener {
        public void callBack(String priority);
    }

    CallBackListener mCallBackListener;
    SelectDialogAdapter mSelectDialogAdapter;

    /**
     * Opens the dialog and fills it. priority is the value to preselect, and entity1 supplies
     * optional titles and durations. Each call replaces the callback, layout manager and adapter,
     * so selections from an earlier call are not kept.
     */
    public void showPop(String priority, PriorityEntity entity1, CallBackListener callBackListener) {
        show();
        mCallBackListener = callBackListener;

        binding.recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        List<SelectDialogAdapter.MyBean> list = new ArrayList<>();
        SelectDialogAdapter.MyBean bean_1 = new SelectDialogAdapter.MyBean("1");
        SelectDialogAdapter.MyBean bean_2 = new SelectDialogAdapter.MyBean("2");
        SelectDialogAdapter.MyBean bean_3 = new SelectDialogAdapter.MyBean("3");
        SelectDialogAdapter.MyBean bean_4 = new SelectDialogAdapter.MyBean("4");

        // Items are matched by their priority string. An item with any other value is ignored, and
        // a later item with the same priority overwrites an earlier one. Beans without a match
        // keep null seconds, so getTitle renders them as empty labels.
        if (entity1 != null && entity1.data != null && entity1.data.items != null) {
            for (PriorityEntity.PriorityBean i : entity1.data.items) {
                if ("1".equals(i.priority)) {
                    bean_1.priority = i.priority;
                    bean_1.seconds = i.seconds;
                    bean_1.title = i.title;
                } else if ("2".equals(i.priority)) {
                    bean_2.priority = i.priority;
                    bean_2.seconds = i.seconds;
                    bean_2.title = i.title;
                } else if ("3".equals(i.priority)) {
                    bean_3.priority = i.priority;
                    bean_3.seconds = i.seconds;
                    bean_3.title = i.title;
                } else if ("4".equals(i.priority)) {
                    bean_4.priority = i.priority;
                    bean_4.seconds = i.seconds;
                    bean_4.title = i.title;
                }
            }
        }

        // A null or unknown priority, such as "5", falls back to selecting "2", the same default
        // the confirm button uses.
        if ("1".equals(priority)) {
            bean_1.isSelect = true;
        } else if ("2".equals(priority)) {
            bean_2.isSelect = true;
        } else if ("3".equals(priority)) {
            bean_3.isSelect = true;
        } else if ("4".equals(priority)) {
            bean_4.isSelect = true;
        } else {
            bean_2.isSelect = true;
        }

        // Row order is fixed at 1, 2, 3, 4, whatever order the entity's items come in.
        list.add(bean_1);
        list.add(bean_2);
        list.add(bean_3);
        list.add(bean_4);

        mSelectDialogAdapter = new SelectDialogAdapter(mContext, list);
        binding.recycleview.setAdapter(mSelectDialogAdapter);
    }


    private void registListener() {

    }


    /**
     * Single-choice list over MyBean. The selection lives in each bean's isSelect flag, which the
     * outer dialog reads directly from mListData.
     */
    public static class SelectDialogAdapter extends RecyclerView.Adapter<SelectDialogAdapter.MyHolder> {

        private List<MyBean> mListData;
        private Context mContext;

        public SelectDialogAdapter(Context mContext, List<MyBean> listBSD_Otc) {
            this.mContext = mContext;
            this.mListData = listBSD_Otc;
        }

        @Override
        public SelectDialogAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_priortity_dialog, parent, false);
            return new SelectDialogAdapter.MyHolder(view);
        }


        @Override
        public void onBindViewHolder(final MyHolder holder, int position) {
            final MyBean bean = mListData.get(position);

            String s = getTitle(bean);
            holder.tv_name.setText(s);
            // Every selection-dependent property is set for both states because holders are reused
            // for other rows.
            holder.lay_name.setSelected(bean.isSelect);
            holder.tv_name.setSelected(bean.isSelect);
            holder.tv_name.setTypeface(bean.isSelect ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.img_duigou.setVisibility(bean.isSelect ? View.VISIBLE : View.GONE);

            // A tap clears every flag, sets this bean's flag, and rebinds all rows so the old
            // check mark and bold text go away. The lambda captures the bean rather than the
            // position.
            holder.tv_name.setOnClickListener(v -> {
                for (MyBean bean1 : mListData) {
                    bean1.isSelect = false;
                }
                bean.isSelect = true;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mListData.size();
        }

        public static class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            LinearLayout lay_name;
            ImageView img_duigou;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                lay_name = itemView.findViewById(R.id.lay_name);
                img_duigou = itemView.findViewById(R.id.img_duigou);
            }
        }

        /**
         * Builds a row label from a per-priority prefix string followed by lib_youxianji_time
         * formatted with a duration taken from seconds. Empty, null or non-numeric seconds, and
         * any priority outside "1" to "4", give "".
         */
        private String getTitle(MyBean bean) {
            if (bean == null) {
                return "";
            }
            String str = bean.seconds;

            if (TextUtils.isEmpty(str)) {
                return "";
            }
            try {
                // For example, seconds "93600" gives hour 26, day 1 and hour2 2, so priorities 2
                // to 4 show 1 day 2 hours while priority 1 shows 26 hours. "259200" gives day 3
                // and hour2 0 and shows days only. "7200" gives day 0 and shows 2 hours.
                long time = Long.parseLong(str);
                long hour = time / 3600;
                long day = time / 3600 / 24;
                long hour2 = time / 3600 % 24;
                if (!TextUtils.isEmpty(bean.priority)) {
                    // Priority 1 always shows the total in whole hours, with no split into days.
                    if (bean.priority.equals("1")) {
                        return mContext.getResources().getString(R.string.lib_jj_24_hour) + mContext.getResources().getString(R.string.lib_youxianji_time, (hour + mContext.getResources().getString(R.string.lib_hour)));
                    } else if (bean.priority.equals("2")) {
                        if (day == 0) {
                            return mContext.getResources().getString(R.string.lib_zc_3_day) + mContext.getResources().getString(R.string.lib_youxianji_time, (hour + mContext.getResources().getString(R.string.lib_hour)));
                        } else if (hour2 == 0) {
                            return mContext.getResources().getString(R.string.lib_zc_3_day) + mContext.getResources().getString(R.string.lib_youxianji_time, (day + mContext.getResources().getString(R.string.lib_day)));
                        } else {
                            return mContext.getResources().getString(R.string.lib_zc_3_day) + mContext.getResources().getString(R.string.lib_youxianji_time, (day + mContext.getResources().getString(R.string.lib_day) + hour2 + mContext.getResources().getString(R.string.lib_hour)));
                        }
                    } else if (bean.priority.equals("3")) {
                        if (day == 0) {
                            return mContext.getResources().getString(R.string.lib_yb_7_day) + mContext.getResources().getString(R.string.lib_youxianji_time, (hour + mContext.getResources().getString(R.string.lib_hour)));
                        } else if (hour2 == 0) {
                            return mContext.getResources().getString(R.string.lib_yb_7_day) + mContext.getResources().getString(R.string.lib_youxianji_time, (day + mContext.getResources().getString(R.string.lib_day)));
                        } else {
                            return mContext.getResources().getString(R.string.lib_yb_7_day) + mContext.getResources().getString(R.string.lib_youxianji_time, (day + mContext.getResources().getString(R.string.lib_day) + hour2 + mContext.getResources().getString(R.string.lib_hour)));
                        }
                    } else if (bean.priority.equals("4")) {
                        if (day == 0) {
                            return mContext.getResources().getString(R.string.lib_bjj_15_day) + mContext.getResources().getString(R.string.lib_youxianji_time, (hour + mContext.getResources().getString(R.string.lib_hour)));
                        } else if (hour2 == 0) {
                            return mContext.getResources().getString(R.string.lib_bjj_15_day) + mContext.getResources().getString(R.string.lib_youxianji_time, (day + mContext.getResources().getString(R.string.lib_day)));
                        } else {
                            return mContext.getResources().getString(R.string.lib_bjj_15_day) + mContext.getResources().getString(R.string.lib_youxianji_time, (day + mContext.getResources().getString(R.string.lib_day) + hour2 + mContext.getResources().getString(R.string.lib_hour)));
                        }
                    }
                }
            } catch (Exception e) {
                // Long.parseLong throws NumberFormatException for non-numeric seconds; it is
                // caught here and the method falls through to the empty label.
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Row model. priority is set at construction, while title and seconds come from the entity
         * and stay null when no item matches.
         */
        public static class MyBean {
            public String title;
            public String seconds;
            public String priority;
            public boolean isSelect;

            public MyBean(String priority) {
                this.priority = priority;
            }
        }
    }

}
