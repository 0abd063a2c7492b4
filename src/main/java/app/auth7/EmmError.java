/*
 * Keeps the server's tag for an EMM failure as a plain string, so a tag with no constant here
 * still survives reading and writing. Equality, hashing and toString all go through that tag.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * The details of an EMM (managed device) validation failure, as the account routes return it: the server's tag for it.
 */
public final class EmmError {
    private final String tag;

    public EmmError(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EmmError && tag.equals(((EmmError) other).tag);
    }

    @Override
    public int hashCode() {
        return tag.hashCode();
    }

    @Override
    public String toString() {
        return tag;
    }

    static final class Serializer extends JsonFieldWriter<EmmError> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public void serialize(EmmError value, JsonGenerator g) throws IOException {
            // Only the bare-string form is written, so a value read from an object comes back out
            // as a string.
            g.writeString(value.tag);
        }

        @Override
        public EmmError deserialize(JsonParser p) throws IOException {
            // In the bare-string form, the string itself is the tag, and the parser then steps
            // past it.
            if (p.currentToken() == JsonToken.VALUE_STRING) {
                String tag = getStringValue(p);
                p.nextToken();
                return new EmmError(tag);
            }
            expectStartObject(p);
            String tag = TaggedUnionDeserializer.readTag(p);
            skipFields(p);
            expectEndObject(p);
            // Only the object form replaces a null tag with "other".
            return new EmmError(tag == null ? "other" : tag);
        }
    }
}
