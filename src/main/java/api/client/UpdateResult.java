/*
 * Models a localized message decoded from either a bare JSON string or an object with "text" and
 * "locale" keys, and always writes it back in object form. The shared serializer's reader expects
 * the parser already on the value's first token, not before it.
 */
package api.client;

import app.json.JsonFieldWriter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * The user message of an error answer: a text for the user in a locale, given either as a string or as
 * {"text", "locale"}.
 */
public final class UpdateResult {
   public static final JsonFieldWriter<UpdateResult> serializer = new JsonFieldWriter<UpdateResult>() {
      @Override
      public UpdateResult deserialize(JsonParser p) throws IOException {
         // A bare string such as "Try again" yields text "Try again" with a null locale, and the
         // parser is advanced past it.
         if (p.currentToken() == JsonToken.VALUE_STRING) {
            String text = p.getText();
            p.nextToken();
            return new UpdateResult(text, null);
         }
         expectStartObject(p);
         String text = null;
         String locale = null;
         // Unknown keys are skipped, and a missing "text" or "locale" leaves that part null
         // instead of failing.
         while (p.currentToken() == JsonToken.FIELD_NAME) {
            String name = p.currentName();
            p.nextToken();
            if ("text".equals(name)) {
               text = p.getValueAsString();
               p.nextToken();
            } else if ("locale".equals(name)) {
               locale = p.getValueAsString();
               p.nextToken();
            } else {
               skipValue(p);
            }
         }
         expectEndObject(p);
         return new UpdateResult(text, locale);
      }

      @Override
      public void serialize(UpdateResult value, JsonGenerator g) throws IOException {
         g.writeStartObject();
         // A null part is written as a JSON null, so a string-form message comes back out as
         // {"text": ..., "locale": null}.
         g.writeStringField("text", value.text);
         g.writeStringField("locale", value.locale);
         g.writeEndObject();
      }
   };

   private final String text;
   private final String locale;

   public UpdateResult(String text, String locale) {
      this.text = text;
      this.locale = locale;
   }

   public String getText() {
      return text;
   }

   public String getLocale() {
      return locale;
   }

   @Override
   public String toString() {
      // Only the text is shown, so concatenating a message into a string leaves out its locale.
      return text;
   }
}
