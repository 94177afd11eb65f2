/*
 * Sends the face-registration and staff-certificate requests and relays each reply to the caller's
 * BaseIF listener. Every method wraps the listener in an HttpRequest.RequestListener and builds a
 * Gson request for a StaffComm URL. A GET request has params.toString(false) appended to the URL;
 * a POST request sends params.params as its body. The request is then added to the shared
 * HttpManager queue. A reply counts as success only when it is a non-null entity whose code is
 * "0". Any other reply is turned into a VolleyEntity and goes down the failure path. Each method
 * returns at once, and the results arrive later through the listener.
 */
package com.dramerio.model.thridpart.http.manager.staff;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceAddUserEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceClerkCertificateEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetCertMsgReceiverEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetUserEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceQualityEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceUpdateUserEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * The only field is the instance itself, so one shared object serves all callers and each request
 * keeps its own state in its listener.
 */
public class StaffManager {

	// 单例
	private static volatile StaffManager mInstance = null;

	/**
	 * This is double-checked locking. The outer null test skips the lock once the instance exists.
	 * The inner test stops two threads that both saw null from each creating an object. The
	 * volatile field makes the finished object visible to other threads.
	 */
	public static StaffManager getInstance() {

		if (mInstance == null) {
			synchronized (StaffManager.class) {
				if (mInstance == null) {
					mInstance = new StaffManager();
				}
			}
		}

		return mInstance;
	}

