/*
 * Builds the clothing analysis statistics URL from a path ending in "?" and a host literal that
 * equals CustomerComm.BaseUrl but is written out separately.
 */
package com.dramerio.model.thridpart.http.manager.clothinganalysis;

import com.dramerio.model.thridpart.http.Common;

public class ClothingAnalysisComm extends Common {

    public static String builder_URL_ClothingAnalysis_statistics() {
        return builderUrl("https://main-api.example" + API.URL_ClothingAnalysis_statistics, "1");
    }

    public interface API {
        String URL_ClothingAnalysis_statistics = "/aggs/ClothingAnalysis/statistics?";
    }
}
