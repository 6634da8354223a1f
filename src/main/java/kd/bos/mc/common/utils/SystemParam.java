/*
 * Typed accessors for JVM system properties that configure this program, each key held in a
 * private constant and read through SystemUtils. Many getters supply a fixed default when the
 * property is absent. A few fall back to an environment variable of the same name, and the boolean
 * and int getters also fall back when the value is empty. The set methods write the resolved value
 * back into the system properties, so a default becomes visible to later readers of
 * System.getProperty only after the setter has run.
 */
package kd.bos.mc.common.utils;

import kd.bos.util.StringUtils;

public class SystemParam {

    /**集群名称*/
    private static final String CLUSTER_NAME = "clusterName";

    /**
     * Read without a default, so getConfigUrl returns null when the property is unset.
     */
    private static final String CONFIG_URL = "configUrl";

    /**
     * getConfigUrlType falls back to "zookeeper" when this property is absent.
     */
    private static final String CONFIG_URL_TYPE = "configUrl.type";

    /**
     * Two keys hold the same setting: this underscore form is checked first, and the dotted form
     * in DOMAIN_CONTEXT_URL only when this one resolves to empty.
     */
    private static final String DOMAIN_CONTEXT_URL_DEFAULT = "domain_contextUrl";

    private static final String DOMAIN_CONTEXT_URL = "domain.contextUrl";

    private static final String USER_DIR = "user.dir";

    private static final String USER_HOME = "user.home";

    private static final String JAVA_IO_TMP_DIR = "java.io.tmpdir";

    private static final String LOG_PATH = "logPath";

    /**
     * Like CONFIG_URL_TYPE, the lock type defaults to "zookeeper".
     */
    private static final String D_LOCK_TYPE = "DLock.type";

    private static final String LIGHT_WEIGHT_DEPLOY = "lightweightdeploy";

    private static final String DIRECT_SHOW_DOWNLOAD_FILE_DETAIL = "direct_show_download_file_detail";

    private static final String OS_NAME = "os.name";

    /**
     * 返回一个开发运维方密钥的值，该值要求高度保密，泄露可能导致严重安全风险
     */
    private static final String DEV_OPS_KEY_VALUE = "dev_ops_key_value";

    /**
     * 依赖检测配置
     *
     * 描述：检测出的类数量阈值，默认2000
     *
     */
    private static final String DEPENDENCY_VALIDATOR_CLASS_THRESHOLD = "dependencyValidatorClassThreshold";

    /**
     * 依赖检测配置
     * true：关闭检测；false：开启检测
     *
     */
    private static final String CLOSE_DEPENDENCY_VALIDATOR = "closedependencyvalidator";

    private static final String JDBC_ORACLE_DESCRIPTION = "jdbc_oracle_description";

    /**
     * 获取第三方目录
     */
    private static final String MC_TRD_PATH = "mc_trd_path";

    /**
     * 是否使用inone模式
     */
    private static final String NACOS_NAMESPACE_INONE = "nacos.namespace.inone";

    /**
     * 换行符
     */
    private static final String LINE_SEPARATOR = "line.separator";

    /**
     * 监控重启模式
     */
    private static final String MC_MONITOR_RESTART_TYPE = "mc.monitor.restartType";

    /**
     * 监控并行模式
     */
    private static final String MC_MONITOR_PARALLEL_TYPE = "mc.monitor.parallelType";

    /**
     * 获取最新授权的超时时间默认10s
     */
    private static final String MC_GET_LICENSE_TIMEOUT = "mc.getLicense.timeout";

    private static final String COSMIC_GUARD = "cosmic_guard";

    private static final String BG_DEPLOY_ENABLE = "bgdeploy_enable";

    private static final String IMPROVEMENT = "improvement";

    private static final String ZOOKEEPER_SASL_CLIENT = "zookeeper.sasl.client";

    private static final String JDK_TLS_REJECT_CLIENT_INITIATED_RENEGOTIATION = "jdk.tls.rejectClientInitiatedRenegotiation";

