/*
 * Lists the subscription types and converts them to and from JSON tag strings. Reading accepts a
 * bare string or a tagged object and maps any unknown tag to OTHER. Writing always produces a bare
 * string, which reading accepts.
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
 * Type of subscription.
 * 
 */
public enum SubscriptionType
{
    UNKNOWN_SUBSCRIPTION, DROPBOX, OTHER;

    static final class Serializer
    {
        // Accepts either a bare tag string or an object carrying a ".tag" field.
        public static SubscriptionType deserialize(final JsonParser p)
            throws java.io.IOException
        {
            final JsonParser parser = p;
            // The token type picks the form: a string is read directly, while anything else is
            // opened as an object whose remaining content must be consumed before returning.
            boolean hasEnumValue = parser.currentToken() == JsonToken.VALUE_STRING;
            String tag;
            if (hasEnumValue) {
                tag = JsonFieldWriter.readString(parser);
                parser.nextToken();
            }
            else {
                JsonFieldWriter.startObject(parser);
                tag = TaggedUnionDeserializer.readTag(parser);
            }
            if (tag == null) {
                throw new JsonParseException(parser, "Required field missing: .tag");
            }
            SubscriptionType value;
            if ("unknown_subscription".equals(tag)) {
                value = UNKNOWN_SUBSCRIPTION;
            }
            else {
                if ("dropbox".equals(tag)) {
                    value = DROPBOX;
                }
                else {
                    // Covers "other" and any unrecognised tag; for example, "team" reads as OTHER
                    // and writes back as "other".
                    value = OTHER;
                }
            }
            if (!hasEnumValue) {
                // Skips the remaining fields and the closing brace, so the parser ends after the
                // whole value.
                JsonFieldWriter.skipRemaining(parser);
                JsonFieldWriter.endObject(parser);
            }
            return value;
        }

        @SuppressWarnings("fallthrough")
        public static void serialize(final SubscriptionType ev, final JsonGenerator g) throws java.io.IOException
        {
            // A null ev throws NullPointerException here, and every constant has its own case.
            switch (ev) {
                case UNKNOWN_SUBSCRIPTION:
                    g.writeString("unknown_subscription");
                    return;
                case DROPBOX:
                    g.writeString("dropbox");
                    return;
                case OTHER:
                    g.writeString("other");
                    return;
            }
        }
    }
}
