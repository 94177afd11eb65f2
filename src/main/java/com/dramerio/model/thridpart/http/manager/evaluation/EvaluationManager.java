/*
 * Each method wraps one endpoint. It takes the URL from EvaluationCommon and the response entity
 * type from a TypeToken, then passes both with the caller's parameters to HttpRequest.send. The
 * boolean first argument is true for the writes and false for the queries. kpInspectaudit and
 * freesAdd check result codes themselves and queue their Volley requests directly.
 * relevanceEventAdd turns failures into its success entity type before posting them.
 */
package com.dramerio.model.thridpart.http.manager.evaluation;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.BatchSignedEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationAuditCheckEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationClockListEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationExportPdfEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationFreeCommitEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationFreeDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationFreeEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationInspectMissionCommitEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManager2Entity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManager3Entity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDraftDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDraftEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionCommitEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMyMissionEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationPdfLinkfEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationRelevanceEventEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationSaveDraftEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationSetEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationUnfinishedPageEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.ExamineUserStoreDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.ExamineStoreSummaryEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.ExamineUserSummaryEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.InspectionMissionSummaryEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.InspectionStoreSummaryEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.KPCreateEventEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.KpDelBean;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.KpInspectAuditEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.KpmanagedraftDelBean;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.TxSignEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Evaluation (考评/点检) and inspection (巡检) requests. Queries are GETs, everything that writes
 * (add, save, audit, delete) is a POST with the parameters in the form body. Methods with a
 * listener answer through it; the few without one answer on the EventBus (see toEventBus).
 */
public class EvaluationManager {

    /**
     * Created by the first getInstance call; every later caller shares it.
     */
    private static EvaluationManager instance = null;

    /**
     * The method is synchronized so that two threads calling it first cannot each create an
     * instance.
     */
    public static synchronized EvaluationManager getInstance() {
        if (instance == null) {
            instance = new EvaluationManager();
        }
        return instance;
    }

    // ------------------------------------------------------------------ lists and details

    /*根据定位获取门店*/
    public void builderUrlStore(NameValueUtils params, BaseIF<EvaluationEntity> listener) {
        // The answer's data is a list of store id and store name pairs (EvaluationEntity.Data).
        HttpRequest.send(false, EvaluationCommon.builderUrlStore(), params, new TypeToken<EvaluationEntity>() {
        }, listener);
    }

