/*
 * Models the outcome of a sign-up as a tagged union: SUCCESS with an OAuthTokenRequest,
 * REQUIRES_CAPTCHA with CaptchaKeys, or a shared OTHER singleton. Each payload factory builds a
 * new instance that holds only its own payload. The nested Serializer writes a payload inside the
 * same object as .tag, with no field name of its own, and writes OTHER as a bare string. When
 * reading, it maps any unknown tag to other.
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
 * 注册结果
 */
public final  class CreateAccountResult {

    /**
     * 标签
     */
    public  enum Tag {
        // 成功
        SUCCESS,
        // 需要验证码
        REQUIRES_CAPTCHA,
        // 其他
        OTHER
    }

    // 其他
    public static final CreateAccountResult other;

    // tag
    private  Tag tag;

    // 验证码
    public static CreateAccountResult requiresCaptcha(CaptchaKeys value) {
        // Stores value as given; the payload is later returned by getRequiresCaptcha and compared
        // in equals.
        return new CreateAccountResult().withTagAndRequiresCaptcha(Tag.REQUIRES_CAPTCHA, value);
    }

    // 请求验证身份
    private CaptchaKeys requiresCaptcha;

    static {
        // A single instance stands for OTHER, so every deserialized unknown tag shares it.
        other = new CreateAccountResult().withTag(Tag.OTHER);
    }

    // 成功
    public static CreateAccountResult success(OAuthTokenRequest value) {
        return new CreateAccountResult().withTagAndSuccess(Tag.SUCCESS, value);
    }

    // 成功
    private OAuthTokenRequest success;

    private CreateAccountResult() {
    }

    private CreateAccountResult withTagAndRequiresCaptcha(Tag tag, CaptchaKeys requiresCaptcha) {
        CreateAccountResult result = new CreateAccountResult();
        result.tag = tag;
        result.requiresCaptcha = requiresCaptcha;
        return result;
    }

    private CreateAccountResult withTagAndSuccess(Tag tag, OAuthTokenRequest success) {
        CreateAccountResult result = new CreateAccountResult();
        result.tag = tag;
        result.success = success;
        return result;
    }

    private CreateAccountResult withTag(Tag typeVal) {
        CreateAccountResult result = new CreateAccountResult();
        result.tag = typeVal;
        return result;
    }

    // 需要验证码时的数据
    public CaptchaKeys getRequiresCaptcha() {
        // Only a REQUIRES_CAPTCHA result holds keys; any other tag throws IllegalStateException
        // naming the actual tag.
        if (this.tag != Tag.REQUIRES_CAPTCHA) {
            throw new IllegalStateException("Invalid tag: required Tag.REQUIRES_CAPTCHA, but was Tag." + tag.name());
        } else {
            return requiresCaptcha;
        }
    }

    // 成功时的数据
    public OAuthTokenRequest getSuccess() {
        // For example, CreateAccountResult.other.getSuccess() throws with a message ending "but
        // was Tag.OTHER".
        if (this.tag != Tag.SUCCESS) {
            throw new IllegalStateException("Invalid tag: required Tag.SUCCESS, but was Tag." + tag.name());
        } else {
            return success;
        }
    }

    @Override
    public  boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof CreateAccountResult) {
            CreateAccountResult other = (CreateAccountResult) obj;
            // Unequal tags never match; when the tags are equal and carry a payload, the payload
            // is compared by reference and then by equals.
            if (tag != other.tag) {
                return false;
            } else {
                switch (tag) {
                    case SUCCESS:
                        return (success == other.success) || (success.equals(other.success));
                    case REQUIRES_CAPTCHA:
                        return (requiresCaptcha == other.requiresCaptcha) || (requiresCaptcha.equals(other.requiresCaptcha));
                    case OTHER:
                        return true;
                    default:
                        return false;
                }
            }
        } else {
            return false;
        }
    }

    public  Tag getTag() {
        return this.tag;
    }

    @Override
    public  int hashCode() {
        // Hashes the tag and both payload fields; at most one payload is non-null, and
        // Arrays.hashCode accepts nulls.
        return java.util.Arrays.hashCode(new Object[]{tag, success, requiresCaptcha});
    }

    @Override
    public  String toString() {
        // Gives the JSON text of the value through the nested Serializer.
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    // 序列化器
    static final class Serializer extends TaggedUnionVariant<CreateAccountResult> {
        public static final Serializer INSTANCE = new Serializer();

        public static void serializeValue(CreateAccountResult value, JsonGenerator gen) throws java.io.IOException {
            switch (value.getTag()) {
                case SUCCESS:
                    // The payload goes into this same object right after .tag, with no field name
                    // of its own, unlike the email_invalid field in CreateAccountError.
                    gen.writeStartObject();
                    gen.writeStringField(".tag", "success");
                    OAuthTokenRequest.OAuthTokenRequestSerializer.write(value.success, gen, true);
                    gen.writeEndObject();
                    break;
                case REQUIRES_CAPTCHA:
                    gen.writeStartObject();
                    gen.writeStringField(".tag", "requires_captcha");
                    // CaptchaKeys is written the same way, between the .tag field and the end of
                    // the object.
                    CaptchaKeys.Serializer.serializeValue(value.requiresCaptcha, gen, true);
                    gen.writeEndObject();
                    break;
                default:
                    // Reached for OTHER, which is written as the bare string "other".
                    gen.writeString("other");
                    break;
            }
        }

        @Override
        public CreateAccountResult deserialize(JsonParser jp) throws java.io.IOException {
            CreateAccountResult value;
            String tag;
            boolean collapsed;
            try {
                // Accepts the collapsed string form, e.g. "other", as well as the object form; the
                // parser is moved past the string.
                if (jp.currentToken() == JsonToken.VALUE_STRING) {
                    tag = JsonFieldWriter.readString(jp);
                    jp.nextToken();
                    collapsed = true;
                } else {
                    JsonFieldWriter.expectStartObject(jp);
                    tag = TaggedUnionDeserializer.readTag(jp);
                    collapsed = false;
                }

                if (tag == null) {
                    throw new JsonParseException(jp, "Required field missing: .tag");
                }

                if ("success".equals(tag)) {
                    // The payload is read straight after .tag, matching the layout without a field
                    // name that serializeValue writes.
                    value = CreateAccountResult.success(
                            OAuthTokenRequest.OAuthTokenRequestSerializer.read(jp, true));
                } else if ("requires_captcha".equals(tag)) {
                    value = CreateAccountResult.requiresCaptcha(CaptchaKeys.Serializer.deserializeValue(jp, true));
                } else {
                    // Any other tag, e.g. {".tag": "new_outcome"}, maps to other instead of
                    // failing.
                    value = CreateAccountResult.other;
                }

                if (!collapsed) {
                    // For the object form, extra fields are skipped and the closing brace is
                    // required.
                    JsonFieldWriter.skipUnknownFields(jp);
                    JsonFieldWriter.expectEndObject(jp);
                }
                return value;
            } catch (Throwable t) {
                // Failures leave unchanged through the generic rethrow.
                throw rethrow(t);
            }
        }

        @Override
        public void serialize(CreateAccountResult value, JsonGenerator gen) throws java.io.IOException {
            serializeValue(value, gen);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
            throw (T) ex;
        }
    }
}
