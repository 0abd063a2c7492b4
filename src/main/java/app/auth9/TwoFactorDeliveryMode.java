/*
 * Maps a two-factor delivery mode between this enum and JSON. The reader accepts either a bare
 * string or an object carrying a tag, mapping "sms" and "offline" to their constants and any other
 * tag to OTHER. The writer always emits the bare lowercase string.
 */
package app.auth9;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public enum TwoFactorDeliveryMode {

    SMS,

    OFFLINE, OTHER;

    static final class TwoFactorDeliveryModeSerializer {

        public static TwoFactorDeliveryMode deserialize(JsonParser p) throws java.io.IOException {
            boolean collapsed;
            String tag;
            // A string token is the collapsed form: the tag is the value itself and the parser
            // moves past it; otherwise the tag comes from an object, whose remaining fields are
            // skipped below.
            if (p.currentToken() == JsonToken.VALUE_STRING) {
                collapsed = true;
                tag = JsonFieldWriter.getStringValue(p);
                p.nextToken();
            } else {
                collapsed = false;
                JsonFieldWriter.expectStartObject(p);
                tag = TaggedUnionDeserializer.readTag(p);
            }
            if (tag == null) {
                throw new JsonParseException(p, "Required field missing: .tag");
            }
            // e.g. "voice" yields OTHER, which serializes back as "other", so an unrecognized tag
            // does not survive a round trip.
            TwoFactorDeliveryMode value = "sms".equals(tag) ? TwoFactorDeliveryMode.SMS : ("offline".equals(tag) ? TwoFactorDeliveryMode.OFFLINE : TwoFactorDeliveryMode.OTHER);
            if (!collapsed) {
                JsonFieldWriter.skipFields(p);
                JsonFieldWriter.expectEndObject(p);
            }
            return value;
        }

        public static void serialize(TwoFactorDeliveryMode value, JsonGenerator g) throws java.io.IOException {
            switch (value) {
                case SMS: {
                    g.writeString("sms");
                    break;
                }
                case OFFLINE: {
                    g.writeString("offline");
                    break;
                }
                default:
                    g.writeString("other");
            }
        }
    }
}
