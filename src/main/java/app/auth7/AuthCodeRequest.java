/*
 * Holds the arguments of an auth-code request and converts them to and from JSON objects.
 * AuthCodeRequest adds three optional strings to the fields kept by AuthCodeArgBase. Its nested
 * Serializer both reads and writes: parse walks the object's fields into locals, builds the
 * instance, checks the closing brace, and then hands a JSON copy of the result to ClassListeners.
 * toString reuses the same writer, so the text form uses the wire field names such as auth_code
 * and admin_only. Optional values that are null are left out of the written object.
 */
package app.auth7;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.util.Arrays;
import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import strings.Concat;

/**
 * Auth code arguments with an optional state, PKCE response and client id.
 */
final class AuthCodeRequest extends AuthCodeArgBase {
    /**
     * Optional state value.
     */
    protected final String state;

    /**
     * Optional PKCE response.
     */
    protected final String pkceResponse;

    /**
     * Optional client id.
     */
    protected final String clientId;

    /**
     * Creates the request arguments.
     *
     * @param authCode Auth code, written as "auth_code".
     * @param flag Value written as "admin_only".
     * @param expiresAt Optional value written as "require_role".
     * @param device Optional device info.
     * @param deviceName Optional value written as "team_emm_token".
     * @param state Optional state value.
     * @param pkceResponse Optional PKCE response.
     * @param clientId Optional client id.
     */
    public AuthCodeRequest(String authCode,
                           boolean flag,
                           Long expiresAt,
                           DeviceInfo device,
                           String deviceName,
                           String state,
                           String pkceResponse,
                           String clientId) {
        // authCode, flag, expiresAt, device and deviceName are stored by AuthCodeArgBase; equals,
        // hashCode and the writer read them back through the inherited fields.
        super(authCode,
              flag,
              expiresAt,
              device,
              deviceName);
        this.state = state;
        this.pkceResponse = pkceResponse;
        this.clientId = clientId;
    }

    /**
     * Returns a string representation of the object.
     */
    @Override
    public final String toString() {
        // Builds the JSON text through the shared Serializer instance, passing false where parse
        // passes true when it notifies listeners.
        return Serializer.INSTANCE.toJson(this, false);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits, and the getClass comparison below admits only objects
        // of exactly this class.
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(this.getClass())) {
            AuthCodeRequest other = (AuthCodeRequest) obj;
            // Each nullable field counts as equal when both sides are the same reference, which
            // covers both being null, or when this side is non-null and equals the other; flag is
            // a primitive and is compared with ==.
            return (
                (this.authCode == other.authCode || this.authCode.equals(other.authCode))
                &&
                (this.flag == other.flag)
                &&
                (this.expiresAt == other.expiresAt || (this.expiresAt != null && this.expiresAt.equals(other.expiresAt)))
                &&
                (this.device == other.device || (this.device != null && this.device.equals(other.device)))
                &&
                (this.deviceName == other.deviceName || (this.deviceName != null && this.deviceName.equals(other.deviceName)))
                &&
                (this.state == other.state || (this.state != null && this.state.equals(other.state)))
                &&
                (this.pkceResponse == other.pkceResponse || (this.pkceResponse != null && this.pkceResponse.equals(other.pkceResponse)))
                &&
                (this.clientId == other.clientId || (this.clientId != null && this.clientId.equals(other.clientId)))
            );
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int ret = 0;
        // Starting from zero, this step leaves just the base hash, and the next multiplies it by
        // 31 and adds the hash of the three added fields; for example, a base hash of 5 and an
        // array hash of 7 give 31 * 5 + 7 = 162.
        ret = 31 * ret + super.hashCode();
        ret = 31 * ret + Arrays.hashCode(new Object[] {this.state, this.pkceResponse, this.clientId});
        return ret;
    }

    /**
     * Adds two string fields, both starting as null, to the base builder; the protected
     * constructor passes the required auth code on to the base builder.
     */
    public static final class Builder extends AuthCodeArgBase.Builder {

        protected String teamEmmToken = null;

        protected String deviceName = null;

        protected Builder(String authCode) {
            super(authCode);
        }

    }

    /**
     * One shared INSTANCE serves toString, deserializeValue and the listener notification in
     * parse.
     */
    static final class Serializer extends TypedJsonCodec<AuthCodeRequest> {

        public static final Serializer INSTANCE = new Serializer();