    /*到店/离店打卡记录*/
    public void reqeustKpClockList(NameValueUtils params, BaseIF<EvaluationClockListEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.getKpClockList(), params, new TypeToken<EvaluationClockListEntity>() {
        }, listener);
    }

    /*到店打卡: store_id, arrive_imgurl*/
    public void reqeustKpClockArrive(NameValueUtils params, BaseIF<BaseEntity> listener) {
        // The leave call's id refers to an arrival record, so an arrival must exist before
        // reqeustKpClockLeave can name it.
        HttpRequest.send(true, EvaluationCommon.getKpClockArrive(), params, new TypeToken<BaseEntity>() {
        }, listener);
    }

    /*离店打卡: id (the arrival record), leave_imgurl*/
    public void reqeustKpClockLeave(NameValueUtils params, BaseIF<BaseEntity> listener) {
        // Sent with the write flag, like the arrival; only the BaseEntity code and message are
        // read from the answer.
        HttpRequest.send(true, EvaluationCommon.getKpClockLeave(), params, new TypeToken<BaseEntity>() {
        }, listener);
    }

    /*考评设置*/
    public void reqeustKpSet(NameValueUtils params, BaseIF<EvaluationSetEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.getKpSet(), params, new TypeToken<EvaluationSetEntity>() {
        }, listener);
    }

    /*全部任务*/
    public void missionAll(NameValueUtils params, BaseIF<EvaluationMissionEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.missionAll(), params, new TypeToken<EvaluationMissionEntity>() {
        }, listener);
    }

    /*任务详情*/
    public void missionDetail(NameValueUtils params, BaseIF<EvaluationMissionDetailEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.missionDetail(), params, new TypeToken<EvaluationMissionDetailEntity>() {
        }, listener);
    }

    /*巡检任务详情*/
    public void inspectMissionDetail(NameValueUtils params, BaseIF<EvaluationMissionDetailEntity> listener) {
        // Parses into the same EvaluationMissionDetailEntity as missionDetail; only the endpoint
        // differs.
        HttpRequest.send(false, EvaluationCommon.inspectMissionDetail(), params, new TypeToken<EvaluationMissionDetailEntity>() {
        }, listener);
    }

    /*我的任务*/
    public void kpMissionDetailList(NameValueUtils params, BaseIF<EvaluationMyMissionEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.kpMissionDetailList(), params, new TypeToken<EvaluationMyMissionEntity>() {
        }, listener);
    }

    /*自检(巡检)任务, by cursor*/
    public void kpInspectionMission(NameValueUtils params, BaseIF<EvaluationMyMissionEntity> listener) {
        // Same response type as kpMissionDetailList; only the endpoint differs.
        HttpRequest.send(false, EvaluationCommon.getKpInspectionMission(), params, new TypeToken<EvaluationMyMissionEntity>() {
        }, listener);
    }

    /*未完成子任务*/
    public void kpUnfinishedPage(NameValueUtils params, BaseIF<EvaluationUnfinishedPageEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.kp_unfinished_page(), params, new TypeToken<EvaluationUnfinishedPageEntity>() {
        }, listener);
    }

    /*自由考评模板*/
    public void kpemplateList(NameValueUtils params, BaseIF<EvaluationFreeEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.kpemplateList(), params, new TypeToken<EvaluationFreeEntity>() {
        }, listener);
    }

    /*自由考评模板详情*/
    public void kpemplateDetail(NameValueUtils params, BaseIF<EvaluationFreeDetailEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.kpemplateDetail(), params, new TypeToken<EvaluationFreeDetailEntity>() {
        }, listener);
    }

    /*考评记录*/
    public void kpmanageList(NameValueUtils params, BaseIF<EvaluationManagerEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.kpmanageList(), params, new TypeToken<EvaluationManagerEntity>() {
        }, listener);
    }

    /*我的考评记录: the same list, filtered by the caller's parameters*/
    public void kpmanageListMy(NameValueUtils params, BaseIF<EvaluationManager2Entity> listener) {
        // Same URL as kpmanageList, but the answer is parsed into EvaluationManager2Entity, whose
        // items carry mission id and mission user ids.
        HttpRequest.send(false, EvaluationCommon.kpmanageList(), params, new TypeToken<EvaluationManager2Entity>() {
        }, listener);
    }

    /*自检(巡检)记录*/
    public void kpmanageListInspect(NameValueUtils params, BaseIF<EvaluationManager2Entity> listener) {
        // Parsed into the same EvaluationManager2Entity as kpmanageListMy, so both lists share one
        // item shape.
        HttpRequest.send(false, EvaluationCommon.kpmanageListInspect(), params, new TypeToken<EvaluationManager2Entity>() {
        }, listener);
    }

    /*考评审核列表*/
    public void kpCheck(NameValueUtils params, BaseIF<EvaluationManager3Entity> listener) {
        // EvaluationManager3Entity items also carry store_id, which EvaluationManager2Entity items
        // lack.
        HttpRequest.send(false, EvaluationCommon.kpCheck(), params, new TypeToken<EvaluationManager3Entity>() {
        }, listener);
    }

    /*草稿箱*/
    public void kpmanagedraftList(NameValueUtils params, BaseIF<EvaluationManagerDraftEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.kpmanagedraftList(), params, new TypeToken<EvaluationManagerDraftEntity>() {
        }, listener);
    }

    /*草稿详情*/
    public void kpmanagedraftListDetail(NameValueUtils params, BaseIF<EvaluationManagerDraftDetailEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.kpmanagedraftListDetail(), params, new TypeToken<EvaluationManagerDraftDetailEntity>() {
        }, listener);
    }

    /*考评详情*/
    public void kpManageListDetail(NameValueUtils params, BaseIF<EvaluationManagerDetailEntity> listener) {
        // Listener form; kpmanageListDetail below routes through this method to the EventBus, so
        // both use one URL.
        HttpRequest.send(false, EvaluationCommon.kpmanageListDetail(), params, new TypeToken<EvaluationManagerDetailEntity>() {
        }, listener);
    }

    /*巡检详情*/
    public void kpManageInspectListDetail(NameValueUtils params, BaseIF<EvaluationManagerDetailEntity> listener) {
        // Listener form; kpmanageInspectListDetail below routes through this method to the
        // EventBus.
        HttpRequest.send(false, EvaluationCommon.kpInspectListDetail(), params, new TypeToken<EvaluationManagerDetailEntity>() {
        }, listener);
    }

    /*考评详情, answered on the EventBus (EvaluationManagerDetailEntity or VolleyEntity)*/
    public void kpmanageListDetail(NameValueUtils params) {
        // Differs from kpManageListDetail only by one letter's case and by answering on the
        // EventBus; callers must pick the right spelling.
        kpManageListDetail(params, EvaluationManager.<EvaluationManagerDetailEntity>toEventBus());
    }

    /*巡检详情, answered on the EventBus (EvaluationManagerDetailEntity or VolleyEntity)*/
    public void kpmanageInspectListDetail(NameValueUtils params) {
        kpManageInspectListDetail(params, EvaluationManager.<EvaluationManagerDetailEntity>toEventBus());
    }

    /*点检关联的工单*/
    public void eventLink(NameValueUtils params, BaseIF<BaseEntity> listener) {
        // Sent with the write flag; only the BaseEntity code and message are read from the answer.
        HttpRequest.send(true, EvaluationCommon.eventLink(), params, new TypeToken<BaseEntity>() {
        }, listener);
    }

    /*可关联的工单, answered on the EventBus (EvaluationRelevanceEventEntity or VolleyEntity)*/
    public void relevanceEvent(NameValueUtils params) {
        // A listener built by toEventBus, so subscribers receive either the parsed entity or a
        // VolleyEntity.
        HttpRequest.send(false, EvaluationCommon.relevanceEvent(), params, new TypeToken<EvaluationRelevanceEventEntity>() {
        }, EvaluationManager.<EvaluationRelevanceEventEntity>toEventBus());
    }

    /**
     * 创建关联工单. Every outcome is posted on the EventBus as a KPCreateEventEntity, so the
     * caller can count successes (code "0") and failures of a batch; a failed request gets the
     * failure's code, or "-1" when it has none.
     */
    public void relevanceEventAdd(NameValueUtils params) {
        HttpRequest.send(true, EvaluationCommon.relevanceEventAdd(), params, new TypeToken<KPCreateEventEntity>() {
        }, new BaseIF<KPCreateEventEntity>() {
            @Override
            public void onSuccess(KPCreateEventEntity entity) {
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // The failure is wrapped in the success type, so a subscriber that listens only
                // for KPCreateEventEntity still counts it.
                KPCreateEventEntity entity = new KPCreateEventEntity();
                // Example: a failure with code "500" is posted with code "500". A null error, or
                // one without a code, is posted with "-1", and its message or null.
                entity.setCode(error != null && error.getCode() != null ? error.getCode() : "-1");
                entity.setMsg(error != null ? error.getMsg() : null);
                EventBus.getDefault().post(entity);
            }
        });
    }

    /*批量获取签名地址*/
    public void getbatchsigned_url(NameValueUtils params, BaseIF<BatchSignedEntity> listener) {
        // The signed addresses come back as a list of strings in data.files_url.
        HttpRequest.send(false, EvaluationCommon.get_batch_signed_url(), params, new TypeToken<BatchSignedEntity>() {
        }, listener);
    }

    /*腾讯云临时签名*/
    public void requestTxSign(NameValueUtils params, BaseIF<TxSignEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.kpTxSign(), params, new TypeToken<TxSignEntity>() {
        }, listener);
    }

    /*使用者汇总*/
    public void examineUserSummary(NameValueUtils params, BaseIF<ExamineUserSummaryEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.examine_user_summary(), params, new TypeToken<ExamineUserSummaryEntity>() {
        }, listener);
    }

    /*门店汇总*/
    public void examineStoreSummary(NameValueUtils params, BaseIF<ExamineStoreSummaryEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.examine_store_summary(), params, new TypeToken<ExamineStoreSummaryEntity>() {
        }, listener);
    }

    /*巡检门店汇总*/
    public void inspectionStoreSummary(NameValueUtils params, BaseIF<InspectionStoreSummaryEntity> listener) {
        // The inspection summaries use their own endpoints and entity types, separate from the
        // examine summaries above.
        HttpRequest.send(false, EvaluationCommon.inspection_store_summary(), params, new TypeToken<InspectionStoreSummaryEntity>() {
        }, listener);
    }

    /*巡检任务汇总*/
    public void inspectionMissionSummary(NameValueUtils params, BaseIF<InspectionMissionSummaryEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.inspection_mission_summary(), params, new TypeToken<InspectionMissionSummaryEntity>() {
        }, listener);
    }

    /*使用者下门店*/
    public void examineUserStoreDetail(NameValueUtils params, BaseIF<ExamineUserStoreDetailEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.examine_user_store_detail(), params, new TypeToken<ExamineUserStoreDetailEntity>() {
        }, listener);
    }

    /*点检隐患转工单条件检测*/
    public void requestExamineAuditCheck(NameValueUtils params, BaseIF<EvaluationAuditCheckEntity> listener) {
        HttpRequest.send(false, EvaluationCommon.requestExamineAuditCheck(), params, new TypeToken<EvaluationAuditCheckEntity>() {
        }, listener);
    }

    /*报告导出: the inspection report for an inspection, the check report otherwise*/
    public void requestExamineExportPdf(boolean isInspection, NameValueUtils params, BaseIF<EvaluationExportPdfEntity> listener) {
        // Example: isInspection true selects requestInspectionExportPdf and false selects
        // requestExamineExportPdf. Both answers parse into EvaluationExportPdfEntity.
        HttpRequest.send(false, isInspection ? EvaluationCommon.requestInspectionExportPdf() : EvaluationCommon.requestExamineExportPdf(),
                params, new TypeToken<EvaluationExportPdfEntity>() {
                }, listener);
    }

    /*报告导出链接*/
    public void requestExamineRequestPdfLink(NameValueUtils params, BaseIF<EvaluationPdfLinkfEntity> listener) {
        // The link has its own endpoint and entity type, separate from the export call above.
        HttpRequest.send(false, EvaluationCommon.requestExamineRequestPdfLink(), params, new TypeToken<EvaluationPdfLinkfEntity>() {
        }, listener);
    }

    // ------------------------------------------------------------------ writes

    /*保存草稿: version is the av the draft endpoint is called with*/
    public void kpSavaDraft(NameValueUtils params, String version, BaseIF<EvaluationSaveDraftEntity> listener) {
        // The version goes to the URL builder, not into the form parameters, so callers pass it
        // separately.
        HttpRequest.send(true, EvaluationCommon.kpSavaDraft(version), params, new TypeToken<EvaluationSaveDraftEntity>() {
        }, listener);
    }

    /**
     * 编辑考评分数. isPass (3 pass, 4 fail) is already part of the parameters the caller built; it
     * only tells the caller which audit follows.
     */
    public void kpSave(int isPass, NameValueUtils params, BaseIF<BaseEntity> listener) {
        HttpRequest.send(true, EvaluationCommon.kpSave(), params, new TypeToken<BaseEntity>() {
        }, listener);
    }

    /*编辑巡检*/
    public void kpInspectSave(NameValueUtils params, BaseIF<BaseEntity> listener) {
        // Inspection edits go to their own endpoint; the answer is read as a BaseEntity.
        HttpRequest.send(true, EvaluationCommon.kpInspectSave(), params, new TypeToken<BaseEntity>() {
        }, listener);
    }

    /*考评审核*/
    public void kpaudit(NameValueUtils params, BaseIF<BaseEntity> listener) {
        // Unlike kpInspectaudit, this adds no code check and fills no fields of its own.
        HttpRequest.send(true, EvaluationCommon.kpaudit(), params, new TypeToken<BaseEntity>() {
        }, listener);
    }

    /**
     * 巡检审核. Code "0" and code "1" are both accepted; "1" on a pass means events are to be
     * created for the examine, which the answer reports through isPassFlag and examine_id.
     */
    public void kpInspectaudit(final String examineId, final boolean isPass, NameValueUtils params,
                               final BaseIF<KpInspectAuditEntity> listener) {
        // A null params becomes an empty set, so values.params below is never read from null.
        NameValueUtils values = params != null ? params : new NameValueUtils();
        HttpRequest<KpInspectAuditEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<KpInspectAuditEntity>() {
            @Override
            public void onRequestSuccess(KpInspectAuditEntity entity) {
                // Any code other than "0" and "1", or no entity at all, goes to onRequestFailed.
                if (entity != null && ("0".equals(entity.getCode()) || "1".equals(entity.getCode()))) {
                    // The id comes from the argument and overwrites any value parsed from the
                    // answer, so the listener knows which examine the answer belongs to.
                    entity.examine_id = examineId;
                    // Example: code "1" with isPass true gives isPassFlag true. Code "1" with
                    // isPass false, or code "0" in either case, gives false.
                    entity.isPassFlag = isPass && "1".equals(entity.getCode());
                    if (listener != null) {
                        listener.onSuccess(entity);
                    }
                } else {
                    // A null entity reaches the listener as onFailed(null).
                    onRequestFailed(entity == null ? null : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        });
        // Built and queued directly, so that the listener above, with its code check and added
        // fields, handles the parsed entity.
        GsonRequest<KpInspectAuditEntity> gsonRequest = request.createGsonRequestByPost(EvaluationCommon.kpInspectaudit(),
                values.params, null, new TypeToken<KpInspectAuditEntity>() {
                });
        // Queued; the listener runs when the answer arrives, not before this returns.
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /*删除考评记录*/
    public void kpDel(NameValueUtils params, BaseIF<KpDelBean> listener) {
        HttpRequest.send(true, EvaluationCommon.kpDel(), params, new TypeToken<KpDelBean>() {
        }, listener);
    }

    /*删除待审核考评*/
    public void kpCheckDel(NameValueUtils params, BaseIF<BaseEntity> listener) {
        HttpRequest.send(true, EvaluationCommon.kpCheckDel(), params, new TypeToken<BaseEntity>() {
        }, listener);
    }

    /*删除草稿*/
    public void kpmanagedraftDel(NameValueUtils params, BaseIF<KpmanagedraftDelBean> listener) {
        HttpRequest.send(true, EvaluationCommon.kpmanagedraftDel(), params, new TypeToken<KpmanagedraftDelBean>() {
        }, listener);
    }

    /**
     * 任务考评提交. Answered on the EventBus: EvaluationMissionCommitEntity (data is the new
     * examine id) on success, VolleyEntity otherwise.
     */
    public void missionAdd(NameValueUtils params) {
        HttpRequest.send(true, EvaluationCommon.missionAdd(), params, new TypeToken<EvaluationMissionCommitEntity>() {
        }, EvaluationManager.<EvaluationMissionCommitEntity>toEventBus());
    }

    /*巡检提交, answered on the EventBus (EvaluationInspectMissionCommitEntity or VolleyEntity)*/
    public void inspectMissionAdd(NameValueUtils params) {
        // Unlike the missionAdd entity, EvaluationInspectMissionCommitEntity adds no fields, so
        // subscribers see only the code and message.
        HttpRequest.send(true, EvaluationCommon.inspectMissionAdd(), params, new TypeToken<EvaluationInspectMissionCommitEntity>() {
        }, EvaluationManager.<EvaluationInspectMissionCommitEntity>toEventBus());
    }

    /**
     * 自由考评提交. Codes "0", "1" (events are to be created, data is the examine id) and "3"
     * (the evaluation goes on to a pass audit) are all results, posted on the EventBus as the
     * EvaluationFreeCommitEntity; other codes and failures are posted as a VolleyEntity.
     */
    public void freesAdd(NameValueUtils params) {
        // A null params is replaced by an empty set, so values.params can be read.
        NameValueUtils values = params != null ? params : new NameValueUtils();
        HttpRequest<EvaluationFreeCommitEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<EvaluationFreeCommitEntity>() {
            @Override
            public void onRequestSuccess(EvaluationFreeCommitEntity entity) {
                // Example: code "2" goes to onRequestFailed and is posted as a VolleyEntity with
                // code "2" and its message.
                if (entity != null && ("0".equals(entity.getCode()) || "1".equals(entity.getCode())
                        || "3".equals(entity.getCode()))) {
                    EventBus.getDefault().post(entity);
                } else {
                    onRequestFailed(entity == null ? null : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                // A null error is replaced by an empty VolleyEntity, so a failure always posts an
                // object.
                EventBus.getDefault().post(error != null ? error : new VolleyEntity(null, null));
            }
        });
        // Queued directly with the listener above, not through send, so the code check above
        // decides what is posted.
        GsonRequest<EvaluationFreeCommitEntity> gsonRequest = request.createGsonRequestByPost(EvaluationCommon.freesAdd(),
                values.params, null, new TypeToken<EvaluationFreeCommitEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * For the requests made without a listener: the answer is posted on the default EventBus,
     * the entity on success and a VolleyEntity on failure.
     */
    private static <T> BaseIF<T> toEventBus() {
        // A new listener for each call; it keeps no state, so concurrent requests share nothing
        // through it.
        return new BaseIF<T>() {
            @Override
            public void onSuccess(T entity) {
                // The type parameter only fixes the listener's compile-time type; the object
                // posted is the parsed entity itself.
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // Same null replacement as in freesAdd, so subscribers always get an object on
                // failure.
                EventBus.getDefault().post(error != null ? error : new VolleyEntity(null, null));
            }
        };
    }
}
