package kd.bos.mc.common.verify;

/**
 * Thrown by {@link Verifier} with the caller's message when a check fails.
 */
public class VerifyException extends RuntimeException {

  private static final long serialVersionUID = 4610532296734598870L;

  public VerifyException(String msg) {
    super(msg);
  }

}
