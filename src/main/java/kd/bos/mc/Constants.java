/*
 * Shared constants for the rest of the program: upgrade timeouts and a lock key prefix, ids for
 * the self tenant and self data center, database ids, license prefixes, date patterns and
 * comparison codes. Three maps are built when the class is initialized, by instance initializer
 * blocks of anonymous HashMap subclasses. Two of them hold text fetched through
 * ResManager.loadKDString at that moment. The two instance methods instead fetch their text on
 * every call, so they need an instance but reflect whatever ResManager returns at call time.
 */
package kd.bos.mc;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;

public class Constants {

    public static final String FS = "FS";
    public static final String YES_VALUE = "1";
    public static final String NO_VALUE = "0";

    /**
     * Declared long, while the two timeouts below are Integer with no unit shown; 4800000 / 60000
     * = 80, so the inline note holds when this value is read as milliseconds.
     */
    public static final long UPGRADE_DEFAULT_TIMEOUT = 4800000L; /* 1 hour and 20 minutes */
    public static final Integer REBUILD_METADATA_DEFAULT_TIMEOUT = 90;
    public static final Integer APPS_RESTART_DEFAULT_TIMEOUT = 10;
    public static final String UPGRADE_LOCK_PREFIX = "bos/mc/upgrade-lock-";

    public static final String MC_VERSION = "1.0";
    public static final String MC_SUPPORT_MAX_PATCH_PACKAGE_VERSION = "4.2";
    public static final String MC_DEPEND_BOS_VERSION = "1.0";

    public static final String MC_SELF_TENANT_NUMBER = "mc-self-tenant";
    public static final String MC_SELF_DATACENTER_NUMBER = "mc-self-dataCenter";
    /**
     * The self data center and the self environment both use id 0L.
     */
    public static final Long MC_SELF_DATACENTER_ID = 0L;
    public static final String MC_SELF_UPGRADE_PATH = "mc-self-upgrade";
    public static final Long MC_SELF_ENV_ID = 0L;

    public static final String COSMIC_BOS_NUMBER = "cosmic_bos";
    public static final String COSMIC_BIZ_NUMBER = "cosmic_biz";
    public static final String COSMIC_MC_NUMBER = "cosmic_mc";

    /**
     * Being a compile-time constant false, any if guarded by it is dropped by the compiler in each
     * class that reads it.
     */
    public static final boolean IS_UNZIP_DM_BEFORE_UPGRADE = false;

    public static final String ZIP = "zip";
    public static final String RAR = "rar";

    public static final String CIPHER_TEXT = "******";

    public static final String SYS_DB_ID = "sys";
    public static final String LOG_DB_ID = "log";
    public static final String WFS_DB_ID = "wfs";
    public static final String META_DB_ID = "sys.meta";

    /**
     * One backslash character; the literal doubles it only as an escape.
     */
    public static final String WINDOWS_SEPARATOR = "\\";
    public static final String EMPTY = "";

    public static final String ISV_DEFAULT = "kingdee";
    /**
     * The final modifier fixes only the reference; the HashMap behind it still accepts put and
     * remove.
     */
    public static final Map<String, String> LANG_LIC_MAP = new HashMap<String, String>() {
        {
            put("en_US", "LANG_ENUS");
            put("zh_TW", "LANG_ZHTW");
        }
    };

    public static final String LIC_GRP_HA = "MSHA";

    public static final String UPGRADE_FOR_DM = "upgradeForDm";

    public static final String SOFTWARE_DEFAULT = "kingdee eas nextcloud V1.0";
    private static final String SOFTWARE_PASS = "kingdee eas nextcloud paas V1.0";
    private static final String SOFTWARE_SASS = "kingdee eas nextcloud saas V1.0";
    private static final String SOFTWARE_GDF = "kingdee eas nextcloud gdf V1.0";
    private static final String SOFTWARE_AMDM = "kingdee eas nextcloud amdm V7.0";
    /**
     * SOFTWARE_DEFAULT and SOFTWARE_PASS map to the same resource key Constants_0, so both display
     * the same text.
     */
    public static final Map<String, String> SOFTWARE_MAP = new HashMap<String, String>() {
        {
            put(SOFTWARE_DEFAULT, ResManager.loadKDString("金蝶云苍穹", "Constants_0", "bos-mc-common"));
            put(SOFTWARE_PASS, ResManager.loadKDString("金蝶云苍穹", "Constants_0", "bos-mc-common"));
            put(SOFTWARE_SASS, ResManager.loadKDString("金蝶云星瀚", "Constants_1", "bos-mc-common"));
            put(SOFTWARE_GDF, ResManager.loadKDString("金蝶云天燕", "Constants_2", "bos-mc-common"));
            put(SOFTWARE_AMDM, ResManager.loadKDString("金蝶Apusic主数据管理软件", "Constants_3", "bos-mc-common"));
        }
    };
    /**
     * ISV_OEM_LIC_PREFIX starts with ISV and DEV_OEM_LIC_PREFIX starts with DEV, so a startsWith
     * test on the shorter prefix also accepts the OEM forms; testing ISVOEM before ISV keeps them
     * apart.
     */
    public static final String ISV_LIC_PREFIX = "ISV";
    public static final String DEV_LIC_PREFIX = "DEV";
    public static final String SP_LIC_PREFIX = "SP";
    public static final String ISV_OEM_LIC_PREFIX = "ISVOEM";
    public static final String DEV_OEM_LIC_PREFIX = "DEVOEM";
    public static final String OEM_LIC = "OEM";

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static final Map<Boolean, String> STATUS_DESC = new HashMap<Boolean, String>() {
        {
            put(Boolean.TRUE, ResManager.loadKDString("启用", "Constants_4", "bos-mc-common"));
            put(Boolean.FALSE, ResManager.loadKDString("禁用", "Constants_5", "bos-mc-common"));
        }
    };

    public static final String[] INVALID_CONFIGS = {
            "mc.tenant.ids"
    };

    public static final String COMPARE_KEY = "compare";
    /**
     * Comparison results are strings, not ints, so they must be matched with equals; equal is
     * "-1", and new, modify and delete run from "0" to "2".
     */
    public static final String COMPARE_EQUALS = "-1";
    public static final String COMPARE_NEW = "0";
    public static final String COMPARE_MODIFY = "1";
    public static final String COMPARE_DELETE = "2";

    public static final String BOS = "bos";
    public static final String BIZ = "biz";
    public static final String TRD = "trd";

    public static final String SWAY_ROD = "/";

    public static final String KEY_MONITOR_FIELDS = "monitorFields";

    public String getCosmicBosName() {
        return ResManager.loadKDString("金蝶云苍穹平台", "Constants_6", "bos-mc-common");
    }

    public String getCosmicMcName() {
        return ResManager.loadKDString("金蝶云苍穹管理中心", "Constants_7", "bos-mc-common");
    }

}
