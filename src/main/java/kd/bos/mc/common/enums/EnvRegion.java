/*
 * Two deployment regions, OEM or STANDARD, carrying no extra data.
 */
package kd.bos.mc.common.enums;

/**
 * @Description: 环境地域：OEM、标准
 */
public enum EnvRegion {

	OEM,

	STANDARD;

}
