/*
 * A filter popup with the same tap-and-callback pattern as the YDJ filter, covering a date range,
 * stores, one chosen task and an overdue state. Row taps go only to the callback and leave the
 * popup open. Labels and the public filter fields change only when the host calls the set methods.
 * initPop must run before initView, which looks up views inside the inflated mViewContent.
 */
package com.dramerio.model.inspect.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.activity.common.SingleChooseHttpStrBean;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.view.pop.BaseBelowPopwindow;

import java.util.ArrayList;

public class FilterDjsjPtdjYqwjPopwindow extends BaseBelowPopwindow implements View.OnClickListener {
    LinearLayout lay_diss,lay_selectdate,lay_selectstore,lay_selectrenwu,lay_selectyuqistate;
    TextView tv_selectdate,tv_selectstore,tv_selectrenwu,tv_selectyuqistate,tv_cancel,tv_sure;
    /**
     * A single task bean, unlike the list of tasks the YDJ filter keeps.
     */
    public SingleChooseHttpStrBean mSingleChooseHttpRenwuBean;//任务
    public SingleChooseStrBean mSingleChooseDjYqztBean;//单据逾期状态

    public ArrayList<String> mChooseStores=new ArrayList<>();
    public String mStoreIDS;
    /**
     * Stored by setDateTextView and not read anywhere in this class.
     */
    public int mIndex=2;
    public String startDate = DateUtils.getInstance().createDateToYMD(6);
    public String endDate = DateUtils.getInstance().createDateToYMD();

    public FilterDjsjPtdjYqwjPopwindow(Context context, View v) {
        super(context,v);
    }

    @Override
    protected void initPop() {
        // initView finds every view inside this layout, so it needs the ids lay_diss,
        // lay_selectdate, lay_selectstore, lay_selectrenwu, lay_selectyuqistate and the matching
        // TextViews.
        mViewContent= LayoutInflater.from(mContext).inflate(R.layout.pop_filter_djsj_ptdj_yqwj,null);
        setMyContentView(mViewContent);
    }

    @Override
    protected void initView() {
        lay_diss= (LinearLayout) mViewContent.findViewById(R.id.lay_diss);
        lay_selectdate = (LinearLayout) mViewContent.findViewById(R.id.lay_selectdate);
        lay_selectstore = (LinearLayout) mViewContent.findViewById(R.id.lay_selectstore);
        lay_selectrenwu = (LinearLayout) mViewContent.findViewById(R.id.lay_selectrenwu);
        lay_selectyuqistate = (LinearLayout) mViewContent.findViewById(R.id.lay_selectyuqistate);
        tv_selectdate = (TextView) mViewContent.findViewById(R.id.tv_selectdate);
        tv_selectstore = (TextView) mViewContent.findViewById(R.id.tv_selectstore);
        tv_selectrenwu = (TextView) mViewContent.findViewById(R.id.tv_selectrenwu);
        tv_selectyuqistate = (TextView) mViewContent.findViewById(R.id.tv_selectyuqistate);
        tv_cancel = (TextView) mViewContent.findViewById(R.id.tv_cancel);
        tv_sure = (TextView) mViewContent.findViewById(R.id.tv_sure);
    }

    @Override
    protected void registListener() {
        lay_diss.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        lay_selectrenwu.setOnClickListener(this);
        lay_selectyuqistate.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so any new row needs a branch here and a method in
        // CallBackListener.
        int i = v.getId();
        if (i == R.id.lay_diss) {
            dismiss();
        } else if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.tv_sure) {
            // Closing happens first, so onClickSure runs with the popup dismissed. Without a
            // callback, sure behaves like cancel.
            dismiss();
            if (mCallback != null) {
                mCallback.onClickSure();
            }
        } else if (i == R.id.lay_selectdate) {
            if (mCallback != null) {
                mCallback.onClickSselectDate();
            }
        } else if (i == R.id.lay_selectstore) {
            if (mCallback != null) {
                mCallback.onClickSselectStore();
            }
        } else if (i == R.id.lay_selectrenwu) {
            if (mCallback != null) {
                mCallback.onClickSselectRenwu();
            }
        } else if (i == R.id.lay_selectyuqistate) {
            if (mCallback != null) {
                mCallback.onClickSselectYuqiState();
            }
        }
    }

    private CallBackListener mCallback;
    public void setmCallback(CallBackListener mCallback) {
        this.mCallback = mCallback;
    }
    public interface CallBackListener{
        void onClickSure();
        void onClickSselectDate();
        void onClickSselectStore();
        void onClickSselectRenwu();
        void onClickSselectYuqiState();
    }

    /**
     * A non-null bean replaces the stored task and its name becomes the label, while null clears
     * the label text.
     */
    public void setRenwuTitleTextView(SingleChooseHttpStrBean mSingleChooseHttpRenwuBean_Cur){
        if (mSingleChooseHttpRenwuBean_Cur!=null){
            this.mSingleChooseHttpRenwuBean=mSingleChooseHttpRenwuBean_Cur;
            tv_selectrenwu.setText(mSingleChooseHttpRenwuBean_Cur.name);
        }else {
            tv_selectrenwu.setText("");
        }
    }

    public void setYqztTextView(SingleChooseStrBean mSingleChooseDjYqztBean_Cur){
        // On null both the label and the stored overdue-state bean are cleared.
        if (mSingleChooseDjYqztBean_Cur!=null){
            this.mSingleChooseDjYqztBean=mSingleChooseDjYqztBean_Cur;
            tv_selectyuqistate.setText(mSingleChooseDjYqztBean_Cur.name);
        }else {
            this.mSingleChooseDjYqztBean=null;
            tv_selectyuqistate.setText("");
        }
    }

    /**
     * Rebuilds mChooseStores in place from the comma-separated ids, so "3,7" shows the
     * inspect_str4 text, then 2, then the inspect_str5 text. Null or empty input blanks the label.
     */
    public void setStoreNumTextView(String mStoreIDS_Cur){
        this.mStoreIDS=mStoreIDS_Cur;
        mChooseStores.clear();
        mChooseStores.addAll(getStoreIds(mStoreIDS));
        if (mChooseStores.size()==0) {
            tv_selectstore.setText("");
        }else {
            tv_selectstore.setText(mContext.getString(R.string.inspect_str4)+mChooseStores.size()+mContext.getString(R.string.inspect_str5));
        }
    }
    /**
     * Duplicates the YDJ filter's static helper. Pieces are not trimmed, empty middle pieces are
     * kept, and trailing empty pieces are dropped by split.
     */
    public static ArrayList<String> getStoreIds(String mStoreIDS){
        ArrayList<String> mLis= new ArrayList<>();
        if (!TextUtils.isEmpty(mStoreIDS)) {
            String[] strs = mStoreIDS.split(",");
            for (String id : strs) {
                mLis.add(id);
            }
        }
        return mLis;
    }

    public void setDateTextView(int mIndex_Cur,String startDate_Cur,String endDate_Cur){
        this.mIndex=mIndex_Cur;
        startDate=startDate_Cur;
        endDate=endDate_Cur;
        // The two dates are joined with a line break, so the label shows the start date above the
        // end date, where the YDJ filter uses a hyphen.
        tv_selectdate.setText(startDate_Cur+"\n"+endDate_Cur);
    }
}
