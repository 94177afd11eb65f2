package com.dramerio.view.entity;

import com.dramerio.model.thridpart.module.GlovalModuleUtil;

import java.util.List;

/**
 * One section of the discover page settings: a title above the modules of that group.
 */
public class DiscoverPageSetingBean {

    public String title;
    public List<GlovalModuleUtil.ModuleBean> modules;
}
