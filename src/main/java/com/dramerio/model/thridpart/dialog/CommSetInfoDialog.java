/*
 * Bottom input sheet, 330dp tall, that collects a line of text and passes the trimmed result to
 * CallBackListener when confirmed; the close icon dismisses without notifying. showPop shows the
 * dialog, then sets the listener, hint, length limit and input filter, so the limit and filter
 * exist only after a showPop call. Empty input is refused with a toast unless setCanEmpty(true)
 * was called.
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

public class CommSetInfoDialog extends BaseDialog {
	EditText edittext;
	TextView tv_title;

	CallBackListener mCallBackListener;

	String hintInfo;

	int maxContentLength;

	/**
	 * When true, confirm passes even blank text; the default, false, blocks it.
	 */
	boolean canEmpty;

	public CommSetInfoDialog(Context context) {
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
				// Without a listener, the dialog just closes. Input that is blank after trimming,
				// such as only spaces, shows a toast and returns before dismiss, so the user can
				// keep typing.
				if (mCallBackListener != null) {
					if (canEmpty) {
						mCallBackListener.callBack(edittext.getText().toString().trim());
					} else {
						if (!TextUtils.isEmpty(edittext.getText().toString().trim())) {
							mCallBackListener.callBack(edittext.getText().toString().trim());
						} else {
							if (!TextUtils.isEmpty(hintInfo)) {
								Toast.makeText(getContext(), hintInfo, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(getContext(),
										!TextUtils.isEmpty(edittext.getHint().toString()) ? edittext.getHint().toString() : "请输入内容，不能为空！", Toast.LENGTH_SHORT)
										.show();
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
				dismiss();

			}
		});
	}

	public void setCanEmpty(boolean canEmpty) {
		this.canEmpty = canEmpty;
	}

	public void showPop(String text, String title, String hint, int count, CallBackListener cl) {
		// Views are looked up in onCreate, which show() triggers on first display, so show must
		// come before the edittext and tv_title calls below.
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

				// A single typed space is rejected outright.
				if (source.equals(" ")) {
					return "";
				}

				// Projected length is the current length minus the replaced chars plus the
				// inserted chars. Pasting 5 chars into 8 with a limit of 12 gives 13, so the whole
				// paste is rejected rather than truncated.
				if ((dest.length() - (dend - dstart) + (end - start)) > maxContentLength) {// 限制最大长度
					return "";
				}
				// 正则表达式
				Pattern p = Pattern.compile(
						"[a-zA-Z0-9\u4E00-\u9FA5`~!@#$%^&*()-_-+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——｛｝【】‘；：”“'。，、《》？‘’'\"]+");
				Matcher m = p.matcher(source.toString());
				// null accepts the source unchanged; any character outside the pattern makes the
				// whole insert disappear.
				if (m.matches()) {
					return null;
				} else {
					return "";
				}
			};
		};

		// This replaces the field's existing filters, including any length limit set in the
		// layout.
		edittext.setFilters(new InputFilter[] { editfilter });
	}

	public interface CallBackListener {
		void callBack(String msg);
	}

}
