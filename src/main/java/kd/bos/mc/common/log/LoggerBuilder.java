/*
 * Configures logback in code when the class first loads, and hands out SLF4J loggers cached by
 * class name. The static initializer builds a daily-rolling UTF-8 file appender named
 * mcLogAppender. It attaches that appender to the root logger at a level read from system
 * parameters and switches off two named logger trees, so every logger returned by getLogger writes
 * through this shared root setup. The log directory is the configured log path when one is set;
 * otherwise it is a logs folder derived from the parent of the user directory. Loggers are kept in
 * a concurrent map, so repeated lookups for one class return the same instance.
 */
package kd.bos.mc.common.log;

import ch.qos.logback.classic.AsyncAppender;
import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kd.bos.mc.common.utils.SystemParam;
import kd.bos.mc.common.utils.Tools;
import kd.bos.mc.mode.MCFile;
import kd.bos.util.ExceptionUtils;
import kd.bos.util.StringUtils;

import org.apache.log4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mc 日志类<br>
 * <p>日志默认存放在用户目录上级的logs目录下</p>
 */
public class LoggerBuilder {
    /**
     * This log4j logger only reports a failure of the logback setup itself, since logback is the
     * thing being configured.
     */
    private static final Logger LOGGER = Logger.getLogger(LoggerBuilder.class);

    /**
     * Maps each logger name to its SLF4J logger; entries are added and never removed.
     */
    private static final ConcurrentMap<String, org.slf4j.Logger> container = new ConcurrentHashMap<>();

    static {
        // Runs once on class load. Any exception is logged and swallowed, so the class still loads
        // and getLogger still works, with whatever part of the configuration finished before the
        // failure.
        try {
            initLogConfig();
        } catch (Exception e) {
            LOGGER.error(ExceptionUtils.getExceptionStackTraceMessage(e));
        }
    }

    private LoggerBuilder() {
    }

    /**
     * 获取单例的Logger对象
     * 
     * @param clazz Logger对象归属类
     * @return 单例的Logger对象
     */
    public static org.slf4j.Logger getLogger(Class<?> clazz) {
        // The fully qualified class name is the logger name, so distinct classes never share a
        // cache entry.
        return getLogger(clazz.getName());
    }

    private static org.slf4j.Logger getLogger(String name) {
        // On a cache hit this returns at once; on a miss it falls through to getOrCreateLogger,
        // which checks the map again before building.
        org.slf4j.Logger logger = container.get(name);
        if (logger != null) {
            return logger;
        } else {
            return getOrCreateLogger(name);
        }
    }

    private static org.slf4j.Logger getOrCreateLogger(String name) {
        org.slf4j.Logger logger = container.get(name);
        if (logger != null) {
            return logger;
        }

        // The built logger is stored under its name, so later lookups are served from the map.
        logger = build(name);
        container.put(name, logger);

        return logger;
    }

    private static org.slf4j.Logger build(String name) {
        return LoggerFactory.getLogger(name);
    }

    private static Level getLevel(){
        // An empty value gives INFO. Otherwise logback parses the code ignoring case: "warn" gives
        // WARN, and an unrecognised code such as "verbose" falls back to DEBUG.
        String levelCode = SystemParam.getMcLogLevel();
        return StringUtils.isEmpty(levelCode) ? Level.INFO : Level.toLevel(levelCode);
    }

