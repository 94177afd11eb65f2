/*
 * Inflates the top section of an evaluation detail screen and fills it from one evaluation detail
 * record: scores, store, task, template, people, times, a low-score-rate table and a list of
 * review stages. A click listener on layZhankaishouqi shows or hides layShowOrHide, swaps the
 * label and right-hand icon, and then sets the hosting activity's coordinator to screen height.
 * The listener casts the view's Context to EvaluationDetailInfoNewActivity, so the view is built
 * with that activity as its context. setData is called after construction and clears its dynamic
 * containers before rebuilding them, so it can be called again with a new record. The static
 * helpers turn a zero-based review stage index into a formatted stage label.
 */
package com.dramerio.evaluation.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.dramerio.evaluation.activity.EvaluationDetailInfoNewActivity;
import com.dramerio.evaluation.adapter.viewholder.ExamineDetailTopViewHolder;
import com.dramerio.evaluation.pop.ShowTipPopwindow;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.LayoutExaminedetailtopviewBinding;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.util.StringUtils;

import java.util.List;

public class ExamineDetailTopView extends LinearLayout {
    /**
     * Public so the host can reach the inflated child views directly; it is assigned once in
     * initViews and never replaced.
     */
    public LayoutExaminedetailtopviewBinding binding;

    public ExamineDetailTopView(Context context) {
        // Delegates to the two-argument constructor so that initViews runs on both construction
        // paths.
        this(context, null);
    }

