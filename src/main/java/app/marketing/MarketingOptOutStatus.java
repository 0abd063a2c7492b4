/*
 * Holds one flag saying whether the user can opt out of marketing, and converts it to and from the
 * JSON object {"can_opt_out_of_marketing": <boolean>}. The nested Serializer handles both
 * directions and also backs toString, so the printed form is JSON text. equals and hashCode depend
 * only on the flag.
 */
package app.marketing;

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
 * Basic status for whether the user can opt out of marketing.
 */
public final class MarketingOptOutStatus {
    // struct MarketingOptOutStatus

    /**
     * Indicates whether the user can opt out of marketing.
     */
    protected final boolean canOptOutOfMarketing;

    /**
     * Basic status for whether the user can opt out of marketing.
     *
     * @param canOptOutOfMarketing Indicates whether the user can opt out of marketing.
     */
    public MarketingOptOutStatus(final boolean canOptOutOfMarketing) {
        this.canOptOutOfMarketing = canOptOutOfMarketing;
    }

    /**
     * Indicates whether the user can opt out of marketing.
     */
    public final boolean getCanOptOutOfMarketing() {
        return this.canOptOutOfMarketing;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            // getClass equality plus the flag; since the class is final this matches an instanceof
            // test.
            return obj.getClass().equals(this.getClass())
                    && this.canOptOutOfMarketing == ((MarketingOptOutStatus) obj).canOptOutOfMarketing;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array holding the boxed flag, giving 31 + Boolean.hashCode: 1262
        // for true, 1268 for false.
        return Arrays.hashCode(new Object[] {this.canOptOutOfMarketing});
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.serializeToString(this, false);
    }

    static final class Serializer extends TypedJsonCodec<MarketingOptOutStatus> {

        public static final Serializer INSTANCE = new Serializer();

        /**
         * Writes an object with the single can_opt_out_of_marketing field.
         */
        @Override
        public final void serializeValue(final Object obj, final JsonGenerator g) throws java.io.IOException {
            MarketingOptOutStatus value = (MarketingOptOutStatus) obj;
            g.writeStartObject();
            g.writeFieldName("can_opt_out_of_marketing");
            Serializers.booleanSerializer().serialize(value.canOptOutOfMarketing, g);
            g.writeEndObject();
        }

        @Override
        public final Object deserializeValue(final JsonParser p) throws java.io.IOException {
            try {
                JsonFieldWriter.expectStartObject(p);

                // Check for indication that this is a non-leaf in a polymorphic type hierarchy.
                String tag = TaggedUnionDeserializer.readTag(p);
                // A non-null tag would request a subtype, and this type has none, so any tag is
                // rejected.
                if (tag != null) {
                    throw new JsonParseException(p,
                        Concat.of("No subtype found that matches tag: \"", tag, "\""));
                }

                // Boxed so that null means the field never appeared, apart from false.
                Boolean canOptOutOfMarketing = null;

                // Unknown fields are skipped and a repeated field keeps its last value, so {"x":
                // 1, "can_opt_out_of_marketing": false} reads as false.
                while (p.currentToken() == JsonToken.FIELD_NAME) {
                    String fieldName = p.currentName();
                    // Steps from the field name to its value before either branch reads or skips
                    // it.
                    p.nextToken();
                    if ("can_opt_out_of_marketing".equals(fieldName)) {
                        canOptOutOfMarketing = Serializers.booleanSerializer().deserialize(p);
                    } else {
                        JsonFieldWriter.skipValue(p);
                    }
                }

                if (canOptOutOfMarketing == null) {
                    throw new JsonParseException(p, "Required field "
                            + "\"can_opt_out_of_marketing\" missing.");
                }

                // The value is built before expectEndObject, but listeners hear of it only after
                // the closing brace has been checked.
                MarketingOptOutStatus value = new MarketingOptOutStatus(canOptOutOfMarketing);
                JsonFieldWriter.expectEndObject(p);

                ClassListeners.notifyListeners(Serializer.INSTANCE.serializeToString(value, true),
                        value);
                return value;
            } catch (final Throwable thrown) {
                // sneakyThrow passes every Throwable through unchanged, so a JsonParseException or
                // a runtime error reaches the caller as is.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
