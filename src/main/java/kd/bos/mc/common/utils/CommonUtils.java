package kd.bos.mc.common.utils;

import org.apache.commons.io.FilenameUtils;

/**
 * 通用工具类
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * 文件路径转为当前系统的分隔符，保留结尾分隔符
     *
     * @param path 文件路径
     * @return 当前系统格式的路径
     */
    public static String getFilePath(String path) {
        // "a\\b\\c.txt" becomes "a/b/c.txt" on Linux. A trailing separator stays, so the path
        // still denotes a folder.
        return FilenameUtils.separatorsToSystem(path);
    }

    /**
     * 目录路径转为当前系统的分隔符，并以分隔符结尾
     *
     * @param path 目录路径
     * @return 以分隔符结尾的目录路径
     */
    public static String getDirPath(String path) {
        return Tools.getPathString(getFilePath(path));
    }
}
