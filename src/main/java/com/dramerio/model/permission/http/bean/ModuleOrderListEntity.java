package com.dramerio.model.permission.http.bean;

import com.dramerio.model.permission.db.bean.ModuleOrderBean;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.ArrayList;

/**
 * Answer of the module order: the discover page's modules in their order.
 */
public class ModuleOrderListEntity extends BaseEntity {

    public ArrayList<ModuleOrderBean> data;
}
