/*
 * Pop-up menu for one record, offering detail, end, edit and delete actions. Which actions show
 * depends on the record's status and on whether the signed-in user owns the record. The caller
 * passes the record and its list position through setCustomerBean and a PopClickListener through
 * setCallBackListener, then calls showPopupWindow with an anchor view. Showing dims the host
 * activity's window through backgroundAlpaha, and dismissing restores it. When a listener is set,
 * a tap on an action forwards the stored position and record to it and closes the menu; a tap on
 * the outer layout only closes it.
 */
package com.dramerio.view.module.baobei.view;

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
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;

public class BaoBeiMenuPopwindow extends PopupWindow implements View.OnClickListener{

    protected Context mContext;
    LinearLayout lay_pop;
    protected View mViewContent;
    RecordationPageEntity.ItemsDTO manageBean;
    int listPosition;
    /**
     * Action labels plus the divider views beneath them, hidden together so no stray divider
     * remains.
     */
    TextView tv_xiangqing,tv_jieshu,tv_bianji,tv_shanchu,tv_xiangqing_line,tv_jieshu_line,tv_bianji_line;
    PopClickListener mPopClickListener;
    /**
     * The alpha byte is zero, so a background drawn from this colour is fully transparent.
     */
    public final int color_tran = 0x00ffffff;

    /**
     * initPop must run first, because initView looks up children inside the mViewContent that
     * initPop inflates.
     */
    public BaoBeiMenuPopwindow(Context context) {
        mContext = context;
        initPop();
        initView();
        registListener();
    }

    private void initView() {
        lay_pop = (LinearLayout)mViewContent.findViewById(R.id.lay_pop);
        tv_xiangqing=(TextView)mViewContent.findViewById(R.id.tv_xiangqing);
        tv_xiangqing_line=(TextView)mViewContent.findViewById(R.id.tv_xiangqing_line);
        tv_jieshu=(TextView)mViewContent.findViewById(R.id.tv_jieshu);
        tv_jieshu_line=(TextView)mViewContent.findViewById(R.id.tv_jieshu_line);
        tv_bianji=(TextView)mViewContent.findViewById(R.id.tv_bianji);
        tv_bianji_line=(TextView)mViewContent.findViewById(R.id.tv_bianji_line);
        tv_shanchu=(TextView)mViewContent.findViewById(R.id.tv_shanchu);
        lay_pop.setOnClickListener(this);
        tv_xiangqing.setOnClickListener(this);
        tv_jieshu.setOnClickListener(this);
        tv_bianji.setOnClickListener(this);
        tv_shanchu.setOnClickListener(this);
    }

