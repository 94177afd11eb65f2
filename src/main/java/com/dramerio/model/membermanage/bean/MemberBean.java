package com.dramerio.model.membermanage.bean;

import java.io.Serializable;

/**
 * A member's editable details, as IMemberManageHttpDao.requestModifyMemberInfo takes them.
 */
public class MemberBean implements Serializable {
}
