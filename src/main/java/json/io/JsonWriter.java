/*
 * Base for typed JSON serializers. Subclasses implement writeValue against a Jackson generator,
 * and writeValueAsString runs it into an in-memory buffer with the default pretty printer, then
 * decodes the bytes as UTF-8.
 */
package json.io;

import text.LogTags;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.TimeZone;

public abstract class JsonWriter<T> {
   static {
      // The result is discarded; the lookup runs once, when the class is initialized.
      TimeZone.getTimeZone("UTC");
   }

   public final String writeValueAsString(T value) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();

      try {
         JsonGenerator generator = JsonSupport.FACTORY.createGenerator(stream).useDefaultPrettyPrinter();

         try {
            this.writeValue(value, generator);
         } finally {
            // Flushing in finally pushes buffered output to the stream even when writeValue
            // throws; on success, the bytes are complete before they are decoded.
            generator.flush();
         }

         return new String(stream.toByteArray(), "UTF-8");
      } catch (IOException e) {
         // Any IOException is turned into the exception returned by LogTags.unexpected, which is
         // then thrown, so callers need not handle checked exceptions.
         throw LogTags.unexpected("Impossible", e);
      }
   }

   public abstract void writeValue(T value, JsonGenerator generator) throws java.io.IOException;
}
