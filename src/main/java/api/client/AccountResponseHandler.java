/*
 * Turns an HTTP response into an AuthResult when the status is 200, parsing it with
 * AuthResult.serializer. Any other status goes to RequestUtil.createException, and the exception
 * it returns is thrown.
 */
package api.client;

import api.http.Requestor;

final class AccountResponseHandler extends RequestUtil.ResponseHandler {
   @Override
   public final Object handle(Requestor.Response response) throws ApiException, NetworkException {
      ApiException failure;
      try {
         if (response.getStatusCode() == 200) {
            AuthResult result = (AuthResult)RequestUtil.parseResponse(AuthResult.serializer, response);
            return result;
         }

         failure = RequestUtil.createException(response);
      } catch (Throwable thrown) {
         // Failures while parsing or while building the exception pass through unwrapped, whether
         // checked or not.
         throw rethrow(thrown);
      }

      throw failure;
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
