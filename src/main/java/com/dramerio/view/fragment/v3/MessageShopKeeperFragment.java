package com.dramerio.view.fragment.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.dramerio.library.model.message.R;
import com.dramerio.model.message.adapter.MessageShopKeeperAdapter;
import com.dramerio.model.message.bean.RefreshMessageListActivityBean;
import com.dramerio.model.message.model.CMessageManager;
import com.dramerio.model.message.model.interf.IMessageItemListCallback;
import com.dramerio.model.store.db.bean.IStoreCamera;
import com.dramerio.model.store.http.bean.StoreCameraEntity;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreCameraCallback;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.message.MessageManager;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageGroupCountEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageUnreadCountEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosManager;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosOverlayBindEntity;
import com.dramerio.model.thridpart.http.manager.storemanager.StoreMgrManager;
import com.dramerio.model.thridpart.http.manager.storemanager.entity.ReceiptDetailEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.bean.RefreshHomeTabModuleBean;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.Constant;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.support.L;
import com.dramerio.view.utils.ConstantUtils;

import java.util.List;

/**
 * Lists messages of one type with pull-to-refresh and cursor paging. Tapping an item plays back
 * the POS-bound camera at the trade time.
 */
public class MessageShopKeeperFragment extends BaseFragment implements
		PullToRefreshListView.OnRefreshListener,
		IMessageItemListCallback<List<MessageItemInfo>>, MessageShopKeeperAdapter.IMessageLookCallback {

	private static final int COUNT_LIMIT = 10;
	private PullToRefreshListView mRefreshListView;
	private MessageShopKeeperAdapter mSystemAdapter;
	private boolean mIsRefresh = true;
	private Context mContext;
	private String mMessageType;
	private boolean mIsFirst;
	List<MessageGroupCountEntity.ItemsBean> messageSaveDaysItemsBean;
	public MessageShopKeeperFragment(){
		mIsFirst = true;
	}

	public MessageShopKeeperFragment(Context context, String mMessageType){
		this.mContext = context;
		mIsFirst = true;
		// Kept in the arguments, so a fragment the system builds again gets it too.
		Bundle bundle = new Bundle();
		bundle.putString("message_type", mMessageType);
		setArguments(bundle);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(mContext == null){
			mContext = getActivity();
		}
		if(getArguments() != null){
			mMessageType = getArguments().getString("message_type");
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_message_list_system;
	}
	
	@Override
	public void initUI(Bundle savedInstanceState) {
		super.initUI(savedInstanceState);
		mRefreshListView = (PullToRefreshListView) v.findViewById(R.id.ptrlv_message_list_system);
		mRefreshListView.setCanPullUpAndDowm(true, true, true);
		fillAdapter();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);


	}
	
	@Override
	public void initListener(Bundle savedInstanceState) {
		super.initListener(savedInstanceState);

		mRefreshListView.setOnRefreshListener(this);
		mSystemAdapter.addMessageLookCallback(this);
		// mIsFirst stays true until the first onRefresh, so only a fragment that has never
		// refreshed triggers an automatic refresh here.
		if(mIsFirst){
			mRefreshListView.autoRefresh();
		}
		requestPosQueryOverlayBindList();
	}

	private void fillAdapter() {
		mSystemAdapter = new MessageShopKeeperAdapter(mContext, mMessageType);
		mRefreshListView.setAdapter(mSystemAdapter);
	}

	private PosOverlayBindEntity mPosOverlayBindEntity;

	private void requestPosQueryOverlayBindList(){
		NameValueUtils nameValueUtils = new NameValueUtils();
		nameValueUtils.put("store_id", Constant.storeIds);
		PosManager.getInstance().requestPosQueryOverlayBindList(nameValueUtils);
	}

	/**
	 * EventBus delivers this only while the fragment is registered, from onResume to onPause. A
	 * non-empty result replaces the stored bindings. An empty result keeps the previous ones.
	 */
	public void onEventMainThread(PosOverlayBindEntity posOverlayBindEntity) {
		if(posOverlayBindEntity.data != null && posOverlayBindEntity.data.size()!=0){
			L.d("benz", "查询门店摄像头pos机绑定列表全查询，成功,数量：" + posOverlayBindEntity.data.get(0).bindings.size());
			mPosOverlayBindEntity = posOverlayBindEntity;
		}else{
			L.w("benz", "查询门店摄像头pos机绑定列表全查询，成功,数量：【无】");
		}
	}

	private void finishRefreshOrLoadMore(int state){
		// getString needs an attached activity, so the empty texts are set only while attached.
		if(getActivity() != null){
			mRefreshListView.setEmptyIconAndText(R.drawable.icon_image_empty,getString(R.string.message_info_37),getString(R.string.message_info_38));
		}
		requestMessageSaveDays();
		// Picks which indicator to stop from the flag set by the last onRefresh or onLoadMore
		// call.
		if(mIsRefresh){
			mRefreshListView.refreshFinish(state);
		}else{
			mRefreshListView.loadmoreFinish(state);
		}
	}

	private void requestMessageSaveDays() {
		// Save days are fetched only until a non-empty list arrives. An empty or failed reply is
		// not cached, so the request is repeated on the next finish.
		if(messageSaveDaysItemsBean!=null && messageSaveDaysItemsBean.size()>0){
			setEmptyTextNum();
			return;
		}
		MessageManager.requestMessageGroupCount(new BaseIF<MessageGroupCountEntity>() {
			@Override
			public void onSuccess(MessageGroupCountEntity messageGroupCountEntity) {
				if(messageGroupCountEntity != null
						&& messageGroupCountEntity.data != null
						&& messageGroupCountEntity.data.items != null
						&& messageGroupCountEntity.data.items.size() > 0){
					messageSaveDaysItemsBean = messageGroupCountEntity.data.items;
				}
				// Runs on every reply, so the default texts are applied even when nothing matched.
				setEmptyTextNum();
			}

			@Override
			public void onFailed(VolleyEntity volleyEntity) {
				setEmptyTextNum();
			}
		});
	}

	private void setEmptyTextNum() {
		// Returns before getString, which needs an attached activity.
		if(getActivity()==null){
			return;
		}
		String refreshText = getString(R.string.message_info_37);
		String loadMoreText = getString(R.string.message_info_39);
		String day= null;
		if(messageSaveDaysItemsBean!=null){
			for (MessageGroupCountEntity.ItemsBean itemsBean : messageSaveDaysItemsBean){
				// If several items share this message type, the last one wins. An empty save_days
				// or "-1" leaves the default texts in place.
				if(!TextUtils.isEmpty(itemsBean.title) && !TextUtils.isEmpty(mMessageType) && itemsBean.title.equals(mMessageType)){
					if(!TextUtils.isEmpty(itemsBean.save_days) && !itemsBean.save_days.equals("-1")){
						day = itemsBean.save_days;
					}
				}
			}
		}
		if(!TextUtils.isEmpty(day)){
			refreshText = getString(R.string.message_info_35,day);
			loadMoreText = getString(R.string.message_info_36,day);
		}
		mRefreshListView.setEmptyText(refreshText);
		mRefreshListView.setFootNoDataText(loadMoreText);
	}

	
	@Override
	public void onRefresh(PullToRefreshListView pullToRefreshListView) {
		mIsFirst = false;
		mIsRefresh = true;
		// An empty cursor asks for the first page. Each page holds up to COUNT_LIMIT (10) items.
		CMessageManager.getInstance().requestMessageItemList("", COUNT_LIMIT, mMessageType, this);
	}

	@Override
	public void onLoadMore(PullToRefreshListView pullToRefreshListView) {
		mIsRefresh = false;
		String cursor = mSystemAdapter.getNextCursor();
		// No next cursor means there are no more pages, so load-more ends with state 2 and no
		// request is sent.
		if (cursor == null || cursor.trim().length() == 0) {
			finishRefreshOrLoadMore(2);
			return;
		}
		CMessageManager.getInstance().requestMessageItemList(cursor,
				COUNT_LIMIT, mMessageType, this);
	}

	@Override
	public void onMessageItemListHTTPSuccess(List<MessageItemInfo> messageItemInfos, int count) {
		mSystemAdapter.updateAdapter(messageItemInfos, mIsRefresh);
		finishRefreshOrLoadMore(0);
		mRefreshListView.getListView().setDividerHeight(DPUtils.dp2px(mContext, 20));
		// Unread totals are refreshed only when ConstantUtils allows it.
		if(ConstantUtils.shouldRequestUnreadCount()){
			requestMessageUnreadCount();
		}
	}

	@Override
	public void onMessageItemListHTTPFailed(VolleyEntity volleyEntity, int count) {
		mSystemAdapter.updateAdapter(null, mIsRefresh);
		finishRefreshOrLoadMore(1);
		mRefreshListView.getListView().setDividerHeight(DPUtils.dp2px(mContext, 20));
	}
	private void requestMessageUnreadCount() {
		MessageManager.requestMessageUnreadCount(new NameValueUtils(), new BaseIF<MessageUnreadCountEntity>() {
			@Override
			public void onSuccess(MessageUnreadCountEntity messageUnreadCountEntity) {
				if(messageUnreadCountEntity!=null
						&& messageUnreadCountEntity.data!=null
						&& messageUnreadCountEntity.data.items!=null
						&& messageUnreadCountEntity.data.items.size()>0){
					for(MessageUnreadCountEntity.ItemsBean itemsBean : messageUnreadCountEntity.data.items){
						if(itemsBean!=null
								&& !TextUtils.isEmpty(itemsBean.title)
								&& !TextUtils.isEmpty(itemsBean.unread_count)){
							// Only the first entry in ConstantUtils.mList with the same type is
							// updated. Types absent from mList are ignored.
							for (MessageItemInfo messageItemInfo : ConstantUtils.mList){
								if(itemsBean.title.equals(messageItemInfo.type)){
									messageItemInfo.unread_count = itemsBean.unread_count;
									break;
								}
							}
						}
					}
					RefreshHomeTabModuleBean refreshHomeTabModuleBean = new RefreshHomeTabModuleBean();
					refreshHomeTabModuleBean.isFromMessageListActivityFlag = true;
					long allNum =0;
					// Total unread count over every type except "system". A count that does not
					// parse adds 0, so counts "3", "x" and "5" plus system "9" give 8.
					for(MessageItemInfo messageItemInfo : ConstantUtils.mList){
						if (!messageItemInfo.type.equals("system")){
							long current = 0;
							try {
								 current = Long.parseLong(messageItemInfo.unread_count);
							}catch (Exception e){

							}

							allNum += current;
						}
					}
					refreshHomeTabModuleBean.allNum = allNum;
					EventBus.getDefault().post(refreshHomeTabModuleBean);
				}
			}

			@Override
			public void onFailed(VolleyEntity volleyEntity) {

			}
		});
	}


	@Override
	public void itemClick(int position, MessageItemInfo messageItemInfo) {
		messageListItemClick(position, messageItemInfo);
	}

	private void messageListItemClick(int position, MessageItemInfo messageItemInfo) {
		if(messageItemInfo==null){
			return;
		}
		// Uses only the first binding entry whose store matches the message's store. If entries
		// exist but none match, nothing is played and no toast is shown.
		if(mPosOverlayBindEntity != null && mPosOverlayBindEntity.data != null && mPosOverlayBindEntity.data.size() > 0){
			for (PosOverlayBindEntity.Obj obj : mPosOverlayBindEntity.data){
				if(messageItemInfo.relation.store_id.equals(obj.store_id)){
					onClickFunc(messageItemInfo.relation, obj);
					break;
				}
			}
		}else{
			Toast.makeText(mContext, R.string.message_info_40, Toast.LENGTH_SHORT).show();
		}
		// Marking as read does not depend on whether playback started. It applies only to
		// non-system types still in state "0".
		if(!"system".equals(mMessageType)){
			if("0".equals(messageItemInfo.stat)){
				requestUpdateMessageState(position,messageItemInfo);
			}
		}
	}

	private void refreshDeviceStatus(List<IStoreChannel> infoList,List<IStoreCamera> storeCameraList){
		if (infoList==null ||infoList.size()<=0|| storeCameraList == null || storeCameraList.size() <= 0 && infoList != null && infoList.size() <= 0 ) {
			return;
		}
		for (IStoreChannel channel : infoList) {
			for (IStoreCamera storeCamera : storeCameraList) {
				// Channels and cameras are matched by non-empty device auto id. The camera's
				// offline time is copied to every channel of that device.
				if (!TextUtils.isEmpty(channel.getDeviceAutoId()) && !TextUtils.isEmpty(storeCamera.getDeviceAutoId()) && channel.getDeviceAutoId().equals(storeCamera.getDeviceAutoId())) {
					channel.setOffLineTime(storeCamera.getOffLineTime());
					for (StoreCameraEntity.StoreCameraChannel storeCameraChannel : storeCamera.getChannel()) {
						if (channel.getChannelID().equals(storeCameraChannel.getChannel_id())) {
							channel.setOnLine(!storeCameraChannel.getStatus().equals("0"));
						}
					}
				}
			}
		}
	}

	private void onClickFunc(final MessageItemEntity.MessageItemRelation relation, final PosOverlayBindEntity.Obj item){

		showViewStubLoading();

		NameValueUtils nameValueUtils = new NameValueUtils();
		nameValueUtils.put("trade_id", relation.trade_id);
		// Chained requests: receipt detail, then store channels, then cameras. Every failure
		// branch hides the loading view and shows a toast.
		StoreMgrManager.getInstance().requestReceiptDetail(nameValueUtils, new BaseIF<ReceiptDetailEntity>() {
			@Override
			public void onSuccess(final ReceiptDetailEntity obj) {
				if(obj.data != null){
					CStoreManager.getInstance().requestStoreChannel(relation.store_id, new IStoreChannelCallback<List<IStoreChannel>>() {
						@Override
						public void onStoreChannelSuccess(final List<IStoreChannel> iStoreChannels) {
							CStoreManager.getInstance().requestStoreCamera(relation.store_id, new IStoreCameraCallback<List<IStoreCamera>>() {
								@Override
								public void onStoreCameraSuccess(List<IStoreCamera> iStoreCameras) {
									// Must run before the loop below: it sets each channel's
									// online flag from the camera list, where a channel status of
									// "0" means offline and any other value means online.
									refreshDeviceStatus(iStoreChannels,iStoreCameras);

									if(iStoreChannels!=null && iStoreChannels.size()>0){
										for(IStoreChannel bean : iStoreChannels){
											for(PosOverlayBindEntity.Bindings bindings : item.bindings){

												// play back the bound, online camera channel at the trade time
												if(bindings.camera_device_id.equals(bean.getDeviceAutoId())
														&& bindings.channel_id.equals(bean.getChannelID())
														&& bindings.pos_device_id.equals(relation.device_auto_id)
														&& bean.isOnLine()){
													// Plays back the first channel bound to this trade's
													// POS device that is online, using play type 5 and
													// the trade time, then returns so the fallback toast
													// below is skipped.
													new StorePlayerBuilder(mContext).putPlayType(5)
															.putPlaybackTime(DateUtils.getInstance().convertoDate(relation.trade_time)).putPlayKey(bean)
															.putSerializableKey("extra_trade_details",obj.data).putString("abnormal_id","")
															.putInt("hide_trade",1).putString("abnormal_trade_id",relation.trade_id).builder();
													hideViewStubLoading();
													return;
												}
											}
										}
									}
									// Reached when no channel is bound to both this store's
									// binding list and this POS device, or none of them is online.
									hideViewStubLoading();
									Toast.makeText(mContext, R.string.message_info_40, Toast.LENGTH_SHORT).show();

								}

								@Override
								public void onStoreCameraFailed(VolleyEntity volleyEntity) {
									hideViewStubLoading();
									Toast.makeText(mContext, R.string.message_info_40, Toast.LENGTH_SHORT).show();
								}
							});
						}

						@Override
						public void onStoreChannelFailed(VolleyEntity volleyEntity) {
							hideViewStubLoading();
							Toast.makeText(mContext, R.string.message_info_40, Toast.LENGTH_SHORT).show();
						}
					});
				}else{
					hideViewStubLoading();
					Toast.makeText(mContext, R.string.message_info_41, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailed(VolleyEntity volleyEntity) {
				hideViewStubLoading();
				Toast.makeText(mContext, R.string.message_info_41, Toast.LENGTH_SHORT).show();
			}
		});
	}


	/**
	 * Returns 0 for a missing or non-numeric type, so "system" gives 0 and "3" gives 3.
	 */
	public int getType(String type){
		int typeInt = 0;
		try{
			typeInt = Integer.parseInt(type);
		}catch (Exception e){
			e.printStackTrace();
		}
		return typeInt;
	}

	private void requestUpdateMessageState(final int position, MessageItemInfo messageItemInfo){
		CMessageManager.getInstance().requestUpdateMessageState(messageItemInfo.message_id,getType(messageItemInfo.type),messageItemInfo.widget_id, new BaseIF<BaseEntity>() {
			@Override
			public void onSuccess(BaseEntity obj) {
				// Updates the row by the position captured at click time, then tells the message
				// list which type changed.
				mSystemAdapter.updateMessageStateByPosition(position);
				RefreshMessageListActivityBean bean = new RefreshMessageListActivityBean();
				bean.title = mMessageType;
				bean.isSuccess = true;
				EventBus.getDefault().post(bean);
			}

			@Override
			public void onFailed(VolleyEntity volleyEntity) {

			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is true only between onResume and onPause.
		ActivityStackUtils.getInstance().setmIsMessageListSystem(true);
		// Avoids registering twice when onResume runs again without a matching onPause unregister.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		ActivityStackUtils.getInstance().setmIsMessageListSystem(false);
		EventBus.getDefault().unregister(this);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The view may not exist yet, hence the null check before refreshing.
		if(resultCode == Activity.RESULT_OK && requestCode == 6){
			if(mRefreshListView == null){
				return;
			}
			mRefreshListView.autoRefresh();
		}

	}

}
