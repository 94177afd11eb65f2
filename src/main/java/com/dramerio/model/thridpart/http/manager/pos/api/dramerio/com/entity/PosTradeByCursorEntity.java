/*
 * Response entity for cursor paging of trades: one page of PosTrade items plus the cursor for the
 * next page.
 */
package com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity;

import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class PosTradeByCursorEntity extends BaseEntity {
    public Data data;

    public static class Data {
        /**
         * This cursor is passed back in the params of the next requestPosQueryTradeByCursor call.
         */
        public String next_cursor;
        public List<PosTrade> items;
    }
}
