/*
 * Gives the clothing analysis module one shared ModelBaseManager subclass, created lazily on the
 * first getInstance call and returned by each later call.
 */
package com.dramerio.clothinganalysis.model;

import android.content.Context;

import com.dramerio.model.thridpart.base.module.ModelBaseManager;

public class ClothingAnalysisManager extends ModelBaseManager {

    private static ClothingAnalysisManager instance;

    private ClothingAnalysisManager(){
    }

    public static ClothingAnalysisManager getInstance(){
        if(instance == null) {
            instance = new ClothingAnalysisManager();
        }
        return instance;
    }

    public void init(Context context, String key) {

    }
}
