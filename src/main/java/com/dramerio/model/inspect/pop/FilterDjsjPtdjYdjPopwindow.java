/*
 * A filter popup that shows the current date range, store count, status, task and executor choices
 * as labels and reports every tap to one callback. Tapping a row only forwards the tap, and the
 * popup stays open. The host then pushes the picked value back through the matching set method,
 * which stores it in a public field and refreshes the label. Those fields are the filter state the
 * host reads after onClickSure. initPop must run before initView, because the view lookups search
 * the mViewContent that initPop inflates.
 */
package com.dramerio.model.inspect.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.view.pop.BaseBelowPopwindow;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;
import java.util.HashSet;

public class FilterDjsjPtdjYdjPopwindow extends BaseBelowPopwindow implements View.OnClickListener {
    LinearLayout lay_diss,lay_selectdate,lay_selectstore,lay_selectzhuantai,lay_selectrenwu,lay_selectzxr;
    TextView tv_selectdate,tv_selectstore,tv_selectzhuantai,tv_selectrenwu,tv_selectzxr,tv_cancel,tv_sure;

    public SingleChooseStrBean mSingleChooseDjztBean;//单据状态
    public ArrayList<TreeBean> mSingleChooseHttpZxrBean;//执行人
    /**
     * Starts as an empty list but is replaced wholesale, null included, by setRenwuTitleTextView.
     */
    public ArrayList<TreeBean> mSingleChooseHttpRenwuBean_YDJ=new ArrayList<>();//任务

    /**
     * This same list instance is kept for the popup's lifetime; setStoreNumTextView clears and
     * refills it rather than replacing it.
     */
    public ArrayList<String> mChooseStores=new ArrayList<>();
    public String mStoreIDS;
    /**
     * Stored by setDateTextView and not read anywhere in this class.
     */
    public int mIndex=2;
    /**
     * These defaults hold only until setDateTextView overwrites both dates with the caller's
     * strings.
     */
    public String startDate = DateUtils.getInstance().createDateToYMD(6);
    public String endDate = DateUtils.getInstance().createDateToYMD();

    public FilterDjsjPtdjYdjPopwindow(Context context, View v) {
        super(context,v);
    }

    @Override
    protected void initPop() {
        mViewContent= LayoutInflater.from(mContext).inflate(R.layout.pop_filter_djsj_ptdj_ydj,null);
        setMyContentView(mViewContent);
    }