        /**
         * Reads one JSON object into an AuthCodeRequest; expectStartObject requires the parser to
         * be on the opening brace, and expectEndObject checks the closing brace before the result
         * is returned.
         */
        public static AuthCodeRequest parse(JsonParser parser) throws java.io.IOException {
            try {
                String authCode = null;
                // flag starts as false, so an object without admin_only yields false.
                Boolean flag = false;
                Long expiresAt = null;
                DeviceInfo device = null;
                String deviceName = null;
                String state = null;
                String pkceResponse = null;
                String clientId = null;

                JsonFieldWriter.expectStartObject(parser);
                // A .tag field would name a subtype; this type has none, so any tag at all is
                // rejected, with the tag text in the message.
                final String tag = TaggedUnionDeserializer.readTag(parser);
                if (tag != null) {
                    throw new JsonParseException(parser,
                        Concat.of("No subtype found that matches tag: \"", tag, "\""));
                }
                // Loops while the parser sits on a field name, and each branch reads the value
                // that follows. A field that appears twice keeps its last value, and unknown names
                // are skipped instead of rejected.
                while (parser.currentToken() == JsonToken.FIELD_NAME) {

                    String fieldName = parser.currentName();
                    // Moves from the field name onto its value before the matching reader runs.
                    parser.nextToken();

                    if ("auth_code".equals(fieldName)) {
                        authCode = Serializers.stringSerializer().deserialize(parser);
                    }
                    else if ("admin_only".equals(fieldName)) {
                        flag = Serializers.booleanSerializer().deserialize(parser);
                    }
                    else if ("require_role".equals(fieldName)) {
                        expiresAt = Serializers.nullable(Serializers.int64Serializer()).deserialize(parser);
                    }
                    else if ("device_info".equals(fieldName)) {
                        device = Serializers.struct(DeviceInfo.DeviceInfoSerializer.INSTANCE).deserialize(parser);
                    }
                    else if ("team_emm_token".equals(fieldName)) {
                        // The four trailing strings all go through Values.read, which wraps the
                        // string reader in Serializers.nullable; its Object result is cast back to
                        // String.
                        deviceName = (String) Values.read(parser);
                    }
                    else if ("state".equals(fieldName)) {
                        state = (String) Values.read(parser);
                    }
                    else if ("pkce_response".equals(fieldName)) {
                        pkceResponse = (String) Values.read(parser);
                    }
                    else if ("client_id".equals(fieldName)) {
                        clientId = (String) Values.read(parser);
                    }
                    else {
                        JsonFieldWriter.skipValue(parser);
                    }
                }

                // auth_code is the only required field, and its absence is reported only after the
                // whole object has been scanned.
                if (authCode == null) {
                    throw new JsonParseException(parser,
                        "Required field \"auth_code\" missing.");
                }
                // The closing brace is checked only after construction, so a bad trailing token
                // fails the read before listeners or the caller see the instance.
                AuthCodeRequest result = new AuthCodeRequest(authCode, flag, expiresAt, device, deviceName, state, pkceResponse, clientId);
                JsonFieldWriter.expectEndObject(parser);
                // Listeners receive the JSON form written by this same Serializer together with
                // the object, and only for objects that parsed fully.
                ClassListeners.notifyListeners(INSTANCE.toJson(result, true), result);
                return result;
            } catch (Throwable thrown) {
                // Any throwable, checked or not, leaves unchanged and unwrapped; writing it as a
                // throw statement tells the compiler that this branch ends here.
                throw rethrow(thrown);
            }
        }

        @Override
        public final Object deserializeValue(JsonParser parser) throws java.io.IOException {
            return parse(parser);
        }

        @Override
        public final void serializeValue(Object valueRaw, JsonGenerator generator) throws java.io.IOException {
            AuthCodeRequest value = (AuthCodeRequest) valueRaw;

            JsonFieldWriter fieldWriter;
            // startField opens the object, writes the auth_code name and returns the string
            // serializer for its value, so no separate writeStartObject appears here.
            fieldWriter = ObjectFieldWriter.startField(generator, "auth_code");
            fieldWriter.serialize(value.authCode, generator);

            // admin_only is written every time because flag is a primitive; the later fields
            // appear only when they are non-null.
            generator.writeFieldName("admin_only");
            Serializers.booleanSerializer().serialize(value.flag, generator);

            Long expiresAt = value.expiresAt;
            if (expiresAt != null) {
                generator.writeFieldName("require_role");
                Serializers.nullable(Serializers.int64Serializer()).serialize(expiresAt, generator);
            }

            DeviceInfo device = value.device;
            if (device != null) {
                generator.writeFieldName("device_info");
                Serializers.struct(DeviceInfo.DeviceInfoSerializer.INSTANCE).serialize(device, generator);
            }

            // One local is reused for the four optional strings, and each is written through
            // StringFieldWriter with the same generator for the name and the value.
            String text = value.deviceName;
            if (text != null) {
                StringFieldWriter.writeStringField(generator, "team_emm_token", text, generator);
            }

            text = value.state;
            if (text != null) {
                StringFieldWriter.writeStringField(generator, "state", text, generator);
            }

            text = value.pkceResponse;
            if (text != null) {
                StringFieldWriter.writeStringField(generator, "pkce_response", text, generator);
            }

            text = value.clientId;
            if (text != null) {
                StringFieldWriter.writeStringField(generator, "client_id", text, generator);
            }

            // Closes the object opened by startField.
            generator.writeEndObject();
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable is thrown as is; at
            // each call site T is inferred as RuntimeException, so no throws clause is needed for
            // it.
            throw (T) thrown;
        }
    }
}
