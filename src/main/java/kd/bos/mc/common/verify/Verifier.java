/*
 * Static guards that throw VerifyException with the caller's message when a check fails and return
 * normally otherwise. Each name states the failing condition: isTrue throws when its argument is
 * true, and isFalse when it is false.
 */
package kd.bos.mc.common.verify;

import java.util.Collection;
import java.util.Objects;

import kd.bos.util.StringUtils;

public class Verifier {

  public static void isNull(String msg, Object... args) {
    for (Object arg : args) {
      if (Objects.isNull(arg)) {
        throw new VerifyException(msg);
      }
    }
  }

  public static void isEmpty(String msg, String... args) {
    for (String arg : args) {
      if (StringUtils.isEmpty(arg)) {
        throw new VerifyException(msg);
      }
    }
  }

  /**
   * Throws only when every argument is empty. ("", "x") passes and ("", "") throws; an empty
   * argument list also throws, since rs starts true.
   */
  public static void isAllEmpty(String msg, String... args) {
    boolean rs = true;
    for (String arg : args) {
      if (StringUtils.isNotEmpty(arg)) {
        rs = false;
        break;
      }
    }
    if (rs) {
      throw new VerifyException(msg);
    }
  }

  public static void isEmpty(String msg, Collection<?> collections) {
    if (collections.isEmpty()) {
      throw new VerifyException(msg);
    }
  }

  public static void isTrue(String msg, boolean validCondition) {
    if (validCondition) {
      throw new VerifyException(msg);
    }
  }

  public static void isFalse(String msg, boolean invalidCondition) {
    if (!invalidCondition) {
      throw new VerifyException(msg);
    }
  }

}
