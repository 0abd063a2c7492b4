/*
 * Maps a login mode to the tags "login" and "sign_up", with every other tag becoming OTHER. The
 * reader accepts the tag either as a bare JSON string or as the .tag of an object, whose remaining
 * fields it ignores. The writer emits only the bare-string form.
 */
package app.auth7;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;

public enum AuthMode {
    LOGIN,
    SIGN_UP,
    OTHER;

    static final class AuthModeSerializer extends TaggedUnionVariant {
        public static final AuthModeSerializer INSTANCE = new AuthModeSerializer();

        @Override
        public final Object deserialize(JsonParser jp) throws java.io.IOException {
            try {
                String tag;
                int tagAsValue;
                // tagAsValue records which form was read, so that the object cleanup below runs
                // only for the object form.
                if (jp.getCurrentToken() == JsonToken.VALUE_STRING) {
                    tag = JsonFieldWriter.readTagInline(jp);
                    tagAsValue = 1;
                    jp.nextToken();
                } else {
                    JsonFieldWriter.expectStartObject(jp);
                    tag = TaggedUnionDeserializer.readTag(jp);
                    tagAsValue = 0;
                }

                // An object with no .tag gives a null tag and is rejected, whereas an unknown tag
                // is still accepted.
                if (tag == null) {
                    throw new JsonParseException(jp, "Required field missing: .tag");
                }

                AuthMode mode;
                if ("login".equals(tag)) {
                    mode = AuthMode.LOGIN;
                } else if ("sign_up".equals(tag)) {
                    mode = AuthMode.SIGN_UP;
                } else {
                    // Any unrecognised tag, such as "logout", becomes OTHER instead of failing.
                    mode = AuthMode.OTHER;
                }

                if (tagAsValue == 0) {
                    // In the object form, any fields after the tag are skipped, and then the
                    // closing brace is required.
                    JsonFieldWriter.skipFields(jp);
                    JsonFieldWriter.expectEndObject(jp);
                }

                return mode;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final void serialize(Object value, JsonGenerator jg) throws java.io.IOException {
            AuthMode mode = (AuthMode) value;
            // Writes a bare string. OTHER becomes "other", which reads back as OTHER through the
            // fallback branch.
            switch (mode) {
                case LOGIN:
                    jg.writeString("login");
                    return;
                case SIGN_UP:
                    jg.writeString("sign_up");
                    return;
                default:
                    jg.writeString("other");
            }
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
