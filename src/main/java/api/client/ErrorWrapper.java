/*
 * Pairs a decoded error value with an optional user message, and reads such pairs from JSON.
 * ErrorWrapperSerializer walks an object's fields. It hands the "error" value to the serializer
 * given at construction and the "user_message" value to UpdateResult.serializer, skips every other
 * field, and requires "error" to be present. It only reads; writing a wrapper always fails.
 */
package api.client;

import app.json.JsonFieldWriter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ErrorWrapper<T> {
   private final T error;
   private UpdateResult userMessage;

   public ErrorWrapper(T error, UpdateResult userMessage) {
      this.error = error;
      this.userMessage = userMessage;
   }

   public final T getError() {
      return this.error;
   }

   public final UpdateResult getUserMessage() {
      return this.userMessage;
   }

   public static final class ErrorWrapperSerializer<T> extends JsonFieldWriter {
      /**
       * Decodes the value under "error", which fixes the wrapper's error type T.
       */
      private JsonFieldWriter<T> errorSerializer;

      public ErrorWrapperSerializer(JsonFieldWriter<T> errorSerializer) {
         this.errorSerializer = errorSerializer;
      }

      @Override
      public final Object deserialize(JsonParser parser) throws java.io.IOException {
         try {
            expectStartObject(parser);
            T error = null;
            UpdateResult userMessage = null;

            String fieldName;
            // The parser is moved onto each field's value before dispatch, and the loop relies on
            // every branch leaving it on the next field name or the object's end.
            while(parser.currentToken() == JsonToken.FIELD_NAME) {
               fieldName = parser.currentName();
               parser.nextToken();
               if ("error".equals(fieldName)) {
                  error = this.errorSerializer.deserialize(parser);
               } else if ("user_message".equals(fieldName)) {
                  userMessage = UpdateResult.serializer.deserialize(parser);
               } else {
                  skipValue(parser);
               }
            }

            // An absent "error" field fails here, while an absent "user_message" just leaves the
            // user message null.
            if (error == null) {
               JsonParseException exception = new JsonParseException(parser, "Required field \"error\" missing.");
               throw exception;
            } else {
               ErrorWrapper<T> wrapper = new ErrorWrapper<>(error, userMessage);
               expectEndObject(parser);
               return wrapper;
            }
         } catch (Throwable thrown) {
            // Checked exceptions from parsing reach the caller unwrapped.
            throw rethrow(thrown);
         }
      }

      @Override
      public final void serialize(Object value, JsonGenerator generator) throws java.io.IOException {
         ErrorWrapper wrapper = (ErrorWrapper)value;
         // Always throws, so wrappers can only be read, never written.
         throw new UnsupportedOperationException("Error wrapper serialization not supported.");
      }

      // Rethrows any throwable, checked or not, without declaring it.
      private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
         throw (E) thrown;
      }
   }
}
