/*
 * Represents the error of a two-factor resend request as a tagged union. SMS_ERROR carries an
 * SmsError; the four other tags carry nothing and are shared constants. Unlike the login unions,
 * both directions fall back to OTHER. On writing, any tag without its own case comes out as
 * "other". On reading, any tag name that is not recognised becomes OTHER_ERROR instead of an
 * exception. equals compares tags and looks at the payload only for SMS_ERROR.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class TwoFactorResendError {
    /**
     * Discriminating tag type for {@link TwoFactorResendError}.
     */
    public enum Tag {
        CHECKPOINT_TOKEN_INVALID,
        LOGIN_RATE_EXCEEDED,
        OFFLINE_DELIVERY_REQUIRED,
        SMS_ERROR, // SmsError
        OTHER
    }

    /**
     * The private constructor forces creation through createWithTag or ofSmsError.
     */
    private TwoFactorResendError(
    ) {
    }

    private Tag tag;

    /**
     * Assigned only by ofSmsError; null for every other tag.
     */
    private SmsError smsError;

    public final Tag getTag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof TwoFactorResendError) {
            TwoFactorResendError other = (TwoFactorResendError) obj;
            if (this.tag != other.tag) {
                return false;
            }
            // The tags are equal at this point, so only SMS_ERROR has a payload left to compare.
            switch (this.tag) {
                case CHECKPOINT_TOKEN_INVALID:
                    return true;
                case LOGIN_RATE_EXCEEDED:
                    return true;
                case OFFLINE_DELIVERY_REQUIRED:
                    return true;
                case SMS_ERROR:
                    return (this.smsError == other.smsError || this.smsError.equals(other.smsError));
                case OTHER:
                    return true;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Payload-free tags hash as (tag, null), which stays consistent with equals on tags alone.
        return java.util.Arrays.hashCode(new Object[]{this.tag, this.smsError});
    }

    @Override
    public String toString() {
        return TwoFactorResendError.Serializer.INSTANCE.toJsonString(this, false);
    }

    static final class Serializer extends TaggedUnionVariant {
        public static final TwoFactorResendError.Serializer INSTANCE = new TwoFactorResendError.Serializer();

        public static void serializeValue(TwoFactorResendError value, JsonGenerator g) throws IOException {
            switch (value.getTag()) {
                // Payload-free tags are written as bare strings, for example
                // "checkpoint_token_invalid".
                case CHECKPOINT_TOKEN_INVALID:
                    g.writeString("checkpoint_token_invalid");
                    break;
                case LOGIN_RATE_EXCEEDED:
                    g.writeString("login_rate_exceeded");
                    break;
                case OFFLINE_DELIVERY_REQUIRED:
                    g.writeString("offline_delivery_required");
                    break;
                case SMS_ERROR:
                    // The SmsError is written between ".tag" and the closing brace, into the same
                    // object.
                    g.writeStartObject();
                    g.writeStringField(".tag", "sms_error");
                    SmsError.Serializer.INSTANCE.serialize(value.smsError, g);
                    g.writeEndObject();
                    break;
                // The default covers OTHER and any tag without its own case, so this method never
                // throws on a tag value.
                default:
                    g.writeString("other");
                    break;
            }
        }

        @Override
        public TwoFactorResendError deserialize(JsonParser p) throws IOException {
            boolean collapsed;
            String tag;
            // A bare string carries only the tag; otherwise the tag is read from an object.
            if (p.currentToken() == JsonToken.VALUE_STRING) {
                collapsed = true;
                tag = JsonFieldWriter.getStringValue(p);
                // Steps past the string so the caller sees the token that follows this value.
                p.nextToken();
            } else {
                collapsed = false;
                JsonFieldWriter.expectStartObject(p);
                tag = TaggedUnionDeserializer.readTag(p);
            }
            if (tag == null) {
                throw new JsonParseException(p, "Required field missing: .tag");
            }
            TwoFactorResendError value;
            if ("checkpoint_token_invalid".equals(tag)) {
                value = TwoFactorResendError.CHECKPOINT_TOKEN_INVALID_ERROR;
            } else if ("login_rate_exceeded".equals(tag)) {
                value = TwoFactorResendError.LOGIN_RATE_EXCEEDED_ERROR;
            } else if ("offline_delivery_required".equals(tag)) {
                value = TwoFactorResendError.OFFLINE_DELIVERY_REQUIRED_ERROR;
            } else if ("sms_error".equals(tag)) {
                // No field name is checked here; the SmsError codec reads from the parser's
                // current position inside the object that held the tag.
                value = TwoFactorResendError.ofSmsError(SmsError.Serializer.INSTANCE.deserialize(p));
            } else {
                // Any unrecognised name, for example "new_reason", becomes OTHER_ERROR; in the
                // object form its remaining fields are then skipped below.
                value = TwoFactorResendError.OTHER_ERROR;
            }
            if (!collapsed) {
                // Leftover fields of the object form are consumed before the closing brace is
                // required.
                JsonFieldWriter.skipFields(p);
                JsonFieldWriter.expectEndObject(p);
            }
            return value;
        }

        @Override
        public void serialize(Object value, JsonGenerator g) throws IOException {
            serializeValue((TwoFactorResendError) value, g);
        }
    }

    /**
     * Shared instances for the payload-free tags, which deserialization returns.
     */
    public static final TwoFactorResendError CHECKPOINT_TOKEN_INVALID_ERROR = TwoFactorResendError.createWithTag(TwoFactorResendError.Tag.CHECKPOINT_TOKEN_INVALID);

    public static final TwoFactorResendError LOGIN_RATE_EXCEEDED_ERROR = TwoFactorResendError.createWithTag(TwoFactorResendError.Tag.LOGIN_RATE_EXCEEDED);

    public static final TwoFactorResendError OFFLINE_DELIVERY_REQUIRED_ERROR = TwoFactorResendError.createWithTag(TwoFactorResendError.Tag.OFFLINE_DELIVERY_REQUIRED);

    public static final TwoFactorResendError OTHER_ERROR = TwoFactorResendError.createWithTag(TwoFactorResendError.Tag.OTHER);

    private static TwoFactorResendError createWithTag(TwoFactorResendError.Tag tag) {
        TwoFactorResendError result = new TwoFactorResendError();
        result.tag = tag;
        return result;
    }

    /**
     * The only public factory; the payload-free variants are reached through the constants above.
     */
    public static TwoFactorResendError ofSmsError(SmsError value) {
        TwoFactorResendError result = new TwoFactorResendError();
        result.tag = Tag.SMS_ERROR;
        result.smsError = value;
        return result;
    }
}
