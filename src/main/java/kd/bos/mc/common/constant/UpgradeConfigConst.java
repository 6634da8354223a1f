/*
 * Upgrade configuration keys, each under the mc.upgrade. prefix. UPGRADE_CONFIGS gathers six of
 * them in a fixed order, while MC_UPGRADE_SYNC_STATE and the keys after the array are declared
 * alongside but left out of it. MC_UPGRADE_CLUSTERSTART's string ends in clusterrestart, so
 * lookups should go through the constant rather than be rebuilt from its name.
 */
package kd.bos.mc.common.constant;

/**
 * @description:   升级参数
 */
public class UpgradeConfigConst {
    /* 应用商店  */
    public static final String MC_UPGRADE_APPSTORE = "mc.upgrade.appstore";
    /* 全局静态资源  */
    public static final String MC_UPGRADE_STATICRESOURCE = "mc.upgrade.staticresource";
    /* 应用集群重启方式  */
    public static final String MC_UPGRADE_CLUSTERSTART = "mc.upgrade.clusterrestart";
    /* 二级数据中心升级  */
    public static final String MC_UPGRADE_DATACENTER = "mc.upgrade.datacenter";
    /* 是否热更新JAR包  */
    public static final String MC_UPGRADE_JARHOTSWAP = "mc.upgrade.jarhotswap";
    /* 是否开启元数据多线程重建  */
    public static final String MC_UPGRADE_METADATA = "mc.upgrade.metadata";
    /*升级资源同步状态*/
    public static final String MC_UPGRADE_SYNC_STATE = "mc.upgrade.syncstate";

    //存放升级参数
    public static final String[] UPGRADE_CONFIGS = {
            MC_UPGRADE_APPSTORE, /* 应用商店  */
            MC_UPGRADE_STATICRESOURCE,  /* 全局静态资源  */
            MC_UPGRADE_CLUSTERSTART,  /* 应用集群重启方式  */
            MC_UPGRADE_DATACENTER,  /* 二级数据中心升级  */
            MC_UPGRADE_JARHOTSWAP,  /* 是否热更新JAR包  */
            MC_UPGRADE_METADATA,  /* 是否开启元数据多线程重建  */
    };

    /**
     * From here on the keys are outside UPGRADE_CONFIGS, so code that walks that array never sees
     * them.
     */
    public static final String MC_UPGRADE_MAXQ = "mc.upgrade.maxq";
    public static final String MC_UPGRADE_DMTIMEOUT = "mc.upgrade.dmtimeout";
    public static final String MC_UPGRADE_PRIORITY_DM = "mc.upgrade.prioritydm";
    public static final String MC_UPGRADE_DISABLE_REBUILD = "mc.upgrade.disablerebuild";
    public static final String MC_UPGRADE_IGNORE_FAILED = "mc.upgrade.ignorefailed";
    public static final String MC_UPGRADE_SPLIT_DC_UPGRADE = "mc.upgrade.splitdcupgrade";
    public static final String MC_UPGRADE_REBUILD_PARALLEL_SIZE = "mc.upgrade.rebuildparallelsize";
    public static final String MC_UPGRADE_JAR_VERIFY = "mc.upgrade.jarverify";
    public static final String MC_UPGRADE_COMMON_CONF = "mc.upgrade.commonconf";

}
