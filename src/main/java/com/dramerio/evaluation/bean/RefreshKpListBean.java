/*
 * Carries the shared state for refreshing a list: a date range, a store id, one single-choice
 * value and two multi-choice lists. It also holds per-fragment refresh flags and count strings,
 * with a parallel "_inspect" set of both.
 */
package com.dramerio.evaluation.bean;

import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrBean;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;

import java.util.ArrayList;

public class RefreshKpListBean {

    public SingleChooseStrBean mSingleChooseBgZTBean;

    public String endDate;
    public String selectStoreId;
    public String startDate;

    /**
     * Both lists start empty rather than null, so callers can add to or iterate them directly.
     */
    public ArrayList<MoreChooseHttpStrBean> modelList = new ArrayList<>();
    public ArrayList<MoreChooseHttpStrBean> renwulList = new ArrayList<>();

    /**
     * All refresh flags default to false and mIndex defaults to 0 until a caller sets them.
     */
    public boolean isRefreshingFragment1, isRefreshingFragment2, isRefreshingFragment3, isRefreshingFragment4;
    public boolean isRefreshingFragmentWDKP;
    public boolean isRefreshingFragmentKPBG;
    public boolean isRefreshingFragmentCGX;
    public boolean isRefreshingFragmentSHGL;
    public String audit_count;
    public String draft_count;
    public String examine_count;
    public String my_examine_count;


    public String audit_count_inspect;
    public String draft_count_inspect;
    public String examine_count_inspect;
    public String my_examine_count_inspect;


    public int mIndex;

    public boolean isRefreshingFragmentWDKP_inspect;
    public boolean isRefreshingFragmentKPBG_inspect;
    public boolean isRefreshingFragmentCGX_inspect;
    public boolean isRefreshingFragmentSHGL_inspect;

}