    private static final String SESSION_TIMEOUT = "session.timeout";

    private static final String REDIS_DEFAULT_TIMEOUT = "redis.defaulttimeout";

    /**
     * 是否显示高级参数面板
     */
    private static final String IS_SHOW_ADVANCED_PARAMS_PANEL = "isShowAdvancedParamsPanel";

    private static final String MC_NEED_CHECK_DB_CONNECTION = "mc_need_check_db_connection";

    private static final String KD_BOS_ENCRYPT_KEY_MANAGER = "kd_bos_encrypt_keyManager";

    private static final String KD_BOS_ENCRYPT_CUSTOM_ENCRYPT_CONFIG = "kd_bos_encrypt_CustEncryptConfig";

    private static final String KD_BOS_ENCRYPT_DEFAULT = "kd_bos_encrypt_default";

    private static final String TENANT_TYPE = "tenant.type";

    private static final String KBC_SECRET_KEY = "kbc.sk";

    private static final String MC_NGINX_SERVER = "mc_nginx_server";
    private static final String MC_NGINX_ROOT_PATH = "mc_nginx_rootpath";

    /**
     * 升级前是否需要解压DM APP服务
     */
    private static final String IS_UNZIP_DM_BEFORE_UPGRADE = "is_unzip_dm_before_upgrade";

    private static final String ASYNC_GRAY = "async.gray";

    private static final String MC_LICENSE_UPDATE = "mc.license.update";

    private static final String MC_API_ADDRESS = "mc.api.address";

    private static final String MC_LOG_LEVEL = "mc.log.level";

    private static final String SEP_PRODUCT_LIST = "sepProductList";

    private static final String MC_ARCHIVE_CONFIG = "mc.archive.config";

    /**
     * 脱敏密钥配置 是否从管理后台获取
     */
    private static final String MC_KMS_CONFIG = "mc.kms.config";

    private static final String SQL_SERVER_UNUSED_TLS = "db.sqlserver.url.unusedTLS";

    /**
     * ha 组件是否可用
     */
    private static final String HA_COMPONENT_ENABLE = "ha.component.enable";

    /**
     * zk 备份目录（包括备份目录和需要备份的应用）
     */
    private static final String HA_ZOOKEEPER_BACKUP = "ha.zookeeper.backup";

    /**
     * ZK客户端重试次数 默认3次
     */
    private static final String ZOOKEEPER_CLIENT_RETRY_TIMES = "zookeeper.client.retry.times";

    /**
     * ZK客户端每次重试时间 单位：毫秒 默认1000毫秒
     */
    private static final String ZOOKEEPER_CLIENT_RETRY_SLEEP_TIME = "zookeeper.client.retry.sleep.time";

    /**
     * ZK客户端重试时间间隔  单位：毫秒 默认10000毫秒
     */
    private static final String ZOOKEEPER_CLIENT_RETRY_INTERVAL_MS = "zookeeper.client.retry.intervalMs";

    /**
     * curator ZooKeeper的会话超时时间 单位：毫秒 默认60000毫秒
     */
    private static final String CURATOR_DEFAULT_SESSION_TIMEOUT = "curator-default-session-timeout";

    /**
     * curator ZooKeeper的连接超时时间 单位：毫秒 默认15000毫秒
     */
    private static final String CURATOR_DEFAULT_CONNECTION_TIMEOUT = "curator-default-connection-timeout";

    private static final String IS_ENABLE_APPSTORE_DIGEST = "is_enable_appstore_digest";

    /**
     * 部署调试模式
     */
    private static final String MC_DEPLOY_DEBUG = "mc_deploy_debug";

    private static final String DB_DM_CLUSTER_SERVER_NAME = "db.dm.cluster.serverName";

    /**
     * 是否使用旧的系统表信息配置，直接使用旧的逻辑
     */
    private static final String MC_COMMON_CONFIG_OLD_ENABLE = "mc_common_config_old_enable";

    private static final String MC_SYSTEM_PROFILE_VALIDATE = "mc.system.profile.validate";

