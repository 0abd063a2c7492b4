/*
 * Holds four long quota figures, datastores, normal, shared and quota, as an immutable value with
 * equality and a JSON form. The nested Serializer reads a JSON object of those four named numbers,
 * each starting at 0. It builds the value through the constructor and passes it to class listeners
 * after each read. Writing emits the four figures as one object in the same fixed order, and
 * toString renders through that serializer.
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
 * Quota values: datastores, normal, shared and quota.
 * 
 */
public final class StorageQuota
{
    /**
     * No figure is range-checked; zero or negative values are stored as given.
     */
    protected final long datastores;
    protected final long normal;
    protected final long shared;
    protected final long quota;

    public StorageQuota(final long datastores,
                        final long normal,
                        final long shared,
                        final long quota)
    {
        this.datastores = datastores;
        this.normal = normal;
        this.shared = shared;
        this.quota = quota;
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
            final StorageQuota other = (StorageQuota) obj;
            // All four fields are primitives, so == is enough and no null case arises.
            return this.datastores == other.datastores
                   && this.normal == other.normal
                   && this.shared == other.shared
                   && this.quota == other.quota;
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Each long is boxed, and equal longs box to equal Long values, so the hash agrees with
        // equals.
        return java.util.Arrays.hashCode(new Object[] {datastores, normal, shared, quota});
    }

    @Override
    public final String toString()
    {
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    public StorageQuota()
    {
        // Every figure defaults to 0, matching the deserializer's starting values.
        this(0L, 0L, 0L, 0L);
    }

    static final class Serializer extends TypedJsonCodec<StorageQuota>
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
                // A type tag in the object is rejected with a JsonParseException naming it, since
                // this record has no subtypes.
                if (tag != null) {
                    throw new JsonParseException(parser, parseFailurePrefix + "\"" + tag + parseFailureSuffix);
                }
                JsonToken current = parser.currentToken();
                // Any figure missing from the input stays 0: {"normal":10,"quota":50} yields
                // datastores 0, normal 10, shared 0 and quota 50.
                Long datastores = 0L;
                Long normal = 0L;
                Long shared = 0L;
                Long quota = 0L;
                // Each branch must leave the parser on the next token, because the loop re-reads
                // currentToken; repeated names overwrite, so the last value wins.
                while (current == JsonToken.FIELD_NAME) {
                    final String fieldName = parser.currentName();
                    parser.nextToken();
                    fieldWithNameSwitch: {
                        if ("datastores".equals(fieldName)) {
                            datastores = Serializers.longCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("normal".equals(fieldName)) {
                            normal = Serializers.longCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("shared".equals(fieldName)) {
                            shared = Serializers.longCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("quota".equals(fieldName)) {
                            quota = Serializers.longCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        // Unknown field names are skipped rather than rejected.
                        JsonFieldWriter.skipField(parser);
                    }
                    current = parser.currentToken();
                }
                final StorageQuota value = new StorageQuota(datastores, normal, shared, quota);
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
            final StorageQuota value = (StorageQuota) value0;
            // This writer opens the object itself, and all four fields are always emitted, since
            // none can be absent.
            g.writeStartObject();
            g.writeFieldName("datastores");
            Serializers.longCodec().serialize(value.datastores, g);
            g.writeFieldName("normal");
            Serializers.longCodec().serialize(value.normal, g);
            g.writeFieldName("shared");
            Serializers.longCodec().serialize(value.shared, g);
            g.writeFieldName("quota");
            Serializers.longCodec().serialize(value.quota, g);
            g.writeEndObject();
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T
        {
            // Throwing through the erased cast lets a checked IOException escape without wrapping.
            throw (T)t;
        }
    }
}
