/*
 * Lists the error kinds named below and maps each to and from its snake_case JSON string. The
 * nested EnumSerializer reads either a bare string or an object carrying a .tag field, and writes
 * every constant back as a bare string. OTHER absorbs any tag the reader does not recognise, so an
 * unknown tag yields a value instead of a parse error.
 */
package billing3;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public enum ErrorCode {
    UNKNOWN_ERROR, SYSTEM_ERROR, FORBIDDEN_ERROR, GONE_ERROR, EXPIRED_ERROR, ALREADY_USED_ERROR, INVALID_RECEIPT_ERROR, ALREADY_EXISTED_ERROR, HELLOSIGN_PROVISIONING_FAILED, REVENUE_API_PROVISIONING_FAILED, OTHER;

    static final class EnumSerializer {
        public static ErrorCode deserialize(JsonParser jp) throws java.io.IOException {
            boolean expectEndObject;
            String tag;
            // A string token is the short form, such as "gone_error"; anything else must be an
            // object like {".tag":"gone_error"}. The 1 or 0 only records which form was seen.
            int isUnitVariant = jp.currentToken() == JsonToken.VALUE_STRING ? 1 : 0;
            if (isUnitVariant != 0) {
                tag = JsonFieldWriter.readString(jp);
                // Steps past the string so the parser ends after the whole value, as it does after
                // the object form.
                jp.nextToken();
                expectEndObject = false;
            } else {
                JsonFieldWriter.expectStartObject(jp);
                tag = TaggedUnionDeserializer.readTag(jp);
                // Only the object form has a closing brace left to consume once the tag is known.
                expectEndObject = true;
            }
            if (tag != null) {
                ErrorCode errorCode;
                if ("unknown_error".equals(tag)) {
                    errorCode = ErrorCode.UNKNOWN_ERROR;
                } else if ("system_error".equals(tag)) {
                    errorCode = ErrorCode.SYSTEM_ERROR;
                } else if ("forbidden_error".equals(tag)) {
                    errorCode = ErrorCode.FORBIDDEN_ERROR;
                } else if ("gone_error".equals(tag)) {
                    errorCode = ErrorCode.GONE_ERROR;
                } else if ("expired_error".equals(tag)) {
                    errorCode = ErrorCode.EXPIRED_ERROR;
                } else if ("already_used_error".equals(tag)) {
                    errorCode = ErrorCode.ALREADY_USED_ERROR;
                } else if ("invalid_receipt_error".equals(tag)) {
                    errorCode = ErrorCode.INVALID_RECEIPT_ERROR;
                } else if ("already_existed_error".equals(tag)) {
                    errorCode = ErrorCode.ALREADY_EXISTED_ERROR;
                } else if ("hellosign_provisioning_failed".equals(tag)) {
                    errorCode = ErrorCode.HELLOSIGN_PROVISIONING_FAILED;
                } else if ("revenue_api_provisioning_failed".equals(tag)) {
                    errorCode = ErrorCode.REVENUE_API_PROVISIONING_FAILED;
                } else {
                    // Any unrecognised tag, including the literal "other", maps here instead of
                    // failing.
                    errorCode = ErrorCode.OTHER;
                }
                if (expectEndObject) {
                    // Consumes what follows the tag and then requires the closing brace, so the
                    // object form is fully read before the constant is returned.
                    JsonFieldWriter.skipToken(jp);
                    JsonFieldWriter.expectEndObject(jp);
                }
                return errorCode;
            }
            // Reached only when neither form supplied a tag, for example an object with no .tag
            // field.
            throw new JsonParseException(jp, "Required field missing: .tag");
        }

        /**
         * Writes each constant in the short string form the reader accepts; OTHER falls to the
         * default branch and becomes "other", which reads back as OTHER.
         */
        public static void serialize(ErrorCode errorCode, JsonGenerator gen) throws java.io.IOException {
            switch (errorCode) {
                case UNKNOWN_ERROR:
                    gen.writeString("unknown_error");
                    return;
                case SYSTEM_ERROR:
                    gen.writeString("system_error");
                    return;
                case FORBIDDEN_ERROR:
                    gen.writeString("forbidden_error");
                    return;
                case GONE_ERROR:
                    gen.writeString("gone_error");
                    return;
                case EXPIRED_ERROR:
                    gen.writeString("expired_error");
                    return;
                case ALREADY_USED_ERROR:
                    gen.writeString("already_used_error");
                    return;
                case INVALID_RECEIPT_ERROR:
                    gen.writeString("invalid_receipt_error");
                    return;
                case ALREADY_EXISTED_ERROR:
                    gen.writeString("already_existed_error");
                    return;
                case HELLOSIGN_PROVISIONING_FAILED:
                    gen.writeString("hellosign_provisioning_failed");
                    return;
                case REVENUE_API_PROVISIONING_FAILED:
                    gen.writeString("revenue_api_provisioning_failed");
                    return;
                default:
                    gen.writeString("other");
                    return;
            }
        }
    }
}