    /**
     * 是否开启网页检查
     */
    private static final String MC_ENABLE_CHECK_HTML = "mc_enable_check_html";

    private static final String MC_DC_CREATE_DB = "mc_dc_createdb";
    /**
     * 是否运行在容器中
     */
    private static final String IS_RUNNING_INSIDE_CONTAINER = "isRunningInsideContainer";

    /**
     * 强制使用本地、默认工具
     */
    private static final String FORCE_USE_DEFAULT_TOOLS = "forceUseDefaultTools";

    /**
     * 是否开启内部接口校验
     */
    private static final String MC_API_AUTH = "mc_api_auth";

    public static String getClusterName(){
        // Null when the property is unset; there is no default and no environment lookup.
        return SystemUtils.getProperty(CLUSTER_NAME);
    }

    public static String getConfigUrl(){
        return SystemUtils.getProperty(CONFIG_URL);
    }

    public static String getConfigUrlType(){
        return SystemUtils.getProperty(CONFIG_URL_TYPE, "zookeeper");
    }

    public static String getDomainContextUrl(){
        // The system property wins, and the environment variable of the same name is used only
        // when the property is absent, not when it is set to an empty string.
        String defValue = SystemUtils.getProperty(DOMAIN_CONTEXT_URL_DEFAULT, SystemUtils.getEnv(DOMAIN_CONTEXT_URL_DEFAULT));
        // An empty result from the first key moves on to the dotted key, read in the same
        // property-then-environment order. If all four sources are missing, the method returns
        // null.
        if (StringUtils.isNotEmpty(defValue)) {
            return defValue;
        }else {
            return SystemUtils.getProperty(DOMAIN_CONTEXT_URL, SystemUtils.getEnv(DOMAIN_CONTEXT_URL));
        }
    }

    public static String getUserDir(){
        return SystemUtils.getProperty(USER_DIR);
    }

    public static String getUserHome(){
        return SystemUtils.getProperty(USER_HOME);
    }

    public static String getJavaIoTmpDir(){
        return SystemUtils.getProperty(JAVA_IO_TMP_DIR);
    }

    public static String getLogPath(){
        return SystemUtils.getProperty(LOG_PATH);
    }

    public static String getDLockType(){
        return SystemUtils.getProperty(D_LOCK_TYPE, "zookeeper");
    }

    public static boolean isLightWeightDeploy(){
        // Boolean getters use SystemUtils.getBoolean: only a case-insensitive "true" gives true,
        // any other non-empty value such as "yes" gives false, and only an absent or empty value
        // takes the default.
        return SystemUtils.getBoolean(LIGHT_WEIGHT_DEPLOY, false);
    }

    public static boolean isDirectShowDownloadFileDetail(){
        return SystemUtils.getBoolean(DIRECT_SHOW_DOWNLOAD_FILE_DETAIL, false);
    }

    public static String getOsName(){
        return SystemUtils.getProperty(OS_NAME);
    }

    public static String getDevOpsKeyValue() {
        // Read without a default, so null when unset.
        return SystemUtils.getProperty(DEV_OPS_KEY_VALUE);
    }

    public static boolean isWithDevOpsRight() {
        // Checks presence only: any non-empty value counts, and the value itself is not compared
        // with anything.
        return StringUtils.isNotEmpty(getDevOpsKeyValue());
    }

    public static int getDependencyValidatorClassThreshold() {
        // Int getters use SystemUtils.getInt, so an empty value or one that StringUtils.isNumeric
        // rejects yields 2000 here instead of an exception.
        return SystemUtils.getInt(DEPENDENCY_VALIDATOR_CLASS_THRESHOLD, 2000);
    }

    public static boolean isCloseDependencyValidator() {
        return SystemUtils.getBoolean(CLOSE_DEPENDENCY_VALIDATOR, false);
    }

    public static String getJdbcOracleDescription() {
        return SystemUtils.getProperty(JDBC_ORACLE_DESCRIPTION);
    }

