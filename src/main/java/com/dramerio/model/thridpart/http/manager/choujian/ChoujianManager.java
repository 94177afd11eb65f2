/*
 * Sends the build-plan and node requests and hands the parsed replies back through a BaseIF
 * listener. Each method wraps the listener in an HttpRequest.RequestListener, builds a Gson
 * request for a URL from ChoujianCommon and adds it to the shared queue from HttpManager, so the
 * method returns before any reply arrives. A reply whose code is "0" goes to onSuccess; a null
 * reply or any other code becomes a failure passed to onFailed. Five methods use GET with the
 * parameters in the query string, and only the commit method uses POST.
 */
package com.dramerio.model.thridpart.http.manager.choujian;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.choujian.entity.ChoujianPlanPageEntity;
import com.dramerio.model.thridpart.http.manager.choujian.entity.PlanNodesDetailEntity;
import com.dramerio.model.thridpart.http.manager.choujian.entity.PlanNodesListEntity;
import com.dramerio.model.thridpart.http.manager.choujian.entity.StoreNodesEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

public class ChoujianManager {
    /**
     * Lazily created single instance; the class holds no other state, so all callers share this
     * one manager.
     */
    private static ChoujianManager mInstance;

    /**
     * Synchronized so two threads calling at once cannot both see null and create two instances.
     */
    public static synchronized ChoujianManager getInstance() {
        if (mInstance == null) {
            mInstance = new ChoujianManager();
        }
        return mInstance;
    }

    /**
     * Private so instances come only from getInstance.
     */
    private ChoujianManager() {
    }

    /**
     * Fetches a page of plans; nameValueUtils supplies the query parameters, and listener receives
     * either the parsed ChoujianPlanPageEntity or a VolleyEntity error.
     */
    public void requestPlanPage(NameValueUtils nameValueUtils, final BaseIF<ChoujianPlanPageEntity> listener) {
        // The listener is built first, then createGsonRequestByGet makes a GET for the plan page
        // URL with the query text from nameValueUtils appended; the TypeToken names the type the
        // reply is parsed into.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<ChoujianPlanPageEntity>() {
            @Override
            public void onRequestSuccess(ChoujianPlanPageEntity retInfo) {
                // A null reply is reported as a failure carrying a null VolleyEntity, so a
                // listener's onFailed must accept null.
                if(null != retInfo)
                {
                    // Calling equals on the literal means a reply with a null code falls into the
                    // failure branch instead of throwing; for example code "0" calls onSuccess,
                    // while code "1" with message m becomes VolleyEntity("1", m).
                    if( "0".equals(retInfo.getCode()) )
                    {
                        listener.onSuccess(retInfo);
                    }else{
                        // Business errors go through onRequestFailed so they reach the listener by
                        // the same path as transport errors.
                        onRequestFailed(new VolleyEntity(retInfo.getCode(),retInfo.getMsg()));
                    }
                }else{
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        }).createGsonRequestByGet(ChoujianCommon.build_plan_page() + nameValueUtils.toString(true), new TypeToken<ChoujianPlanPageEntity>() {
        });
        // The request runs only once it is added to the shared queue, and the callbacks fire
        // later.
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Same flow as requestPlanPage for the store nodes; the reply is parsed into StoreNodesEntity.
     */
    public void requestStoreNodes(NameValueUtils nameValueUtils, final BaseIF<StoreNodesEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<StoreNodesEntity>() {
            @Override
            public void onRequestSuccess(StoreNodesEntity retInfo) {
                if(null != retInfo)
                {
                    if( "0".equals(retInfo.getCode()) )
                    {
                        listener.onSuccess(retInfo);
                    }else{
                        onRequestFailed(new VolleyEntity(retInfo.getCode(),retInfo.getMsg()));
                    }
                }else{
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        }).createGsonRequestByGet(ChoujianCommon.build_store_nodes() + nameValueUtils.toString(true), new TypeToken<StoreNodesEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Lists the nodes of a plan with the same success and failure rules, so a null code in the
     * reply also counts as a failure.
     */
    public void requestPlanNodesList(NameValueUtils nameValueUtils, final BaseIF<PlanNodesListEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<PlanNodesListEntity>() {
            @Override
            public void onRequestSuccess(PlanNodesListEntity retInfo) {
                if(null != retInfo)
                {
                    if( "0".equals(retInfo.getCode()) )
                    {
                        listener.onSuccess(retInfo);
                    }else{
                        onRequestFailed(new VolleyEntity(retInfo.getCode(),retInfo.getMsg()));
                    }
                }else{
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        }).createGsonRequestByGet(ChoujianCommon.plan_nodes_list() + nameValueUtils.toString(true), new TypeToken<PlanNodesListEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Fetches one node's detail, again as a GET whose parameters are appended to the URL.
     */
    public void requestPlanNodesDetail(NameValueUtils nameValueUtils, final BaseIF<PlanNodesDetailEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<PlanNodesDetailEntity>() {
            @Override
            public void onRequestSuccess(PlanNodesDetailEntity retInfo) {
                if(null != retInfo)
                {
                    if( "0".equals(retInfo.getCode()) )
                    {
                        listener.onSuccess(retInfo);
                    }else{
                        onRequestFailed(new VolleyEntity(retInfo.getCode(),retInfo.getMsg()));
                    }
                }else{
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        }).createGsonRequestByGet(ChoujianCommon.plan_nodes_detail() + nameValueUtils.toString(true), new TypeToken<PlanNodesDetailEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Sends an audit as a GET and expects only the base status fields, so the listener receives a
     * plain BaseEntity whose code and message carry the result.
     */
    public void requestPlanNodesAudit(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity retInfo) {
                if(null != retInfo)
                {
                    if( "0".equals(retInfo.getCode()) )
                    {
                        listener.onSuccess(retInfo);
                    }else{
                        onRequestFailed(new VolleyEntity(retInfo.getCode(),retInfo.getMsg()));
                    }
                }else{
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        }).createGsonRequestByGet(ChoujianCommon.plan_nodes_audit() + nameValueUtils.toString(true),new TypeToken<BaseEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Commits node data; unlike the other methods it passes nameValueUtils.params to
     * createGsonRequestByPost instead of appending query text to the URL.
     */
    public void requestPlanNodesCommit(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity retInfo) {
                if(null != retInfo)
                {
                    if( "0".equals(retInfo.getCode()) )
                    {
                        listener.onSuccess(retInfo);
                    }else{
                        // A rejected commit surfaces the server's code and message through
                        // onFailed, where a caller can read them from the VolleyEntity.
                        onRequestFailed(new VolleyEntity(retInfo.getCode(),retInfo.getMsg()));
                    }
                }else{
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        }).createGsonRequestByPost(ChoujianCommon.plan_nodes_commit(),nameValueUtils.params,null,new TypeToken<BaseEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
}
