/*
 * Lazily made singleton that builds and queues the leave-post HTTP requests. Add and edit post the
 * same plan fields through putPlan and differ only in their key (store_id or plan_id) and
 * endpoint. Receivers and devices both GET the plan detail through requestPlan and take different
 * parts of it. Any answer that is null or whose code is not "0", and a detail without data,
 * becomes a failure built from the reply's code and message. Callers therefore see exactly one
 * success path and one failure path.
 */
package com.dramerio.model.leavepost.model;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.leavepost.db.bean.Devices;
import com.dramerio.model.leavepost.http.entity.LeavePostPlanEntity;
import com.dramerio.model.leavepost.model.interf.ILeavePostADDCallback;
import com.dramerio.model.leavepost.model.interf.ILeavePostEditCallback;
import com.dramerio.model.leavepost.model.interf.ILeavePostReceiverCallback;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.module.bean.IUserList;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests of the leave-post (tuogang) service: add a plan for a store, edit a plan, and read a
 * plan's receivers and channels. Only code "0" is a success.
 */
public class CLeavePostManager {

    /**
     * Each path ends in "?" and is appended to Common.URL.HOSTURL_LEAVEPOST before
     * Common.builderUrl is applied with Common.AV.V1.
     */
    private static final String URL_PLAN_ADD = "/plan/add?";
    private static final String URL_PLAN_EDIT = "/plan/edit?";
    private static final String URL_PLAN_DETAIL = "/plan/detail?";

    private static CLeavePostManager instance;

    private CLeavePostManager() {
    }

    /**
     * synchronized makes concurrent first calls share one instance.
     */
    public static synchronized CLeavePostManager getInstance() {
        if (instance == null) {
            instance = new CLeavePostManager();
        }
        return instance;
    }

    /**
     * executeTime and devices are JSON arrays; receiverIds the users told of an absence, joined
     * with commas.
     */
    public void requestLeavePostAdd(String storeId, String executeTime, String devices, String receiverIds,
                                    final ILeavePostADDCallback<Void> callback) {
        NameValueUtils params = new NameValueUtils();
        params.put("store_id", storeId);
        putPlan(params, executeTime, devices, receiverIds);
        // The reply body is not used: success hands the caller null, matching the Void type.
        post(URL_PLAN_ADD, params, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                callback.onGuardADDHTTPSuccess(null);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                callback.onGuardADDHTTPFailed(entity);
            }
        });
    }

    public void requestLeavePostEdit(String planId, String executeTime, String devices, String receiverIds,
                                     final ILeavePostEditCallback<Void> callback) {
        NameValueUtils params = new NameValueUtils();
        // An edit names the plan only, and store_id is not sent.
        params.put("plan_id", planId);
        putPlan(params, executeTime, devices, receiverIds);
        post(URL_PLAN_EDIT, params, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                callback.onGuardEditHTTPSuccess(null);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                callback.onGuardEditHTTPFailed(entity);
            }
        });
    }

    /**
     * The plan's receivers; an empty list when it has none.
     */
    public void requestLeavePostReceiver(String planId, final ILeavePostReceiverCallback<List<IUserList>> callback) {
        requestPlan(planId, new BaseIF<LeavePostPlanEntity.LeavePostPlan>() {
            @Override
            public void onSuccess(LeavePostPlanEntity.LeavePostPlan plan) {
                // A fresh list, filled only when receivers are present, so the caller never gets
                // null; each CUserList goes in as an IUserList.
                List<IUserList> users = new ArrayList<>();
                if (plan.receivers != null) {
                    users.addAll(plan.receivers);
                }
                callback.onGuardReceiverHTTPSuccess(users);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                callback.onGuardReceiverHTTPFailed(entity);
            }
        });
    }

    /**
     * The plan's channels; an empty list when it has none.
     */
    public void requestLeavePostDevices(String planId, final BaseIF<List<Devices>> callback) {
        requestPlan(planId, new BaseIF<LeavePostPlanEntity.LeavePostPlan>() {
            @Override
            public void onSuccess(LeavePostPlanEntity.LeavePostPlan plan) {
                // Callers never get null: a plan without devices yields an empty list.
                callback.onSuccess(plan.devices != null ? plan.devices : new ArrayList<Devices>());
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                callback.onFailed(entity);
            }
        });
    }

    private void putPlan(NameValueUtils params, String executeTime, String devices, String receiverIds) {
        // executeTime and devices are sent exactly as passed; no JSON is built here.
        params.put("execute_time", executeTime);
        params.put("devices", devices);
        // no receiver chosen is sent as an empty list
        params.put("receiver_ids", receiverIds == null ? "" : receiverIds);
    }

    private void requestPlan(String planId, final BaseIF<LeavePostPlanEntity.LeavePostPlan> listener) {
        NameValueUtils params = new NameValueUtils();
        params.put("plan_id", planId);
        HttpRequest<LeavePostPlanEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<LeavePostPlanEntity>() {
            @Override
            public void onRequestSuccess(LeavePostPlanEntity entity) {
                // Success needs code "0" and a data object; a "0" reply with no data also goes
                // down the failure path.
                if (entity != null && "0".equals(entity.getCode()) && entity.data != null) {
                    listener.onSuccess(entity.data);
                } else {
                    // Reuses this listener's own onRequestFailed so that server-side and transport
                    // failures both reach listener.onFailed; a null reply becomes
                    // VolleyEntity("").
                    onRequestFailed(entity == null ? new VolleyEntity("") : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        // The params go out on a GET, and Gson parses the reply into LeavePostPlanEntity; the
        // anonymous TypeToken subclass keeps the generic type for it.
        HttpManager.getInstance().getRequestQueue().add(request.createGsonRequestByGet(
                Common.builderUrl(Common.URL.HOSTURL_LEAVEPOST + URL_PLAN_DETAIL, Common.AV.V1), params.params, null,
                new TypeToken<LeavePostPlanEntity>() {
                }));
    }

    /**
     * Shared POST for add and edit; success means only code "0" and passes the parsed BaseEntity
     * through.
     */
    private void post(String api, NameValueUtils params, final BaseIF<BaseEntity> listener) {
        HttpRequest<BaseEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null && "0".equals(entity.getCode())) {
                    listener.onSuccess(entity);
                } else {
                    onRequestFailed(entity == null ? new VolleyEntity("") : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        HttpManager.getInstance().getRequestQueue().add(request.createGsonRequestByPost(
                Common.builderUrl(Common.URL.HOSTURL_LEAVEPOST + api, Common.AV.V1), params.params, null,
                new TypeToken<BaseEntity>() {
                }));
    }
}
