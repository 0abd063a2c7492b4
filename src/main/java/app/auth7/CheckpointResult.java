/*
 * Holds a required checkpoint token and an optional device info, with value equality and JSON
 * conversion through the nested codec. The codec writes "checkpoint_token", and writes
 * "device_info" only when it is set. Parsing reads fields in any order and skips unknown ones. It
 * rejects any ".tag" value, requires "checkpoint_token", and passes the JSON form and the new
 * value to class listeners before returning it. toString reuses the same codec, so the printed
 * form matches the written fields.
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

final class CheckpointResult {
    protected final String checkpointToken;
    protected final DeviceInfo deviceInfo;

    public CheckpointResult(String checkpointToken, DeviceInfo deviceInfo) {
        // Rejecting null here lets equals call checkpointToken.equals without a null guard.
        if (checkpointToken == null) {
            throw new IllegalArgumentException(
                "Required value for 'checkpointToken' is null");
        }
        this.checkpointToken = checkpointToken;
        // deviceInfo may be null; equals, hashCode and the writer all handle the null case.
        this.deviceInfo = deviceInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(CheckpointResult.class)) {
            CheckpointResult other = (CheckpointResult) obj;
            // The token is compared with equals directly because the constructor guarantees it is
            // non-null; deviceInfo needs the null check because it is optional.
            return (this.checkpointToken == other.checkpointToken || this.checkpointToken.equals(other.checkpointToken)) && (this.deviceInfo == other.deviceInfo || (this.deviceInfo != null && this.deviceInfo.equals(other.deviceInfo)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode accepts a null deviceInfo, and hashes exactly the two fields equals
        // compares, so equal values give equal hashes.
        return java.util.Arrays.hashCode(new Object [] {checkpointToken, deviceInfo});
    }

    @Override
    public String toString() {
        return CheckpointResult.Serializer.INSTANCE.toJsonString(this, false);
    }

    static final class Serializer extends TypedJsonCodec<CheckpointResult> {
        public static final CheckpointResult.Serializer INSTANCE = new CheckpointResult.Serializer();

        @Override
        public void serializeValue(Object valueRaw, JsonGenerator g) throws IOException {
            CheckpointResult value = (CheckpointResult) valueRaw;
            JsonFieldWriter.startField(g, "checkpoint_token").serialize(value.checkpointToken, g);
            // When deviceInfo is null the field is left out entirely rather than written as a JSON
            // null.
            if (value.deviceInfo != null) {
                g.writeFieldName("device_info");
                Serializers.nullable(DeviceInfo.DeviceInfoSerializer.INSTANCE).serialize(value.deviceInfo, g);
            }
            g.writeEndObject();
        }

        @Override
        public CheckpointResult deserializeValue(JsonParser p) throws IOException {
            return Serializer.parse(p);
        }

        /**
         * Reads an object of type {@link CheckpointResult} from JsonParser {@code p}.
         */
        public static CheckpointResult parse(JsonParser p) throws IOException {
            String checkpointToken = null;
            DeviceInfo deviceInfo = null;
            JsonFieldWriter.expectStartObject(p);
            // This type has no subtypes, so the tag must be absent; for example, an object with
            // ".tag":"x" fails here.
            String tag = TaggedUnionDeserializer.readTag(p);
            if (tag != null) {
                throw new JsonParseException(p, "No subtype found that matches tag: \"" + tag + "\"");
            }
            // Each branch below consumes its field's value, which moves the parser to the next
            // field name or to the end of the object and lets the loop finish.
            while (p.currentToken() == JsonToken.FIELD_NAME) {
                String field = p.currentName();
                // Moves from the field name onto its value before any decoder reads it.
                p.nextToken();
                if ("checkpoint_token".equals(field)) {
                    checkpointToken = Serializers.string().deserialize(p);
                } else if ("device_info".equals(field)) {
                    deviceInfo = Serializers.nullable(DeviceInfo.DeviceInfoSerializer.INSTANCE).deserialize(p);
                } else {
                    // Unrecognised fields are consumed and ignored rather than failing the parse.
                    JsonFieldWriter.skipValue(p);
                }
            }
            // The token can still be null here if the field never appeared, since the loop accepts
            // objects without it.
            if (checkpointToken == null) {
                throw new JsonParseException(p, "Required field \"checkpoint_token\" missing.");
            } else {
                CheckpointResult value = new CheckpointResult(checkpointToken, deviceInfo);
                JsonFieldWriter.expectEndObject(p);
                // Listeners get the JSON text (with the codec's true flag) and the built value,
                // only after the closing brace has been checked.
                ClassListeners.notifyListeners(INSTANCE.toJsonString(value, true), value);
                return value;
            }
        }
    }
}
