/*
 * Converts client types to and from JSON. read accepts a bare tag string or an object with .tag,
 * maps "android" and "web" to their constants, and maps any other tag to OTHER. write always emits
 * the bare-string form.
 */
package app.auth7;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;

public enum ClientType {
    ANDROID,
    WEB,
    // For forward-compatibility
    OTHER;

    static final class ClientTypeSerializer extends TaggedUnionVariant<ClientType> {
        public static final ClientTypeSerializer INSTANCE = new ClientTypeSerializer();
        public ClientType read(JsonParser parser) throws java.io.IOException {
            String tag;
            int tagAsValue;
            // A bare string is the whole value; otherwise an object is expected, and its .tag is
            // read first.
            if (parser.getCurrentToken() == JsonToken.VALUE_STRING) {
                tag = JsonFieldWriter.readTagInline(parser);
                tagAsValue = 1;
                parser.nextToken();
            } else {
                JsonFieldWriter.expectStartObject(parser);
                tag = TaggedUnionDeserializer.readTag(parser);
                tagAsValue = 0;
            }
            // A missing .tag is an error, but an unknown tag is not.
            if (tag == null) {
                throw new JsonParseException(parser, "Required field missing: .tag");
            }

            ClientType clientType;
            if ("android".equals(tag)) {
                clientType = ClientType.ANDROID;
            } else if ("web".equals(tag)) {
                clientType = ClientType.WEB;
            } else {
                // For example, "ios" becomes OTHER here.
                clientType = ClientType.OTHER;
            }

            // For the object form, any remaining fields are skipped and the closing brace is
            // consumed.
            if (tagAsValue == 0) {
                JsonFieldWriter.skipFields(parser);
                JsonFieldWriter.expectEndObject(parser);
            }
            return clientType;
        }

        /**
         * OTHER writes "other", which read maps back to OTHER.
         */
        public void write(ClientType value, JsonGenerator jg) throws java.io.IOException {
            switch (value) {
                case ANDROID:
                    jg.writeString("android");
                    return;
                case WEB:
                    jg.writeString("web");
                    return;
                default:
                    jg.writeString("other");
            }
        }
    }
}
