/*
 * Names the store through which a product is offered and converts it to and from a JSON tag
 * string. Reading accepts a bare string or a tagged object, and maps any unrecognised tag to
 * OTHER; writing always emits a bare lowercase string.
 */
package billing3;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Store through which a product is offered.
 * 
 */
public enum Storefront
{
    UNKNOWN_STOREFRONT, IOS_APP_STORE, ANDROID_GOOGLE_PLAY, OTHER;

    static final class Serializer
    {
        // Accepts either a bare tag string or an object carrying a ".tag" field.
        public static Storefront deserialize(final JsonParser p)
            throws java.io.IOException
        {
            final JsonParser parser = p;
            // A string token means the bare form; any other token is treated as an object, which
            // must also be closed before returning.
            boolean hasEnumValue = parser.currentToken() == JsonToken.VALUE_STRING;
            String tag;
            if (hasEnumValue) {
                tag = JsonFieldWriter.readString(parser);
                // Moves past the string so the caller sees the token after this value.
                parser.nextToken();
            }
            else {
                JsonFieldWriter.startObject(parser);
                tag = TaggedUnionDeserializer.readTag(parser);
            }
            // A missing tag fails the read rather than defaulting.
            if (tag == null) {
                throw new JsonParseException(parser, "Required field missing: .tag");
            }
            Storefront value;
            if ("unknown_storefront".equals(tag)) {
                value = UNKNOWN_STOREFRONT;
            }
            else {
                if ("ios_app_store".equals(tag)) {
                    value = IOS_APP_STORE;
                }
                else {
                    if ("android_google_play".equals(tag)) {
                        value = ANDROID_GOOGLE_PLAY;
                    }
                    else {
                        // Both "other" and any unknown tag, such as "web_store", land here;
                        // writing back then yields "other", so the original tag is lost.
                        value = OTHER;
                    }
                }
            }
            if (!hasEnumValue) {
                // Consumes any fields after the tag, then the closing brace, leaving the parser
                // where the bare-string path leaves it.
                JsonFieldWriter.skipRemaining(parser);
                JsonFieldWriter.endObject(parser);
            }
            return value;
        }

        @SuppressWarnings("fallthrough")
        public static void serialize(final Storefront ev, final JsonGenerator g) throws java.io.IOException
        {
            // There is no default branch: a null ev throws NullPointerException from the switch,
            // and each constant returns right after writing its tag.
            switch (ev) {
                case UNKNOWN_STOREFRONT:
                    g.writeString("unknown_storefront");
                    return;
                case IOS_APP_STORE:
                    g.writeString("ios_app_store");
                    return;
                case ANDROID_GOOGLE_PLAY:
                    g.writeString("android_google_play");
                    return;
                case OTHER:
                    g.writeString("other");
                    return;
            }
        }
    }
}
