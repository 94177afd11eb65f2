/*
 * Decides which tiles a discover page shows and what tapping each one does. Each tile has a small
 * local number, given by the constants here. getModuleById turns one number into a ModuleBean,
 * either by reusing the server module entry found by its seven-digit widgetId or by building a
 * fresh bean, and it applies the role and permission rules. getModulesByIds collects beans from
 * DiscoverPageSetingBean groups in the order of a list of id strings. OnItemClickListener reads
 * bean.ID, hasModule and hasPermission to open the matching screen or a not-opened page.
 * saveAllSaveIdsList and getAllSaveIDs store and reload the chosen id list per user as one
 * comma-joined shared-preferences string.
 */
package com.dramerio.view.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.dramerio.evaluation.activity.TakePhotoLKActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.staff.activity.StaffCertificateManagerActivity;
import com.dramerio.staff.activity.StaffManagementMainActivity;
import com.dramerio.view.activity.DiscoverPageSettingActivity;
import com.dramerio.view.activity.PictureDetectionActivity;
import com.dramerio.view.activity.StoreDataActivity;
import com.dramerio.view.entity.DiscoverPageSetingBean;
import com.dramerio.view.module.aivideo.AIVideoMainActivity;
import com.dramerio.view.module.baobei.BaoBeiMainActivity;
import com.dramerio.view.module.gonggao.GongGaoMainActivity;
import com.dramerio.view.module.kaidianchoujian.activity.KaiDianChouJianMainActivity;
import com.dramerio.view.module.renwu.RenWuMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface fields are implicitly public static final, and the nested class is implicitly static,
 * so everything here is used without an instance.
 */
public interface DiscoverPageSettingUtils {

    /**
     * Tile numbers 1 to 36, each distinct. getModuleById copies the chosen one into bean.ID, and
     * getModulesByIds matches saved strings against String.valueOf(bean.ID). Renumbering a tile
     * would stop its previously stored string from matching beans built by getModuleById.
     */
    public int MenDianKaoPing = 1;
    public int ZiYouXunJian = 2;
    public int MenDianZiJian = 3;
    public int DingShiDianJian = 4;
    public int AIXunJian = 5;
    public int BaoGaoShenHe = 6;
    public int ZhengGaiGongdan = 7;
    public int JiangChengZhongXin = 8;
    public int PeiXunZhongXin = 9;
    public int ShuJuFenXi = 10;
    public int MenDianZiDianJian = 11;
    public int LiDianDaKa = 12;
    public int GuKeFenXi = 13;
    public int KeLiuFenXi = 14;
    public int CheLiuFenXi = 15;
    public int ReQuFenXi = 16;
    public int FuZhuangFenXi = 17;
    public int KeLiuYuJing = 18;
    public int YouZhangGui = 19;
    public int SaoMaDieJia = 20;
    public int SaoMaGuangli = 21;
    public int RenXingBaoJing = 22;
    public int HuiTing = 23;
    /**
     * YouQin maps to the attendance tile; its bean comes from the server entry with widgetId
     * 1000090.
     */
    public int YouQin = 24;//考勤
    public int ZhiBoZhongXin = 25;
    public int YuanGongGuangLi = 26;
    public int ZhengShuGuangLi = 27;
    public int MenDianShuJu = 28;
    public int HuiYuanShiBie = 29;

    /**
     * The custom tile is the one entry that OnItemClickListener handles before checking
     * isClickable and the module flags, so it always opens the settings screen.
     */
    public int ZidingYi = 30;

    public int GongGao = 31;
    public int RenWu = 32;
    public int BaoBei = 33;
    public int KaiDianChouJian = 34;
    public int AIShiPin = 35;

    /**
     * Unlike most tiles, this number always yields a non-null bean from getModuleById, even when
     * its server entry is absent.
     */
    public int PictureDetection = 36;

