/*
 * Serves the base service calls through one shared instance. Most methods pass a URL from
 * BaseCommon or Common, optional NameValueUtils params and a TypeToken to HttpRequest.send. Its
 * leading flag is true for requestUserTypeSet, requestDelayChangePwd and every gb28181 call except
 * the heartbeat, and false elsewhere. The pan-tilt start and stop calls build their own request in
 * requestPTZ instead, append the parameters to the URL unencoded and answer on the EventBus.
 * Subscribers must therefore tell a PTZEntity from a VolleyEntity. None of these methods looks at
 * the answer code itself.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.BInfoEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181BitmapQueryEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181LossRateEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181PlayVideoEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181ProtocolGetEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181PtzCommonEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.LocationStoreEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.PTZEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.StoreSafeEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.UserInfoEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.UserListByStoreIdsEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.YgRoleEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Requests of the base service (users, roles, merchant info, stores by location, pan-tilt and the
 * gb28181 device protocol). Every method queues one request on the shared HttpManager queue and
 * answers later through its listener; the pan-tilt start and stop calls answer on the EventBus.
 */
public class BaseManager {

    private static BaseManager instance = null;

    /**
     * Lazy creation under synchronized, so concurrent first calls share one object.
     */
    public static synchronized BaseManager getInstance() {
        if (instance == null) {
            instance = new BaseManager();
        }
        return instance;
    }

    /*查询用户角色权限*/
    public void requestygRoleList(BaseIF<YgRoleEntity> listener) {
        // Passes null as params. The anonymous TypeToken subclass keeps the generic response type
        // at runtime, so Gson can parse into YgRoleEntity; every method here uses this pattern.
        HttpRequest.send(false, BaseCommon.URL_get_ygRoleList(), null, new TypeToken<YgRoleEntity>() {
        }, listener);
    }

    /*用户类型设置*/
    public void requestUserTypeSet(NameValueUtils params, BaseIF<BaseEntity> listener) {
        // Passes the flag true and forwards the caller's params as they are.
        HttpRequest.send(true, BaseCommon.URL_get_user_type_set(), params, new TypeToken<BaseEntity>() {
        }, listener);
    }

    /*商家信息：时区和货币符号*/
    public void requestBInfor(BaseIF<BInfoEntity> listener) {
        HttpRequest.send(false, BaseCommon.url_b_infor(), null, new TypeToken<BInfoEntity>() {
        }, listener);
    }

    /*门店下的用户*/
    public void requestUserListByStoreIds(NameValueUtils params, BaseIF<UserListByStoreIdsEntity> listener) {
        // The only method here that takes its URL from Common rather than BaseCommon.
        HttpRequest.send(false, Common.urlUserListByStores(), params, new TypeToken<UserListByStoreIdsEntity>() {
        }, listener);
    }

    /*根据定位获取门店*/
    public void requestStoresByLocation(NameValueUtils params, BaseIF<LocationStoreEntity> listener) {
        HttpRequest.send(false, BaseCommon.url_requestStoresByLocation(), params, new TypeToken<LocationStoreEntity>() {
        }, listener);
    }

    /*获取详细配置信息*/
    public void requestStoresConfigDetail(BaseIF<StoreSafeEntity> listener) {
        HttpRequest.send(false, BaseCommon.url_requestStoresConfigDetail(), null, new TypeToken<StoreSafeEntity>() {
        }, listener);
    }

    /*获取当前用户的信息*/
    public void requestUserInfo(NameValueUtils params, BaseIF<UserInfoEntity> listener) {
        HttpRequest.send(false, BaseCommon.url_UserInfo(), params, new TypeToken<UserInfoEntity>() {
        }, listener);
    }

    /*延迟首次弹修改密码框*/
    public void requestDelayChangePwd(BaseIF<BaseEntity> listener) {
        // Passes the flag true with no params.
        HttpRequest.send(true, BaseCommon.url_Delay_change_pwd(), null, new TypeToken<BaseEntity>() {
        }, listener);
    }

    /**
     * 开始云台. The answer (who holds the pan-tilt control) is posted on the EventBus as a
     * PTZEntity whatever its code; a failed request posts a VolleyEntity.
     */
    public void requestStartPTZ(NameValueUtils params) {
        // Takes no listener: the caller learns the result only by subscribing on the default
        // EventBus.
        requestPTZ(BaseCommon.urlStartPTZ(), params);
    }

    /*停止云台, answered like requestStartPTZ*/
    public void requestStopPTZ(NameValueUtils params) {
        requestPTZ(BaseCommon.urlStopPTZ(), params);
    }

