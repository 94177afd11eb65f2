/*
 * Runs a course quiz one question at a time and submits the whole paper at the end. requestData
 * loads the questions into allDati, maps type "1" answers from r/e to A/B and upper-cases the
 * rest, and then getTiByPosition renders the question at currentDatiPosion. The confirm button
 * toggles the adapter between answering and review: the first press grades the selection and shows
 * the analysis, and the next press moves on. On the last question that next press calls
 * commitShiJuan, which posts the answers, paper content, start time and duration. On success it
 * opens the detail screen for the returned id, posts a TaskListBean event and finishes.
 */
package com.dramerio.model.university.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskAppSubmitPaperEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskPaperEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.university.R;
import com.dramerio.model.university.adapter.YouXueTangDatiAdapter;
import com.dramerio.model.university.model.TaskListBean;
import com.dramerio.model.university.utils.UniversityUtils;
import com.dramerio.model.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YouXueTangDaTiActivity extends BaseTitleBarActivity implements View.OnClickListener {
    private static final String EXTRA_courseid = "extra_courseid";

    RecyclerView recycleview;
    YouXueTangDatiAdapter mYouXueTangDatiAdapter;
    TextView tv_title;
    TextView tv_score;
    TextView tv_sure;
    TextView tv_daan;
    TextView tv_jiexi;
    LinearLayout lay_jiexi;

    /**
     * These are the paper's questions. The list is null until a successful load, and grading
     * writes each entry's user_answer and earned score back into it.
     */
    List<SchoolTaskPaperEntity.SchoolTaskPaperDTO> allDati;

    /**
     * Holds the index into allDati of the question on screen. It is reset to 0 after each load and
     * advanced only by the confirm button.
     */
    int currentDatiPosion = 0;

    String courseid;

    public static void openActivity(Context context, String courseid) {
        Intent intent = new Intent(context, YouXueTangDaTiActivity.class);
        intent.putExtra(EXTRA_courseid, courseid);
        context.startActivity(intent);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_title, TextView tv_left, TextView tv_right) {
        super.onChangedTitleBarStyle(tv_title, tv_left, tv_right);
        tv_title.setText(R.string.youxuetang_string_24);
        tv_right.setText("");
        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youxuetang_dati);
        courseid = getIntent().getStringExtra(EXTRA_courseid);
        initView();
        requestData();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_score = findViewById(R.id.tv_score);
        tv_sure = findViewById(R.id.tv_sure);
        tv_daan = findViewById(R.id.tv_daan);
        tv_jiexi = findViewById(R.id.tv_jiexi);
        lay_jiexi = findViewById(R.id.lay_jiexi);
        recycleview = findViewById(R.id.recycleview);
        tv_sure.setOnClickListener(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mYouXueTangDatiAdapter = new YouXueTangDatiAdapter(this);
        recycleview.setAdapter(mYouXueTangDatiAdapter);
        resetView();
        // The listener runs on every option tap; the confirm button is enabled and coloured only
        // while the adapter reports a selection.
        mYouXueTangDatiAdapter.setOnItemClickListner(new YouXueTangDatiAdapter.OnItemClickListner() {
            @Override
            public void onItemClick() {
                if (mYouXueTangDatiAdapter.hasSelect()) {
                    tv_sure.setEnabled(true);
                    tv_sure.setBackgroundResource(R.drawable.yxt_shape_ff860d_20dp);
                } else {
                    tv_sure.setEnabled(false);
                    tv_sure.setBackgroundResource(R.drawable.yxt_shape_cccccc_20dp);
                }
            }
        });
    }

    /**
     * The value is set when the activity instance is created, so the submitted start time and
     * duration count from screen creation, not from when the questions arrived.
     */
    long start_time_long = System.currentTimeMillis();

    @Override
    public void onClick(View v) {
        if (tv_sure == v) {
            // When isDaTiIng is true the current question is still being answered, so this branch
            // grades it and switches to review; the else branch handles the following press.
            if (mYouXueTangDatiAdapter.isDaTiIng) {//写
                mYouXueTangDatiAdapter.isDaTiIng = false;
                mYouXueTangDatiAdapter.notifyDataSetChanged();
                lay_jiexi.setVisibility(View.VISIBLE);
                tv_sure.setText(R.string.youxuetang_string_37);
                // On the last question the review label differs, because the next press submits
                // instead of advancing.
                if (currentDatiPosion == allDati.size() - 1) {
                    tv_sure.setText(R.string.youxuetang_string_36);
                }
                SchoolTaskPaperEntity.SchoolTaskPaperDTO dto = allDati.get(currentDatiPosion);
                String selectZiMu = mYouXueTangDatiAdapter.getSelectZiMu();
                // This is an exact string comparison against the normalised answer. For example,
                // answer "AC" with total_score "5" gives score "5" only if the selection string is
                // also "AC"; any other selection gives "0".
                dto.score = dto.answer.equals(selectZiMu) ? dto.total_score : "0";
                dto.user_answer = selectZiMu;

                // Commas are stripped only for display, so an answer stored as "A,C" appears as
                // "AC" in the summary text.
                String answer = dto.answer.replace(",", "");
                String user_answer = selectZiMu.replace(",", "");
                String str = getString(R.string.youxuetang_string_27, answer, user_answer, getString(user_answer.equals(answer) ? R.string.youxuetang_string_28 : R.string.youxuetang_string_29), dto.score);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                // The correct answer is coloured at its first occurrence in the formatted text and
                // the user's answer at its last occurrence. The colour is 0xFF5AC0BB when they
                // match and 0xFFED6F88 otherwise.
                int s1 = str.indexOf(answer);
                int e1 = str.indexOf(answer) + answer.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFF5AC0BB), s1, e1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                int s2 = str.lastIndexOf(user_answer);
                int e2 = str.lastIndexOf(user_answer) + user_answer.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(answer.equals(user_answer) ? 0xFF5AC0BB : 0xFFED6F88), s2, e2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_daan.setText(spannableStringBuilder);
            } else {
                // In review state, the last question submits the paper and any other question
                // advances and re-renders, which also resets the button to answering state.
                if (currentDatiPosion == allDati.size() - 1) {
                    commitShiJuan();
                } else {
                    currentDatiPosion++;
                    getTiByPosition();
                }
            }
        }
    }

    private void commitShiJuan() {
        long end_time_long = System.currentTimeMillis();
        String start_time = DateUtils.getInstance().createDateToYMDHMS(start_time_long);
        Log.i("commitShiJuan", "------------" + start_time);
        NameValueUtils params = new NameValueUtils();
        params.put("course_id", courseid);
        params.put("start_time", start_time);
        // Duration is sent in whole seconds, truncated, so 95,400 ms elapsed is sent as "95".
        params.put("duration", String.valueOf((end_time_long - start_time_long) / 1000));
        params.put("answer", getAnswer());
        params.put("paper_info", getPaper_info());
        showViewStubLoading();
        UniversityManager.getInstance().requestschool_task_app_submit_paper(params, new BaseIF<SchoolTaskAppSubmitPaperEntity>() {
            @Override
            public void onSuccess(SchoolTaskAppSubmitPaperEntity result) {
                hideViewStubLoading();
                // A reply without a paper id is treated as a failure and keeps the screen open.
                if (result != null && result.data != null && !TextUtils.isEmpty(result.data.id)) {
                    showContent(YouXueTangDaTiActivity.this, R.string.youxuetang_string_55);
                    YouXueTangShiJuanDetailActivity.openActivity(YouXueTangDaTiActivity.this, result.data.id);
                    // An empty TaskListBean is posted on the shared EventBus before this screen
                    // finishes.
                    EventBus.getDefault().post(new TaskListBean());
                    finish();
                } else {
                    showContent(YouXueTangDaTiActivity.this, R.string.youxuetang_string_54);
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                // Two specific server error codes each get their own message; a null entity or any
                // other code gets a generic one.
                if(volleyEntity!=null && "100600035".equals(volleyEntity.getCode())){
                    showContent(YouXueTangDaTiActivity.this, R.string.youxuetang_string_51);
                }else if(volleyEntity!=null && "100600036".equals(volleyEntity.getCode())){
                    showContent(YouXueTangDaTiActivity.this, R.string.youxuetang_string_52);
                }else {
                    showContent(YouXueTangDaTiActivity.this, R.string.youxuetang_string_53);
                }
            }
        });
    }

    /**
     * Builds the paper by hand as a JSON array with one object per question, holding type, title,
     * option, answer and resolve. Each string value goes through StringUtils.escapeJson.
     */
    private String getPaper_info() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (SchoolTaskPaperEntity.SchoolTaskPaperDTO dto : allDati) {
            sb.append("{");
            sb.append("\"").append("type").append("\"").append(":").append("\"").append(StringUtils.escapeJson(dto.type)).append("\",");
            sb.append("\"").append("title").append("\"").append(":").append("\"").append(StringUtils.escapeJson(dto.title)).append("\",");
            sb.append("\"").append("option").append("\"").append(":");
            sb.append("[");
            if (dto.option != null) {
                for (String op : dto.option) {
                    sb.append("\"").append(StringUtils.escapeJson(op)).append("\",");
                }
            }
            // Drops the comma after the last option. With no options the last character is the
            // opening bracket, so nothing is removed and the array stays empty.
            if (sb.lastIndexOf(",") == sb.length() - 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append("]");
            sb.append(",");
            String answer = dto.answer;
            // Reverses the load-time mapping for type "1", so A goes back to r and B to e; a
            // stored "A" is sent as "r".
            if ("1".equals(dto.type)) {
                if ("A".equals(dto.answer)) {
                    answer = "r";
                }
                if ("B".equals(dto.answer)) {
                    answer = "e";
                }
            }
            sb.append("\"").append("answer").append("\"").append(":").append("\"").append(StringUtils.escapeJson(answer)).append("\",");
            sb.append("\"").append("resolve").append("\"").append(":").append("\"").append(StringUtils.escapeJson(dto.resolve)).append("\"");
            sb.append("}");
            sb.append(",");
        }
        // Removes the separator after the last object; an empty allDati yields "[]".
        if (sb.lastIndexOf(",") == sb.length() - 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("]");
        // Any raw newline left in the text becomes the two characters backslash and n.
        return sb.toString().replace("\n", "\\n");
    }

    /**
     * Builds a JSON array of the user's answers in question order. For type "1" only A or B is
     * written, as r or e, and any other value adds no entry, so the array can be shorter than
     * allDati.
     */
    private String getAnswer() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (SchoolTaskPaperEntity.SchoolTaskPaperDTO dto : allDati) {
            String user_answer = dto.user_answer;
            String answer = dto.answer;
            if ("1".equals(dto.type)) {
                if ("A".equals(user_answer)) {
                    sb.append("\"").append("r").append("\",");
                } else if ("B".equals(user_answer)) {
                    sb.append("\"").append("e").append("\",");
                }
            } else {
                sb.append("\"").append(user_answer).append("\",");
            }
        }
        if (sb.lastIndexOf(",") == sb.length() - 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("]");
        return sb.toString();
    }


    private void requestData() {
        NameValueUtils params = new NameValueUtils();
        params.put("course_id", courseid);
        showViewStubLoading();
        UniversityManager.getInstance().requestSchoolTaskPaper(params, new BaseIF<SchoolTaskPaperEntity>() {
            @Override
            public void onSuccess(SchoolTaskPaperEntity result) {
                hideViewStubLoading();
                // A missing body keeps allDati as it was; if it is still null, getTiByPosition
                // below only resets the view.
                if (result != null && result.data != null) {
                    allDati = result.data;
                }
                if (allDati != null) {
                    for (int i = 0; i < allDati.size(); i++) {
                        SchoolTaskPaperEntity.SchoolTaskPaperDTO dto = allDati.get(i);
                        // The full score is kept as total_score because grading in onClick
                        // overwrites score with the points earned.
                        dto.total_score = dto.score;
                        if ("1".equals(dto.type)) {//判断题
                            // Server answers r and e become B and A to match the two option
                            // letters built in getTiByPosition.
                            if ("e".equals(dto.answer)) {
                                dto.answer = "B";
                            } else if ("r".equals(dto.answer)) {
                                dto.answer = "A";
                            }
                        } else {
                            if (dto.answer != null) {
                                // Locale.ROOT keeps the upper-casing independent of the device
                                // locale, matching the A–Z letters given to options.
                                dto.answer = dto.answer.toUpperCase(Locale.ROOT);
                            }
                        }
                    }
                }
                currentDatiPosion = 0;
                getTiByPosition();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                showContent(YouXueTangDaTiActivity.this, R.string.youxuetang_string_23);
            }
        });
    }

    public static void main(String[] args) {
        System.out.println("".toUpperCase());
    }

    /**
     * Puts the screen into answering state, with the analysis hidden and confirm disabled until an
     * option is picked.
     */
    private void resetView() {
        lay_jiexi.setVisibility(View.GONE);
        tv_sure.setEnabled(false);
        tv_sure.setBackgroundResource(R.drawable.yxt_shape_cccccc_20dp);
        tv_sure.setText(R.string.youxuetang_string_25);
        mYouXueTangDatiAdapter.isDaTiIng = true;
    }

    /**
     * Renders allDati[currentDatiPosion]: progress such as "3/10" for position 2 of 10, the
     * numbered title with its type label, the score, the analysis text (or a fallback string when
     * resolve is empty) and the option list.
     */
    private void getTiByPosition() {
        resetView();
        if (allDati == null || allDati.size() <= 0) {
            return;
        }
        if (currentDatiPosion < 0 || currentDatiPosion >= allDati.size()) {
            return;
        }
        mTvRight.setText((currentDatiPosion + 1) + "/" + allDati.size());
        SchoolTaskPaperEntity.SchoolTaskPaperDTO dto = allDati.get(currentDatiPosion);
        StringBuilder sb = new StringBuilder();
        sb.append(currentDatiPosion + 1).append(".").append("【").append(UniversityUtils.getTiLeixing(dto.type, this)).append("】").append(dto.title);
        tv_title.setText(sb);
        tv_score.setText("(" + dto.total_score + getString(R.string.youxuetang_string_35) + ")");
        tv_jiexi.setText(TextUtils.isEmpty(dto.resolve) ? getString(R.string.youxuetang_string_31) : dto.resolve);

        ArrayList<YouXueTangDatiAdapter.XuanXiangBean> xuanxiangBeans = new ArrayList<>();
        // Type "1" always gets exactly two options, lettered A and B. Other types letter options
        // by index, so option 0 is A and option 2 is C, and at most 26 options can be lettered.
        if ("1".equals(dto.type)) {//判断题
            xuanxiangBeans.add(new YouXueTangDatiAdapter.XuanXiangBean(getString(R.string.youxuetang_string_28), "A", dto.answer));
            xuanxiangBeans.add(new YouXueTangDatiAdapter.XuanXiangBean(getString(R.string.youxuetang_string_29), "B", dto.answer));
        } else {
            String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            if (dto != null && dto.option != null) {
                for (int i = 0; i < dto.option.size(); i++) {
                    String s = dto.option.get(i);
                    String zimu = String.valueOf(letters.charAt(i));
                    xuanxiangBeans.add(new YouXueTangDatiAdapter.XuanXiangBean(s, zimu, dto.answer));
                }
            }
        }
        mYouXueTangDatiAdapter.setCurrentType(dto.type);
        mYouXueTangDatiAdapter.upAdapter(xuanxiangBeans);
    }


}
