package kd.bos.mc.common.utils;

import java.io.File;
import java.math.BigInteger;
import java.util.Arrays;

import kd.bos.util.StringUtils;

/**
 * 工具方法类
 */
public class Tools {
    public final static String WINDOWS_START_FILE_FLAG = "file://";

    /**
     * 版本号比较
     * -2 格式不一致
     * 1: 前面一个版本号较高
     * 0: 版本号相等
     * -1: 后面一个版本号较高
     */
    public static int compareVersion(Object version1, Object version2) {
        if (version1 == null || version2 == null) {
            return -2;// 格式不一致
        }

        // 可能会传过来一个大版本和一个小版本，我们要对版本号进行补齐
        String[] versions1 = null;
        String[] versions2 = null;
        BigInteger[] v1 = null;
        BigInteger[] v2 = null;

        // Arrays are accepted as they are only when both are BigInteger[] of equal length. The
        // recursive calls below always take this branch.
        if (version1 instanceof BigInteger[] && version2 instanceof BigInteger[]
                && ((BigInteger[]) version1).length == ((BigInteger[]) version2).length) {
            v1 = (BigInteger[]) version1;
            v2 = (BigInteger[]) version2;
        } else if (version1 instanceof String && version2 instanceof String) {
            versions1 = ((String) version1).split("\\.");
            versions2 = ((String) version2).split("\\.");

            // The shorter version is padded with "0" segments, so "1.0" and "1" compare equal.
            if (versions1.length < versions2.length) {
                String[] newVersions1 = Arrays.copyOf(versions1, versions2.length);
                for (int i = versions1.length; i < versions2.length; i++) {
                    newVersions1[i] = "0";
                }
                versions1 = newVersions1;
            } else if (versions1.length > versions2.length) {
                String[] newVersions2 = Arrays.copyOf(versions2, versions1.length);
                for (int i = versions2.length; i < versions1.length; i++) {
                    newVersions2[i] = "0";
                }
                versions2 = newVersions2;
            }

            int length = versions1.length;
            v1 = new BigInteger[length];
            v2 = new BigInteger[length];
            for (int i = 0; i < length; i++) {
                try {
                    // Each segment must parse as a long, so an empty segment, as in "1..2", or a
                    // non-digit one returns -2.
                    v1[i] = BigInteger.valueOf(Long.parseLong(versions1[i]));
                    v2[i] = BigInteger.valueOf(Long.parseLong(versions2[i]));
                } catch (Exception e) {
                    // 格式不正确
                    return -2;
                }
            }
        } else {
            return -2;// 格式不一致
        }

        // Only the head segments are compared here, and on a tie the tails are compared
        // recursively. For example, "1.2" against "1.10" ties on 1, then 2 < 10 gives -1, which is
        // numeric order, not text order.
        if (v1[0].compareTo(v2[0]) > 0) {
            return 1;
        }
        if (v1[0].compareTo(v2[0]) < 0) {
            return -1;
        }

        // A single remaining segment that ties means the versions are equal. Recursion stops here,
        // so it never reaches an empty array.
        if (v1.length == 1) {
            return 0;
        }

        BigInteger[] v1Copy = new BigInteger[v1.length - 1];
        BigInteger[] v2Copy = new BigInteger[v1Copy.length];
        for (int i = 1; i < v1.length; i++) {
            v1Copy[i - 1] = v1[i];
            v2Copy[i - 1] = v2[i];
        }
        return compareVersion(v1Copy, v2Copy);
    }

    /**
     * 路径补齐结尾分隔符：包含"\"时以"\"结束，否则包含"/"时以"/"结束，都不包含时以系统分隔符结束
     *
     * @param path
     * @return
     */
    public static String getPathString(String path) {
        if (StringUtils.isEmpty(path)) {
            return path;
        }

        // Trace: "C:\data" gains a backslash, "/opt/app" gains a slash, and "data" with no
        // separator gets File.separator. A path already ending in either slash is returned
        // unchanged.
        if (!path.endsWith("/") && !path.endsWith("\\")) {
            String flag = File.separator;
            if (path.contains("\\")) {
                flag = "\\";
            } else if (path.contains("/")) {
                flag = "/";
            }
            path += flag;
        }
        return path;
    }

    /**
     * 转字符串
     *
     * @param object
     * @return
     */
    public static String getString(Object object) {
        // A non-null object that is not a String causes a ClassCastException; nothing is
        // converted.
        return object != null ? (String) object : null;
    }

    /**
     * 是否是windows本地路径
     *
     * @param patchWarehousePath
     * @return
     */
    public static boolean isWindowsLoaclPath(String patchWarehousePath) {
        boolean isWindowsLocalPath = false;
        if (StringUtils.isNotEmpty(patchWarehousePath) && patchWarehousePath.toLowerCase().contains(WINDOWS_START_FILE_FLAG)) {
            isWindowsLocalPath = true;
        }
        // The literal is two backslash characters, so a path with \\ anywhere in it, such as one
        // that starts \\host, also counts.
        if (!isWindowsLocalPath && patchWarehousePath != null && patchWarehousePath.contains("\\\\")) {
            isWindowsLocalPath = true;
        }
        return isWindowsLocalPath;
    }
}