    /**
     * Shared by the start and stop calls. It builds the request by hand instead of using
     * HttpRequest.send, so no BaseIF listener is involved and every outcome goes to the EventBus.
     */
    private void requestPTZ(String url, NameValueUtils params) {
        HttpRequest<PTZEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<PTZEntity>() {
            @Override
            public void onRequestSuccess(PTZEntity entity) {
                // Any parsed PTZEntity is posted whatever its code, so subscribers must check the
                // code themselves.
                if (entity != null) {
                    EventBus.getDefault().post(entity);
                } else {
                    // A null answer is routed to the failure path, so subscribers always receive a
                    // non-null event.
                    onRequestFailed(new VolleyEntity(null, null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                // A null error is replaced by a VolleyEntity with null code and message. A null
                // answer and an error without detail therefore look the same to subscribers.
                EventBus.getDefault().post(error != null ? error : new VolleyEntity(null, null));
            }
        });
        // toString(false) gives unencoded "&key=value" pairs. For example, params a=1 and b=2 make
        // url + "&a=1&b=2", so the BaseCommon URL must already end in "?" or an earlier parameter.
        GsonRequest<PTZEntity> gsonRequest = request.createGsonRequestByGet(url + params.toString(false),
                new TypeToken<PTZEntity>() {
                });
        // Adding the request to the shared queue sends it; the callbacks run later.
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /*gb28181 开启设备播放*/
    public void requestGb28181_play_video(NameValueUtils params, BaseIF<Gb28181PlayVideoEntity> listener) {
        // Play, close and play-back all parse into Gb28181PlayVideoEntity.
        HttpRequest.send(true, BaseCommon.url_gb28181_play_video(), params, new TypeToken<Gb28181PlayVideoEntity>() {
        }, listener);
    }

    /*gb28181 关闭设备播放*/
    public void requestGb28181_close_video(NameValueUtils params, BaseIF<Gb28181PlayVideoEntity> listener) {
        HttpRequest.send(true, BaseCommon.url_gb28181_close_video(), params, new TypeToken<Gb28181PlayVideoEntity>() {
        }, listener);
    }

    /*gb28181 开启设备回放*/
    public void requestGb28181_play_back(NameValueUtils params, BaseIF<Gb28181PlayVideoEntity> listener) {
        HttpRequest.send(true, BaseCommon.url_gb28181_play_back(), params, new TypeToken<Gb28181PlayVideoEntity>() {
        }, listener);
    }

    /**
     * gb28181 设备心跳: url is the full keep-alive address the play answer gave.
     */
    public void requestGb28181HeartBeat(String url, NameValueUtils params, BaseIF<BaseEntity> listener) {
        // BaseCommon derives the URL from the caller's keep-alive address. This is the only
        // gb28181 call that passes the flag false.
        HttpRequest.send(false, BaseCommon.url_gb28181_heartbeat(url), params, new TypeToken<BaseEntity>() {
        }, listener);
    }

    /*gb28181 查询日历的bitmap*/
    public void requestGb28181_bitmap_query(NameValueUtils params, BaseIF<Gb28181BitmapQueryEntity> listener) {
        HttpRequest.send(true, BaseCommon.url_gb28181_bitmap_query(), params, new TypeToken<Gb28181BitmapQueryEntity>() {
        }, listener);
    }

    /*gb28181 放大或缩小*/
    public void requestGb28181_zoom_ctl(NameValueUtils params, BaseIF<Gb28181PtzCommonEntity> listener) {
        // Zoom, stop and direction calls all parse into Gb28181PtzCommonEntity.
        HttpRequest.send(true, BaseCommon.url_gb28181_zoom_ctl(), params, new TypeToken<Gb28181PtzCommonEntity>() {
        }, listener);
    }

    /*gb28181 停止一切操作*/
    public void requestGb28181_ptz_stop(NameValueUtils params, BaseIF<Gb28181PtzCommonEntity> listener) {
        HttpRequest.send(true, BaseCommon.url_gb28181_ptz_stop(), params, new TypeToken<Gb28181PtzCommonEntity>() {
        }, listener);
    }

    /*gb28181 云台转向*/
    public void requestGb28181_direction_ctl(NameValueUtils params, BaseIF<Gb28181PtzCommonEntity> listener) {
        HttpRequest.send(true, BaseCommon.url_gb28181_direction_ctl(), params, new TypeToken<Gb28181PtzCommonEntity>() {
        }, listener);
    }

    /*gb28181 当前控制协议和发包间隔*/
    public void requestGb28181_protocol_get(NameValueUtils params, BaseIF<Gb28181ProtocolGetEntity> listener) {
        HttpRequest.send(true, BaseCommon.url_gb28181_protocol_get(), params, new TypeToken<Gb28181ProtocolGetEntity>() {
        }, listener);
    }

    /*gb28181 当前的丢包率*/
    public void requestGb28181_loss_rate_get(NameValueUtils params, BaseIF<Gb28181LossRateEntity> listener) {
        HttpRequest.send(true, BaseCommon.url_gb28181_loss_rate_get(), params, new TypeToken<Gb28181LossRateEntity>() {
        }, listener);
    }
}
