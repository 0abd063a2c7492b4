/*
 * Wraps the tag naming why the text message could not be sent and converts it to and from JSON.
 * Equality and hash follow the tag alone, so two errors with the same tag count as one, e.g. as
 * map keys.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * Why a two-factor code could not be sent by text message, as the resend route returns it: the server's tag for it.
 */
public final class SmsError {
    private final String tag;

    public SmsError(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SmsError && tag.equals(((SmsError) other).tag);
    }

    @Override
    public int hashCode() {
        return tag.hashCode();
    }

    @Override
    public String toString() {
        return tag;
    }

    static final class Serializer extends JsonFieldWriter<SmsError> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public void serialize(SmsError value, JsonGenerator g) throws IOException {
            // Always writes the bare string form, even for a value that was read from the object
            // form.
            g.writeString(value.tag);
        }

        @Override
        public SmsError deserialize(JsonParser p) throws IOException {
            if (p.currentToken() == JsonToken.VALUE_STRING) {
                String tag = getStringValue(p);
                p.nextToken();
                return new SmsError(tag);
            }
            expectStartObject(p);
            String tag = TaggedUnionDeserializer.readTag(p);
            skipFields(p);
            expectEndObject(p);
            // The object form drops every field but .tag; an object with no .tag becomes "other",
            // so this form never yields a null tag.
            return new SmsError(tag == null ? "other" : tag);
        }
    }
}
