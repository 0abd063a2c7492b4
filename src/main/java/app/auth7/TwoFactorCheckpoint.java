/*
 * Immutable record of a checkpoint token, its TTL, a DeliveryMethod, a description and a personal
 * flag, with a JSON codec. The nested serializer writes all five fields as one flat object. It
 * reads them back in any order and fails if any is missing. The rollback flag lets an enclosing
 * serializer handle the braces and tag itself, and each decoded value is passed to ClassListeners.
 */
package app.auth7;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.Arrays;

public final class TwoFactorCheckpoint {
    protected final String checkpointToken;
    protected final long checkpointTokenTtl;
    protected final DeliveryMethod deliveryMode;
    protected final String twofactorDesc;
    protected final boolean isPersonal;

    public final String getCheckpointToken() {
        return this.checkpointToken;
    }

    public final long getCheckpointTokenTtl() {
        return this.checkpointTokenTtl;
    }

    public final DeliveryMethod getDeliveryMode() {
        return this.deliveryMode;
    }

    public final String getTwofactorDesc() {
        return this.twofactorDesc;
    }

    /**
     * No field is checked here; only values built by the deserializer are known to have every
     * reference field set.
     */
    public TwoFactorCheckpoint(String checkpointToken, long checkpointTokenTtl, DeliveryMethod deliveryMode, String twofactorDesc, boolean isPersonal) {
        this.checkpointToken = checkpointToken;
        this.checkpointTokenTtl = checkpointTokenTtl;
        this.deliveryMode = deliveryMode;
        this.twofactorDesc = twofactorDesc;
        this.isPersonal = isPersonal;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o.getClass().equals(TwoFactorCheckpoint.class)) {
            TwoFactorCheckpoint other = (TwoFactorCheckpoint)o;
            // Reference fields are compared by identity first and then with equals; the TTL and
            // the flag are compared as primitives.
            return (this.checkpointToken == other.checkpointToken || this.checkpointToken.equals(other.checkpointToken)) && this.checkpointTokenTtl == other.checkpointTokenTtl && (this.deliveryMode == other.deliveryMode || this.deliveryMode.equals(other.deliveryMode)) && (this.twofactorDesc == other.twofactorDesc || this.twofactorDesc.equals(other.twofactorDesc)) && this.isPersonal == other.isPersonal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Primitives are boxed into the array so that all five fields feed Arrays.hashCode,
        // matching the fields equals compares.
        Object[] objs = new Object[]{this.checkpointToken, this.checkpointTokenTtl, this.deliveryMode, this.twofactorDesc, this.isPersonal};
        return Arrays.hashCode(objs);
    }

    @Override
    public final String toString() {
        // Renders the value as the same JSON object the serializer writes.
        return Serializer.INSTANCE.serializeToString(this, false);
    }

    static final class Serializer extends TypedJsonCodec<TwoFactorCheckpoint> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final void serializeValue(Object valueRaw, JsonGenerator generator) throws IOException {
            TwoFactorCheckpoint value = (TwoFactorCheckpoint) valueRaw;
            Serializer.serialize(value, generator, false);
        }

        // With rollback set, the enclosing object's start and end are left to the caller.
        public static void serialize(TwoFactorCheckpoint value, JsonGenerator generator, boolean rollback) throws IOException {
            if (!rollback) {
                generator.writeStartObject();
            }
            generator.writeFieldName("checkpoint_token");
            Serializers.forString().writeValue(value.checkpointToken, generator);
            generator.writeFieldName("checkpoint_token_ttl");
            Serializers.forLong().writeValue(value.checkpointTokenTtl, generator);
            generator.writeFieldName("twofactor_delivery_mode");
            // The delivery mode goes through its own serializer instance rather than the generic
            // Serializers helpers.
            DeliveryMethod.DeliveryMethodSerializer.INSTANCE.serialize(value.deliveryMode, generator);
            generator.writeFieldName("twofactor_desc");
            Serializers.forString().writeValue(value.twofactorDesc, generator);
            generator.writeFieldName("is_personal");
            Serializers.forBoolean().writeValue(value.isPersonal, generator);
            if (!rollback) {
                generator.writeEndObject();
            }
        }

        @Override
        public final TwoFactorCheckpoint deserializeValue(JsonParser parser) throws IOException {
            return Serializer.deserialize(parser, false);
        }

        /**
         * With rollback true, the caller has already consumed the opening brace and any tag, and
         * the parser should sit on the first field name. The caller then also consumes the closing
         * brace.
         */
        public static TwoFactorCheckpoint deserialize(JsonParser parser, boolean rollback) throws IOException {
            String tag = null;
            if (!rollback) {
                JsonFieldWriter.expectStartObject(parser);
                tag = TaggedUnionDeserializer.readTag(parser);
            }
            // No tag is valid for this plain struct, so any tag fails the parse.
            if (tag != null) {
                throw new JsonParseException(parser, "No subtype found that matches tag: \"" + tag + "\"");
            }
            String checkpointToken = null;
            // The TTL and the flag are held boxed so that a missing field can be told apart from
            // zero or false.
            Long checkpointTokenTtl = null;
            DeliveryMethod deliveryMode = null;
            String twofactorDesc = null;
            Boolean isPersonal = null;
            while (parser.getCurrentToken() == JsonToken.FIELD_NAME) {
                String field = parser.getCurrentName();
                // Moves from the field name to its value before a reader runs.
                parser.nextToken();
                if ("checkpoint_token".equals(field)) {
                    checkpointToken = Serializers.forString().readValue(parser);
                    continue;
                }
                if ("checkpoint_token_ttl".equals(field)) {
                    checkpointTokenTtl = Serializers.forLong().readValue(parser);
                    continue;
                }
                if ("twofactor_delivery_mode".equals(field)) {
                    deliveryMode = DeliveryMethod.DeliveryMethodSerializer.INSTANCE.deserialize(parser);
                    continue;
                }
                if ("twofactor_desc".equals(field)) {
                    twofactorDesc = Serializers.forString().readValue(parser);
                    continue;
                }
                if ("is_personal".equals(field)) {
                    isPersonal = Serializers.forBoolean().readValue(parser);
                    continue;
                }
                // Unknown fields are skipped, so extra fields do not break parsing.
                JsonFieldWriter.skipValue(parser);
            }
            // All five fields are required. The checks run after the loop, so the fields may
            // arrive in any order.
            if (checkpointToken == null) {
                throw new JsonParseException(parser, "Required field \"checkpoint_token\" missing.");
            }
            if (checkpointTokenTtl == null) {
                throw new JsonParseException(parser, "Required field \"checkpoint_token_ttl\" missing.");
            }
            if (deliveryMode == null) {
                throw new JsonParseException(parser, "Required field \"twofactor_delivery_mode\" missing.");
            }
            if (twofactorDesc == null) {
                throw new JsonParseException(parser, "Required field \"twofactor_desc\" missing.");
            }
            if (isPersonal == null) {
                throw new JsonParseException(parser, "Required field \"is_personal\" missing.");
            }
            // Unboxing the TTL and the flag is reached only after both null checks have passed.
            TwoFactorCheckpoint value = new TwoFactorCheckpoint(checkpointToken, checkpointTokenTtl, deliveryMode, twofactorDesc, isPersonal);
            if (!rollback) {
                JsonFieldWriter.expectEndObject(parser);
            }
            // Each decoded value is reported to the listeners with a serialized form made with the
            // flag set to true.
            ClassListeners.notifyListeners(INSTANCE.serializeToString(value, true), value);
            return value;
        }
    }
}
