/*
 * Immutable holder of one message string, with value equality and a JSON codec. The codec reads an
 * object with a required "message" field, rejects any ".tag", and ignores unknown fields. After
 * building the result, it passes the result's JSON form and the instance to
 * ClassListeners.notifyListeners. toString reuses the same codec.
 */
package app.auth7;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import strings.Concat;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ErrorMessage {
    /**
     * Accepts null. equals and hashCode handle a null message, but the codec will not read an
     * object without one.
     */
    public ErrorMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    // instance fields

    protected final String message;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj.getClass().equals(ErrorMessage.class)) {
            final ErrorMessage other = (ErrorMessage) obj;
            return (this.message == other.message || (this.message != null && this.message.equals(other.message)));
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // A one-element array, so a null message hashes as 31 through Arrays.hashCode.
        return java.util.Arrays.hashCode(new Object[] {message});
    }

    @Override
    public final String toString() {
        return ErrorMessageSerializer.INSTANCE.toJson(this, false);
    }

    static final class ErrorMessageSerializer extends TypedJsonCodec<ErrorMessage> {
        public static final ErrorMessageSerializer INSTANCE = new ErrorMessageSerializer();

        @Override
        public final Object deserializeValue(JsonParser parser) throws java.io.IOException  {
            try {
                String tagVal;
                boolean tagExists;
                String value = null;
                JsonFieldWriter.expectStartObject(parser);
                tagVal = TaggedUnionDeserializer.readTag(parser);
                if (tagVal == null) {
                    tagExists = false;
                }
                else {
                    tagExists = true;
                }
                // A tag would name a subtype, and this struct has none, so any tag is rejected.
                // For example, {".tag":"x"} fails with x in the message.
                if (tagExists) {
                    throw new JsonParseException(parser, Concat.join("No subtype found that matches tag: \"", tagVal, "\""));
                }
                // Loops while the parser sits on a field name. Each branch consumes one value,
                // leaving the parser on the next field name or the closing brace. A repeated
                // "message" key keeps its last value.
                while (parser.currentToken() == JsonToken.FIELD_NAME) {
                    String fieldName = parser.currentName();
                    parser.nextToken();
                    if ("message".equals(fieldName)) {
                        value = Serializers.string().read(parser);
                    }
                    else {
                        JsonFieldWriter.skipValue(parser);
                    }
                }
                // Checked after the loop, so field order does not matter.
                if (value == null) {
                    throw new JsonParseException(parser, "Required field \"message\" missing.");
                }
                ErrorMessage result = new ErrorMessage(value);
                JsonFieldWriter.expectEndObject(parser);
                // Listeners get the new value's JSON form and the value itself, only after the
                // closing brace has been confirmed.
                ClassListeners.notifyListeners(INSTANCE.toJson(result, true), result);
                return result;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final void serializeValue(Object obj, JsonGenerator g) throws java.io.IOException {
            final ErrorMessage value = (ErrorMessage) obj;
            // Writes the message field and then the closing brace.
            FieldWriter2.startField(g, "message").write(value.message, g);
            g.writeEndObject();
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
