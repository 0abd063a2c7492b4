/*
 * Models the ways two-factor verification can fail as a tagged union: three fixed reasons, an EMM
 * validation case carrying an EmmError, and the catch-all other. The fixed reasons and other are
 * shared constants built in the static block, while ofEmmValidationError makes a new instance for
 * each payload. Each private with-helper builds a fresh object, so the object it is called on is
 * discarded. The nested serializer writes cases without a payload as bare strings and the EMM case
 * as a tagged object. It reads either shape back and maps unknown tags to other.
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
 * This class acts as a tagged union. All sub-types are singletons, exception {@link
 * TwoFactorError#emmValidationError}. To create an instance of one of these types, use the static
 * factory methods provided.
 */
public final class TwoFactorError {
    public enum TwoFactorErrorType {
        TWO_FACTOR_CODE_INVALID, CHECKPOINT_TOKEN_INVALID, LOGIN_RATE_EXCEEDED, EMM_VALIDATION_ERROR, OTHER
    }

    /**
     * Shared singletons. read returns these same objects, so decoded payload-free errors are
     * identical to them.
     */
    public static final TwoFactorError twoFactorCodeInvalid;
    public static final TwoFactorError checkpointTokenInvalid;
    public static final TwoFactorError loginRateExceeded;
    public static final TwoFactorError other;
    
    private TwoFactorErrorType type;
    /**
     * Set only for EMM_VALIDATION_ERROR and null otherwise.
     */
    private EmmError emmValidationError;
    
    private TwoFactorError() { }

    private TwoFactorError withTag(TwoFactorErrorType type) {
        TwoFactorError result = new TwoFactorError();
        result.type = type;
        return result;
    }
    
    private TwoFactorError withEmmValidationErrorAndTag(EmmError value, TwoFactorErrorType type) {
        TwoFactorError result = new TwoFactorError();
        result.type = type;
        result.emmValidationError = value;
        return result;
    }
    
    /**
     * Rejects null so the EMM case always has a payload, which equals and serialize use without a
     * null check.
     */
    public static TwoFactorError ofEmmValidationError(EmmError value) {
        if (value == null) {
            throw new IllegalArgumentException("Value is null");
        }
        else return new TwoFactorError().withEmmValidationErrorAndTag(value, TwoFactorErrorType.EMM_VALIDATION_ERROR);
    }
    
    public final TwoFactorErrorType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj instanceof TwoFactorError) {
            final TwoFactorError other = (TwoFactorError) obj;
            if(this.type != other.type) {
                return false;
            }
            else {
                // Cases without a payload match as soon as the tags match, since the tag is all
                // they carry.
                switch (this.type) {
                    case TWO_FACTOR_CODE_INVALID:
                    case CHECKPOINT_TOKEN_INVALID:
                    case LOGIN_RATE_EXCEEDED:
                    {
                        return true;
                    }
                    case EMM_VALIDATION_ERROR:
                    {
                        // Identity first, then value equality; the payload cannot be null here
                        // because the factory refuses null.
                        return this.emmValidationError == other.emmValidationError || this.emmValidationError.equals(other.emmValidationError);
                    }
                    case OTHER:
                    {
                        return true;
                    }
                    default:
                    {
                        return false;
                    }
                }
            }
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // The unused payload is null and counts as 0, so all values with one payload-free tag hash
        // alike.
        return java.util.Arrays.hashCode(new Object[] {this.type, emmValidationError});
    }

    @Override
    public final String toString() {
        return TwoFactorErrorSerializer.INSTANCE.toJson(this, false);
    }
    
    static {
        // Built once at class load, before read can return any of them.
        twoFactorCodeInvalid = new TwoFactorError().withTag(TwoFactorErrorType.TWO_FACTOR_CODE_INVALID);
        checkpointTokenInvalid = new TwoFactorError().withTag(TwoFactorErrorType.CHECKPOINT_TOKEN_INVALID);
        loginRateExceeded = new TwoFactorError().withTag(TwoFactorErrorType.LOGIN_RATE_EXCEEDED);
        other = new TwoFactorError().withTag(TwoFactorErrorType.OTHER);
    }

    // static nested classes
    
    static final class TwoFactorErrorSerializer extends TaggedUnionVariant {
        /**
         * Stateless shared codec instance.
         */
        public static final TwoFactorErrorSerializer INSTANCE = new TwoFactorErrorSerializer();

        /**
         * Accepts a bare string such as "login_rate_exceeded", or an object whose tag is read
         * first. For {".tag":"emm_validation_error","emm_validation_error":{...}}, the next field
         * must be emm_validation_error, and its value is decoded by EmmError's serializer.
         */
        @Override
        public final Object read(JsonParser parser) throws java.io.IOException {
            try {
                String tag;
                TwoFactorError result;
                boolean isObject;

                if (parser.currentToken() == JsonToken.VALUE_STRING) {
                    tag = JsonFieldWriter.getStringValue(parser);
                    // Steps past the string, so both branches leave the parser just after what
                    // they consumed.
                    parser.nextToken();
                    isObject = false;
                }
                else {
                    JsonFieldWriter.expectStartObject(parser);
                    tag = TaggedUnionDeserializer.readTag(parser);
                    isObject = true;
                }

                // A missing tag is an error rather than a default to other.
                if (tag == null) {
                    throw new JsonParseException(parser, "Required field missing: .tag");
                }

                if ("two_factor_code_invalid".equals(tag)) {
                    result = TwoFactorError.twoFactorCodeInvalid;
                }
                else if ("checkpoint_token_invalid".equals(tag)) {
                    result = TwoFactorError.checkpointTokenInvalid;
                }
                else if ("login_rate_exceeded".equals(tag)) {
                    result = TwoFactorError.loginRateExceeded;
                }
                else if ("emm_validation_error".equals(tag)) {
                    JsonFieldWriter.expectField(parser, "emm_validation_error");
                    result = TwoFactorError.ofEmmValidationError(EmmError.Serializer.INSTANCE.deserialize(parser));
                }
                else {
                    // Any unlisted tag, for example "foo", maps to other instead of failing.
                    result = TwoFactorError.other;
                }
                
                // In the object form, trailing fields are skipped before the closing brace is
                // required.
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
            serialize((TwoFactorError) obj, g);
        }

        /**
         * Static, unlike AuthCredential's serialize; write casts its argument and delegates here.
         */
        public static void serialize(TwoFactorError value, JsonGenerator g) throws java.io.IOException {
            switch (value.getType()) {
                case TWO_FACTOR_CODE_INVALID: g.writeString("two_factor_code_invalid"); break;
                case CHECKPOINT_TOKEN_INVALID: g.writeString("checkpoint_token_invalid"); break;
                case LOGIN_RATE_EXCEEDED: g.writeString("login_rate_exceeded"); break;
                case EMM_VALIDATION_ERROR:
                {
                    g.writeStartObject();
                    g.writeStringField(".tag", "emm_validation_error");
                    g.writeFieldName("emm_validation_error");
                    EmmError.Serializer.INSTANCE.serialize(value.emmValidationError, g);
                    g.writeEndObject();
                    break;
                }
                // other is written as the bare string "other", which read maps back to other.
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
