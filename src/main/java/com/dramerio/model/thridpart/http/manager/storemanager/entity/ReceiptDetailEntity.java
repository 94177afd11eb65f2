/*
 * Receipt reply whose data is one PosTrade, the same type trade lists hold.
 */
package com.dramerio.model.thridpart.http.manager.storemanager.entity;

import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.volley.BaseEntity;

public class ReceiptDetailEntity extends BaseEntity {
    public PosTrade data;
}
