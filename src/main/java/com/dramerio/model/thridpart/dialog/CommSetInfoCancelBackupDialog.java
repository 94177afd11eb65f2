/*
 * Bottom input sheet that collects a line of text and reports it with a flag: sure=true from the
 * confirm button and sure=false from the close icon. showPop shows the dialog, then stores the
 * listener, hint and length limit and installs the input filter, so the limit and filter exist
 * only after a showPop call. Empty input is refused with a toast unless setCanEmpty(true) was
 * called.
 */
package com.dramerio.model.thridpart.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.L;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.utils.DPUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommSetInfoCancelBackupDialog extends BaseDialog {
	EditText edittext;
	TextView tv_title;

	CallBackListener mCallBackListener;

	String hintInfo;

	/**
	 * Maximum text length enforced by the filter; it stays 0 until showPop sets it.
	 */
	int maxContentLength;

	boolean canEmpty;

	public CommSetInfoCancelBackupDialog(Context context) {
		super(context, R.style.inputDialog);
		setBackKeyToDismiss(true);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_common_setinfo);
		initViews();
		registListener();
	}

	private void registListener() {
	}

	private void initViews() {
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = DPUtils.dp2px(getContext(), 330.0f);
		getWindow().setAttributes(wl);

		edittext = (EditText) findViewById(R.id.edittext);
		tv_title = (TextView) findViewById(R.id.tv_title);

		findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener, the tap just closes the dialog. With one, text that is empty
				// after trimming keeps the dialog open and shows hintInfo, or else the field's
				// hint, or else a default message.
				if (mCallBackListener != null) {
					if (canEmpty) {
						mCallBackListener.callBack(true, edittext.getText().toString().trim());
					} else {
						if (!TextUtils.isEmpty(edittext.getText().toString().trim())) {
							mCallBackListener.callBack(true, edittext.getText().toString().trim());
						} else {
							if (!TextUtils.isEmpty(hintInfo)) {
								Toast.makeText(getContext(), hintInfo, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(getContext(),
										!TextUtils.isEmpty(edittext.getHint().toString()) ? edittext.getHint().toString() : "请输入内容，不能为空！",
										Toast.LENGTH_SHORT).show();
							}
							return;
						}
					}

				}

				dismiss();
			}

		});

		findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCallBackListener != null) {
					// The close icon still reports the current text, marked sure=false.
					mCallBackListener.callBack(false, edittext.getText().toString().trim());
				}
				dismiss();

			}
		});
	}

	public void setCanEmpty(boolean canEmpty) {
		this.canEmpty = canEmpty;
	}

	public void showPop(String text, String title, String hint, int count, CallBackListener cl) {
		// show() runs first so that onCreate has created edittext and tv_title before they are
		// used. Text, title and hint are replaced only when non-empty, so values from an earlier
		// showPop remain when the dialog is reused.
		show();
		this.mCallBackListener = cl;
		this.hintInfo = hint;
		this.maxContentLength = count;
		edittext.requestFocus();
		if (!TextUtils.isEmpty(text)) {
			edittext.setText(text);
		}
		if (!TextUtils.isEmpty(title)) {
			tv_title.setText(title);
		}
		if (!TextUtils.isEmpty(hint)) {
			edittext.setHint(hint);
		}

		InputFilter editfilter = new InputFilter() {

			// 过滤空格、超长输入和不允许的字符
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

				L.v("editfilter", "" + source + "," + start + "," + end + "," + dest + "," + dstart + "," + dend);

				// Only a lone typed space is dropped here; longer input goes on to the checks
				// below.
				if (source.equals(" ")) {
					return "";
				}

				// Length after the edit is the current length minus the replaced span plus the
				// insert. With 10 chars, a limit of 10 and one char typed, the result is 11, so
				// the insert is refused.
				if ((dest.length() - (dend - dstart) + (end - start)) > maxContentLength) {// 限制最大长度
					return "";
				}
				// 正则表达式
				Pattern p = Pattern.compile(
						"[a-zA-Z0-9\u4E00-\u9FA5`~!@#$%^&*()-_-+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——｛｝【】‘；：”“'。，、《》？‘’'\"]+");
				Matcher m = p.matcher(source.toString());
				// Returning null keeps the insert as typed, and returning empty text drops all of
				// it. Deletions still go through, because their source is already empty.
				if (m.matches()) {
					return null;
				} else {
					return "";
				}
			};
		};

		// This replaces any filters set in the layout, so this filter is the only one on the
		// field.
		edittext.setFilters(new InputFilter[] { editfilter });
	}

	public interface CallBackListener {
		// sure 标志确认
		void callBack(boolean sure, String content);
	}

}
