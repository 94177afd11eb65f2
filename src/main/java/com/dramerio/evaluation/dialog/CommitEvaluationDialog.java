/*
 * Confirmation dialog for submitting an evaluation, showing the score summary and three actions:
 * sure, cancel and an underlined check link. Each click is handed to the IchoiceCallback, and the
 * dialog never dismisses itself, so the callback decides whether to close it. setFenshu fills the
 * score texts according to the template type, and it needs onCreate to have run first because the
 * TextViews are bound there.
 */
package com.dramerio.evaluation.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.evaluation.pop.ShowTipPopwindow;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity;

public class CommitEvaluationDialog extends com.dramerio.model.thridpart.dialog.BaseDialog implements View.OnClickListener {

    TextView sureBtn;
    TextView cancelBtn;
    TextView btn_com_check;
    TextView btn_info;

    TextView tv_remind_info;

    RelativeLayout lay_com_check;

    IchoiceCallback callback;

    TextView tv_fenshu;
    TextView tv_allfenshu;
    TextView tv_hegefenshu;

    LinearLayout ll_btn_com_content;

    ShowTipPopwindow pop;

    public CommitEvaluationDialog(Context context) {
        super(context, R.style.DialogDefaultStyle2);
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commit_evaluation);
        tv_remind_info = findViewById(R.id.tv_remind_info);
        ll_btn_com_content = findViewById(R.id.ll_btn_com_content);
        sureBtn = this.findViewById(R.id.btn_com_sure);
        cancelBtn = this.findViewById(R.id.btn_com_cancel);
        btn_com_check = findViewById(R.id.btn_com_check);
        btn_info = findViewById(R.id.btn_info);
        lay_com_check = findViewById(R.id.lay_com_check);

        tv_fenshu = findViewById(R.id.tv_fenshu);
        tv_allfenshu = findViewById(R.id.tv_allfenshu);
        tv_hegefenshu = findViewById(R.id.tv_hegefenshu);

        // setFlags replaces every paint flag with the underline flag, which is why anti-aliasing
        // has to be turned back on in the next line.
        btn_com_check.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btn_com_check.getPaint().setAntiAlias(true);
        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        btn_com_check.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without a callback set, all three buttons do nothing and the dialog stays open.
        if (id == R.id.btn_com_sure) {
            if (callback != null) {
                callback.onSureClick();
            }
        } else if (id == R.id.btn_com_cancel) {
            if (callback != null) {
                callback.onCancelClick();
            }
        } else if (id == R.id.btn_com_check) {
            if (callback != null) {
                callback.onCheckClick();
            }
        }
    }

    public void setChoiceCallback(IchoiceCallback callback) {
        this.callback = callback;
    }

    public interface IchoiceCallback {
        void onSureClick();

        void onCancelClick();

        void onCheckClick();
    }

    /**
     * The three texts are cleared first, so an unknown template type leaves them all empty and a
     * repeat call leaves no stale values. A scored template shows for example "8分" and "（总分90分）".
     * A judgment template shows a pass ratio such as "3/5", and a combined template shows both.
     */
    public void setFenshu(String current_mission_template_type, String fenzhiGap, String completedScore,
                          String completedGap, String totalGap, int current_kpi_status) {
        tv_fenshu.setText("");
        tv_allfenshu.setText("");
        tv_hegefenshu.setText("");
        if (EvaluationMissionDetailEntity.Template.isFenzhi(current_mission_template_type)) {
            tv_fenshu.setText(fenzhiGap + "分");
            tv_allfenshu.setText("（总分" + completedScore + "分）");
        } else if (EvaluationMissionDetailEntity.Template.isPanduan(current_mission_template_type)) {
            tv_hegefenshu.setText(completedGap + "/" + totalGap);
        } else if (EvaluationMissionDetailEntity.Template.isZonghe(current_mission_template_type)) {
            tv_fenshu.setText(fenzhiGap + "分");
            tv_allfenshu.setText("（总分" + completedScore + "分）");
            tv_hegefenshu.setText(completedGap + "/" + totalGap);
        }
        // Status 25 hides the check link, and nothing here shows it again for the rest of this
        // dialog's life.
        if (25 == current_kpi_status) {
            lay_com_check.setVisibility(View.GONE);
        }
    }
}
