/*
 * Builds the body of the Google login route from an auth code and optional device info, reusing
 * the fields and builder of AuthCodeArgBase. The serializer writes and reads only auth_code and
 * device_info. The flag, expiry and device name are never sent, and deserialize fills them with
 * false, null and null.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.Serializers;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * The argument of 2/account/google_login: the Google auth code and the device info.
 */
final class GoogleLoginArg extends AuthCodeArgBase {
    GoogleLoginArg(String authCode, boolean flag, Long expiresAt, DeviceInfo device, String deviceName) {
        super(authCode, flag, expiresAt, device, deviceName);
    }

    public static final class Builder extends AuthCodeArgBase.Builder {
        Builder(String authCode) {
            super(authCode);
        }
    }

    static final class Serializer extends JsonFieldWriter<GoogleLoginArg> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public void serialize(GoogleLoginArg value, JsonGenerator g) throws IOException {
            g.writeStartObject();
            g.writeStringField("auth_code", value.authCode);
            // device_info is left out when no device is set. When present, it is nested as an
            // object under that field name.
            if (value.device != null) {
                g.writeFieldName("device_info");
                DeviceInfo.DeviceInfoSerializer.INSTANCE.serialize(value.device, g);
            }
            g.writeEndObject();
        }

        @Override
        public GoogleLoginArg deserialize(JsonParser p) throws IOException {
            String authCode = null;
            DeviceInfo device = null;
            expectStartObject(p);
            // Fields may come in any order, and unknown ones are skipped.
            while (p.currentToken() == JsonToken.FIELD_NAME) {
                String field = p.currentName();
                p.nextToken();
                if ("auth_code".equals(field)) {
                    authCode = Serializers.string().deserialize(p);
                } else if ("device_info".equals(field)) {
                    device = DeviceInfo.DeviceInfoSerializer.INSTANCE.deserialize(p);
                } else {
                    skipValue(p);
                }
            }
            expectEndObject(p);
            // authCode stays null if the field was absent, and nothing here requires it.
            return new GoogleLoginArg(authCode, false, null, device, null);
        }
    }
}
