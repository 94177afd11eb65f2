/*
 * Two-button confirm dialog with a title and a message. The view fields exist only after onCreate,
 * which Android runs when the dialog is first created or shown, so every setter is null-guarded
 * and calls made before that are ignored. Each button reports to the optional IchoiceCallback and
 * then closes the dialog.
 */
package com.dramerio.model.thridpart.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;

public class ComChoiceTwoSureRDialog extends BaseDialog implements View.OnClickListener {
	TextView tv_remind_title;
	TextView tv_remind_info;

	TextView sureBtn;
	TextView cancelBtn;

	IchoiceCallback callback;

	public ComChoiceTwoSureRDialog(Context context) {
		super(context, R.style.DialogDefaultStyle2);
		setBackKeyToDismiss(true);
	}

	@Override
	public void setTitle(int titleId) {
		if (tv_remind_title != null) {
			tv_remind_title.setText(titleId);
		}
	}

	public void setTitle(String title) {
		if (tv_remind_title != null) {
			tv_remind_title.setText(title);
		}
	}

	public void setTitleVisibility(boolean show) {
		if (tv_remind_title != null) {
			tv_remind_title.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	public void setMsg(int msgId) {
		if (tv_remind_info != null) {
			tv_remind_info.setText(msgId);
		}
	}

	public void setMsg(String msg) {
		if (tv_remind_info != null) {
			tv_remind_info.setText(msg);
		}
	}

	/**
	 * size is read as dip, so the text scales with screen density.
	 */
	public void setMsgTextSize(int size) {
		if (tv_remind_info != null) {
			tv_remind_info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_com_choice_two_view_sure_r);
		tv_remind_title = (TextView) findViewById(R.id.tv_remind_title);
		tv_remind_info = (TextView) findViewById(R.id.tv_remind_info);

		sureBtn = (TextView) findViewById(R.id.btn_com_sure);
		cancelBtn = (TextView) findViewById(R.id.btn_com_cancel);
		sureBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
	}

	public void setbtnText(String suretext, String cancelText) {

		if (sureBtn != null) {
			sureBtn.setText(suretext);
		}
		if (cancelBtn != null) {
			cancelBtn.setText(cancelText);
		}
	}

	public void setbtnText(int suretext, int canceltext) {
		if (sureBtn != null) {
			sureBtn.setText(suretext);
		}
		if (cancelBtn != null) {
			cancelBtn.setText(canceltext);
		}
	}

	/**
	 * set btn show param is btn View.visible param
	 *
	 * @param surebtn
	 * @param cancelbtn
	 */
	public void setTwoBtnShow(int surebtn, int cancelbtn) {
		if (sureBtn != null) {
			sureBtn.setVisibility(surebtn);
		}
		if (cancelBtn != null) {
			cancelBtn.setVisibility(cancelbtn);
		}
	}

	/**
	 * The callback runs before dismiss, so it is called while the dialog is still showing; both
	 * buttons close the dialog even when no callback is set.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_com_sure) {
			if (this.callback != null) {
				callback.onSureClick();
			}
			dismiss();
		} else if (id == R.id.btn_com_cancel) {
			if (this.callback != null) {
				callback.onCancelClick();
			}
			dismiss();
		}
	}

	public interface IchoiceCallback {
		void onSureClick();

		void onCancelClick();
	}

	/**
	 * This can be set before or after show, because the callback is read only when a button is
	 * clicked.
	 */
	public void setChoiceCallback(IchoiceCallback iv) {
		this.callback = iv;
	}
}