    @Override
    protected void initView() {
        lay_diss= (LinearLayout) mViewContent.findViewById(R.id.lay_diss);
        lay_selectdate = (LinearLayout) mViewContent.findViewById(R.id.lay_selectdate);
        lay_selectstore = (LinearLayout) mViewContent.findViewById(R.id.lay_selectstore);
        lay_selectzhuantai = (LinearLayout) mViewContent.findViewById(R.id.lay_selectzhuantai);
        lay_selectrenwu = (LinearLayout) mViewContent.findViewById(R.id.lay_selectrenwu);
        lay_selectzxr = (LinearLayout) mViewContent.findViewById(R.id.lay_selectzxr);
        tv_selectdate = (TextView) mViewContent.findViewById(R.id.tv_selectdate);
        tv_selectstore = (TextView) mViewContent.findViewById(R.id.tv_selectstore);
        tv_selectzhuantai = (TextView) mViewContent.findViewById(R.id.tv_selectzhuantai);
        tv_selectrenwu = (TextView) mViewContent.findViewById(R.id.tv_selectrenwu);
        tv_selectzxr = (TextView) mViewContent.findViewById(R.id.tv_selectzxr);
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
        lay_selectzhuantai.setOnClickListener(this);
        lay_selectrenwu.setOnClickListener(this);
        lay_selectzxr.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by resource id, so each clickable view registered in registListener
        // needs a branch here or its taps are ignored.
        int i = v.getId();
        if (i == R.id.lay_diss) {
            dismiss();
        } else if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.tv_sure) {
            // The popup is dismissed before onClickSure runs, so the callback sees it already
            // closed. With no callback set, sure and cancel both simply close the popup.
            dismiss();
            if (mCallback != null) {
                mCallback.onClickSure();
            }
        } else if (i == R.id.lay_selectdate) {
            // Row taps do nothing at all while no callback is set.
            if (mCallback != null) {
                mCallback.onClickSselectDate();
            }
        } else if (i == R.id.lay_selectstore) {
            if (mCallback != null) {
                mCallback.onClickSselectStore();
            }
        } else if (i == R.id.lay_selectzhuantai) {
            if (mCallback != null) {
                mCallback.onClickSselectZhuangtai();
            }
        } else if (i == R.id.lay_selectrenwu) {
            if (mCallback != null) {
                mCallback.onClickSselectRenwu();
            }
        } else if (i == R.id.lay_selectzxr) {
            if (mCallback != null) {
                mCallback.onClickSselectZxr();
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
        void onClickSselectZhuangtai();
        void onClickSselectRenwu();
        void onClickSselectZxr();
    }

    /**
     * On null both the label and the stored mSingleChooseDjztBean are cleared.
     */
    public void setRwztTextView(SingleChooseStrBean mSingleChooseDjztBean){
        if (mSingleChooseDjztBean!=null){
            this.mSingleChooseDjztBean=mSingleChooseDjztBean;
            tv_selectzhuantai.setText(mSingleChooseDjztBean.name);
        }else {
            this.mSingleChooseDjztBean=null;
            tv_selectzhuantai.setText("");
        }
    }

    /**
     * The list reference is stored as given, so later changes by the caller to that list are seen
     * through mSingleChooseHttpRenwuBean_YDJ.
     */
    public void setRenwuTitleTextView(ArrayList<TreeBean> mSingleChooseHttpRenwuBean){
        this.mSingleChooseHttpRenwuBean_YDJ=mSingleChooseHttpRenwuBean;
        if (mSingleChooseHttpRenwuBean!=null && mSingleChooseHttpRenwuBean.size()!=0){

            // count distinct parent tasks of the selected items
            HashSet<Object> mLis= new HashSet<>();
            for (TreeBean tb:mSingleChooseHttpRenwuBean_YDJ) {
                mLis.add(tb.parentId);
            }
            // Distinctness follows parentId's equals and hashCode, so items with parent ids A, A
            // and B give a count of 2, and null parent ids count once together.
            tv_selectrenwu.setText(mContext.getString(R.string.inspect_strstr16,mLis.size()));
        }else {
            tv_selectrenwu.setText("");
        }
    }

    /**
     * The store count is derived from the comma-separated id string, so "5,8,9" shows the
     * inspect_str4 text, then 3, then the inspect_str5 text.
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
     * Splits on commas with no trimming: "12,34" gives ["12","34"], "12,,34" gives three entries
     * including an empty one, and a trailing comma adds nothing because split drops trailing
     * empties. A null or empty string gives an empty list.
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

    /**
     * The index and both dates are stored unchecked, and the label joins the dates with a hyphen,
     * for example start "A" and end "B" show "A-B".
     */
    public void setDateTextView(int mIndex_Cur,String startDate_Cur,String endDate_Cur){
        this.mIndex=mIndex_Cur;
        startDate=startDate_Cur;
        endDate=endDate_Cur;
        tv_selectdate.setText(startDate_Cur+"-"+endDate_Cur);
    }

    public void setZxrTextView(ArrayList<TreeBean> mSingleChooseHttpZxrBean){
        // A null or empty list clears the label and is stored as given in
        // mSingleChooseHttpZxrBean.
        if (mSingleChooseHttpZxrBean==null || mSingleChooseHttpZxrBean.size()<=0) {
            this.mSingleChooseHttpZxrBean=mSingleChooseHttpZxrBean;
            tv_selectzxr.setText("");
        }else {
            this.mSingleChooseHttpZxrBean=mSingleChooseHttpZxrBean;
            // The label uses a fixed Chinese pattern, so two chosen executors show "已选2人".
            tv_selectzxr.setText("已选"+mSingleChooseHttpZxrBean.size()+"人");
        }
    }

}
