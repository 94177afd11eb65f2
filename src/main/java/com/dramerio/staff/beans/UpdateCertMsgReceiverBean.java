/*
 * Public fields hold one store id and a list of user ids, both nullable boxed values.
 */
package com.dramerio.staff.beans;

import java.util.List;

public class UpdateCertMsgReceiverBean {
    public Integer store_id;
    public List<Integer> user_ids;
}
