/*
 * Sends device, store and phone-live HTTP requests through HttpManager's shared Volley queue and
 * reports results through BaseIF callbacks. Each method wraps the caller's listener in an
 * HttpRequest.RequestListener and builds a GsonRequest. For a GET, the NameValueUtils query string
 * is appended to a URL from Common or DeviceCommon; for a POST, params.params is passed instead.
 * Most methods then add the request to the queue. Some handlers accept only a non-null response
 * with code "0" and turn anything else into onFailed, while others pass any non-null response on.
 * changeMirrorState chains a read of the mirror setting into a write of the toggled value.
 */
package com.dramerio.model.thridpart.http.manager.device;

import android.text.TextUtils;

import com.frame.lib.log.L;
import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.device.entity.DeviceChannelBatchCheckEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.DeviceChannelCheckEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.DeviceFuncEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.DeviceInfoEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.HotDeviceEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.JsurlEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.PhoneDeviceListEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.PhoneSNEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.RecordEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.StoreVideoLimitEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.ThirdDeviceInfoEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.UploadImageEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.VideoMirrorEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DeviceManager {
	/**
	 * Created lazily by getInstance. The class keeps no other fields, so one shared instance can
	 * serve every caller.
	 */
	private static DeviceManager instance = null;

	/**
	 * synchronized so that two threads calling at the same time cannot both see null and create
	 * separate instances.
	 */
	public static synchronized DeviceManager getInstance() {
		if (instance == null)
			instance = new DeviceManager();
		return instance;
	}

	/**
	 * 账号密码方式登录设备，获取设备信息
	 */
	public void deviceUserAuth(NameValueUtils params, final BaseIF<BaseEntity> listener) {
		// The response is handed on with no null or code check, so a null body or a non-"0" code,
		// if delivered, reaches onSuccess unchanged.
		HttpRequest<BaseEntity> request = new HttpRequest<>(
				new HttpRequest.RequestListener<BaseEntity>() {
					@Override
					public void onRequestSuccess(BaseEntity t) {
						listener.onSuccess(t);
					}

					@Override
					public void onRequestFailed(VolleyEntity e) {
						listener.onFailed(e);
					}
				});
		// The TypeToken is an anonymous subclass so that Gson keeps the generic target type at
		// runtime. The same pattern is used in every request below.
		GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByGet(
				Common.deviceUserAuth() + params.toString(false),
				new TypeToken<BaseEntity>() {
				});
		// Only queues the request. The callbacks run later, after this method has returned, so
		// callers must not expect a result on return.
		HttpManager.getInstance().getRequestQueue().add(gsonRequest);
	}

	/**
	 * 设备登录成功，拉取设备通道列表
	 */
	public void deviceChnnalList(NameValueUtils params, final BaseIF<DeviceInfoEntity> listener) {
		HttpRequest<DeviceInfoEntity> request = new HttpRequest<DeviceInfoEntity>(
				new HttpRequest.RequestListener<DeviceInfoEntity>() {
					@Override
					public void onRequestSuccess(DeviceInfoEntity t) {
						if (t != null) {
							// Only code "0" counts as success. Any other code is turned into a
							// failure that carries the server's code and message, so code "1"
							// reaches the listener as VolleyEntity("1", msg).
							if ("0".equals(t.getCode())) {
								listener.onSuccess(t);
							} else {
								// Routes through this listener's own onRequestFailed so that every
								// failure path reaches the caller through one method.
								onRequestFailed(new VolleyEntity(t.getCode(), t.getMsg()));
							}
						} else {
							// A null body becomes a VolleyEntity with a null code and message, so
							// listeners must handle both values being null.
							onRequestFailed(new VolleyEntity(null, null));
						}
					}

					@Override
					public void onRequestFailed(VolleyEntity e) {
						listener.onFailed(e);
					}
				});
		GsonRequest<DeviceInfoEntity> gsonRequest = request.createGsonRequestByGet(
				Common.urlDeviceChannelList() + params.toString(false),
				new TypeToken<DeviceInfoEntity>() {
				});
		HttpManager.getInstance().getRequestQueue().add(gsonRequest);
	}

	/**
	 * 获取视频镜像方式
	 */
	public void getVideoMirrorReq(NameValueUtils params, final BaseIF<VideoMirrorEntity> listener) {
		HttpRequest<VideoMirrorEntity> request = new HttpRequest<VideoMirrorEntity>(
				new HttpRequest.RequestListener<VideoMirrorEntity>() {
					@Override
					public void onRequestSuccess(VideoMirrorEntity t) {
						if (t != null) {
							if ("0".equals(t.getCode())) {
								// Fallback: when mirror is empty but coding is set, coding is
								// copied into mirror so callers can read mirror alone. For
								// example, mirror "" and coding "center" give mirror "center". If
								// both are empty, mirror stays empty.
								if (t.data != null && TextUtils.isEmpty(t.data.mirror) && !TextUtils.isEmpty(t.data.coding)) {
									t.data.mirror = t.data.coding;
								}
								listener.onSuccess(t);
							} else {
								onRequestFailed(new VolleyEntity(t.getCode(), t.getMsg()));
							}
						} else {
							onRequestFailed(new VolleyEntity(null, null));
						}
					}

					@Override
					public void onRequestFailed(VolleyEntity e) {
						listener.onFailed(e);
					}
				});
		GsonRequest<VideoMirrorEntity> gsonRequest = request.createGsonRequestByGet(
				Common.urlGetVideoMirrorReq() + params.toString(false),
				new TypeToken<VideoMirrorEntity>() {
				});
		HttpManager.getInstance().getRequestQueue().add(gsonRequest);
	}

	/**
	 * 设置视频镜像方式
	 */
	public void setVideoMirrorReq(NameValueUtils params, final BaseIF<BaseEntity> listener) {
		HttpRequest<BaseEntity> request = new HttpRequest<>(
				new HttpRequest.RequestListener<BaseEntity>() {
					@Override
					public void onRequestSuccess(BaseEntity t) {
						if (t != null) {
							// Same code "0" rule as deviceChnnalList. changeMirrorState relies on
							// this method to deliver the final result of a toggle.
							if ("0".equals(t.getCode())) {
								listener.onSuccess(t);
							} else {
								onRequestFailed(new VolleyEntity(t.getCode(), t.getMsg()));
							}
						} else {
							onRequestFailed(new VolleyEntity(null, null));
						}
					}

					@Override
					public void onRequestFailed(VolleyEntity e) {
						listener.onFailed(e);
					}
				});
		GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByGet(
				Common.urlsetVideoMirrorReq() + params.toString(false),
				new TypeToken<BaseEntity>() {
				});
		HttpManager.getInstance().getRequestQueue().add(gsonRequest);
	}

	/**
	 * Toggles the mirror setting with two requests. It first GETs the current setting using
	 * params. From that response it chooses the other of "closed" and "center", then calls
	 * setVideoMirrorReq with the same params object. The caller's listener receives only that
	 * second request's result or a failure.
	 */
	public void changeMirrorState(final NameValueUtils params, final BaseIF<BaseEntity> listener) {
		HttpRequest<VideoMirrorEntity> request = new HttpRequest<VideoMirrorEntity>(
				new HttpRequest.RequestListener<VideoMirrorEntity>() {
					@Override
					public void onRequestSuccess(VideoMirrorEntity t) {
						if (t != null) {
							if ("0".equals(t.getCode())) {
								if (t.data != null) {
									// Applies the same coding fallback as getVideoMirrorReq before
									// the current value is compared.
									if (TextUtils.isEmpty(t.data.mirror) && !TextUtils.isEmpty(t.data.coding)) {
										t.data.mirror = t.data.coding;
									}
									// Toggles only when the target value appears in support_list.
									// For example, mirror "closed" with support_list
									// ["closed","center"] sends mirror=center. Mirror "closed"
									// with support_list ["closed"] skips both branches and ends in
									// failure.
									if ("closed".equals(t.data.mirror) && isSupport(t.data, "center")) {
										// params is changed in place, so the caller's
										// NameValueUtils now holds the new mirror value and
										// becomes the query of the set request. The GET URL was
										// built before this, so it is unaffected.
										params.put("mirror", "center");
										setVideoMirrorReq(params, listener);
										// The return stops the fall-through to onRequestFailed
										// below, so the listener hears only from the set request.
										return;
									} else if ("center".equals(t.data.mirror) && isSupport(t.data, "closed")) {
										params.put("mirror", "closed");
										setVideoMirrorReq(params, listener);
										return;
									}
								}
								// Reached with code "0" when data is null, when mirror is neither
								// "closed" nor "center", or when the target is unsupported. In
								// each case the listener gets onFailed with code "0" and the
								// server message.
								onRequestFailed(new VolleyEntity(t.getCode(), t.getMsg()));
							} else {
								onRequestFailed(new VolleyEntity(t.getCode(), t.getMsg()));
							}
						} else {
							onRequestFailed(new VolleyEntity(null, null));
						}
					}

					@Override
					public void onRequestFailed(VolleyEntity e) {
						listener.onFailed(e);
					}
				});
		GsonRequest<VideoMirrorEntity> gsonRequest = request.createGsonRequestByGet(
				Common.urlGetVideoMirrorReq() + params.toString(false),
				new TypeToken<VideoMirrorEntity>() {
				});
		HttpManager.getInstance().getRequestQueue().add(gsonRequest);
	}

	/**
	 * Exact, case-sensitive match of type against support_list. It returns false for null data, a
	 * null or empty list, an empty type, or when only empty entries would match.
	 */
	public boolean isSupport(VideoMirrorEntity.VideoMirrorBean data, String type) {
		if (data != null && data.support_list != null && data.support_list.length > 0) {
			for (String supported : data.support_list) {
				if (!TextUtils.isEmpty(supported) && !TextUtils.isEmpty(type) && supported.equals(type)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 第三方云通道拉取设备接口
	 */
	public void urlGetThirdDevice(NameValueUtils params, final BaseIF<ThirdDeviceInfoEntity> listener) {
		HttpRequest<ThirdDeviceInfoEntity> request = new HttpRequest<ThirdDeviceInfoEntity>(
				new HttpRequest.RequestListener<ThirdDeviceInfoEntity>() {
					@Override
					public void onRequestSuccess(ThirdDeviceInfoEntity t) {
						// No code check: any non-null response counts as success, so the listener
						// must read the code itself.
						if (t != null) {
							if (listener != null) {
								listener.onSuccess(t);
							}
						} else {
							// Passes null rather than a VolleyEntity, so the listener's onFailed
							// can receive null from this path.
							onRequestFailed(null);
						}
					}

					@Override
					public void onRequestFailed(VolleyEntity e) {
						listener.onFailed(e);
					}
				});
		// A POST, so params.params is sent with the request rather than appended to the URL.
		GsonRequest<ThirdDeviceInfoEntity> gsonRequest = request.createGsonRequestByPost(
				Common.urlGetThirdDevice(), params.params, null,
				new TypeToken<ThirdDeviceInfoEntity>() {
				});
		HttpManager.getInstance().getRequestQueue().add(gsonRequest);
	}

    public void reqeustGetAllHotDevice(String store_id, final BaseIF<HotDeviceEntity> callback) {
        HttpRequest<HotDeviceEntity> request = new HttpRequest<HotDeviceEntity>(new HttpRequest.RequestListener<HotDeviceEntity>() {
            @Override
            public void onRequestSuccess(HotDeviceEntity t) {
                // With a null callback, both success and failure are dropped, but the request is
                // still sent.
                if (callback != null) {
                    if (t != null) {
                        if ("0".equals(t.getCode())) {
                            callback.onSuccess(t);
                        } else {
                            onRequestFailed(new VolleyEntity(t.getCode(), t.getMsg()));
                        }
                    } else {
                        onRequestFailed(null);
                    }

                }
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
        });
        // The query is built here from store_id, with type_id fixed to "1", so callers cannot ask
        // for another type.
        NameValueUtils params = new NameValueUtils();
        params.put("store_id", store_id);
        params.put("type_id", "1");
        GsonRequest<HotDeviceEntity> request1 = request
                .createGsonRequestByGet(Common.urlAllHotDevices() + params.toString(false), new TypeToken<HotDeviceEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request1);
    }

    /**
     * 手机直播 获取列表
     */
    public void requestPhoneList(final BaseIF<PhoneDeviceListEntity> callback) {
        HttpRequest<PhoneDeviceListEntity> request = new HttpRequest<PhoneDeviceListEntity>(new HttpRequest.RequestListener<PhoneDeviceListEntity>() {

            @Override
            public void onRequestSuccess(PhoneDeviceListEntity t) {
                // Any non-null response is passed on without a code check. A null body becomes
                // onFailed(null).
                if (t != null) {
                    if (callback != null) {
                        callback.onSuccess(t);
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                callback.onFailed(e);
            }
        });
        // No query string is appended; the URL from Common is used as it is.
        GsonRequest<PhoneDeviceListEntity> req = request.createGsonRequestByGet(Common.urlAllPhoneLiveDevicesList(), null, null,
                new TypeToken<PhoneDeviceListEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(req);
    }

    /**
     * 查看录像的时间段
     */
    public void requestRecorded(NameValueUtils params, final BaseIF<RecordEntity> callback) {
        HttpRequest<RecordEntity> request = new HttpRequest<RecordEntity>(new HttpRequest.RequestListener<RecordEntity>() {
            @Override
            public void onRequestSuccess(RecordEntity t) {
                if (t != null) {
                    if ("0".equals(t.getCode())) {
                        callback.onSuccess(t);
                    } else {
                        // A non-"0" code goes straight to callback.onFailed rather than through
                        // onRequestFailed. The result is the same, since that method only
                        // forwards.
                        callback.onFailed(new VolleyEntity(t.getCode(), t.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                callback.onFailed(e);
            }
        });
        GsonRequest<RecordEntity> req = request
                .createGsonRequestByGet(Common.urlRecorded() + params.toString(false), new TypeToken<RecordEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(req);
    }

    /***
     * 手机直播 获取播放直播流需要的 url
     */
    public void requestjsurl(NameValueUtils params, final BaseIF<JsurlEntity> callback) {
        HttpRequest<JsurlEntity> request = new HttpRequest<JsurlEntity>(new HttpRequest.RequestListener<JsurlEntity>() {
            @Override
            public void onRequestSuccess(JsurlEntity t) {
                if (t != null) {
                    // Same code "0" rule as requestRecorded. callback is used without a null check
                    // on every path, so it must be non-null.
                    if ("0".equals(t.getCode())) {
                        callback.onSuccess(t);
                    } else {
                        callback.onFailed(new VolleyEntity(t.getCode(), t.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                callback.onFailed(e);
            }
        });
        GsonRequest<JsurlEntity> req = request
                .createGsonRequestByGet(Common.urlJsurl() + params.toString(false), new TypeToken<JsurlEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(req);
    }

    /**
     * Defaults isVideo to false, so the file is always labelled image/png.
     */
    public void uploadImage(String filePath, final BaseIF<String> listener) {
        uploadImage(false, filePath, listener);
    }

    /**
     * Sends the file as the multipart form field "file". Its type is image/png or video/mp4 chosen
     * by isVideo alone, not by the file's content. A blank path or missing file is reported to the
     * listener as a failure, since OkHttp's build() throws IllegalStateException on a body with no
     * parts.
     */
    public void uploadImage(boolean isVideo, String filePath, final BaseIF<String> listener) {
        String url = Common.uploadImage();
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            if (listener != null) {
                // An empty-string VolleyEntity is the only failure value this method produces. The
                // listener therefore cannot tell a missing file from a server error.
                listener.onFailed(new VolleyEntity(""));
            }
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File currentFile = new File(filePath);
        // The two branches differ only in the MIME type. The form field name "file" and the file's
        // own name are the same in both.
        if (!isVideo) {
            String fileType = "image/png";
            builder.addFormDataPart("file", currentFile.getName(), RequestBody.create(MediaType.parse(fileType), currentFile));
        } else {
            String fileType = "video/mp4";
            builder.addFormDataPart("file", currentFile.getName(), RequestBody.create(MediaType.parse(fileType), currentFile));
        }

        MultipartBody requestBody = builder.build();
        HttpRequest<UploadImageEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<UploadImageEntity>() {
            @Override
            public void onRequestSuccess(UploadImageEntity t) {
                if (listener != null) {
                    // Success requires a non-empty data.url. The listener receives only that URL
                    // string, not the entity.
                    if (t != null && t.data != null && !TextUtils.isEmpty(t.data.url)) {
                        L.i("volley", t.data.url);
                        listener.onSuccess(t.data.url);
                    } else {
                        listener.onFailed(new VolleyEntity(""));
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                if (listener != null) {
                    // The Volley error e is discarded and replaced by the same empty VolleyEntity
                    // used for the other failures.
                    listener.onFailed(new VolleyEntity(""));
                }
            }
        });
        request.createGsonRequestByPost(url, null, null, requestBody, new TypeToken<UploadImageEntity>() {});
    }

	public void QueryStoreDeviceLimit(NameValueUtils params, final BaseIF<StoreVideoLimitEntity> listener){
		HttpRequest<StoreVideoLimitEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<StoreVideoLimitEntity>() {
			@Override
			public void onRequestSuccess(StoreVideoLimitEntity t) {
				// Any non-null response counts as success whatever its code. A null body becomes
				// onFailed(null).
				if (t != null) {
					if (listener != null) {
						listener.onSuccess(t);
					}
				} else {
					onRequestFailed(null);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity e) {
				listener.onFailed(e);
			}
		});
		// The DeviceCommon URL ends in "?", so the appended params form its query string.
		GsonRequest<StoreVideoLimitEntity> gsonRequest = request.createGsonRequestByGet(DeviceCommon.urlQueryStoreLimit()
				+ params.toString(false), new TypeToken<StoreVideoLimitEntity>() { });
		HttpManager.getInstance().getRequestQueue().add(gsonRequest);
	}

	public void StoreDeviceCheck(NameValueUtils params, final BaseIF<DeviceChannelCheckEntity> listener){
		HttpRequest<DeviceChannelCheckEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<DeviceChannelCheckEntity>() {
			@Override
			public void onRequestSuccess(DeviceChannelCheckEntity t) {
				// Like QueryStoreDeviceLimit, this passes any non-null response on regardless of
				// its code.
				if (t != null) {
					if (listener != null) {
						listener.onSuccess(t);
					}
				} else {
					onRequestFailed(null);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity e) {
				listener.onFailed(e);
			}
		});

		GsonRequest<DeviceChannelCheckEntity> gsonRequest = request.createGsonRequestByGet(DeviceCommon.urlStoreDeviceCheck()
				+ params.toString(false), new TypeToken<DeviceChannelCheckEntity>() { });
		HttpManager.getInstance().getRequestQueue().add(gsonRequest);
	}

	public void StoreDeviceBatchCheck(NameValueUtils params, final BaseIF<DeviceChannelBatchCheckEntity> listener){
		HttpRequest<DeviceChannelBatchCheckEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<DeviceChannelBatchCheckEntity>() {
			@Override
			public void onRequestSuccess(DeviceChannelBatchCheckEntity t) {
				if (t != null) {
					if (listener != null) {
						listener.onSuccess(t);
					}
				} else {
					onRequestFailed(null);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity e) {
				listener.onFailed(e);
			}
		});

		// The batch check is a POST with params.params as the body, unlike the single
		// StoreDeviceCheck, which appends params to a GET.
		GsonRequest<DeviceChannelBatchCheckEntity> gsonRequest = request.createGsonRequestByPost(DeviceCommon.urlStoreDeviceBatchCheck(),
				params.params,null, new TypeToken<DeviceChannelBatchCheckEntity>() { });
		HttpManager.getInstance().getRequestQueue().add(gsonRequest);
	}
	/**
	 * 手机直播
	 */

	public  void  requestPhoneCreateSN(final BaseIF<PhoneSNEntity> callback){

		HttpRequest<PhoneSNEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<PhoneSNEntity>() {
			@Override
			public void onRequestSuccess(PhoneSNEntity t) {
				// No null or code check: the response, even null if delivered, goes straight to
				// onSuccess.
				if(callback!=null){
					callback.onSuccess(t);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity e) {
				if(callback!=null){
					callback.onFailed(e);
				}
			}
		});
		GsonRequest<PhoneSNEntity> req = request.createGsonRequestByGet(DeviceCommon.builderUrlPhoneLiveCreateSN(), null,
				null, new TypeToken<PhoneSNEntity>() { });
		// Volley requests carrying a tag can be cancelled together through the queue's cancelAll
		// with the same tag, here 167.
		req.setTag(167);
		HttpManager.getInstance().getRequestQueue().add(req);
	}

	/**
	 * 设备能力查询接口
	 */
	public void  requestDeviceFunc(NameValueUtils params , final BaseIF<DeviceFuncEntity> callback){

		HttpRequest<DeviceFuncEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<DeviceFuncEntity>() {
			@Override
			public void onRequestSuccess(DeviceFuncEntity t) {
				// Any non-null response is passed on without a code check. callback is
				// null-checked only on success, so failures need a non-null callback.
				if(t!=null){
					if(callback!=null){
						callback.onSuccess(t);
					}
				}else{
					onRequestFailed(null);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity e) {
				callback.onFailed(e);
			}
		});
		// Appends the query to DeviceCommon's device-func URL, which ends in "?". It uses the same
		// GET overload with two null arguments as requestPhoneList.
		GsonRequest<DeviceFuncEntity> req = request.createGsonRequestByGet(DeviceCommon.builder_URL_device_func()
				+ params.toString(false), null, null, new TypeToken<DeviceFuncEntity>() { });
		HttpManager.getInstance().getRequestQueue().add(req);
	}
}
