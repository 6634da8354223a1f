/*
 * Enumerates check states as one-letter codes with localized labels, and groups the codes into
 * finished and problem sets that callers can test membership against. getStatus(String) turns a
 * stored code back into its label.
 */
package kd.bos.mc.common.enums;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.multilang.MultiLangEnumBridge;

/**
 * @Description: 校验状态的枚举
 */
public enum ValidateStatus {

    /**
     * 通过、成功
     */
    SUCCESS("A", new MultiLangEnumBridge("成功", "ValidateStatus_0", "bos-mc-common")),

    /**
     * 未通过、失败
     */
    FAILED("B", new MultiLangEnumBridge("失败", "ValidateStatus_1", "bos-mc-common")),

    /**
     * 未运行
     */
    NOT_RUN("C", new MultiLangEnumBridge("未运行", "ValidateStatus_2", "bos-mc-common")),

    /**
     * 运行中
     */
    RUNNING("D", new MultiLangEnumBridge("运行中", "ValidateStatus_3", "bos-mc-common")),

    /**
     * 警告
     */
    WARNING("E", new MultiLangEnumBridge("警告", "ValidateStatus_4", "bos-mc-common")),

	/**
	 * 异常
	 */
	ERROR("F", new MultiLangEnumBridge("异常", "ValidateStatus_5", "bos-mc-common")),
	;

	/**
	 * Finished states are every code but NOT_RUN (C) and RUNNING (D). These lists can read the
	 * constants' codes because enum constants are created before the other static fields.
	 */
	public static final List<String> COMPLETE_STATUS =
			Lists.newArrayList(SUCCESS.getCode(), FAILED.getCode(), WARNING.getCode(), ERROR.getCode());

	/**
	 * Same as COMPLETE_STATUS minus SUCCESS, so A, C and D count as no problem.
	 */
	public static final List<String> PROBLEM_STATUS =
			Lists.newArrayList(FAILED.getCode(), WARNING.getCode(), ERROR.getCode());

	private String code;

	private final MultiLangEnumBridge statusBridge;

	ValidateStatus(String code, MultiLangEnumBridge statusBridge) {
		this.code = code;
		this.statusBridge = statusBridge;
	}

	public String getCode() {
		return code;
	}

	public String getStatus() {
		return statusBridge.loadKDString();
	}

	public static String getStatus(String code) {
		// An unknown code, such as "Z", matches nothing in the loop and returns ERROR's label.
		String status = ERROR.getStatus();
		for (ValidateStatus value : values()) {
			if (StringUtils.equals(value.getCode(), code)) {
				status = value.getStatus();
				break;
			}
		}
		return status;
	}

}
