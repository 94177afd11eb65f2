package com.dramerio.model.university.model;

import com.dramerio.model.thridpart.utils.SingleDownLoadComm;

/**
 * One course video of the university download list; the fields are those of SingleDownLoadComm.
 */
public class SingleDownLoad extends SingleDownLoadComm {
}
