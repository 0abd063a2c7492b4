/*
 * Signup request argument: the required credential plus the fields inherited from SessionArgBase,
 * with value equality and a JSON codec. The codec maps source to authCode, admin_only to flag,
 * device_info to device and marketing_opt_in to rememberDevice. The two booleans default to false
 * and true when absent. Reading builds the instance through the constructor, so the credential
 * check applies, and then notifies ClassListeners. The builder at the end holds the credential for
 * SignupRequest.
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

final class SignupArg extends SessionArgBase {
    public SignupArg(AuthCredential authArg, String authCode, boolean flag, DeviceInfo info, boolean flag2) {
        // The other four values go to the base constructor; the credential is checked only after
        // it returns.
        super(authCode, flag, info, flag2);
        
        if (authArg == null) throw new IllegalArgumentException("Required value for 'authArg' is null");
        this.authArg = authArg;
    }

    // instance fields

    protected final AuthCredential authArg;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj.getClass().equals(SignupArg.class)) {
            final SignupArg other = (SignupArg) obj;
            // The credential is compared without a null guard, relying on the constructor's check;
            // authCode and device may be null and are guarded.
            return (this.authArg == other.authArg || this.authArg.equals(other.authArg))
                    && (this.authCode == other.authCode || (this.authCode != null && this.authCode.equals(other.authCode)))
                    && this.flag == other.flag
                    && (this.device == other.device || (this.device != null && this.device.equals(other.device)))
                    && this.rememberDevice == other.rememberDevice;
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Combines the base hash with the credential's hash. A one-element Arrays.hashCode is 31 +
        // c, so a base hash h gives h*31 + 31 + c.
        return super.hashCode() * 31 + java.util.Arrays.hashCode(new Object[] {this.authArg});
    }

    @Override
    public final String toString() {
        return SignupArgSerializer.INSTANCE.toJson(this, false);
    }

    static final class SignupArgSerializer extends TypedJsonCodec<SignupArg> {
        public static final SignupArgSerializer INSTANCE = new SignupArgSerializer();

        @Override
        public final Object deserializeValue(JsonParser parser) throws java.io.IOException {
            try {
                String tagVal;
                boolean tagExists;
                AuthCredential authArg = null;
                String authCode = null;
                // Defaults used when the JSON omits a field: admin_only is false and
                // marketing_opt_in is true.
                Boolean flag = false;
                DeviceInfo device = null;
                Boolean rememberDevice = true;
                JsonFieldWriter.expectStartObject(parser);
                tagVal = TaggedUnionDeserializer.readTag(parser);
                if (tagVal == null) {
                    tagExists = false;
                }
                else {
                    tagExists = true;
                }
                if (tagExists) {
                    throw new JsonParseException(parser, Concat.join("No subtype found that matches tag: \"", tagVal, "\""));
                }
                while (parser.currentToken() == JsonToken.FIELD_NAME) {
                    String fieldName = parser.currentName();
                    parser.nextToken();
                    if ("auth_arg".equals(fieldName)) {
                        // Delegates to AuthCredential's serializer, which accepts either the
                        // bare-string or the tagged-object form.
                        authArg = AuthCredential.AuthCredentialSerializer.INSTANCE.deserialize(parser);
                    }
                    else if ("source".equals(fieldName)) {
                        authCode = (String) Values.read(parser);
                    }
                    else if ("admin_only".equals(fieldName)) {
                        flag = Serializers.bool().read(parser);
                    }
                    else if ("device_info".equals(fieldName)) {
                        device = Serializers.nullable(DeviceInfo.DeviceInfoSerializer.INSTANCE).read(parser);
                    }
                    else if ("marketing_opt_in".equals(fieldName)) {
                        rememberDevice = Serializers.bool().read(parser);
                    }
                    else {
                        JsonFieldWriter.skipValue(parser);
                    }
                }
                // Only the credential is required; every other field keeps its default when
                // missing.
                if (authArg == null) {
                    throw new JsonParseException(parser, "Required field \"auth_arg\" missing.");
                }
                // flag and rememberDevice are Boolean here and unbox into the constructor's
                // boolean parameters.
                SignupArg result = new SignupArg(authArg, authCode, flag, device, rememberDevice);
                JsonFieldWriter.expectEndObject(parser);
                ClassListeners.notifyListeners(INSTANCE.toJson(result, true), result);
                return result;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final void serializeValue(Object obj, JsonGenerator g) throws java.io.IOException {
            final SignupArg value = (SignupArg) obj;
            g.writeStartObject();
            g.writeFieldName("auth_arg");
            AuthCredential.AuthCredentialSerializer.INSTANCE.serialize(value.authArg, g);
            // Optional fields are left out when null rather than written as null; both booleans
            // are always written.
            if (value.authCode != null) {
                StringFieldWriter.writeStringField(g, "source", value.authCode, g);
            }
            g.writeFieldName("admin_only");
            Serializers.bool().write(value.flag, g);
            if (value.device != null) {
                g.writeFieldName("device_info");
                Serializers.nullable(DeviceInfo.DeviceInfoSerializer.INSTANCE).write(value.device, g);
            }
            g.writeFieldName("marketing_opt_in");
            Serializers.bool().write(value.rememberDevice, g);
            g.writeEndObject();
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Fixes the required credential at construction. The device and rememberDevice fields it
     * inherits are set later through SignupRequest.
     */
    public static final class SignupArgBuilder extends Builder {
        protected SignupArgBuilder(AuthCredential authCredential) {
            super();
            authArg = authCredential;
        }

        // instance fields

        protected final AuthCredential authArg;
    }
}
