/*
 * Shows stay-duration statistics as a column of bar and line charts, each filled from a
 * passenger-flow aggregation request. newInstance stores the request parameters and two toggle
 * flags; initUI finds and styles every chart; initListener wires the day/hour radio group and
 * three title buttons so that changing a choice re-issues the requests that depend on it. initData
 * hides the sections whose model id MemberUtils does not report, then requestData fires five
 * independent requests. Each callback turns string fields into BarBean lists, hands them to a
 * BarLineChart, installs a tap tooltip and a move-to-dismiss listener, and rebuilds that chart's
 * legend. The fields isDay, isHbOrTb, chooseJinJing and nlxbChooseJinJing are read when each
 * request is built, so they must be set before the request call they are meant to affect.
 */
package com.dramerio.model.membermanage.fragment;

import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.frame.lib.utils.JUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.bean.PassengerFlowParamsBean;
import com.dramerio.model.membermanage.http.entity.PassengerStayEntity;
import com.dramerio.model.membermanage.http.entity.PassengerStayMoreEntity;
import com.dramerio.model.membermanage.listener.IChooseTypeCallback;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.membermanage.util.StringUtils;
import com.dramerio.model.membermanage.view.CompareTextView2;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.view.ComItemTitleButton;
import com.dramerio.model.thridpart.view.CommPercentView;
import com.dramerio.model.thridpart.view.chart.BarBean;
import com.dramerio.model.thridpart.view.chart.BarLineChart;
import com.dramerio.model.thridpart.view.chart.utils.DensityUtil;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.ChartBean;
import lecho.lib.hellocharts.util.ChartAddGridUtils;
import lecho.lib.hellocharts.view.ChartViewUtils;

/**
 * Gets all of its input through fields that newInstance assigns directly, not through an arguments
 * Bundle, so a fragment made any other way starts with a null mPassengerFlowParamsBean and every
 * request method returns at its first check.
 */
public class kltjTlscFragment extends BaseFragment
{
    /**
     * Supplies the store ids, device ids, date ranges, filter map, group id and comparison date
     * ranges sent with every request; each request method returns early while it is null, and
     * requestData replaces it before requesting.
     */
    PassengerFlowParamsBean mPassengerFlowParamsBean;
    /**
     * Drives day versus hour mode: its listener compares the checked id against R.id.btn_hour and
     * R.id.btn_day and re-issues all five requests on either.
     */
    private RadioGroup rg_btn_day_hour;
    private RadioButton btn1,btn2;
    /**
     * Title buttons: titletlscqs switches isHbOrTb, titlegnlrjtlfb switches chooseJinJing and
     * titlenlxbrjtlfx switches nlxbChooseJinJing, each through its left and right buttons.
     */
    private ComItemTitleButton titletlscqs,titlegnlrjtlfb,titlenlxbrjtlfx;
    /**
     * True selects the hbLast date range and the gkfx_ketj56 legend label for the trend
     * comparison, false selects the tbLast range and gkfx_ketj57; it starts true, so the first
     * load compares against the hb range.
     */
    boolean isHbOrTb=true;
    /**
     * Chooses the period code sent by getDayOrHour and how axis labels are built: dates through
     * DateUtils when true, hours through StringUtils.getFormerHour when false.
     */
    boolean isDay=true;
    /**
     * chooseJinJing sets is_reid for the age stay request and nlxbChooseJinJing sets it for the
     * age-by-sex request, which also uses it to pick between getJinJingAgeStr and getAgeStr for
     * labels; both start from the params bean in newInstance.
     */
    boolean chooseJinJing,nlxbChooseJinJing;
    boolean isJzkl;
    /**
     * Hold the two figures for the period with the highest and the lowest stay, filled from
     * statics.max and statics.min in requestPassengerTlsc; the matching detail titles show which
     * date or hour each figure belongs to.
     */
    CompareTextView2 tv_tlsc_compare1, tv_tlsc_compare2;
    TextView tv_tlsc_detail_title1, tv_tlsc_detail_title2;
    /**
     * Outer section containers: setViewVisible shows or hides each one by model id, and each
     * chart's legend grid is added into the matching container.
     */
    private LinearLayout lay_tlscchart, lay_tlscfbchart, lay_tlscagechart, lay_tlscsexchart, lay_tlscshenfenchart,
            lay_tlscnewoldchart, lay_tlscagesexchart, lay_tlscageshenfenchart, lay_tlscagenewoldchart,
            lay_tlscnewoldsexchart, lay_tlscshenfensexchart;

    /**
     * Each of these labels is set to the gkfx_ketj188 string in initUI and is not changed
     * afterwards.
     */
    private TextView tingliushichang_tv, tingliushichangfenbu_tv, nianling_tv, nannvrenjuntingliu_tv, renjuntingliu_tv;
    /**
     * Two-sided comparison bars under the sex, identity and new/old charts; initUI gives each a
     * "0" placeholder and the gray drawable until the response supplies averages and a rate.
     */
    private CommPercentView sexPercentView, shenfenPercentView, newoldPercentView;

    /**
     * Each chart is configured once in initUI; later only setData and the listener setters touch
     * it.
     */
    private BarLineChart tlscchart, tlscfbchart, tlscagechart, tlscsexchart, tlscshenfenchart, tlscnewoldchart,
            tlscagesexchart, tlscageshenfenchart, tlscagenewoldchart, tlscnewoldsexchart, tlscshenfensexchart;
    /**
     * Overlay layouts paired one to one with the charts; ChartViewUtils.addView2 puts the tap
     * tooltip into them and removeView clears it when a bar is moved or data is reloaded.
     */
    private LinearLayout tlscchartLL, tlscfbchartLL, tlscagechartLL, tlscsexchartLL, tlscshenfenchartLL,
            tlscnewoldchartLL, tlscagesexchartLL, tlscageshenfenchartLL, tlscagenewoldchartLL, tlscnewoldsexchartLL,
            tlscshenfensexchartLL;
    /**
     * Legend labels for the trend chart in legend order; rebuilt on each requestPassengerTlsc and
     * read again by that chart's tooltip at tap time, so a tooltip always uses the labels from the
     * latest call.
     */
    String[] contents;
    /**
     * Notified with 12 or 13 when a toggle on the second or third title button changes; may be
     * null, and every use checks for that first.
     */
    private IChooseTypeCallback mChooseTypeCallback;

    /**
     * Dereferences params at once to copy tlscfxGnlrjtlfbChooseJinJing and
     * tlscfxNlxbrjtlfxChooseJinJing into the two toggle flags, so params must not be null; isJzkl
     * and the callback are stored as given, and the callback may be null.
     */
    public static kltjTlscFragment newInstance(PassengerFlowParamsBean params,boolean isJzkl,IChooseTypeCallback chooseTypeCallback)
    {
        kltjTlscFragment fragment = new kltjTlscFragment();
        fragment.mPassengerFlowParamsBean=params;
        fragment.isJzkl=isJzkl;
        fragment.chooseJinJing=params.tlscfxGnlrjtlfbChooseJinJing;
        fragment.nlxbChooseJinJing=params.tlscfxNlxbrjtlfxChooseJinJing;
        fragment.mChooseTypeCallback=chooseTypeCallback;
        return fragment;
    }

