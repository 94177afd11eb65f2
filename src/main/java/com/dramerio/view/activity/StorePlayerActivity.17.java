package com.dramerio.view.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.utils.BUtils;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.event.activity.EventCenterCreateActivityV3;
import com.dramerio.model.event.utils.EventMgrUtils;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.dialog.CustomDialogCommon;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.PTZEntity;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.device.entity.VideoMirrorEntity;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureItemEntity;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.CheckStoreWidgetEntity;
import com.dramerio.model.thridpart.module.bean.CShotPicture;
import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.OnRequestListener;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ErrorUtils;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.struct.UluCamera;
import com.dramerio.play.struct.UluPlayerConfiguration;
import com.dramerio.play.support.DateUtils;
import com.dramerio.view.utils.ModuleMgrUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {
	public static String TAG = "_devlog StorePlayerActivity";
	private IStoreChannel mIStoreChannel;
	public String channelID;
	public String storeID;
	public String deviceAutoID;
	public IStoreToken mIStoreToken;
	public boolean mIsTokenValue = false;
	public UluPlayerView mUluPlayerView;
	private UluCamera mCamera = new UluCamera();
	public boolean mIsPlaying = false;
	public boolean mIsVirtual;//是否是虚拟进入
	public int mPlayType = 1;
	public FigureItemEntity mHumanoidItem;// 我的报警进入时的相关报警信息
	private boolean mIsRealPlay = true;
	private boolean mHideTrade;
	CustomDialogCommon mRotationDialog;
	private boolean mIsRotation = false;//镜头翻转默认为关闭
	private int mCurAction = 6;
	/**
	 * This is captured when the activity is constructed, as the time of day in seconds.
	 */
	public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());//停止截图的时间，单位S
	public long mSecondsDate;//截图的日期时间戳，单位S
	private String mAbnormalTradeId = "";
	boolean mQueryNVRHistoryFinish = false;
	boolean mQueryYDZC_NVRHistoryFinish = false;
	boolean mQuerySDHistoryFinish = false;
	boolean mQueryCloudHistoryFinish = false;
	boolean mShouldRunPlaybackFunc = false;
	private List<String> mSupportRateList = null;
	private boolean mIsNotGetHistoryFlag = false;
	/**
	 * Selects where the event fields come from: the current channel or mHumanoidItem.
	 */
	public enum SnapType {
		Event_Create, Event_Humanoid
	}

	public Bitmap getSnap() {
		// A true result ends the snapshot with no image.
		if (queryPhoneCameraPermission()) {
			return null;
		}
		if (mIsPlaying) {
			String filename = com.dramerio.model.thridpart.utils.DateUtils.getInstance().createTimeStrFileName() + ".jpg";
			File file = F.createNewFile(F.getScreenShotFile(), filename);
			boolean sccuess = mUluPlayerView.getScreenShot(file.getAbsolutePath(), mIStoreChannel.getStoreName());
			// Null is returned when the player fails to write the screenshot.
			if (sccuess) {
				// 采样
				return BUtils.createBitmap(file.getAbsolutePath(), 200);
			}
		} else {
			showToast(R.string.info_store_player_noscreen);
		}
		return null;
	}

	/**
	 * The bitmap is written to a new timestamped file and uploaded under the same name. On public
	 * cloud that name later becomes part of the event URL.
	 */
	public void uploadPicToUPYun(final Bitmap bitmap, final SnapType type) {
		final String filename = com.dramerio.model.thridpart.utils.DateUtils.getInstance().createTimeStrFileName() + ".jpg";
		final File file = F.createNewFile(F.getScreenShotFile(), filename);
		BUtils.storePic(bitmap, file.getAbsolutePath(), false);
		UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(file.getAbsolutePath(), filename, new UPYunUtils.UploadPicCB() {
			@Override
			public void onSuccess() {
				jumpCreateEventActivity(filename, file, type);
			}

			@Override
			public void onFail() {
				Toast.makeText(mContext, R.string.event_cropper_failed, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void jumpCreateEventActivity(final String filename, final File file, final SnapType type) {
		final IShotPicture iShotPicture = new CShotPicture();
		switch (type) {
			// Both snap types check widget 1000067 for the store before building the picture.
			// Event_Create takes its fields from the current channel.
			case Event_Create:
				// 授权判断
				NameValueUtils headers = new NameValueUtils();
				headers.put("store_ids", mIStoreChannel.getStoreId());
				headers.put("widget_id", "1000067");
				showViewStubLoading();
				StoreManager.getInstance().check_store_widget(headers, new BaseIF<CheckStoreWidgetEntity>() {
					@Override
					public void onSuccess(CheckStoreWidgetEntity response) {
						hideViewStubLoading();
						boolean jumpFlag = false;
						// Only a first item whose is_widget_expired is exactly "0" authorises the
						// jump. A null, empty or differently valued response shows the no-widget
						// message.
						if (null != response && null != response.data && null != response.data.items && response.data.items.size() > 0) {
							if ("0".equals(response.data.items.get(0).is_widget_expired)) {
								jumpFlag = true;
							}
						}
						if (jumpFlag) {
							iShotPicture.setStoreID(mIStoreChannel.getStoreId());
							iShotPicture.setStoreName(mIStoreChannel.getStoreName());
							iShotPicture.setChannelName(mIStoreChannel.getAlias());
							iShotPicture.setChannel(mIStoreChannel.getChannelID());
							// Date seconds plus time-of-day seconds give the moment of the shot. A
							// date at 00:00 plus 3600 gives 01:00 of that day.
							iShotPicture.setCreateTime(DateUtils.UTC2TimeString(mSecondsDate + mSecondsTime));
							iShotPicture.setDeviceAutoID(mIStoreChannel.getDeviceAutoId());
							if (mHideTrade) {
								iShotPicture.setPicType(String.valueOf(12));//异常交易类型为12
								iShotPicture.setTradeId(mAbnormalTradeId);
							} else {
								iShotPicture.setPicType(String.valueOf(5));//手动创建事件分类为5
							}
							L.d("devlog", "创建事件");
							OtherConfigUtils.getInstance();
							if (OtherConfigUtils.isPrivateCloud(StorePlayerActivity.this)) {
								// Private cloud keeps only the host through ".com" and uses the
								// base URL without the file name. Public cloud keeps everything
								// after "//" and appends the uploaded file name to the URL.
								iShotPicture.setPicPath(UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2, UPYunUtils.URL.indexOf(".com") + 4));
								iShotPicture.setUrl(UPYunUtils.URL);
							} else {
								iShotPicture.setPicPath(UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2));
								iShotPicture.setUrl(UPYunUtils.URL + "/" + filename);
							}
							iShotPicture.setCloudType("2");
							iShotPicture.setCapacity(file.getTotalSpace() / 1024 + "");
							// Abnormal-trade shots go straight to the permission-checked create
							// screen. Manual shots go through the module jump.
							if (mHideTrade) {
								createEventAction(iShotPicture);
							} else {
								ModuleMgrUtils.getInstance().onJumpActivityToEventCreate(StorePlayerActivity.this, iShotPicture);
							}
						} else {
							showContent(StorePlayerActivity.this, R.string.comm_no_store_widget);
						}
					}

					@Override
					public void onFailed(VolleyEntity response) {
						hideViewStubLoading();
						ErrorUtils.showEventError(StorePlayerActivity.this, response);
					}
				});
				break;
			case Event_Humanoid:
				// 授权判断
				NameValueUtils headers1 = new NameValueUtils();
				// Event_Humanoid takes every field from mHumanoidItem, so it must be set before
				// this branch runs.
				headers1.put("store_ids", mHumanoidItem.store_id);
				headers1.put("widget_id", "1000067");
				showViewStubLoading();
				StoreManager.getInstance().check_store_widget(headers1, new BaseIF<CheckStoreWidgetEntity>() {
					@Override
					public void onSuccess(CheckStoreWidgetEntity response) {
						hideViewStubLoading();
						boolean jumpFlag = false;
						if (null != response && null != response.data && null != response.data.items && response.data.items.size() > 0) {
							if ("0".equals(response.data.items.get(0).is_widget_expired)) {
								jumpFlag = true;
							}
						}
						if (jumpFlag) {
							iShotPicture.setStoreID(mHumanoidItem.store_id);
							iShotPicture.setStoreName(mHumanoidItem.store_name);
							iShotPicture.setChannelName(mHumanoidItem.alias);
							iShotPicture.setChannel(mHumanoidItem.channel_id);
							iShotPicture.setCreateTime(mHumanoidItem.alarm_time);
							iShotPicture.setDeviceAutoID(mHumanoidItem.device_auto_id);
							iShotPicture.setPicType(String.valueOf(10));//创建事件告警分类为10
							iShotPicture.setHumanoidAlarmId(mHumanoidItem.id);
							L.d("devlog", "人形告警创建事件，告警id=" + mHumanoidItem.id);
							OtherConfigUtils.getInstance();
							if (OtherConfigUtils.isPrivateCloud(StorePlayerActivity.this)) {
								iShotPicture.setPicPath(UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2, UPYunUtils.URL.indexOf(".com") + 4));
								iShotPicture.setUrl(UPYunUtils.URL);
							} else {
								iShotPicture.setPicPath(UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2));
								iShotPicture.setUrl(UPYunUtils.URL + "/" + filename);
							}
							iShotPicture.setCloudType("2");
							iShotPicture.setCapacity(file.getTotalSpace() / 1024 + "");
							ModuleMgrUtils.getInstance().onJumpActivityToEventCreate(StorePlayerActivity.this, iShotPicture);
						} else {
							showContent(StorePlayerActivity.this, R.string.comm_no_store_widget);
						}
					}

					@Override
					public void onFailed(VolleyEntity response) {
						hideViewStubLoading();
						ErrorUtils.showEventError(StorePlayerActivity.this, response);
					}
				});
				break;
		}
	}

	private void createEventAction(final IShotPicture iShotPicture) {
		// The loading view is hidden again here because this path is reached from the widget
		// check.
		EventMgrUtils.getInstance().getPermissionFactory().checkUserFunction("10001005", new IPermissionCallback<Boolean>() {
			@Override
			public void onPermissionResult(Boolean response) {
				hideViewStubLoading();
				if (response) {
					Bundle bundle = new Bundle();
					bundle.putParcelable("jump_extra", iShotPicture);
					// The created event returns through request code 100.
					startActivityForResult(new Intent(mContext, EventCenterCreateActivityV3.class)
							.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtras(bundle), 100);
				} else {
					Toast.makeText(mContext, com.dramerio.model.event.R.string.event_permission_none, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void showRotationDialog() {
		// The dialog is built once and reused, so its listeners are attached only on the first
		// call.
		if (null == mRotationDialog) {
			mRotationDialog = new CustomDialogCommon(StorePlayerActivity.this);
			mRotationDialog.setMessage(getString(R.string.str_rotation_msg));
			mRotationDialog.setOnLeftClickListener(getString(R.string.comm_cancel), new CustomDialogCommon.OnLeftClickListener() {
				@Override
				public void onClick() {
					mRotationDialog.dismiss();
				}
			});
			mRotationDialog.setOnRightClickListener(getString(R.string.comm_sure), new CustomDialogCommon.OnRightClickListener() {
				@Override
				public void onClick() {
					mRotationDialog.dismiss();
					setVideoMirrorReq();
				}
			});
		}
		mRotationDialog.show();
		mRotationDialog.setCanceledOnTouchOutside(true);
	}

	public void rotation() {
		CPermissionManager.getInstance().checkUserFunction("100010081002", new IPermissionCallback<Boolean>() {
			@Override
			public void onPermissionResult(Boolean response) {
				if (response) {
					if (queryPhoneCameraPermission()) {
						return;
					}
					NameValueUtils headers = new NameValueUtils();
					headers.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
					headers.put("channel", mIStoreChannel.getChannelID());
					showViewStubLoading();
					DeviceManager.getInstance().getVideoMirrorReq(headers, new BaseIF<VideoMirrorEntity>() {
						@Override
						public void onSuccess(VideoMirrorEntity response) {
							hideViewStubLoading();
							if (null != response && null != response.data) {
								// A response without data keeps the previously stored mirror
								// state, and the dialog is still shown.
								mVideoMirrorBean = response.data;
							}
							showRotationDialog();
						}

						@Override
						public void onFailed(VolleyEntity response) {
							hideViewStubLoading();
							// If the device mirror state cannot be read, the flip is applied to
							// the local view only.
							rotationLocalCamera();
						}
					});
				} else {
					showToast(R.string.permission_rotate_not_open);
				}
			}
		});
	}

	private void rotationLocalCamera() {
		// A local flip only changes the view. It toggles between 0° and 180°, starting from 0°.
		mIsRotation = !mIsRotation;
		if (mIsRotation) {
			mUluPlayerView.setRotation(UluPlayerConfiguration.Rotation.Rotation_180);
		} else {
			mUluPlayerView.setRotation(UluPlayerConfiguration.Rotation.Rotation_0);
		}
	}

	private VideoMirrorEntity.VideoMirrorBean mVideoMirrorBean;

	private void setVideoMirrorReq() {
		if (queryPhoneCameraPermission()) {
			return;
		}
		NameValueUtils headers = new NameValueUtils();
		headers.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
		headers.put("channel", mIStoreChannel.getChannelID());
		// With no server mirror state known, the flip is done locally and no request is sent.
		if (mVideoMirrorBean == null) {
			rotationLocalCamera();
			return;
		}
		showViewStubLoading();
		// The server mirror toggles between closed and center only when the target mode is
		// supported. If neither case applies, the request is sent without a mirror value.
		if ("closed".equals(mVideoMirrorBean.mirror) && DeviceManager.getInstance().isSupport(mVideoMirrorBean, "center")) {
			headers.put("mirror", "center");
		} else if ("center".equals(mVideoMirrorBean.mirror) && DeviceManager.getInstance().isSupport(mVideoMirrorBean, "closed")) {
			headers.put("mirror", "closed");
		}
		DeviceManager.getInstance().setVideoMirrorReq(headers, new BaseIF<BaseEntity>() {
			@Override
			public void onSuccess(BaseEntity response) {
				hideViewStubLoading();
			}

			@Override
			public void onFailed(VolleyEntity response) {
				hideViewStubLoading();
				// A failed device mirror change falls back to flipping the local view.
				rotationLocalCamera();
			}
		});
	}

	public void sendPTZ(int action, OnRequestListener<PTZEntity> ptzListener) {
		sendPTZ(action, -1, ptzListener);
	}

	public void sendPTZ(int action, int res, OnRequestListener<PTZEntity> ptzListener) {
		// A repeated non-6 action acts as a toggle and sends a stop instead of a new start. Action
		// 6 and any value outside 0–5 also send a stop. The inputs map onto start codes as 0→4,
		// 1→3, 2→2, 3→1, 4→5 and 5→6.
		if (mCurAction == action && action != 6) {
			requestPTZStop();
		} else {
			mCurAction = action;
			switch (action) {
				case 0:
					requestPTZStart(4, res);
					break;
				case 1:
					requestPTZStart(3, res);
					break;
				case 2:
					requestPTZStart(2, res);
					break;
				case 3:
					requestPTZStart(1, res);
					break;
				case 4:
					requestPTZStart(5, res);
					break;
				case 5:
					requestPTZStart(6, res);
					break;
				default:
					requestPTZStop();
					break;
			}
		}
	}

	//停止运动,是否用户手动点击停止
	private void stopPTZ(boolean currentClickFlag) {
		// Resetting to 6 means the next direction press starts movement instead of being read as a
		// second press that stops it.
		mCurAction = 6;
		changePTZDirectionAnim(false, 6, currentClickFlag);
		requestPTZStop();
	}

	private void requestIStoreChannel() {
		CStoreManager.getInstance().queryStoreChannel(storeID, deviceAutoID, channelID, new IStoreChannelCallback<Map<String, String>>() {
			@Override
			public void onStoreChannelSuccess(Map<String, String> response) {
				L.v(TAG, "获得渠道对象成功:" + Thread.currentThread().getId());
				// The lookup can return after the screen starts closing, and then nothing is built
				// or played.
				if (mActivity.isFinishing()) {
					L.d(TAG, "界面已销毁，业务取消");
					return;
				}
				// The channel must be set before any play request, because requestDeviceToken
				// reads its device id and channel id.
				mIStoreChannel = CStoreManager.getInstance().createStoreChannel(response);
				showDefaultPic(myDecodeFile());
				updateShopName();
				if (mIsRealPlay) {
					requestPlay();
				} else {
					requestPlayBack();
				}
			}

			@Override
			public void onStoreChannelFailed(VolleyEntity response) {
				L.w(TAG, "获得渠道对象失败");
			}
		});
	}

	/**
	 * mShouldRunPlaybackFunc is left untouched, so a pending playback run survives a reset.
	 */
	private void resetQueryHistoryStatus() {
		mQueryNVRHistoryFinish = false;
		mQuerySDHistoryFinish = false;
		mQueryCloudHistoryFinish = false;
		mQueryYDZC_NVRHistoryFinish = false;
	}

	@Override
	public void onStoreDeviceTokenSuccess(IStoreToken response) {
		// This is set before the finishing check, so the token counts as received even when the
		// result is then dropped.
		mIsTokenValue = true;
		if (mActivity.isFinishing()) {
			L.d(TAG, "界面已销毁，业务取消");
			return;
		}
		mIStoreToken = response;
		if (null != mIStoreToken) {
			mCamera.setOwner(mIStoreToken.getCustomer());
		}
		// Cleared first so that a token arriving during live play never leaves a pending playback
		// run from an earlier call.
		mShouldRunPlaybackFunc = false;
		queryAllHistory();
		L.d(TAG, "token获取成功，准备播放实时=" + mIsRealPlay);
		if (mIsRealPlay) {
			// Rates are replaced only when the token lists at least one. Otherwise the previous
			// list, initially null, stays.
			if (null != mIStoreToken && null != mIStoreToken.getLive() && null != mIStoreToken.getLive().getRates() && mIStoreToken.getLive().getRates().length > 0) {
				mSupportRateList = new ArrayList<>(Arrays.asList(mIStoreToken.getLive().getRates()));
			}
			onPlaySuccess(response);
		} else {
			mShouldRunPlaybackFunc = true;
			showPostTradeInfo();
			// When RTMP is supported and history was deferred, playback starts here at once, and
			// both flags are cleared so it runs only once.
			if (supportRtmp() && mIsNotGetHistoryFlag) {
				mIsNotGetHistoryFlag = false;
				mShouldRunPlaybackFunc = false;
				runPlaybackFunc();
			}
		}
		updatePlayButton(true);
		updateSpeedBtnColor();
		//再次请求高级版权限
		if (null != mIStoreChannel && null != mIStoreToken && null != mIStoreToken.getBack() && !mIStoreChannel.getDeviceAutoId().equals(mIStoreToken.getBack().getDevice_auto_id()) && !TextUtils.isEmpty(mIStoreToken.getBack().getDevice_auto_id())) {
			queryHttpDevicePermission(mIStoreToken.getBack().getDevice_auto_id(), "");
		}
	}

	@Override
	public void onStoreDeviceTokenFailed(VolleyEntity response) {
		// A token failure is reported through the handler for the current mode, and the play
		// button is disabled.
		if (mIsRealPlay) {
			onPlayFailed("");
		} else {
			onPlayBackFailed("");
		}
		updatePlayButton(false);
		updateSpeedBtnColor();
	}

	public void requestDeviceToken() {
		// This activity is the callback, and mIStoreChannel must already be set.
		CStoreManager.getInstance().mStoreNetwork.requestDeviceToken(mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID(), mIsVirtual, this);
	}

	private void runPlaybackFunc() {
		// Pos-overlay types bind first. Type 6 posts message 19, and every other type posts
		// message 1.
		if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
			posOverlayBindFunc();
		} else if (mPlayType == 6) {
			mDelayHandler.sendEmptyMessage(19);
		} else {
			mDelayHandler.sendEmptyMessage(1);
		}
	}
}
