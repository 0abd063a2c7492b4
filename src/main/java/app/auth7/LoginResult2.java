/*
 * Represents the outcome of a password login as a tagged union: success, captcha required,
 * two-factor required, terms-of-service signature required, or OTHER. Each factory sets the tag
 * and its one payload field. The typed getters throw IllegalStateException when the tag does not
 * match. The codec writes an object with .tag followed by that variant's fields inline, or the
 * bare string "other" for OTHER. The reader dispatches on the tag and returns the shared OTHER
 * instance for any tag it does not recognise.
 */
package app.auth7;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.util.Arrays;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;

public final class LoginResult2 {
    /**
     * Shared payload-free instance that the reader returns for every unrecognised tag.
     */
    public static final LoginResult2 OTHER;
    private LoginResultTag tag;
    private OAuthTokenRequest successValue;
    private CaptchaKeys captchaValue;
    private TwoFactorCheckpoint twoFactorValue;
    private TosCheckpoint tosSignatureValue;

    static {
        new LoginResult2();
        LoginResultTag otherTag = LoginResultTag.OTHER;
        LoginResult2 result = new LoginResult2();
        result.tag = otherTag;
        OTHER = result;
    }

    private LoginResult2() {
    }

    /**
     * The factories store their argument without a null check.
     */
    public static LoginResult2 requiresCaptcha(CaptchaKeys value) {
        new LoginResult2();
        LoginResultTag resultTag = LoginResultTag.REQUIRES_CAPTCHA;
        LoginResult2 result = new LoginResult2();
        result.tag = resultTag;
        result.captchaValue = value;
        return result;
    }

    public static LoginResult2 requiresTosSignature(TosCheckpoint value) {
        new LoginResult2();
        LoginResultTag resultTag = LoginResultTag.REQUIRES_TOS_SIGNATURE;
        LoginResult2 result = new LoginResult2();
        result.tag = resultTag;
        result.tosSignatureValue = value;
        return result;
    }

    public static LoginResult2 requiresTwoFactor(TwoFactorCheckpoint value) {
        new LoginResult2();
        LoginResultTag resultTag = LoginResultTag.REQUIRES_TWO_FACTOR;
        LoginResult2 result = new LoginResult2();
        result.tag = resultTag;
        result.twoFactorValue = value;
        return result;
    }

    public static LoginResult2 success(OAuthTokenRequest value) {
        new LoginResult2();
        LoginResultTag resultTag = LoginResultTag.SUCCESS;
        LoginResult2 result = new LoginResult2();
        result.tag = resultTag;
        result.successValue = value;
        return result;
    }

