/*
 * Shows the details of one evaluation mission item received as a Serializable Intent extra,
 * filling the bound views with its title, validity period, cycle, frequency, template, stores,
 * evaluators, auditors and progress. Each name list is joined with "、" and passed to
 * setMoreLineStr, which limits the list to two or three lines and shows a toggle view when the
 * text is cut off. When audit_type is "2", auditors are grouped by audit_level, ordered by key and
 * shown one group per row through DuojiShenherenAdapter. After the views are filled, a
 * store-permission lookup followed by an unfinished-page request decides whether the right title
 * button, which opens EvaluationYuQiListActivity for the same item, stays visible.
 */
package com.dramerio.evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActivityMyMissionDetailBinding;
import com.dramerio.library.model.evaluation.databinding.ItemDuojiShenherenBinding;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMyMissionEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationUnfinishedPageEntity;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.module.factory.IStoreCallback;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyMissionDetailActivity extends BaseTitleBarActivity {
    /**
     * Intent extra key: startActivity stores the mission item under it and onCreate reads it back
     * with getSerializableExtra.
     */
    public static final String EXTRA_ITEMBEAN = "extra_item_bean";
    ActivityMyMissionDetailBinding binding;
    /**
     * Mission being displayed; when the extra is absent it stays null and initData returns without
     * touching any view.
     */
    EvaluationMyMissionEntity.Item item;
    /**
     * Line limits passed to setMoreLineStr: two for the store list, three for the evaluator and
     * auditor lists.
     */
    private static final int TEXT_LINE2 = 2, TEXT_LINE3 = 3;
    /**
     * Kept from the title bar callback so the asynchronous permission and unfinished-page
     * callbacks can hide or show it later; it must be assigned before those callbacks run.
     */
    TextView rightTitleView;

    /**
     * The item is read back with getSerializableExtra, so it must be Serializable for the detail
     * screen to receive it.
     */
    public static void startActivity(Context mContext, EvaluationMyMissionEntity.Item item) {
        Intent intent = new Intent(mContext, MyMissionDetailActivity.class);
        intent.putExtra(EXTRA_ITEMBEAN, item);
        mContext.startActivity(intent);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_title, TextView tv_sub_title, TextView tv_right_title) {
        super.onChangedTitleBarStyle(tv_title, tv_sub_title, tv_right_title);
        tv_title.setText(R.string.evaluation_mymission_1);
        rightTitleView = tv_right_title;
        tv_right_title.setText(R.string.evaluation_mymission_11);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        EvaluationYuQiListActivity.startActivity(this, item);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The binding is inflated before setContentView and initData because initData writes
        // straight into its views.
        binding = ActivityMyMissionDetailBinding.inflate(getLayoutInflater());
        item = (EvaluationMyMissionEntity.Item) getIntent().getSerializableExtra(EXTRA_ITEMBEAN);
        setContentView(binding.getRoot());
        initData();
    }


    /**
     * Fills every detail view from item in one pass and ends by starting the request that controls
     * the right title button.
     */
    private void initData() {
        if (item == null) {
            return;
        }
        binding.tvRenwuname.setText(item.title);
        binding.tvYouxiaoqi.setText(item.start_time + " ~ " + item.end_time);
        //0不重复 1每天 2每周 3每月
        if (item.cycle.equals("0")) {
            binding.tvRenwuzhouqi.setText("--");
        } else if (item.cycle.equals("1")) {
            binding.tvRenwuzhouqi.setText(getString(R.string.evaluation_str7));
        } else if (item.cycle.equals("2")) {
            binding.tvRenwuzhouqi.setText(getString(R.string.evaluation_str8));
        } else {
            binding.tvRenwuzhouqi.setText(getString(R.string.evaluation_str9));
        }
        // "0" is shown as "--"; any other value is shown as the raw frequencg string.
        if (item.frequencg.equals("0")) {
            binding.tvRenwupinci.setText("--");
        } else {
            binding.tvRenwupinci.setText(item.frequencg);
        }
        binding.tvModelname.setText(item.template_title);

        //门店:超过2行显示展开收起
        binding.tvShowstoreall.setVisibility(View.GONE);
        // Each store name is followed by "、" and the last separator is removed, so stores A, B and
        // C become "A、B、C"; a null or empty list gives an empty string.
        StringBuilder sBuilder = new StringBuilder();
        if (item.store != null) {
            for (EvaluationMyMissionEntity.Store store : item.store) {
                sBuilder.append(store.store_name);
                sBuilder.append("、");
            }
            if (sBuilder.length() > 0) {
                sBuilder.deleteCharAt(sBuilder.length() - 1);
            }
        }
        setMoreLineStr(this, TEXT_LINE2, sBuilder.toString(), binding.tvStorename, binding.tvShowstoreall);

        //考评人:超过3行显示展开收起
        binding.tvShowkaopingrenall.setVisibility(View.GONE);
        StringBuilder sBuilderKao = new StringBuilder();
        if (item.users != null) {
            for (EvaluationMyMissionEntity.UserItem userItem : item.users) {
                sBuilderKao.append(userItem.real_name);
                sBuilderKao.append("、");
            }
            if (sBuilderKao.length() > 0) {
                sBuilderKao.deleteCharAt(sBuilderKao.length() - 1);
            }
        }
        setMoreLineStr(this, TEXT_LINE3, sBuilderKao.toString(), binding.tvKaopingren, binding.tvShowkaopingrenall);

        // Types "0" and "2" both hide the single-row auditor views, but only type "2" with at
        // least one auditor fills the multi-level list, so type "0" shows no auditors. Every other
        // type lists all auditors in one row.
        if ("2".equals(item.audit_type) || "0".equals(item.audit_type)) {
            binding.tvShenherenLeft.setVisibility(View.GONE);
            binding.tvShenheren.setVisibility(View.GONE);
            binding.tvShowshenherenall.setVisibility(View.GONE);

            if ("2".equals(item.audit_type) && item.auditor != null && !item.auditor.isEmpty()) {
                //多级审核.区分数据分别展示

                binding.recycleDuojiShenhe.setVisibility(View.VISIBLE);
                // The list is wired up before the grouping below, and updateAdapter later supplies
                // the data and refreshes it.
                DuojiShenherenAdapter adapter = new DuojiShenherenAdapter();
                binding.recycleDuojiShenhe.setAdapter(adapter);
                binding.recycleDuojiShenhe.setLayoutManager(new LinearLayoutManager(this));
                binding.recycleDuojiShenhe.setHasFixedSize(true);
                binding.recycleDuojiShenhe.setNestedScrollingEnabled(false);//禁止滑动

                //审核人等级map
                LinkedHashMap<String, ArrayList<EvaluationMyMissionEntity.UserItem>> allAuditorallAuditor = new LinkedHashMap<>();
                // Groups auditors into per-level lists in the order they arrive. An empty
                // audit_level is rewritten to "0" on the item itself, so it joins any explicit "0"
                // group.
                for (EvaluationMyMissionEntity.UserItem userItem : item.auditor) {
                    String audit_level = userItem.audit_level;
                    if (audit_level.isEmpty()) {//默认设置为0
                        userItem.audit_level = "0";
                    }

                    if (allAuditorallAuditor.containsKey(userItem.audit_level)) {
                        ArrayList<EvaluationMyMissionEntity.UserItem> userItems = allAuditorallAuditor.get(userItem.audit_level);
                        userItems.add(userItem);
                    } else {
                        ArrayList<EvaluationMyMissionEntity.UserItem> userItems = new ArrayList<>();
                        userItems.add(userItem);
                        allAuditorallAuditor.put(userItem.audit_level, userItems);
                    }
                }
                //审核人等级升序 1,2,3.....
                ArrayList<Map.Entry<String, ArrayList<EvaluationMyMissionEntity.UserItem>>> entryList = new ArrayList<>(
                        allAuditorallAuditor.entrySet());
                // Sorts entries by comparing the level keys as strings. The map is then cleared
                // and refilled so its insertion order follows the sort. For example, levels read
                // as "4", "1", "3" end up ordered "1", "3", "4".
                Collections.sort(entryList, new Comparator<Map.Entry<String, ArrayList<EvaluationMyMissionEntity.UserItem>>>() {
                    @Override
                    public int compare(
                            Map.Entry<String, ArrayList<EvaluationMyMissionEntity.UserItem>> o1,
                            Map.Entry<String, ArrayList<EvaluationMyMissionEntity.UserItem>> o2) {
                        return (o1.getKey()).compareTo(o2.getKey());//升序
                    }
                });
                allAuditorallAuditor.clear();
                for (Map.Entry<String, ArrayList<EvaluationMyMissionEntity.UserItem>> newEntry : entryList) {
                    allAuditorallAuditor.put(newEntry.getKey(), newEntry.getValue());
                }

                // The adapter keeps a reference to this map and takes its row order from the map's
                // iteration order.
                adapter.updateAdapter(allAuditorallAuditor);


            }


        } else {
            binding.tvShowshenherenall.setVisibility(View.GONE);
            // Same join as for stores and evaluators, with every auditor shown in one row
            // regardless of level.
            StringBuilder sBuilderShen = new StringBuilder();
            if (item.auditor != null) {
                for (EvaluationMyMissionEntity.UserItem userItem : item.auditor) {
                    sBuilderShen.append(userItem.real_name);
                    sBuilderShen.append("、");
                }
                if (sBuilderShen.length() > 0) {
                    sBuilderShen.deleteCharAt(sBuilderShen.length() - 1);
                }
            }
            setMoreLineStr(this, TEXT_LINE3, sBuilderShen.toString(), binding.tvShenheren, binding.tvShowshenherenall);
        }

        // A total of "0" shows "--" instead of dividing. Otherwise, for example, examine_count "3"
        // and all_count "8" give 3*100/8 = 37.5, which is formatted as "37.50%". String.format
        // uses the default locale, so the decimal separator follows the device setting.
        if ("0".equals(item.all_count)) {
            binding.tvRenwujindu.setText("--");
        } else {
            // 考评次数(已考评的次数)
            // 考评总次数(考评应该执行的次数）为0时，进度显示为“--”不为0的显示正常的进度
            float v = Integer.parseInt(item.examine_count) * 100.0F / Integer.parseInt(item.all_count);
            String s = "%.2f";
            binding.tvRenwujindu.setText(String.format(s, v) + "%");
        }

        binding.tvYitijiao.setText(item.examine_count + getString(R.string.evaluation_mymission_15));

        //有权限的且有逾期任务,展示逾期按钮
        requestIfSshowYuqiView();

    }

    /**
     * Looks up the stores the user has permission for, then asks whether this mission has any
     * unfinished entry. The right title button is shown only if at least one item comes back.
     */
    private void requestIfSshowYuqiView() {
        CStoreManager.getInstance().deliveryStoreListHasPermission("", new IStoreCallback<List<IStoreList>>() {
            @Override
            public void onDeliveryStoreList(List<IStoreList> iStoreLists) {
                // The button is hidden first and made visible only by a successful response that
                // contains items, so a failure or an empty result leaves it hidden.
                rightTitleView.setVisibility(View.GONE);
                NameValueUtils nameValueUtils = new NameValueUtils();
                // Asks for one entry on page one, because only whether any entry exists matters
                // here.
                nameValueUtils.put("page", "1");
                nameValueUtils.put("count", "1");

                // The mission id sent to the server comes from the item, so this callback relies
                // on item being non-null.
                nameValueUtils.put("mission_id", item.mission_id);

                if (!"101".equals(AppMgrUtils.getInstance().getRoleID())) {//101 总管理员,不需要参数store_ids
                    //设置ids 门店id
                    StringBuilder storeIds = new StringBuilder();
                    if (iStoreLists != null && iStoreLists.size() > 0) {
                        for (IStoreList element : iStoreLists) {
                            storeIds.append(element.getStoreId());
                            storeIds.append(",");
                        }
                    }

                    if (!storeIds.toString().isEmpty()) {
                        storeIds.deleteCharAt(storeIds.length() - 1);
                    }

                    if (!storeIds.toString().isEmpty()) {
                        nameValueUtils.put("store_ids", storeIds.toString());
                    }

                }

                EvaluationManager.getInstance().kpUnfinishedPage(nameValueUtils, new BaseIF<EvaluationUnfinishedPageEntity>() {

                    @Override
                    public void onSuccess(EvaluationUnfinishedPageEntity obj) {
                        if (obj != null) {
                            // Checks data and items for null before checking the size, so a
                            // partial response does not change the button.
                            if (obj.data != null && obj.data.items != null && obj.data.items.size() > 0) {
                                rightTitleView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity obj) {

                    }
                });
            }
        });
    }


    /**
     * Standalone check of the grouping and sorting used in initData, run on five fixed users and
     * printing the map before and after. Nothing in this class calls it.
     */
    public static void main(String[] args) {


        ArrayList<EvaluationMyMissionEntity.UserItem> users = new ArrayList<>();
        EvaluationMyMissionEntity.UserItem item1 = new EvaluationMyMissionEntity.UserItem();
        item1.audit_level = "4";
        item1.real_name = "lisi";
        users.add(item1);
        EvaluationMyMissionEntity.UserItem item2 = new EvaluationMyMissionEntity.UserItem();
        item2.audit_level = "1";
        item2.real_name = "zhangsan";
        users.add(item2);
        EvaluationMyMissionEntity.UserItem item3 = new EvaluationMyMissionEntity.UserItem();
        item3.audit_level = "3";
        item3.real_name = "liuliu";
        users.add(item3);
        EvaluationMyMissionEntity.UserItem item4 = new EvaluationMyMissionEntity.UserItem();
        item4.audit_level = "1";
        item4.real_name = "teete";
        users.add(item4);
        EvaluationMyMissionEntity.UserItem item5 = new EvaluationMyMissionEntity.UserItem();
        item5.audit_level = "5";
        item5.real_name = "rere";
        users.add(item5);

        // Levels "4", "1", "3", "1", "5" form four groups in first-seen order 4, 1, 3, 5, and the
        // two level-1 users share one list.
        LinkedHashMap<String, ArrayList<EvaluationMyMissionEntity.UserItem>> allAuditorallAuditor = new LinkedHashMap<>();
        for (EvaluationMyMissionEntity.UserItem userItem : users) {
            if (allAuditorallAuditor.containsKey(userItem.audit_level)) {
                ArrayList<EvaluationMyMissionEntity.UserItem> userItems = allAuditorallAuditor.get(userItem.audit_level);
                userItems.add(userItem);
            } else {
                ArrayList<EvaluationMyMissionEntity.UserItem> userItems = new ArrayList<>();
                userItems.add(userItem);
                allAuditorallAuditor.put(userItem.audit_level, userItems);
            }
        }
        System.out.println(allAuditorallAuditor);

        //审核人等级升序 1,2,3.....
        ArrayList<Map.Entry<String, ArrayList<EvaluationMyMissionEntity.UserItem>>> entryList = new ArrayList<>(
                allAuditorallAuditor.entrySet());
        // After sorting and refilling, the second print shows the groups in key order 1, 3, 4, 5.
        Collections.sort(entryList, new Comparator<Map.Entry<String, ArrayList<EvaluationMyMissionEntity.UserItem>>>() {
            @Override
            public int compare(
                    Map.Entry<String, ArrayList<EvaluationMyMissionEntity.UserItem>> o1,
                    Map.Entry<String, ArrayList<EvaluationMyMissionEntity.UserItem>> o2) {
                return (o1.getKey()).compareTo(o2.getKey());

            }
        });
        allAuditorallAuditor.clear();
        for (Map.Entry<String, ArrayList<EvaluationMyMissionEntity.UserItem>> newEntry : entryList) {
            allAuditorallAuditor.put(newEntry.getKey(), newEntry.getValue());
        }
        System.out.println("----------------------");
        System.out.println(allAuditorallAuditor);
    }

    /**
     * Same as the five-argument overload, and also sets a label text on tvLeft, such as the
     * per-level heading in the adapter rows.
     */
    private static void setMoreLineStr(Context mContext, int lineNum, String contentStr, TextView moreLineTv, TextView expandTv, TextView tvLeft, String leftStr) {
        setMoreLineStr(mContext, lineNum, contentStr, moreLineTv, expandTv);
        tvLeft.setText(leftStr);
    }

    /**
     * Shows contentStr limited to lineNum lines with an ending ellipsis and hides expandTv. After
     * layout it reveals expandTv when the text was cut off, and it installs a click listener that
     * switches between the limited and unlimited views.
     */
    private static void setMoreLineStr(Context mContext, int lineNum, String contentStr, TextView moreLineTv, TextView expandTv) {
        moreLineTv.setText(contentStr);
        moreLineTv.setMaxLines(lineNum);
        moreLineTv.setEllipsize(TextUtils.TruncateAt.END);
        expandTv.setVisibility(View.GONE);
        /*
         * 获取展示行数，若多于lineNum行，则折叠隐藏
         */
        moreLineTv.post(() -> {
            expandTv.setVisibility(View.GONE);
            Layout tempLayout = moreLineTv.getLayout();
            if (tempLayout != null) {
                int lineCount = tempLayout.getLineCount();
                if (lineCount > 0) {
                    // An ellipsis on the last laid-out line means the text was truncated, so the
                    // toggle is shown. Only the lineCount > lineNum branch also sets the toggle's
                    // text.
                    int ellipsisCount = tempLayout.getEllipsisCount(lineCount - 1);
                    if (ellipsisCount > 0) {
                        expandTv.setVisibility(View.VISIBLE);
                    }
                }

                if (lineCount > lineNum) {
                    expandTv.setVisibility(View.VISIBLE);
                    expandTv.setText(mContext.getString(R.string.evaluation_xdt_192));
                }

                Log.i("libin888", "tvShowstoreall visible=" + (expandTv.getVisibility() == View.VISIBLE) + ",line=" + lineCount + "," + moreLineTv.getText().toString());
            }
        });

        expandTv.setOnClickListener((View v) -> {
            // The toggle's current text decides the action. If it matches evaluation_mymission_14,
            // the view collapses back to lineNum lines and the toggle switches to
            // evaluation_mymission_13. Any other text, including the initial one, expands the view
            // to unlimited lines and sets evaluation_mymission_14.
            if (expandTv.getText().toString().equals(mContext.getString(R.string.evaluation_mymission_14))) {
                moreLineTv.setMaxLines(lineNum);
                moreLineTv.setEllipsize(TextUtils.TruncateAt.END);
                expandTv.setText(v.getContext().getString(R.string.evaluation_mymission_13));
            } else {
                moreLineTv.setMaxLines(Integer.MAX_VALUE);
                moreLineTv.setEllipsize(TextUtils.TruncateAt.END);
                expandTv.setText(v.getContext().getString(R.string.evaluation_mymission_14));
            }
        });
    }


    /**
     * Shows one row per audit level, in the map's iteration order. Each row holds a heading and a
     * collapsible list of names.
     */
    static class DuojiShenherenAdapter extends RecyclerView.Adapter<DuojiShenherenAdapter.DuojiShenherenHolder> {
        /**
         * Starts as an empty map so getItemCount returns 0 until updateAdapter is called.
         */
        LinkedHashMap<String, ArrayList<EvaluationMyMissionEntity.UserItem>> allAuditorallAuditor = new LinkedHashMap<>();


        @NonNull
        @Override
        public DuojiShenherenAdapter.DuojiShenherenHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DuojiShenherenAdapter.DuojiShenherenHolder(ItemDuojiShenherenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DuojiShenherenAdapter.DuojiShenherenHolder holder, int position) {
            // RecyclerView asks by position, so entries are walked until the position-th one is
            // reached. The heading number comes from position + 1, not from the level key: keys
            // "1" and "3" give headings numbered 1 and 2.
            int entryIndex = 0;
            for (Map.Entry<String, ArrayList<EvaluationMyMissionEntity.UserItem>> entry : allAuditorallAuditor.entrySet()) {
                if (entryIndex == position) {
                    ArrayList<EvaluationMyMissionEntity.UserItem> userItems2 = entry.getValue();
                    StringBuilder sBuilderShen2 = new StringBuilder();
                    for (EvaluationMyMissionEntity.UserItem userItem : userItems2) {
                        sBuilderShen2.append(userItem.real_name);
                        sBuilderShen2.append("、");
                    }
                    if (sBuilderShen2.length() > 0) {
                        sBuilderShen2.deleteCharAt(sBuilderShen2.length() - 1);
                    }
                    setMoreLineStr(holder.itemView.getContext(), TEXT_LINE3, sBuilderShen2.toString(), holder.tv_djshenheren, holder.tv_djshowshenherenall, holder.tv_djshenherenLeft, (position + 1) + "级审核人：");
                    break;
                }
                entryIndex++;
            }
        }

        @Override
        public int getItemCount() {
            // One row for each distinct level key.
            return allAuditorallAuditor.keySet().size();
        }

        /**
         * Replaces the map reference and refreshes every row, because rows are found by walking
         * the map rather than by stable ids.
         */
        public void updateAdapter(LinkedHashMap<String, ArrayList<EvaluationMyMissionEntity.UserItem>> allAuditorallAuditor) {
            this.allAuditorallAuditor = allAuditorallAuditor;
            notifyDataSetChanged();
        }

        /**
         * Holds the three text views of one level row: heading, names and expand toggle.
         */
        static class DuojiShenherenHolder extends RecyclerView.ViewHolder {
            TextView tv_djshenherenLeft;
            TextView tv_djshenheren;
            TextView tv_djshowshenherenall;

            public DuojiShenherenHolder(@NonNull ItemDuojiShenherenBinding itemView) {
                super(itemView.getRoot());
                tv_djshenherenLeft = itemView.tvDjshenherenLeft;
                tv_djshenheren = itemView.tvDjshenheren;
                tv_djshowshenherenall = itemView.tvDjshowshenherenall;

            }
        }

    }
}
