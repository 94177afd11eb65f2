/*
 * Shows a PopupWindow menu with three actions (tv_xiangqing, tv_bianji, tv_shanchu) for one list
 * row. The caller stores the row's position and TaskPageEntity.ItemsDTO with setCustomerBean and a
 * PopClickListener with setCallBackListener, then calls showPopupWindow with an anchor view. The
 * stored item's task_status decides which actions are visible. Tapping an action passes the stored
 * position and item to the matching listener method and closes the popup. The host Activity window
 * is dimmed through backgroundAlpaha and set back to full alpha on dismiss.
 */
package com.dramerio.view.module.renwu.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskPageEntity;
import com.dramerio.model.thridpart.utils.ScreenUtils;

public class RenWuMainMenuPopwindow extends PopupWindow implements View.OnClickListener {
    final public int color_tran = 0x00ffffff;

    protected View mViewContent;
    protected Context mContext;
    PopClickListener mPopClickListener;
    TaskPageEntity.ItemsDTO manageBean;
    int listPosition;

    LinearLayout lay_pop;

    TextView tv_xiangqing;
    TextView tv_xiangqing_line;
    TextView tv_bianji;
    TextView tv_bianji_line;
    TextView tv_shanchu;

    /**
     * initPop must run first because it inflates mViewContent, which initView then searches.
     */
    public RenWuMainMenuPopwindow(Context context) {
        this.mContext = context;
        initPop();
        initView();
        registListener();
    }

    private void initView() {
        lay_pop = mViewContent.findViewById(R.id.lay_pop);
        tv_xiangqing = mViewContent.findViewById(R.id.tv_xiangqing);
        tv_xiangqing_line = mViewContent.findViewById(R.id.tv_xiangqing_line);
        tv_bianji = mViewContent.findViewById(R.id.tv_bianji);
        tv_bianji_line = mViewContent.findViewById(R.id.tv_bianji_line);
        tv_shanchu = mViewContent.findViewById(R.id.tv_shanchu);

        lay_pop.setOnClickListener(this);
        tv_xiangqing.setOnClickListener(this);
        tv_bianji.setOnClickListener(this);
        tv_shanchu.setOnClickListener(this);
    }

    private void initPop() {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        mViewContent = inflater.inflate(R.layout.dialog_renwumain_menu_pop, null);
        setContentView(mViewContent);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置背景
        setBackgroundDrawable(new ColorDrawable(color_tran));

        // Dims the Activity as soon as the popup is constructed; the dismiss listener below is the
        // only place the alpha goes back to 1.0.
        backgroundAlpaha(mContext, 0.4f);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpaha(mContext, 1.0f);
            }
        });

        // Tapping the root layout closes the menu without calling the listener.
        mViewContent.findViewById(R.id.layout).setOnClickListener(view -> dismiss());
    }

    private void registListener() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps on lay_pop land here and do nothing. Because it has a click listener it is
        // clickable, so those taps are not passed on to an enclosing clickable view.
        if (id == R.id.lay_pop) {

        }else if (id == R.id.tv_xiangqing) {
            // Without a listener the tap is ignored and the popup stays open.
            if (mPopClickListener != null) {
                mPopClickListener.detail(listPosition,manageBean);
                dismiss();
            }
        }else if (id == R.id.tv_bianji) {
            if (mPopClickListener != null) {
                mPopClickListener.bianji(listPosition,manageBean);
                dismiss();
            }
        }else if (id == R.id.tv_shanchu) {
            if (mPopClickListener != null) {
                mPopClickListener.shanchu(listPosition,manageBean);
                dismiss();
            }
        }
    }

    public void showPopupWindow(View view) {
        // One popup instance can be shown for different rows, so every item is reset to visible
        // before the status check hides some. A null bean, or a status other than "1", "2" or "3",
        // leaves all of them visible. "2" hides tv_shanchu, and "3" also hides tv_bianji and its
        // line.
        tv_xiangqing.setVisibility(View.VISIBLE);
        tv_xiangqing_line.setVisibility(View.VISIBLE);
        tv_bianji.setVisibility(View.VISIBLE);
        tv_bianji_line.setVisibility(View.VISIBLE);
        tv_shanchu.setVisibility(View.VISIBLE);
        if(manageBean!=null){
            if("1".equals(manageBean.task_status)){
                tv_xiangqing.setVisibility(View.VISIBLE);
                tv_xiangqing_line.setVisibility(View.VISIBLE);
                tv_bianji.setVisibility(View.VISIBLE);
                tv_bianji_line.setVisibility(View.VISIBLE);
                tv_shanchu.setVisibility(View.VISIBLE);
            }else if("2".equals(manageBean.task_status)){
                tv_xiangqing.setVisibility(View.VISIBLE);
                tv_xiangqing_line.setVisibility(View.VISIBLE);
                tv_bianji.setVisibility(View.VISIBLE);
                tv_bianji_line.setVisibility(View.VISIBLE);
                tv_shanchu.setVisibility(View.GONE);
            }else if("3".equals(manageBean.task_status)){
                tv_xiangqing.setVisibility(View.VISIBLE);
                tv_xiangqing_line.setVisibility(View.VISIBLE);
                tv_bianji.setVisibility(View.GONE);
                tv_bianji_line.setVisibility(View.GONE);
                tv_shanchu.setVisibility(View.GONE);
            }

        }
        // If the popup is already open it is not shown again, but the item visibility set above
        // still takes effect.
        if (!isShowing()) {
            setBackgroundDrawable(new ColorDrawable(color_tran));
            backgroundAlpaha(mContext, 0.4f);

            // Uses the content's last measured size. Example: with a screen width of 1080, a width
            // of 300, an anchor top of 400 and an anchor height of 120, x is 780 and y is 520.
            int width = mViewContent.getMeasuredWidth();
            int height = mViewContent.getMeasuredHeight();
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            // Align to the right screen edge, just below the anchor view
            int x = ScreenUtils.getScreenWidth(mContext)-width;
            int y = location[1] + view.getHeight();

            showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        }
    }

    public void backgroundAlpaha(Context context, float bgAlpha) {
        // Only an Activity has a window to change here; a null or non-Activity context returns
        // without changes.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the whole Activity window; FLAG_DIM_BEHIND is added on each call
        // and never cleared here.
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Must be called before showPopupWindow, which reads manageBean for item visibility, and
     * before any tap, which passes both stored values to the listener.
     */
    public void setCustomerBean(int listPosition,TaskPageEntity.ItemsDTO bean){
        this.manageBean = bean;
        this.listPosition = listPosition;
    }

    public void setCallBackListener(PopClickListener listener) {
        this.mPopClickListener = listener;

    }

    public interface PopClickListener {
        void detail(int listPosition,TaskPageEntity.ItemsDTO menuBean);
        void bianji(int listPosition,TaskPageEntity.ItemsDTO menuBean);
        void shanchu(int listPosition,TaskPageEntity.ItemsDTO menuBean);
    }
}
