/*
 * Shows the chain of audit levels for an evaluation as a vertical list of rows inside
 * lay_zhuojishenhe, with one confirm button that only dismisses the dialog.
 * setEvaluationMissionDetailEntity builds the list from the entity in three passes. First comes an
 * optional red row for the last rejection, then one row per user already in audit_users, then
 * pending rows for any levels up to audit_level that have no user yet. The container is looked up
 * in onCreate, so rows can only be added after the dialog has been created.
 */
package com.dramerio.evaluation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.evaluation.view.ExamineDetailTopView;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.util.StringUtils;

public class CommitAuditUserListDialog extends com.dramerio.model.thridpart.dialog.BaseDialog implements View.OnClickListener {

    TextView sureBtn;

    LinearLayout lay_zhuojishenhe;

    public CommitAuditUserListDialog(Context context) {
        super(context, R.style.DialogDefaultStyle2);
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audituserlist_evaluation);
        sureBtn = this.findViewById(R.id.btn_com_sure);
        lay_zhuojishenhe = this.findViewById(R.id.lay_zhuojishenhe);
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_com_sure) {
            dismiss();
        }
    }

    /**
     * Rows are only appended and the container is never cleared, so a second call adds a second
     * copy of the list below the first. A null entity or null data adds nothing.
     */
    public void setEvaluationMissionDetailEntity(EvaluationManagerDetailEntity entity) {
        if (entity == null || entity.data == null) {
            return;
        }
        EvaluationManagerDetailEntity.Data data = entity.data;
        // last_deny_level counts levels from 1, while the label helper takes a zero-based index.
        // For example, "2" gives lastDenyLevel 2 and the label for index 1, and 0 or less adds no
        // row.
        int lastDenyLevel = StringUtils.strToInt(data.last_deny_level);
        if (lastDenyLevel > 0) {
            View view = View.inflate(getContext(), R.layout.item_kp_detail_autituser1, null);
            ((TextView) view.findViewById(R.id.tvautitinfo)).setText(ExamineDetailTopView.getLastNoPassStr(getContext(), lastDenyLevel - 1));
            ((TextView) view.findViewById(R.id.tvautitinfo)).setTextColor(ContextCompat.getColor(getContext(), R.color.textcolorF5635B));
            ((TextView) view.findViewById(R.id.tvautitinfo)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            ((TextView) view.findViewById(R.id.tv_auditpass)).setVisibility(View.GONE);
            lay_zhuojishenhe.addView(view);
        }
        /**第一步，已经审核的人先按照顺序排上来，审核的级别一定是按照顺序的*/
        if (data.audit_users != null) {
            // The list position i doubles as the audit level index, so users must arrive in level
            // order. For example, with two users the rows read label(0)+"A[a]" and
            // label(1)+"B[b]", each with the pass marker shown.
            for (int i = 0; i < data.audit_users.size(); i++) {
                EvaluationManagerDetailEntity.AutditUserBean mEvaluationAuditUser = data.audit_users.get(i);
                final View view = View.inflate(getContext(), R.layout.item_kp_detail_autituser1, null);
                StringBuilder sb = new StringBuilder();
                sb.append(ExamineDetailTopView.getDaishenheStrByIndex(getContext(), i));
                sb.append(mEvaluationAuditUser.real_name);
                sb.append("[");
                sb.append(mEvaluationAuditUser.user_name);
                sb.append("]");
                ((TextView) view.findViewById(R.id.tvautitinfo)).setText(sb);
                ((TextView) view.findViewById(R.id.tv_auditpass)).setVisibility(View.VISIBLE);
                lay_zhuojishenhe.addView(view);
            }
        }
        // A level at or below the number of listed users adds no pending rows.
        int level = StringUtils.strToInt(data.audit_level);
        int userCount = data.audit_users == null ? 0 : data.audit_users.size();
        /**第二步，后面有未审核的，还需要再次循环补齐代审核的数据*/
        if (level > userCount) {
            // Starting at 1 and skipping i <= userCount keeps the pending labels numbered after
            // the audited rows. For example, level 3 with 1 user adds rows for i = 2 and 3, using
            // indexes 1 and 2.
            for (int i = 1; i <= level; i++) {
                if (i > userCount) {
                    /***按照级别依次排序*/
                    final View view = View.inflate(getContext(), R.layout.item_kp_detail_autituser1, null);
                    ((TextView) view.findViewById(R.id.tvautitinfo)).setText(ExamineDetailTopView.getDaishenheStrByIndex(getContext(), i - 1));
                    ((TextView) view.findViewById(R.id.tv_auditpass)).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.tvautitinfo2)).setVisibility(View.VISIBLE);
                    lay_zhuojishenhe.addView(view);
                }
            }
        }
    }
}
