/*
 * Models the reasons a sign-up fails as a tagged union: a Tag plus, for EMAIL_INVALID only, an
 * EmailError payload. The reasons without a payload are shared singletons built in the static
 * block, while email() creates a new instance on each call; the private constructor leaves these
 * as the only ways to get an instance. The nested Serializer writes the payload tag as a JSON
 * object and the other tags as a bare string, and reads either shape back, mapping any tag it does
 * not know to other.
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
 * 注册错误
 */
public final  class CreateAccountError {

    /**
     * Tag 注册错误
     */
    public enum Tag {
        // 邮件无效
        EMAIL_INVALID,
        // 名字无效
        FIRST_NAME_INVALID,
        // 姓氏无效
        LAST_NAME_INVALID,
        // 密码无效
        PASSWORD_INVALID,
        /**
         * Also the target for any tag the deserializer does not recognize.
         */
        OTHER
    }

    // 名字无效
    public static final CreateAccountError firstNameInvalid;

    // 姓氏无效
    public static final CreateAccountError lastNameInvalid;

    // 密码无效
    public static final CreateAccountError passwordInvalid;

    public static final CreateAccountError other;

    static {
        // Each new CreateAccountError() here only serves as a receiver: withTag builds and returns
        // a second instance, and that one is stored.
        firstNameInvalid = new CreateAccountError().withTag(Tag.FIRST_NAME_INVALID);
        lastNameInvalid = new CreateAccountError().withTag(Tag.LAST_NAME_INVALID);
        passwordInvalid = new CreateAccountError().withTag(Tag.PASSWORD_INVALID);
        other = new CreateAccountError().withTag(Tag.OTHER);
    }

    private  Tag tag;

    // 邮件无效
    public static CreateAccountError email(EmailError emailAddressValue) {
        // Rejecting null here keeps email non-null whenever the tag is EMAIL_INVALID, which equals
        // relies on.
        if (emailAddressValue == null) {
            throw new IllegalArgumentException("Value is null");
        }
        return new CreateAccountError().withTagAndEmail(Tag.EMAIL_INVALID, emailAddressValue);
    }

    private EmailError email;


    private CreateAccountError() {

    }

    private  CreateAccountError withTagAndEmail(Tag tag, EmailError emailAddressValue) {
        CreateAccountError result = new CreateAccountError();
        result.tag = tag;
        result.email = emailAddressValue;
        return result;
    }

    private  CreateAccountError withTag(Tag typeVal) {
        CreateAccountError result = new CreateAccountError();
        result.tag = typeVal;
        return result;
    }

    public  Tag getTag() {
        return tag;
    }

    public EmailError getEmail() {
        // Reading the payload under any other tag throws IllegalStateException; for example
        // lastNameInvalid.getEmail() fails with a message ending "but was Tag.LAST_NAME_INVALID".
        // Check getTag first.
        if (this.tag != Tag.EMAIL_INVALID) {
            throw new IllegalStateException("Invalid tag: required Tag.EMAIL_INVALID, but was Tag." + tag.name());
        }
        return email;
    }

    @Override
    public  boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof CreateAccountError) {
            CreateAccountError other = (CreateAccountError) obj;
            // Tags are compared first, so instances with different reasons never match; only
            // EMAIL_INVALID then compares a payload, by reference and then by EmailError.equals.
            if (tag != other.tag) {
                return false;
            }
            else {
                switch (tag) {
                    case EMAIL_INVALID:
                        return (email == other.email) || (email.equals(other.email));
                    case FIRST_NAME_INVALID:
                        return true;
                    case LAST_NAME_INVALID:
                        return true;
                    case PASSWORD_INVALID:
                        return true;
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

    @Override
    public  int hashCode() {
        // Hashes tag together with email; email is null for every tag without a payload, which
        // Arrays.hashCode accepts.
        return java.util.Arrays.hashCode(new Object[] {tag, email});
    }

    @Override
    public  String toString() {
        // Renders the JSON form produced by the nested Serializer.
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    static final class Serializer extends TaggedUnionVariant<CreateAccountError> {
        public static final Serializer INSTANCE = new Serializer();

        public static void serializeValue(CreateAccountError value, JsonGenerator g_) throws java.io.IOException {
            switch (value.getTag()) {
                case EMAIL_INVALID:
                    // Payload form, e.g. {".tag": "email_invalid", "email_invalid": <EmailError
                    // JSON>}: the tag field comes first, then the payload under a field of the
                    // same name.
                    g_.writeStartObject();
                    g_.writeStringField(".tag", "email_invalid");
                    g_.writeFieldName("email_invalid");
                    EmailError.Serializer.INSTANCE.serialize(value.email, g_);
                    g_.writeEndObject();
                    break;

                case FIRST_NAME_INVALID:
                    g_.writeString("first_name_invalid");
                    break;
                case LAST_NAME_INVALID:
                    g_.writeString("last_name_invalid");
                    break;
                case PASSWORD_INVALID:
                    g_.writeString("password_invalid");
                    break;

                default:
                    // Reached for OTHER and for any tag without a case above, both written as
                    // "other".
                    g_.writeString("other");
                    break;

            }
        }

        @Override
        public CreateAccountError deserialize(JsonParser p_) throws java.io.IOException {
            CreateAccountError value;
            String tag;
            boolean collapsed;
            try {
                // A bare JSON string is the collapsed form with no payload; the parser is moved
                // past it so there is nothing left to close.
                if (p_.currentToken() == JsonToken.VALUE_STRING) {
                    tag = JsonFieldWriter.readString(p_);
                    p_.nextToken();
                    collapsed = true;
                }
                else {
                    // Otherwise the value must be an object, and its .tag is read first.
                    JsonFieldWriter.expectStartObject(p_);
                    tag = TaggedUnionDeserializer.readTag(p_);
                    collapsed = false;
                }

                if (tag == null) {
                    throw new JsonParseException(p_, "Required field missing: .tag");
                }

                if ("email_invalid".equals(tag)) {
                    // The field after .tag must be named email_invalid; its value is decoded as
                    // EmailError and passed through email(), which rejects null.
                    JsonFieldWriter.expectTagValue(p_, "email_invalid");
                    value = CreateAccountError.email(EmailError.Serializer.INSTANCE.deserialize(p_));
                }
                else if ("first_name_invalid".equals(tag)) {
                    value = CreateAccountError.firstNameInvalid;
                }
                else if ("last_name_invalid".equals(tag)) {
                    value = CreateAccountError.lastNameInvalid;
                }
                else if ("password_invalid".equals(tag)) {
                    value = CreateAccountError.passwordInvalid;
                }
                else {
                    // Unrecognized tags become the shared other value instead of an error, e.g.
                    // {".tag": "new_reason"} decodes to other.
                    value = CreateAccountError.other;
                }

                if (!collapsed) {
                    // For the object form, leftover fields are skipped before the closing brace is
                    // required.
                    JsonFieldWriter.skipUnknownFields(p_);
                    JsonFieldWriter.expectEndObject(p_);
                }
                return value;
            } catch (Throwable t) {
                // Any failure, including JsonParseException, is rethrown unchanged through the
                // generic rethrow.
                throw rethrow(t);
            }
        }

        @Override
        public void serialize(CreateAccountError value, JsonGenerator g_) throws java.io.IOException {
            serializeValue(value, g_);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
            throw (T) ex;
        }
    }

}
