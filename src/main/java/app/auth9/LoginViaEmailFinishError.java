/*
 * Lists the error outcomes of finishing a login via email and maps each to and from a lowercase
 * snake_case JSON tag. The serializer writes a bare string for every value. deserialize accepts
 * either that string or an object whose .tag field names the case, and it consumes the rest of
 * that object. Tags it does not know become OTHER, so unlisted tags still decode instead of
 * failing.
 */
package app.auth9;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;

/**
 * The constant order does not affect the wire form here, since serialize switches on each constant
 * by name.
 */
public enum LoginViaEmailFinishError {
    EXPIRED_REQUEST_KEY,
    INVALID_CONTEXT,
    INVALID_REQUEST_KEY,
    INVALID_ACCOUNT,
    UNAUTHORIZED_APP,
    UNSUPPORTED_FEATURE,
    OTHER;

    static final class LoginViaEmailFinishErrorSerializer extends TaggedUnionVariant {
        public static final LoginViaEmailFinishErrorSerializer INSTANCE = new LoginViaEmailFinishErrorSerializer();

        LoginViaEmailFinishErrorSerializer() {
        }

        @Override // app.json.TaggedUnionVariant
        public final void serialize(Object value, JsonGenerator f) throws java.io.IOException {
            LoginViaEmailFinishError value2 = (LoginViaEmailFinishError) value;
            // Each listed constant writes its own tag; OTHER reaches the default branch and writes
            // "other", and so would any constant added without a case here.
            switch (value2) {
                case EXPIRED_REQUEST_KEY:
                    f.writeString("expired_request_key");
                    return;
                case INVALID_CONTEXT:
                    f.writeString("invalid_context");
                    return;
                case INVALID_REQUEST_KEY:
                    f.writeString("invalid_request_key");
                    return;
                case INVALID_ACCOUNT:
                    f.writeString("invalid_account");
                    return;
                case UNAUTHORIZED_APP:
                    f.writeString("unauthorized_app");
                    return;
                case UNSUPPORTED_FEATURE:
                    f.writeString("unsupported_feature");
                    return;
                default:
                    f.writeString("other");
                    return;
            }
        }

        @Override // app.json.TaggedUnionVariant
        public final Object deserialize(JsonParser p) throws java.io.IOException {
            LoginViaEmailFinishError result;
            boolean isStringTag;
            String tag;
            try {
                // The tag is either a bare string or the ".tag" field of an object.
                if (p.currentToken() == JsonToken.VALUE_STRING) {
                    isStringTag = true;
                    tag = JsonFieldWriter.readString(p);
                    // Moves past the string token so this value is fully consumed.
                    p.nextToken();
                } else {
                    isStringTag = false;
                    JsonFieldWriter.beginObject(p);
                    tag = TaggedUnionDeserializer.readTag(p);
                }
                // A null tag, as when an object carries no .tag field, is an error; any other
                // string yields a constant.
                if (tag != null) {
                    if ("expired_request_key".equals(tag)) {
                        result = LoginViaEmailFinishError.EXPIRED_REQUEST_KEY;
                    } else if ("invalid_context".equals(tag)) {
                        result = LoginViaEmailFinishError.INVALID_CONTEXT;
                    } else if ("invalid_request_key".equals(tag)) {
                        result = LoginViaEmailFinishError.INVALID_REQUEST_KEY;
                    } else if ("invalid_account".equals(tag)) {
                        result = LoginViaEmailFinishError.INVALID_ACCOUNT;
                    } else if ("unauthorized_app".equals(tag)) {
                        result = LoginViaEmailFinishError.UNAUTHORIZED_APP;
                    } else if ("unsupported_feature".equals(tag)) {
                        result = LoginViaEmailFinishError.UNSUPPORTED_FEATURE;
                    } else {
                        // Unknown tags land here, as does "other" itself; for example
                        // "account_locked" decodes to OTHER.
                        result = LoginViaEmailFinishError.OTHER;
                    }
                    // Only the object form leaves fields and a closing brace to consume; skipping
                    // them consumes this whole value before returning.
                    if (!isStringTag) {
                        JsonFieldWriter.skipRemainingFields(p);
                        JsonFieldWriter.endObject(p);
                    }
                    return result;
                }
                throw new JsonParseException(p, "Required field missing: .tag");
            } catch (Throwable e) {
                // Catches everything so that both the declared IOException and any runtime error
                // leave by the same path, unchanged.
                throw rethrow(e);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
