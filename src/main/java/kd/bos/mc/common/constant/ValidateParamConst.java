/*
 * String keys for an upgrade validation flow: request parameter names, validation item type codes,
 * result and cache keys, bill and detail entry field keys, button keys and font colors. The type
 * codes name each check, a result is reported under RESULT_STATE and RESULT_DETAIL, and progress
 * is kept under the CACHE_ keys. Comparisons are exact and case-sensitive, which matters where
 * similar keys differ only in case.
 */
package kd.bos.mc.common.constant;

/**
 * Every field is a static final String with a literal value, so values are inlined into reading
 * classes at compile time.
 */
public class ValidateParamConst {

    /* 集群ID  */
    public static final String PARAM_CLUSTER_ID = "clusterId";

    /* 任务ID  */
    public static final String PARAM_TASK_ID = "taskId";

    /* 补丁包路径  */
    public static final String PARAM_PATH = "path";

    /* 补丁包类型  */
    public static final String PARAM_PATCH_TYPE = "patchType";

    /*二级中心id*/
    public static final String PARAM_DC_IDS = "dcIds";

    /*二级中心id*/
    public static final String PARAM_DC_ID_STR = "strDcId";

    /*是否是商业版*/
    public static final String PARAM_PRODUCT = "product";

    /*需要执行的步骤*/
    public static final String PARAM_EXECUTE_STEPS = "executeSteps";

    /*再校验结束后是否需要重启环境*/
    public static final String PARAM_RESTART_ENV = "restartEnv";

    /*对于存在二级中心成功，一级中心失败的场景,需要做配置差异化处理*/
    public static final String PARAM_UPGRADE_MODE = "upgradeMode";

    //--校验项定义---
    public static final String TYPE_SKY_SERVICE = "sky_service";                                //sky服务状态一致
    /**
     * Type codes are lowercase snake_case, and each value is distinct from the others.
     */
    public static final String TYPE_UPGRADE_CONFIG = "upgrade_config";                          //升级相关配置
    public static final String TYPE_UPGRADE_STEP = "upgrade_step";                              //升级没有滞留未完成步骤
    public static final String TYPE_APP_STOCK_CONFIG = "app_stock_config";                      //应用商店相关配置
    public static final String TYPE_RS_STOCK_CONFIG = "rs_stock_config";                        //全局静态资源相关配置
    public static final String TYPE_PATCH_CONTENT = "patch_content";                            //补丁包内容
    public static final String TYPE_PATCH_PROFILE = "patch_profile";                            //补丁升级组件识别规则
    public static final String TYPE_PATCH_VERSION = "patch_version";                            //补丁版本满足要求
    /**
     * These three records checks share one description but keep separate codes, suffixed app, rs
     * and dc.
     */
    public static final String TYPE_UPGRADE_APP_RECORDS = "upgrade_app_records";                //升级任务存在强制正在执行的作业回收
    public static final String TYPE_UPGRADE_RS_RECORDS = "upgrade_rs_records";                  //升级任务存在强制正在执行的作业回收
    public static final String TYPE_UPGRADE_DC_RECORDS = "upgrade_dc_records";                  //升级任务存在强制正在执行的作业回收
    public static final String TYPE_VERSION_DEPEND = "version_depend";                          //补丁包关联依赖是否合理
    public static final String TYPE_MACHINE_PATCH = "machine_patch";                            //集群机器补丁环境核验
    public static final String TYPE_MACHINE_APPSTORE = "machine_appstore";                      //集群应用商店环境核验
    public static final String TYPE_MACHINE_RS = "machine_rs";                                  //集群上传静态资源环境核验
    public static final String TYPE_COMPONENT_CC_CONNECT = "component_cc_connect";              //组件状态CC连接核验
    public static final String TYPE_COMPONENT_REDIS_CONNECT = "component_redis_connect";        //组件状态Redis连接核验
    /**
     * The value abbreviates the name to mq, so code matching on the literal must use
     * component_mq_connect.
     */
    public static final String TYPE_COMPONENT_MESSAGE_QUEUE_CONNECT = "component_mq_connect";   //组件状态MQ连接核验
    public static final String TYPE_DATABASE_PROCEDURE = "database_procedure";                  //数据库存储过程核验
    public static final String TYPE_DEPENDENCY_THIRD_PARTY_PACKAGE = "dependency_third_party_package";  //升级包依赖第三方包校验
    public static final String TYPE_VERSION_MUTEX = "version_mutex";                            //版本和升级记录互斥检查
    public static final String TYPE_PATCH_DBKEYS = "patch_dbkeys";                              //补丁包数据库数据集检查


    //api结果key
    public static final String RESULT_STATE = "result_state";
    /**
     * Pairs with RESULT_STATE above as the two keys of a validation result.
     */
    public static final String RESULT_DETAIL = "result_detail";
    //redis缓存当前所属环境的api
    public static final String ACTION_UPGRADE_VALIDATE = "UpgradeValidate";
    //缓存进度
    public static final String CACHE_PROGRESS = "cache_progress";
    //缓存进度描述
    public static final String CACHE_PROGRESS_DESC = "cache_progress_desc";
    //缓存是否在验证中
    public static final String CACHE_IS_START = "cache_is_start";
    //缓存是否验证结束
    public static final String CACHE_IS_FINISHED = "cache_is_finished";
    //缓存返回内容
    public static final String CACHE_RETURN_DATA = "cache_return_data";

    //单据体 key
    public static final String KEY_ENV_ID = "envid";
    /**
     * Bill field keys are all lowercase, unlike the camelCase request parameter names above.
     */
    public static final String KEY_UPDATE_ID = "updateid";
    public static final String KEY_BILLNO = "billno";
    public static final String KEY_TOTALTIME = "totaltime";
    public static final String KEY_CREATETIME = "createtime";

    //明细key
    public static final String ENTRY_DETAIL = "detail";
    public static final String KEY_SEQ = "seq";
    /**
     * KEY_STATE and KEY_STATUS are separate fields with separate strings.
     */
    public static final String KEY_STATE = "state";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CATEGORYNUMBER = "categorynumber";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_TYPENUMBER = "typenumber";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_DESCRIPTION_TAG = "description_tag";
    public static final String KEY_SOLUTION = "solution";
    public static final String KEY_COMMENT = "comment";
    /**
     * KEY_COSTTIME and KEY_FINISHTIME sit among the detail keys, while KEY_TOTALTIME and
     * KEY_CREATETIME are bill-level keys.
     */
    public static final String KEY_COSTTIME = "costtime";
    public static final String KEY_STATUS = "status";
    public static final String KEY_FINISHTIME = "finishtime";
    /**
     * taskid differs from PARAM_TASK_ID's taskId only in case, so the two are not interchangeable
     * in a case-sensitive lookup.
     */
    public static final String KEY_TASK_ID = "taskid";
    public static final String KEY_DESC = "desc";
    public static final String KEY_TIME = "time";



    //按钮操作
    public static final String BTN_NEXT = "next";
    public static final String BTN_RETRY = "retry";

    //字体颜色

    public static final String COLOR_SUCCESS = "#000000";
    public static final String COLOR_FAIL = "#FB2323";
    public static final String COLOR_WARNING = "#FF991C";
}
