/*
 * Represents the outcome of a login request as a tagged union. Four tags carry a payload: an
 * OAuthTokenRequest, a TwoFactorCheckpoint, ThirdPartyData or an EmailCheckpoint. OTHER carries
 * nothing and is shared as OTHER_RESULT. The factories set the tag and the one matching field, and
 * the typed getters throw IllegalStateException when asked for another tag's payload. The
 * serializer writes a payload variant as one object in which the nested writer emits its fields
 * after ".tag", and writes OTHER as the bare string "other". The deserializer reads a payload back
 * from that same object and throws on an unknown tag.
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

public final class LoginResult {
    /**
     * Discriminating tag type for {@link LoginResult}.
     */
    public enum Tag {
        SUCCESS, // OAuthTokenRequest
        REQUIRES_TWOFACTOR, // TwoFactorCheckpoint
        REQUIRES_SIGNUP, // ThirdPartyData
        OTHER,
        REQUIRES_PASSWORD // EmailCheckpoint
    }

    /**
     * The private constructor forces creation through the factories, so the tag is always set.
     */
    private LoginResult(
    ) {
    }

    private Tag tag;

    /**
     * Of the four payload fields, only the one matching the tag is assigned; the others remain
     * null.
     */
    private OAuthTokenRequest success;

    private TwoFactorCheckpoint requiresTwofactor;

    private ThirdPartyData requiresSignup;

    private EmailCheckpoint requiresPassword;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof LoginResult) {
            LoginResult other = (LoginResult) obj;
            if (this.tag != other.tag) {
                return false;
            }
            // The tags are equal at this point, so only the payload belonging to that tag is
            // compared.
            switch (this.tag) {
                case SUCCESS:
                    return (this.success == other.success || this.success.equals(other.success));
                case REQUIRES_TWOFACTOR:
                    return (this.requiresTwofactor == other.requiresTwofactor || this.requiresTwofactor.equals(other.requiresTwofactor));
                case REQUIRES_SIGNUP:
                    return (this.requiresSignup == other.requiresSignup || this.requiresSignup.equals(other.requiresSignup));
                case OTHER:
                    return true;
                case REQUIRES_PASSWORD:
                    return (this.requiresPassword == other.requiresPassword || this.requiresPassword.equals(other.requiresPassword));
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The unset payload fields hash as null, so the hash depends on the tag and its single
        // payload.
        return java.util.Arrays.hashCode(new Object[]{this.tag, this.success, this.requiresTwofactor, this.requiresSignup, this.requiresPassword});
    }

    @Override
    public String toString() {
        return LoginResult.Serializer.INSTANCE.toJsonString(this, false);
    }

    static final class Serializer extends TaggedUnionVariant {
        public static final LoginResult.Serializer INSTANCE = new LoginResult.Serializer();

        public static void serializeValue(LoginResult value, JsonGenerator g) throws IOException {
            switch (value.getTag()) {
                // Example output: {".tag":"success", followed by the OAuthTokenRequest's own
                // fields}. The nested writer is called between the tag and the closing brace, so
                // it writes into this same object.
                case SUCCESS:
                    g.writeStartObject();
                    g.writeStringField(".tag", "success");
                    OAuthTokenRequest.OAuthTokenRequestSerializer.write(value.success, g, true);
                    g.writeEndObject();
                    break;
                case REQUIRES_TWOFACTOR:
                    g.writeStartObject();
                    g.writeStringField(".tag", "requires_twofactor");
                    TwoFactorCheckpoint.Serializer.serialize(value.requiresTwofactor, g, true);
                    g.writeEndObject();
                    break;
                case REQUIRES_SIGNUP:
                    g.writeStartObject();
                    g.writeStringField(".tag", "requires_signup");
                    ThirdPartyData.Serializer.writeFields(value.requiresSignup, g, true);
                    g.writeEndObject();
                    break;
                case OTHER:
                    // OTHER has no payload and is written as a plain string.
                    g.writeString("other");
                    break;
                case REQUIRES_PASSWORD:
                    g.writeStartObject();
                    g.writeStringField(".tag", "requires_password");
                    EmailCheckpoint.Serializer.writeFields(value.requiresPassword, g, true);
                    g.writeEndObject();
                    break;
                default:
                    throw new IllegalArgumentException("Unrecognized tag: " + value.getTag());
            }
        }

        @Override
        public LoginResult deserialize(JsonParser p) throws IOException {
            boolean collapsed;
            String tag;
            // A bare string carries only the tag; otherwise the tag is read from an object.
            if (p.currentToken() == JsonToken.VALUE_STRING) {
                collapsed = true;
                tag = JsonFieldWriter.getStringValue(p);
                // Steps past the string so the caller's parser sits after this value.
                p.nextToken();
            } else {
                collapsed = false;
                JsonFieldWriter.expectStartObject(p);
                tag = TaggedUnionDeserializer.readTag(p);
            }
            if (tag == null) {
                throw new JsonParseException(p, "Required field missing: .tag");
            }
            LoginResult value;
            if ("success".equals(tag)) {
                // The payload readers are given the parser inside the same object that held the
                // tag, with the same true flag used on writing.
                value = LoginResult.ofSuccess(OAuthTokenRequest.OAuthTokenRequestSerializer.read(p, true));
            } else if ("requires_twofactor".equals(tag)) {
                value = LoginResult.ofRequiresTwofactor(TwoFactorCheckpoint.Serializer.deserialize(p, true));
            } else if ("requires_signup".equals(tag)) {
                value = LoginResult.ofRequiresSignup(ThirdPartyData.Serializer.readFields(p, true));
            } else if ("other".equals(tag)) {
                // Returns the shared instance rather than building a new one.
                value = LoginResult.OTHER_RESULT;
            } else if ("requires_password".equals(tag)) {
                value = LoginResult.ofRequiresPassword(EmailCheckpoint.Serializer.readFields(p, true));
            } else {
                // Unknown tag names fail the parse instead of falling back to OTHER.
                throw new JsonParseException(p, "Unknown tag: " + tag);
            }
            if (!collapsed) {
                // Any fields the payload reader left unread are skipped, and the closing brace is
                // then required.
                JsonFieldWriter.skipFields(p);
                JsonFieldWriter.expectEndObject(p);
            }
            return value;
        }

        @Override
        public void serialize(Object value, JsonGenerator g) throws IOException {
            serializeValue((LoginResult) value, g);
        }
    }

    /**
     * The shared instance for OTHER, which deserialization returns for the "other" tag.
     */
    public static final LoginResult OTHER_RESULT = LoginResult.createWithTag(LoginResult.Tag.OTHER);

    private static LoginResult createWithTag(LoginResult.Tag tag) {
        LoginResult result = new LoginResult();
        result.tag = tag;
        return result;
    }

    /**
     * Like the other factories, this sets the tag and exactly one payload field, keeping the
     * one-payload rule that equals and the serializer depend on.
     */
    public static LoginResult ofSuccess(OAuthTokenRequest value) {
        LoginResult result = new LoginResult();
        result.tag = Tag.SUCCESS;
        result.success = value;
        return result;
    }

    public static LoginResult ofRequiresTwofactor(TwoFactorCheckpoint value) {
        LoginResult result = new LoginResult();
        result.tag = Tag.REQUIRES_TWOFACTOR;
        result.requiresTwofactor = value;
        return result;
    }

    public static LoginResult ofRequiresSignup(ThirdPartyData value) {
        LoginResult result = new LoginResult();
        result.tag = Tag.REQUIRES_SIGNUP;
        result.requiresSignup = value;
        return result;
    }

    public static LoginResult ofRequiresPassword(EmailCheckpoint value) {
        LoginResult result = new LoginResult();
        result.tag = Tag.REQUIRES_PASSWORD;
        result.requiresPassword = value;
        return result;
    }

    public final EmailCheckpoint getRequiresPasswordValue() {
        // Guards against reading the wrong variant; for example, calling getSuccessValue on
        // OTHER_RESULT throws with "required Tag.SUCCESS, but was Tag.OTHER".
        if (this.tag != Tag.REQUIRES_PASSWORD) {
            throw new IllegalStateException("Invalid tag: required Tag.REQUIRES_PASSWORD, but was Tag." + tag.name());
        }
        return requiresPassword;
    }

    public final Tag getTag() {
        return this.tag;
    }

    public final ThirdPartyData getRequiresSignupValue() {
        // The same tag guard as the other getters, here for REQUIRES_SIGNUP.
        if (this.tag != Tag.REQUIRES_SIGNUP) {
            throw new IllegalStateException("Invalid tag: required Tag.REQUIRES_SIGNUP, but was Tag." + tag.name());
        }
        return requiresSignup;
    }

    public final TwoFactorCheckpoint getRequiresTwofactorValue() {
        // The same tag guard, here for REQUIRES_TWOFACTOR.
        if (this.tag != Tag.REQUIRES_TWOFACTOR) {
            throw new IllegalStateException("Invalid tag: required Tag.REQUIRES_TWOFACTOR, but was Tag." + tag.name());
        }
        return requiresTwofactor;
    }

    public final OAuthTokenRequest getSuccessValue() {
        // The same tag guard, here for SUCCESS.
        if (this.tag != Tag.SUCCESS) {
            throw new IllegalStateException("Invalid tag: required Tag.SUCCESS, but was Tag." + tag.name());
        }
        return success;
    }
}
