/*
 * Converts the email error to and from the server's tagged form. It writes a lowercase string tag,
 * and it reads either a bare string or an object that holds a tag.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * Why create_account refused the email address: malformed, already taken, or another reason.
 */
public enum EmailError {
    INVALID,
    ALREADY_TAKEN,
    OTHER;

    static final class Serializer extends JsonFieldWriter<EmailError> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public void serialize(EmailError value, JsonGenerator g) throws IOException {
            // Locale.ROOT keeps the lowercasing independent of the default locale, so
            // ALREADY_TAKEN becomes already_taken.
            g.writeString(value.name().toLowerCase(java.util.Locale.ROOT));
        }

        @Override
        public EmailError deserialize(JsonParser p) throws IOException {
            String tag;
            if (p.currentToken() == JsonToken.VALUE_STRING) {
                tag = getStringValue(p);
                p.nextToken();
            } else {
                // From the object form, only the tag is used, and the remaining fields are
                // skipped.
                expectStartObject(p);
                tag = TaggedUnionDeserializer.readTag(p);
                skipFields(p);
                expectEndObject(p);
            }
            if ("invalid".equals(tag)) {
                return INVALID;
            }
            // Any tag other than invalid or already_taken reads as OTHER, and so does a missing
            // tag.
            return "already_taken".equals(tag) ? ALREADY_TAKEN : OTHER;
        }
    }
}
