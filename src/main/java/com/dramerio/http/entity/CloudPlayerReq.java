package com.dramerio.http.entity;

import com.dramerio.model.thridpart.http.req.CloudHistoryReq;

/**
 * Parameters of a cloud playback URL; the same values and sign as a cloud history query.
 */
public class CloudPlayerReq extends CloudHistoryReq {
}
