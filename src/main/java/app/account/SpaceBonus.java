/*
 * Keeps bonus space and the maximum bonus count as an immutable pair of longs, read and written as
 * a JSON object keyed "bonus_space" and "max_num_bonus" by the nested codec. The reader tolerates
 * any key order and extra keys, requires both known keys, and hands each finished value to
 * ClassListeners; toString renders through the same codec.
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

public final class SpaceBonus {

    // bonus_space
    protected final long bonusSpace;
    // max_num_bonus
    protected final long maxNumBonus;

    /**
     * @param bonusSpace Bonus space.
     * @param maxNumBonus Maximum number of bonuses.
     */
    public SpaceBonus(long bonusSpace,
                      long maxNumBonus) {
        // No validation: any long, including a zero or negative count, is kept as given.
        this.bonusSpace = bonusSpace;
        this.maxNumBonus = maxNumBonus;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(SpaceBonus.class)) {
            SpaceBonus other = (SpaceBonus) obj;
            return (this.bonusSpace == other.bonusSpace)
                && (this.maxNumBonus == other.maxNumBonus);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the boxed longs; a small non-negative long hashes to itself, so (1,
        // 2) gives (1*31+1)*31+2 = 994.
        return Arrays.hashCode(new Object[] { this.bonusSpace, this.maxNumBonus });
    }

    @Override
    public String toString() {
        return SpaceBonusSerializer.INSTANCE.toJson(this, false);
    }

    static final class SpaceBonusSerializer extends TypedJsonCodec<SpaceBonus> {
        public static final SpaceBonusSerializer INSTANCE = new SpaceBonusSerializer();

        @Override
        public final void serializeValue(Object o, JsonGenerator g) throws java.io.IOException {
            SpaceBonus value = (SpaceBonus) o;
            // Opens its own object, which g.writeEndObject() below closes, so it can be written after a field
            // name in an enclosing object.
            g.writeStartObject();
            // Output key order is fixed, bonus_space then max_num_bonus; the reader below does not
            // depend on it.
            g.writeFieldName("bonus_space");
            Serializers.longs().serialize(value.bonusSpace, g);
            g.writeFieldName("max_num_bonus");
            Serializers.longs().serialize(value.maxNumBonus, g);
            g.writeEndObject();
        }

        @Override
        public final Object deserializeValue(JsonParser p) throws java.io.IOException {
            try {
                JsonFieldWriter.expectStartObject(p);
                // This final class has no subtypes, so any non-null tag is a parse error that
                // quotes the tag.
                String key = TaggedUnionDeserializer.readTag(p);
                if (key != null) {
                    throw new JsonParseException(p, Concat.of("No subtype found that matches tag: \"", key, "\""));
                }
                Long bonusSpace = null;
                Long maxNumBonus = null;
                // Each pass reads one key and its value; a repeated key overwrites, so
                // {"bonus_space":1,"bonus_space":5} yields 5.
                while (p.currentToken() == JsonToken.FIELD_NAME) {
                    String j = p.currentName();
                    p.nextToken();
                    if ("bonus_space".equals(j)) {
                        bonusSpace = Serializers.longs().deserialize(p);
                    } else if ("max_num_bonus".equals(j)) {
                        maxNumBonus = Serializers.longs().deserialize(p);
                    } else {
                        JsonFieldWriter.skipValue(p);
                    }
                }
                // bonus_space is checked first, so an empty object {} reports bonus_space missing.
                if (bonusSpace == null) {
                    throw new JsonParseException(p, "Required field \"bonus_space\" missing.");
                } else if (maxNumBonus == null) {
                    throw new JsonParseException(p, "Required field \"max_num_bonus\" missing.");
                } else {
                    SpaceBonus value = new SpaceBonus(bonusSpace, maxNumBonus);
                    // Runs after construction but before listeners are told; if this check throws,
                    // the value is built but never announced.
                    JsonFieldWriter.expectEndObject(p);
                    ClassListeners.notifyListeners(INSTANCE.toJson(value, true), value);
                    return value;
                }
            } catch (Throwable thrown) {
                // Rethrows whatever was caught as is, including the parse errors raised inside
                // this try.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked parser exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
