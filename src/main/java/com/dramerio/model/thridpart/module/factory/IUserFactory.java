package com.dramerio.model.thridpart.module.factory;

import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.bean.IUserList;

import java.util.List;

/**
 * Lets a module read the signed-in user and the business's users.
 */
public interface IUserFactory {

    IUserInfo deliveryUserInfo();

    void deliveryUserInfo(IUserListCallback<IUserInfo> listener);

    void deliveryUserList(IUserListCallback<List<IUserList>> listener);
}