    /**
     * 将ModuleBean加入列表，列表或ModuleBean为空时不处理
     *
     * @param list
     * @param customModuleBean
     */
    public static void addModuleToList(List<GlovalModuleUtil.ModuleBean> list, GlovalModuleUtil.ModuleBean customModuleBean) {
        // A null list is ignored rather than created, so callers must pass a list they already
        // own.
        if (list == null) {
            return;
        }
        // Null beans are skipped, which keeps the lists built from getModuleById results free of
        // null entries when that method finds nothing.
        if (customModuleBean == null) {
            return;
        }
        list.add(customModuleBean);
    }

    /**
     * 根据ID，拼接成List(注意：没有的就不返回了)
     *
     * @param context
     * @param ids
     * @param list
     * @return
     */
    public static List<GlovalModuleUtil.ModuleBean> getModulesByIds(Context context, ArrayList<String> ids, List<DiscoverPageSetingBean> list) {
        // Always returns a list, never null; it is empty when ids or list is null or when nothing
        // matches.
        ArrayList<GlovalModuleUtil.ModuleBean> listData = new ArrayList<GlovalModuleUtil.ModuleBean>();
        if (ids != null) {
            // The outer loop runs over ids, so results follow the saved order. For example, ids
            // ["5","1"] yields the bean with ID 5 before the bean with ID 1, whatever order the
            // groups hold them in.
            for (String ID : ids) {
                if (list != null) {
                    // Every group is searched for every id. A bean whose ID appears in two groups
                    // is added twice, and an id matching no bean adds nothing.
                    for (DiscoverPageSetingBean item : list) {
                        if (item.modules != null) {
                            for (GlovalModuleUtil.ModuleBean bean : item.modules) {
                                // This is a string comparison against the decimal form of the int.
                                // "5" matches ID 5, but "05" or " 5" do not.
                                if (ID.equals(String.valueOf(bean.ID))) {
                                    addModuleToList(listData, bean);
                                }
                            }
                        }
                    }
                }
            }
        }
        return listData;
    }