    private static void initLogConfig() {
        // The cast needs logback to be the SLF4J binding; with any other binding it throws, and
        // the static initializer catches that.
        LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
        // 关闭政务打印的日志
        ch.qos.logback.classic.Logger gov = loggerContext.getLogger("kd.bos.government");
        // OFF silences these loggers and, through level inheritance, their child loggers, unless a
        // child sets its own level.
        gov.setLevel(Level.OFF);
        // 关闭eye打印的日志
        ch.qos.logback.classic.Logger eye = loggerContext.getLogger("kd.bos.eye");
        eye.setLevel(Level.OFF);
        // log文件路径
        String logPath = getLogPath();
        // log历史日志文件路径
        String logPathHistory = getLogHistoryPath();

        RollingFileAppender<ILoggingEvent> rollingFileAppender = new RollingFileAppender<>();
        // 设置配置
        rollingFileAppender.setContext(loggerContext);
        // 追加文件
        rollingFileAppender.setAppend(true);
        // 设置名字
        rollingFileAppender.setName("mcLogAppender");
        // 设置默认文件
        rollingFileAppender.setFile(logPath);

        // 生成滚动策略对象
        TimeBasedRollingPolicy rollingPolicy = new TimeBasedRollingPolicy();
        // 设置生成文件名称格式
        rollingPolicy.setFileNamePattern(logPathHistory);
        // 设置日志文件最大保存天数
        rollingPolicy.setMaxHistory(10);
        // 设置日志配置
        rollingPolicy.setContext(loggerContext);
        // 设置日志父对象
        rollingPolicy.setParent(rollingFileAppender);
        // The policy is started before it is attached and before the appender starts, so it is
        // ready when the file opens. Its %d token has no explicit format, so files roll daily, and
        // maxHistory 10 keeps ten days of history.
        rollingPolicy.start();

        // 给日志记录器设置滚动策略
        rollingFileAppender.setRollingPolicy(rollingPolicy);
        // 定义输出格式
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        // Writes the timestamp, the level padded to five characters, the logger name, the caller
        // line number and the message; %L makes logback work out the caller for every event.
        encoder.setPattern("%d{yyyy-MM-dd HH:mm:ss.SSS} %-5level %logger Line:%-3L - %msg%n");
        // 设置编码格式
        encoder.setCharset(StandardCharsets.UTF_8);
        // 设置配置
        encoder.setContext(loggerContext);
        // 启用编码器
        encoder.start();

        // 为文件日志记录器设置输出格式
        rollingFileAppender.setEncoder(encoder);

        // 启用文件日志
        rollingFileAppender.start();

        // 设置默认日志输出配置
        ch.qos.logback.classic.Logger rootLogger = loggerContext.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME);
        // The root level applies to every logger without a level of its own, including those
        // returned by getLogger.
        rootLogger.setLevel(getLevel());
        // Attached to root, so events from all loggers reach mc.log through additivity.
        rootLogger.addAppender(rollingFileAppender);

        // 创建异步日志记录器
        AsyncAppender asyncAppender = new AsyncAppender();
        // 设置默认配置
        asyncAppender.setContext(loggerContext);
        asyncAppender.start();

        // 设置日志输出文件配置
        rootLogger.addAppender(asyncAppender);
    }

    private static String getLogPath() {
        // The active log file is mc.log inside the directory from getConfigPath.
        String file = "mc.log";
        String path = getConfigPath();
        path = Tools.getPathString(path);
        return path + file;
    }

    private static String getLogHistoryPath() {
        // The trailing %d is the date token the rolling policy replaces, so rolled files sit
        // beside mc.log with a date suffix.
        String file = "mc.log.%d";
        String path = getConfigPath();
        path = Tools.getPathString(path);
        return path + file;
    }

    /**
     * 获得日志输出路径，默认为用户目录上级的logs目录，配置了日志路径时使用配置的路径
     * 
     * @return 日志输出路径
     */
    private static String getConfigPath() {
        // Starts empty. If the user directory is not a directory and no log path is configured,
        // the result is just a separator.
        String path = "";
        String tmp = SystemParam.getUserDir();
        // Adds a trailing separator so the user directory is treated as a directory path before it
        // is resolved.
        if (!tmp.endsWith("/") && !tmp.endsWith("\\")) {
            tmp += File.separator;
        }
        File root = new MCFile(tmp).getFile();
        if (root.isDirectory()) {
            // The logs folder is derived from the parent of the resolved user directory, not from
            // the user directory itself.
            path = Tools.getPathString(root.getParent()) + "logs";
        }
        // A configured log path replaces the derived default, even when a default was found.
        if (SystemParam.getLogPath() != null) {
            path = SystemParam.getLogPath();
        }
        // Guarantees a trailing separator so callers can append a file name directly; only a
        // trailing "/" is recognised, after trimming.
        if (!path.trim().endsWith("/")) {
            path += File.separator;
        }
        return path;
    }
}
