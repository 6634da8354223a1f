/*
 * Wraps a message, and optionally a cause, in a KDException whose error code is always
 * ErrorCodeConst.error_exception converted to a string.
 */
package kd.bos.mc.common.exception;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.bos.mc.common.constant.ErrorCodeConst;

/**
 * @Description: 自定义异常类
 */
public class MCException extends KDException {

    private static final long serialVersionUID = 1162366794054980051L;

    public MCException(String msg) {
        super(new ErrorCode(String.valueOf(ErrorCodeConst.error_exception), msg));
    }

    /**
     * e must not be null, since its message is read and passed on as the message argument.
     */
    public MCException(String msg, Throwable e) {
        super(e, new ErrorCode(String.valueOf(ErrorCodeConst.error_exception), msg), e.getMessage());
    }

}
