/*
 * Represents the error of a login request as a tagged union. EMM_VALIDATION_ERROR carries an
 * EmmError; the six other tags carry nothing and are shared constant instances. Values come only
 * from of(...) for the payload variant or from createWithTag for the constants. The serializer
 * writes payload-free tags as bare strings and the payload variant as an object with ".tag" plus
 * an "emm_validation_error" field. The deserializer accepts either form, maps tag names back to
 * the shared constants and throws on an unknown tag. equals compares tags first and looks at the
 * payload only for the payload variant.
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

public final class GoogleLoginError {
    /**
     * The private constructor forces creation through the factories below, so every instance has
     * its tag set.
     */
    private GoogleLoginError() {
    }

    private Tag tag;

    /**
     * Set only when the tag is EMM_VALIDATION_ERROR; null for every other tag.
     */
    private EmmError emmValidationError;


    /**
     * Discriminating tag type for {@link GoogleLoginError}.
     */
    public enum Tag {
        EMM_VALIDATION_ERROR, // EmmValidationError
        UNAUTHORIZED,
        ACCESS_DENIED,
        CLIENT_ACCOUNT_SUSPENDED,
        CLIENT_ACCOUNT_DELETED,
        USER_DEVICE_LIMIT_EXCEEDED,
        OTHER
    }

    public static GoogleLoginError of(EmmError value) {
        // Refusing null guarantees the payload variant always has a payload, which equals relies
        // on when it calls emmValidationError.equals.
        if (value == null) {
            throw new IllegalArgumentException("Value is null");
        }
        GoogleLoginError r = new GoogleLoginError();
        r.tag = GoogleLoginError.Tag.EMM_VALIDATION_ERROR;
        r.emmValidationError = value;
        return r;
    }

    /**
     * Used for the payload-free constants at the end of the class; the payload field stays null.
     */
    private static GoogleLoginError createWithTag(GoogleLoginError.Tag tag) {
        GoogleLoginError result = new GoogleLoginError();
        result.tag = tag;
        return result;
    }

    public final GoogleLoginError.Tag getTag() {
        return this.tag;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof GoogleLoginError) {
            GoogleLoginError other = (GoogleLoginError) obj;
            if (this.tag != other.tag) {
                return false;
            }
            // The tags are known to be equal at this point, so only the payload of that tag needs
            // comparing.
            switch (this.tag) {
                case EMM_VALIDATION_ERROR:
                    // The payload is non-null here because of(...) rejects null.
                    return (this.emmValidationError == other.emmValidationError || this.emmValidationError.equals(other.emmValidationError));
                case UNAUTHORIZED:
                    return true;
                case ACCESS_DENIED:
                    return true;
                case CLIENT_ACCOUNT_SUSPENDED:
                    return true;
                case CLIENT_ACCOUNT_DELETED:
                    return true;
                case USER_DEVICE_LIMIT_EXCEEDED:
                    return true;
                case OTHER:
                    return true;
                // Not reached for the current enum values.
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Payload-free variants hash as (tag, null), which stays consistent with equals returning
        // true on matching tags alone.
        return java.util.Arrays.hashCode(new Object[]{this.tag, this.emmValidationError});
    }

    @Override
    public String toString() {
        return GoogleLoginError.Serializer.INSTANCE.toJsonString(this, false);
    }

    static final class Serializer extends TaggedUnionVariant {
        public static final GoogleLoginError.Serializer INSTANCE = new GoogleLoginError.Serializer();

        public static void serializeValue(GoogleLoginError value, JsonGenerator g) throws IOException {
            // Payload-free tags become a bare JSON string; for example, UNAUTHORIZED is written as
            // "unauthorized".
            switch (value.getTag()) {
                case EMM_VALIDATION_ERROR:
                    // The payload variant becomes
                    // {".tag":"emm_validation_error","emm_validation_error":<EmmError>}.
                    g.writeStartObject();
                    g.writeStringField(".tag", "emm_validation_error");
                    g.writeFieldName("emm_validation_error");
                    EmmError.Serializer.INSTANCE.serialize(value.emmValidationError, g);
                    g.writeEndObject();
                    break;
                case UNAUTHORIZED:
                    g.writeString("unauthorized");
                    break;
                case ACCESS_DENIED:
                    g.writeString("access_denied");
                    break;
                case CLIENT_ACCOUNT_SUSPENDED:
                    g.writeString("client_account_suspended");
                    break;
                case CLIENT_ACCOUNT_DELETED:
                    g.writeString("client_account_deleted");
                    break;
                case USER_DEVICE_LIMIT_EXCEEDED:
                    g.writeString("user_device_limit_exceeded");
                    break;
                case OTHER:
                    g.writeString("other");
                    break;
                default:
                    throw new IllegalArgumentException("Unrecognized tag: " + value.getTag());
            }
        }

        @Override
        public GoogleLoginError deserialize(JsonParser p) throws IOException {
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
            // A missing tag is an error in both the string and the object form.
            if (tag == null) {
                throw new JsonParseException(p, "Required field missing: .tag");
            }
            GoogleLoginError value;
            if ("emm_validation_error".equals(tag)) {
                // In the object form, the payload must be the field that comes right after the
                // tag, under this exact name.
                JsonFieldWriter.expectField(p, "emm_validation_error");
                value = GoogleLoginError.of(EmmError.Serializer.INSTANCE.deserialize(p));
            } else if ("unauthorized".equals(tag)) {
                // Payload-free tags resolve to the shared constants, so parsing "unauthorized"
                // twice yields the same instance.
                value = GoogleLoginError.UNAUTHORIZED_ERROR;
            } else if ("access_denied".equals(tag)) {
                value = GoogleLoginError.ACCESS_DENIED_ERROR;
            } else if ("client_account_suspended".equals(tag)) {
                value = GoogleLoginError.CLIENT_ACCOUNT_SUSPENDED_ERROR;
            } else if ("client_account_deleted".equals(tag)) {
                value = GoogleLoginError.CLIENT_ACCOUNT_DELETED_ERROR;
            } else if ("user_device_limit_exceeded".equals(tag)) {
                value = GoogleLoginError.USER_DEVICE_LIMIT_EXCEEDED_ERROR;
            } else if ("other".equals(tag)) {
                value = GoogleLoginError.OTHER_ERROR;
            } else {
                // Unknown tag names are rejected instead of being mapped to OTHER.
                throw new JsonParseException(p, "Unknown tag: " + tag);
            }
            if (!collapsed) {
                // Only the object form has fields left over; they are skipped and the closing
                // brace is required.
                JsonFieldWriter.skipFields(p);
                JsonFieldWriter.expectEndObject(p);
            }
            return value;
        }

        @Override
        public void serialize(Object value, JsonGenerator g) throws IOException {
            // Any argument that is not a GoogleLoginError fails the cast with ClassCastException.
            serializeValue((GoogleLoginError) value, g);
        }
    }

    /**
     * Shared instances for the payload-free tags; the deserializer returns these rather than
     * building new objects.
     */
    public static final GoogleLoginError UNAUTHORIZED_ERROR = GoogleLoginError.createWithTag(GoogleLoginError.Tag.UNAUTHORIZED);

    public static final GoogleLoginError ACCESS_DENIED_ERROR = GoogleLoginError.createWithTag(GoogleLoginError.Tag.ACCESS_DENIED);

    public static final GoogleLoginError CLIENT_ACCOUNT_SUSPENDED_ERROR = GoogleLoginError.createWithTag(GoogleLoginError.Tag.CLIENT_ACCOUNT_SUSPENDED);

    public static final GoogleLoginError CLIENT_ACCOUNT_DELETED_ERROR = GoogleLoginError.createWithTag(GoogleLoginError.Tag.CLIENT_ACCOUNT_DELETED);

    public static final GoogleLoginError USER_DEVICE_LIMIT_EXCEEDED_ERROR = GoogleLoginError.createWithTag(GoogleLoginError.Tag.USER_DEVICE_LIMIT_EXCEEDED);

    public static final GoogleLoginError OTHER_ERROR = GoogleLoginError.createWithTag(GoogleLoginError.Tag.OTHER);
}