    private void initPop() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        mViewContent = mLayoutInflater.inflate(R.layout.dialog_baobei_menu_pop, null);
        this.setContentView(mViewContent);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background set just after, so taps outside the
        // content can dismiss the popup.
        setFocusable(true);
        this.setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(color_tran));
        // Dims the activity as soon as the menu is built, before it is shown; the dismiss listener
        // below returns the window to full opacity.
        backgroundAlpaha(mContext, 0.4f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpaha(mContext, 1f);
            }
        });
        // The outer layout closes the menu on tap. The inner panel lay_pop has its own listener,
        // so taps on the panel are handled there instead.
        mViewContent.findViewById(R.id.layout).setOnClickListener(view -> dismiss());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps on the panel itself are swallowed, so they neither trigger an action nor close the
        // menu.
        if (id == R.id.lay_pop) {
            return;
        }
        // Each action runs only when a listener is set, and the menu closes only in that case;
        // with no listener the menu stays open.
        if (id == R.id.tv_xiangqing) {
            if (mPopClickListener != null) {
                mPopClickListener.detail(listPosition,manageBean);
                dismiss();
            }
        } else if (id == R.id.tv_jieshu) {
            if (mPopClickListener != null) {
                mPopClickListener.jieshubaobei(listPosition,manageBean);
                dismiss();
            }
        } else if (id == R.id.tv_bianji) {
            if (mPopClickListener != null) {
                mPopClickListener.bianji(listPosition,manageBean);
                dismiss();
            }
        } else if (id == R.id.tv_shanchu) {
            if (mPopClickListener != null) {
                mPopClickListener.shanchu(listPosition,manageBean);
                dismiss();
            }
        }
    }

    public void showPopupWindow(View parent) {
        // Everything is made visible first because the same popup can be shown for different
        // records, and items hidden for a previous record would otherwise stay hidden. With no
        // record set, the full menu shows.
        tv_xiangqing.setVisibility(View.VISIBLE);
        tv_xiangqing_line.setVisibility(View.VISIBLE);
        tv_jieshu.setVisibility(View.VISIBLE);
        tv_jieshu_line.setVisibility(View.VISIBLE);
        tv_bianji.setVisibility(View.VISIBLE);
        tv_bianji_line.setVisibility(View.VISIBLE);
        tv_shanchu.setVisibility(View.VISIBLE);
        // Status "1" hides end, "2" shows all four actions, and "3" hides end and edit; any other
        // value keeps all four.
        if (manageBean != null) {
            if ("1".equals(manageBean.status)) {
                tv_xiangqing.setVisibility(View.VISIBLE);
                tv_xiangqing_line.setVisibility(View.VISIBLE);
                tv_jieshu.setVisibility(View.GONE);
                tv_jieshu_line.setVisibility(View.GONE);
                tv_bianji.setVisibility(View.VISIBLE);
                tv_bianji_line.setVisibility(View.VISIBLE);
                tv_shanchu.setVisibility(View.VISIBLE);
            } else if ("2".equals(manageBean.status)) {
                tv_xiangqing.setVisibility(View.VISIBLE);
                tv_xiangqing_line.setVisibility(View.VISIBLE);
                tv_jieshu.setVisibility(View.VISIBLE);
                tv_jieshu_line.setVisibility(View.VISIBLE);
                tv_bianji.setVisibility(View.VISIBLE);
                tv_bianji_line.setVisibility(View.VISIBLE);
                tv_shanchu.setVisibility(View.VISIBLE);
            } else if ("3".equals(manageBean.status)) {
                tv_xiangqing.setVisibility(View.VISIBLE);
                tv_xiangqing_line.setVisibility(View.VISIBLE);
                tv_jieshu.setVisibility(View.GONE);
                tv_jieshu_line.setVisibility(View.GONE);
                tv_bianji.setVisibility(View.GONE);
                tv_bianji_line.setVisibility(View.GONE);
                tv_shanchu.setVisibility(View.VISIBLE);
            }
            // The user id comes from shared preferences with "" as the default. When it differs
            // from the record's user_id, only detail remains whatever the status; for example, a
            // status "2" record owned by someone else shows only detail.
            String user_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
            if (!user_id.equals(manageBean.user_id)) {
                tv_jieshu.setVisibility(View.GONE);
                tv_jieshu_line.setVisibility(View.GONE);
                tv_bianji.setVisibility(View.GONE);
                tv_bianji_line.setVisibility(View.GONE);
                tv_shanchu.setVisibility(View.GONE);
            }
        }

        // The visibility above is updated even while the menu is showing, but dimming and
        // positioning happen only for a fresh show.
        if (!isShowing()) {
            setBackgroundDrawable(new ColorDrawable(color_tran));
            backgroundAlpaha(mContext, 0.4f);
            // Measuring with UNSPECIFIED gives the content's natural size before it is attached,
            // which the x offset needs.
            mViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int popupWidth = mViewContent.getMeasuredWidth();
            int popupHeight = mViewContent.getMeasuredHeight();
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // The popup's right edge meets the screen's right edge and its top sits just under the
            // anchor. On a 1080 px screen with a 300 px popup, x is 780; an anchor whose top is at
            // 500 px with height 120 px gives y 620.
            showAtLocation(parent, Gravity.NO_GRAVITY,
                    (ScreenUtils.getScreenWidth(mContext) - popupWidth),
                    (location[1] + parent.getHeight()));
        }
    }

    private void registListener() {
    }

    /**
     * Has an effect only when the context is an Activity. It sets the whole window's alpha and
     * adds FLAG_DIM_BEHIND, so 0.4f fades the screen behind the menu and 1f restores it.
     */
    public void backgroundAlpaha(Context context, float bgAlpha) {
        if ((context == null) || !(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Must be called before showPopupWindow, because both the visible actions and the values
     * passed to the listener come from these fields.
     */
    public void setCustomerBean(int listPosition,RecordationPageEntity.ItemsDTO manageBean) {
        this.manageBean = manageBean;
        this.listPosition = listPosition;
    }

    public void setCallBackListener(PopClickListener callBackListener) {
        this.mPopClickListener = callBackListener;
    }

    /**
     * Each method receives the position and record last given to setCustomerBean.
     */
    public interface PopClickListener {
        // 回调接口
        void detail(int listPosition,RecordationPageEntity.ItemsDTO manageBean);
        void jieshubaobei(int listPosition,RecordationPageEntity.ItemsDTO manageBean);
        void bianji(int listPosition,RecordationPageEntity.ItemsDTO manageBean);
        void shanchu(int listPosition,RecordationPageEntity.ItemsDTO manageBean);
    }
}
