/*
 * Static string helpers for removing whitespace, breaking text into fixed-width lines, checking
 * byte length, taking a substring bounded by bytes, testing JSON and XML well-formedness and
 * falling back from a blank value. The byte-based methods count length from the encoded bytes, not
 * from chars, so a CJK character counts as three in UTF-8. Parse failures are swallowed or logged
 * and become false or an empty string instead of being thrown.
 */
package kd.bos.mc.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.mc.common.log.LoggerBuilder;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;

/**
 * 字符串工具包
 *
 */
public class StringUtil {
    private StringUtil() {
    }

    private static final Logger LOG = LoggerBuilder.getLogger(StringUtil.class);

    /**
     * 去空格
     *
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        if (StringUtils.isBlank(str)) {
            return "";
        }
        // The \s* branch already matches every whitespace run, CR, LF and tab included, so all
        // whitespace anywhere in the string is removed.
        String regex = "\\s*|\r|\n|\t";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * 字符串截取换行
     *
     * @param str
     * @param len 多少字符换行
     * @return
     */
    public static String splitString(String str, int len) {
        if (StringUtils.isBlank(str)) {
            return "";
        }
        char[] chars = str.toCharArray();
        int i = 0;
        StringBuilder value = new StringBuilder();
        for (char c : chars) {
            // Trace with len 3 and "abcdefgh": the counter reaches 3 on d, so the output is abcd,
            // CRLF, efg, CRLF, h. The reset to 0 followed by the increment makes later lines len
            // chars long.
            if (i == len) {
                value.append(c).append("\r\n");
                i = 0;
            } else {
                value.append(c);
            }
            i++;
        }
        return value.toString();
    }

    /**
     * 检查字符串长度
     *
     * @param content 原始内容
     * @param size    限制最大长度（UTF-8编码格式下长度）
     * @return 当字符串长度小于限制长度时，返回true，否则返回false
     */
    public static boolean checkStrSize(String content, long size) {
        return checkStrSize(content, StandardCharsets.UTF_8, size);
    }

    /**
     * 检查字符串长度
     *
     * @param content 原始内容
     * @param charset 字符串格式
     * @param size    限制最大长度（指定编码格式下长度）
     * @return 当字符串长度小于限制长度时，返回true，否则返回false
     */
    public static boolean checkStrSize(String content, Charset charset, long size) {
        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }
        // The comparison is strict, so content whose encoded length equals size fails. Content
        // must be non-null because getBytes is called on it directly.
        return content.getBytes(charset).length < size;
    }

    /**
     * 截取字符串
     *
     * @param content 字符串
     * @param count   截取长度
     */
    public static String substring(String content, int count) {
        return substring(content, 0, count, StandardCharsets.UTF_8);
    }

    /**
     * 截取字符串
     *
     * @param content 字符串
     * @param start   开始点
     * @param count   截取长度
     * @param charset 字符集
     */
    public static String substring(String content, int start, int count, Charset charset) {
        if (StringUtils.isBlank(content)) {
            return content;
        }
        if (start < 0) {
            start = 0;
        }
        try {
            // A start at or past the total encoded length yields an empty string.
            if (start >= getStringByteLength(content, charset)) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            int len = 0;
            for (int i = 0; i < content.length(); i++) {
                char c = content.charAt(i);
                // len is the running byte count up to and including the current char. Each char is
                // kept or rejected whole, so a multibyte character is never split.
                len += String.valueOf(c).getBytes(charset).length;
                // From the beginning, chars are kept until one would push the total past count.
                // For example, UTF-8 "a中b" with count 3 gives "a", because 中 raises len from 1 to
                // 4.
                if (start == 0) {
                    if (len > count) {
                        break;
                    }
                } else {
                    // Otherwise a char is kept when its last byte falls in (start, start+count].
                    // "a中b" with start 1 and count 3 keeps only 中, whose bytes end at 4, and b at
                    // 5 stops the loop.
                    if (len > start && len <= start + count) {
                        builder.append(c);
                    }
                    if (len > start + count) {
                        break;
                    }
                    continue;
                }
                builder.append(c);
            }

            return builder.toString();
        } catch (Exception ex) {
            LOG.error("substring error", ex);
            return "";
        }
    }

    /**
     * 获取字符串编码的长度
     *
     * @param content 字符串
     * @param charset 字符集
     */
    public static int getStringByteLength(String content, Charset charset) {
        // Blank input, whitespace-only strings included, counts as zero bytes.
        return StringUtils.isNotBlank(content) ? content.getBytes(charset).length : 0;
    }

    /**
     * 是否为json格式数据
     *
     * @param value
     * @return
     */
    public static boolean isFormatJson(String value) {
        boolean isJsonObject = false;
        try {
            JSONObject json = JSON.parseObject(value);
            isJsonObject = Objects.nonNull(json);
        } catch (Exception ignored) {
        }
        // The text is parsed as an object first. When that throws or yields null it is parsed as
        // an array, and false is returned only when both attempts fail.
        if (isJsonObject) {
            return true;
        }
        try {
            JSONArray array = JSON.parseArray(value);
            return Objects.nonNull(array);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 是否为xml格式数据
     *
     * @param value
     * @return
     */
    public static boolean isFormatXml(String value) {
        try {
            SAXReader reader = new SAXReader();
            // 禁止加载外部实体和外部DTD
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // Any exception makes the method return false, whether from a malformed document or
            // from a parser that rejects one of the features set above.
            Document doc = reader.read(new StringReader(value));
            return Objects.nonNull(doc);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 获取值，当第一个参数为空时，使用第二个参数的值
     *
     * @param value
     * @param substitute
     * @return
     */
    public static String getValue(String value, String substitute) {
        // Never returns null: a blank value falls back to the substitute, and if that is blank too
        // the result is an empty string.
        if (StringUtils.isNotBlank(value)) {
            return value;
        }
        if (StringUtils.isNotBlank(substitute)) {
            return substitute;
        }
        return "";
    }
}
