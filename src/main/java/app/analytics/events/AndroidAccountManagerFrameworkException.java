/*
 * Records android_account_manager_errors.framework_exception with one field,
 * exception_simple_name, which is passed in as a plain string rather than as an exception object.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class AndroidAccountManagerFrameworkException extends EventBase {
  public AndroidAccountManagerFrameworkException() {
    super("android_account_manager_errors.framework_exception", attributeNames, false);
  }
  public final void setExceptionSimpleName(String exceptionSimpleName) {
    putValue("exception_simple_name", exceptionSimpleName);
  }

  /**
   * Empty attribute-name list for the superclass.
   */
  private static final List<String> attributeNames = Arrays.asList(
   
  );
}
