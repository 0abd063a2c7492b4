/*
 * Argument for a two-factor verify call: a required checkpoint token and code plus optional device
 * info, with value equality and a JSON codec. Reading requires both strings, rejects any ".tag",
 * skips unknown fields, and notifies ClassListeners with the new value. Writing omits device_info
 * when it is absent. The constructor's null checks let equals and the serializer rely on non-null
 * strings.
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

final class TwoFactorArg {
    /**
     * Takes device info first, unlike the JSON order. The token is checked before the code, so
     * when both are null the message names checkpointToken.
     */
    public TwoFactorArg(DeviceInfo deviceInfo, String checkpointToken, String twoFactorCode) {
        if (checkpointToken == null) {
            throw new IllegalArgumentException("Required value for 'checkpointToken' is null");
        }
        else {
            this.checkpointToken = checkpointToken;
            if (twoFactorCode == null) {
                throw new IllegalArgumentException("Required value for 'twoFactorCode' is null");
            }
            else {
                this.twoFactorCode = twoFactorCode;
                this.deviceInfo = deviceInfo;
            }
        }
    }

    // instance fields

    protected final DeviceInfo deviceInfo;
    protected final String checkpointToken;
    protected final String twoFactorCode;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj.getClass().equals(TwoFactorArg.class)) {
            final TwoFactorArg other = (TwoFactorArg) obj;
            // The two strings are compared without null guards because the constructor refuses
            // null; only deviceInfo is optional.
            return (this.checkpointToken == other.checkpointToken || this.checkpointToken.equals(other.checkpointToken))
                    && (this.twoFactorCode == other.twoFactorCode || this.twoFactorCode.equals(other.twoFactorCode))
                    && (this.deviceInfo == other.deviceInfo || (this.deviceInfo != null && this.deviceInfo.equals(other.deviceInfo)));
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same three fields that equals compares, so equal values give equal hashes; a
        // null deviceInfo counts as 0.
        return java.util.Arrays.hashCode(new Object[] {checkpointToken, twoFactorCode, deviceInfo});
    }

    @Override
    public final String toString() {
        return TwoFactorArgSerializer.INSTANCE.toJson(this, false);
    }

    static final class TwoFactorArgSerializer extends TypedJsonCodec<TwoFactorArg> {
        public static final TwoFactorArgSerializer INSTANCE = new TwoFactorArgSerializer();

        /**
         * Typed entry point; deserializeValue delegates here.
         */
        public TwoFactorArg deserialize(JsonParser parser) throws java.io.IOException {
            try {
                TwoFactorArg value;
                String tagVal;
                boolean tagExists;
                String checkpointToken = null;
                String twoFactorCode = null;
                DeviceInfo info = null;
                JsonFieldWriter.expectStartObject(parser);
                tagVal = TaggedUnionDeserializer.readTag(parser);
                if (tagVal == null) {
                    tagExists = false;
                }
                else {
                    tagExists = true;
                }
                // This struct has no subtypes, so any tag, for example {".tag":"x"}, is an error
                // that names the tag.
                if (tagExists) {
                    throw new JsonParseException(parser, Concat.join("No subtype found that matches tag: \"", tagVal, "\""));
                }
                // Each branch consumes one value, leaving the parser on the next field name or the
                // closing brace. A repeated key keeps its last value.
                while (parser.currentToken() == JsonToken.FIELD_NAME) {
                    String fieldName = parser.currentName();
                    parser.nextToken();
                    if ("checkpoint_token".equals(fieldName)) {
                        checkpointToken = Serializers.string().read(parser);
                    }
                    else if ("two_factor_code".equals(fieldName)) {
                        twoFactorCode = Serializers.string().read(parser);
                    }
                    else if ("device_info".equals(fieldName)) {
                        info = Serializers.nullable(DeviceInfo.DeviceInfoSerializer.INSTANCE).read(parser);
                    }
                    else {
                        JsonFieldWriter.skipValue(parser);
                    }
                }
                // Both checks run after the loop, so fields may come in any order. When both are
                // missing, the token is reported first.
                if (checkpointToken == null) {
                    throw new JsonParseException(parser, "Required field \"checkpoint_token\" missing.");
                }
                if (twoFactorCode == null) {
                    throw new JsonParseException(parser, "Required field \"two_factor_code\" missing.");
                }
                else {
                    value = new TwoFactorArg(info, checkpointToken, twoFactorCode);
                    JsonFieldWriter.expectEndObject(parser);
                    // Listeners are notified only after the closing brace is confirmed, with the
                    // value's JSON form.
                    ClassListeners.notifyListeners(INSTANCE.toJson(value, true), value);
                    return value;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final Object deserializeValue(JsonParser parser) throws java.io.IOException {
            return deserialize(parser);
        }

        @Override
        public final void serializeValue(Object obj, JsonGenerator g) throws java.io.IOException  {
            TwoFactorArg value = (TwoFactorArg) obj;
            // Writes the two required strings in the order checkpoint_token, two_factor_code.
            FieldWriter3.writeField(FieldWriter2.startField(g, "checkpoint_token"), value.checkpointToken, g, "two_factor_code").write(value.twoFactorCode, g);
            // device_info is left out entirely when null, which reading treats the same as an
            // absent field.
            if (value.deviceInfo != null) {
                g.writeFieldName("device_info");
                Serializers.nullable(DeviceInfo.DeviceInfoSerializer.INSTANCE).write(value.deviceInfo, g);
            }
            g.writeEndObject();
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