	// 人脸注册用户搜索
	public void requestFaceGetuser(NameValueUtils params, final BaseIF<FaceGetUserEntity> listener) {

		// GET: the string from params.toString(false) is joined straight onto the URL returned by
		// build_Face_getuser, which ends in "?".
		GsonRequest request = new HttpRequest<FaceGetUserEntity>(new HttpRequest.RequestListener<FaceGetUserEntity>() {
			@Override
			public void onRequestSuccess(FaceGetUserEntity entity) {
				// A null entity means no usable object came back. It is reported as a VolleyEntity
				// with a null code and a null message, so the listener still gets a failure
				// callback.
				if (entity != null) {
					// "0" is the only success code. For example, a reply with code "1" and msg
					// "error" reaches onFailed carrying exactly those two strings. getCode() must
					// not be null, or equals throws.
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						// Here this is the anonymous RequestListener, so a server-side error goes
						// through the failure override below instead of calling listener.onFailed
						// directly; every failure passes through that one method.
						this.onRequestFailed(volleyEntity);
					}
				} else {
					// Listeners must be ready for a VolleyEntity whose code and message are both
					// null.
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				// The listener must be non-null, because both callbacks in this method call it
				// without a check.
				listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByGet(StaffComm.build_Face_getuser() + params.toString(false), new TypeToken<FaceGetUserEntity>() {
		});
		// Adding the request to the queue is what starts it; the method returns without waiting
		// for the reply.
		HttpManager.getInstance().getRequestQueue().add(request);
	}

	// 注册用户
	public void requestPosFaceAdduser(NameValueUtils params, final BaseIF<FaceAddUserEntity> listener) {

		// POST: params.params is passed as the body, and the URL carries no query string. The
		// third argument to createGsonRequestByPost is null in every POST call in this class.
		GsonRequest httpRequest = new HttpRequest<FaceAddUserEntity>(new HttpRequest.RequestListener<FaceAddUserEntity>() {
			@Override
			public void onRequestSuccess(FaceAddUserEntity entity) {
				if (entity != null) {
					// A successful reply still needs a non-null listener, because only
					// onRequestFailed checks for null.
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						this.onRequestFailed(volleyEntity);
					}
				} else {
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				// With a null listener, failures are dropped silently here instead of throwing.
				if (listener != null)
					listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByPost(StaffComm.build_Face_adduser(), params.params, null, new TypeToken<FaceAddUserEntity>() {
		});
		HttpManager.getInstance().getRequestQueue().add(httpRequest);
	}

	// 编辑用户
	public void requestPosFaceUpdateuser(NameValueUtils params, final BaseIF<FaceUpdateUserEntity> listener) {

		// Same flow as requestPosFaceAdduser, but against the updateuser URL and parsed into
		// FaceUpdateUserEntity.
		GsonRequest httpRequest = new HttpRequest<FaceUpdateUserEntity>(new HttpRequest.RequestListener<FaceUpdateUserEntity>() {
			@Override
			public void onRequestSuccess(FaceUpdateUserEntity entity) {
				if (entity != null) {
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						this.onRequestFailed(volleyEntity);
					}
				} else {
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				if (listener != null)
					listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByPost(StaffComm.build_Face_updateuser(), params.params, null, new TypeToken<FaceUpdateUserEntity>() {
		});
		HttpManager.getInstance().getRequestQueue().add(httpRequest);
	}

	/**
	 * GET against the get_clerk_certificate URL, with the query string from
	 * params.toString(false), parsed into FaceClerkCertificateEntity.
	 */
	public void requestFaceGetCertificate(NameValueUtils params, final BaseIF<FaceClerkCertificateEntity> listener) {
		GsonRequest request = new HttpRequest<FaceClerkCertificateEntity>(new HttpRequest.RequestListener<FaceClerkCertificateEntity>() {
			@Override
			public void onRequestSuccess(FaceClerkCertificateEntity entity) {
				if (entity != null) {
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						this.onRequestFailed(volleyEntity);
					}
				} else {
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				// There is no null check here, so the listener must be non-null for this request.
				listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByGet(StaffComm.build_Face_get_clerk_certificate() + params.toString(false), new TypeToken<FaceClerkCertificateEntity>() {
		});
		HttpManager.getInstance().getRequestQueue().add(request);
	}

	/**
	 * The add, edit and delete certificate calls parse the reply into plain BaseEntity, because
	 * only its code and message are used.
	 */
	public void requestFaceAddCertificate(NameValueUtils params, final BaseIF<BaseEntity> listener) {
		GsonRequest request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
			@Override
			public void onRequestSuccess(BaseEntity entity) {
				if (entity != null) {
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						this.onRequestFailed(volleyEntity);
					}
				} else {
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				if (listener != null)
					listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByPost(StaffComm.build_Face_add_clerk_certificate(), params.params, null, new TypeToken<BaseEntity>() {
		});
		HttpManager.getInstance().getRequestQueue().add(request);
	}

	/**
	 * Same POST flow as the add call, against the edit_clerk_certificate URL.
	 */
	public void requestFaceEditCertificate(NameValueUtils params, final BaseIF<BaseEntity> listener) {
		GsonRequest request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
			@Override
			public void onRequestSuccess(BaseEntity entity) {
				if (entity != null) {
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						this.onRequestFailed(volleyEntity);
					}
				} else {
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				if (listener != null)
					listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByPost(StaffComm.build_Face_edit_clerk_certificate(), params.params, null, new TypeToken<BaseEntity>() {
		});
		HttpManager.getInstance().getRequestQueue().add(request);
	}

	/**
	 * Same POST flow again, against the del_clerk_certificate URL.
	 */
	public void requestFaceDelCertificate(NameValueUtils params, final BaseIF<BaseEntity> listener) {
		GsonRequest request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
			@Override
			public void onRequestSuccess(BaseEntity entity) {
				if (entity != null) {
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						this.onRequestFailed(volleyEntity);
					}
				} else {
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				if (listener != null)
					listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByPost(StaffComm.build_Face_del_clerk_certificate(), params.params, null, new TypeToken<BaseEntity>() {
		});
		HttpManager.getInstance().getRequestQueue().add(request);
	}

	// 只构建请求，不加入请求队列
	public void requestPosFaceImgIsQuality(NameValueUtils params, final BaseIF<FaceQualityEntity> listener) {

		// The request is built and passed to the queue in a single expression, with no GsonRequest
		// variable, but it is still enqueued and sent like all the others.
		HttpManager.getInstance().getRequestQueue().add(new HttpRequest<FaceQualityEntity>(new HttpRequest.RequestListener<FaceQualityEntity>() {
			@Override
			public void onRequestSuccess(FaceQualityEntity entity) {
				if (entity != null) {
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						this.onRequestFailed(volleyEntity);
					}
				} else {
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				if (listener != null)
					listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByPost(StaffComm.build_Face_img_is_quality(), params.params, null, new TypeToken<FaceQualityEntity>() {
		}));
	}

	/**
	 * GET against the get_certificate_msg_receiver URL with the query string from
	 * params.toString(false). Both callbacks call the listener unchecked, so it must be non-null.
	 */
	public void requestFaceGetCertificateMsgReceiver(NameValueUtils params, final BaseIF<FaceGetCertMsgReceiverEntity> listener) {
		GsonRequest request = new HttpRequest<FaceGetCertMsgReceiverEntity>(new HttpRequest.RequestListener<FaceGetCertMsgReceiverEntity>() {
			@Override
			public void onRequestSuccess(FaceGetCertMsgReceiverEntity entity) {
				if (entity != null) {
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						this.onRequestFailed(volleyEntity);
					}
				} else {
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByGet(StaffComm.build_Face_get_certificate_msg_receiver() + params.toString(false), new TypeToken<FaceGetCertMsgReceiverEntity>() {
		});
		HttpManager.getInstance().getRequestQueue().add(request);
	}

	// 只构建请求，不加入请求队列
	public void requestFaceAddCertificateMsgReceiver(NameValueUtils params, final BaseIF<BaseEntity> listener) {

		// Built and enqueued in one expression; it posts params.params to the
		// add_certificate_msg_receiver URL and parses a plain BaseEntity.
		HttpManager.getInstance().getRequestQueue().add(new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
			@Override
			public void onRequestSuccess(BaseEntity entity) {
				if (entity != null) {
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						this.onRequestFailed(volleyEntity);
					}
				} else {
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				if (listener != null)
					listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByPost(StaffComm.build_Face_add_certificate_msg_receiver(), params.params, null, new TypeToken<BaseEntity>() {
		}));
	}

	// 只构建请求，不加入请求队列
	public void requestFaceUpdateCertificateMsgReceiver(NameValueUtils params, final BaseIF<BaseEntity> listener) {

		// Same single-expression POST, against the update_certificate_msg_receiver URL.
		HttpManager.getInstance().getRequestQueue().add(new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
			@Override
			public void onRequestSuccess(BaseEntity entity) {
				if (entity != null) {
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						this.onRequestFailed(volleyEntity);
					}
				} else {
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				if (listener != null)
					listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByPost(StaffComm.build_Face_update_certificate_msg_receiver(), params.params, null, new TypeToken<BaseEntity>() {
		}));
	}

	// 只构建请求，不加入请求队列
	public void requestFaceDelCertificateMsgReceiver(NameValueUtils params, final BaseIF<BaseEntity> listener) {

		// Same single-expression POST, against the del_certificate_msg_receiver URL. The reply is
		// checked only for code "0".
		HttpManager.getInstance().getRequestQueue().add(new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
			@Override
			public void onRequestSuccess(BaseEntity entity) {
				if (entity != null) {
					if (entity.getCode().equals("0")) {
						listener.onSuccess(entity);
					} else {
						VolleyEntity volleyEntity = new VolleyEntity(entity.getCode(), entity.getMsg());
						this.onRequestFailed(volleyEntity);
					}
				} else {
					VolleyEntity volleyEntity = new VolleyEntity(null, null);
					this.onRequestFailed(volleyEntity);
				}
			}

			@Override
			public void onRequestFailed(VolleyEntity volleyEntity) {
				if (listener != null)
					listener.onFailed(volleyEntity);
			}
		}).createGsonRequestByPost(StaffComm.build_Face_del_certificate_msg_receiver(), params.params, null, new TypeToken<BaseEntity>() {
		}));
	}
}
