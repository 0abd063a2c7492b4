/*
 * Lists the two phone-number failure reasons as an enum with its own JSON Serializer. serializeTag
 * writes each constant as a bare string. deserializeValue reads either that string or an object
 * carrying .tag, and maps the two known tags back to their constants.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public  enum PhoneNumberError {

    // 号码无效
    NUMBER_INVALID,
    // 运营商不支持
    CARRIER_UNSUPPORTED;

    static  final class Serializer extends TaggedUnionVariant<PhoneNumberError> {


        public static void serializeTag(PhoneNumberError value, JsonGenerator g_) throws java.io.IOException {
            // A constant added to the enum without a case here falls through to default and throws
            // IllegalArgumentException.
            switch (value) {
                case NUMBER_INVALID:
                    g_.writeString("number_invalid");
                    break;

                case CARRIER_UNSUPPORTED:
                    g_.writeString("carrier_unsupported");
                    break;

                default:
                    throw new IllegalArgumentException("Unrecognized tag: " + value);
            }
        }

        public static PhoneNumberError deserializeValue(JsonParser p_) throws java.io.IOException {
            PhoneNumberError value;
            String tag;
            boolean collapsed;
            // A bare string is the collapsed form; the parser is moved past it.
            if (p_.currentToken() == JsonToken.VALUE_STRING) {
                tag = JsonFieldWriter.readString(p_);
                p_.nextToken();
                collapsed = true;
            } else {
                JsonFieldWriter.expectStartObject(p_);
                tag = TaggedUnionDeserializer.readTag(p_);
                collapsed = false;
            }
            if (tag == null) {
                throw new JsonParseException(p_, "Required field missing: .tag");
            } else {
                if ("number_invalid".equals(tag)) {
                    value = PhoneNumberError.NUMBER_INVALID;
                } else {
                    // With no OTHER constant, any tag besides the two known ones fails with
                    // JsonParseException, e.g. "number_blocked" gives "Unknown tag:
                    // number_blocked".
                    if (!"carrier_unsupported".equals(tag)) {
                        throw new JsonParseException(p_, "Unknown tag: " + tag);
                    }

                    value = PhoneNumberError.CARRIER_UNSUPPORTED;
                }

                if (!collapsed) {
                    // Only the object form has extra fields to skip and a closing brace to
                    // require.
                    JsonFieldWriter.skipUnknownFields(p_);
                    JsonFieldWriter.expectEndObject(p_);
                }

                return value;
            }
        }
    }
}
