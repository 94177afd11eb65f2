/*
 * Wraps a set of server endpoints, each as one method that builds a typed GET or POST request,
 * adds it to the shared queue from HttpManager, and reports the outcome to a caller-supplied
 * BaseIF listener. Each method follows the same path. The URL comes from a HomePageComm builder,
 * usually with the NameValueUtils text appended, and the reply is parsed into the entity type
 * named by a Gson TypeToken. The success callback then checks the entity's code: it calls
 * listener.onSuccess only when the code equals "0" and routes every other result to onFailed.
 * Apart from the lazily created singleton, the manager reads no fields, so calls can be made in
 * any order and may overlap.
 */
package com.dramerio.model.thridpart.http.manager.homepage;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.homepage.entity.CheLiuSummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.CustomerSummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DailySummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.http.manager.homepage.entity.KaoPingSummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.KeliuSummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.MonthlySummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.QuarterlySummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.RenXingOnLineSummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.RenXingSummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.ShiJianSummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.StaticsStoreRank;
import com.dramerio.model.thridpart.http.manager.homepage.entity.StatisticTotalSummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.StoreConfigEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.TodaySummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.WeeklySummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.XDTSummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.YearlySummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.YouXunSummaryEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.YouZhangGuiSummaryEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Keeps no per-request state; every request method builds its own request and listener. No
 * constructor is declared, so the default public constructor exists alongside getInstance.
 */
public class HomePageManager {

    /**
     * Null until the first getInstance call, and written only inside that synchronized method.
     */
    private static HomePageManager instance = null;

    /**
     * Lazy singleton. Because the method is synchronized, the null check and the assignment act as
     * one step, so two threads calling at the same time still receive the same object. Every later
     * call takes the class lock but only reads the field.
     */
    public static synchronized HomePageManager getInstance() {
        if (instance == null) {
            instance = new HomePageManager();
        }
        return instance;
    }

