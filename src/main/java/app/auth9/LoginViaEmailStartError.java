/*
 * Lists the error outcomes of starting a login via email and maps each to and from a lowercase
 * JSON tag. serialize chooses the tag by ordinal, so the order of the constants is part of the
 * wire format. deserialize matches tag strings and turns unknown ones into OTHER. Input may be a
 * bare string or an object with a .tag field.
 */
package app.auth9;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;

public enum LoginViaEmailStartError {
    INVALID_ACCOUNT,
    LOGIN_RATE_EXCEEDED,
    UNSUPPORTED_FEATURE,
    INVALID_CLIENT_TOKEN,
    OTHER;

    static final class LoginViaEmailStartErrorSerializer extends TaggedUnionVariant {
        public static final LoginViaEmailStartErrorSerializer INSTANCE = new LoginViaEmailStartErrorSerializer();

        LoginViaEmailStartErrorSerializer() {
        }

        @Override // app.json.TaggedUnionVariant
        public final void serialize(Object value, JsonGenerator f) throws java.io.IOException {
            LoginViaEmailStartError value2 = (LoginViaEmailStartError) value;
            // Ordinals map as 0 to invalid_account, 1 to login_rate_exceeded, 2 to
            // unsupported_feature, 3 to invalid_client_token, and anything higher to other; moving
            // LOGIN_RATE_EXCEEDED to the end would make it write "other".
            int ordinal = value2.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            f.writeString("other");
                            return;
                        } else {
                            f.writeString("invalid_client_token");
                            return;
                        }
                    }
                    f.writeString("unsupported_feature");
                    return;
                }
                f.writeString("login_rate_exceeded");
                return;
            }
            f.writeString("invalid_account");
        }

        @Override // app.json.TaggedUnionVariant
        public final Object deserialize(JsonParser p) throws java.io.IOException {
            LoginViaEmailStartError result;
            boolean isStringTag;
            String tag;
            try {
                // The tag is either a bare string or the ".tag" field of an object.
                if (p.currentToken() == JsonToken.VALUE_STRING) {
                    isStringTag = true;
                    tag = JsonFieldWriter.readString(p);
                    // Advances past the string so the whole value is consumed.
                    p.nextToken();
                } else {
                    isStringTag = false;
                    JsonFieldWriter.beginObject(p);
                    tag = TaggedUnionDeserializer.readTag(p);
                }
                // A null tag means the object had no .tag field, which is rejected below; any
                // other string maps to a constant.
                if (tag != null) {
                    if ("invalid_account".equals(tag)) {
                        result = LoginViaEmailStartError.INVALID_ACCOUNT;
                    } else if ("login_rate_exceeded".equals(tag)) {
                        result = LoginViaEmailStartError.LOGIN_RATE_EXCEEDED;
                    } else if ("unsupported_feature".equals(tag)) {
                        result = LoginViaEmailStartError.UNSUPPORTED_FEATURE;
                    } else if ("invalid_client_token".equals(tag)) {
                        result = LoginViaEmailStartError.INVALID_CLIENT_TOKEN;
                    } else {
                        // Unknown tags such as "too_many_devices" decode to OTHER instead of
                        // failing.
                        result = LoginViaEmailStartError.OTHER;
                    }
                    // The string form is already consumed; only the object form still has fields
                    // and a closing brace to skip.
                    if (!isStringTag) {
                        JsonFieldWriter.skipRemainingFields(p);
                        JsonFieldWriter.endObject(p);
                    }
                    return result;
                }
                throw new JsonParseException(p, "Required field missing: .tag");
            } catch (Throwable e) {
                // Parse and I/O failures propagate unchanged through the unchecked rethrow.
                throw rethrow(e);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
