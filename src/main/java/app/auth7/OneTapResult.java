/*
 * Holds one outcome of the one-tap register-or-sign-in call as a tag plus an untyped value, and
 * reads it from JSON. The Serializer picks the tag, reads the matching payload and wraps both.
 * Each typed getter checks the tag before casting, so callers branch on getResultType first.
 * GOOGLE_LOGIN_NOT_ALLOWED and OTHER carry no value.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * The result of 2/account/register_or_sign_in_with_1tap: signed in, or what the account needs first
 * (SSO, its password, the terms for a new account, a second factor), or a refusal.
 */
public final class OneTapResult {
    public enum ResultType {
        SUCCESS,
        SSO_REQUIRED,
        REQUIRES_PASSWORD,
        TOS_REQUIRED,
        REQUIRES_TWOFACTOR,
        ENABLE_TWOFACTOR_REQUIRED,
        GOOGLE_LOGIN_NOT_ALLOWED,
        /**
         * OTHER catches every tag the deserializer does not list, so an unlisted tag still parses
         * instead of failing.
         */
        OTHER
    }

    private final ResultType resultType;
    /**
     * The payload of the tag's variant, or null for GOOGLE_LOGIN_NOT_ALLOWED and OTHER; its
     * runtime type is the one that tag's getter casts to.
     */
    private final Object value;

    private OneTapResult(ResultType resultType, Object value) {
        this.resultType = resultType;
        this.value = value;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public LoginRequest getSuccessValue() {
        return (LoginRequest) valueOf(ResultType.SUCCESS);
    }

    public LoginWithProfileRequest getSsoRequiredValue() {
        return (LoginWithProfileRequest) valueOf(ResultType.SSO_REQUIRED);
    }

    public AuthSessionWithPassword getRequiresPasswordValue() {
        return (AuthSessionWithPassword) valueOf(ResultType.REQUIRES_PASSWORD);
    }

    public LoginRequest getTosRequiredValue() {
        return (LoginRequest) valueOf(ResultType.TOS_REQUIRED);
    }

    public TwoFactorLoginRequest getRequiresTwofactorValue() {
        return (TwoFactorLoginRequest) valueOf(ResultType.REQUIRES_TWOFACTOR);
    }

    public AuthSessionWithTwoFactor getEnableTwofactorRequiredValue() {
        return (AuthSessionWithTwoFactor) valueOf(ResultType.ENABLE_TWOFACTOR_REQUIRED);
    }

    /**
     * Shared guard of the getters: calling, say, getSuccessValue on a REQUIRES_PASSWORD result
     * throws IllegalStateException naming both tags instead of failing in the cast.
     */
    private Object valueOf(ResultType expected) {
        if (resultType != expected) {
            throw new IllegalStateException("Invalid tag: required " + expected + ", but was " + resultType);
        }
        return value;
    }

    static final class Serializer extends JsonFieldWriter<OneTapResult> {
        public static final Serializer INSTANCE = new Serializer();

        /** Writes the tag only: the app reads this result and never sends it. */
        @Override
        public void serialize(OneTapResult result, JsonGenerator g) throws IOException {
            g.writeStartObject();
            // The enum name lower-cased with Locale.ROOT gives the wire tag, e.g.
            // REQUIRES_TWOFACTOR becomes requires_twofactor, whatever the device locale.
            g.writeStringField(".tag", result.resultType.name().toLowerCase(java.util.Locale.ROOT));
            g.writeEndObject();
        }

        @Override
        public OneTapResult deserialize(JsonParser p) throws IOException {
            String tag;
            // The union comes either as a bare string tag or as an object whose .tag field is
            // followed by the variant's fields; collapsed records which form was read, and the
            // closing steps depend on it.
            boolean collapsed = p.currentToken() == JsonToken.VALUE_STRING;
            if (collapsed) {
                tag = getStringValue(p);
                // Moves past the string so the parser stands on the token after the whole value.
                p.nextToken();
            } else {
                expectStartObject(p);
                tag = TaggedUnionDeserializer.readTag(p);
            }
            if (tag == null) {
                throw new JsonParseException(p, "Required field missing: .tag");
            }
            OneTapResult result;
            // A bare string has no fields to read, so switching on the empty string sends it to
            // default: it becomes GOOGLE_LOGIN_NOT_ALLOWED if the tag says so, else OTHER.
            switch (collapsed ? "" : tag) {
                case "success":
                    // In object form the payload's fields sit in the object already opened for
                    // .tag, so each variant's reader is passed true.
                    result = new OneTapResult(ResultType.SUCCESS, LoginRequest.LoginRequestSerializer.read(p, true));
                    break;
                case "sso_required":
                    result = new OneTapResult(ResultType.SSO_REQUIRED, LoginWithProfileRequest.LoginWithProfileSerializer.read(p, true));
                    break;
                case "requires_password":
                    result = new OneTapResult(ResultType.REQUIRES_PASSWORD, AuthSessionWithPassword.AuthSessionWithPasswordSerializer.deserialize(p, true));
                    break;
                case "tos_required":
                    result = new OneTapResult(ResultType.TOS_REQUIRED, LoginRequest.LoginRequestSerializer.read(p, true));
                    break;
                case "requires_twofactor":
                    result = new OneTapResult(ResultType.REQUIRES_TWOFACTOR, TwoFactorLoginRequest.TwoFactorLoginRequestSerializer.read(p, true));
                    break;
                case "enable_twofactor_required":
                    result = new OneTapResult(ResultType.ENABLE_TWOFACTOR_REQUIRED, AuthSessionWithTwoFactor.AuthSessionWithTwoFactorSerializer.deserialize(p, true));
                    break;
                default:
                    result = new OneTapResult("google_login_not_allowed".equals(tag) ? ResultType.GOOGLE_LOGIN_NOT_ALLOWED : ResultType.OTHER, null);
                    break;
            }
            // Only the object form needs closing: fields left after the payload are skipped, then
            // the closing brace is consumed so the parser ends past the value.
            if (!collapsed) {
                skipFields(p);
                expectEndObject(p);
            }
            return result;
        }
    }
}
