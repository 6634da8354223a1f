/*
 * Runs a caller-supplied action again and again until it finishes without throwing or the attempt
 * limit is reached. Each failure is logged, the last exception is rethrown, and attempts follow
 * one another at once with no delay.
 */
package kd.bos.mc.common.utils;

import kd.bos.mc.common.log.LoggerBuilder;

import org.slf4j.Logger;

/**
 * 重试帮助类
 *
 */
public class RetryHelper {
    /**
     * 默认重试次数
     */
    private static final int RETRY_COUNT = 3;

    private static final Logger LOGGER = LoggerBuilder.getLogger(CommonUtils.class);

    public static void apply(RetryHandler handler) throws Exception {
        apply(handler, RETRY_COUNT);
    }

    /**
     * 重试
     *
     * @param handler
     * @param retryCount
     */
    public static void apply(RetryHandler handler, int retryCount) throws Exception {
        int currentTryCount = 0;
        // With the default of 3, attempts 1 and 2 log the failure and retry, and attempt 3
        // rethrows. A count of 0 still makes one attempt, while a negative count makes none.
        while (currentTryCount <= retryCount) {
            currentTryCount++;
            try {
                handler.handle();
                break;
            } catch (Exception e) {
                LOGGER.error(String.format("RetryHandler execute [%s/%s] failed：%s", currentTryCount, retryCount, e.getMessage()));
                if (currentTryCount >= retryCount) {
                    throw e;
                }
            }
        }
    }

    /**
     * 重试接口
     */
    public interface RetryHandler {
        /**
         * 处理
         *
         * @throws Exception
         */
        void handle() throws Exception;
    }
}
