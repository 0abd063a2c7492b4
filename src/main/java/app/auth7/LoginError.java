/*
 * Represents the outcome kinds of a password login, named by ErrorType, where only SMS_ERROR and
 * EMM_VALIDATION_ERROR carry a payload. Kinds without a payload use shared static instances built
 * once in the static block, while the two payload kinds are made by their factory methods. The
 * nested Serializer writes payload-free kinds as bare JSON strings and payload kinds as objects
 * holding a .tag field. It reads either form back and maps any unrecognised tag to the shared
 * other instance. toString prints that JSON form.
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
import java.util.Arrays;

public final class LoginError {
    public static final LoginError credentialsExpired;
    public static final LoginError credentialsInvalid;
    public static final LoginError loginRateExceeded;
    public static final LoginError twoFactorNotEnabled;
    public static final LoginError roleMismatch;
    public static final LoginError authInvalid;
    public static final LoginError registrationCompletionRequired;
    public static final LoginError invalidCheckpointToken;
    public static final LoginError userDeviceLimitExceeded;
    public static final LoginError accountAgeGated;
    public static final LoginError other;
    /**
     * Selects the kind; smsError is set only by smsError() and emmError only by
     * emmValidationError(), so both stay null for the shared constants.
     */
    private ErrorType errorType;
    private PhoneSuffixReason smsError;
    private EmmError emmError;

    /**
     * Private, so outside code obtains instances only through the constants and the two factory
     * methods.
     */
    private LoginError() {
    }

    /**
     * Rejects a null payload, which lets equals compare emmError without a null guard.
     */
    public static LoginError emmValidationError(EmmError value) {
        if (value == null) {
            throw new IllegalArgumentException("Value is null");
        }
        new LoginError();
        LoginError accountError = new LoginError();
        accountError.errorType = ErrorType.EMM_VALIDATION_ERROR;
        accountError.emmError = value;
        return accountError;
    }

    /**
     * Unlike emmValidationError, this accepts a null payload; equals and hashCode both tolerate a
     * null smsError.
     */
    public static LoginError smsError(PhoneSuffixReason value) {
        new LoginError();
        LoginError accountError = new LoginError();
        accountError.errorType = ErrorType.SMS_ERROR;
        accountError.smsError = value;
        return accountError;
    }

    /**
     * Builds a payload-free instance; within this class it is used only by the static block to
     * create the shared constants.
     */
    private static LoginError ofType(ErrorType errorType) {
        LoginError accountError = new LoginError();
        accountError.errorType = errorType;
        return accountError;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o == null) {
            return false;
        } else if (o instanceof LoginError) {
            LoginError other = (LoginError) o;
            // Different kinds are never equal; after this check only the payload decides, and only
            // for the kinds that carry one.
            if (errorType != other.errorType)
                return false;

            switch (errorType) {
                case CREDENTIALS_EXPIRED:
                case CREDENTIALS_INVALID:
                case LOGIN_RATE_EXCEEDED:
                    return true;
                case SMS_ERROR:
                    return ((this.smsError == other.smsError) || (this.smsError != null && this.smsError.equals(other.smsError)));
                case EMM_VALIDATION_ERROR:
                    return ((this.emmError == other.emmError) || (this.emmError.equals(other.emmError)));
                case TWO_FACTOR_NOT_ENABLED:
                case ROLE_MISMATCH:
                case AUTH_INVALID:
                    return true;
                case REGISTRATION_COMPLETION_REQURIED:
                case INVALID_CHECKPOINT_TOKEN:
                case USER_DEVICE_LIMIT_EXCEEDED:
                case ACCOUNT_AGE_GATED:
                case OTHER:
                    return true;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the kind and both payloads; the shared constants have both payloads null, so
        // instances that are equal under equals hash alike.
        Object[] objects = {this.errorType, this.smsError, this.emmError};
        return Arrays.hashCode(objects);
    }

    public String toString() {
        return Serializer.INSTANCE.serializeToString(this, false);
    }

    static {
        new LoginError();
        credentialsExpired = ofType(ErrorType.CREDENTIALS_EXPIRED);
        new LoginError();
        credentialsInvalid = ofType(ErrorType.CREDENTIALS_INVALID);
        new LoginError();
        loginRateExceeded = ofType(ErrorType.LOGIN_RATE_EXCEEDED);
        new LoginError();
        twoFactorNotEnabled = ofType(ErrorType.TWO_FACTOR_NOT_ENABLED);
        new LoginError();
        roleMismatch = ofType(ErrorType.ROLE_MISMATCH);
        new LoginError();
        authInvalid = ofType(ErrorType.AUTH_INVALID);
        new LoginError();
        registrationCompletionRequired = ofType(ErrorType.REGISTRATION_COMPLETION_REQURIED);
        new LoginError();
        invalidCheckpointToken = ofType(ErrorType.INVALID_CHECKPOINT_TOKEN);
        new LoginError();
        userDeviceLimitExceeded = ofType(ErrorType.USER_DEVICE_LIMIT_EXCEEDED);
        new LoginError();
        accountAgeGated = ofType(ErrorType.ACCOUNT_AGE_GATED);
        new LoginError();
        other = ofType(ErrorType.OTHER);
    }

    public enum ErrorType {
        CREDENTIALS_EXPIRED,
        CREDENTIALS_INVALID,
        LOGIN_RATE_EXCEEDED,
        SMS_ERROR,
        TWO_FACTOR_NOT_ENABLED,
        ROLE_MISMATCH,
        AUTH_INVALID,
        EMM_VALIDATION_ERROR,
        REGISTRATION_COMPLETION_REQURIED,
        INVALID_CHECKPOINT_TOKEN,
        USER_DEVICE_LIMIT_EXCEEDED,
        ACCOUNT_AGE_GATED,
        OTHER
    }

    static final class Serializer extends TaggedUnionVariant {
        public void serialize(Object value, JsonGenerator g) throws IOException {
            LoginError accountError = (LoginError) value;
            writeError(accountError, g);
        }

        /**
         * Payload-free kinds become a bare string such as "role_mismatch". sms_error writes an
         * object whose .tag is followed by the PhoneSuffixReason fields inlined at the same level
         * (the true flag). emm_validation_error nests its payload under a field of the same name.
         * OTHER is not matched by any case, so it falls to the default and writes "other".
         */
        public static void writeError(LoginError dbError, JsonGenerator g) throws IOException {
            switch (dbError.getErrorType()) {
                case CREDENTIALS_EXPIRED:
                    g.writeString("credentials_expired");
                    break;
                case CREDENTIALS_INVALID:
                    g.writeString("credentials_invalid");
                    break;
                case LOGIN_RATE_EXCEEDED:
                    g.writeString("login_rate_exceeded");
                    break;
                case SMS_ERROR:
                    g.writeStartObject();
                    g.writeStringField(".tag", "sms_error");
                    PhoneSuffixReason.Serializer.serialize(dbError.smsError, g, true);
                    g.writeEndObject();
                    break;
                case TWO_FACTOR_NOT_ENABLED:
                    g.writeString("two_factor_not_enabled");
                    break;
                case ROLE_MISMATCH:
                    g.writeString("role_mismatch");
                    break;
                case AUTH_INVALID:
                    g.writeString("auth_invalid");
                    break;
                case EMM_VALIDATION_ERROR:
                    g.writeStartObject();
                    g.writeStringField(".tag", "emm_validation_error");
                    g.writeFieldName("emm_validation_error");
                    EmmError.Serializer.INSTANCE.serialize(dbError.emmError, g);
                    g.writeEndObject();
                    break;
                case REGISTRATION_COMPLETION_REQURIED:
                    g.writeString("registration_completion_requried");
                    break;
                case INVALID_CHECKPOINT_TOKEN:
                    g.writeString("invalid_checkpoint_token");
                    break;
                case USER_DEVICE_LIMIT_EXCEEDED:
                    g.writeString("user_device_limit_exceeded");
                    break;
                case ACCOUNT_AGE_GATED:
                    g.writeString("account_age_gated");
                    break;
                default:
                    g.writeString("other");
            }
        }

        /**
         * Accepts either shape that writeError produces: a bare string is itself the tag, while an
         * object supplies its tag through the .tag field. The flag is true for the string form,
         * and the tail that consumes the remaining fields and the closing brace runs only when it
         * is false.
         */
        public LoginError deserialize(JsonParser p) throws IOException {
            boolean expectEndObject;
            String tag;
            if (p.getCurrentToken() == JsonToken.VALUE_STRING) {
                expectEndObject = true;
                tag = JsonFieldWriter.getStringValue(p);
                // The string is the whole value, so the parser is advanced past it here and
                // nothing more is read for this form.
                p.nextToken();
            } else {
                expectEndObject = false;
                JsonFieldWriter.expectStartObject(p);
                tag = TaggedUnionDeserializer.readTag(p);
            }
            LoginError value;
            if (tag == null) {
                // A value with no tag cannot be mapped to any kind and is rejected.
                throw new JsonParseException(p, "Required field missing: .tag");
            } else {
                if ("credentials_expired".equals(tag)) {
                    value = LoginError.credentialsExpired;
                } else if ("credentials_invalid".equals(tag)) {
                    value = LoginError.credentialsInvalid;
                } else if ("login_rate_exceeded".equals(tag)) {
                    value = LoginError.loginRateExceeded;
                } else if ("sms_error".equals(tag)) {
                    // The PhoneSuffixReason fields are read from the same object as the tag,
                    // matching the inlined layout that writeError produces.
                    PhoneSuffixReason v = PhoneSuffixReason.Serializer.deserialize(p, true);
                    value = LoginError.smsError(v);
                } else if ("two_factor_not_enabled".equals(tag)) {
                    value = LoginError.twoFactorNotEnabled;
                } else if ("role_mismatch".equals(tag)) {
                    value = LoginError.roleMismatch;
                } else if ("auth_invalid".equals(tag)) {
                    value = LoginError.authInvalid;
                } else if ("emm_validation_error".equals(tag)) {
                    // The payload must appear under a field named emm_validation_error;
                    // expectField enforces that before the nested value is read.
                    JsonFieldWriter.expectField(p, "emm_validation_error");
                    EmmError emm_error = EmmError.Serializer.INSTANCE.deserialize(p);
                    value = LoginError.emmValidationError(emm_error);
                } else if ("registration_completion_requried".equals(tag)) {
                    value = LoginError.registrationCompletionRequired;
                } else if ("invalid_checkpoint_token".equals(tag)) {
                    value = LoginError.invalidCheckpointToken;
                } else if ("user_device_limit_exceeded".equals(tag)) {
                    value = LoginError.userDeviceLimitExceeded;
                } else if ("account_age_gated".equals(tag)) {
                    value = LoginError.accountAgeGated;
                } else {
                    // Any unrecognised tag maps to the shared other instance instead of failing,
                    // so unknown kinds still parse.
                    value = LoginError.other;
                }
                if (!expectEndObject) {
                    // For the object form, any fields after the ones already used are skipped
                    // before the closing brace is required.
                    JsonFieldWriter.skipFields(p);
                    JsonFieldWriter.expectEndObject(p);
                }
                return value;
            }
        }

        public static final Serializer INSTANCE = new Serializer();
    }
}
