/*
 * Renders a form as a RecyclerView with one row per BiaoDanBean, and picks each row's layout from
 * the bean's numeric type string. Types 1 and 2 are text rows edited through CommSetInfoDialog.
 * Type 3 is an image strip, type 4 is an attachment list, and types 5 and 6 are date rows edited
 * through ChooseDateTimeDialog. The adapter shares the list the activity passes in and writes each
 * edit straight into the bean's text field, so the activity reads the results from that same list.
 * Image and attachment rows build a nested adapter on every bind and route its add and remove
 * events to the activity.
 */
package com.dramerio.view.module.kaidianchoujian.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ItemChoujianEditDanhangBinding;
import com.dramerio.library.view.databinding.ItemChoujianEditDuohangBinding;
import com.dramerio.library.view.databinding.ItemChoujianEditFujianbiaotiBinding;
import com.dramerio.library.view.databinding.ItemChoujianEditRiqibiaotiBinding;
import com.dramerio.library.view.databinding.ItemChoujianEditTupianbiaotiBinding;
import com.dramerio.model.thridpart.dialog.ChooseDateTimeDialog;
import com.dramerio.model.thridpart.dialog.CommSetInfoDialog;
import com.dramerio.model.thridpart.http.manager.choujian.entity.PlanNodesDetailEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.view.CustSpaceItemDecoration;
import com.dramerio.model.view.adapter.DynamicCommImageHorizontalListAddAdapter;
import com.dramerio.view.module.kaidianchoujian.activity.XiangmuEditActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XiangmuEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private XiangmuEditActivity mEditActivity;
    /**
     * The constructor replaces this with the caller's list, so the adapter and the activity share
     * one list. getItemViewType, onBindViewHolder and getItemCount all index into it.
     */
    private List<PlanNodesDetailEntity.BiaoDanBean> mListContents = new ArrayList<>();
    /**
     * Set once in the constructor and never changed. It decides whether rows get click handlers,
     * hints and arrow icons, and it is passed on to the nested image and attachment adapters.
     */
    private boolean isEdit;

    public XiangmuEditAdapter(XiangmuEditActivity activity, List<PlanNodesDetailEntity.BiaoDanBean> listDatas, boolean isEdit) {
        mEditActivity = activity;
        mListContents = listDatas;
        this.isEdit = isEdit;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the bean's type parsed as an integer by getItemViewType. Types 5 and 6
        // inflate the same layout and holder, and onBindViewHolder tells them apart by reading
        // bean.type again.
        if (1 == viewType) {
            ItemChoujianEditDanhangBinding binding = ItemChoujianEditDanhangBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            DanHangHolder holder = new DanHangHolder(binding);
            return holder;
        } else if (2 == viewType) {
            ItemChoujianEditDuohangBinding binding = ItemChoujianEditDuohangBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            DuoHangHolder holder = new DuoHangHolder(binding);
            return holder;
        } else if (3 == viewType) {
            ItemChoujianEditTupianbiaotiBinding binding = ItemChoujianEditTupianbiaotiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            TuPianHolder holder = new TuPianHolder(binding);
            return holder;
        } else if (4 == viewType) {
            ItemChoujianEditFujianbiaotiBinding binding = ItemChoujianEditFujianbiaotiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            FuJianHolder holder = new FuJianHolder(binding);
            return holder;
        } else if (5 == viewType) {
            ItemChoujianEditRiqibiaotiBinding binding = ItemChoujianEditRiqibiaotiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            RiQiHolder holder = new RiQiHolder(binding);
            return holder;
        } else if (6 == viewType) {
            ItemChoujianEditRiqibiaotiBinding binding = ItemChoujianEditRiqibiaotiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            RiQiHolder holder = new RiQiHolder(binding);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch casts bean.text to the shape its type stores. Text, image and date rows hold
        // a String, and attachment rows hold a list of maps. A bean whose text has another shape
        // throws ClassCastException here.
        PlanNodesDetailEntity.BiaoDanBean bean = mListContents.get(position);
        if (holder instanceof DanHangHolder) {
            DanHangHolder danhHolder = (DanHangHolder) holder;
            danhHolder.mView.dhwb.setText(bean.title);
            // The star is shown only when is_true equals "1". Any other value, including null,
            // hides it.
            danhHolder.mView.dhwbStar.setVisibility("1".equals(bean.is_true) ? View.VISIBLE : View.GONE);
            danhHolder.mView.dhwbTv.setText((String) bean.text);
            // The first row hides its divider so that the list does not open with a line.
            danhHolder.mView.dividerId.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // In read-only mode the arrow drawable is set to null, so no arrow is shown.
            danhHolder.mView.dhwbRight.setImageDrawable(isEdit ? mEditActivity.getDrawable(R.drawable.icon_arrow_right_28) : null);
            if (isEdit) {
                // The dialog opens with the text currently displayed. Its callback updates both
                // the view and bean.text, so the shared list holds the edited value without any
                // further step.
                danhHolder.mView.dhwbTv.setOnClickListener(view -> {
                    CommSetInfoDialog dialog = new CommSetInfoDialog(mEditActivity);
                    dialog.setCanEmpty(true);
                    dialog.showPop(danhHolder.mView.dhwbTv.getText().toString(), mEditActivity.getString(R.string.choujian_str32),mEditActivity.getString(R.string.choujian_str34), 20, new CommSetInfoDialog.CallBackListener() {
                                @Override
                                public void callBack(String str) {
                                    danhHolder.mView.dhwbTv.setText(str);
                                    bean.text = str;
                                }
                            }
                    );
                });
                // The hint is set only in edit mode, so an empty field invites input only while
                // editing.
                danhHolder.mView.dhwbTv.setHint(R.string.tab_me_tv16);
            } else {
                // Read-only rows get no click handler and an empty hint, so an empty value simply
                // shows as blank.
                danhHolder.mView.dhwbTv.setOnClickListener(null);
                danhHolder.mView.dhwbTv.setHint("");
            }
        } else if (holder instanceof DuoHangHolder) {
            DuoHangHolder duohHolder = (DuoHangHolder) holder;
            duohHolder.mView.duohwb.setText(bean.title);
            duohHolder.mView.duohwbStar.setVisibility("1".equals(bean.is_true) ? View.VISIBLE : View.GONE);
            duohHolder.mView.duohwbTv.setText((String) bean.text);
            duohHolder.mView.dividerId.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            duohHolder.mView.duohwbRight.setImageDrawable(isEdit ? mEditActivity.getDrawable(R.drawable.icon_arrow_right_28) : null);
            if (isEdit) {
                // This follows the same flow as the single-line row above, but uses its own title
                // strings and passes 200 where that row passes 20.
                duohHolder.mView.duohwbTv.setOnClickListener(view -> {
                    CommSetInfoDialog dialog = new CommSetInfoDialog(mEditActivity);
                    dialog.setCanEmpty(true);
                    dialog.showPop(duohHolder.mView.duohwbTv.getText().toString(), mEditActivity.getString(R.string.choujian_str33),mEditActivity.getString(R.string.choujian_str35), 200, new CommSetInfoDialog.CallBackListener() {
                                @Override
                                public void callBack(String str) {
                                    duohHolder.mView.duohwbTv.setText(str);
                                    bean.text = str;
                                }
                            }
                    );
                });
                duohHolder.mView.duohwbTv.setHint(R.string.tab_me_tv16);
            } else {
                duohHolder.mView.duohwbTv.setOnClickListener(null);
                duohHolder.mView.duohwbTv.setHint("");
            }
        } else if (holder instanceof TuPianHolder) {
            TuPianHolder tupHolder = (TuPianHolder) holder;
            tupHolder.mView.bttp.setText(bean.title);
            tupHolder.mView.bttpStar.setVisibility("1".equals(bean.is_true) ? View.VISIBLE : View.GONE);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) tupHolder.mView.contentLl.getLayoutParams();
            // Only the row at position 0 sits flush at the top. Every later image, attachment or
            // type-5 date row gets a 10dp top margin, converted to pixels through DPUtils.
            params.topMargin = position == 0 ? 0 : DPUtils.dp2px(mEditActivity, 10.0F);
            tupHolder.mView.contentLl.setLayoutParams(params);
            String sources = (String) bean.text;
            List<String> images = new ArrayList<>();
            // bean.text holds image sources joined by commas, so "a,b" becomes [a, b]. A string
            // whose only comma is at index 0, or that has no comma, is kept as a single entry. A
            // null or empty string gives an empty list.
            if (!TextUtils.isEmpty(sources)) {
                if (sources.indexOf(",") > 0) {
                    String[] imageSources = sources.split(",");
                    for (String imgSource : imageSources) {
                        images.add(imgSource);
                    }
                } else {
                    images.add(sources);
                }
            }
            //set horizontal list display adapter
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mEditActivity, LinearLayoutManager.HORIZONTAL, false);
            tupHolder.mView.imageRecycleview.setLayoutManager(linearLayoutManager);
            // Recycled holders keep their item decorations, so the 5dp spacer is added only when
            // none exists yet. Adding it on every bind would stack decorations and widen the gaps
            // each time.
            if( tupHolder.mView.imageRecycleview.getItemDecorationCount() <= 0) {
                tupHolder.mView.imageRecycleview.addItemDecoration(new CustSpaceItemDecoration(DPUtils.dp2px(mEditActivity, 5.0F), 0, false));
            }
            // A fresh child adapter is built on each bind from the parsed list, together with the
            // row position and isEdit. The activity is then registered for its add and remove
            // events.
            DynamicCommImageHorizontalListAddAdapter dynamicCommImageHorizontalListAddAdapter = new DynamicCommImageHorizontalListAddAdapter(mEditActivity, 3, position, images, isEdit);
            tupHolder.mView.imageRecycleview.setAdapter(dynamicCommImageHorizontalListAddAdapter);
            dynamicCommImageHorizontalListAddAdapter.setImageAddListener(mEditActivity);
            dynamicCommImageHorizontalListAddAdapter.setImageRemoveListener(mEditActivity);
        } else if (holder instanceof FuJianHolder) {
            FuJianHolder fuHolder = (FuJianHolder) holder;
            fuHolder.mView.fjbt.setText(bean.title);
            fuHolder.mView.fjbtStar.setVisibility("1".equals(bean.is_true) ? View.VISIBLE : View.GONE);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) fuHolder.mView.contentLl.getLayoutParams();
            params.topMargin = position == 0 ? 0 : DPUtils.dp2px(mEditActivity, 10.0F);
            fuHolder.mView.contentLl.setLayoutParams(params);
            // Attachment rows store bean.text as a list of maps keyed "url" and "name". A null
            // value is treated as no attachments, and a map missing a key leaves that field null.
            ArrayList<Map<String, String>> fileDatas = (ArrayList<Map<String, String>>) bean.text;
            if (null == fileDatas) fileDatas = new ArrayList<>();
            ArrayList<PlanNodesDetailEntity.ContentFujian> listDatas = new ArrayList<>();
            PlanNodesDetailEntity.ContentFujian fileModel;
            for (Map<String, String> hashMap : fileDatas) {
                fileModel = new PlanNodesDetailEntity.ContentFujian();
                fileModel.url = hashMap.get("url");
                fileModel.name = hashMap.get("name");
                listDatas.add(fileModel);
            }
            // XiangmuFujianAdapter keeps at most 5 files. It passes this row position as
            // fatherPosition to the activity's add, open and remove callbacks, which tells the
            // activity which form row the event came from.
            XiangmuFujianAdapter dynamicFujianHorizontalListAddAdapter
                    = new XiangmuFujianAdapter(mEditActivity, 5, position, listDatas, isEdit);
            // The attachment list uses a default vertical LinearLayoutManager, unlike the
            // horizontal image strip.
            fuHolder.mView.fileRecycleview.setLayoutManager(new LinearLayoutManager(mEditActivity));
            fuHolder.mView.fileRecycleview.setAdapter(dynamicFujianHorizontalListAddAdapter);
            dynamicFujianHorizontalListAddAdapter.setFileAddListener(mEditActivity);
            dynamicFujianHorizontalListAddAdapter.setFileRemoveListener(mEditActivity);
        } else if (holder instanceof RiQiHolder) {
            RiQiHolder rqHolder = (RiQiHolder) holder;
            rqHolder.mView.rqbt.setText(bean.title);
            rqHolder.mView.rqbtStar.setVisibility("1".equals(bean.is_true) ? View.VISIBLE : View.GONE);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rqHolder.mView.contentRl.getLayoutParams();
            // Type 6 holds a range stored as "start_end" and displays it with "~", so "A_B" shows
            // as "A~B". Range rows always get a zero top margin, whatever their position.
            if ("6".equals(bean.type)) {
                params.topMargin = 0;
                String times = (String) bean.text;
                // The underscore is swapped only when it appears after the first character.
                // Otherwise the raw text, possibly null, is shown unchanged.
                if (!TextUtils.isEmpty(times) && times.indexOf("_") > 0) {
                    rqHolder.mView.rqbtTv.setText(times.replace("_", "~"));
                } else {
                    rqHolder.mView.rqbtTv.setText(times);
                }
            } else {
                rqHolder.mView.rqbtTv.setText((String) bean.text);
                params.topMargin = position == 0 ? 0 : DPUtils.dp2px(mEditActivity, 10.0F);
            }
            rqHolder.mView.contentRl.setLayoutParams(params);
            // The arrow is a trailing compound drawable on the date text itself. It is cleared in
            // read-only mode.
            rqHolder.mView.rqbtTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    isEdit ? mEditActivity.getDrawable(R.drawable.icon_arrow_right_28) : null, null);
            if (isEdit) {
                rqHolder.mView.rqbtTv.setOnClickListener(view -> {
                    ChooseDateTimeDialog calendarDialog = new ChooseDateTimeDialog(mEditActivity);
                    // The dialog is seeded from the displayed text rather than bean.text, which is
                    // why ranges are split on "~" and not "_". A value with no "~" past index 0,
                    // including an empty one, is passed as both start and end.
                    if ("6".equals(bean.type)) {
                        // the range is shown as "start~end"
                        String times = rqHolder.mView.rqbtTv.getText().toString();
                        if (!TextUtils.isEmpty(times) && times.indexOf("~") > 0) {
                            String[] timeArray = times.split("~");
                            if (timeArray.length > 1) {
                                calendarDialog.show(timeArray[0], timeArray[1]);
                            }
                        } else {
                            calendarDialog.show(times, times);
                        }
                    } else {
                        // Type 5 calls setChooseSingle before show and passes the current text as
                        // both the start and end arguments.
                        calendarDialog.setChooseSingle();
                        calendarDialog.show(rqHolder.mView.rqbtTv.getText().toString(), rqHolder.mView.rqbtTv.getText().toString());
                    }
                    // The callback keeps the stored and displayed forms apart. A range is saved as
                    // "str1_str2" and shown as "str1~str2", while a single date stores and shows
                    // only str1, and str2 is ignored.
                    calendarDialog.setmCalendarCallBackListener(new ChooseDateTimeDialog.CalendarCallBackListener() {
                        @Override
                        public void callBack(String str1, String str2) {
                            if ("6".equals(bean.type)) {
                                bean.text = str1 + "_" + str2;
                                rqHolder.mView.rqbtTv.setText(str1 + "~" + str2);
                            } else {
                                bean.text = str1;
                                rqHolder.mView.rqbtTv.setText(str1);
                            }
                        }
                    });
                });
                // Date rows use their own hint string, separate from the one the text rows use.
                rqHolder.mView.rqbtTv.setHint(R.string.view_str_07);
            } else {
                rqHolder.mView.rqbtTv.setOnClickListener(null);
                rqHolder.mView.rqbtTv.setHint("");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // bean.type must be a numeric string. Integer.valueOf throws NumberFormatException for
        // anything else, including null.
        return Integer.valueOf(mListContents.get(position).type);
    }

    @Override
    public int getItemCount() {
        return mListContents.size();
    }

    /**
     * Holds the generated view binding so that onBindViewHolder reaches the row's views through
     * mView. The four holders below follow the same pattern with their own binding types.
     */
    public static class DanHangHolder extends RecyclerView.ViewHolder {
        ItemChoujianEditDanhangBinding mView;

        public DanHangHolder(ItemChoujianEditDanhangBinding view) {
            super(view.getRoot());
            mView = view;
        }
    }

    public static class DuoHangHolder extends RecyclerView.ViewHolder {
        ItemChoujianEditDuohangBinding mView;

        public DuoHangHolder(ItemChoujianEditDuohangBinding view) {
            super(view.getRoot());
            mView = view;
        }
    }

    public static class TuPianHolder extends RecyclerView.ViewHolder {
        ItemChoujianEditTupianbiaotiBinding mView;

        public TuPianHolder(ItemChoujianEditTupianbiaotiBinding view) {
            super(view.getRoot());
            mView = view;
        }
    }

    public static class FuJianHolder extends RecyclerView.ViewHolder {
        ItemChoujianEditFujianbiaotiBinding mView;

        public FuJianHolder(ItemChoujianEditFujianbiaotiBinding view) {
            super(view.getRoot());
            mView = view;
        }
    }

    public static class RiQiHolder extends RecyclerView.ViewHolder {
        ItemChoujianEditRiqibiaotiBinding mView;

        public RiQiHolder(ItemChoujianEditRiqibiaotiBinding view) {
            super(view.getRoot());
            mView = view;
        }
    }
}
