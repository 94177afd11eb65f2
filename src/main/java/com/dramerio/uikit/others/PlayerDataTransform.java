package com.dramerio.uikit.others;

import com.dramerio.model.thridpart.http.entity.CosCloudHistoryEntity;

import java.util.List;

/**
 * Turns the cloud recording segments into the flat list the time bar reads.
 */
public class PlayerDataTransform {

    /**
     * @return start and end of each segment, one after the other (seconds), in the given order
     */
    public static long[] change(List<CosCloudHistoryEntity.Data> segments) {
        if (segments == null) {
            return new long[0];
        }
        long[] result = new long[segments.size() * 2];
        for (int i = 0; i < segments.size(); i++) {
            CosCloudHistoryEntity.Data segment = segments.get(i);
            result[i * 2] = segment == null ? 0 : segment.start_time;
            result[i * 2 + 1] = segment == null ? 0 : segment.end_time;
        }
        return result;
    }
}
