/*
 * Holds three long quota figures as an immutable value and converts it to and from a JSON object
 * keyed "normal", "shared" and "quota" through the nested codec. Writing emits the keys in that
 * order. Reading accepts them in any order, skips unknown keys and fails if any of the three is
 * absent. Each successful read hands its result to ClassListeners.
 */
package app.account;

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

import java.util.Arrays;

/**
 * Quota information: normal, shared and total quota values.
 */
public final class SpaceAllocation {

    // normal
    protected final long normal;
    // shared
    protected final long shared;
    // quota
    protected final long quota;

    /**
     * @param normal The "normal" value.
     * @param shared The "shared" value.
     * @param quota The "quota" value.
     */
    public SpaceAllocation(long normal,
                           long shared,
                           long quota) {
        // Values are stored as given with no range check, so zero, negative values or a quota
        // below normal plus shared are all accepted.
        this.normal = normal;
        this.shared = shared;
        this.quota = quota;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(SpaceAllocation.class)) {
            // Reached only for an exact SpaceAllocation; the class is final, so this matches what
            // an instanceof test would accept.
            SpaceAllocation other = (SpaceAllocation) obj;
            return (this.normal == other.normal)
                && (this.shared == other.shared)
                && (this.quota == other.quota);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The longs are boxed and hashed in field order; for (0, 0, 0) the result is
        // ((1*31+0)*31+0)*31+0 = 29791.
        return Arrays.hashCode(new Object[] { this.normal, this.shared, this.quota });
    }

    @Override
    public String toString() {
        return SpaceAllocationSerializer.INSTANCE.toJson(this, false);
    }

    static final class SpaceAllocationSerializer extends TypedJsonCodec<SpaceAllocation> {
        public static final SpaceAllocationSerializer INSTANCE = new SpaceAllocationSerializer();

        @Override
        public final void serializeValue(Object o, JsonGenerator g) throws java.io.IOException {
            SpaceAllocation value = (SpaceAllocation) o;
            g.writeStartObject();
            g.writeFieldName("normal");
            Serializers.longs().serialize(value.normal, g);
            g.writeFieldName("shared");
            Serializers.longs().serialize(value.shared, g);
            g.writeFieldName("quota");
            Serializers.longs().serialize(value.quota, g);
            g.writeEndObject();
        }

        @Override
        public final Object deserializeValue(JsonParser p) throws java.io.IOException {
            try {
                JsonFieldWriter.expectStartObject(p);
                // Any non-null tag is rejected and quoted in the error, as this final class has no
                // subtypes to match it.
                String key = TaggedUnionDeserializer.readTag(p);
                if (key != null) {
                    throw new JsonParseException(p, Concat.of("No subtype found that matches tag: \"", key, "\""));
                }
                // Boxed locals start null to record whether each key was seen; null after the loop
                // means the key never appeared.
                Long normal = null;
                Long shared = null;
                Long quota = null;
                // Stops at the first token that is not a field name, so each value read must leave
                // p on the next key or the closing brace; a repeated key keeps its last value.
                while (p.currentToken() == JsonToken.FIELD_NAME) {
                    String j = p.currentName();
                    p.nextToken();
                    if ("normal".equals(j)) {
                        normal = Serializers.longs().deserialize(p);
                    } else if ("shared".equals(j)) {
                        shared = Serializers.longs().deserialize(p);
                    } else if ("quota".equals(j)) {
                        quota = Serializers.longs().deserialize(p);
                    } else {
                        JsonFieldWriter.skipValue(p);
                    }
                }
                // Checks run in the order normal, shared, quota, so only the first missing key is
                // named; an object holding only normal reports shared.
                if (normal == null) {
                    throw new JsonParseException(p, "Required field \"normal\" missing.");
                } else if (shared == null) {
                    throw new JsonParseException(p, "Required field \"shared\" missing.");
                } else if (quota == null) {
                    throw new JsonParseException(p, "Required field \"quota\" missing.");
                } else {
                    SpaceAllocation value = new SpaceAllocation(normal, shared, quota);
                    JsonFieldWriter.expectEndObject(p);
                    // Listeners get the value only after the closing brace was accepted, together
                    // with a second JSON rendering of it.
                    ClassListeners.notifyListeners(INSTANCE.toJson(value, true), value);
                    return value;
                }
            } catch (Throwable thrown) {
                // Every caught throwable, including the parse errors raised above, leaves
                // unchanged; rethrow never returns, and the throw keyword only satisfies the
                // compiler.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked parser exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