    public static String getMcTrdPath() {
        return SystemUtils.getProperty(MC_TRD_PATH);
    }

    public static boolean isNacosNamespaceInone() {
        return SystemUtils.getBoolean(NACOS_NAMESPACE_INONE, false);
    }

    public static String getLineSeparator() {
        return SystemUtils.getProperty(LINE_SEPARATOR);
    }

    /**
     * 获取监控重启模式
     *
     * @return 0-全量 1-按集群
     */
    public static String getMcMonitorRestartType() {
        // Returned as a string, not parsed, so values other than "0" and "1" pass through to the
        // caller unchanged.
        return SystemUtils.getProperty(MC_MONITOR_RESTART_TYPE, "0");
    }


    /**
     * 获取监控并行模式
     *
     * @return 0-串行 1-并行(默认)
     */
    public static String getMcMonitorParallelType() {
        // Unparsed like the restart type; an absent property yields "1".
        return SystemUtils.getProperty(MC_MONITOR_PARALLEL_TYPE, "1");
    }

    public static int getMcGetLicenseTimeout() {
        // The 10000 default lines up with the 10 s stated on the field, that is, milliseconds.
        return SystemUtils.getInt(MC_GET_LICENSE_TIMEOUT, 10000);
    }

    public static String getCosmicGuard() {
        return SystemUtils.getProperty(COSMIC_GUARD);
    }

    public static boolean isBgDeployEnable() {
        return SystemUtils.getBoolean(BG_DEPLOY_ENABLE, false);
    }

    public static boolean isImprovement() {
        // Unlike most flags here this one defaults to true, so it stays on unless it is set to a
        // value other than "true".
        return SystemUtils.getBoolean(IMPROVEMENT, true);
    }

    /**
     * 客户端设置jaas.conf时，需要获取它并且设置
     * @return
     */
    public static String getZookeeperSaslClient(){
        // The default is the string "false", returned as text instead of a boolean so the setter
        // below can write it straight back.
        return SystemUtils.getProperty(ZOOKEEPER_SASL_CLIENT, Boolean.FALSE.toString());
    }

    public static void setZookeeperSaslClient() {
        // Writes the property back even when it was unset, so afterwards it exists with "false" or
        // the configured value for any code that reads it from the system properties.
        SystemUtils.setProperty(ZOOKEEPER_SASL_CLIENT, getZookeeperSaslClient());
    }


    public static String getJdkTlsRejectClientInitiatedRenegotiation(){
        return SystemUtils.getProperty(JDK_TLS_REJECT_CLIENT_INITIATED_RENEGOTIATION, Boolean.TRUE.toString());
    }

    public static void setJdkTlsRejectClientInitiatedRenegotiation(){
        // Same read-then-write pattern as the SASL setter: an unset key is stored as "true".
        SystemUtils.setProperty(JDK_TLS_REJECT_CLIENT_INITIATED_RENEGOTIATION, getJdkTlsRejectClientInitiatedRenegotiation());
    }

    public static int getSessionTimeout(){
        // Falls back to 28800 when the property is absent, empty or rejected by the numeric check.
        return SystemUtils.getInt(SESSION_TIMEOUT, 28800);
    }

    public static void setRedisDefaultTimeout(){
        // Copies the session timeout, default included, into the Redis timeout property as a
        // decimal string. Any value already set under redis.defaulttimeout is overwritten.
        SystemUtils.setProperty(REDIS_DEFAULT_TIMEOUT, String.valueOf(getSessionTimeout()));
    }

    /**
     * 是否显示高级参数面板
     * @return
     */
    public static boolean isShowAdvancedParamsPanel() {
        return SystemUtils.getBoolean(IS_SHOW_ADVANCED_PARAMS_PANEL, false);
    }

    /**
     * 是否需要检测数据库连接,默认是需要检测的
     * @return
     */
    public static boolean isMcNeedCheckDbConnection() {
        return SystemUtils.getBoolean(MC_NEED_CHECK_DB_CONNECTION, true);
    }

