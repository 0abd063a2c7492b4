/*
 * Wraps an optional trial duration as an immutable value with equality and a JSON form. The nested
 * Serializer reads an object whose only recognised field is trial_duration and hands that field to
 * DurationDetails' codec. It then builds the value and notifies class listeners. Writing leaves
 * the field out when the duration is null, so the default value serialises as an empty object.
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

/**
 * TrialInfo : optional trial duration
 * 
 */
public final class TrialInfo
{
    /**
     * May be null, meaning no duration was given.
     */
    protected final DurationDetails trialDuration;

    /**
     * 
     * @param trialDuration May be null
     */
    public TrialInfo(final DurationDetails trialDuration)
    {
        this.trialDuration = trialDuration;
    }

    public final DurationDetails getTrialDuration() {
        return trialDuration;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj.getClass().equals(this.getClass())) {
            final TrialInfo other = (TrialInfo) obj;
            // When this side is null, only another null matches; otherwise the comparison is
            // delegated to DurationDetails.equals.
            return (this.trialDuration == other.trialDuration || (this.trialDuration != null && this.trialDuration.equals(other.trialDuration)));
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Arrays.hashCode accepts a null element, so the no-trial case needs no special handling.
        return java.util.Arrays.hashCode(new Object[] {trialDuration});
    }

    @Override
    public final String toString()
    {
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    public TrialInfo()
    {
        // The default holds no duration and serialises as an empty object.
        this(null);
    }

    static final class Serializer extends TypedJsonCodec<TrialInfo>
    {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        @SuppressWarnings("fallthrough")
        public final Object deserializeValue(final JsonParser p) throws java.io.IOException
        {
            try {
                JsonParser parser = p;
                JsonFieldWriter.startObject(parser);
                final String parseFailurePrefix = "No subtype found that matches tag: ";
                String parseFailureSuffix = "\"";
                String tag = TaggedUnionDeserializer.readTag(parser);
                // A type tag is rejected, since TrialInfo has no subtypes.
                if (tag != null) {
                    throw new JsonParseException(parser, parseFailurePrefix + "\"" + tag + parseFailureSuffix);
                }
                JsonToken current = parser.currentToken();
                // Stays null when the input lacks trial_duration; for example, {} reads back as
                // the default value.
                DurationDetails trialDuration = null;
                // Each branch must leave the parser past its value, because the loop re-reads
                // currentToken; other field names are skipped.
                while (current == JsonToken.FIELD_NAME) {
                    final String fieldName = parser.currentName();
                    parser.nextToken();
                    fieldWithNameSwitch: {
                        if ("trial_duration".equals(fieldName)) {
                            trialDuration = Serializers.nullable(DurationDetails.Serializer.INSTANCE).deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        JsonFieldWriter.skipField(parser);
                    }
                    current = parser.currentToken();
                }
                final TrialInfo value = new TrialInfo(trialDuration);
                JsonFieldWriter.endObject(parser);
                // Listeners receive the value and its JSON text rendered with flag true.
                ClassListeners.notifyListeners(INSTANCE.toJsonString(value, true), value);
                return value;
            }
            catch (final Throwable t) {
                throw rethrow(t);
            }
        }

        @Override
        public final void serializeValue(final Object value0,
                                         final JsonGenerator g) throws java.io.IOException
        {
            final TrialInfo value = (TrialInfo) value0;
            g.writeStartObject();
            // Leaving out a null duration matches the reader, whose default is null, so writing
            // and then reading yields an equal value.
            if (value.trialDuration != null) {
                g.writeFieldName("trial_duration");
                Serializers.nullable(DurationDetails.Serializer.INSTANCE).serialize(value.trialDuration, g);
            }
            g.writeEndObject();
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T
        {
            // The erased cast lets checked exceptions from parsing escape unchanged.
            throw (T)t;
        }
    }
}
