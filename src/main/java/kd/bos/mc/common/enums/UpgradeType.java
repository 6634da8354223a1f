/*
 * Lists upgrade kinds, each pairing a string code with a localized name that is loaded on every
 * getName call.
 */
package kd.bos.mc.common.enums;

import kd.bos.multilang.MultiLangEnumBridge;

/**
 * @Description: 升级类型：1.常规升级  2.蓝绿升级  3.灰度升级  4.业务数据升级
 */
public enum UpgradeType {

	/**
	 * 常规升级
	 */
	GENERAL("1", new MultiLangEnumBridge("常规升级", "UpgradeType_0", "bos-mc-common")),

	/**
	 * 蓝绿升级
	 */
	BLUE_GREEN("2", new MultiLangEnumBridge("蓝绿升级", "UpgradeType_1", "bos-mc-common")),

	/**
	 * 灰度升级
	 */
	GRAY("3", new MultiLangEnumBridge("灰度升级", "UpgradeType_2", "bos-mc-common")),

	/**
	 * 业务数据升级
	 */
	BUSINESS_DATA("4",new MultiLangEnumBridge("业务数据升级", "UpgradeType_3", "bos-mc-common")),
	
	/**
	 * mc自升级
	 */
	MC_SELF("0",new MultiLangEnumBridge("MC自升级", "UpgradeType_4", "bos-mc-common")),
	;

	/**
	 * Codes run "0" to "4" but MC_SELF ("0") is declared last, so ordinal() never equals the code;
	 * use getCode for stored values.
	 */
	private String code;

	private final MultiLangEnumBridge nameBridge;

	UpgradeType(String code, MultiLangEnumBridge bridge) {
		this.code = code;
		this.nameBridge = bridge;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return nameBridge.loadKDString();
	}

}