    public static String getKdBosEncryptKeyManager() {
        // The three encryption getters return the raw property or null, with no default and no
        // environment fallback.
        return SystemUtils.getProperty(KD_BOS_ENCRYPT_KEY_MANAGER);
    }

    public static String getKdBosEncryptCustomEncryptConfig() {
        return SystemUtils.getProperty(KD_BOS_ENCRYPT_CUSTOM_ENCRYPT_CONFIG);
    }

    public static String getKdBosEncryptDefault() {
        return SystemUtils.getProperty(KD_BOS_ENCRYPT_DEFAULT);
    }

    public static String getTenantType(){
        // Supplies StringUtils.getEmpty() as the default instead of reading without one.
        return SystemUtils.getProperty(TENANT_TYPE, StringUtils.getEmpty());
    }

    public static String getKbcSecretKey(String def) {
        // The caller supplies the fallback, which is returned when the property is absent.
        return SystemUtils.getProperty(KBC_SECRET_KEY, def);
    }

    public static String getMcNginxServer() {
        // No default: null when the property is unset.
        return SystemUtils.getProperty(MC_NGINX_SERVER);
    }

    public static String getMcNginxRootPath(String def) {
        // As with getKbcSecretKey, the fallback comes from the caller.
        return SystemUtils.getProperty(MC_NGINX_ROOT_PATH, def);
    }

    public static boolean isUnzipDmBeforeUpgrade() {
        // Reads the property first, then the environment variable. An empty or absent value gives
        // false, and any other value goes through Boolean.parseBoolean, so only a case-insensitive
        // "true" enables it.
        String value = SystemUtils.getProperty(IS_UNZIP_DM_BEFORE_UPGRADE, SystemUtils.getEnv(IS_UNZIP_DM_BEFORE_UPGRADE));
        return StringUtils.isEmpty(value) ? false : Boolean.parseBoolean(value);
    }

    public static boolean isAsyncGray() {
        return SystemUtils.getBoolean(ASYNC_GRAY, false);
    }

    public static boolean isMcLicenseUpdate() {
        return SystemUtils.getBoolean(MC_LICENSE_UPDATE, true);
    }

    public static String getMcApiAddress() {
        return SystemUtils.getProperty(MC_API_ADDRESS);
    }
    public static String getMcLogLevel() {
        // Reads the property first, otherwise the environment variable; null when neither is set.
        return SystemUtils.getProperty(MC_LOG_LEVEL, SystemUtils.getEnv(MC_LOG_LEVEL));
    }

    public static String getSepProductList() {
        // Raw property text; no parsing or splitting is done here.
        return SystemUtils.getProperty(SEP_PRODUCT_LIST);
    }

    /**
     * 是否是归档库开关
     * @return
     */
    public static boolean isMcArchiveConfig() {
       return SystemUtils.getBoolean(MC_ARCHIVE_CONFIG, false);
    }

    /**
     * 脱敏配置 是否从管理后台获取 默认为false
     * @return
     */
    public static boolean getMcKmsConfig(){
       return SystemUtils.getBoolean(MC_KMS_CONFIG, false);
    }

    /**
     * sqlserver 默认关闭TLS
     * @return
     */
    public static boolean getSqlServerUnusedTls(){
       // Defaults to true, unlike the neighbouring flags.
       return SystemUtils.getBoolean(SQL_SERVER_UNUSED_TLS, true);
    }

    /**
     * 获取ha 是否可用，默认不可用
     */
    public static boolean getHaComponentEnable(){
       return SystemUtils.getBoolean(HA_COMPONENT_ENABLE, false);
    }


    /**
     * zk 备份目录（包括备份目录和需要备份的应用）
     */
    public static String getHaZookeeperBackup(){
       // Same property-then-environment order as getMcLogLevel. The raw string is returned without
       // being split into directory and application parts.
       return SystemUtils.getProperty(HA_ZOOKEEPER_BACKUP, SystemUtils.getEnv(HA_ZOOKEEPER_BACKUP));
    }