    /**
     * Fetches the total summary by GET. The text from nameValueUtils.toString(false) is
     * concatenated directly onto the builder URL, so any separator the URL needs must come from
     * those two pieces. A null nameValueUtils throws NullPointerException while the URL is built,
     * before anything is queued. A null listener fails only later, inside the callbacks.
     */
    public void requestStatisticTotalSummary(NameValueUtils nameValueUtils, final BaseIF<StatisticTotalSummaryEntity> listener) {
        // The anonymous RequestListener captures the listener parameter, which is why that
        // parameter must be final or effectively final.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<StatisticTotalSummaryEntity>() {
            @Override
            public void onRequestSuccess(StatisticTotalSummaryEntity entity) {
                // A null entity means no parsed body reached this callback. It is reported as a
                // failure with a null error, so BaseIF implementations must accept onFailed(null).
                if (entity != null) {
                    // Writing "0".equals(code) keeps a missing code from throwing; a null code
                    // simply fails the test. For example, code "0" goes to onSuccess, and code
                    // "1001" with msg "no data" becomes onFailed(VolleyEntity("1001", "no data")).
                    // A null code becomes onFailed(VolleyEntity(null, msg)).
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        // Server-side rejection goes through this listener's own onRequestFailed
                        // rather than straight to the caller. That makes the caller's onFailed the
                        // single exit for every non-success outcome handled here.
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    // Goes through the same onRequestFailed, so a missing body and a rejected body
                    // leave by one route and differ only in the error argument.
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                // Passes the error through unchanged; nothing at this level retries or logs.
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_statistic_total_summary() + nameValueUtils.toString(false), null, null, new TypeToken<StatisticTotalSummaryEntity>() {
        });

        // The request runs only after it is added to the shared queue. The method returns without
        // waiting, and the result reaches the caller only through the callbacks above.
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Same flow as requestStatisticTotalSummary, but against the store-rank builder URL, with the
     * reply parsed into StaticsStoreRank.
     */
    public void requestStaticsStoreRank(NameValueUtils nameValueUtils, final BaseIF<StaticsStoreRank> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<StaticsStoreRank>() {
            @Override
            public void onRequestSuccess(StaticsStoreRank statisticTotalSummaryEntity) {
                if (statisticTotalSummaryEntity != null) {
                    if ("0".equals(statisticTotalSummaryEntity.getCode())) {
                        listener.onSuccess(statisticTotalSummaryEntity);
                    } else {
                        onRequestFailed(new VolleyEntity(statisticTotalSummaryEntity.getCode(), statisticTotalSummaryEntity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_statics_store_rank() + nameValueUtils.toString(false), null, null, new TypeToken<StaticsStoreRank>() {
        });

        // The rank request shares the queue with the summary requests. Nothing here orders their
        // replies, so callers that issue several requests must not assume which callback fires
        // first.
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Today's summary by GET. Only the builder URL and the TypeToken differ from the other
     * statistic requests, so the listener's type argument must be TodaySummaryEntity for the call
     * to compile.
     */
    public void requestStatisticTodaySummary(NameValueUtils nameValueUtils, final BaseIF<TodaySummaryEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<TodaySummaryEntity>() {
            @Override
            public void onRequestSuccess(TodaySummaryEntity entity) {
                if (entity != null) {
                    // As in every method here, code "0" is the only success value. Any other
                    // string, including an empty one, is treated as a failure.
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_statistic_today_summary() + nameValueUtils.toString(false), null, null, new TypeToken<TodaySummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Daily summary by GET. Parsing targets DailySummaryEntity through the TypeToken, and this
     * method checks only the code and message, not the entity's other fields.
     */
    public void requestStatisticDailySummary(NameValueUtils nameValueUtils, final BaseIF<DailySummaryEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<DailySummaryEntity>() {
            @Override
            public void onRequestSuccess(DailySummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_statistic_daily_summary() + nameValueUtils.toString(false), null, null, new TypeToken<DailySummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Weekly summary by GET, with the same query-string concatenation and the same code check as
     * the daily and monthly requests.
     */
    public void requestStatisticWeeklySummary(NameValueUtils nameValueUtils, final BaseIF<WeeklySummaryEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<WeeklySummaryEntity>() {
            @Override
            public void onRequestSuccess(WeeklySummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        // The message from a rejected weekly reply is passed through as is, so
                        // anything shown to the user comes from the server's msg.
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_statistic_weekly_summary() + nameValueUtils.toString(false), null, null, new TypeToken<WeeklySummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Monthly summary by GET. The nameValueUtils string is produced when this method is called, so
     * later changes to that object do not affect the URL of a request already queued.
     */
    public void requestStatisticMonthlySummary(NameValueUtils nameValueUtils, final BaseIF<MonthlySummaryEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<MonthlySummaryEntity>() {
            @Override
            public void onRequestSuccess(MonthlySummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_statistic_monthly_summary() + nameValueUtils.toString(false), null, null, new TypeToken<MonthlySummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Quarterly summary by GET. This method differs from the monthly and yearly requests only in
     * the builder URL and in the QuarterlySummaryEntity type.
     */
    public void requestStatisticQuarterlySummary(NameValueUtils nameValueUtils, final BaseIF<QuarterlySummaryEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<QuarterlySummaryEntity>() {
            @Override
            public void onRequestSuccess(QuarterlySummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_statistic_quarterly_summary() + nameValueUtils.toString(false), null, null, new TypeToken<QuarterlySummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Yearly summary by GET, handled with the same callback pattern as the other period summaries.
     */
    public void requestStatisticYearlySummary(NameValueUtils nameValueUtils, final BaseIF<YearlySummaryEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<YearlySummaryEntity>() {
            @Override
            public void onRequestSuccess(YearlySummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    // A null entity on the yearly request also yields onFailed(null), so callers
                    // cannot tell from the argument which request produced an empty reply unless
                    // each request has its own listener.
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_statistic_yearly_summary() + nameValueUtils.toString(false), null, null, new TypeToken<YearlySummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Reads the store configuration. This is the only request built without a NameValueUtils: the
     * config URL from HomePageComm is used exactly as built, with nothing appended.
     */
    public void requestStatisticGetConfig(final BaseIF<StoreConfigEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<StoreConfigEntity>() {
            @Override
            public void onRequestSuccess(StoreConfigEntity entity) {
                if (entity != null) {
                    // The configuration reply follows the same rule: only code "0" reaches
                    // onSuccess with the parsed StoreConfigEntity.
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_statistic_config_get(), null, null, new TypeToken<StoreConfigEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 设备自定义
     */
    public void requestCustomerSummary(NameValueUtils nameValueUtils, final BaseIF<CustomerSummaryEntity> listener) {
        // Builds the GET for the customer summary, appending the nameValueUtils text to the
        // requestCustomerSummary builder URL.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<CustomerSummaryEntity>() {
            @Override
            public void onRequestSuccess(CustomerSummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        // A rejected customer-summary reply keeps both its code and its message in
                        // the VolleyEntity, so callers can branch on the code.
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_requestCustomerSummary() + nameValueUtils.toString(false), null, null, new TypeToken<CustomerSummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 客流
     */
    public void requestKeliuSummary(NameValueUtils nameValueUtils, final BaseIF<KeliuSummaryEntity> listener) {
        // GET request parsed into KeliuSummaryEntity. The URL and callbacks follow the same
        // pattern as the statistic summaries.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<KeliuSummaryEntity>() {
            @Override
            public void onRequestSuccess(KeliuSummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_requestKeliuSummary() + nameValueUtils.toString(false), null, null, new TypeToken<KeliuSummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 有掌柜
     */
    public void requestYouZhangGuiSummary(NameValueUtils nameValueUtils, final BaseIF<YouZhangGuiSummaryEntity> listener) {
        // GET request parsed into YouZhangGuiSummaryEntity. The query text is appended to that
        // builder's URL.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<YouZhangGuiSummaryEntity>() {
            @Override
            public void onRequestSuccess(YouZhangGuiSummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    // A reply that did not parse into an entity leads to the caller's onFailed
                    // with a null argument.
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_requestYouZhangGuiSummary() + nameValueUtils.toString(false), null, null, new TypeToken<YouZhangGuiSummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 车流量
     */
    public void requestCheLiuSummary(NameValueUtils nameValueUtils, final BaseIF<CheLiuSummaryEntity> listener) {
        // GET request parsed into CheLiuSummaryEntity, with the same "0"-only success rule.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<CheLiuSummaryEntity>() {
            @Override
            public void onRequestSuccess(CheLiuSummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_requestCheLiuSummary() + nameValueUtils.toString(false), null, null, new TypeToken<CheLiuSummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 考评
     */
    public void requestKaoPingSummary(NameValueUtils nameValueUtils, final BaseIF<KaoPingSummaryEntity> listener) {
        // GET request parsed into KaoPingSummaryEntity. The listener receives the entity only
        // after the code check passes.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<KaoPingSummaryEntity>() {
            @Override
            public void onRequestSuccess(KaoPingSummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_requestKaoPingSummary() + nameValueUtils.toString(false), null, null, new TypeToken<KaoPingSummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * GET request parsed into XDTSummaryEntity, built from the requestXDTSummary builder URL plus
     * the nameValueUtils text.
     */
    public void requestXDTSummary(NameValueUtils nameValueUtils, final BaseIF<XDTSummaryEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<XDTSummaryEntity>() {
            @Override
            public void onRequestSuccess(XDTSummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        // Wraps the XDT reply's code and message so the caller sees the server's
                        // reason in onFailed.
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_requestXDTSummary() + nameValueUtils.toString(false), null, null, new TypeToken<XDTSummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 人形
     */
    public void requestRenXingSummary(NameValueUtils nameValueUtils, final BaseIF<RenXingSummaryEntity> listener) {
        // GET request parsed into RenXingSummaryEntity. This request is independent of
        // requestRenXingOnlineSummary; each has its own URL, entity type and listener.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<RenXingSummaryEntity>() {
            @Override
            public void onRequestSuccess(RenXingSummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_requestRenXingSummary() + nameValueUtils.toString(false), null, null, new TypeToken<RenXingSummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 人形在线
     */
    public void requestRenXingOnlineSummary(NameValueUtils nameValueUtils, final BaseIF<RenXingOnLineSummaryEntity> listener) {
        // GET request parsed into RenXingOnLineSummaryEntity. Because it is a separate request,
        // its success or failure says nothing about requestRenXingSummary.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<RenXingOnLineSummaryEntity>() {
            @Override
            public void onRequestSuccess(RenXingOnLineSummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_requestRenXingOnlineSummary() + nameValueUtils.toString(false), null, null, new TypeToken<RenXingOnLineSummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 事件
     */
    public void requestShiJianSummary(NameValueUtils nameValueUtils, final BaseIF<ShiJianSummaryEntity> listener) {
        // GET request parsed into ShiJianSummaryEntity, following the same null check and then the
        // code check.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<ShiJianSummaryEntity>() {
            @Override
            public void onRequestSuccess(ShiJianSummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_requestShiJianSummary() + nameValueUtils.toString(false), null, null, new TypeToken<ShiJianSummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 巡检
     */
    public void requestYouXunSummary(NameValueUtils nameValueUtils, final BaseIF<YouXunSummaryEntity> listener) {
        // GET request parsed into YouXunSummaryEntity from the requestYouXunSummary builder URL.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<YouXunSummaryEntity>() {
            @Override
            public void onRequestSuccess(YouXunSummaryEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    // As in the other methods, a missing entity becomes onFailed(null) rather than
                    // an exception.
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_requestYouXunSummary() + nameValueUtils.toString(false), null, null, new TypeToken<YouXunSummaryEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /** 快速添加设备的通道列表（POST） **/
    public void requestFastDeviceChannelList(NameValueUtils nameValueUtils, final BaseIF<DeviceChannelList> listener) {
        // Uses POST instead of GET. nameValueUtils.params is handed to the request as its
        // parameters and nothing is appended to the URL, so toString(false) plays no part here.
        // The params field is still read while the request is built, so a null nameValueUtils
        // throws before anything is queued.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<DeviceChannelList>() {
            @Override
            public void onRequestSuccess(DeviceChannelList list) {
                // The yoda-style null check has the same effect as the entity checks in the other
                // methods: a missing DeviceChannelList ends in onFailed(null).
                if (null != list) {
                    // The channel list goes to the caller only when the code is "0". Any other
                    // code wraps the list's code and message.
                    if ("0".equals(list.getCode())) {
                        listener.onSuccess(list);
                    } else {
                        onRequestFailed(new VolleyEntity(list.getCode(), list.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByPost(HomePageComm.builder_URL_fastdevice_channel_list(), nameValueUtils.params, null, new TypeToken<DeviceChannelList>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * GET request whose reply is parsed into the plain BaseEntity. The caller receives only what
     * BaseEntity exposes, such as the code and message read here, and learns the outcome from the
     * "0" check alone.
     */
    public void requestDelStore(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null) {
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(HomePageComm.builder_URL_store_del_store() + nameValueUtils.toString(false), null, null, new TypeToken<BaseEntity>() {
        });

        // As in every method above, the call returns once the request is queued, and the result
        // reaches the caller only through the callbacks.
        HttpManager.getInstance().getRequestQueue().add(request);
    }
}
