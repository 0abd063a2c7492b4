/*
 * Lists three authorization kinds and converts each to and from a lowercase JSON string.
 * AuthTypeSerializer.write picks the string by the constant's ordinal. read accepts either a bare
 * string or an object carrying a .tag field, and maps any tag it does not recognise to OTHER, so
 * unlisted values still parse.
 */
package app.auth9;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;

public enum AuthType {
    OAUTH1,
    OAUTH2,
    OTHER;

    static final class AuthTypeSerializer {
        AuthTypeSerializer() {
        }

        /**
         * Picks the string by ordinal: 0 gives oauth1, 1 gives oauth2, and every other ordinal
         * gives other, so reordering the constants or inserting one above OTHER changes what is
         * written.
         */
        public static void write(AuthType value, JsonGenerator f) throws java.io.IOException {
            int ordinal = value.ordinal();
            if (ordinal == 0) {
                f.writeString("oauth1");
            } else if (ordinal != 1) {
                f.writeString("other");
            } else {
                f.writeString("oauth2");
            }
        }

        public static AuthType read(JsonParser p) throws java.io.IOException {
            AuthType result;
            boolean isStringTag;
            String tag;
            // The tag is either a bare string or the ".tag" field of an object.
            if (p.currentToken() == JsonToken.VALUE_STRING) {
                isStringTag = true;
                tag = JsonFieldWriter.readString(p);
                p.nextToken();
            } else {
                isStringTag = false;
                JsonFieldWriter.beginObject(p);
                tag = TaggedUnionDeserializer.readTag(p);
            }
            // Any non-null tag yields a value; for example "oauth3" falls through to OTHER rather
            // than failing.
            if (tag != null) {
                if ("oauth1".equals(tag)) {
                    result = AuthType.OAUTH1;
                } else if ("oauth2".equals(tag)) {
                    result = AuthType.OAUTH2;
                } else {
                    result = AuthType.OTHER;
                }
                // Only the object form still has fields and a closing brace to consume; the string
                // form was already advanced past.
                if (!isStringTag) {
                    JsonFieldWriter.skipRemainingFields(p);
                    JsonFieldWriter.endObject(p);
                }
                return result;
            }
            throw new JsonParseException(p, "Required field missing: .tag");
        }
    }
}