    /**
     * ZK客户端重试次数，默认3次
     * @return
     */
    public static int getZookeeperClientRetryTimes(){
        // The ZooKeeper client getters share getInt's fallback: each returns its default when the
        // property is absent, empty or non-numeric.
        return SystemUtils.getInt(ZOOKEEPER_CLIENT_RETRY_TIMES, 3);
    }
    /**
     * ZK客户端每次重试时间 单位：毫秒 默认1000毫秒
     * @return
     */
    public static int getZookeeperClientRetrySleepTime(){
        return SystemUtils.getInt(ZOOKEEPER_CLIENT_RETRY_SLEEP_TIME, 1000);
    }

    /**
     * ZK客户端重试时间间隔  单位：毫秒 默认10000毫秒
     * @return
     */
    public static int getZookeeperClientRetryIntervalMs(){
        return SystemUtils.getInt(ZOOKEEPER_CLIENT_RETRY_INTERVAL_MS, 10000);
    }


    /**
     * curator ZooKeeper的会话超时时间
     * CURATOR_DEFAULT_SESSION_TIMEOUT 单位：毫秒 默认60000毫秒
     *
     * @return
     */
    public static int getCuratorDefaultSessionTimeout() {
        // Default 60000, matching the millisecond figure on the constant.
        return SystemUtils.getInt(CURATOR_DEFAULT_SESSION_TIMEOUT, 60000);
    }

    /**
     * 获取Zk连接超时
     *
     * @return
     */
    public static int getCuratorDefaultConnectionTimeout() {
        return SystemUtils.getInt(CURATOR_DEFAULT_CONNECTION_TIMEOUT, 15000);
    }

    /**
     * 是否开启校验MD5
     * @return
     */
    public static boolean isEnableAppstoreDigest() {
        // Defaults to true, so the check is on unless the property says otherwise.
        return SystemUtils.getBoolean(IS_ENABLE_APPSTORE_DIGEST, true);
    }

    /**
     * 是否是调试模式
     *
     * @return
     */
    public static boolean isMcDeployDebug() {
        return SystemUtils.getBoolean(MC_DEPLOY_DEBUG, false);
    }

    /**
     * 达梦数据库集群管理员服务名
     */
    public static String getDbDmClusterServerName() {
        // Falls back to the fixed name "dmrw" when unset.
        return SystemUtils.getProperty(DB_DM_CLUSTER_SERVER_NAME, "dmrw");
    }

    /**
     * 是否启用旧的配置
     * @return
     */
    public static boolean isMcCommonConfigOldEnable() {
        return SystemUtils.getBoolean(MC_COMMON_CONFIG_OLD_ENABLE, false);
    }

    /**
     * mc client启动校验某些同步的表单校验
     * @return
     */
    public static String getMcSystemProfileValidate() {
        // Returns the text "true" by default, not a boolean, so callers must parse it.
        return SystemUtils.getProperty(MC_SYSTEM_PROFILE_VALIDATE,"true");
    }

    public static boolean getMcEnableCheckHtml(){
        return SystemUtils.getBoolean(MC_ENABLE_CHECK_HTML, true);
    }

    /**
     * 是否创建数据库
     * @return
     */
    public static boolean getMcDcCreateDb(){
        // Like getMcEnableCheckHtml above, this flag defaults to true.
        return SystemUtils.getBoolean(MC_DC_CREATE_DB, true);
    }

    public static boolean isRunningInsideContainer() {
        // False unless the JVM was started with this property set to true; the environment is not
        // consulted.
        return SystemUtils.getBoolean(IS_RUNNING_INSIDE_CONTAINER, false);
    }

    public static boolean forceUseDefaultTools() {
        return SystemUtils.getBoolean(FORCE_USE_DEFAULT_TOOLS, false);
    }

    public static boolean getMcApiAuth() {
        // Off unless the property is set to a case-insensitive "true".
        return SystemUtils.getBoolean(MC_API_AUTH, false);
    }
}