    public final CaptchaKeys getRequiresCaptchaValue() {
        if (tag != LoginResultTag.REQUIRES_CAPTCHA) {
            // For example, calling this on a success result throws "Invalid tag: required
            // Tag.REQUIRES_CAPTCHA, but was Tag.SUCCESS".
            throw new IllegalStateException("Invalid tag: required Tag.REQUIRES_CAPTCHA, but was Tag." + tag.name());
        }
        return captchaValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof LoginResult2) {
            LoginResult2 other = (LoginResult2) obj;
            LoginResultTag tag = this.tag;
            if (tag != other.tag) {
                return false;
            }
            // Only the payload that belongs to the shared tag is compared; OTHER has none, so any
            // two OTHER values are equal.
            switch (tag) {
                case SUCCESS:
                    return successValue == other.successValue || successValue.equals(other.successValue);
                case REQUIRES_CAPTCHA:
                    return captchaValue == other.captchaValue || captchaValue.equals(other.captchaValue);
                case REQUIRES_TWO_FACTOR:
                    return twoFactorValue == other.twoFactorValue || twoFactorValue.equals(other.twoFactorValue);
                case REQUIRES_TOS_SIGNATURE:
                    return tosSignatureValue == other.tosSignatureValue || tosSignatureValue.equals(other.tosSignatureValue);
                case OTHER:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    public final TwoFactorCheckpoint getRequiresTwoFactorValue() {
        if (tag != LoginResultTag.REQUIRES_TWO_FACTOR) {
            throw new IllegalStateException("Invalid tag: required Tag.REQUIRES_TWO_FACTOR, but was Tag." + tag.name());
        }
        return twoFactorValue;
    }

    public final OAuthTokenRequest getSuccessValue() {
        if (tag != LoginResultTag.SUCCESS) {
            throw new IllegalStateException("Invalid tag: required Tag.SUCCESS, but was Tag." + tag.name());
        }
        return successValue;
    }

    @Override
    public final int hashCode() {
        // The unused payload fields are null, so equal results hash the same even though all four
        // fields are included.
        return Arrays.hashCode(new Object[]{tag, successValue, captchaValue, twoFactorValue, tosSignatureValue});
    }

    public final LoginResultTag getTag() {
        return tag;
    }

    @Override
    public final String toString() {
        return LoginResultSerializer.INSTANCE.toJson(this, false);
    }

    public enum LoginResultTag {
        SUCCESS,
        REQUIRES_CAPTCHA,
        REQUIRES_TWO_FACTOR,
        REQUIRES_TOS_SIGNATURE,
        OTHER
    }

    static final class LoginResultSerializer extends TaggedUnionVariant {
        public static final LoginResultSerializer INSTANCE = new LoginResultSerializer();

        public static void write(LoginResult2 value, JsonGenerator jsonGenerator) throws java.io.IOException {
            switch (value.getTag()) {
                case SUCCESS:
                    jsonGenerator.writeStartObject();
                    jsonGenerator.writeStringField(".tag", "success");
                    // The success payload's fields are written inline in the same object, right
                    // after .tag.
                    OAuthTokenRequest.OAuthTokenRequestSerializer.write(value.successValue, jsonGenerator, true);
                    jsonGenerator.writeEndObject();
                    return;
                case REQUIRES_CAPTCHA:
                    jsonGenerator.writeStartObject();
                    jsonGenerator.writeStringField(".tag", "requires_captcha");
                    CaptchaKeys.Serializer.serializeValue(value.captchaValue, jsonGenerator, true);
                    jsonGenerator.writeEndObject();
                    return;
                case REQUIRES_TWO_FACTOR:
                    jsonGenerator.writeStartObject();
                    jsonGenerator.writeStringField(".tag", "requires_two_factor");
                    TwoFactorCheckpoint.Serializer.serialize(value.twoFactorValue, jsonGenerator, true);
                    jsonGenerator.writeEndObject();
                    return;
                case REQUIRES_TOS_SIGNATURE: {
                    jsonGenerator.writeStartObject();
                    jsonGenerator.writeStringField(".tag", "requires_tos_signature");
                    // This variant is written here by hand and emits only the checkpoint token,
                    // under "checkpoint_token".
                    TosCheckpoint tosSignature = value.tosSignatureValue;
                    jsonGenerator.writeFieldName("checkpoint_token");
                    Serializers.stringSerializer().serialize(tosSignature.checkpointToken, jsonGenerator);
                    jsonGenerator.writeEndObject();
                    return;
                }
                default:
                    // OTHER has no object form; it is written as the bare string "other".
                    jsonGenerator.writeString("other");
                    return;
            }
        }

        @Override
        public final Object deserialize(JsonParser jp) throws java.io.IOException {
            try {
                String tag;
                int tagAsValue;
                // tagAsValue remembers whether a bare string or an object was read, so that only
                // the object form gets its leftover fields and closing brace consumed.
                if (jp.getCurrentToken() == JsonToken.VALUE_STRING) {
                    tag = JsonFieldWriter.readTagInline(jp);
                    tagAsValue = 1;
                    jp.nextToken();
                } else {
                    JsonFieldWriter.expectStartObject(jp);
                    tag = TaggedUnionDeserializer.readTag(jp);
                    tagAsValue = 0;
                }
                if (tag == null) {
                    throw new JsonParseException(jp, "Required field missing: .tag");
                }
                LoginResult2 result;
                if ("success".equals(tag)) {
                    // Each payload reader is handed the same parser, positioned after .tag, and
                    // reads its fields from this object.
                    result = LoginResult2.success(OAuthTokenRequest.OAuthTokenRequestSerializer.read(jp, true));
                } else if ("requires_captcha".equals(tag)) {
                    result = LoginResult2.requiresCaptcha(CaptchaKeys.Serializer.deserializeValue(jp, true));
                } else if ("requires_two_factor".equals(tag)) {
                    result = LoginResult2.requiresTwoFactor(TwoFactorCheckpoint.Serializer.deserialize(jp, true));
                } else if ("requires_tos_signature".equals(tag)) {
                    result = LoginResult2.requiresTosSignature(TosCheckpoint.Serializer.deserializeValue(jp, true));
                } else {
                    // Any tag not listed above yields the shared OTHER instance instead of an
                    // error.
                    result = LoginResult2.OTHER;
                }

                // Fields the payload reader did not consume are skipped before the closing brace
                // is required.
                if (tagAsValue == 0) {
                    JsonFieldWriter.skipFields(jp);
                    JsonFieldWriter.expectEndObject(jp);
                }

                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final void serialize(Object value, JsonGenerator jg) throws java.io.IOException {
            // Casts and delegates to the static write, which branches on the tag.
            write((LoginResult2) value, jg);
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