    /**
     * 获取参数对应的MoudleBean
     *
     * @param context
     * @param moduleID
     * @param list
     */
    public static GlovalModuleUtil.ModuleBean getModuleById(Context context, int moduleID, ArrayList<GlovalModuleUtil.ModuleBean> list) {
        // Stays null unless a branch below builds or finds a bean. Returning null tells the caller
        // to leave the tile out.
        GlovalModuleUtil.ModuleBean bean = null;
        // These three lookups run on every call, whatever moduleID is, because several composite
        // tiles below use their presence as guards and their hasModule flags as results.
        // getModuleBeanById yields null both when the widgetId is absent and when the entry has
        // the module but lacks permission.
        GlovalModuleUtil.ModuleBean _39Bean = getModuleBeanById("1000041", list);
        GlovalModuleUtil.ModuleBean _45Bean = getModuleBeanById("1000047", list);
        GlovalModuleUtil.ModuleBean _33Bean = getModuleBeanById("1000036", list);
        // Each flag is true only when the entry was returned and has the module. An entry with
        // hasModule false still counts as present for the guards below, but not for these flags.
        boolean isHasList39 = (_39Bean != null && _39Bean.hasModule) ? true : false;//店面考评、店面自检
        boolean isHasList45 = (_45Bean != null && _45Bean.hasModule) ? true : false;//店铺自巡
        boolean isHasList33 = (_33Bean != null && _33Bean.hasModule) ? true : false;//自由巡检

        // Role "101" gets the certificate tile unconditionally. Other roles need user function
        // "20001012", otherwise bean stays null and the tile is dropped. Both paths build the same
        // bean, with both flags true and no widgetId, so a tap always navigates.
        if (ZhengShuGuangLi == moduleID) {//证书管理(对应20001012)
            if ("101".equals(AppMgrUtils.getInstance().getRoleID())) {
                bean = new GlovalModuleUtil.ModuleBean();
                bean.discoverImageRes = R.mipmap.image_discover_zhengshuguangli;
                bean.widget = context.getString(R.string.comm_thirdpart_zsgl);
                bean.hasModule = true;
                bean.hasPermission = true;
            } else {
                if (CPermissionManager.getInstance().checkUserFunction("20001012")) {
                    bean = new GlovalModuleUtil.ModuleBean();
                    bean.discoverImageRes = R.mipmap.image_discover_zhengshuguangli;
                    bean.widget = context.getString(R.string.comm_thirdpart_zsgl);
                    bean.hasModule = true;
                    bean.hasPermission = true;
                }
            }
        } else if (YuanGongGuangLi == moduleID) {//员工管理(对应20001011)
            if ("101".equals(AppMgrUtils.getInstance().getRoleID())) {
                bean = new GlovalModuleUtil.ModuleBean();
                bean.discoverImageRes = R.mipmap.image_discover_yuangongguangli;
                bean.widget = context.getString(R.string.comm_thirdpart_yggl);
                bean.hasModule = true;
                bean.hasPermission = true;
            } else {
                if (CPermissionManager.getInstance().checkUserFunction("20001011")) {
                    bean = new GlovalModuleUtil.ModuleBean();
                    bean.discoverImageRes = R.mipmap.image_discover_yuangongguangli;
                    bean.widget = context.getString(R.string.comm_thirdpart_yggl);
                    bean.hasModule = true;
                    bean.hasPermission = true;
                }
            }
        } else if (DingShiDianJian == moduleID) {//定时点检
            // The bean returned here is the list element itself, not a copy. Setting the image,
            // the title and, later, ID changes that entry in the caller's list too. The same holds
            // for every branch that reuses a looked-up bean.
            bean = getModuleBeanById("1000055", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_dingshidianjian;
                bean.widget = context.getString(R.string.discover_str15);
            }
        } else if ((_39Bean != null || _45Bean != null) && BaoGaoShenHe == moduleID) {//巡店报告
            bean = new GlovalModuleUtil.ModuleBean();
            bean.discoverImageRes = R.mipmap.image_discover_baogaoshenhe;
            bean.widget = context.getString(R.string.discover_str18);
            // The bean can exist with hasModule false, for example when 1000041 is present but not
            // enabled. The tile then shows, and a tap leads to the not-opened page for widgetId
            // 1000041.
            bean.hasModule = isHasList39 || isHasList45;
            bean.widgetId = "1000041";
            bean.hasPermission = true;
        } else if (AIXunJian == moduleID) {//AI巡检
            bean = getModuleBeanById("1000089", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_aixunjian;
                bean.widget = context.getString(R.string.discover_str16);
            }
        } else if (ZhengGaiGongdan == moduleID) {//整改工单
            bean = getModuleBeanById("1000067", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_zhenggaigongdan;
                bean.widget = context.getString(R.string.discover_str20);
            }
        } else if (JiangChengZhongXin == moduleID) {//奖惩中心
            bean = getModuleBeanById("1000099", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_jianggchengzhongxin;
                bean.widget = context.getString(R.string.discover_str22);
            }
        } else if (PeiXunZhongXin == moduleID) {//培训中心
            // The training tile needs two independent checks to pass, the shared-preferences flag
            // and membership in the extras list. Since the bean is built only inside the first
            // check, its hasModule is always true.
            boolean isHasModule = SharedPreferencesUtils.isShowUniverty("1000087");
            if (isHasModule) {//有模块的情况下才有权限
                boolean isContain = GlovalModuleUtil.getInstance().isExistInMListExtras("1000087");
                if (isContain) {//显示"培训中心-9"
                    bean = new GlovalModuleUtil.ModuleBean();
                    bean.discoverImageRes = R.mipmap.image_discover_peixunzhongxin;
                    bean.widget = context.getString(R.string.discover_str21);
                    bean.widgetId = "1000087";
                    bean.hasModule = isHasModule;
                    bean.hasPermission = true;
                }
            }
        } else if ((_39Bean != null || _45Bean != null) && ShuJuFenXi == moduleID) {//数据分析
            //只有角色101才有“数据分析”模块
            if ("101".equals(AppMgrUtils.getInstance().getRoleID())) {
                bean = new GlovalModuleUtil.ModuleBean();
                bean.discoverImageRes = R.mipmap.image_discover_shujufenxi;
                bean.widget = context.getString(R.string.discover_str24);
                bean.hasModule = isHasList39 || isHasList45;
                bean.widgetId = "1000041";
                bean.hasPermission = true;
            }
        } else if ((_39Bean != null || _45Bean != null) && LiDianDaKa == moduleID) {//离店打卡
            // No widgetId is set. If hasModule is false, a tap therefore falls to the toast in
            // OnItemClickListener instead of the not-opened page.
            bean = new GlovalModuleUtil.ModuleBean();
            bean.discoverImageRes = R.mipmap.image_discover_lidiandaka;
            bean.widget = context.getString(R.string.discover_str23);
            bean.hasModule = isHasList39 || isHasList45;
            bean.hasPermission = true;
        } else if (GuKeFenXi == moduleID) {//顾客分析
            //1.顾客分析有模块权限显示“顾客分析”；2.无权限+有纳客的模块权限显示“纳客分析”；3.都没有则显示“顾客分析”
            GlovalModuleUtil.ModuleBean gukeBean = getModuleBeanById("1000066", list);
            GlovalModuleUtil.ModuleBean nakeBean = getModuleBeanById("1000103", list);
            if (gukeBean != null && gukeBean.hasModule) {
                bean = gukeBean;
                bean.discoverImageRes = R.mipmap.image_discover_gukefenxi;
                bean.widget = context.getString(R.string.discover_str25);
            } else if (nakeBean != null && nakeBean.hasModule) {
                bean = nakeBean;
                bean.discoverImageRes = R.mipmap.image_discover_gukefenxi;
                bean.widget = context.getString(R.string.discover_str26);
            } else {
                // When 1000066 is absent and 1000103 lacks the module, bean stays null and the
                // tile is dropped.
                if (gukeBean != null) {
                    bean = gukeBean;
                    bean.discoverImageRes = R.mipmap.image_discover_gukefenxi;
                    bean.widget = context.getString(R.string.discover_str25);
                }
            }
        } else if (KeLiuFenXi == moduleID) {//客流分析
            bean = getModuleBeanById("1000046", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_keliufenxi;
                bean.widget = context.getString(R.string.discover_str27);
            }
        } else if (CheLiuFenXi == moduleID) {//车流分析
            bean = getModuleBeanById("1000044", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_cheliufenxi;
                bean.widget = context.getString(R.string.discover_str28);
            }
        } else if (ReQuFenXi == moduleID) {//热区分析
            bean = getModuleBeanById("1000071", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_requfenxi;
                bean.widget = context.getString(R.string.discover_str29);
            }
        } else if (FuZhuangFenXi == moduleID) {//服装分析
            bean = getModuleBeanById("1000129", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_fuzhuangfenxi;
                bean.widget = context.getString(R.string.discover_str30);
            }
        } else if (KeLiuYuJing == moduleID) {//客流预警
            bean = getModuleBeanById("1000101", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_shujuyujing;
                bean.widget = context.getString(R.string.discover_str31);
            }
        } else if (YouZhangGui == moduleID) {//有章柜
            bean = getModuleBeanById("1000094", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_youzhanggui;
                bean.widget = context.getString(R.string.discover_str32);
            }
        } else if (SaoMaDieJia == moduleID) {//扫码叠加
            bean = getModuleBeanById("1000032", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_shouyindiejia;
                bean.widget = context.getString(R.string.discover_str33);
            }
        } else if (SaoMaGuangli == moduleID) {//扫码管理
            bean = getModuleBeanById("1000070", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_scanoverlay;
                bean.widget = context.getString(R.string.discover_str34);
            }
        } else if (RenXingBaoJing == moduleID) {//人形报警
            bean = getModuleBeanById("1000063", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_figurewarming;
                bean.widget = context.getString(R.string.discover_str35);
            }
        } else if (HuiTing == moduleID) { //会议
            bean = getModuleBeanById("1000115", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_huiting;
                bean.widget = context.getString(R.string.discover_str36);
            }
        } else if (YouQin == moduleID) { //考勤
            bean = getModuleBeanById("1000090", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_youqin;
                bean.widget = context.getString(R.string.discover_str37);
            }
        } else if (ZhiBoZhongXin == moduleID) {//直播中心
            bean = getModuleBeanById("1000060", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_phonelive;
                bean.widget = context.getString(R.string.discover_str38);
            }
        } else if (HuiYuanShiBie == moduleID) {//会员识别
            bean = getModuleBeanById("1000062", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_huiyuanshibie;
                bean.widget = context.getString(R.string.discover_str41);
            }
        } else if (GongGao == moduleID) {//公告
            bean = getModuleBeanById("1000144", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_gonggao;
                bean.widget = context.getString(R.string.discover_str53);
            }
        } else if (RenWu == moduleID) {
            bean = getModuleBeanById("1000146", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_renwu;
                bean.widget = context.getString(R.string.discover_str54);
            }
        } else if (BaoBei == moduleID) {
            bean = getModuleBeanById("1000145", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_baobei;
                bean.widget = context.getString(R.string.discover_str55);
            }
        } else if (KaiDianChouJian == moduleID) {
            bean = getModuleBeanById("1000148", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_kaidianchoujian;
                bean.widget = context.getString(R.string.discover_str56);
            }
        } else if (PictureDetection == moduleID) { // 图片检测
            // A found entry is forced to hasModule true, whatever the server sent. A missing entry
            // gets a fresh placeholder with hasModule false and no widgetId from this code, so the
            // tile still shows.
            bean = getModuleBeanById("1000160", list);
            if (bean != null) {
                bean.hasModule = true;
            } else {
                bean = new GlovalModuleUtil.ModuleBean();
                bean.hasModule = false;
            }
            // Applied after the if/else, so both the found entry and the placeholder get the
            // picture-detection image and title.
            bean.discoverImageRes = R.mipmap.image_discover_picture_detection;
            bean.widget = context.getString(R.string.discover_str58);

        } else if (AIShiPin == moduleID) {
            bean = getModuleBeanById("1000137", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_aishipin;
                bean.widget = context.getString(R.string.discover_str57);
            }
        } else if (ZidingYi == moduleID) {//自定义
            // Built unconditionally with both flags true, so the custom tile is never hidden.
            bean = new GlovalModuleUtil.ModuleBean();
            bean.discoverImageRes = R.mipmap.image_discover_zidingyi;
            bean.widget = context.getString(R.string.discover_str40);
            bean.hasModule = true;//因为自定义模块不用控制，所以直接返回true
            bean.hasPermission = true;//因为自定义模块不用控制，所以直接返回true
        } else if ((_39Bean != null || _45Bean != null) && MenDianKaoPing == moduleID) {//店面考评
            bean = new GlovalModuleUtil.ModuleBean();
            bean.discoverImageRes = R.mipmap.image_discover_mendiankaoping;
            bean.widget = context.getString(R.string.discover_str12);
            bean.hasModule = isHasList39 || isHasList45;
            bean.widgetId = "1000041";
            bean.hasPermission = true;
        } else if ((_39Bean != null || _45Bean != null || _33Bean != null) && ZiYouXunJian == moduleID) {//自由巡检
            bean = new GlovalModuleUtil.ModuleBean();
            bean.discoverImageRes = R.mipmap.image_discover_ziyouxunjian;
            bean.widget = context.getString(R.string.discover_str13);
            bean.hasModule = isHasList39 || isHasList45 || isHasList33;
            bean.hasPermission = true;
        } else if (_39Bean != null && MenDianZiJian == moduleID) {//店面自检
            bean = new GlovalModuleUtil.ModuleBean();
            bean.discoverImageRes = R.mipmap.image_discover_mendianzijian;
            bean.widget = context.getString(R.string.discover_str14);
            bean.hasModule = isHasList39;
            bean.widgetId = "1000041";
            bean.hasPermission = true;
        } else if (MenDianZiDianJian == moduleID) {//门店自巡
            bean = getModuleBeanById("1000030", list);
            if (bean != null) {
                bean.discoverImageRes = R.mipmap.image_discover_mendianzidianjian;
                bean.widget = context.getString(R.string.discover_str19);
            }
        } else if (MenDianShuJu == moduleID) {//门店数据
            // Always built with both flags true, like the custom tile.
            bean = new GlovalModuleUtil.ModuleBean();
            bean.discoverImageRes = R.mipmap.image_discover_mendianshuju;
            bean.widget = context.getString(R.string.discover_str42);
            bean.hasModule = true;//因为门店数据不用控制，所以直接返回true
            bean.hasPermission = true;//因为门店数据不用控制，所以直接返回true
        }
        // Stamps the local tile number so OnItemClickListener can branch on it. For reused entries
        // this overwrites the ID on the shared list element.
        if (bean != null) {
            bean.ID = moduleID;
        }
        // Null for an unknown moduleID, a missing server entry or a failed role or permission
        // check.
        return bean;
    }

