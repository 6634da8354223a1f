/*
 * Numeric result codes, each paired with a localizable message. Callers report getValue as the
 * code and getMessageName as its text. Each constant stores its message bridge and turns it into a
 * string only when getMessageName is called.
 */
package kd.bos.mc.main;

import kd.bos.multilang.MultiLangEnumBridge;

/**
 * 操作执行结果，错误结果对应的错误代码。<br/>
 * <ul>记录当前操作结果代码。</ul>
 * <ul>
 * <li>100 : 成功。</li>
 * <li>101 : 失败。</li>
 * </ul>
 * <p>
 * 200 成功
 * <ul>
 * <li>601 : 请求参数错误。</li>
 * <li>701 : 数据库连接错误。</li>
 * <li>702 : 脚本文件存在错误。</li>
 * <li>703 : 分库信息不存在，或分库信息不正确。</li>
 * <li>704 : 数据中心同步失败。</li>
 * </ul>
 * </p>
 */
public enum ErrorCodeEnum {
    /**
     * The codes fall into groups: 100 and 101 for the success or failure of an operation, 200 for
     * OK, 601 for a bad request parameter, and 7xx for database, script and data-center errors.
     * Every bridge uses the "bos-mc-common" group with its own ErrorCodeEnum_n key.
     */
    SUCCESS(100, new MultiLangEnumBridge("success", "ErrorCodeEnum_3", "bos-mc-common")),
    FAILED(101, new MultiLangEnumBridge("FAILED", "ErrorCodeEnum_4", "bos-mc-common")),
    OK(200, new MultiLangEnumBridge("OK", "ErrorCodeEnum_5", "bos-mc-common")),
    ERROR_PARAMETER(601, new MultiLangEnumBridge("ERROR_PARAMETER", "ErrorCodeEnum_6", "bos-mc-common")),
    ERROR_CONNECT(701, new MultiLangEnumBridge("ERROR_CONNECT_DB", "ErrorCodeEnum_7", "bos-mc-common")),
    ERROR_EXECUTE_SCP(702, new MultiLangEnumBridge("脚本文件存在错误。", "ErrorCodeEnum_0", "bos-mc-common")),
    ERROR_DATABASE_INFO(703, new MultiLangEnumBridge("分库信息不存在，或分库信息配置不正确。", "ErrorCodeEnum_1", "bos-mc-common")),
    ERROR_SYN_DATA_CENTER(704, new MultiLangEnumBridge("数据中心同步失败。", "ErrorCodeEnum_2", "bos-mc-common"));

    private int value;
    private final MultiLangEnumBridge messageNameBridge;

    ErrorCodeEnum(int value, MultiLangEnumBridge messageNameBridge) {
        this.value = value;
        this.messageNameBridge = messageNameBridge;
    }

    /**
     * 获取代码。
     *
     * @return 代码。
     */
    public int getValue() {
        return this.value;
    }

    /**
     * 获取信息名称。
     *
     * @return 信息名称。
     */
    public String getMessageName() {
        return messageNameBridge.loadKDString();
    }
}
