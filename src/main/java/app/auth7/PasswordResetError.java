/*
 * Lists the outcomes a password reset can fail with and maps them to and from a JSON tag. The
 * reader accepts the tag either as a bare string or as the .tag field of an object, while the
 * writer always emits the bare string.
 */
package app.auth7;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;

public enum PasswordResetError {

    /**
     * Rate limit exceeded.
     */
    RATE_LIMIT_EXCEEDED,

    /**
     * Any other error.
     */
    OTHER;

    static final class Serializer extends TaggedUnionVariant {

        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final Object deserialize(JsonParser parser) throws java.io.IOException {
            try {
                String tag;
                // The tag is either a plain string or a ".tag" field inside an object
                boolean tagValue = parser.currentToken() == JsonToken.VALUE_STRING;
                // A bare string is the whole value, so the parser only moves past it; the object
                // form has its closing brace checked later.
                if (tagValue) {
                    tag = JsonFieldWriter.readStringValue(parser);
                    parser.nextToken();
                }
                else {
                    JsonFieldWriter.expectStartObject(parser);
                    tag = TaggedUnionDeserializer.readTag(parser);
                }
                // An object without a .tag cannot be mapped and is rejected.
                if (tag == null) {
                    throw new JsonParseException(parser,
                        "Required field missing: .tag");
                }
                PasswordResetError value;
                // Any tag other than rate_limit_exceeded becomes OTHER, including "other" and
                // names not listed here.
                if ("rate_limit_exceeded".equals(tag)) {
                    value = PasswordResetError.RATE_LIMIT_EXCEEDED;
                }
                else {
                    value = PasswordResetError.OTHER;
                }
                // Skips the object's remaining fields, so extra data beside .tag is ignored.
                if (!tagValue) {
                    JsonFieldWriter.skipRemaining(parser);
                    JsonFieldWriter.expectEndObject(parser);
                }
                return value;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final void serialize(Object valueRaw, JsonGenerator generator) throws java.io.IOException {
            PasswordResetError value = (PasswordResetError) valueRaw;
            // Writes only the bare string form; OTHER becomes "other", which reads back as OTHER.
            switch (value) {
                case RATE_LIMIT_EXCEEDED:
                    generator.writeString("rate_limit_exceeded");
                    break;
                default:
                    generator.writeString("other");
            }
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
