package com.dramerio.evaluation.utils;

import com.dramerio.model.thridpart.base.module.ModelBaseMgrUtils;

/**
 * The evaluation module's share of the host: the factories the host hands to the module entry
 * (CModuleEvaluation), for the module's screens.
 */
public class EvaluationPostMgrUtils extends ModelBaseMgrUtils {

    private static EvaluationPostMgrUtils instance;

    private EvaluationPostMgrUtils() {
    }

    public static synchronized EvaluationPostMgrUtils getInstance() {
        if (instance == null) {
            instance = new EvaluationPostMgrUtils();
        }
        return instance;
    }
}