    /**
     * Supplies the layout that the base class inflates into v, whose ids every findViewById call
     * in this class relies on.
     */
    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_kltj_tlsc;
    }

    /**
     * Looks up every view in v and styles each chart: setBarNum matches how many BarBean each
     * column will later carry, and the bar or line colour arrays are read back later for tooltips
     * and legends, so their order must match the order in which the data lists are built.
     */
    @Override
    public void initUI(Bundle savedInstanceState)
    {
        super.initUI(savedInstanceState);
        rg_btn_day_hour = (RadioGroup) v.findViewById(R.id.rg_btn_day_hour);
        btn1 = (RadioButton) v.findViewById(R.id.btn1);
        btn2 = (RadioButton) v.findViewById(R.id.btn2);

        titletlscqs = (ComItemTitleButton) v.findViewById(R.id.titletlscqs);
        titlegnlrjtlfb = (ComItemTitleButton) v.findViewById(R.id.titlegnlrjtlfb);
        titlenlxbrjtlfx = (ComItemTitleButton) v.findViewById(R.id.titlenlxbrjtlfx);
        // The right-hand toggle of both filter titles shows only when showjinJing is true, and
        // setRightBtn is applied only then, so a hidden toggle keeps its default look while the
        // flags still carry their initial values.
        titlegnlrjtlfb.showRight(mPassengerFlowParamsBean.showjinJing);
        titlenlxbrjtlfx.showRight(mPassengerFlowParamsBean.showjinJing);
        if(mPassengerFlowParamsBean.showjinJing)
        {
            titlegnlrjtlfb.setRightBtn(chooseJinJing);
            titlenlxbrjtlfx.setRightBtn(nlxbChooseJinJing);
        }
        tv_tlsc_detail_title1 = (TextView) v.findViewById(R.id.tv_tlsc_detail_title1);
        tv_tlsc_detail_title2 = (TextView) v.findViewById(R.id.tv_tlsc_detail_title2);
        tv_tlsc_compare1 = (CompareTextView2) v.findViewById(R.id.tv_tlsc_compare1);
        tv_tlsc_compare2 = (CompareTextView2) v.findViewById(R.id.tv_tlsc_compare2);
        tingliushichang_tv = (TextView) v.findViewById(R.id.tingliushichang_tv);
        tingliushichangfenbu_tv = (TextView) v.findViewById(R.id.tingliushichangfenbu_tv);
        nianling_tv = (TextView) v.findViewById(R.id.nianling_tv);
        nannvrenjuntingliu_tv = (TextView) v.findViewById(R.id.nannvrenjuntingliu_tv);
        renjuntingliu_tv = (TextView) v.findViewById(R.id.renjuntingliu_tv);
        tlscchart = (BarLineChart) v.findViewById(R.id.tlscchart);
        tlscchartLL = (LinearLayout) v.findViewById(R.id.tlscchartLL);
        lay_tlscchart = (LinearLayout) v.findViewById(R.id.lay_tlscchart);

        tlscchart.setLoading(false);
        tlscchart.setBarNum(2);// 设置几个柱状图
        tlscchart.setName("", "", "");
        tlscchart.setUnit("", "%");// 竖线描述，折线描述
        tlscchart.setLineColor(new int[]{0xffff5370});// 设置折线颜色
        tlscchart.setBarColor(new int[]{0xff3aa0ff, 0xffdddddd});
        tlscchart.setBaseLineAndText(true);
        tingliushichang_tv.setText(getString(R.string.gkfx_ketj188));

        tlscfbchart = (BarLineChart) v.findViewById(R.id.tlscfbchart);
        tlscfbchartLL = (LinearLayout) v.findViewById(R.id.tlscfbchartLL);
        lay_tlscfbchart = (LinearLayout) v.findViewById(R.id.lay_tlscfbchart);

        // The distribution chart holds one bar per duration bucket, with gkfx_ketj172 as its
        // vertical unit, the same unit string the bars carry in setTlscfbChart.
        tlscfbchart.setLoading(false);
        tlscfbchart.setBarNum(1);// 设置几个柱状图
        tlscfbchart.setName("", "", "");
        tlscfbchart.setUnit(getString(R.string.gkfx_ketj172), "");// 竖线描述，折线描述
        tlscfbchart.setBarColor(new int[]{0xff3aa0ff});
        tlscfbchart.setBaseLineAndText(true);
        tlscfbchart.setDrawSingleLeftLine(true);
        // Sets a 40dp gap first; the non-Chinese branch below replaces it with 80dp, so the later
        // call decides the spacing.
        tlscfbchart.setBarItemSpace(DensityUtil.dip2px(getContext(), 40));// 设置柱状图之间的间距
        tingliushichangfenbu_tv.setText(getString(R.string.gkfx_ketj188));

        // LanguageUtils.isZh decides the spacing; longer labels outside Chinese get wider gaps,
        // while in Chinese the 40dp value above stays.
        if (!LanguageUtils.isZh())
            tlscfbchart.setBarItemSpace(DensityUtil.dip2px(getContext(), 80));

        tlscagechart = (BarLineChart) v.findViewById(R.id.tlscagechart);
        tlscagechartLL = (LinearLayout) v.findViewById(R.id.tlscagechartLL);
        lay_tlscagechart = (LinearLayout) v.findViewById(R.id.lay_tlscagechart);

        // One bar per age group; unlike the distribution chart it gets no spacing call in Chinese,
        // so the chart's own default gap applies there.
        tlscagechart.setLoading(false);
        tlscagechart.setBarNum(1);// 设置几个柱状图
        tlscagechart.setName("", "", "");
        tlscagechart.setUnit("", "");// 竖线描述，折线描述
        tlscagechart.setBarColor(new int[]{0xff3aa0ff});
        tlscagechart.setBaseLineAndText(true);
        tlscagechart.setDrawSingleLeftLine(true);
        nianling_tv.setText(getString(R.string.gkfx_ketj188));
        if (!LanguageUtils.isZh())
            tlscagechart.setBarItemSpace(DensityUtil.dip2px(getContext(), 60));// 设置柱状图之间的间距


        sexPercentView = (CommPercentView) v.findViewById(R.id.sexPercentView);
        // Placeholder until setSexChart runs: both sides show "0", the gray drawable and a rate of
        // 0.
        sexPercentView.setPercentView(getString(R.string.gkfx_ketj70, "0"), getString(R.string.gkfx_ketj71, "0"), R.drawable.comm_progressbar_gray, 0);

        tlscsexchart = (BarLineChart) v.findViewById(R.id.tlscsexchart);
        tlscsexchartLL = (LinearLayout) v.findViewById(R.id.tlscsexchartLL);
        lay_tlscsexchart = (LinearLayout) v.findViewById(R.id.lay_tlscsexchart);

        // Configured with one bar but two line colours, because setSexChart supplies zero-height
        // bars only as x positions and draws the male and female series as lines, line colour 0
        // for male and 1 for female.
        tlscsexchart.setLoading(false);
        tlscsexchart.setBarNum(1);// 设置几个柱状图
        tlscsexchart.setName("", "", "");
        tlscsexchart.setUnit("", "");// 竖线描述，折线描述
        tlscsexchart.setLineColor(new int[]{0xff3aa0ff, 0xffff5370});// 设置折线颜色
        tlscsexchart.setBaseLineAndText(true);
        tlscsexchart.setDrawSingleLeftLine(true);
        nannvrenjuntingliu_tv.setText(getString(R.string.gkfx_ketj188));

        shenfenPercentView = (CommPercentView) v.findViewById(R.id.shenfenPercentView);
        // Same placeholder pattern as the sex view; setShenfenChart later fills gkfx_ketj72 with
        // the type "0" average and gkfx_ketj73 with the type "1" average.
        shenfenPercentView.setPercentView(getString(R.string.gkfx_ketj72, "0"), getString(R.string.gkfx_ketj73, "0"), R.drawable.comm_progressbar_gray, 0);

        tlscshenfenchart = (BarLineChart) v.findViewById(R.id.tlscshenfenchart);
        tlscshenfenchartLL = (LinearLayout) v.findViewById(R.id.tlscshenfenchartLL);
        lay_tlscshenfenchart = (LinearLayout) v.findViewById(R.id.lay_tlscshenfenchart);

        // Like the sex chart, this one draws two lines over zero-height bars; line colour 0 goes
        // to the type "0" series because setShenfenChart adds that list first.
        tlscshenfenchart.setLoading(false);
        tlscshenfenchart.setBarNum(1);// 设置几个柱状图
        tlscshenfenchart.setName("", "", "");
        tlscshenfenchart.setUnit("", "");// 竖线描述，折线描述
        tlscshenfenchart.setLineColor(new int[]{0xff3aa0ff, 0xffff5370});// 设置折线颜色
        tlscshenfenchart.setBaseLineAndText(true);
        tlscshenfenchart.setDrawSingleLeftLine(true);
        renjuntingliu_tv.setText(getString(R.string.gkfx_ketj188));

        newoldPercentView = (CommPercentView) v.findViewById(R.id.newoldPercentView);
        // Placeholder for the new/old comparison; setNewoldChart overwrites it on every run,
        // including runs with no data, where both averages stay 0.
        newoldPercentView.setPercentView(getString(R.string.gkfx_ketj74, "0"), getString(R.string.gkfx_ketj75, "0"), R.drawable.comm_progressbar_gray, 0);


        tlscnewoldchart = (BarLineChart) v.findViewById(R.id.tlscnewoldchart);
        tlscnewoldchartLL = (LinearLayout) v.findViewById(R.id.tlscnewoldchartLL);
        lay_tlscnewoldchart = (LinearLayout) v.findViewById(R.id.lay_tlscnewoldchart);

        // Lines over zero-height bars again; line colour 0 is the type "1" series and colour 1 is
        // the type "2" series, following the order of lineDatas in setNewoldChart.
        tlscnewoldchart.setLoading(false);
        tlscnewoldchart.setBarNum(1);// 设置几个柱状图
        tlscnewoldchart.setName("", "", "");
        tlscnewoldchart.setUnit(getString(R.string.gkfx_ketj188), "");// 竖线描述，折线描述
        tlscnewoldchart.setLineColor(new int[]{0xff3aa0ff, 0xffff5370});// 设置折线颜色
        tlscnewoldchart.setBaseLineAndText(true);
        tlscnewoldchart.setDrawSingleLeftLine(true);

        tlscagesexchart = (BarLineChart) v.findViewById(R.id.tlscagesexchart);
        tlscagesexchartLL = (LinearLayout) v.findViewById(R.id.tlscagesexchartLL);
        lay_tlscagesexchart = (LinearLayout) v.findViewById(R.id.lay_tlscagesexchart);

        // Two bars per age bucket, bar colour 0 for type "1" and colour 1 for type "0" entries;
        // the legend and tooltip read the same two colours by index.
        tlscagesexchart.setLoading(false);
        tlscagesexchart.setBarNum(2);// 设置几个柱状图
        tlscagesexchart.setName("", "", "");
        tlscagesexchart.setUnit(getString(R.string.gkfx_ketj188), "");// 竖线描述，折线描述
        tlscagesexchart.setBarColor(new int[]{0xff3aa0ff, 0xffff5370});
        tlscagesexchart.setBaseLineAndText(true);
        tlscagesexchart.setDrawSingleLeftLine(true);

        if (!LanguageUtils.isZh())
            tlscagesexchart.setBarItemSpace(DensityUtil.dip2px(getContext(), 60));

        tlscageshenfenchart = (BarLineChart) v.findViewById(R.id.tlscageshenfenchart);
        tlscageshenfenchartLL = (LinearLayout) v.findViewById(R.id.tlscageshenfenchartLL);
        lay_tlscageshenfenchart = (LinearLayout) v.findViewById(R.id.lay_tlscageshenfenchart);

        // Two bars per age bucket from the identity breakdown; setAgeShenfenChart puts the type
        // "1" figure in bar 0 and the type "0" figure in bar 1.
        tlscageshenfenchart.setLoading(false);
        tlscageshenfenchart.setBarNum(2);// 设置几个柱状图
        tlscageshenfenchart.setName("", "", "");
        tlscageshenfenchart.setUnit(getString(R.string.gkfx_ketj188), "");
        tlscageshenfenchart.setBarColor(new int[]{0xff3aa0ff, 0xffff5370});
        tlscageshenfenchart.setBaseLineAndText(true);
        tlscageshenfenchart.setDrawSingleLeftLine(true);

        if (!LanguageUtils.isZh())
            tlscageshenfenchart.setBarItemSpace(DensityUtil.dip2px(getContext(), 60));

        tlscagenewoldchart = (BarLineChart) v.findViewById(R.id.tlscagenewoldchart);
        tlscagenewoldchartLL = (LinearLayout) v.findViewById(R.id.tlscagenewoldchartLL);
        lay_tlscagenewoldchart = (LinearLayout) v.findViewById(R.id.lay_tlscagenewoldchart);
        // Two bars per age bucket from the new/old breakdown: type "1" in bar 0 and type "2" in
        // bar 1.
        tlscagenewoldchart.setLoading(false);
        tlscagenewoldchart.setBarNum(2);// 设置几个柱状图
        tlscagenewoldchart.setName("", "", "");
        tlscagenewoldchart.setUnit(getString(R.string.gkfx_ketj188), "");
        tlscagenewoldchart.setBarColor(new int[]{0xff3aa0ff, 0xffff5370});
        tlscagenewoldchart.setBaseLineAndText(true);
        tlscagenewoldchart.setDrawSingleLeftLine(true);

        if (!LanguageUtils.isZh())
            tlscagenewoldchart.setBarItemSpace(DensityUtil.dip2px(getContext(), 60));

        tlscnewoldsexchart = (BarLineChart) v.findViewById(R.id.tlscnewoldsexchart);
        tlscnewoldsexchartLL = (LinearLayout) v.findViewById(R.id.tlscnewoldsexchartLL);
        lay_tlscnewoldsexchart = (LinearLayout) v.findViewById(R.id.lay_tlscnewoldsexchart);
        // Two bars per identity label from new_old_aggs1gender_aggs, male first; no
        // language-dependent spacing is applied to this chart or the next one.
        tlscnewoldsexchart.setLoading(false);
        tlscnewoldsexchart.setBarNum(2);// 设置几个柱状图
        tlscnewoldsexchart.setName("", "", "");
        tlscnewoldsexchart.setUnit(getString(R.string.gkfx_ketj188), "");
        tlscnewoldsexchart.setBarColor(new int[]{0xff3aa0ff, 0xffff5370});
        tlscnewoldsexchart.setBaseLineAndText(true);
        tlscnewoldsexchart.setDrawSingleLeftLine(true);

        tlscshenfensexchart = (BarLineChart) v.findViewById(R.id.tlscshenfensexchart);
        tlscshenfensexchartLL = (LinearLayout) v.findViewById(R.id.tlscshenfensexchartLL);
        lay_tlscshenfensexchart = (LinearLayout) v.findViewById(R.id.lay_tlscshenfensexchart);
        // Two bars per label from identity_aggs1gender_aggs, filled by setShenfenSexChart with the
        // same male-then-female order.
        tlscshenfensexchart.setLoading(false);
        tlscshenfensexchart.setBarNum(2);// 设置几个柱状图
        tlscshenfensexchart.setName("", "", "");
        tlscshenfensexchart.setUnit(getString(R.string.gkfx_ketj188), "");
        tlscshenfensexchart.setBarColor(new int[]{0xff3aa0ff, 0xffff5370});
        tlscshenfensexchart.setBaseLineAndText(true);
        tlscshenfensexchart.setDrawSingleLeftLine(true);
    }

    /**
     * Every handler returns first when the fragment is not added, so a click arriving after detach
     * neither starts a request nor calls getString against a missing context.
     */
    @Override
    public void initListener(Bundle savedInstanceState)
    {
        super.initListener(savedInstanceState);
        rg_btn_day_hour.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId)
            {
                if(!isAdded())
                    return;
                // Both branches set isDay before requesting, because every request reads
                // getDayOrHour when it is built; a checked id matching neither branch changes
                // nothing.
                if (checkId == R.id.btn_hour)
                {
                    isDay = false;
                    requestPassengerTlsc();
                    requestPassengerTlscOther();
                    requestPassengerTlscOtherNianling();
                    requestPassengerTlscMore();
                    requestPassengerTlscMoreAgeSex();
                } else if (checkId == R.id.btn_day)
                {
                    isDay = true;
                    requestPassengerTlsc();
                    requestPassengerTlscOther();
                    requestPassengerTlscOtherNianling();
                    requestPassengerTlscMore();
                    requestPassengerTlscMoreAgeSex();
                }

            }
        });


        // Only the trend request is re-issued here, since only it uses the comparison date ranges;
        // unlike the two filter titles there is no change check, so clicking the already selected
        // side requests again.
        titletlscqs.setCustomerItemViewClicklistener(new ComItemTitleButton.CustomerItemViewClicklistener()
        {
            @Override
            public void clickLeftBtn()
            {
                if(!isAdded())
                    return;
                isHbOrTb=true;
                requestPassengerTlsc();
            }

            @Override
            public void clickRightBtn()
            {
                if(!isAdded())
                    return;
                isHbOrTb=false;
                requestPassengerTlsc();
            }
        });
        titlegnlrjtlfb.setCustomerItemViewClicklistener(new ComItemTitleButton.CustomerItemViewClicklistener()
        {
            @Override
            public void clickLeftBtn()
            {
                if(!isAdded())
                    return;
                // Acts only when the flag actually changes, so repeated left clicks send no
                // request and no callback; only the age chart request reads chooseJinJing, so it
                // alone is re-issued, and the callback then receives 12.
                if(chooseJinJing)
                {
                    chooseJinJing=false;
                    requestPassengerTlscOtherNianling();
                    if(mChooseTypeCallback!=null)
                        mChooseTypeCallback.onClickLeft(12);
                }
            }

            @Override
            public void clickRightBtn()
            {
                if(!isAdded())
                    return;
                // Mirror of the left button: flips chooseJinJing to true, re-requests the age
                // chart with is_reid "1" and reports 12 through onClickRight.
                if(!chooseJinJing)
                {
                    chooseJinJing=true;
                    requestPassengerTlscOtherNianling();
                    if(mChooseTypeCallback!=null)
                        mChooseTypeCallback.onClickRight(12);
                }
            }
        });
        titlenlxbrjtlfx.setCustomerItemViewClicklistener(new ComItemTitleButton.CustomerItemViewClicklistener()
        {
            @Override
            public void clickLeftBtn()
            {
                if(!isAdded())
                    return;
                // Same change-only rule for the third title: only requestPassengerTlscMoreAgeSex
                // reads nlxbChooseJinJing, and the callback receives 13.
                if(nlxbChooseJinJing)
                {
                    nlxbChooseJinJing=false;
                    requestPassengerTlscMoreAgeSex();//性别和年龄对比
                    if(mChooseTypeCallback!=null)
                        mChooseTypeCallback.onClickLeft(13);
                }

            }

            @Override
            public void clickRightBtn()
            {
                if(!isAdded())
                    return;
                // Sets nlxbChooseJinJing to true, which both changes is_reid to "1" and makes age
                // labels come from getJinJingAgeStr on the next response.
                if(!nlxbChooseJinJing)
                {
                    nlxbChooseJinJing=true;
                    requestPassengerTlscMoreAgeSex();
                    if(mChooseTypeCallback!=null)
                        mChooseTypeCallback.onClickRight(13);
                }

            }
        });
    }

    /**
     * Applies visibility before the first load, so hidden sections are hidden before any response
     * arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        setViewVisible();
        requestData(mPassengerFlowParamsBean);
    }

    /**
     * Each section is visible only when isHasModel reports its id; the request methods pass the
     * same ids to getModelIdStr, for example "121" both here for lay_tlscchart and in
     * requestPassengerTlsc, so hiding and not requesting stay in step.
     */
    private void setViewVisible()
    {
        lay_tlscchart.setVisibility(MemberUtils.getInstance().isHasModel("121") ? View.VISIBLE : View.GONE);//停留时长
        lay_tlscfbchart.setVisibility(MemberUtils.getInstance().isHasModel("120") ? View.VISIBLE : View.GONE);//停留时长分布
        lay_tlscagechart.setVisibility(MemberUtils.getInstance().isHasModel("122") ? View.VISIBLE : View.GONE);//各年龄认脚停留时长
        lay_tlscsexchart.setVisibility(MemberUtils.getInstance().isHasModel("123") ? View.VISIBLE : View.GONE);//各性别认脚停留对比
        lay_tlscshenfenchart.setVisibility(MemberUtils.getInstance().isHasModel("124") ? View.VISIBLE : View.GONE);//各种身份停留对比
        lay_tlscnewoldchart.setVisibility(MemberUtils.getInstance().isHasModel("125") ? View.VISIBLE : View.GONE);//新老客停留时长
        lay_tlscagesexchart.setVisibility(MemberUtils.getInstance().isHasModel("129") ? View.VISIBLE : View.GONE);//各年龄的男女停留时长
        lay_tlscageshenfenchart.setVisibility(MemberUtils.getInstance().isHasModel("130") ? View.VISIBLE : View.GONE);//各年龄不同身份停留时长
        lay_tlscagenewoldchart.setVisibility(MemberUtils.getInstance().isHasModel("128") ? View.VISIBLE : View.GONE);//各年龄新老客停留时长
        lay_tlscnewoldsexchart.setVisibility(MemberUtils.getInstance().isHasModel("126") ? View.VISIBLE : View.GONE);//不同新老客停留时长占比
        lay_tlscshenfensexchart.setVisibility(MemberUtils.getInstance().isHasModel("127") ? View.VISIBLE : View.GONE);//不同身份停留时长占比
    }

    /**
     * Stores the given params and fires the five requests in a fixed order; their responses are
     * independent, may arrive in any order, and each writes only its own charts.
     */
    private void requestData(PassengerFlowParamsBean params)
    {
        mPassengerFlowParamsBean = params;
        requestPassengerTlsc();
        requestPassengerTlscOther();
        requestPassengerTlscOtherNianling();
        requestPassengerTlscMore();
        requestPassengerTlscMoreAgeSex();
    }

    /**
     * Period code for every request: isDay true gives "2" and false gives "1".
     */
    private String getDayOrHour()
    {//1:小时，2:天
        return isDay ? "2" : "1";
    }

    /**
     * Clears the old tooltip, rebuilds the three-entry legend, then requests the current period;
     * success or failure both chain into requestLastPassengerTlsc, which is where the chart itself
     * is drawn, so this method alone never calls setData.
     */
    private void requestPassengerTlsc()
    {
        if (mPassengerFlowParamsBean == null || getActivity() == null)
            return;
        ChartViewUtils.removeView(tlscchartLL);
        int color[] = new int[3];
        color[0] = tlscchart.getBarColor()[0];
        color[1] = tlscchart.getBarColor()[1];
        color[2] = tlscchart.getLineColor()[0];
        // The middle label is chosen from isHbOrTb at call time, which is why the trend title
        // buttons set the flag before calling this method.
        contents = new String[]{getString(R.string.gkfx_ketj55), isHbOrTb ? getString(R.string.gkfx_ketj56) : getString(R.string.gkfx_ketj57), getString(R.string.gkfx_ketj58)};
        List<ChartBean> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ChartBean bean = new ChartBean();
            bean.content = contents[i];
            bean.color = color[i];
            if (i == 2)
                bean.line = true;
            list.add(bean);
        }
        // Adds three legend columns to lay_tlscchart before the request is sent, so the legend is
        // rebuilt even when getModelIdStr returns empty and no request is made.
        new ChartAddGridUtils().addChartGridView(getActivity(), lay_tlscchart, list, 3, ChartAddGridUtils.TypeGravity.Center);//添加chart网格view

        // An empty model id string means neither this request nor the comparison request runs,
        // leaving the trend chart with whatever data it had.
        String modelId = MemberUtils.getInstance().getModelIdStr(new String[]{"121"});
        if (!TextUtils.isEmpty(modelId)) {
            CMemberManageManager.getInstance().request_aggs_passengerflowaggs_passenger_stay(modelId, getDayOrHour(), mPassengerFlowParamsBean.selectStoreIds, mPassengerFlowParamsBean.selectdeviceIds, mPassengerFlowParamsBean.startDate, mPassengerFlowParamsBean.endDate, mPassengerFlowParamsBean.filterparams, mPassengerFlowParamsBean.group_id, new MemberCallBackListener<PassengerStayEntity>() {
                @Override
                public void onRequestSuccess(PassengerStayEntity entity) {
                    // Returning here also skips the comparison request, so a response that arrives
                    // after the activity is gone draws nothing.
                    if (getActivity() == null)
                        return;
                    // All header text needs data.statics; without it the titles and figures keep
                    // their previous text, but the chain below still runs.
                    if (entity != null && entity.data != null && entity.data.statics != null) {
                        PassengerStayEntity.StaticsBean.MaxBean maxBean = entity.data.statics.max;
                        PassengerStayEntity.StaticsBean.MinBean minBean = entity.data.statics.min;

                        String initTxt1 = "";
                        // In day mode a present maxBean with an empty date shows "--" and a null
                        // maxBean shows an empty string; in hour mode the hour field is used as
                        // received, with no formatting.
                        if (isDay)
                            initTxt1 = maxBean != null ? (maxBean != null && !TextUtils.isEmpty(maxBean.date) ? DateUtils.getInstance().yyyymmddTommdd(maxBean.date) : "--") : "";
                        else
                            initTxt1 = maxBean != null ? maxBean.hour : "";
                        // The title is gkfx_ketj53 followed by the chosen date or hour in
                        // brackets, for example a max date converted to month and day.
                        tv_tlsc_detail_title1.setText(getResources().getString(R.string.gkfx_ketj53) + "(" + initTxt1 + ")");

                        String initTxt2 = "";
                        if (isDay)
                            initTxt2 = minBean != null ? (minBean != null && !TextUtils.isEmpty(minBean.date) ? DateUtils.getInstance().yyyymmddTommdd(minBean.date) : "--") : "";
                        else
                            initTxt2 = minBean != null ? minBean.hour : "";
                        tv_tlsc_detail_title2.setText(getResources().getString(R.string.gkfx_ketj54) + "(" + initTxt2 + ")");

                        // all values parse through JUtils.stringToFloat, with "0" substituted when
                        // the bean is null, so a missing bean ends in the 0.0f branch below.
                        float f1_f = JUtils.stringToFloat(maxBean != null ? maxBean.all : "0");
                        float f2_f = JUtils.stringToFloat(minBean != null ? minBean.all : "0");


                        // Divides value by 60 and then by all: value "3600" with all "2" gives
                        // 3600 / 60 / 2 = 30, passed to JUtils.dataUnit with the language flag;
                        // when all is not above 0 the figure is 0.0f.
                        tv_tlsc_compare1.setText(JUtils.dataUnit(LanguageUtils.isZh(), f1_f > 0 ? (JUtils.stringToFloat(maxBean != null ? maxBean.value : "0")) / 60.0f / f1_f : 0.0f, getActivity()), getString(R.string.gkfx_ketj188));
                        tv_tlsc_compare2.setText(JUtils.dataUnit(LanguageUtils.isZh(), f2_f > 0 ? (JUtils.stringToFloat(minBean != null ? minBean.value : "0") / 60.0f) / f2_f : 0.0f, getActivity()), getString(R.string.gkfx_ketj188));
                    }
                    // Passes isHbOrTb as it stands when the response arrives, together with the
                    // current entity, which requestLastPassengerTlsc later compares against.
                    requestLastPassengerTlsc(isHbOrTb, entity);
                }

                @Override
                public void onRequestFailed(VolleyEntity volleyEntity) {
                    // A failed current-period request still fetches the comparison period;
                    // setTlfbChart then receives a null current entity and draws an empty chart.
                    requestLastPassengerTlsc(isHbOrTb, null);
                }
            });
        }
    }

    /**
     * Picks the comparison dates from the hb pair by default and the tb pair when isHb is false,
     * then sends the same model id, period code, stores, devices, filters and group as the current
     * request.
     */
    private void requestLastPassengerTlsc(final boolean isHb, final PassengerStayEntity entity)
    {
        if (mPassengerFlowParamsBean == null || getActivity() == null)
            return;
        String startDate = mPassengerFlowParamsBean.hbLastStartDate;
        String endtDate = mPassengerFlowParamsBean.hbLastEndDate;
        if (!isHb) {
            startDate = mPassengerFlowParamsBean.tbLastStartDate;
            endtDate = mPassengerFlowParamsBean.tbLastEndDate;
        }
        String modelId = MemberUtils.getInstance().getModelIdStr(new String[]{"121"});
        if (!TextUtils.isEmpty(modelId)) {
            CMemberManageManager.getInstance().request_aggs_passengerflowaggs_passenger_stay(modelId, getDayOrHour(), mPassengerFlowParamsBean.selectStoreIds, mPassengerFlowParamsBean.selectdeviceIds, startDate, endtDate, mPassengerFlowParamsBean.filterparams, mPassengerFlowParamsBean.group_id, new MemberCallBackListener<PassengerStayEntity>() {
                @Override
                public void onRequestSuccess(PassengerStayEntity lastEntity) {
                    // Both outcomes end in setTlfbChart; a failure passes null for the comparison
                    // entity, which also yields an empty chart.
                    setTlfbChart(entity, lastEntity);
                }

                @Override
                public void onRequestFailed(VolleyEntity volleyEntity) {
                    setTlfbChart(entity, null);
                }

                // Builds parallel lists for the trend chart: one column of two bars and one axis
                // label per entry of the current total list, plus one percentage line point per
                // column; rows are built only when both entities carry data and both total lists
                // are non-empty, otherwise setData receives empty lists.
                private void setTlfbChart(final PassengerStayEntity nowEntity, PassengerStayEntity lastEntity) {
                    if (getActivity() == null)
                        return;
                    hideViewStubLoading();
                    final List<List<BarBean>> columnDatas = new ArrayList<>();
                    final List<List<BarBean>> lineDatas = new ArrayList<>();
                    final List<String> dateDatas = new ArrayList<>();
                    if (lastEntity != null && lastEntity.data != null && nowEntity != null && nowEntity.data != null) {
                        // Start as empty lists so that a missing duration or total leaves an empty
                        // list rather than null, which the size check below then rejects.
                        List<PassengerStayEntity.DurationBean.TotalBean> total = new ArrayList<>();
                        List<PassengerStayEntity.DurationBean.TotalBean> lastTotal = new ArrayList<>();


                        PassengerStayEntity.DurationBean nowDurationBean = nowEntity.data.duration;
                        PassengerStayEntity.DurationBean lastDurationBean = lastEntity.data.duration;
                        if (nowDurationBean != null && nowDurationBean.total != null) {
                            total = nowDurationBean.total;
                        }
                        if (lastDurationBean != null && lastDurationBean.total != null) {
                            lastTotal = lastDurationBean.total;
                        }

                        if (total != null && total.size() > 0 && lastTotal != null && lastTotal.size() > 0) {

                            List<BarBean> dataList = new ArrayList<>();
                            float lastvalue = 0.0f;
                            float value = 0.0f;
                            float lastall = 0.0f;
                            float all = 0.0f;
                            // The current list sets the column count; when the comparison list is
                            // shorter, the missing positions use 0 for both value and all, and
                            // extra comparison entries are ignored.
                            for (int i = 0; i < total.size(); i++) {
                                List<BarBean> innerBar = new ArrayList<>();
                                value = StringUtils.strToFloat(total.get(i).value);
                                if (lastTotal.size() > i) {
                                    lastvalue = StringUtils.strToFloat(lastTotal.get(i).value);
                                } else {
                                    lastvalue = 0f;
                                }
                                all = StringUtils.strToFloat(total.get(i).all);
                                if (lastTotal.size() > i) {
                                    lastall = StringUtils.strToFloat(lastTotal.get(i).all);
                                } else {
                                    lastall = 0f;
                                }
                                // Average per column: value "5400" with all "3" gives 5400 / 3 /
                                // 60 = 30, rounded by JUtils.roundTwoDecimal; all of 0 leaves a =
                                // 0 rather than dividing.
                                float a = 0f;
                                if (all > 0f) {
                                    a = value / all / 60.0f;
                                    a = JUtils.roundTwoDecimal(a);
                                }
                                float lastA = 0f;
                                if (lastall > 0f) {
                                    lastA = lastvalue / lastall / 60.0f;
                                    lastA = JUtils.roundTwoDecimal(lastA);
                                }
                                // Bar 0 is the current average and bar 1 the comparison average,
                                // in the order of the bar colours and of the first two contents
                                // labels.
                                innerBar.add(new BarBean(a, getString(R.string.gkfx_ketj188)));
                                innerBar.add(new BarBean(lastA, getString(R.string.gkfx_ketj188)));
                                columnDatas.add(innerBar);
                                // Labels come from the current list only: a converted date in day
                                // mode, or StringUtils.getFormerHour of the hour field in hour
                                // mode.
                                if (isDay)
                                    dateDatas.add(DateUtils.getInstance().yyyymmddTommdd(total.get(i).date));
                                else
                                    dateDatas.add(StringUtils.getFormerHour(total.get(i).hour));

                                float nowPieValue = a;//当前值
                                float lastPieValue = lastA;

                                float percent;
                                // Change against the comparison value: now 12 and last 10 give (12
                                // - 10) * 100 / 10 = 20; a comparison value of 0 or below gives 0
                                // instead of dividing.
                                if (lastPieValue > 0) {
                                    percent = ((nowPieValue - lastPieValue) * 100) / lastPieValue;
                                } else {
                                    percent = 0;
                                }
                                // Every point is rounded and tagged "%", matching the line unit
                                // set in initUI; all points go into the single dataList that
                                // becomes lineDatas index 0.
                                dataList.add(new BarBean(JUtils.roundTwoDecimal(percent), "%"));
                            }
                            lineDatas.add(dataList);
                        }
                    }

                    // Columns, lines and labels must have equal length per index, since the
                    // tooltip below reads all three with the same index.
                    tlscchart.setData(columnDatas, lineDatas, dateDatas);
                    tlscchart.setBarClickLis(new BarLineChart.BarClickLis() {
                        @Override
                        public void onSelect(PointF p, int index) {
                            List<BarBean> inner = columnDatas.get(index);
                            ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                            bean.title = dateDatas.get(index);
                            List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                            ChartViewUtils.ColorTextBean ctb1 = new ChartViewUtils.ColorTextBean();
                            ctb1.color = tlscchart.getBarColor()[0];
                            ctb1.text = contents[0] + inner.get(0).getNum() + inner.get(0).getName();
                            colorTextList.add(ctb1);
                            ChartViewUtils.ColorTextBean ctb2 = new ChartViewUtils.ColorTextBean();
                            ctb2.color = tlscchart.getBarColor()[1];
                            ctb2.text = contents[1] + inner.get(1).getNum() + inner.get(0).getName();
                            colorTextList.add(ctb2);
                            ChartViewUtils.ColorTextBean ctb3 = new ChartViewUtils.ColorTextBean();
                            ctb3.color = tlscchart.getLineColor()[0];
                            ctb3.text = contents[2] + lineDatas.get(0).get(index).getNum() + lineDatas.get(0).get(index).getName();
                            colorTextList.add(ctb3);
                            bean.colorTextList = colorTextList;
                            ChartViewUtils.addView2(tlscchartLL, p.x, p.y, bean);//当前位置添加view
                        }
                    });
                    // Any move removes the tooltip so it does not stay at a stale position.
                    tlscchart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                        @Override
                        public void onMove() {
                            ChartViewUtils.removeView(tlscchartLL);
                        }
                    });
                }
            });
        }
    }

    /**
     * Copies the shared filter map into a new HashMap before adding is_reid, so the params bean's
     * map is not changed; true gives "1" and false gives "0", replacing any is_reid already
     * present.
     */
    private Map<String, String> getChooseJinJingFilerParams(boolean isChooseJinJing)
    {
        Map<String, String> map = new HashMap<>();
        map.putAll(mPassengerFlowParamsBean.filterparams);
        map.put("is_reid", isChooseJinJing ? "1" : "0");
        return map;
    }

    /**
     * Requests only model "122", with is_reid taken from chooseJinJing; its result feeds only the
     * age chart.
     */
    private void requestPassengerTlscOtherNianling()
    {
        if (mPassengerFlowParamsBean == null || getActivity() == null)
            return;
        String modelId = MemberUtils.getInstance().getModelIdStr(new String[]{"122"});
        if (!TextUtils.isEmpty(modelId)) {
            CMemberManageManager.getInstance().request_aggs_passengerflowaggs_passenger_stay(modelId, getDayOrHour(), mPassengerFlowParamsBean.selectStoreIds, mPassengerFlowParamsBean.selectdeviceIds, mPassengerFlowParamsBean.startDate, mPassengerFlowParamsBean.endDate, getChooseJinJingFilerParams(chooseJinJing), mPassengerFlowParamsBean.group_id, new MemberCallBackListener<PassengerStayEntity>() {
                @Override
                public void onRequestSuccess(PassengerStayEntity entity) {
                    if (getActivity() == null)
                        return;
                    setAgeChart(entity);
                }

                @Override
                public void onRequestFailed(VolleyEntity volleyEntity) {
                    setAgeChart(null);
                }

                // Runs only when age_distribute is present; otherwise the age chart, its listeners
                // and legend keep their previous state, and the failure path lands here too with
                // null.
                private void setAgeChart(PassengerStayEntity entity) {
                    if (entity != null && entity.data != null && entity.data.age_distribute != null) {
                        List<PassengerStayEntity.AgeDistributeBean> ageList = entity.data.age_distribute;

                        final List<List<BarBean>> columnDatas = new ArrayList<>();
                        final List<List<BarBean>> lineDatas = new ArrayList<>();
                        final List<String> dateDatas = new ArrayList<>();

                        if (ageList != null && ageList.size() > 0) {
                            float value = 0.0f;
                            float all = 0.0f;
                            // One single-bar column per age group: value "7200" with all "4" gives
                            // 7200 / 4 / 60 = 30; labels are the ages field as received.
                            for (int i = 0; i < ageList.size(); i++) {
                                List<BarBean> baseDate = new ArrayList<>();
                                value = StringUtils.strToFloat(ageList.get(i).value);
                                all = StringUtils.strToFloat(ageList.get(i).all);
                                float a = 0f;
                                if (all > 0f) {
                                    a = value / all / 60.0f;
                                    a = JUtils.roundTwoDecimal(a);
                                }
                                baseDate.add(new BarBean(a, getString(R.string.gkfx_ketj188)));
                                columnDatas.add(baseDate);
                                dateDatas.add(ageList.get(i).ages);
                            }
                        }

                        tlscagechart.setData(columnDatas, lineDatas, dateDatas);
                        tlscagechart.setBarClickLis(new BarLineChart.BarClickLis() {
                            @Override
                            public void onSelect(PointF p, int index) {
                                // Shows the group label as title and gkfx_ketj69 followed by the
                                // bar value and its gkfx_ketj188 unit name.
                                List<BarBean> inner = columnDatas.get(index);
                                ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                                bean.title = dateDatas.get(index);
                                List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                                ChartViewUtils.ColorTextBean ctb1 = new ChartViewUtils.ColorTextBean();
                                ctb1.color = tlscagechart.getBarColor()[0];
                                ctb1.text = getString(R.string.gkfx_ketj69) + inner.get(0).getNum() + inner.get(0).getName();
                                colorTextList.add(ctb1);
                                bean.colorTextList = colorTextList;
                                ChartViewUtils.addView2(tlscagechartLL, p.x, p.y, bean);//当前位置添加view
                            }
                        });
                        tlscagechart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                            @Override
                            public void onMove() {
                                ChartViewUtils.removeView(tlscagechartLL);
                            }
                        });
                        // One-entry legend using bar colour 0 and gkfx_ketj69, the same text the
                        // tooltip uses.
                        int color[] = {tlscagechart.getBarColor()[0]};
                        String[] text = {getString(R.string.gkfx_ketj69)};
                        List<ChartBean> list = new ArrayList<>();
                        ChartBean bean = new ChartBean();
                        bean.content = text[0];
                        bean.color = color[0];
                        list.add(bean);
                        new ChartAddGridUtils().addChartGridView(getActivity(), lay_tlscagechart, list, 1, ChartAddGridUtils.TypeGravity.Center);//添加chart网格view

                    }
                }
            });
        }
    }

    /**
     * 停留时长分布，各性别认脚停留对比,各种身份停留对比，新老客停留时长
     */
    private void requestPassengerTlscOther()
    {
        // Same guard as the other request methods: no params or no activity means no request.
        if (mPassengerFlowParamsBean == null || getActivity() == null)
            return;
        // Asks for four model ids at once; getModelIdStr combines whichever of them are available,
        // one response then feeds four charts, and an empty result sends nothing.
        String modelId = MemberUtils.getInstance().getModelIdStr(new String[]{"120", "123", "124", "125"});
        if (!TextUtils.isEmpty(modelId)) {
            CMemberManageManager.getInstance().request_aggs_passengerflowaggs_passenger_stay(modelId, getDayOrHour(), mPassengerFlowParamsBean.selectStoreIds, mPassengerFlowParamsBean.selectdeviceIds, mPassengerFlowParamsBean.startDate, mPassengerFlowParamsBean.endDate, mPassengerFlowParamsBean.filterparams, mPassengerFlowParamsBean.group_id, new MemberCallBackListener<PassengerStayEntity>() {
                @Override
                public void onRequestSuccess(PassengerStayEntity entity) {
                    if (getActivity() == null)
                        return;
                    // The four setters run in this order on the same entity; each reads its own
                    // list of data, so a response carrying only some lists fills only those
                    // charts, and three of the four setters still rewrite their charts when their
                    // list is missing.
                    setTlscfbChart(entity);//停留时长分布
                    setSexChart(entity);
                    setShenfenChart(entity);
                    setNewoldChart(entity);
                }

                // Acts only when stay_distribute is present, so unlike the other three setters a
                // null entity leaves this chart untouched.
                private void setTlscfbChart(PassengerStayEntity entity)//停留时长分布
                {
                    if (entity != null && entity.data != null && entity.data.stay_distribute != null) {
                        List<PassengerStayEntity.StayDistributeBean> tlscfbList = entity.data.stay_distribute;
                        final List<List<BarBean>> columnDatas = new ArrayList<>();
                        final List<List<BarBean>> lineDatas = new ArrayList<>();
                        final List<String> dateDatas = new ArrayList<>();

                        if (tlscfbList != null && tlscfbList.size() > 0) {
                            float value = 0.0f;
                            for (int i = 0; i < tlscfbList.size(); i++) {
                                List<BarBean> baseDate = new ArrayList<>();
                                // Bucket values are shown as received after rounding, with no
                                // division, and carry the gkfx_ketj172 unit name.
                                value = StringUtils.strToFloat(tlscfbList.get(i).value);
                                baseDate.add(new BarBean(JUtils.roundTwoDecimal(value), getString(R.string.gkfx_ketj172)));
                                columnDatas.add(baseDate);
                                // Removes every occurrence of the gkfx_ketj188 text from minutes
                                // before using it as the axis label, so labels do not repeat that
                                // text; minutes must not be null here.
                                String minutes = tlscfbList.get(i).minutes.replace(getString(R.string.gkfx_ketj188), "");
                                dateDatas.add(minutes);
                            }
                        }

                        tlscfbchart.setData(columnDatas, lineDatas, dateDatas);
                        tlscfbchart.setBarClickLis(new BarLineChart.BarClickLis() {
                            @Override
                            public void onSelect(PointF p, int index) {
                                List<BarBean> inner = columnDatas.get(index);
                                ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                                bean.title = dateDatas.get(index);
                                List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                                ChartViewUtils.ColorTextBean ctb1 = new ChartViewUtils.ColorTextBean();
                                ctb1.color = tlscfbchart.getBarColor()[0];
                                // The value is cast to int, so 12.75 appears as 12 in the tooltip
                                // while the bar keeps 12.75.
                                ctb1.text = getString(R.string.gkfx_ketj81) + (int) inner.get(0).getNum() + inner.get(0).getName();
                                colorTextList.add(ctb1);
                                bean.colorTextList = colorTextList;
                                ChartViewUtils.addView2(tlscfbchartLL, p.x, p.y, bean);//当前位置添加view
                            }
                        });
                        tlscfbchart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                            @Override
                            public void onMove() {
                                ChartViewUtils.removeView(tlscfbchartLL);
                            }
                        });
                        // Single-entry legend in bar colour 0 labelled gkfx_ketj189, which differs
                        // from the gkfx_ketj81 text used in the tooltip.
                        int color[] = {tlscfbchart.getBarColor()[0]};
                        String[] text = {getString(R.string.gkfx_ketj189)};
                        List<ChartBean> list = new ArrayList<>();
                        ChartBean bean = new ChartBean();
                        bean.content = text[0];
                        bean.color = color[0];
                        list.add(bean);
                        new ChartAddGridUtils().addChartGridView(getActivity(), lay_tlscfbchart, list, 1, ChartAddGridUtils.TypeGravity.Center);//添加chart网格view
                    }
                }

                // Always redraws, even for a null entity: empty lists, both averages and rates 0,
                // and the gray comparison bar; x positions come from the type "1" entries only,
                // each contributing a zero-height bar and a label, while the points are drawn as
                // the two lines.
                private void setNewoldChart(PassengerStayEntity entity) //新老客停留时长
                {
                    final List<List<BarBean>> columnDatas = new ArrayList<>();
                    final List<List<BarBean>> lineDatas = new ArrayList<>();
                    final List<String> dateDatas = new ArrayList<>();

                    final List<BarBean> newline = new ArrayList<>();
                    final List<BarBean> oldline = new ArrayList<>();
                    float newavg = 0.0f;
                    float newcompare = 0.0f;
                    float oldavg = 0.0f;
                    float oldcompare = 0.0f;


                    if (entity != null && entity.data != null && entity.data.old_new_distribute != null) {
                        List<PassengerStayEntity.OldNewDistributeBean> tlsctimeList = entity.data.old_new_distribute;
                        if (tlsctimeList != null && tlsctimeList.size() > 0)//有数据
                        {
                            float value = 0.0f;
                            float all = 0.0f;
                            float percent = 0.0f;


                            // The outer loop goes over the new and old groups; each group's info
                            // list supplies one point per date or hour.
                            for (PassengerStayEntity.OldNewDistributeBean bean : tlsctimeList)//新，老
                            {
                                if (bean.info != null) {
                                    for (PassengerStayEntity.OldNewDistributeBean.InfoBeanXX infoBean : bean.info) {
                                        value = StringUtils.strToFloat(infoBean.value);
                                        all = StringUtils.strToFloat(infoBean.all);
                                        // Holds value / all / 60, not a percentage: value "1800"
                                        // with all "2" gives 15; all of 0 gives 0.
                                        percent = all > 0f ? JUtils.roundTwoDecimal(value / all / 60.0f) : 0f;

                                        BarBean lineBarBean = new BarBean(percent, getString(R.string.gkfx_ketj188));
                                        // Only type "1" adds an x position and a label, type "2"
                                        // adds only a point to oldline, and any other type is
                                        // skipped, so the tooltip reads both lines at the index of
                                        // a type "1" slot.
                                        if ("1".equals(bean.type))//新
                                        {
                                            List<BarBean> columnBean = new ArrayList<>();
                                            columnBean.add(new BarBean(0, getString(R.string.gkfx_ketj188)));
                                            columnDatas.add(columnBean);
                                            if (isDay)
                                                dateDatas.add(DateUtils.getInstance().yyyymmddTommdd(infoBean.date));
                                            else
                                                dateDatas.add(StringUtils.getFormerHour(infoBean.hour));
                                            newline.add(lineBarBean);

                                            // avg belongs to the group, so it is re-read for each
                                            // info item with the same result; num "1500" becomes
                                            // 1500 / 60 = 25, and rate is taken as a raw float.
                                            if (bean.avg != null) {
                                                if (!TextUtils.isEmpty(bean.avg.num)) {
                                                    newavg = StringUtils.strToFloat(bean.avg.num);
                                                    newavg = JUtils.roundTwoDecimal(newavg / 60.0f);
                                                }
                                                if (!TextUtils.isEmpty(bean.avg.rate)) {
                                                    newcompare = StringUtils.strToFloat(bean.avg.rate);
                                                }
                                            }
                                        } else if ("2".equals(bean.type)) //老
                                        {
                                            oldline.add(lineBarBean);
                                            if (bean.avg != null) {
                                                if (!TextUtils.isEmpty(bean.avg.num)) {
                                                    oldavg = StringUtils.strToFloat(bean.avg.num);
                                                    oldavg = JUtils.roundTwoDecimal(oldavg / 60.0f);
                                                }
                                                if (!TextUtils.isEmpty(bean.avg.rate)) {
                                                    oldcompare = StringUtils.strToFloat(bean.avg.rate);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Line order new then old matches line colours 0 and 1, the legend
                            // loop below and the tooltip texts gkfx_ketj34 and gkfx_ketj35.
                            lineDatas.add(newline);
                            lineDatas.add(oldline);
                        }
                    }

                    tlscnewoldchart.setData(columnDatas, lineDatas, dateDatas);
                    // Clears any tooltip left from the previous data right after the new data is
                    // set.
                    ChartViewUtils.removeView(tlscnewoldchartLL);
                    tlscnewoldchart.setBarClickLis(new BarLineChart.BarClickLis() {
                        @Override
                        public void onSelect(PointF p, int index) {
                            ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                            bean.title = dateDatas.get(index);
                            List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                            ChartViewUtils.ColorTextBean ctb1 = new ChartViewUtils.ColorTextBean();
                            ctb1.color = tlscnewoldchart.getLineColor()[0];
                            ctb1.text = getString(R.string.gkfx_ketj34) + newline.get(index).getNum() + newline.get(index).getName();
                            colorTextList.add(ctb1);
                            ChartViewUtils.ColorTextBean ctb2 = new ChartViewUtils.ColorTextBean();
                            ctb2.color = tlscnewoldchart.getLineColor()[1];
                            ctb2.text = getString(R.string.gkfx_ketj35) + oldline.get(index).getNum() + oldline.get(index).getName();
                            colorTextList.add(ctb2);
                            bean.colorTextList = colorTextList;
                            ChartViewUtils.addView2(tlscnewoldchartLL, p.x, p.y, bean);//当前位置添加view
                        }
                    });
                    tlscnewoldchart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                        @Override
                        public void onMove() {
                            ChartViewUtils.removeView(tlscnewoldchartLL);
                        }
                    });

                    // Two line-style legend entries whose colours are read by index from the
                    // chart's line colours, in the same order as lineDatas.
                    String[] text = {getString(R.string.gkfx_ketj34), getString(R.string.gkfx_ketj35)};
                    List<ChartBean> list = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        ChartBean bean = new ChartBean();
                        bean.content = text[i];
                        bean.color = tlscnewoldchart.getLineColor()[i];
                        bean.line = true;
                        list.add(bean);
                    }
                    new ChartAddGridUtils().addChartGridView(getActivity(), lay_tlscnewoldchart, list, 2, ChartAddGridUtils.TypeGravity.Center);//添加chart网格view

                    // Gray when both rates are 0, blue and red otherwise; only the new-customer
                    // rate is passed, truncated by the int cast, so 12.9 becomes 12 and -3.5
                    // becomes -3.
                    if (newcompare == 0 && oldcompare == 0) {
                        newoldPercentView.setPercentView(getString(R.string.gkfx_ketj74, String.valueOf(newavg)), getString(R.string.gkfx_ketj75, String.valueOf(oldavg)), R.drawable.comm_progressbar_gray, (int) newcompare);
                    } else {
                        newoldPercentView.setPercentView(getString(R.string.gkfx_ketj74, String.valueOf(newavg)), getString(R.string.gkfx_ketj75, String.valueOf(oldavg)), R.drawable.comm_progressbar_blue_red, (int) newcompare);
                    }
                }

                // Same shape as setNewoldChart for the identity breakdown: type "1" entries give
                // the x positions and hyline, type "0" entries give gkline, and a missing list
                // still redraws an empty chart with zero averages.
                private void setShenfenChart(PassengerStayEntity entity) //各种身份停留对比
                {
                    final List<List<BarBean>> columnDatas = new ArrayList<>();
                    final List<List<BarBean>> lineDatas = new ArrayList<>();
                    final List<String> dateDatas = new ArrayList<>();

                    final List<BarBean> hyline = new ArrayList<>();
                    final List<BarBean> gkline = new ArrayList<>();
                    float hyavg = 0.0f;
                    float hycompare = 0.0f;
                    float gkavg = 0.0f;
                    float gkcompare = 0.0f;

                    if (entity != null && entity.data != null && entity.data.identiy_distribute != null) {
                        List<PassengerStayEntity.IdentiyDistributeBean> tlsctimeList = entity.data.identiy_distribute;
                        if (tlsctimeList != null && tlsctimeList.size() > 0)//有数据
                        {
                            float value = 0.0f;
                            float all = 0.0f;
                            float percent = 0.0f;
                            for (int i = 0; i < tlsctimeList.size(); i++) {
                                List<BarBean> columnBean = new ArrayList<>();
                                if (tlsctimeList.get(i).info != null) {
                                    for (PassengerStayEntity.IdentiyDistributeBean.InfoBeanX infoBean : tlsctimeList.get(i).info) {
                                        value = StringUtils.strToFloat(infoBean.value);
                                        all = StringUtils.strToFloat(infoBean.all);
                                        percent = all > 0f ? JUtils.roundTwoDecimal(value / all / 60.0f) : 0f;
                                        BarBean lineBarBean = new BarBean(percent, getString(R.string.gkfx_ketj188));
                                        if ("1".equals(tlsctimeList.get(i).type))//本店会员
                                        {
                                            // Replaces the list created for this group above, so
                                            // each type "1" point gets its own single zero bar.
                                            columnBean = new ArrayList<>();
                                            columnBean.add(new BarBean(0, getString(R.string.gkfx_ketj188)));
                                            columnDatas.add(columnBean);
                                            if (isDay)
                                                dateDatas.add(DateUtils.getInstance().yyyymmddTommdd(infoBean.date));
                                            else
                                                dateDatas.add(StringUtils.getFormerHour(infoBean.hour));
                                            hyline.add(lineBarBean);
                                            // num "2700" gives 2700 / 60 = 45 for the group
                                            // average, and rate is kept raw for the comparison bar
                                            // below.
                                            if (tlsctimeList.get(i).avg != null) {
                                                if (!TextUtils.isEmpty(tlsctimeList.get(i).avg.num))
                                                {
                                                    hyavg = StringUtils.strToFloat(tlsctimeList.get(i).avg.num);
                                                    hyavg= JUtils.roundTwoDecimal(hyavg/60.0f);
                                                }
                                                if (!TextUtils.isEmpty(tlsctimeList.get(i).avg.rate))
                                                    hycompare = StringUtils.strToFloat(tlsctimeList.get(i).avg.rate);
                                            }
                                        } else if ("0".equals(tlsctimeList.get(i).type)) //非本店会员
                                        {
                                            gkline.add(lineBarBean);
                                            if (tlsctimeList.get(i).avg != null) {
                                                if (!TextUtils.isEmpty(tlsctimeList.get(i).avg.num))
                                                {
                                                    gkavg = StringUtils.strToFloat(tlsctimeList.get(i).avg.num);
                                                    gkavg= JUtils.roundTwoDecimal(gkavg/60.0f);
                                                }
                                                if (!TextUtils.isEmpty(tlsctimeList.get(i).avg.rate))
                                                    gkcompare = StringUtils.strToFloat(tlsctimeList.get(i).avg.rate);
                                            }
                                        }
                                    }
                                }
                            }
                            // gkline is added first, so line colour 0, the first legend entry
                            // gkfx_ketj31 and the first tooltip line all describe the type "0"
                            // group.
                            lineDatas.add(gkline);
                            lineDatas.add(hyline);
                        }
                    }

                    tlscshenfenchart.setData(columnDatas, lineDatas, dateDatas);
                    ChartViewUtils.removeView(tlscshenfenchartLL);
                    tlscshenfenchart.setBarClickLis(new BarLineChart.BarClickLis() {
                        @Override
                        public void onSelect(PointF p, int index) {
                            ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                            bean.title = dateDatas.get(index);
                            List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                            ChartViewUtils.ColorTextBean ctb1 = new ChartViewUtils.ColorTextBean();
                            ctb1.color = tlscshenfenchart.getLineColor()[0];
                            ctb1.text = getString(R.string.gkfx_ketj31) + gkline.get(index).getNum() + gkline.get(index).getName();
                            colorTextList.add(ctb1);
                            ChartViewUtils.ColorTextBean ctb2 = new ChartViewUtils.ColorTextBean();
                            ctb2.color = tlscshenfenchart.getLineColor()[1];
                            ctb2.text = getString(R.string.gkfx_ketj32) + hyline.get(index).getNum() + hyline.get(index).getName();
                            colorTextList.add(ctb2);
                            bean.colorTextList = colorTextList;
                            ChartViewUtils.addView2(tlscshenfenchartLL, p.x, p.y, bean);//当前位置添加view
                        }
                    });
                    tlscshenfenchart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                        @Override
                        public void onMove() {
                            ChartViewUtils.removeView(tlscshenfenchartLL);
                        }
                    });

                    // The legend texts follow the same gkline-then-hyline order as lineDatas, so
                    // colour and label stay paired.
                    String[] text = {getString(R.string.gkfx_ketj31), getString(R.string.gkfx_ketj32)};
                    List<ChartBean> list = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        ChartBean bean = new ChartBean();
                        bean.content = text[i];
                        bean.color = tlscshenfenchart.getLineColor()[i];
                        bean.line = true;
                        list.add(bean);
                    }
                    new ChartAddGridUtils().addChartGridView(getActivity(), lay_tlscshenfenchart, list, 2, ChartAddGridUtils.TypeGravity.Center);//添加chart网格view

                    // Gray only when both rates are 0; the type "0" rate is the one passed, and
                    // gkfx_ketj72 shows the type "0" average while gkfx_ketj73 shows the type "1"
                    // average.
                    if (hycompare == 0 && gkcompare == 0) {
                        shenfenPercentView.setPercentView(getString(R.string.gkfx_ketj72, String.valueOf(gkavg)), getString(R.string.gkfx_ketj73, String.valueOf(hyavg)), R.drawable.comm_progressbar_gray, (int) gkcompare);
                    } else {
                        shenfenPercentView.setPercentView(getString(R.string.gkfx_ketj72, String.valueOf(gkavg)), getString(R.string.gkfx_ketj73, String.valueOf(hyavg)), R.drawable.comm_progressbar_blue_red, (int) gkcompare);
                    }
                }

                // Sex breakdown with the same shape: type "1" entries give the x positions and
                // manline, type "0" entries give womanline, and a missing list still redraws an
                // empty chart with zero averages.
                private void setSexChart(PassengerStayEntity entity) //各性别认脚停留对比
                {
                    final List<List<BarBean>> columnDatas = new ArrayList<>();
                    final List<List<BarBean>> lineDatas = new ArrayList<>();
                    final List<String> dateDatas = new ArrayList<>();

                    final List<BarBean> manline = new ArrayList<>();
                    final List<BarBean> womanline = new ArrayList<>();
                    float nanxingavg = 0.0f;
                    float nanxingcompare = 0.0f;
                    float nvxingavg = 0.0f;
                    float nvxingcompare = 0.0f;

                    if (entity != null && entity.data != null && entity.data.sex_distribute != null) {
                        List<PassengerStayEntity.SexDistributeBean> tlsctimeList = entity.data.sex_distribute;
                        if (tlsctimeList != null && tlsctimeList.size() > 0)//有数据
                        {

                            float value = 0.0f;
                            float all = 0.0f;
                            float percent = 0.0f;
                            for (int i = 0; i < tlsctimeList.size(); i++) {
                                List<BarBean> columnBean = new ArrayList<>();
                                if (tlsctimeList.get(i).info != null) {
                                    for (PassengerStayEntity.SexDistributeBean.InfoBean infoBean : tlsctimeList.get(i).info) {
                                        value = StringUtils.strToFloat(infoBean.value);
                                        all = StringUtils.strToFloat(infoBean.all);
                                        // value "900" with all "1" gives 900 / 1 / 60 = 15 for
                                        // that point; all of 0 gives 0.
                                        percent = all > 0f ? JUtils.roundTwoDecimal(value / all / 60.0f) : 0f;
                                        BarBean lineBarBean = new BarBean(percent, getString(R.string.gkfx_ketj188));
                                        if ("1".equals(tlsctimeList.get(i).type))//男
                                        {
                                            columnBean = new ArrayList<>();
                                            columnBean.add(new BarBean(0, getString(R.string.gkfx_ketj188)));
                                            columnDatas.add(columnBean);
                                            if (isDay)
                                                dateDatas.add(DateUtils.getInstance().yyyymmddTommdd(infoBean.date));
                                            else
                                                dateDatas.add(StringUtils.getFormerHour(infoBean.hour));
                                            manline.add(lineBarBean);
                                            if (tlsctimeList.get(i).avg != null) {
                                                if (!TextUtils.isEmpty(tlsctimeList.get(i).avg.num)) {
                                                    nanxingavg = StringUtils.strToFloat(tlsctimeList.get(i).avg.num);
                                                    nanxingavg = JUtils.roundTwoDecimal(nanxingavg / 60.0f);
                                                }
                                                if (!TextUtils.isEmpty(tlsctimeList.get(i).avg.rate))
                                                    nanxingcompare = StringUtils.strToFloat(tlsctimeList.get(i).avg.rate);
                                            }
                                        } else if ("0".equals(tlsctimeList.get(i).type)) //女
                                        {
                                            womanline.add(lineBarBean);
                                            if (tlsctimeList.get(i).avg != null)
                                            {
                                                if (!TextUtils.isEmpty(tlsctimeList.get(i).avg.num))
                                                {
                                                    nvxingavg = StringUtils.strToFloat(tlsctimeList.get(i).avg.num);
                                                    nvxingavg= JUtils.roundTwoDecimal(nvxingavg/60.0f);
                                                }
                                                if (!TextUtils.isEmpty(tlsctimeList.get(i).avg.rate))
                                                    nvxingcompare = StringUtils.strToFloat(tlsctimeList.get(i).avg.rate);
                                            }
                                        }
                                    }
                                }
                            }
                            // man then woman matches line colours 0 and 1, the legend built from
                            // those colours below and the tooltip texts gkfx_ketj24 and
                            // gkfx_ketj25.
                            lineDatas.add(manline);
                            lineDatas.add(womanline);
                        }
                    }

                    tlscsexchart.setData(columnDatas, lineDatas, dateDatas);
                    ChartViewUtils.removeView(tlscsexchartLL);
                    tlscsexchart.setBarClickLis(new BarLineChart.BarClickLis() {
                        @Override
                        public void onSelect(PointF p, int index) {
                            ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                            bean.title = dateDatas.get(index);
                            List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                            ChartViewUtils.ColorTextBean ctb1 = new ChartViewUtils.ColorTextBean();
                            ctb1.color = tlscsexchart.getLineColor()[0];
                            ctb1.text = getString(R.string.gkfx_ketj24) + manline.get(index).getNum() + manline.get(index).getName();
                            colorTextList.add(ctb1);
                            ChartViewUtils.ColorTextBean ctb2 = new ChartViewUtils.ColorTextBean();
                            ctb2.color = tlscsexchart.getLineColor()[1];
                            ctb2.text = getString(R.string.gkfx_ketj25) + womanline.get(index).getNum() + womanline.get(index).getName();
                            colorTextList.add(ctb2);
                            bean.colorTextList = colorTextList;
                            ChartViewUtils.addView2(tlscsexchartLL, p.x, p.y, bean);//当前位置添加view
                        }
                    });
                    tlscsexchart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                        @Override
                        public void onMove() {
                            ChartViewUtils.removeView(tlscsexchartLL);
                        }
                    });

                    // Copies both line colours into the legend so that it matches the colours the
                    // lines are drawn with.
                    int[] color = {tlscsexchart.getLineColor()[0], tlscsexchart.getLineColor()[1]};
                    String[] text = {getString(R.string.gkfx_ketj24), getString(R.string.gkfx_ketj25)};
                    List<ChartBean> list = new ArrayList<>();
                    for (int i = 0; i < 2; i++) {
                        ChartBean bean = new ChartBean();
                        bean.content = text[i];
                        bean.color = color[i];
                        bean.line = true;
                        list.add(bean);
                    }
                    new ChartAddGridUtils().addChartGridView(getActivity(), lay_tlscsexchart, list, 2, ChartAddGridUtils.TypeGravity.Center);//添加chart网格view

                    // Gray only when both rates are 0; the male rate, truncated to int, is what
                    // the comparison bar receives.
                    if (nanxingcompare == 0 && nvxingcompare == 0) {
                        sexPercentView.setPercentView(getString(R.string.gkfx_ketj70, String.valueOf(nanxingavg)), getString(R.string.gkfx_ketj71, String.valueOf(nvxingavg)), R.drawable.comm_progressbar_gray, (int) nanxingcompare);
                    } else {
                        sexPercentView.setPercentView(getString(R.string.gkfx_ketj70, String.valueOf(nanxingavg)), getString(R.string.gkfx_ketj71, String.valueOf(nvxingavg)), R.drawable.comm_progressbar_blue_red, (int) nanxingcompare);
                    }
                }

                @Override
                public void onRequestFailed(VolleyEntity volleyEntity) {
                    // On failure, after the activity check, the same four setters get null: the
                    // distribution chart is left as is and the other three are cleared to empty
                    // data with zero averages.
                    if (getActivity() == null)
                        return;
                    setTlscfbChart(null);//停留时长分布
                    setSexChart(null);
                    setShenfenChart(null);
                    setNewoldChart(null);
                }
            });
        }
    }

    /**
     * Uses the stay_more_aggs request with model "129" and is_reid taken from nlxbChooseJinJing;
     * its result feeds only the age-by-sex chart.
     */
    private void requestPassengerTlscMoreAgeSex()  //各年龄性别停留时长
    {
        if (mPassengerFlowParamsBean == null || getActivity() == null)
            return;
        String modelId = MemberUtils.getInstance().getModelIdStr(new String[]{"129"});
        if (!TextUtils.isEmpty(modelId)) {
            CMemberManageManager.getInstance().request_aggs_passengerflowaggs_passenger_stay_more_aggs(modelId, getDayOrHour(), mPassengerFlowParamsBean.selectStoreIds, mPassengerFlowParamsBean.selectdeviceIds, mPassengerFlowParamsBean.startDate, mPassengerFlowParamsBean.endDate, getChooseJinJingFilerParams(nlxbChooseJinJing), mPassengerFlowParamsBean.group_id, new MemberCallBackListener<PassengerStayMoreEntity>() {
                @Override
                public void onRequestSuccess(PassengerStayMoreEntity entity) {
                    if (getActivity() == null)
                        return;
                    setAgeSexChart(entity);
                }

                @Override
                public void onRequestFailed(VolleyEntity volleyEntity) {
                    setAgeSexChart(null);
                }

                // Runs only when age_aggs1gender_aggs is present; otherwise the chart keeps its
                // previous state, including after a failure, which also lands here with null.
                private void setAgeSexChart(PassengerStayMoreEntity entity) {
                    if (entity != null && entity.data != null && entity.data.age_aggs1gender_aggs != null) {
                        List<PassengerStayMoreEntity.AgeAggs1genderAggsBean> sexList = entity.data.age_aggs1gender_aggs;

                        final List<List<BarBean>> columnDatas = new ArrayList<>();
                        final List<List<BarBean>> lineDatas = new ArrayList<>();
                        final List<String> dateDatas = new ArrayList<>();

                        if (sexList != null && sexList.size() > 0)//有数据
                        {
                            for (int i = 0; i < sexList.size(); i++) {
                                PassengerStayMoreEntity.AgeAggs1genderAggsBean qbBean = sexList.get(i);
                                List<BarBean> columnBean = new ArrayList<>();
                                if (qbBean != null && qbBean.all_sex != null) {
                                    float value = 0.0f;
                                    float all = 0.0f;
                                    float percent = 0.0f;
                                    float value1 = 0.0f;
                                    float all1 = 0.0f;
                                    float percent1 = 0.0f;
                                    // Within one age bucket, type "1" fills bar 0 and type "0"
                                    // fills bar 1 from stay_time / value / 60, for example 9000 /
                                    // 5 / 60 = 30; a type that never appears leaves its bar at 0,
                                    // and a repeated type keeps the last entry.
                                    for (PassengerStayMoreEntity.AgeAggs1genderAggsBean.AllSexBeanXX infoBean : qbBean.all_sex) {
                                        if ("1".equals(infoBean.type))//男
                                        {
                                            value = StringUtils.strToFloat(infoBean.stay_time);
                                            all = StringUtils.strToFloat(infoBean.value);
                                            percent = all > 0f ? JUtils.roundTwoDecimal(value / all / 60.0f) : 0f;
                                        }
                                        if ("0".equals(infoBean.type))//女
                                        {
                                            value1 = StringUtils.strToFloat(infoBean.stay_time);
                                            all1 = StringUtils.strToFloat(infoBean.value);
                                            percent1 = all1 > 0f ? JUtils.roundTwoDecimal(value1 / all1 / 60.0f) : 0f;
                                        }

                                    }
                                    columnBean.add(new BarBean(percent, getString(R.string.gkfx_ketj188)));
                                    columnBean.add(new BarBean(percent1, getString(R.string.gkfx_ketj188)));
                                }
                                // The label depends on nlxbChooseJinJing at response time; an
                                // empty label drops the bucket from both lists together, keeping
                                // column and label indexes aligned.
                                String type="";
                                if(nlxbChooseJinJing)
                                    type=MemberUtils.getInstance().getJinJingAgeStr(getActivity(),qbBean.type);
                                else
                                    type=MemberUtils.getInstance().getAgeStr(getActivity(),qbBean.type);
                                if(!TextUtils.isEmpty(type)) {
                                    columnDatas.add(columnBean);
                                    dateDatas.add(type);
                                }
                            }
                        }

                        tlscagesexchart.setData(columnDatas, lineDatas, dateDatas);
                        tlscagesexchart.setBarClickLis(new BarLineChart.BarClickLis() {
                            @Override
                            public void onSelect(PointF p, int index) {
                                // The tooltip uses bar 0 with gkfx_ketj24 and bar 1 with
                                // gkfx_ketj25, the same indexes the loop above filled.
                                List<BarBean> inner = columnDatas.get(index);
                                ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                                bean.title = dateDatas.get(index);
                                List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                                ChartViewUtils.ColorTextBean ctb1 = new ChartViewUtils.ColorTextBean();
                                ctb1.color = tlscagesexchart.getBarColor()[0];
                                ctb1.text = getString(R.string.gkfx_ketj24) + inner.get(0).getNum() + inner.get(0).getName();
                                colorTextList.add(ctb1);
                                ChartViewUtils.ColorTextBean ctb2 = new ChartViewUtils.ColorTextBean();
                                ctb2.color = tlscagesexchart.getBarColor()[1];
                                ctb2.text = getString(R.string.gkfx_ketj25) + inner.get(1).getNum() + inner.get(1).getName();
                                colorTextList.add(ctb2);
                                bean.colorTextList = colorTextList;
                                ChartViewUtils.addView2(tlscagesexchartLL, p.x, p.y, bean);//当前位置添加view
                            }
                        });
                        tlscagesexchart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                            @Override
                            public void onMove() {
                                ChartViewUtils.removeView(tlscagesexchartLL);
                            }
                        });

                        String[] text = {getString(R.string.gkfx_ketj24), getString(R.string.gkfx_ketj25)};
                        List<ChartBean> list = new ArrayList<>();
                        // Legend entries take the bar colours by index and leave line unset,
                        // unlike the line-chart legends above.
                        for (int i = 0; i < text.length; i++) {
                            ChartBean bean = new ChartBean();
                            bean.content = text[i];
                            bean.color = tlscagesexchart.getBarColor()[i];
                            list.add(bean);
                        }
                        new ChartAddGridUtils().addChartGridView(getActivity(), lay_tlscagesexchart, list, 2, ChartAddGridUtils.TypeGravity.Center);

                    }
                }
            });
        }
    }

    /**
     * Four model ids share one request, and one response feeds the four charts below; unlike
     * requestPassengerTlscOther, every setter here returns early on a missing list, so a failure
     * leaves all four charts as they were.
     */
    private void requestPassengerTlscMore()
    {
        if (mPassengerFlowParamsBean == null || getActivity() == null)
            return;
        String modelId = MemberUtils.getInstance().getModelIdStr(new String[]{"126", "127", "128", "130"});
        if (!TextUtils.isEmpty(modelId)) {
            CMemberManageManager.getInstance().request_aggs_passengerflowaggs_passenger_stay_more_aggs(modelId, getDayOrHour(), mPassengerFlowParamsBean.selectStoreIds, mPassengerFlowParamsBean.selectdeviceIds, mPassengerFlowParamsBean.startDate, mPassengerFlowParamsBean.endDate, mPassengerFlowParamsBean.filterparams, mPassengerFlowParamsBean.group_id, new MemberCallBackListener<PassengerStayMoreEntity>() {
                @Override
                public void onRequestSuccess(PassengerStayMoreEntity entity) {
                    if (getActivity() == null)
                        return;
                    setAgeShenfenChart(entity); // 各年龄不同身份停留时长
                    setAgeNewOldChart(entity);//各年龄新老客停留时长
                    setNewOldSexChart(entity);//不同新老客停留时长占比
                    setShenfenSexChart(entity);//不同身份停留时长占比
                }

                @Override
                public void onRequestFailed(VolleyEntity volleyEntity) {
                    setAgeShenfenChart(null); // 各年龄不同身份停留时长
                    setAgeNewOldChart(null);//各年龄新老客停留时长
                    setNewOldSexChart(null);//不同新老客停留时长占比
                    setShenfenSexChart(null);//不同身份停留时长占比
                }

                // One column per entry of new_old_aggs1gender_aggs, labelled with getShenfenStr of
                // the entry type; entries whose label is empty are left out of both lists.
                private void setNewOldSexChart(PassengerStayMoreEntity entity) //不同新老客停留时长占比
                {
                    if (entity != null && entity.data != null && entity.data.new_old_aggs1gender_aggs != null) {
                        List<PassengerStayMoreEntity.NewOldAggs1genderAggsBean> typeList = entity.data.new_old_aggs1gender_aggs;

                        final List<List<BarBean>> columnDatas = new ArrayList<>();
                        final List<List<BarBean>> lineDatas = new ArrayList<>();
                        final List<String> dateDatas = new ArrayList<>();

                        if (typeList != null && typeList.size() > 0)//有数据
                        {
                            for (int i = 0; i < typeList.size(); i++) {
                                PassengerStayMoreEntity.NewOldAggs1genderAggsBean qbBean = typeList.get(i);
                                List<BarBean> columnBean = new ArrayList<>();
                                if (qbBean != null && qbBean.all_sex != null) {
                                    float value = 0.0f;
                                    float all = 0.0f;
                                    float percent = 0.0f;
                                    float value1 = 0.0f;
                                    float all1 = 0.0f;
                                    float percent1 = 0.0f;

                                    // type "1" gives bar 0 and type "0" gives bar 1, each
                                    // stay_time / value / 60, so stay_time "6000" with value "10"
                                    // gives 10.
                                    for (PassengerStayMoreEntity.NewOldAggs1genderAggsBean.AllSexBean infoBean : qbBean.all_sex) {
                                        if ("1".equals(infoBean.type))//男
                                        {
                                            value = StringUtils.strToFloat(infoBean.stay_time);
                                            all = StringUtils.strToFloat(infoBean.value);
                                            percent = all > 0f ? JUtils.roundTwoDecimal(value / all / 60.0f) : 0f;
                                        }
                                        if ("0".equals(infoBean.type))//女
                                        {
                                            value1 = StringUtils.strToFloat(infoBean.stay_time);
                                            all1 = StringUtils.strToFloat(infoBean.value);
                                            percent1 = all1 > 0f ? JUtils.roundTwoDecimal(value1 / all1 / 60.0f) : 0f;
                                        }

                                    }
                                    columnBean.add(new BarBean(percent, getString(R.string.gkfx_ketj188)));
                                    columnBean.add(new BarBean(percent1, getString(R.string.gkfx_ketj188)));
                                }
                                String type=MemberUtils.getInstance().getShenfenStr(getActivity(),qbBean.type);
                                if(!TextUtils.isEmpty(type)) {
                                    columnDatas.add(columnBean);
                                    dateDatas.add(type);
                                }
                            }
                        }

                        tlscnewoldsexchart.setData(columnDatas, lineDatas, dateDatas);
                        tlscnewoldsexchart.setBarClickLis(new BarLineChart.BarClickLis() {
                            @Override
                            public void onSelect(PointF p, int index) {
                                List<BarBean> inner = columnDatas.get(index);
                                ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                                bean.title = dateDatas.get(index);
                                List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                                ChartViewUtils.ColorTextBean ctb1 = new ChartViewUtils.ColorTextBean();
                                ctb1.color = tlscnewoldsexchart.getBarColor()[0];
                                ctb1.text = getString(R.string.gkfx_ketj24) + inner.get(0).getNum() + inner.get(0).getName();
                                colorTextList.add(ctb1);
                                ChartViewUtils.ColorTextBean ctb2 = new ChartViewUtils.ColorTextBean();
                                ctb2.color = tlscnewoldsexchart.getBarColor()[1];
                                ctb2.text = getString(R.string.gkfx_ketj25) + inner.get(1).getNum() + inner.get(1).getName();
                                colorTextList.add(ctb2);
                                bean.colorTextList = colorTextList;
                                ChartViewUtils.addView2(tlscnewoldsexchartLL, p.x, p.y, bean);//当前位置添加view
                            }
                        });
                        tlscnewoldsexchart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                            @Override
                            public void onMove() {
                                ChartViewUtils.removeView(tlscnewoldsexchartLL);
                            }
                        });

                        String[] text = {getString(R.string.gkfx_ketj24), getString(R.string.gkfx_ketj25)};
                        List<ChartBean> list = new ArrayList<>();
                        for (int i = 0; i < text.length; i++) {
                            ChartBean bean = new ChartBean();
                            bean.content = text[i];
                            bean.color = tlscnewoldsexchart.getBarColor()[i];
                            list.add(bean);
                        }
                        new ChartAddGridUtils().addChartGridView(getActivity(), lay_tlscnewoldsexchart, list, 2, ChartAddGridUtils.TypeGravity.Center);

                    }
                }

                // One column per entry of identity_aggs1gender_aggs, labelled with getHyStr of its
                // type and skipped when that label is empty; the two bars follow the same
                // male-then-female split as the other sex charts.
                private void setShenfenSexChart(PassengerStayMoreEntity entity) //不同身份停留时长占比
                {
                    if (entity != null && entity.data != null && entity.data.identity_aggs1gender_aggs != null) {
                        List<PassengerStayMoreEntity.IdentityAggs1genderAggsBean> typeList = entity.data.identity_aggs1gender_aggs;

                        final List<List<BarBean>> columnDatas = new ArrayList<>();
                        final List<List<BarBean>> lineDatas = new ArrayList<>();
                        final List<String> dateDatas = new ArrayList<>();

                        if (typeList != null && typeList.size() > 0)//有数据
                        {
                            for (int i = 0; i < typeList.size(); i++) {
                                PassengerStayMoreEntity.IdentityAggs1genderAggsBean qbBean = typeList.get(i);
                                List<BarBean> columnBean = new ArrayList<>();
                                if (qbBean != null && qbBean.all_sex != null) {
                                    float value = 0.0f;
                                    float all = 0.0f;
                                    float percent = 0.0f;
                                    float value1 = 0.0f;
                                    float all1 = 0.0f;
                                    float percent1 = 0.0f;

                                    List<PassengerStayMoreEntity.IdentityAggs1genderAggsBean.AllSexBeanX> infoBean1;

                                    // Re-parses all_sex from the text of its toString into a typed
                                    // list, which works only when that text is JSON Gson can read;
                                    // a fresh Gson is created for every entry.
                                    try {
                                        Gson gson = new Gson();
                                        infoBean1 = gson.fromJson(qbBean.all_sex.toString(), new TypeToken<List<PassengerStayMoreEntity.IdentityAggs1genderAggsBean.AllSexBeanX>>() {
                                        }.getType());

                                    } catch (Exception e) {
                                        // On any parse exception the list becomes two entries
                                        // carrying only the types "1" and "0", so the loop below
                                        // still produces a bar pair for this column from those
                                        // entries' unset fields.
                                        infoBean1 = new ArrayList<>();
                                        PassengerStayMoreEntity.IdentityAggs1genderAggsBean.AllSexBeanX b1 = new PassengerStayMoreEntity.IdentityAggs1genderAggsBean.AllSexBeanX();
                                        b1.type = "1";
                                        infoBean1.add(b1);
                                        PassengerStayMoreEntity.IdentityAggs1genderAggsBean.AllSexBeanX b2 = new PassengerStayMoreEntity.IdentityAggs1genderAggsBean.AllSexBeanX();
                                        b2.type = "0";
                                        infoBean1.add(b2);
                                    }
                                    // Same split as the other sex charts: type "1" into bar 0,
                                    // type "0" into bar 1, and a type not found leaves its bar at
                                    // 0.
                                    for (PassengerStayMoreEntity.IdentityAggs1genderAggsBean.AllSexBeanX infoBean : infoBean1) {
                                        if ("1".equals(infoBean.type))//男
                                        {
                                            value = StringUtils.strToFloat(infoBean.stay_time);
                                            all = StringUtils.strToFloat(infoBean.value);
                                            percent = all > 0f ? JUtils.roundTwoDecimal(value / all / 60.0f) : 0f;
                                        }
                                        if ("0".equals(infoBean.type))//女
                                        {
                                            value1 = StringUtils.strToFloat(infoBean.stay_time);
                                            all1 = StringUtils.strToFloat(infoBean.value);
                                            percent1 = all1 > 0f ? JUtils.roundTwoDecimal(value1 / all1 / 60.0f) : 0f;
                                        }

                                    }
                                    columnBean.add(new BarBean(percent, getString(R.string.gkfx_ketj188)));
                                    columnBean.add(new BarBean(percent1, getString(R.string.gkfx_ketj188)));
                                }
                                String type=MemberUtils.getInstance().getHyStr(getActivity(),qbBean.type);
                                if(!TextUtils.isEmpty(type)) {
                                    columnDatas.add(columnBean);
                                    dateDatas.add(type);
                                }
                            }
                        }

                        tlscshenfensexchart.setData(columnDatas, lineDatas, dateDatas);
                        tlscshenfensexchart.setBarClickLis(new BarLineChart.BarClickLis() {
                            @Override
                            public void onSelect(PointF p, int index) {
                                List<BarBean> inner = columnDatas.get(index);
                                ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                                bean.title = dateDatas.get(index);
                                List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                                ChartViewUtils.ColorTextBean ctb1 = new ChartViewUtils.ColorTextBean();
                                ctb1.color = tlscshenfensexchart.getBarColor()[0];
                                ctb1.text = getString(R.string.gkfx_ketj24) + inner.get(0).getNum() + inner.get(0).getName();
                                colorTextList.add(ctb1);
                                ChartViewUtils.ColorTextBean ctb2 = new ChartViewUtils.ColorTextBean();
                                ctb2.color = tlscshenfensexchart.getBarColor()[1];
                                ctb2.text = getString(R.string.gkfx_ketj25) + inner.get(1).getNum() + inner.get(1).getName();
                                colorTextList.add(ctb2);
                                bean.colorTextList = colorTextList;
                                ChartViewUtils.addView2(tlscshenfensexchartLL, p.x, p.y, bean);//当前位置添加view
                            }
                        });
                        tlscshenfensexchart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                            @Override
                            public void onMove() {
                                ChartViewUtils.removeView(tlscshenfensexchartLL);
                            }
                        });

                        String[] text = {getString(R.string.gkfx_ketj24), getString(R.string.gkfx_ketj25)};
                        List<ChartBean> list = new ArrayList<>();
                        for (int i = 0; i < text.length; i++) {
                            ChartBean bean = new ChartBean();
                            bean.content = text[i];
                            bean.color = tlscshenfensexchart.getBarColor()[i];
                            list.add(bean);
                        }
                        new ChartAddGridUtils().addChartGridView(getActivity(), lay_tlscshenfensexchart, list, 2, ChartAddGridUtils.TypeGravity.Center);

                    }
                }

                // One column per age bucket from age_aggs1new_old_aggs, labelled through getAgeStr
                // regardless of the toggle flags, since this request sends the unmodified filter
                // map.
                private void setAgeNewOldChart(PassengerStayMoreEntity entity)//各年龄新老客停留时长
                {
                    if (entity != null && entity.data != null && entity.data.age_aggs1new_old_aggs != null) {
                        List<PassengerStayMoreEntity.AgeAggs1newOldAggsBean> newoldList = entity.data.age_aggs1new_old_aggs;

                        final List<List<BarBean>> columnDatas = new ArrayList<>();
                        final List<List<BarBean>> lineDatas = new ArrayList<>();
                        final List<String> dateDatas = new ArrayList<>();

                        if (newoldList != null && newoldList.size() > 0)//有数据
                        {
                            for (int i = 0; i < newoldList.size(); i++) {
                                PassengerStayMoreEntity.AgeAggs1newOldAggsBean qbBean = newoldList.get(i);
                                List<BarBean> columnBean = new ArrayList<>();
                                if (qbBean != null && qbBean.new_old_ranges != null) {
                                    float value = 0.0f;
                                    float all = 0.0f;
                                    float percent = 0.0f;
                                    float value1 = 0.0f;
                                    float all1 = 0.0f;
                                    float percent1 = 0.0f;

                                    // type "1" fills bar 0 and type "2" fills bar 1, matching the
                                    // legend order gkfx_ketj34 then gkfx_ketj35; for example
                                    // stay_time "4800" with value "4" gives 20.
                                    for (PassengerStayMoreEntity.AgeAggs1newOldAggsBean.NewOldRangesBean infoBean : qbBean.new_old_ranges) {
                                        if ("1".equals(infoBean.type))//新客
                                        {
                                            value = StringUtils.strToFloat(infoBean.stay_time);
                                            all = StringUtils.strToFloat(infoBean.value);
                                            percent = all > 0f ? JUtils.roundTwoDecimal(value / all / 60.0f) : 0f;
                                        }
                                        if ("2".equals(infoBean.type))//老客
                                        {
                                            value1 = StringUtils.strToFloat(infoBean.stay_time);
                                            all1 = StringUtils.strToFloat(infoBean.value);
                                            percent1 = all1 > 0f ? JUtils.roundTwoDecimal(value1 / all1 / 60.0f) : 0f;
                                        }
                                    }
                                    columnBean.add(new BarBean(percent, getString(R.string.gkfx_ketj188)));
                                    columnBean.add(new BarBean(percent1, getString(R.string.gkfx_ketj188)));
                                }
                                String type=MemberUtils.getInstance().getAgeStr(getActivity(),qbBean.type);
                                if(!TextUtils.isEmpty(type))
                                {
                                    columnDatas.add(columnBean);
                                    dateDatas.add(type);
                                }
                            }
                        }

                        tlscagenewoldchart.setData(columnDatas, lineDatas, dateDatas);
                        tlscagenewoldchart.setBarClickLis(new BarLineChart.BarClickLis() {
                            @Override
                            public void onSelect(PointF p, int index) {
                                List<BarBean> inner = columnDatas.get(index);
                                ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                                bean.title = dateDatas.get(index);
                                List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                                ChartViewUtils.ColorTextBean ctb1 = new ChartViewUtils.ColorTextBean();
                                ctb1.color = tlscagenewoldchart.getBarColor()[0];
                                ctb1.text = getString(R.string.gkfx_ketj34) + inner.get(0).getNum() + inner.get(0).getName();
                                colorTextList.add(ctb1);
                                ChartViewUtils.ColorTextBean ctb2 = new ChartViewUtils.ColorTextBean();
                                ctb2.color = tlscagenewoldchart.getBarColor()[1];
                                ctb2.text = getString(R.string.gkfx_ketj35) + inner.get(1).getNum() + inner.get(1).getName();
                                colorTextList.add(ctb2);
                                bean.colorTextList = colorTextList;
                                ChartViewUtils.addView2(tlscagenewoldchartLL, p.x, p.y, bean);//当前位置添加view
                            }
                        });
                        tlscagenewoldchart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                            @Override
                            public void onMove() {
                                ChartViewUtils.removeView(tlscagenewoldchartLL);
                            }
                        });

                        String[] text = {getString(R.string.gkfx_ketj34), getString(R.string.gkfx_ketj35)};
                        List<ChartBean> list = new ArrayList<>();
                        for (int i = 0; i < text.length; i++) {
                            ChartBean bean = new ChartBean();
                            bean.content = text[i];
                            bean.color = tlscagenewoldchart.getBarColor()[i];
                            list.add(bean);
                        }
                        new ChartAddGridUtils().addChartGridView(getActivity(), lay_tlscagenewoldchart, list, 2, ChartAddGridUtils.TypeGravity.Center);

                    }
                }

                // One column per age bucket from age_aggs1identity_aggs with getAgeStr labels;
                // empty labels drop the bucket from both lists.
                private void setAgeShenfenChart(PassengerStayMoreEntity entity)// 各年龄不同身份停留时长
                {
                    if (entity != null && entity.data != null && entity.data.age_aggs1identity_aggs != null) {
                        List<PassengerStayMoreEntity.AgeAggs1identityAggsBean> ageList = entity.data.age_aggs1identity_aggs;

                        final List<List<BarBean>> columnDatas = new ArrayList<>();
                        final List<List<BarBean>> lineDatas = new ArrayList<>();
                        final List<String> dateDatas = new ArrayList<>();

                        if (ageList != null && ageList.size() > 0)//有数据
                        {
                            for (int i = 0; i < ageList.size(); i++) {
                                PassengerStayMoreEntity.AgeAggs1identityAggsBean qbBean = ageList.get(i);
                                List<BarBean> columnBean = new ArrayList<>();
                                if (qbBean != null && qbBean.all_identity != null) {
                                    float value = 0.0f;
                                    float all = 0.0f;
                                    float percent = 0.0f;
                                    float value1 = 0.0f;
                                    float all1 = 0.0f;
                                    float percent1 = 0.0f;

                                    // The check order inside the loop does not matter: type "0"
                                    // always fills the second bar and type "1" the first, which is
                                    // the order the legend and tooltip texts gkfx_ketj78 and
                                    // gkfx_ketj79 follow.
                                    for (PassengerStayMoreEntity.AgeAggs1identityAggsBean.AllIdentityBean infoBean : qbBean.all_identity) {
                                        if ("0".equals(infoBean.type))
                                        {
                                            value1 = StringUtils.strToFloat(infoBean.stay_time);
                                            all1 = StringUtils.strToFloat(infoBean.value);
                                            percent1 = all1 > 0f ? JUtils.roundTwoDecimal(value1 / all1 / 60.0f) : 0f;
                                        }
                                        if ("1".equals(infoBean.type))
                                        {
                                            value = StringUtils.strToFloat(infoBean.stay_time);
                                            all = StringUtils.strToFloat(infoBean.value);
                                            percent = all > 0f ? JUtils.roundTwoDecimal(value / all / 60.0f) : 0f;
                                        }
                                    }
                                    columnBean.add(new BarBean(percent, getString(R.string.gkfx_ketj188)));
                                    columnBean.add(new BarBean(percent1, getString(R.string.gkfx_ketj188)));
                                }
                                String type=MemberUtils.getInstance().getAgeStr(getActivity(),qbBean.type);
                                if(!TextUtils.isEmpty(type))
                                {
                                    columnDatas.add(columnBean);
                                    dateDatas.add(type);
                                }
                            }
                        }

                        tlscageshenfenchart.setData(columnDatas, lineDatas, dateDatas);
                        tlscageshenfenchart.setBarClickLis(new BarLineChart.BarClickLis() {
                            @Override
                            public void onSelect(PointF p, int index) {
                                List<BarBean> inner = columnDatas.get(index);
                                ChartViewUtils.ChartAboveViewBean bean = new ChartViewUtils.ChartAboveViewBean();
                                bean.title = dateDatas.get(index);
                                List<ChartViewUtils.ColorTextBean> colorTextList = new ArrayList<>();
                                ChartViewUtils.ColorTextBean ctb1 = new ChartViewUtils.ColorTextBean();
                                ctb1.color = tlscageshenfenchart.getBarColor()[0];
                                ctb1.text = getString(R.string.gkfx_ketj78) + inner.get(0).getNum() + inner.get(0).getName();
                                colorTextList.add(ctb1);
                                ChartViewUtils.ColorTextBean ctb2 = new ChartViewUtils.ColorTextBean();
                                ctb2.color = tlscageshenfenchart.getBarColor()[1];
                                ctb2.text = getString(R.string.gkfx_ketj79) + inner.get(1).getNum() + inner.get(1).getName();
                                colorTextList.add(ctb2);
                                bean.colorTextList = colorTextList;
                                ChartViewUtils.addView2(tlscageshenfenchartLL, p.x, p.y, bean);//当前位置添加view
                            }
                        });
                        tlscageshenfenchart.setBarMoveLis(new BarLineChart.BarMoveLis() {
                            @Override
                            public void onMove() {
                                ChartViewUtils.removeView(tlscageshenfenchartLL);
                            }
                        });

                        String[] text = {getString(R.string.gkfx_ketj78), getString(R.string.gkfx_ketj79)};
                        List<ChartBean> list = new ArrayList<>();
                        for (int i = 0; i < text.length; i++) {
                            ChartBean bean = new ChartBean();
                            bean.content = text[i];
                            bean.color = tlscageshenfenchart.getBarColor()[i];
                            list.add(bean);
                        }
                        new ChartAddGridUtils().addChartGridView(getActivity(), lay_tlscageshenfenchart, list, 2, ChartAddGridUtils.TypeGravity.Center);

                    }
                }
            });
        }
    }

    /**
     * Public entry point for a containing screen: scrolls the view with id id_scrollview inside v
     * back to the origin, and does nothing while the fragment is not added.
     */
    public void scrollToTop()
    {
        if (isAdded())
            v.findViewById(R.id.id_scrollview).scrollTo(0, 0);
    }

}
