/*
 * Fills a POS trade receipt view shown over the store player from a PosTrade record, and connects
 * the pause and loop buttons on it to an OverlayControlListener. fillTradePosOverlay calls
 * fillTrade first and only then sets the control row's visibility, so fillTrade's hiding of that
 * row is overridden. fillTrade writes every text field, starts an asynchronous store-name lookup,
 * binds the settlement and commodity lists, sizes the commodity list to fit its rows, and finally
 * applies per-field show/hide flags and custom titles read through PosShareUtils. A single shared
 * instance keeps the payment adapter and the two buttons between calls.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.dramerio.callback.OverlayControlListener;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosShareUtils;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.view.ComListView;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.StorePlayerActivity;
import com.dramerio.view.utils.ConstantUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Despite its name this is not an Android adapter; it is a process-wide helper that holds state
 * across fills, namely the reused payment-method adapter and the buttons of the view filled most
 * recently.
 */
public class TradeViewAdapter {
    /**
     * Created on the first fillTrade call with that call's activity and settlements; later calls
     * from the same activity reuse it and only swap in the new trade's settlements through
     * updateAdapter, while a call from another activity builds it again.
     */
    private PlayerPosOverlayPaymentMethodAdapter paymentMethodAdapter;
    private WeakReference<StorePlayerActivity> mAdapterActivity;
    /**
     * Lazily created singleton; there is no other constructor call in this class, so all callers
     * share the fields above.
     */
    private static TradeViewAdapter instance;

    /**
     * Synchronized so two threads calling at once cannot each see null and build separate
     * instances; later calls only return the stored one.
     */
    public static synchronized  TradeViewAdapter getInstance(){
        if(null == instance){
            instance = new TradeViewAdapter();

        }
        return instance;
    }

    /**
     * Both buttons are looked up again on every fillTradePosOverlay call, so these fields always
     * point at the buttons of the view filled last.
     */
    private Button mBtnPause;
    private Button mBtnLoop;

    /**
     * Fills the receipt and then prepares the playback controls. The activity supplies the play
     * type, the pause and loop flags and the string resources; the view must contain the receipt
     * layout ids used below.
     */
    public void fillTradePosOverlay(final StorePlayerActivity activity, final View view, PosTrade trade, final OverlayControlListener mListener) {
        // A null listener is only logged; the method still runs, and the buttons get click
        // handlers that do nothing because each one checks for null.
        if(null == mListener) {
            L.w("fanlin","监听参数为null");
        }
        // Must run before the visibility choice below, because fillTrade always hides the control
        // row and this method then decides whether to show it again.
        this.fillTrade(activity,view, trade);

        // The control row is hidden only when the activity's play type equals 5; every other value
        // shows it.
        if(activity.mPlayType == 5){
            view.findViewById(R.id.pos_trade_view_control_lly).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.pos_trade_view_control_lly).setVisibility(View.VISIBLE);
        }

