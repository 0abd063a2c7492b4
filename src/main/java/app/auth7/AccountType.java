/*
 * Maps the three account kinds to and from JSON string tags through a nested serializer. Writing
 * always emits a bare lowercase string. Reading accepts either that bare string or an object
 * carrying a tag field, and falls back to OTHER for any tag it does not recognise.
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

public enum AccountType {
    PERSONAL,  BUSINESS,  OTHER;


    static final class Serializer
    extends TaggedUnionVariant {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final void writeValue(Object _value, JsonGenerator generator) throws IOException {
            AccountType value = (AccountType) _value;
            // Each constant has its own lowercase tag, and writing never uses the object form that
            // readValue also accepts.
            switch (value) {
                case PERSONAL: {
                    generator.writeString("personal");
                    break;
                }
                case BUSINESS: {
                    generator.writeString("business");
                    break;
                }
                case OTHER: {
                    generator.writeString("other");
                }
            }
        }

        @Override
        public final Object readValue(JsonParser parser) throws IOException {
            String tag;
            // Records which form was read, since only the object form leaves fields and a closing
            // brace to consume.
            boolean collapsed = false;
            // A bare string is the collapsed form of the tag; otherwise it sits inside an object.
            if (parser.getCurrentToken() == JsonToken.VALUE_STRING) {
                collapsed = true;
                tag = JsonFieldWriter.readStringValue(parser);
                // Moves the parser past the string so the caller sees the next token.
                parser.nextToken();
            } else {
                JsonFieldWriter.expectStartObject(parser);
                tag = TaggedUnionDeserializer.readTag(parser);
            }
            if (tag == null) {
                throw new JsonParseException(parser, "Required field missing: .tag");
            }
            // Unknown tags do not fail: a tag such as "enterprise" falls through both comparisons
            // and yields OTHER.
            AccountType res = "personal".equals(tag) ? AccountType.PERSONAL : ("business".equals(tag) ? AccountType.BUSINESS : AccountType.OTHER);
            if (!collapsed) {
                JsonFieldWriter.skipFields(parser);
                JsonFieldWriter.expectEndObject(parser);
            }
            return res;
        }
    }
}
