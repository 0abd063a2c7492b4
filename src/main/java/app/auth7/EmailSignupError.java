/*
 * Lists the ways a signup call can fail as an enum and maps each to its JSON tag and back. The
 * tags "server_error" and "email_taken" map to their constants, and any other tag maps to OTHER.
 * Writing always emits the bare tag string, never an object.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Each variant in this enum does not have any additional value.
 */
public enum EmailSignupError {
    SERVER_ERROR, EMAIL_TAKEN, OTHER;

    // static nested classes
    
    static final class EmailSignupErrorSerializer extends TaggedUnionVariant {
        /**
         * Stateless shared codec instance.
         */
        public static final EmailSignupErrorSerializer INSTANCE = new EmailSignupErrorSerializer();

        /**
         * Accepts a bare string such as "email_taken" or an object such as {".tag":"email_taken"}.
         * In the object form, further fields are skipped before the closing brace is required,
         * since no case carries a payload.
         */
        @Override
        public final Object read(JsonParser parser) throws java.io.IOException {
            try {
                String tag;
                EmailSignupError result;
                boolean isObject;

                if (parser.currentToken() == JsonToken.VALUE_STRING) {
                    tag = JsonFieldWriter.getStringValue(parser);
                    parser.nextToken();
                    isObject = false;
                }
                else {
                    JsonFieldWriter.expectStartObject(parser);
                    tag = TaggedUnionDeserializer.readTag(parser);
                    isObject = true;
                }

                // A missing tag is an error; an unknown tag falls to OTHER below.
                if (tag == null) {
                    throw new JsonParseException(parser, "Required field missing: .tag");
                }

                if ("server_error".equals(tag)) {
                    result = EmailSignupError.SERVER_ERROR;
                }
                else if ("email_taken".equals(tag)) {
                    result = EmailSignupError.EMAIL_TAKEN;
                }
                else {
                    result = EmailSignupError.OTHER;
                }

                
                if (isObject) {
                    JsonFieldWriter.skipFields(parser);
                    JsonFieldWriter.expectEndObject(parser);
                }

                return result;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final void write(Object obj, JsonGenerator g) throws java.io.IOException {
            EmailSignupError value = (EmailSignupError) obj;
            switch (value) {
                case SERVER_ERROR: g.writeString("server_error"); break;
                case EMAIL_TAKEN: g.writeString("email_taken"); break;
                // OTHER is written as "other", which read maps back to OTHER.
                default: g.writeString("other");
            }
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The erased cast rethrows the original throwable unchanged, checked or not.
            throw (T) thrown;
        }
    }
}