    /**
     * 根据模块ID获取对应的ModuleBean,没有复制对象
     *
     * @return
     */
    public static GlovalModuleUtil.ModuleBean getModuleBeanById(String moduleID, ArrayList<GlovalModuleUtil.ModuleBean> list) {

        // A linear scan that returns on the first entry whose widgetId equals moduleID, so later
        // duplicates are never seen. An empty or null moduleID, or a null list, returns null.
        if (list != null) {
            for (GlovalModuleUtil.ModuleBean  moduleBean : list) {
                if (!TextUtils.isEmpty(moduleID) && moduleBean != null) {
                    if (moduleID.equals(moduleBean.widgetId)) {
                        //有模块但没有权限时视为不可用
                        if (moduleBean.hasModule && (!moduleBean.hasPermission)) {
                            moduleBean = null;//置为空
                        }
                        // Returns the list's own object, so callers that set fields on it change
                        // the list entry.
                        return moduleBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 点击后跳转
     *
     * @param bean
     * @param isClickable
     */
    public static void OnItemClickListener(Context mContext, int position, GlovalModuleUtil.ModuleBean bean, boolean isClickable) {
        // A null bean is a no-op. moduleId is the local tile number stamped by getModuleById, not
        // the seven-digit widgetId.
        if (bean == null) return;
        int moduleId = bean.ID;
        // The custom tile bypasses isClickable and both flags. Every other tile returns early when
        // isClickable is false.
        if (ZidingYi == moduleId) {//自定义
            mContext.startActivity(new Intent(mContext, DiscoverPageSettingActivity.class));
            return;
        } else {//除了“自定义”之外的模块
            if (!isClickable) {//不可点击时不处理
                return;
            }
        }
        // Navigation needs both flags. A bean with only one of them true goes to the not-opened
        // handling below.
        if (bean.hasModule && bean.hasPermission) {
            //有模块且有权限时跳转
            if (DingShiDianJian == moduleId) {//定时点检
                // Some routes take a context and some do not; keep each call's form as shown when
                // editing.
                ActivityRoute.getInstance().jumpToInspectMainActivity();
            } else if (AIXunJian == moduleId) {//AI巡检
                ActivityRoute.getInstance().jumpToPatrolShopMainActivity(mContext);
            } else if (ZhengGaiGongdan == moduleId) {//整改工单
                ActivityRoute.getInstance().jumpToEventMainActivity(mContext, ActivityRoute.PAGE_MANAGER_INDEX);
            } else if (JiangChengZhongXin == moduleId) {//奖惩中心
                ActivityRoute.jumpToRewardPunishMainActivity(mContext);
            } else if (PeiXunZhongXin == moduleId) {//培训中心
                ActivityRoute.getInstance().jumpToUniversityMainActivity(mContext);
            } else if (MenDianZiDianJian == moduleId) {//门店自检
                ActivityRoute.getInstance().jumpToPatrolSysMainActivity();
            } else if (GuKeFenXi == moduleId) {//客户分析
                // 1000066 顾客分析， 1000103 纳客分析
                if ("1000066".equals(bean.widgetId)) {
                    ActivityRoute.jumpToRepeatCustomerMainActivity(mContext, null, null, -1);
                } else if ("1000103".equals(bean.widgetId)) {//跳转到纳客
                    ActivityRoute.jumpToJzklMainActivity(mContext, null, null);
                }
            } else if (KeLiuFenXi == moduleId) {//客流分析
                ActivityRoute.jumpToAnalyzerMainActivity(mContext, null, null);
            } else if (CheLiuFenXi == moduleId) {//车流分析
                // The tile passes the fixed value 1 to the traffic statistics route.
                ActivityRoute.jumpToTrafficStatisticsActivity(mContext, 1);
            } else if (ReQuFenXi == moduleId) {//热区分析
                ActivityRoute.jumpToHotAnalysisActivity(mContext);
            } else if (FuZhuangFenXi == moduleId) {//服装分析
                ActivityRoute.jumpToClothingAnalysisMainActivity(mContext);
            } else if (KeLiuYuJing == moduleId) {//客流预警
                ActivityRoute.jumpToDataWarnMainActivity(mContext);
            } else if (YouZhangGui == moduleId) {//有章柜
                ActivityRoute.jumpToStoreManagerMainActivity(mContext);    //跳转店铺管理
            } else if (SaoMaDieJia == moduleId) {//扫码叠加
                ActivityRoute.jumpToPosOverlay(mContext);
            } else if (SaoMaGuangli == moduleId) {//扫码管理
                ActivityRoute.jumpToSanOverlay(mContext);
            } else if (RenXingBaoJing == moduleId) {//人形报警
                ActivityRoute.jumpFigureWarmingActivity(mContext);
            } else if (HuiTing == moduleId) {//会议
                ActivityRoute.jumpToHuiting(mContext);
            } else if (YouQin == moduleId) {//考勤
                ActivityRoute.jumpToAttendanceMainActivity(mContext);
            } else if (ZhiBoZhongXin == moduleId) {//直播中心
                ActivityRoute.jumpToPhoneLive(mContext);
            } else if (HuiYuanShiBie == moduleId) {//会员识别
                ActivityRoute.jumpToFaceShopMainActivity(mContext);
            } else if (GongGao == moduleId) {
                GongGaoMainActivity.openActivity(mContext);
            } else if (RenWu == moduleId) {
                RenWuMainActivity.openActivity(mContext);
            } else if (BaoBei == moduleId) {
                BaoBeiMainActivity.openActivity(mContext);
            } else if (KaiDianChouJian == moduleId) {
                KaiDianChouJianMainActivity.openActivity(mContext);
            } else if (AIShiPin == moduleId) {
                AIVideoMainActivity.openActivity(mContext);
            } else if (ZidingYi == moduleId) {//自定义
                mContext.startActivity(new Intent(mContext, DiscoverPageSettingActivity.class));
            } else if (MenDianKaoPing == moduleId) {//店面考评
                ActivityRoute.jumpToKpMyMissionActivity(mContext);
            } else if (ZiYouXunJian == moduleId) {//自由巡检
                ActivityRoute.jumpToZiyouXunJianMainActivity(mContext);
            } else if (MenDianZiJian == moduleId) {//店面自检
                ActivityRoute.jumpToSelfCheckingActivity();
            } else if (BaoGaoShenHe == moduleId) {//巡店报告
                // The report tile passes the fixed value 3 and null to the report route.
                ActivityRoute.jumpToKPKpBaoGaoShenHeActivity(mContext, 3, null);
            } else if (ShuJuFenXi == moduleId) {//数据分析
                ActivityRoute.jumpToXDT_ShuJuFenXiActivity(mContext);
            } else if (LiDianDaKa == moduleId) {//离店打卡
                // Each of the four extras falls back to an empty string when arriveCLockItem is
                // null, so the photo screen opens even with no arrival record.
                TakePhotoLKActivity.startActivity(mContext, bean.arriveCLockItem != null ? bean.arriveCLockItem.store_id : "", bean.arriveCLockItem != null ? bean.arriveCLockItem.id : "", bean.arriveCLockItem != null ? bean.arriveCLockItem.arrive_time : "", bean.arriveCLockItem != null ? bean.arriveCLockItem.store_name : "");
            } else if (YuanGongGuangLi == moduleId) {//员工管理
                mContext.startActivity(new Intent(mContext, StaffManagementMainActivity.class));
            } else if (ZhengShuGuangLi == moduleId) {//证书管理
                mContext.startActivity(new Intent(mContext, StaffCertificateManagerActivity.class));
            } else if (MenDianShuJu == moduleId) {//门店数据
                mContext.startActivity(new Intent(mContext, StoreDataActivity.class));
            } else if (PictureDetection == moduleId) {// 图片检测
                mContext.startActivity(new Intent(mContext, PictureDetectionActivity.class));
            }
        } else {//未开通“调到应用未开启”页面
            if (!TextUtils.isEmpty(bean.widgetId)) {
                Intent intent = new Intent("com.dramerio.view.activity.action.BusinessNotOpenActivityNew");
                intent.putExtra("key_is_has_module", bean.hasModule);
                intent.putExtra("key_is_has_permission", bean.hasPermission);
                // A 1000103 bean reports code 1000066 instead, so the not-opened page refers to
                // the 1000066 entry.
                if("1000103".equals(bean.widgetId)){//纳客传“1000066”，跳到顾客分析
                    intent.putExtra("key_is_has_molule_code", "1000066");
                }else {
                    intent.putExtra("key_is_has_molule_code", bean.widgetId);
                }
                mContext.startActivity(ActivityStackUtils.setPackageName(intent, mContext));
            } else {
                // Tiles without a widgetId, such as the leave-store tile, the free-inspection tile
                // or the picture-detection placeholder, get this short toast instead of a page.
                Toast.makeText(mContext, "应用未开通", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Has no members, so any use can depend only on its type.
     */
    class ModifyModuleOrderSuccess{

    }
    /**
     * The storage key is "key_discover_showmodule_" plus the current user id. When no user id is
     * stored, the id is the empty string, and every such session shares one key. A null allIDList
     * throws here.
     */
    public static void saveAllSaveIdsList(ArrayList<String> allIDList) {
        String userId = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        StringBuilder sb = new StringBuilder();
        // Joins the ids with commas, so an id must not contain a comma or getAllSaveIDs will split
        // it apart.
        for (String id : allIDList) {
            sb.append(id).append(",");
        }
        // Drops the trailing comma. For example, ["5","1","30"] becomes "5,1,30". An empty list
        // stores "", which getAllSaveIDs reads back as an empty list.
        if(sb.length() > 0){
            sb = sb.deleteCharAt(sb.length() - 1);
        }
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_discover_showmodule", "key_discover_showmodule_" + userId, sb.toString());
    }

    /**
     * Reads the same per-user key that saveAllSaveIdsList writes, so both must agree on the
     * preference file name and the key prefix.
     */
    public static ArrayList<String> getAllSaveIDs() {
        String userId = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        String allSaveIDStr = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_discover_showmodule", "key_discover_showmodule_" + userId, "");
        ArrayList<String> allSaveIDList = new ArrayList<>();
        // A missing or empty value gives an empty list. Otherwise "5,1,30" splits back to
        // ["5","1","30"] in stored order. Trailing empty strings are dropped by split, but an
        // inner ",," keeps an empty entry.
        if (!TextUtils.isEmpty(allSaveIDStr)) {
            String[] IDStrList = allSaveIDStr.split(",");
            if (IDStrList != null) {
                for (String ID : IDStrList) {
                    allSaveIDList.add(ID);
                }
            }
        }
        return allSaveIDList;
    }
}
