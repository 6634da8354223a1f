/*
 * Integer result codes. 100 means success, while 101 and 102 cover failure and lack of authority.
 * The 6xx block covers parameter, database, tenant, license and upgrade problems. 670, 701 and 801
 * mark rebuild, Jsch and ZK errors, and the 9xx block marks patch-format, connection and unlock
 * errors. Codes are plain ints compared by value.
 */
package kd.bos.mc.common.constant;

/**
 * All fields are static final ints with constant initializers, so the compiler inlines their
 * values into each reading class; changing a code means recompiling each of them.
 */
public class ErrorCodeConst {


    /* 交易失败 */
    public static final int FAILED = 101;

    /* 越权 */
    public static final int ERROR_NO_AUTH = 102;

    /* 参数有误  */
    public static final int error_parameter = 601;

    /* 编号不唯一  */
    public static final int error_notUnique = 602;

    /* 数据库异常  */
    public static final int error_db = 603;

    /* 账号数量不足  */
    public static final int error_resourceisover = 604;

    /**
     * 605 sits between 604 (not enough accounts) and 606 (tenant belongs to a secondary data
     * center).
     */
    public static final int error_useyzjapi = 605;

    /* 租户属于二级数据中心  */
    public static final int tenantAndImport = 606;

    /* 租户不属于二级数据中心  */
    public static final int tenantNotImport = 607;

    /**
     * 608 sits between 607 (tenant not in a secondary data center) and 609 (interface exception).
     */
    public static final int error_usetxzapi = 608;

    /* 接口异常  */
    public static final int error_exception = 609;

    /* 租户已存在  */
    public static final int tenantExist = 610;

    /* 口令错误  */
    public static final int error_pw = 611;

    /* 没有开启对接二级数据中心  */
    public static final int error_notEnableDC = 612;

    /* 二级数据中心数据库用户不可用  */
    public static final int tenantDBUserInvalid = 613;

    /* 天燕和星瀚启用多语言  */
    public static final int error_TZAndLan = 614;

    /* 关联二级数据中心失败  */
    public static final int error_linkDataCenter = 615;

    /* 重复的编码  */
    public static final int error_duplicateNumber = 616;

    /* 无此租户  */
    public static final int error_noTenant = 617;

    /* 非法license  */
    public static final int error_illegallicense = 618;

    /* 二级数据中心不存在  */
    public static final int error_notExist = 619;

    /* license下载失败  */
    public static final int error_downloadLicense = 620;

    /* 发布到ZK异常  */
    public static final int error_publish2zk = 621;

    /* license校验失败  */
    public static final int error_licenseCheck = 622;

    /* CP接口异常  */
    public static final int error_cpApiFailed = 623;

    /* shell命令执行失败  */
    public static final int error_shellFailed = 624;

    /* 升级异常  */
    public static final int error_update = 625;

    /**
     * 626 follows the upgrade-failure code 625 and precedes 627, which asks for the POST method.
     */
    public static final int error_noData = 626;

    /* 请使用POST方式  */
    public static final int error_httpMethodPost = 627;

    /* 有正在执行的任务，除此之外均可重试  */
    public static final int error_lock = 628;

    /* 请求参数不合法  */
    public static final int ERROR_ILLEGAL_PARAMS = 629;

    /* KMS 调用异常  */
    public static final int ERROR_KMS = 630;

    /* 获取二级数据中心错误  */
    public static final int DATACENTER_ERROR = 630;

    /* 更新文件为空  */
    public static final int LACK_OF_UPDATE_CONTENT = 631;

    /**
     * 632 lies between 631 (update file empty) and 633 (upload failed).
     */
    public static final int PARSE_JSON_ERROR = 632;

    /* 上传文件失败  */
    public static final int ERROR_UPLOAD = 633;

    /* 重建异常  */
    public static final int ERROR_REBUILD = 670;

    /* Jsch调用异常  */
    public static final int ERROR_JSCH_EX = 701;

    /* ZK异常  */
    public static final int ZK_ERROR = 801;

    /* 版本 {0} 的补丁格式无法识别  */
    public static final int ERROR_ILLEGAL_PATCH_FORMAT_VER = 901;

    /* 不支持版本 {0} 的分段式补丁解析  */
    public static final int ERROR_NOT_SUPPORTED_SEP_PATCH_FORMAT_VER = 902;

    /* 连接地址有误, 请确保该地址可访问  */
    public static final int ERROR_CONNECT = 903;

    /* 服务器连接超时  */
    public static final int ERROR_CONNECT_TIMEOUT = 904;

    /* 解锁失败  */
    public static final int ERROR_UNLOCK = 905;

    /* 成功  */
    public static final int success = 100;
}
