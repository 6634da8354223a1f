/*
 * Stand-in for the host platform's KDException (stubs/): an unchecked exception that carries an
 * ErrorCode. Its message is the code's message with {0}-style placeholders filled from args.
 */
package kd.bos.exception;

public class KDException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final ErrorCode errorCode;

    public KDException(ErrorCode errorCode) {
        this(null, errorCode);
    }

    public KDException(Throwable cause, ErrorCode errorCode, Object... args) {
        super(format(errorCode.getMessage(), args), cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    private static String format(String message, Object... args) {
        for (int i = 0; message != null && i < args.length; i++) {
            message = message.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return message;
    }
}
