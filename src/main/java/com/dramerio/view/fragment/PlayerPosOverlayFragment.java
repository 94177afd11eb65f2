/*
 * Shows the point-of-sale trade that matches the video in a store player. It also provides pause
 * and loop buttons and a button that opens a correction popup. Clicks go to an
 * OverlayControlListener that is taken from the host StorePlayerActivity. The host then calls
 * updateNum, showTrade or showEmpty as playback moves between trades. fillTrade fills every
 * receipt field and then runs setShowOrHide, which reads per-field show flags and custom titles
 * from PosShareUtils. initUI must run before initData, because initData uses mActivity and the
 * buttons that initUI sets up.
 */
package com.dramerio.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.dramerio.callback.OverlayControlListener;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosShareUtils;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.view.ComListView;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.StorePlayerActivity;
import com.dramerio.view.adapter.PlayerPosOverlayPaymentMethodAdapter;
import com.dramerio.view.utils.ConstantUtils;

import java.util.List;

/**
 * Views are looked up through v and the host through act. Both fields come from BaseFragment, and
 * the layout comes from getLayoutResId.
 */
public class PlayerPosOverlayFragment extends BaseFragment {

    /**
     * mShibie_id is a TextView that acts as a button. Its visibility is controlled through
     * showShiBieBtn rather than set directly.
     */
    private TextView mTxtNum, mShibie_id;
    /**
     * Both buttons are passed to the listener in initData. Their labels are set from the host
     * activity's pause and loop flags.
     */
    public Button mBtnPause, mBtnLoop;
    private LinearLayout mLLyTrade;
    /**
     * The listener stays null until initData finds non-null arguments, so every click handler
     * checks it first.
     */
    private OverlayControlListener mListener;
    private StorePlayerActivity mActivity;
    /**
     * Keeps the last showShiBieBtn request so that a call made before the views exist is still
     * applied at the end of initUI.
     */
    private boolean mShowShiBieBtn = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_posoverlay;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // The host must be a StorePlayerActivity. Any other activity causes a ClassCastException
        // here, before any view is bound.
        mActivity = (StorePlayerActivity) act;
        mTxtNum = (TextView) v.findViewById(R.id.view_posoverlay_fragment_num);
        mBtnPause = (Button) v.findViewById(R.id.view_posoverlay_fragment_pause);
        mShibie_id = (TextView) v.findViewById(R.id.shibie_id);
        // A tap opens the store-manager correction popup directly on the activity, without going
        // through mListener.
        mShibie_id.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mActivity.showStoreManagerCorrectPop();
            }
        });
        // Forwards the tap to the listener. With no arguments, or before initData, the listener is
        // null and the tap does nothing.
        mBtnPause.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (null != mListener) mListener.onPauseClick();
            }
        });
        mBtnLoop = (Button) v.findViewById(R.id.view_posoverlay_fragment_loop);
        // Works like the pause button but calls onLoopClick. The label is not changed here;
        // initData sets it from the activity's mIsLoopTrade flag.
        mBtnLoop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (null != mListener) mListener.onLoopClick();
            }
        });
        // This layout holds the whole trade receipt. showEmpty and showTrade toggle it.
        mLLyTrade = (LinearLayout) v.findViewById(R.id.view_posoverlay_fragment_tradelayout);
        // Shows the "--" placeholder until the host reports a real value through updateNum.
        updateNum("--");
        // The receipt starts INVISIBLE rather than GONE, so it keeps its space in the overlay
        // before the first trade arrives.
        showEmpty();
        // Applies any showShiBieBtn call made before this point, when mShibie_id was still null
        // and only the flag was stored.
        mShibie_id.setVisibility(mShowShiBieBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * Safe to call at any time. Before initUI only the flag is recorded. Afterwards the view is
     * updated at once and the flag still keeps the latest value.
     */
    public void showShiBieBtn(boolean show){
        if(mShibie_id != null){
            mShibie_id.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        mShowShiBieBtn = show;
    }

    /**
     * Relies on initUI having already set mActivity and the buttons. Running it first would throw
     * a NullPointerException at mActivity or mBtnPause.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The listener is read only when arguments were supplied. Without arguments the fragment
        // still sets button labels, but clicks are ignored.
        if(null!=getArguments()){
            mListener = mActivity.mOverlayControlListener;
            if(null==mListener){
                L.w("fanlin","监听参数为null");
            }else if(null!=mListener){
                // Hands each button to the listener once it is known, so the listener can work
                // with the same Button instances shown here.
                mListener.onPause(mBtnPause);
                mListener.onLoop(mBtnLoop);
            }
        }
        else L.w("fanlin","监听参数未设置");
        // Label rule: mIsPause true shows player_view_6, false shows player_view_1. The loop
        // button below does the same with mIsLoopTrade, using player_view_5 or player_view_2.
        mBtnPause.setText(((StorePlayerActivity) act).mIsPause ? act.getResources().getString(R.string.player_view_6) : act.getResources().getString(R.string.player_view_1));
        mBtnLoop.setText(((StorePlayerActivity) act).mIsLoopTrade ? act.getResources().getString(R.string.player_view_5) : act.getResources().getString(R.string.player_view_2));
        // 播放类型为 5 时隐藏控制栏
        if (getArguments() != null && getArguments().getInt("play_type") == 5)
            v.findViewById(R.id.view_posoverlay_fragment_control_rly).setVisibility(View.GONE);
    }

    /**
     * The value is substituted into the str_posoverlay_29 format string. For example, "--" at
     * start-up, or whatever text the host passes later.
     */
    public void updateNum(String num) {
        // Fragment.getResources throws IllegalStateException when the fragment is not attached, so
        // updates that arrive while detached are dropped.
        if (!isAdded()) return;
        mTxtNum.setText(getResources().getString(R.string.str_posoverlay_29, num));
    }

    /**
     * Hides the receipt but keeps its layout space. The field values from the last trade stay in
     * the views.
     */
    public void showEmpty() {
        mLLyTrade.setVisibility(View.INVISIBLE);
    }

    /**
     * Makes the receipt visible before filling it. fillTrade can also be called alone to refresh
     * the content without changing visibility.
     */
    public void showTrade(PosTrade cur_trade) {
        mLLyTrade.setVisibility(View.VISIBLE);
        fillTrade(cur_trade);
    }

    /**
     * Created on the first fillTrade and reused afterwards, so later trades only replace its
     * settlements list.
     */
    private PlayerPosOverlayPaymentMethodAdapter paymentMethodAdapter;

    /**
     * Overwrites every receipt field from cur_trade, then reapplies the visibility and title
     * configuration. The store name is first set from the trade itself. It is then replaced by the
     * first name returned by an async store lookup on store_id. An empty result or a failure
     * leaves the trade's own name.
     */
    public void fillTrade(PosTrade cur_trade) {
        ((TextView) v.findViewById(R.id.pos_trade_view_store_name_vertical)).setText(cur_trade.store_name);
        CStoreManager.getInstance().queryStoreList(cur_trade.store_id, new IStoreListCallback<List<IStoreList>>() {
            @Override
            public void onStoreListSuccess(List<IStoreList> data) {
                if (data != null && !data.isEmpty()) {
                    ((TextView) v.findViewById(R.id.pos_trade_view_store_name_vertical)).setText(data.get(0).getStoreName());
                }
            }

            @Override
            public void onStoreListFailed(VolleyEntity entity) {

            }
        });
        ((TextView) v.findViewById(R.id.pos_trade_view_device_auto_id_vertical)).setText(cur_trade.device_sn);
        ((TextView) v.findViewById(R.id.pos_trade_view_trade_no_vertical)).setText(cur_trade.trade_no);
        ((TextView) v.findViewById(R.id.pos_trade_view_trade_time_vertical)).setText(cur_trade.trade_time);
        ((TextView) v.findViewById(R.id.pos_trade_view_cashier_name_vertical)).setText(cur_trade.cashier_name);
        // Only the first promotion's title is shown. An empty or null list clears the field
        // instead of leaving the previous trade's text.
        if (cur_trade.promotions != null && cur_trade.promotions.size() > 0) {
            ((TextView) v.findViewById(R.id.pos_trade_view_coupon_vertical)).setText(cur_trade.promotions.get(0).promotion_title);
        } else {
            ((TextView) v.findViewById(R.id.pos_trade_view_coupon_vertical)).setText("");
        }
        ((TextView) v.findViewById(R.id.pos_trade_view_vip_code_vertical)).setText(cur_trade.vip_code);
        ((TextView) v.findViewById(R.id.pos_trade_view_vip_balance_vertical)).setText(cur_trade.vip_balance);
        ((TextView) v.findViewById(R.id.pos_trade_view_vip_score_vertical)).setText(cur_trade.vip_score);
        ((TextView) v.findViewById(R.id.pos_trade_view_total_account_vertical)).setText(cur_trade.total_account);
        ((TextView) v.findViewById(R.id.pos_trade_view_total_count_vertical)).setText(TextUtils.isEmpty(cur_trade.total_count) ? "--" : cur_trade.total_count);
        ((TextView) v.findViewById(R.id.pos_trade_view_total_benefit_account_vertical)).setText(cur_trade.total_benefit_account);
        // The amount is parsed as a float and printed back. For example, "12.50" shows as "12.5"
        // and "12" shows as "12.0". An empty or null value clears the field.
        if (cur_trade.total_payment != null && cur_trade.total_payment.length() > 0) {
            ((TextView) v.findViewById(R.id.pos_trade_view_amounts_receivable_vertical)).setText(String.valueOf(Float.valueOf(cur_trade.total_payment)));
        } else {
            ((TextView) v.findViewById(R.id.pos_trade_view_amounts_receivable_vertical)).setText("");
        }
        // The adapter is built once with mActivity as context. Later trades go through
        // updateAdapter, so the payment-method list reuses the same adapter object.
        if (paymentMethodAdapter == null) {
            paymentMethodAdapter = new PlayerPosOverlayPaymentMethodAdapter(mActivity, cur_trade.settlements);
        } else {
            paymentMethodAdapter.updateAdapter(cur_trade.settlements);
        }
        // The adapter is set again on every call, including when it is the instance already
        // attached.
        ComListView lvPaymentMethodList = (ComListView) v.findViewById(R.id.pos_trade_view_total_payment_method_lv);
        lvPaymentMethodList.setAdapter(paymentMethodAdapter);
        ((TextView) v.findViewById(R.id.pos_trade_view_change_vertical)).setText(cur_trade.change);
        ((TextView) v.findViewById(R.id.pos_trade_view_coupon2_vertical)).setText(TextUtils.isEmpty(cur_trade.coupon) ? "--" : cur_trade.coupon);
        ((TextView) v.findViewById(R.id.pos_trade_view_ship_address_vertical)).setText(TextUtils.isEmpty(cur_trade.ship_address) ? "--" : cur_trade.ship_address);
        ((TextView) v.findViewById(R.id.pos_trade_view_ship_tel_vertical)).setText(TextUtils.isEmpty(cur_trade.ship_tel) ? "--" : cur_trade.ship_tel);
        ((TextView) v.findViewById(R.id.tv_pos_original_order_content)).setText(cur_trade.original_trade_no == null || TextUtils.isEmpty(cur_trade.original_trade_no) ? "--" : cur_trade.original_trade_no);
        ((TextView) v.findViewById(R.id.pos_trade_view_salesman_name_vertical)).setText(TextUtils.isEmpty(cur_trade.salesman_name) ? "--" : cur_trade.salesman_name);
        ((TextView) v.findViewById(R.id.pos_trade_view_pay_type_vertical)).setText(TextUtils.isEmpty(cur_trade.pay_type) ? "--" : ConstantUtils.getPayType(getActivity(), cur_trade.pay_type));
        ((TextView) v.findViewById(R.id.pos_trade_view_pay_card_vertical)).setText(TextUtils.isEmpty(cur_trade.pay_card) ? "--" : cur_trade.pay_card);
        ((TextView) v.findViewById(R.id.pos_trade_view_trade_type_vertical)).setText(TextUtils.isEmpty(cur_trade.trade_type) ? "--" : ConstantUtils.getTradeType(act, cur_trade.trade_type));
        ((TextView) v.findViewById(R.id.pos_trade_view_trade_places_vertical)).setText(!TextUtils.isEmpty(cur_trade.trade_places) ? ConstantUtils.getTradePlaces(act, cur_trade.trade_places) : "--");
        // A new TradeAdapter is built for each trade from its commodities list. A null list gives
        // zero rows.
        ListView listview = (ListView) v.findViewById(R.id.pos_trade_view_trade_list_vertical);
        // The commodity rows are hidden or shown with the same config keys as the column headers
        // in setShowOrHide, so a hidden column disappears from the header and from every row.
        listview.setAdapter(new TradeAdapter(act.getBaseContext(), cur_trade.commodities));
        // 按所有条目的高度撑开列表
        int totalHeight = 0;
        // Each row is built through getView with no convertView and then measured with measure(0,
        // 0). A zero spec means UNSPECIFIED in both directions, so each row reports its natural
        // height.
        for (int i = 0, len = listview.getAdapter().getCount(); i < len; i++) {
            View listItem = listview.getAdapter().getView(i, null, listview);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 40 px with a 2 px
        // divider give 120 + 2 × 2 = 124 px.
        params.height = totalHeight + (listview.getDividerHeight() * Math.max(0, listview.getAdapter().getCount() - 1));
        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 3, 0, 3);
        // The computed height is applied so the list shows all rows at once instead of scrolling
        // inside the receipt.
        listview.setLayoutParams(params);
        // Runs after the values are filled, so config changes stored in PosShareUtils since the
        // last trade take effect on every fill.
        setShowOrHide();
    }

    /**
     * First pass: each receipt row or commodity column header is VISIBLE only when its posconfig_*
     * flag is set, and GONE otherwise. Second pass: each title is replaced by a stored custom
     * title, but only when that title is non-empty. Otherwise the text from the layout stays.
     */
    private void setShowOrHide() {
        v.findViewById(R.id.tr_pos_trade_view_device_auto_id_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_device_sn") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.tr_pos_trade_view_trade_no_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_trade_no") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.tr_pos_trade_view_trade_time_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_trade_time") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.tr_pos_trade_view_cashier_name_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_cashier_name") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.tr_pos_trade_view_salesman_name_vertical).setVisibility(PosShareUtils.isShow(v.getContext(), "posconfig_salesman_name") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_coupon_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_promotions") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_vip_code_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_vip_code") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_vip_balance_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_vip_balance") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_vip_score_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_ip_score") ? View.VISIBLE : View.GONE);
        // One flag hides the whole settlement section, including the payment-method list filled in
        // fillTrade.
        v.findViewById(R.id.pos_trade_view_jiesuan_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_settlements") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_total_count_vertical).setVisibility(PosShareUtils.isShow(v.getContext(), "posconfig_total_count") ? View.VISIBLE : View.GONE);
        // These ids belong to the column header in the fragment layout. The row views in
        // TradeAdapter use the same ids and the same keys.
        v.findViewById(R.id.pos_trade_view_commodity_title_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_commodity_title") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.pos_trade_view_standard_price_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_standard_price") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.pos_trade_view_commodity_discount_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_commodity_discount") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.pos_trade_view_count_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_count") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.pos_trade_view_discount_payment_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_discount_payment") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.pos_trade_view_type_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_type") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.pos_trade_view_model_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_model") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_coupon2_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_coupon") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_ship_address_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_ship_address") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_ship_tel_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_ship_tel") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_original_order_content).setVisibility(PosShareUtils.isShow(v.getContext(), "posconfig_original_trade_no1") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_pay_type_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_pay_type") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_pay_card_vertical).setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_pay_card") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_trade_type_vertical).setVisibility(PosShareUtils.isShow(v.getContext(), "posconfig_trade_type") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.lay_pos_trade_view_trade_places_vertical).setVisibility(PosShareUtils.isShow(v.getContext(), "posconfig_trade_places") ?  View.VISIBLE: View.GONE);
        // The stored value is cast to String, with "" as the default. A missing key therefore
        // keeps the layout's built-in title.
        String device_sn_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_device_sn_title", "");
        if (!TextUtil.isEmpty(device_sn_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_device_auto_id_vertical_title)).setText(device_sn_title);
        }
        String trade_no_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_trade_no_title", "");
        if (!TextUtil.isEmpty(trade_no_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_trade_no_vertical_title)).setText(trade_no_title);
        }
        String trade_time_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_trade_time_title", "");
        if (!TextUtil.isEmpty(trade_time_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_trade_time_vertical_title)).setText(trade_time_title);
        }
        String cashier_name_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_cashier_name_title", "");
        if (!TextUtil.isEmpty(cashier_name_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_cashier_name_vertical_title)).setText(cashier_name_title);
        }
        // The commodity titles are written to the header views found through v, not to the list
        // rows, whose texts come from each commodity.
        String commodity_title_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_commodities_commodity_title_title", "");
        if (!TextUtil.isEmpty(commodity_title_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_commodity_title_vertical)).setText(commodity_title_title);
        }
        String standard_price_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_commodities_standard_price_title", "");
        if (!TextUtil.isEmpty(standard_price_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_standard_price_vertical)).setText(standard_price_title);
        }
        String commodity_discount_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_commodities_commodity_discount_title", "");
        if (!TextUtil.isEmpty(commodity_discount_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_commodity_discount_vertical)).setText(commodity_discount_title);
        }
        String count_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_commodities_count_title", "");
        if (!TextUtil.isEmpty(count_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_count_vertical)).setText(count_title);
        }
        String discount_payment_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_commodities_discount_payment_title", "");
        if (!TextUtil.isEmpty(discount_payment_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_discount_payment_vertical)).setText(discount_payment_title);
        }
        String type_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_commodities_type_title", "");
        if (!TextUtil.isEmpty(type_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_type_vertical)).setText(type_title);
        }
        String model_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_commodities_model_title", "");
        if (!TextUtil.isEmpty(model_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_model_vertical)).setText(model_title);
        }
        String promotions_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_promotions_title", "");
        if (!TextUtil.isEmpty(promotions_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_coupon_vertical_title)).setText(promotions_title);
        }
        String vip_code_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_vip_code_title", "");
        if (!TextUtil.isEmpty(vip_code_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_vip_code_vertical_title)).setText(vip_code_title);
        }
        String vip_balance_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_vip_balance_title", "");
        if (!TextUtil.isEmpty(vip_balance_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_vip_balance_vertical_title)).setText(vip_balance_title);
        }
        // Uses the same key stem as the vip score visibility flag, with _title added, like every
        // other title key here.
        String vip_score_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_ip_score_title", "");
        if (!TextUtil.isEmpty(vip_score_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_vip_score_vertical_title)).setText(vip_score_title);
        }
        String total_count_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_total_count_title", "");
        if (!TextUtil.isEmpty(total_count_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_total_count_vertical_title)).setText(total_count_title);
        }
        String coupon_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_coupon_title", "");
        if (!TextUtil.isEmpty(coupon_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_coupon2_vertical_title)).setText(coupon_title);
        }
        String ship_address_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_ship_address_title", "");
        if (!TextUtil.isEmpty(ship_address_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_ship_address_vertical_title)).setText(ship_address_title);
        }
        String ship_tel_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_ship_tel_title", "");
        if (!TextUtil.isEmpty(ship_tel_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_ship_tel_vertical_title)).setText(ship_tel_title);
        }
        String salesman_name_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_salesman_name_title", "");
        if (!TextUtil.isEmpty(salesman_name_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_salesman_name_vertical_title)).setText(salesman_name_title);
        }
        // The title key stem differs from the visibility key posconfig_original_trade_no1. Both
        // keys are used as written.
        String original_trade_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_original_trade_title", "");
        if (!TextUtil.isEmpty(original_trade_title)) {
            ((TextView) v.findViewById(R.id.tv_pos_original_order_title)).setText(original_trade_title);
        }
        String pay_type_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_pay_type_title", "");
        if (!TextUtil.isEmpty(pay_type_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_pay_type_vertical_title)).setText(pay_type_title);
        }
        String pay_card_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_pay_card_title", "");
        if (!TextUtil.isEmpty(pay_card_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_pay_card_vertical_title)).setText(pay_card_title);
        }
        String trade_type_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_trade_type_title", "");
        if (!TextUtil.isEmpty(trade_type_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_trade_type_vertical_title)).setText(trade_type_title);
        }
        String trade_places_title = (String) PosShareUtils.getPosData(v.getContext(), "posconfig_trade_places_title", "");
        if (!TextUtil.isEmpty(trade_places_title)) {
            ((TextView) v.findViewById(R.id.pos_trade_view_trade_places_vertical_title)).setText(trade_places_title);
        }
    }


    /**
     * A non-static inner class, so each row can call the fragment's isAdded, getResources and
     * getActivity for colours and visibility flags.
     */
    public class TradeAdapter extends BaseAdapter {
        private List<PosTrade.Commodities> mCommoditieList;
        private Context aContext;

        public TradeAdapter(Context context, List<PosTrade.Commodities> commodities) {
            mCommoditieList = commodities;
            aContext = context;
        }

        @Override
        public int getCount() {
            // A null commodities list counts as zero rows, so the height loop in fillTrade adds
            // nothing.
            return mCommoditieList == null ? 0 : mCommoditieList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCommoditieList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as its id. No stable ids are derived from commodity data.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on every call with no parent. fillTrade's height loop uses
            // this path, passing a null convertView, to get views it can measure.
            Holder holder = new Holder();
            convertView = View.inflate(aContext, R.layout.layout_c4player_cash_register_list_vertical, null);
            holder.commodity_title = (TextView) convertView.findViewById(R.id.pos_trade_view_commodity_title_vertical);
            holder.standard_price = (TextView) convertView.findViewById(R.id.pos_trade_view_standard_price_vertical);
            holder.commodity_discount = (TextView) convertView.findViewById(R.id.pos_trade_view_commodity_discount_vertical);
            holder.count = (TextView) convertView.findViewById(R.id.pos_trade_view_count_vertical);
            holder.discount_payment = (TextView) convertView.findViewById(R.id.pos_trade_view_discount_payment_vertical);
            holder.sale_type = (TextView) convertView.findViewById(R.id.pos_trade_view_type_vertical);
            holder.sale_model = (TextView) convertView.findViewById(R.id.pos_trade_view_model_vertical);
            convertView.setTag(holder);

            // Each text is copied from the commodity's string fields at this position. A null
            // field gives an empty TextView.
            holder.commodity_title.setText(mCommoditieList.get(position).commodity_title);
            holder.standard_price.setText(mCommoditieList.get(position).standard_price);
            holder.commodity_discount.setText(mCommoditieList.get(position).commodity_discount);
            holder.count.setText(mCommoditieList.get(position).count);
            holder.discount_payment.setText(mCommoditieList.get(position).discount_payment);
            holder.sale_type.setText(mCommoditieList.get(position).sale_type);
            holder.sale_model.setText(mCommoditieList.get(position).sale_model);

            // Colours are read only while attached, because getResources would throw when
            // detached. A detached fragment keeps the layout's own colour.
            if(isAdded()) {
                holder.commodity_title.setTextColor(getResources().getColor(R.color.ulu20_333333));
                holder.standard_price.setTextColor(getResources().getColor(R.color.ulu20_333333));
                holder.commodity_discount.setTextColor(getResources().getColor(R.color.ulu20_333333));
                holder.count.setTextColor(getResources().getColor(R.color.ulu20_333333));
                holder.discount_payment.setTextColor(getResources().getColor(R.color.ulu20_333333));
                holder.sale_type.setTextColor(getResources().getColor(R.color.ulu20_333333));
                holder.sale_model.setTextColor(getResources().getColor(R.color.ulu20_333333));
            }

            // Visibility is checked per row with the same keys used for the header columns in
            // setShowOrHide, so column visibility matches the header.
            holder.commodity_title.setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_commodity_title") ? View.VISIBLE : View.GONE);
            holder.standard_price.setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_standard_price") ? View.VISIBLE : View.GONE);
            holder.commodity_discount.setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_commodity_discount") ? View.VISIBLE : View.GONE);
            holder.count.setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_count") ? View.VISIBLE : View.GONE);
            holder.discount_payment.setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_discount_payment") ? View.VISIBLE : View.GONE);
            holder.sale_type.setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_type") ? View.VISIBLE : View.GONE);
            holder.sale_model.setVisibility(PosShareUtils.isShow(getActivity(), "posconfig_commodities_model") ? View.VISIBLE : View.GONE);

            return convertView;
        }

        /**
         * Groups the seven column views of one row. The holder is attached as the row's tag.
         */
        public class Holder {
            TextView commodity_title;         //商品名
            TextView standard_price;          //原价
            TextView commodity_discount;      //商品折扣
            TextView count;                   //数量
            TextView discount_payment;        //折扣付款
            TextView sale_type;               //销售类型
            TextView sale_model;              //销售模式
        }
    }
}