    public ExamineDetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(final Context context, AttributeSet attrs) {
        // attachToParent is true, so the inflated layout becomes a child of this LinearLayout and
        // binding holds every view used below.
        binding = LayoutExaminedetailtopviewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.layZhankaishouqi.setOnClickListener(view -> {
            // The visibility of layShowOrHide is the only toggle state: GONE means the next click
            // expands it and VISIBLE means the next click collapses it.
            if (binding.layShowOrHide.getVisibility() == View.GONE) {
                binding.layShowOrHide.setVisibility(View.VISIBLE);
                binding.tvZhankaishouqi.setText(R.string.evaluation_xdt_163);
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_shouqi);
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size and not show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                binding.tvZhankaishouqi.setCompoundDrawables(null, null, drawable, null);
                // The coordinator height is reset after every toggle, in both branches, once the
                // section's visibility has changed.
                resetCoordinatorHeight((EvaluationDetailInfoNewActivity) context);
            } else {
                binding.layShowOrHide.setVisibility(View.GONE);
                binding.tvZhankaishouqi.setText(R.string.evaluation_xdt_162);
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_zhangkai);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                binding.tvZhankaishouqi.setCompoundDrawables(null, null, drawable, null);
                resetCoordinatorHeight((EvaluationDetailInfoNewActivity) context);
            }
        });
        // Posted so that it runs after the view is attached. The single click flips whatever
        // visibility the layout file gives layShowOrHide, so the first state shown is the opposite
        // of the inflated one, and the coordinator height is set once at start.
        binding.tvZhankaishouqi.post(() -> binding.layZhankaishouqi.performClick());
    }

    /**
     * type selects the inspection layout or the general layout. A null record returns at once and
     * leaves whatever an earlier call displayed.
     */
    public void setData(int type, EvaluationManagerDetailEntity.Data mData
            , EvaluationDetailInfoNewActivity mActivity) {
        if (mData == null) return;
        // In the inspection layout two row labels are replaced, and the assessed-user, method,
        // source and total-duration rows are hidden. Only the other layout fills the assessed-user
        // names.
        if (ActivityRoute.TYPE_TYPE_KP_MANAGE_INSPECT == type) {//考评巡店
            binding.tvMissionTitleLeft.setText(R.string.evaluation_xdt_114);
            binding.tvUsernameLeft.setText(R.string.evaluation_xdt_113);
            binding.tvKhyhUsernameLeft.setVisibility(View.GONE);
            binding.tvKhyhUsername.setVisibility(View.GONE);
            binding.tvKpfangshiLeft.setVisibility(View.GONE);
            binding.tvKpfangshi.setVisibility(View.GONE);
            binding.tvComefromLeft.setVisibility(View.GONE);
            binding.tvComefrom.setVisibility(View.GONE);
            binding.layKpalltime.setVisibility(View.GONE);
        } else {
            //处理被考核人信息
            String khyh = getKhyh(mData.assess_user_list);
            // getKhyh returns an empty string for a null or empty list, so that case shows the
            // fallback string instead.
            if (!TextUtils.isEmpty(khyh)) {
                binding.tvKhyhUsername.setText(khyh);
            } else {
                binding.tvKhyhUsername.setText(getContext().getString(R.string.evaluation_str_bukaohe));
            }
            // Tapping the name opens a popup with the full text only when the text was cut off.
            // getLayout can be null before the TextView has been laid out, so that case does
            // nothing.
            binding.tvKhyhUsername.setOnClickListener(view -> {
                Layout layout = binding.tvKhyhUsername.getLayout();
                if (layout != null) {
                    int count = layout.getLineCount();
                    if (count > 0) {
                        // A positive ellipsis count on the last line means the text was truncated
                        // to fit.
                        if (layout.getEllipsisCount(count - 1) > 0) {
                            new ShowTipPopwindow(binding.tvKhyhUsername.getContext()).showPopupWindow(binding.tvKhyhUsername, khyh, false);
                        }
                    }
                }
            });
        }

        //检查是否是加权总分、客观总分、外观总分
        boolean isShowscore = false;
        boolean isShowjudgescore = false;
        // Type "3" with a zero judge_origin_total_score shows only the score block. Otherwise it
        // shows the judge block, plus the score block when origin_total_score is non-zero, so
        // judge 20 with origin 0 gives only the judge block. Type "1" shows only the judge block,
        // and every other type shows only the score block.
        if ("3".equals(mData.type)) {//加权
            if (StringUtils.strToFloat(mData.judge_origin_total_score) == 0) {//  判断总分是0
                isShowscore = true;
            } else {
                if (StringUtils.strToFloat(mData.origin_total_score) != 0) {
                    isShowscore = true;
                }
                isShowjudgescore = true;
            }
        } else if ("1".equals(mData.type)) {//外观
            isShowjudgescore = true;
        } else {//客观扣分
            isShowscore = true;
        }
        binding.layScore.setVisibility(isShowscore ? View.VISIBLE : View.GONE);
        binding.layJudgeScore.setVisibility(isShowjudgescore ? View.VISIBLE : View.GONE);
        //分数
        binding.tvScore.setText(mData.score);
        //满分
        binding.tvScoreAll.setText(getContext().getString(R.string.evaluation_xdt_166, mData.total_score));
        if ("1".equals(mData.type)) {
            // Type "1" fills the judge row from score and total_score truncated to whole numbers,
            // so "87.5" and "100" display as "87/100".
            binding.tvJudgeScore.setText((int) StringUtils.strToFloat(mData.score) + "/" + (int) StringUtils.strToFloat(mData.total_score));
            binding.tvJudgeScoreAll.setText(getContext().getString(R.string.evaluation_xdt_165, String.valueOf((int) StringUtils.strToFloat(mData.total_score))));
        } else {
            // Other types show the judge fields as their raw strings, without parsing or
            // truncation.
            binding.tvJudgeScore.setText(mData.judge_score + "/" + mData.judge_total_score);
            binding.tvJudgeScoreAll.setText(getContext().getString(R.string.evaluation_xdt_165, mData.judge_total_score));
        }
        binding.tvStorename.setText(getStr(mData.store_name));
        // The task row is hidden only when mission_id is exactly "0". Any other value, null
        // included, keeps it visible with the text from getStr.
        if ("0".equals(mData.mission_id)) {//尚未关联任务
            binding.layMissionTitle.setVisibility(View.GONE);
        } else {
            binding.layMissionTitle.setVisibility(View.VISIBLE);
        }
        binding.tvMissionTitle.setText(getStr(mData.mission_title));
        binding.tvTemplateTitle.setText(getStr(mData.title));
        // scene_from "1" selects the first string, and any other value, null included, selects the
        // second.
        binding.tvKpfangshi.setText("1".equals(mData.scene_from) ? R.string.evaluation_xdt_167
                : R.string.evaluation_xdt_168);
        // The link-event label and value are shown only when audit_status is "1". They are still
        // filled below either way.
        binding.tvKhuserntvEventameLeft.setVisibility("1".equals(mData.audit_status) ? View.VISIBLE : View.GONE);
        binding.tvKhuserntvEventame.setVisibility("1".equals(mData.audit_status) ? View.VISIBLE : View.GONE);
        // The inspection layout reads link_event and the general layout reads link_event_count.
        String linkEvent = ActivityRoute.TYPE_TYPE_KP_MANAGE_INSPECT == type ? mData.link_event : mData.link_event_count;
        binding.tvKhuserntvEventame.setText(!TextUtils.isEmpty(linkEvent) ? getContext().getString(R.string.evaluation_xdt_118, linkEvent) : "--");
        // A count of "0" replaces the text, colours it orange and makes a tap open event creation.
        // Otherwise the default colour returns and the listener is cleared, so a repeated setData
        // does not keep the tap from an earlier record.
        if (!TextUtils.isEmpty(linkEvent) && "0".equals(linkEvent)) {
            binding.tvKhuserntvEventame.setText(getContext().getString(R.string.evaluation_xdt_112));
            binding.tvKhuserntvEventame.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolorFF860D));
            binding.tvKhuserntvEventame.setOnClickListener(view -> ExamineDetailTopViewHolder.toCreateEvent(getContext(), mData, ActivityRoute.TYPE_TYPE_KP_MANAGE_INSPECT == type));
        } else {
            binding.tvKhuserntvEventame.setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor333333));
            binding.tvKhuserntvEventame.setOnClickListener(null);
        }

        binding.tvUsername.setText(getStr(mData.real_name));
        binding.tvShenheusername.setText(getStr(mData.audit_real_name));
        binding.tvComefrom.setText(getStr(mData.platform));

        try {
            // The stored timestamps are in seconds and are multiplied by 1000 to get milliseconds.
            // A null or non-numeric value makes parseLong throw, which shows "--".
            binding.tvKptime.setText(DateUtils.getInstance().createDateToYMDHM(Long.parseLong(mData.start_examine) * 1000));
        } catch (Exception e) {
            binding.tvKptime.setText("--");
        }
        try {
            binding.tvTjtime.setText(DateUtils.getInstance().createDateToYMDHM(Long.parseLong(mData.end_examine) * 1000));
        } catch (Exception e) {
            binding.tvTjtime.setText("--");
        }
        try {
            // The duration is the raw difference of the two second values, so 1000 and 1600 give
            // 600, and the result is passed to getDuration as it is.
            Long aLong = Long.parseLong(mData.end_examine) - Long.parseLong(mData.start_examine);
            binding.tvKpalltime.setText(DateUtils.getDuration(aLong, getContext()));
        } catch (Exception e) {
            // If either value fails to parse, the duration of 0 is shown instead of "--".
            binding.tvKpalltime.setText(DateUtils.getDuration(0, getContext()));
        }
        try {
            binding.tvShtime.setText(DateUtils.getInstance().createDateToYMDHM(Long.parseLong(mData.audit_time) * 1000));
        } catch (Exception e) {
            binding.tvShtime.setText("--");
        }
        binding.imgWenhao.setOnClickListener(view -> {
            new ShowTipPopwindow(binding.imgWenhao.getContext()).showPopupWindow(binding.imgWenhao, getContext().getString(R.string.evaluation_xdt_169), false);
        });
        // Cleared before rebuilding. A null or empty list adds only the empty layout. Otherwise
        // the head is added first, then a separator line before each item row.
        binding.layLowScoreRate.removeAllViews();
        if (mData.c_rank == null || mData.c_rank.isEmpty()) {// 没有数据显示没有设置
            binding.layLowScoreRate.addView(View.inflate(getContext(), R.layout.layout_low_score_empty, null));
        } else {
            binding.layLowScoreRate.addView(View.inflate(getContext(), R.layout.layout_low_score_head, null));
            for (EvaluationManagerDetailEntity.CRankBean item : mData.c_rank) {
                binding.layLowScoreRate.addView(View.inflate(getContext(), R.layout.layout_low_score_line, null));
                View view = View.inflate(getContext(), R.layout.layout_low_score_item, null);
                ((TextView) view.findViewById(R.id.tvName)).setText(item.c_title);
                StringBuilder sbScore = new StringBuilder();
                StringBuilder sbAllScore = new StringBuilder();
                // Type "1" writes one score and one total with their suffixes. Other types build
                // up to two lines: the objective part when totalScore is non-zero and the judge
                // part when judge_total_score is non-zero. With both zero the cells stay empty,
                // and totalScore "10" with judge_total_score "0" gives a single line.
                if ("1".equals(mData.type)) {//外观
                    sbScore.append(item.score + getContext().getString(R.string.evaluation_xdt_177));
                    sbAllScore.append(item.totalScore + getContext().getString(R.string.evaluation_xdt_176));
                } else {
                    //客观只显示客观
                    if (!TextUtils.isEmpty(item.totalScore) && StringUtils.strToFloat(item.totalScore) != 0) {
                        sbScore.append(item.score + getContext().getString(R.string.evaluation_xdt_175));
                        sbAllScore.append(item.totalScore + getContext().getString(R.string.evaluation_xdt_175));
                    }
                    //外观只显示外观
                    if (!TextUtils.isEmpty(item.judge_total_score) && StringUtils.strToFloat(item.judge_total_score) != 0) {
                        // The newline is prefixed only when the objective line is already present,
                        // so a row with only the judge part has no leading blank line.
                        sbScore.append((sbScore.toString().isEmpty() ? "" : "\n") + item.judge_score + getContext().getString(R.string.evaluation_xdt_177));
                        sbAllScore.append((sbAllScore.toString().isEmpty() ? "" : "\n") + item.judge_total_score + getContext().getString(R.string.evaluation_xdt_176));
                    }
                }
                ((TextView) view.findViewById(R.id.tvScore)).setText(sbScore);
                ((TextView) view.findViewById(R.id.tvAllSrore)).setText(sbAllScore);
                ((TextView) view.findViewById(R.id.tvRate)).setText(item.rate + "%");
                ((TextView) view.findViewById(R.id.tvName)).setOnClickListener(view1 -> {
                    // Uses the same last-line ellipsis test as the assessed-user name, showing the
                    // full c_title only when it was truncated.
                    Layout layout = ((TextView) view1).getLayout();
                    if (layout != null) {
                        int count = layout.getLineCount();
                        if (count > 0) {
                            if (layout.getEllipsisCount(count - 1) > 0) {
                                new ShowTipPopwindow(view1.getContext()).showPopupWindow(view1, item.c_title, false);
                            }
                        }
                    }
                });
                binding.layLowScoreRate.addView(view);
            }
        }

        // When the record is not under the staged review, the whole stage list is hidden.
        // Otherwise the single reviewer label and name become INVISIBLE and keep their space,
        // while the review time is GONE and frees its space.
        if (!mData.isZhuojiShenhe()) {
            binding.layZhuojishenhe.setVisibility(View.GONE);
        } else {
            //隐藏审核人和审核时间
            binding.tvShenheusernameLeft.setVisibility(View.INVISIBLE);
            binding.tvShenheusername.setVisibility(View.INVISIBLE);
            binding.tvShtime.setVisibility(View.GONE);
            binding.layZhuojishenhe.setVisibility(View.VISIBLE);
            // Cleared first, as the low score rows are, so a repeated setData does not append the
            // rows again.
            binding.layZhuojishenhe.removeAllViews();
            // Adds one row for each reviewer who has already passed the item. The list is null
            // while no reviewer has acted.
            if (mData.audit_users != null) {
                for (EvaluationManagerDetailEntity.AutditUserBean item : mData.audit_users) {
                    View view = View.inflate(getContext(), R.layout.item_kp_detail_autituser, null);
                    StringBuilder time = new StringBuilder();
                    // Each passed row reads: audit_time, two spaces, real_name, then user_name in
                    // square brackets.
                    time.append(item.audit_time).append("  ").append(item.real_name).append("[").append(item.user_name).append("]");
                    ((TextView) view.findViewById(R.id.tvautitinfo)).setText(time);
                    ((TextView) view.findViewById(R.id.tv_auditpass)).setVisibility(View.VISIBLE);
                    binding.layZhuojishenhe.addView(view);
                }
            }
            //待审核
            int auditlevel = StringUtils.strToInt(mData.audit_level);
            // audit_level is the number of review stages, and each entry in audit_users counts as
            // one passed stage.
            int auditUsers = mData.audit_users == null ? 0 : mData.audit_users.size();
            if (auditlevel > auditUsers) {
                View view = View.inflate(getContext(), R.layout.item_kp_detail_autituser, null);
                StringBuilder time = new StringBuilder();
                // Only stages after the passed ones are labelled. With level 3 and one reviewer, i
                // is 2 and 3, giving the indices 1 and 2 and the labels for the second and third
                // stages joined by "、", then ":" and the pending text.
                for (int i = 1; i <= auditlevel; i++) {
                    if (i > auditUsers) {
                        time.append(getDaishenheStrByIndex2(getContext(), i - 1)).append("、");
                    }
                }
                // The last "、" is dropped. Because auditlevel exceeds auditUsers, the loop always
                // appends at least one label.
                if (time.length() > 0) {
                    time.deleteCharAt(time.length() - 1);
                }
                time.append(":").append(getContext().getString(R.string.evaluation_xdt_210));

                ((TextView) view.findViewById(R.id.tvautitinfo)).setText(time);
                ((TextView) view.findViewById(R.id.tvautitinfo)).setTextColor(ContextCompat.getColor(getContext(), R.color.textcolor999999));
                ((TextView) view.findViewById(R.id.tv_auditpass)).setVisibility(View.GONE);
                binding.layZhuojishenhe.addView(view);
            }
            // last_deny_level counts stages from 1 and is shifted to a zero-based index for the
            // label. Zero or a negative value adds no denied row.
            int lastnopass = StringUtils.strToInt(mData.last_deny_level);
            if (lastnopass > 0) {
                View view = View.inflate(getContext(), R.layout.item_kp_detail_autituser, null);
                ((TextView) view.findViewById(R.id.tvautitinfo)).setText(getLastNoPassStr2(getContext(), lastnopass - 1));
                ((TextView) view.findViewById(R.id.tvautitinfo)).setTextColor(ContextCompat.getColor(getContext(), R.color.textcolorF5635B));
                ((TextView) view.findViewById(R.id.tv_auditpass)).setVisibility(View.GONE);
                binding.layZhuojishenhe.addView(view);
            }
        }
    }

    /**
     * Indices 0 to 9 use the word in numerals. Other indices fall back to the number index + 1, so
     * index 12 gives "13". The four helpers differ only in the format resource.
     */
    public static String getLastNoPassStr(Context context, int index) {
        String[] numerals = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        if (index >= 0 & index < 10) {
            return context.getString(R.string.evaluation_xdt_211, numerals[index]);
        } else {
            return context.getString(R.string.evaluation_xdt_211, String.valueOf(index + 1));
        }
    }

    public static String getDaishenheStrByIndex(Context context, int index) {
        String[] numerals = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        if (index >= 0 & index < 10) {
            return context.getString(R.string.evaluation_xdt_212, numerals[index]);
        } else {
            return context.getString(R.string.evaluation_xdt_212, String.valueOf(index + 1));
        }
    }


    /**
     * setData passes last_deny_level minus 1, so a denial at stage 1 uses index 0 and the first
     * numeral.
     */
    public static String getLastNoPassStr2(Context context, int index) {
        String[] numerals = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        if ((index >= 0) & (index < 10)) {
            return context.getString(R.string.evaluation_xdt_213, numerals[index]);
        } else {
            return context.getString(R.string.evaluation_xdt_213, String.valueOf(index + 1));
        }
    }

    /**
     * setData passes i minus 1, so stage 1 maps to index 0 and its numeral, and stages past ten
     * fall back to the number itself.
     */
    public static String getDaishenheStrByIndex2(Context context, int index) {
        String[] numerals = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        if ((index >= 0) & (index < 10)) {
            return context.getString(R.string.evaluation_xdt_214, numerals[index]);
        } else {
            return context.getString(R.string.evaluation_xdt_214, String.valueOf(index + 1));
        }
    }

    private void resetCoordinatorHeight(EvaluationDetailInfoNewActivity mActivity) {
        // These log lines only record the measured heights at this moment. The measured values can
        // still be from before the section's visibility change is laid out.
        Log.i("devtag", "coordinator=" + mActivity.binding.coordinator.getMeasuredHeight() + "," + ScreenUtils.getScreenHeight(mActivity) + "," + mActivity.binding.viewpager.getMeasuredHeight());
        Log.i("devtag", "coordinator=" + ScreenUtils.getStatusHeight(mActivity));
        CoordinatorLayout coordinator = mActivity.binding.coordinator;
        ViewGroup.LayoutParams layoutParams = coordinator.getLayoutParams();
        // The coordinator's height is set to the screen height from ScreenUtils. setLayoutParams
        // then requests a new layout pass.
        layoutParams.height = ScreenUtils.getScreenHeight(mActivity);
        coordinator.setLayoutParams(layoutParams);
    }

    private String getStr(String str) {
        // Maps null or empty text to "--", so every row that uses it shows a placeholder instead
        // of a blank.
        return !TextUtils.isEmpty(str) ? str : "--";
    }

    private String getKhyh(List<EvaluationManagerDetailEntity.BeiKaoHeRen> list) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (EvaluationManagerDetailEntity.BeiKaoHeRen beiKaoHeRen : list) {
            builder.append("、");
            builder.append(beiKaoHeRen.real_name);
        }
        // Each name is prefixed with "、" and the first character is then dropped, so [A, B] builds
        // "、A、B" and returns "A、B". The early return keeps substring from running on an empty
        // builder.
        return builder.substring(1);
    }
}
