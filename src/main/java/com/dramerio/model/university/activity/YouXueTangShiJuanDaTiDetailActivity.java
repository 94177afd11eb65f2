/*
 * Reviews a graded exam paper one question at a time. openActivity passes the full question list
 * and a start position through the intent. initData numbers and normalises the answers, and
 * setShowData fills showItems with either every question or only those with is_right "0", as the
 * SlipButton decides. getTiByPosition then renders showItems at currentDatiPosion: title, score,
 * explanation, lettered options, and a coloured line comparing the correct answer with the user's.
 * tv_sure steps forward until the last shown item, where its label switches and it closes the
 * screen. Changing the wrong-only filter restarts from position 0.
 */
package com.dramerio.model.university.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskPaperEntity;
import com.dramerio.model.thridpart.view.SlipButton;
import com.dramerio.model.university.R;
import com.dramerio.model.university.adapter.YouXueTangShijuanTiDetailAdapter;
import com.dramerio.model.university.utils.UniversityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YouXueTangShiJuanDaTiDetailActivity extends BaseViewStubActivity implements View.OnClickListener {
    /**
     * Intent extra keys shared by openActivity and onCreate.
     */
    private static final String EXTRA_BEAN = "extra_bean";
    private static final String EXTRA_index = "extra_index";
    TextView tv_left;
    TextView tv_datika;
    TextView tv_title;
    YouXueTangShijuanTiDetailAdapter mYouXueTangDatiAdapter;
    RecyclerView recycleview;
    TextView tv_score;
    TextView tv_sure;
    TextView tv_daan;
    TextView tv_jiexi;
    LinearLayout lay_jiexi;
    SlipButton mSlipButton;
    TextView tvcuoti;
    /**
     * allDati is the full paper; showItems is the filtered view; currentDatiPosion indexes
     * showItems, not allDati.
     */
    List<SchoolTaskPaperEntity.SchoolTaskPaperDTO> allDati;
    List<SchoolTaskPaperEntity.SchoolTaskPaperDTO> showItems = new ArrayList<>();
    int currentDatiPosion = 0;

    public static void openActivity(Context context, List<SchoolTaskPaperEntity.SchoolTaskPaperDTO> allDati, int index) {
        Intent it = new Intent(context, YouXueTangShiJuanDaTiDetailActivity.class);
        // The list goes through a Serializable extra, so the list and its DTOs must be
        // serializable.
        it.putExtra(EXTRA_BEAN, (Serializable) allDati);
        it.putExtra(EXTRA_index, index);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youxuetang_shijuandatidetail);
        // Null if the extra is absent; initData and setShowData both check for null.
        allDati = (List<SchoolTaskPaperEntity.SchoolTaskPaperDTO>) getIntent().getSerializableExtra(EXTRA_BEAN);
        // The start position defaults to 0 and is applied to showItems once setShowData builds it.
        currentDatiPosion = getIntent().getIntExtra(EXTRA_index, 0);
        // Order matters: setShowData reads mSlipButton and writes views that initView finds, and
        // it needs the answers initData has normalised.
        initView();
        initData();
        setShowData();
    }

    private void initView() {
        tv_left = findViewById(R.id.tv_left);
        tvcuoti = findViewById(R.id.tvcuoti);
        mSlipButton = findViewById(R.id.mSlipButton);
        tv_datika = findViewById(R.id.tv_datika);
        tv_title = findViewById(R.id.tv_title);
        tv_score = findViewById(R.id.tv_score);
        tv_sure = findViewById(R.id.tv_sure);
        tv_daan = findViewById(R.id.tv_daan);
        tv_jiexi = findViewById(R.id.tv_jiexi);
        lay_jiexi = findViewById(R.id.lay_jiexi);
        recycleview = findViewById(R.id.recycleview);
        tv_sure.setOnClickListener(this);
        tv_left.setOnClickListener(this);
        tv_datika.setOnClickListener(this);
        tvcuoti.setOnClickListener(this);
        mSlipButton.SetOnChangedListener(new SlipButton.OnChangedListener() {
            @Override
            public void OnChanged(boolean CheckState) {
                // Switching the filter changes showItems, so the position restarts at its first
                // entry.
                currentDatiPosion = 0;
                setShowData();
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mYouXueTangDatiAdapter = new YouXueTangShijuanTiDetailAdapter(this);
        recycleview.setAdapter(mYouXueTangDatiAdapter);

    }

    @Override
    public void onClick(View v) {
        // The back button and tv_datika both just close the screen.
        if (this.tv_left == v || this.tv_datika == v) {
            finish();
        } else if (this.tv_sure == v) {//确定下一题
            // tv_sure's current label is its state: setShowData and getTiByPosition write string
            // 37 for "more to come" and string 58 on the last item. Comparing the label picks
            // advance or finish.
            if (this.tv_sure.getText().toString().equals(getString(R.string.youxuetang_string_37))) {
                // The label switches to 58 on the last item, so this never moves past the end;
                // getTiByPosition also bounds-checks.
                currentDatiPosion++;
                getTiByPosition();
            } else if (this.tv_sure.getText().toString().equals(getString(R.string.youxuetang_string_58))) {
                finish();
            }
        } else if (this.tvcuoti == v) {
            mSlipButton.setCheck(!mSlipButton.isChecked());
            currentDatiPosion = 0;
            setShowData();
        }
    }


    private void initData() {
        if (allDati != null) {
            for (int i = 0; i < allDati.size(); i++) {
                SchoolTaskPaperEntity.SchoolTaskPaperDTO item = allDati.get(i);
                // The original position is kept so numbering survives filtering: the third
                // question, shown first in the wrong-only view, is still titled "3.".
                item.index = i;
                // For type "1", missing options default to strings 28 and 29, and "e"/"r" answers
                // become "B"/"A". These match the option letters that getTiByPosition assigns by
                // position.
                if ("1".equals(item.type)) {
                    if (item.option == null || item.option.isEmpty()) {
                        item.option = new ArrayList<>();
                        item.option.add(getString(R.string.youxuetang_string_28));
                        item.option.add(getString(R.string.youxuetang_string_29));
                    }
                    if (item.user_answer.equals("e")) {
                        item.user_answer = "B";
                    } else if (item.user_answer.equals("r")) {
                        item.user_answer = "A";
                    }
                    if (item.answer.equals("e")) {
                        item.answer = "B";
                    } else if (item.answer.equals("r")) {
                        item.answer = "A";
                    }
                } else {
                    // Other types are upper-cased with Locale.ROOT, so letter matching against
                    // "A".."Z" does not depend on the device locale.
                    item.answer = item.answer.toUpperCase(Locale.ROOT);
                    item.user_answer = item.user_answer.toUpperCase(Locale.ROOT);
                }
            }
        }
    }

    /**
     * 是否只展开错题
     */
    private void setShowData() {
        if (null == allDati) {
            return;
        }
        List<SchoolTaskPaperEntity.SchoolTaskPaperDTO> tempShowItems = new ArrayList<>();
        for (SchoolTaskPaperEntity.SchoolTaskPaperDTO item : allDati) {
            // When checked, only questions with is_right "0" are kept.
            if (mSlipButton.isChecked()) {
                if ("0".equals(item.is_right)) {
                    tempShowItems.add(item);
                }
            } else {
                tempShowItems.add(item);
            }
        }
        // With no question left by the filter, a message is shown and the switch is unchecked. The
        // method returns before touching showItems, so the previous list remains.
        if (mSlipButton.isChecked() && tempShowItems.isEmpty()) {
            showContent(YouXueTangShiJuanDaTiDetailActivity.this, R.string.youxuetang_string_59);
            mSlipButton.setCheck(false);
            return;
        }
        showItems.clear();
        showItems.addAll(tempShowItems);
        // A single item or the last position gets label 58 and hides tv_datika; otherwise label 37
        // and tv_datika shows.
        if (showItems.size() == 1 || currentDatiPosion == showItems.size() - 1) {
            this.tv_sure.setText(R.string.youxuetang_string_58);
            tv_datika.setVisibility(View.GONE);
        } else {
            this.tv_sure.setText(R.string.youxuetang_string_37);
            tv_datika.setVisibility(View.VISIBLE);
        }
        getTiByPosition();
    }

    private void getTiByPosition() {
        if (showItems != null && showItems.size() > 0) {
            // An out-of-range position leaves the views as they were.
            if (currentDatiPosion >= 0 && currentDatiPosion < showItems.size()) {
                SchoolTaskPaperEntity.SchoolTaskPaperDTO item = showItems.get(currentDatiPosion);
                StringBuilder title = new StringBuilder();
                // Yields text such as "3.【type】title", with the type label from UniversityUtils
                // and the number from the saved original index.
                title.append(item.index + 1).append(".【").append(UniversityUtils.getTiLeixing(item.type, this)).append("】").append(item.title);
                tv_title.setText(title);
                tv_score.setText("(" + item.total_score + getString(R.string.youxuetang_string_35) + ")");
                // String 31 stands in when the explanation is empty.
                tv_jiexi.setText(TextUtils.isEmpty(item.resolve) ? getString(R.string.youxuetang_string_31) : item.resolve);
                ArrayList<YouXueTangShijuanTiDetailAdapter.XuanXiangBean> daxiao = new ArrayList<>();
                if (item != null && item.option != null) {
                    for (int i = 0; i < item.option.size(); i++) {
                        String text = item.option.get(i);
                        // The letter comes from the option's position: option 0 is "A", option 1
                        // is "B"; more than 26 options would run past the letter string.
                        String ch = "" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(i);
                        YouXueTangShijuanTiDetailAdapter.XuanXiangBean bean = new YouXueTangShijuanTiDetailAdapter.XuanXiangBean(text, ch, item.answer);
                        // A containment test handles multiple answers: a user_answer of "A,C"
                        // marks both A and C as selected.
                        if (item.user_answer.contains(ch)) {
                            bean.isSelect = true;
                        }
                        daxiao.add(bean);
                    }
                }
                mYouXueTangDatiAdapter.setCurrentType(item.type);
                mYouXueTangDatiAdapter.upAdapter(daxiao);
                // Commas are dropped before comparing, so "A,C" becomes "AC"; the match is exact,
                // so letter order counts.
                String answerRight = item.answer.replace(",", "");
                String answerMy = item.user_answer.replace(",", "");
                // Format arguments: correct answer, user answer, string 28 if they match or 29 if
                // not, then the question's score.
                String text = getString(R.string.youxuetang_string_27, answerRight, answerMy, getString(answerMy.equals(answerRight) ? R.string.youxuetang_string_28 : R.string.youxuetang_string_29), item.score);
                SpannableStringBuilder span = new SpannableStringBuilder(text);
                //正确答案
                int startPosition = text.indexOf(answerRight);
                // The correct answer is found at its first occurrence in the formatted text.
                int endPosition = text.indexOf(answerRight) + answerRight.length();
                span.setSpan(new ForegroundColorSpan(0xFF5AC0BB), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                //我的答案
                startPosition = text.lastIndexOf(answerMy);
                endPosition = text.lastIndexOf(answerMy) + answerMy.length();
                // The user's answer takes the correct answer's colour when they match and a
                // different colour otherwise.
                span.setSpan(new ForegroundColorSpan(answerRight.equals(answerMy) ? 0xFF5AC0BB : 0xFFED6F68), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_daan.setText(span);
                // Repeated here so the label and tv_datika update after each step forward, not
                // only when the filter changes.
                if (showItems.size() == 1 || currentDatiPosion == showItems.size() - 1) {
                    this.tv_sure.setText(R.string.youxuetang_string_58);
                    tv_datika.setVisibility(View.GONE);
                } else {
                    this.tv_sure.setText(R.string.youxuetang_string_37);
                    tv_datika.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
