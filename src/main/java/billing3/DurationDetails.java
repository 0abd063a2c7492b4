/*
 * Immutable value holding an optional Period2 duration, with a JSON codec. Decoding expects an
 * object without a type tag, reads the "duration" field when present and skips any other field, so
 * {} gives a value whose duration is null. Encoding writes the field only when the duration is
 * non-null, so a null duration encodes as {}. toString reuses the same codec.
 */
package billing3;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import strings.Concat;

import java.util.Arrays;

public final class DurationDetails {
    protected final Period2 duration;

    /**
     * Shared codec; toString uses INSTANCE, and so does the decoder when notifying listeners.
     */
    static final class Serializer extends TypedJsonCodec<DurationDetails> {
        public static final Serializer INSTANCE = new Serializer();

        @Override // app.json.TypedJsonCodec
        public Object deserializeValue(JsonParser parser) throws java.io.IOException {
            try {
                Period2 period2 = null;
                JsonFieldWriter.expectStartObject(parser);
                String readTag = TaggedUnionDeserializer.readTag(parser);
                // A tag would name a subtype, and this type has none, so any tag is a parse error
                // instead of being ignored.
                if (readTag != null) {
                    throw new JsonParseException(parser, Concat.concat("No subtype found that matches tag: \"", readTag, "\""));
                }
                // Loops while the current token is a field name; reading or skipping each value
                // moves on to the next name or to the end-object token checked below.
                while (parser.currentToken() == JsonToken.FIELD_NAME) {
                    String fieldName = parser.currentName();
                    parser.nextToken();
                    if ("duration".equals(fieldName)) {
                        // A JSON null passes through the nullable wrapper and leaves duration
                        // null; a repeated "duration" field replaces the earlier value.
                        period2 = (Period2) Serializers.nullable(Period2.PeriodSerializer.INSTANCE).deserialize(parser);
                    } else {
                        JsonFieldWriter.skipValue(parser);
                    }
                }
                DurationDetails durationDetails = new DurationDetails(period2);
                JsonFieldWriter.expectEndObject(parser);
                // Listeners registered for this class get the decoded value with its re-serialized
                // text, so each decode also does one serialization.
                ClassListeners.notifyListeners(INSTANCE.serializeToString(durationDetails, true), durationDetails);
                return durationDetails;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override // app.json.TypedJsonCodec
        public void serializeValue(Object obj, JsonGenerator jsonGenerator) throws java.io.IOException {
            DurationDetails durationDetails = (DurationDetails) obj;
            jsonGenerator.writeStartObject();
            if (durationDetails.duration != null) {
                jsonGenerator.writeFieldName("duration");
                Serializers.nullable(Period2.PeriodSerializer.INSTANCE).serialize(durationDetails.duration, jsonGenerator);
            }
            jsonGenerator.writeEndObject();
        }

        // Rethrows checked exceptions that the overridden method does not declare.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public DurationDetails() {
        // Same as DurationDetails(null).
        this(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Needs an exact class match; the class is final, so there are no subclasses.
        if (obj.getClass().equals(DurationDetails.class)) {
            DurationDetails durationDetails = (DurationDetails) obj;
            Period2 period2 = this.duration;
            Period2 period22 = durationDetails.duration;
            // Null-aware: two null durations are equal.
            return period2 == period22 || (period2 != null && period2.equals(period22));
        }
        return false;
    }

    public final Period2 getDuration() {
        return this.duration;
    }

    @Override
    public final int hashCode() {
        // Array hash of a single element, so a null duration hashes to 31 (31 * 1 + 0).
        return Arrays.hashCode(new Object[]{this.duration});
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.serializeToString(this, false);
    }

    public DurationDetails(Period2 period2) {
        this.duration = period2;
    }
}