        mBtnPause = (Button) view.findViewById(R.id.pos_trade_view_control_pause);
        // Each click is forwarded to the listener as onPauseClick; the button text is not changed
        // here, only set from the activity's flag below.
        mBtnPause.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (null != mListener) {
                    mListener.onPauseClick();
                }

            }
        });
        // Text is chosen from activity.mIsPause at fill time: player_view_6 while paused,
        // otherwise player_view_1.
        mBtnPause.setText(activity.mIsPause ? activity.getResources().getString(R.string.player_view_6) : activity.getResources().getString(R.string.player_view_1));


        mBtnLoop = (Button) view.findViewById(R.id.pos_trade_view_control_loop);
        // Forwards loop clicks to the listener as onLoopClick, with the same null check as the
        // pause button.
        mBtnLoop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (null != mListener) {
                    mListener.onLoopClick();
                }

            }
        });
        // Text follows activity.mIsLoopTrade: player_view_5 when true, player_view_2 when false.
        mBtnLoop.setText(activity.getResources().getString(activity.mIsLoopTrade ? R.string.player_view_5 : R.string.player_view_2));

        // The buttons are handed to the listener only after their text and click handlers are set,
        // so whatever the listener changes on them is applied last.
        if (null != mListener) {
            mListener.onPause(mBtnPause);
            mListener.onLoop(mBtnLoop);
        }
    }

    /**
     * Writes one trade into the receipt view without touching the controls, apart from hiding
     * their row. Empty text fields usually show "--", though several fields are written as they
     * are. The commodity list is resized, and the method ends with the configured visibility and
     * titles.
     */
    public void fillTrade(StorePlayerActivity activity, View view, PosTrade trade) {
        final View fView = view;
        // Hidden unconditionally here; fillTradePosOverlay shows the row again afterwards when it
        // applies.
        view.findViewById(R.id.pos_trade_view_control_lly).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.pos_trade_view_store_name)).setText(trade.store_name);
        // The name from the trade is shown at once, then replaced with the name of the first store
        // returned for trade.store_id when the query succeeds. On failure nothing is written, so
        // the trade's own store_name stays. fView is the final copy the callback needs in order to
        // reach the view.
        CStoreManager.getInstance().queryStoreList(trade.store_id, new IStoreListCallback<List<IStoreList>>() {

            @Override
            public void onStoreListSuccess(List<IStoreList> p) {
                ((TextView) fView.findViewById(R.id.pos_trade_view_store_name)).setText(p.get(0).getStoreName());

            }

            @Override
            public void onStoreListFailed(VolleyEntity msg) {

            }
        });

        ((TextView) view.findViewById(R.id.pos_trade_view_device_auto_id)).setText(trade.device_sn);
        ((TextView) view.findViewById(R.id.pos_trade_view_trade_no)).setText(trade.trade_no);
        ((TextView) view.findViewById(R.id.pos_trade_view_trade_time)).setText(trade.trade_time);
        ((TextView) view.findViewById(R.id.pos_trade_view_cashier_name)).setText(trade.cashier_name);
        // Only the first promotion's title is shown; a null or empty promotions list clears the
        // field.
        if ((trade.promotions != null) && (trade.promotions.size() > 0)) {
            ((TextView) view.findViewById(R.id.pos_trade_view_coupon)).setText(trade.promotions.get(0)
                    .promotion_title);
        } else {
            ((TextView) view.findViewById(R.id.pos_trade_view_coupon)).setText("");
        }
        ((TextView) view.findViewById(R.id.pos_trade_view_vip_code)).setText(trade.vip_code);
        ((TextView) view.findViewById(R.id.pos_trade_view_vip_balance)).setText(trade.vip_balance);
        ((TextView) view.findViewById(R.id.pos_trade_view_vip_score)).setText(trade.vip_score);

        ((TextView) view.findViewById(R.id.pos_trade_view_total_account)).setText(trade.total_account);
        ((TextView) view.findViewById(R.id.pos_trade_view_total_count)).setText(TextUtils.isEmpty(trade.total_count)?"--":trade.total_count);
        ((TextView) view.findViewById(R.id.pos_trade_view_total_benefit_account)).setText(trade
                .total_benefit_account);
        // The payment text is parsed and reprinted as a float, so "12.50" shows as "12.5" and "10"
        // as "10.0"; a null or empty value clears the field.
        if ((trade.total_payment != null) && (trade.total_payment.length() > 0)) {
            ((TextView) view.findViewById(R.id.pos_trade_view_amounts_receivable)).setText(String.valueOf(Float
                    .valueOf(trade.total_payment)));
        } else {
            ((TextView) view.findViewById(R.id.pos_trade_view_amounts_receivable)).setText("");
        }

        // The adapter is reused instead of being rebuilt, so repeated fills keep one instance and
        // only replace its data.
        if (paymentMethodAdapter == null || mAdapterActivity == null || mAdapterActivity.get() != activity) {
            paymentMethodAdapter = new PlayerPosOverlayPaymentMethodAdapter(activity, trade.settlements);
            mAdapterActivity = new WeakReference<StorePlayerActivity>(activity);
        } else {
            paymentMethodAdapter.updateAdapter(trade.settlements);
        }
        // The text color is set to white after the data is updated, on every call, and the adapter
        // is then set on the list again.
        paymentMethodAdapter.updateTextColor(Color.WHITE);
        ((ComListView) view.findViewById(R.id.pos_trade_view_total_payment_method_lv))
                .setAdapter(paymentMethodAdapter);

        ((TextView) view.findViewById(R.id.pos_trade_view_change)).setText(trade.change);
        ((TextView) view.findViewById(R.id.pos_trade_view_coupon2)).setText(TextUtils.isEmpty(trade.coupon)?"--":trade.coupon);
        ((TextView) view.findViewById(R.id.pos_trade_view_ship_address)).setText(TextUtils.isEmpty(trade.ship_address)?"--":trade.ship_address);
        ((TextView) view.findViewById(R.id.pos_trade_view_ship_tel)).setText(TextUtils.isEmpty(trade.ship_tel)?"--":trade.ship_tel);
        //订单编号
        ((TextView) view.findViewById(R.id.tv_pos_original_order_content)).setText(TextUtils.isEmpty(trade.original_trade_no)?"--":trade.original_trade_no);
        //经手人
        ((TextView) view.findViewById(R.id.pos_trade_view_salesman_name)).setText(TextUtils.isEmpty(trade.salesman_name)?"--":trade.salesman_name);
        //支付方式
        ((TextView) view.findViewById(R.id.pos_trade_view_pay_type)).setText(TextUtils.isEmpty(trade.pay_type)?"--":ConstantUtils.getPayType(view.getContext(),trade.pay_type));
        //付款帐号
        ((TextView) view.findViewById(R.id.pos_trade_view_pay_card)).setText(TextUtils.isEmpty(trade.pay_card)?"--":trade.pay_card);
        //交易类型
        ((TextView) view.findViewById(R.id.pos_trade_view_trade_type)).setText(TextUtils.isEmpty(trade.trade_type)?"--":ConstantUtils.getTradeType(activity,trade.trade_type));
        //购买地点
        ((TextView) view.findViewById(R.id.pos_trade_view_trade_places)).setText(TextUtils.isEmpty(trade.trade_places)?"--": ConstantUtils.getTradePlaces(activity,trade.trade_places));

        // Unlike the payment adapter, a new TradeAdapter is created for each trade's commodities.
        ComListView cListView = ((ComListView) view.findViewById(R.id.pos_trade_view_trade_list));
        cListView.setAdapter(new TradeAdapter(view.getContext(), trade.commodities));
        // Computes the full height of the list so that every commodity row is laid out at once
        // instead of scrolling. Each row is built with getView and measured with spec 0, which in
        // MeasureSpec terms is UNSPECIFIED, so each row reports its natural height.
        int totalHeight = 0;
        for (int i = 0; i < cListView.getAdapter().getCount(); i++) {

            // Passing null as convertView yields a separately inflated row for each index, used
            // only for measuring.
            View listItem = cListView.getAdapter().getView(i, null, cListView);

            listItem.measure(0, 0); // 计算子项View 的宽高

            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = cListView.getLayoutParams();

        // The rows are summed, then the dividers between them are added: count minus one. For
        // example, 3 rows of 40 px with a 2 px divider give 120 + 2 * 2 = 124 px.
        params.height = totalHeight + (cListView.getDividerHeight() * Math.max(0, cListView.getAdapter().getCount() - 1));// listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度

        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 3, 0, 3);

        // Setting the params again is what makes the new height and margins take effect.
        cListView.setLayoutParams(params);

        // Runs last so the configured visibility and titles win over anything set above.
        setShowOrHide(view);
    }

    /**
     * Applies receipt settings read from PosShareUtils. Each row or column is VISIBLE when isShow
     * returns true for its key and GONE otherwise. Then each label whose *_title setting is
     * non-empty has its text replaced; an unset title keeps the layout's default text. The
     * commodity column keys match those TradeAdapter checks on each row, so the header and the
     * rows show the same columns.
     */
    private void setShowOrHide(View view) {
        //小票内容：
        //设备序号
        view.findViewById(R.id.tr_pos_trade_view_device_auto_id).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_device_sn")?View.VISIBLE:View.GONE);
        //交易编号
        view.findViewById(R.id.tr_pos_trade_view_trade_no).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_trade_no")?View.VISIBLE:View.GONE);
        //交易时间
        view.findViewById(R.id.tr_pos_trade_view_trade_time).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_trade_time")?View.VISIBLE:View.GONE);
        //收银员
        view.findViewById(R.id.tr_pos_trade_view_cashier_name).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_cashier_name")?View.VISIBLE:View.GONE);
        //经手人
        view.findViewById(R.id.tr_pos_trade_view_salesman_name).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_salesman_name")?View.VISIBLE:View.GONE);
        //优惠券
        view.findViewById(R.id.lay_pos_trade_view_coupon).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_promotions")?View.VISIBLE:View.GONE);
        //VIP编号
        view.findViewById(R.id.lay_pos_trade_view_vip_code).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_vip_code")?View.VISIBLE:View.GONE);
        //VIP余额
        view.findViewById(R.id.lay_pos_trade_view_vip_balance).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_vip_balance")?View.VISIBLE:View.GONE);
        //VIP积分
        view.findViewById(R.id.lay_pos_trade_view_vip_score).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_ip_score")?View.VISIBLE:View.GONE);
        //结算信息
        view.findViewById(R.id.pos_trade_view_jiesuan).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_settlements")?View.VISIBLE:View.GONE);
        //商品数量
        view.findViewById(R.id.lay_pos_trade_view_total_count).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_total_count")?View.VISIBLE:View.GONE);

        //具体商品
        //商品名称
        view.findViewById(R.id.pos_trade_view_commodity_title).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_commodities_commodity_title")?View.VISIBLE:View.GONE);
        //标准售价
        view.findViewById(R.id.pos_trade_view_standard_price).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_commodities_standard_price")?View.VISIBLE:View.GONE);
        //商品售价
        view.findViewById(R.id.pos_trade_view_commodity_discount).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_commodities_commodity_discount")?View.VISIBLE:View.GONE);
        //数量
        view.findViewById(R.id.pos_trade_view_count).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_commodities_count")?View.VISIBLE:View.GONE);
        //优惠/应付款
        view.findViewById(R.id.pos_trade_view_discount_payment).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_commodities_discount_payment")?View.VISIBLE:View.GONE);
        //出售/回购/换货/取消
        view.findViewById(R.id.pos_trade_view_type).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_commodities_type")?View.VISIBLE:View.GONE);
        //销售类型
        view.findViewById(R.id.pos_trade_view_model).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_commodities_model")?View.VISIBLE:View.GONE);

        //优惠卷
        view.findViewById(R.id.lay_pos_trade_view_coupon2).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_coupon")?View.VISIBLE:View.GONE);
        //配送地址
        view.findViewById(R.id.lay_pos_trade_view_ship_address).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_ship_address")?View.VISIBLE:View.GONE);
        //配送电话
        view.findViewById(R.id.lay_pos_trade_view_ship_tel).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_ship_tel")?View.VISIBLE:View.GONE);
        //订单编号
        view.findViewById(R.id.lay_pos_original_order_content).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_original_trade_no1")?View.VISIBLE:View.GONE);
        //支付方式
        view.findViewById(R.id.lay_pos_trade_view_pay_type).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_pay_type")?View.VISIBLE:View.GONE);
        //付款帐号
        view.findViewById(R.id.lay_pos_trade_view_pay_card).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_pay_card")?View.VISIBLE:View.GONE);
        //交易类型
        view.findViewById(R.id.lay_pos_trade_view_trade_type).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_trade_type")?View.VISIBLE:View.GONE);
        //购买地点
        view.findViewById(R.id.lay_pos_trade_view_trade_places).setVisibility(PosShareUtils.isShow(view.getContext(),"posconfig_trade_places")?View.VISIBLE:View.GONE);

        //小票标题
        //设备序号
        String posconfig_device_sn_title = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_device_sn_title","");
        // Each title is read with a default of "" and written only when TextUtil.isEmpty says it
        // has content, so clearing a setting never blanks out a label.
        if(!TextUtil.isEmpty(posconfig_device_sn_title))
            ((TextView) view.findViewById(R.id.pos_trade_view_device_auto_id_title)).setText(posconfig_device_sn_title);
        //交易编号
        String posconfig_trade_no_title = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_trade_no_title","");
        if(!TextUtil.isEmpty(posconfig_trade_no_title))
            ((TextView) view.findViewById(R.id.pos_trade_view_trade_no_title)).setText(posconfig_trade_no_title);
        //交易时间
        String posconfig_trade_time_title = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_trade_time_title","");
        if(!TextUtil.isEmpty(posconfig_trade_time_title))
            ((TextView) view.findViewById(R.id.pos_trade_view_trade_time_title)).setText(posconfig_trade_time_title);
        //收银员
        String posconfig_cashier_name_title = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_cashier_name_title","");
        if(!TextUtil.isEmpty(posconfig_cashier_name_title))
            ((TextView) view.findViewById(R.id.pos_trade_view_cashier_name_title)).setText(posconfig_cashier_name_title);

        //商品名称
        String posconfig_commodity_title = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_commodities_commodity_title_title","");
        // The commodity header labels reuse the same ids as the cells in each commodity row, but
        // here they are looked up in the receipt view, so only the header text changes.
        if(!TextUtil.isEmpty(posconfig_commodity_title))
            ((TextView) view.findViewById(R.id.pos_trade_view_commodity_title)).setText(posconfig_commodity_title);
        //标准售价
        String posconfigStandardPrice  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_commodities_standard_price_title","");
        if(!TextUtil.isEmpty(posconfigStandardPrice))
            ((TextView) view.findViewById(R.id.pos_trade_view_standard_price)).setText(posconfigStandardPrice);
        //商品售价
        String posconfig_commodity_discount = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_commodities_commodity_discount_title","");
        if(!TextUtil.isEmpty(posconfig_commodity_discount))
            ((TextView) view.findViewById(R.id.pos_trade_view_commodity_discount)).setText(posconfig_commodity_discount);
        //数量
        String posconfig_count = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_commodities_count_title","");
        if(!TextUtil.isEmpty(posconfig_count))
            ((TextView) view.findViewById(R.id.pos_trade_view_count)).setText(posconfig_count);
        //优惠/应付款
        String posconfigDiscontPayment  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_commodities_discount_payment_title","");
        if(!TextUtil.isEmpty(posconfigDiscontPayment))
            ((TextView) view.findViewById(R.id.pos_trade_view_discount_payment)).setText(posconfigDiscontPayment);
        //出售/回购/换货/取消
        String posconfigCommoditiesType  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_commodities_type_title","");
        if(!TextUtil.isEmpty(posconfigCommoditiesType))
            ((TextView) view.findViewById(R.id.pos_trade_view_type)).setText(posconfigCommoditiesType);
        //销售类型
        String posconfigCommoditiesModel  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_commodities_model_title","");
        if(!TextUtil.isEmpty(posconfigCommoditiesModel))
            ((TextView) view.findViewById(R.id.pos_trade_view_model)).setText(posconfigCommoditiesModel);
        //优惠卷
        String posconfigCoupon  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_promotions_title","");
        // The coupon label's text comes from the promotions title setting, matching the visibility
        // key used for the same row above.
        if(!TextUtil.isEmpty(posconfigCoupon))
            ((TextView) view.findViewById(R.id.pos_trade_view_coupon_title)).setText(posconfigCoupon);
        //VIP编号
        String posconfigVipCode  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_vip_code_title","");
        if(!TextUtil.isEmpty(posconfigVipCode))
            ((TextView) view.findViewById(R.id.pos_trade_view_vip_code_title)).setText(posconfigVipCode);
        //VIP余额
        String posconfigVipBalance  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_vip_balance_title","");
        if(!TextUtil.isEmpty(posconfigVipBalance))
            ((TextView) view.findViewById(R.id.pos_trade_view_vip_balance_title)).setText(posconfigVipBalance);
        //VIP积分
        String posconfigIpScore  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_ip_score_title","");
        if(!TextUtil.isEmpty(posconfigIpScore))
            ((TextView) view.findViewById(R.id.pos_trade_view_vip_score_title)).setText(posconfigIpScore);
        //数量
        String posconfigTotalCount  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_total_count_title","");
        if(!TextUtil.isEmpty(posconfigTotalCount))
            ((TextView) view.findViewById(R.id.pos_trade_view_total_count_title)).setText(posconfigTotalCount);
        //优惠券
        String posconfigCoupon2 = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_coupon_title","");
        if(!TextUtil.isEmpty(posconfigCoupon2))
            ((TextView) view.findViewById(R.id.pos_trade_view_coupon2_title)).setText(posconfigCoupon2);
        //配送地址
        String posconfigShipAddress  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_ship_address_title","");
        if(!TextUtil.isEmpty(posconfigShipAddress))
            ((TextView) view.findViewById(R.id.pos_trade_view_ship_address_title)).setText(posconfigShipAddress);
        //配送电话
        String posconfigShipTel  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_ship_tel_title","");
        if(!TextUtil.isEmpty(posconfigShipTel))
            ((TextView) view.findViewById(R.id.pos_trade_view_ship_tel_title)).setText(posconfigShipTel);
        //经手人
        String posconfigSalesmanName  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_salesman_name_title","");
        if(!TextUtil.isEmpty(posconfigSalesmanName))
            ((TextView) view.findViewById(R.id.pos_trade_view_salesman_name_title)).setText(posconfigSalesmanName);
        //订单编号
        String posconfigOriginalTrade  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_original_trade_title","");
        // The title of the original order number row uses the key posconfig_original_trade_title,
        // while its visibility above uses posconfig_original_trade_no1.
        if(!TextUtil.isEmpty(posconfigOriginalTrade))
            ((TextView) view.findViewById(R.id.tv_pos_original_order_title)).setText(posconfigOriginalTrade);
        //支付方式
        String posconfigPayType  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_pay_type_title","");
        if(!TextUtil.isEmpty(posconfigPayType))
            ((TextView) view.findViewById(R.id.pos_trade_view_pay_type_title)).setText(posconfigPayType);
        //付款帐号
        String posconfigPayCard  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_pay_card_title","");
        if(!TextUtil.isEmpty(posconfigPayCard))
            ((TextView) view.findViewById(R.id.pos_trade_view_pay_card_title)).setText(posconfigPayCard);
        //交易类型
        String posconfigTradeType  = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_trade_type_title","");
        if(!TextUtil.isEmpty(posconfigTradeType))
            ((TextView) view.findViewById(R.id.pos_trade_view_trade_type_title)).setText(posconfigTradeType);
        //购买地点
        String posconfigtTradePlaces = (String) PosShareUtils.getPosData(view.getContext(),"posconfig_trade_places_title","");
        // Last of the title overrides; after this the view reflects both the trade data and every
        // stored receipt setting.
        if(!TextUtil.isEmpty(posconfigtTradePlaces))
            ((TextView) view.findViewById(R.id.pos_trade_view_trade_places_title)).setText(posconfigtTradePlaces);
    }

    /**
     * List adapter for the commodity lines of one trade. Each row shows seven fields, and the same
     * show/hide keys as the header columns decide which cells appear.
     */
    public class TradeAdapter extends BaseAdapter {

        /**
         * May be null; getCount then reports 0, so no row is ever requested.
         */
        private List<PosTrade.Commodities> mCommoditieList;
        private Context aContext;

        /**
         * Stores the context used both to inflate rows and to read the PosShareUtils settings.
         */
        public TradeAdapter(Context aContext, List<PosTrade.Commodities> mCommoditieList) {
            this.mCommoditieList = mCommoditieList;
            this.aContext = aContext;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, so the height loop in fillTrade runs zero times.
            return mCommoditieList == null ? 0 : mCommoditieList.size();
        }

        @Override
        public Object getItem(int position) {
            // Reads the list directly, so it relies on being called only for positions below
            // getCount.
            return mCommoditieList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since commodities carry no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each call returns
            // a separate view; fillTrade relies on this when it measures rows one by one.
            Holder holderView = new Holder();
            View view = View.inflate(aContext,
                    R.layout.layout_c4player_cash_register_list, null);
            holderView.commodity_title = (TextView) view.findViewById(R.id.pos_trade_view_commodity_title);
            holderView.standard_price = (TextView) view.findViewById(R.id.pos_trade_view_standard_price);
            holderView.commodity_discount = (TextView) view.findViewById(R.id.pos_trade_view_commodity_discount);
            holderView.count = (TextView) view.findViewById(R.id.pos_trade_view_count);
            holderView.discount_payment = (TextView) view.findViewById(R.id.pos_trade_view_discount_payment);
            holderView.sale_type = (TextView) view.findViewById(R.id.pos_trade_view_type);
            holderView.sale_model = (TextView) view.findViewById(R.id.pos_trade_view_model);
            // The holder is attached to the row as its tag after all seven cells are found.
            view.setTag(holderView);

            // Each cell receives the matching string field of the commodity at this position,
            // without any "--" placeholder for empty values.
            holderView.commodity_title.setText(mCommoditieList.get(position).commodity_title);
            holderView.standard_price.setText(mCommoditieList.get(position).standard_price);
            holderView.commodity_discount.setText(mCommoditieList.get(position).commodity_discount);
            holderView.count.setText(mCommoditieList.get(position).count);
            holderView.discount_payment.setText(mCommoditieList.get(position).discount_payment);
            holderView.sale_type.setText(mCommoditieList.get(position).sale_type);
            holderView.sale_model.setText(mCommoditieList.get(position).sale_model);

            // Visibility is read from settings for every row, using the same keys setShowOrHide
            // applies to the header, so hidden columns stay aligned.
            holderView.commodity_title.setVisibility(PosShareUtils.isShow(aContext,"posconfig_commodities_commodity_title")?View.VISIBLE:View.GONE);
            holderView.standard_price.setVisibility(PosShareUtils.isShow(aContext,"posconfig_commodities_standard_price")?View.VISIBLE:View.GONE);
            holderView.commodity_discount.setVisibility(PosShareUtils.isShow(aContext,"posconfig_commodities_commodity_discount")?View.VISIBLE:View.GONE);
            holderView.count.setVisibility(PosShareUtils.isShow(aContext,"posconfig_commodities_count")?View.VISIBLE:View.GONE);
            holderView.discount_payment.setVisibility(PosShareUtils.isShow(aContext,"posconfig_commodities_discount_payment")?View.VISIBLE:View.GONE);
            holderView.sale_type.setVisibility(PosShareUtils.isShow(aContext,"posconfig_commodities_type")?View.VISIBLE:View.GONE);
            holderView.sale_model.setVisibility(PosShareUtils.isShow(aContext,"posconfig_commodities_model")?View.VISIBLE:View.GONE);
            return view;
        }

        /**
         * Holds direct references to the seven cells of one inflated row, in the order they are
         * filled above.
         */
        public class Holder {
            TextView commodity_title;
            TextView standard_price;
            TextView commodity_discount;
            TextView count;
            TextView discount_payment;
            TextView sale_type;
            TextView sale_model;
        }
    }

}
