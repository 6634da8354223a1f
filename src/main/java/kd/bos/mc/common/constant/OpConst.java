/*
 * Operation keys as lowercase strings, matched by exact, case-sensitive equality. Compound keys
 * simply join two base keys: saveandnew is save followed by new, and submitandnew is submit
 * followed by new.
 */
package kd.bos.mc.common.constant;

public class OpConst {

    public static final String OP_NEW = "new"; /* 新增 */
    public static final String OP_MODIFY = "modify"; /* 编辑 */
    public static final String OP_DELETE = "delete"; /* 删除 */
    public static final String OP_SAVEANDNEW = "saveandnew"; /* 保存并新增 */
    public static final String OP_SAVE = "save"; /* 保存 */
    public static final String OP_SUBMIT = "submit"; /* 提交 */
    public static final String OP_SUBMITANDNEW = "submitandnew"; /* 提交并新增 */
    public static final String OP_UNSUBMIT = "unsubmit"; /* 撤销提交 */
    public static final String OP_AUDIT = "audit"; /* 审核 */
    public static final String OP_UNAUDIT = "unaudit"; /* 反审核 */
    public static final String OP_VIEW = "view";/* 查看 */
    public static final String OP_ENABLE = "enable";/* 启用 */
    public static final String OP_DISABLE = "disable";/* 禁用 */
    public static final String OP_REFRESH = "refresh";/* 刷新 */
    public static final String OP_CLOSE = "close";/* 关闭 */
    public static final String OP_COPY = "copy";/* 复制 */
    public static final String OP_PREVIOUS = "previous";/* 上一步 */
    /**
     * Same string as ValidateParamConst.BTN_NEXT, and OP_DETAIL equals
     * ValidateParamConst.ENTRY_DETAIL, so an equals check on the value alone cannot tell these
     * apart.
     */
    public static final String OP_NEXT = "next";/* 下一步 */
    public static final String OP_RESET = "reset";/* 重置 */
    public static final String OP_UPGRADE = "upgrade";/* 升级 */
    /**
     * grayupgrade and bgclustertoggle are strings distinct from upgrade, so a check against
     * OP_UPGRADE does not match them.
     */
    public static final String OP_GRAY_UPGRADE = "grayupgrade";/* 灰度升级 */
    public static final String OP_BG_CLUSTER_TOGGLE = "bgclustertoggle";/* 蓝绿切换 */

    public static final String OP_DETAIL = "detail";/*详情*/
    public static final String OP_VALIDATE = "validate";
    public static final String OP_EXPORT = "export";
    public static final String OP_SCAN = "scan";

}
