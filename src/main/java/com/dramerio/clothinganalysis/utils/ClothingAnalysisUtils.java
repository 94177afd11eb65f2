/*
 * Gives the clothing analysis module one shared ModelBaseMgrUtils subclass, created on the first
 * getInstance call and reused afterwards.
 */
package com.dramerio.clothinganalysis.utils;

import com.dramerio.model.thridpart.base.module.ModelBaseMgrUtils;

public class ClothingAnalysisUtils extends ModelBaseMgrUtils {

    private static ClothingAnalysisUtils instance;
    private ClothingAnalysisUtils() {};

    public static ClothingAnalysisUtils getInstance() {
        if (instance == null) {
            instance = new ClothingAnalysisUtils();
        }
        return instance;
    }
}
