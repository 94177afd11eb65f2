/*
 * Assembles a themed Dialog from a fixed outer frame plus a content view, then fills its title,
 * message and two buttons from text given to chained setters. The constructors inflate the frame
 * and pick the content: an inflated layout id, a ready View, or a default message layout. The
 * setters only store values, and no view is touched until build() runs. build() puts the content
 * into the frame's content slot, hides each text view whose text is blank, wires both buttons to
 * the stored listeners and sizes the window to a share of the screen width. The static helpers
 * build a separate list view of number-and-text rows that can be passed in as that content View.
 */
package com.dramerio.model.thridpart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.thridpart.R;

import java.util.ArrayList;

public class DialogBuilder {
    /**
     * Outer frame inflated from the shared dialog layout; build() searches it for every view id,
     * including ids inside the content once the content has been added to it.
     */
    private View layout;
    private Activity context;
    private int themeResId;
    private CharSequence title;
    private CharSequence message;
    private CharSequence cancelText;
    private CharSequence sureText;
    private BtnClickListener sureClickListener;
    private BtnClickListener cancelClickListener;
    /**
     * Defaults to true, so the dialog can be cancelled unless setCancelable(false) is called
     * before build().
     */
    private boolean cancelable = true;

    /**
     * Receives the clicked view and the built dialog; closing the dialog is left to the callback,
     * since build() does not dismiss it on either button.
     */
    public interface BtnClickListener {
        void onclick(View v, Dialog dialog);
    }

    /**
     * @param themeResId 传递自定义dialog布局时，因为屏幕宽度会被自适应，此时，传入自定义布局的根View布局属性必须设置成静态宽度；不能是match_parent
     * @param layoutId   自定义布局Id
     */
    public DialogBuilder(Activity context, final int themeResId, int layoutId) {
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_dialog_layout, null);//整体布局
        this.context = context;
        this.themeResId = themeResId;
        this.layoutContent = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null);//内容布局
    }

    /**
     * @param view       自定义布局对象
     */
    public DialogBuilder(Activity context, final int themeResId, View view) {
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_dialog_layout, null);//整体布局
        this.context = context;
        this.themeResId = themeResId;
        this.layoutContent = view;//内容布局
    }

    /**
     * Uses the CustomDialog style and, through the next constructor, the default message layout as
     * content.
     */
    public DialogBuilder(Activity context) {
        this(context, R.style.CustomDialog);
    }

    public DialogBuilder(Activity context, int themeResId) {
        // Delegates to the layout-id constructor, so the content is the stock message layout.
        this(context, themeResId, R.layout.custom_dialog_layout_message);
    }

    public DialogBuilder setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public DialogBuilder setSureOnClickListener(BtnClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
        return this;
    }

    public DialogBuilder setCancelOnClickListener(BtnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    /**
     * Content View that build() places inside the frame's lay_content container.
     */
    private View layoutContent;

    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(cancelable);
        ViewGroup group = (ViewGroup) layout.findViewById(R.id.lay_content);//dialog内容布局父容器
        // Clearing the container first detaches whatever an earlier build() put there, so adding
        // layoutContent again does not fail because it already has a parent.
        group.removeAllViews();
        group.addView(layoutContent);
        // The frame fills the window width here; the window itself is narrowed further down.
        dialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs after the content is attached, so ids that exist only in the content layout are
        // found too; an id missing from the tree is skipped by setText().
        setText(title, R.id.title);
        setText(message, R.id.message);
        setText(cancelText, R.id.cancel);
        setText(sureText, R.id.sure);
        // The divider between the buttons shows only when both button texts are non-blank.
        if (isValid(cancelText) && isValid(sureText)) {
            layout.findViewById(R.id.line).setVisibility(View.VISIBLE);
        } else {
            layout.findViewById(R.id.line).setVisibility(View.GONE);
        }

        // With no listener set, a tap does nothing and the dialog stays open.
        layout.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureClickListener != null) {
                    sureClickListener.onclick(v, dialog);
                }
            }
        });
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onclick(v, dialog);
                }
            }
        });
        // Window width is 76% of the display width, truncated: a 1080 px wide screen gives 820 px
        // (820.8 cut down).
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        int widthPx = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.76);
        attr.width = widthPx;
        dialog.getWindow().setAttributes(attr);
        return dialog;
    }

    /**
     * Shows the view with the text when the text is non-blank and hides it with GONE otherwise, so
     * an unset title, message or button text takes no space.
     */
    private void setText(CharSequence text, int id) {
        TextView virew = (TextView) layout.findViewById(id);
        if (virew != null) {
            if (isValid(text)) {
                virew.setText(text);
                virew.setVisibility(View.VISIBLE);
            } else {
                virew.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null, empty and whitespace-only text all count as missing: "  " trims to "" and returns
     * false.
     */
    private boolean isValid(CharSequence cs) {
        return cs != null && !"".equals(cs.toString().trim());
    }

    /**
     * Same as the three-argument form with isLineWrap false.
     */
    public static View getCustomerContextView(final Context context, final ArrayList<NumBean> list) {
        return getCustomerContextView(context, list, false);
    }

    /**
     * Inflates one of two list containers depending on isLineWrap, then attaches a vertical list
     * whose adapter reads the given list directly: row i shows list.get(i), and the count is
     * list.size() at each query, so the list is used in place rather than copied.
     */
    public static View getCustomerContextView(final Context context, final ArrayList<NumBean> list, boolean isLineWrap) {
        ViewGroup viewContainer=null;
        if (isLineWrap) {
            viewContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_customer_context_recycleview2, null);

        } else {
            viewContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_customer_context_recycleview, null);
        }
        RecyclerView recycleview = (RecyclerView) viewContainer.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(new RecyclerView.Adapter<MyViewHolder>() {
            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                View rootView = View.inflate(context, R.layout.item_dialog_customer_context_recycleview, null);
                return new MyViewHolder(rootView);
            }

            @Override
            public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
                NumBean item = list.get(i);
                // A null or empty num is shown as empty text; text is set as given.
                myViewHolder.tv_num.setText(TextUtils.isEmpty(item.num) ? "" : item.num);
                myViewHolder.tv_text.setText(item.text);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        return viewContainer;
    }

    /**
     * Holds the number and text views of one row, looked up once when the row is created.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num;
        TextView tv_text;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    /**
     * One row of the list: a number label and its text, both public and settable.
     */
    public static class NumBean {
        public String num, text;

        public NumBean(String num, String text) {
            this.num = num;
            this.text = text;
        }
    }
}
