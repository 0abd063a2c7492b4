/*
 * Exception with an error code and message, plus a message builder for subclasses.
 */
package api.client;

public class DescriptiveException extends BaseApiException {
   private static final long serialVersionUID = 0L;

   public DescriptiveException(String errorCode, String message) {
      super(errorCode, message);
   }

   /**
    * Always starts with "Exception in " and the route, then adds the error value and the user
    * message only when each is non-null; route "upload" with error "x" gives "Exception in upload:
    * x".
    */
   protected static String buildMessage(UpdateResult userMessage, Object errorValue, String routeName) {
      StringBuilder builder = new StringBuilder();
      builder.append("Exception in ");
      builder.append(routeName);
      if (errorValue != null) {
         builder.append(": ");
         builder.append(errorValue);
      }

      if (userMessage != null) {
         builder.append(" (user message: ");
         builder.append(userMessage);
         builder.append(")");
      }

      return builder.toString();
   }
}
