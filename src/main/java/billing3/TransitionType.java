/*
 * Lists the kinds of plan transition and converts them to and from JSON tag strings. The reader
 * accepts a bare string or a tagged object, checks the tag against six known strings in turn and
 * falls back to OTHER. The writer emits each constant as its lowercase tag, so writing and then
 * reading returns the same constant.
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
 * Types of possible plan transitions.
 * 
 */
public enum TransitionType
{
    UNKNOWN, INVALID, UPGRADE, DOWNGRADE, CROSSGRADE, ADD_SUBSCRIPTION, OTHER;

    static final class Serializer
    {
        // Accepts either a bare tag string or an object carrying a ".tag" field.
        public static TransitionType deserialize(final JsonParser p)
            throws java.io.IOException
        {
            final JsonParser parser = p;
            // A string token selects the bare form; otherwise the value must be an object, which
            // is opened here and closed after the tag is mapped.
            boolean hasEnumValue = parser.currentToken() == JsonToken.VALUE_STRING;
            String tag;
            if (hasEnumValue) {
                tag = JsonFieldWriter.readString(parser);
                // Leaves the parser on the token after this value, as the callers' field loops
                // expect.
                parser.nextToken();
            }
            else {
                JsonFieldWriter.startObject(parser);
                tag = TaggedUnionDeserializer.readTag(parser);
            }
            // A missing tag fails the read instead of falling back to OTHER.
            if (tag == null) {
                throw new JsonParseException(parser, "Required field missing: .tag");
            }
            TransitionType value;
            if ("unknown".equals(tag)) {
                value = UNKNOWN;
            }
            else {
                if ("invalid".equals(tag)) {
                    value = INVALID;
                }
                else {
                    if ("upgrade".equals(tag)) {
                        value = UPGRADE;
                    }
                    else {
                        if ("downgrade".equals(tag)) {
                            value = DOWNGRADE;
                        }
                        else {
                            if ("crossgrade".equals(tag)) {
                                value = CROSSGRADE;
                            }
                            else {
                                if ("add_subscription".equals(tag)) {
                                    value = ADD_SUBSCRIPTION;
                                }
                                else {
                                    // Reached by "other" and by any tag not listed above; for
                                    // example, "sidegrade" reads as OTHER and writes back as
                                    // "other", so the original text is not kept.
                                    value = OTHER;
                                }
                            }
                        }
                    }
                }
            }
            if (!hasEnumValue) {
                // Consumes the fields after the tag and the closing brace, ending where the
                // bare-string path ends.
                JsonFieldWriter.skipRemaining(parser);
                JsonFieldWriter.endObject(parser);
            }
            return value;
        }

        @SuppressWarnings("fallthrough")
        public static void serialize(final TransitionType ev, final JsonGenerator g) throws java.io.IOException
        {
            // Each constant writes its own tag and returns, and a null ev throws
            // NullPointerException from the switch.
            switch (ev) {
                case UNKNOWN:
                    g.writeString("unknown");
                    return;
                case INVALID:
                    g.writeString("invalid");
                    return;
                case UPGRADE:
                    g.writeString("upgrade");
                    return;
                case DOWNGRADE:
                    g.writeString("downgrade");
                    return;
                case CROSSGRADE:
                    g.writeString("crossgrade");
                    return;
                case ADD_SUBSCRIPTION:
                    g.writeString("add_subscription");
                    return;
                case OTHER:
                    g.writeString("other");
                    return;
            }
        }
    }
}
