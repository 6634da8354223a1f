/*
 * Hex color strings in #RRGGBB form, six uppercase hex digits each, held as plain String constants
 * for display code.
 */
package kd.bos.mc.common.constant;

public class ColorConst {

    public static final String GREEN = "#18BC71"; /* color */
    public static final String RED = "#FD6C6A"; /* color */
    public static final String BLUE = "#5E80EB"; /* color */
    public static final String YELLOW = "#FF991C"; /* color */
    public static final String GRAY = "#CCCCCC"; /* color */
    public static final String DARK = "#00154A"; /* color */
    public static final String CRIMSON = "#DC143C";

}
