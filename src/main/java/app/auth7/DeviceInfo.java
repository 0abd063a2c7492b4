/*
 * Holds six optional strings that describe the client, filled in through Builder or the
 * constructor. DeviceInfoSerializer converts them to and from a JSON object, matching each field
 * by its position in NAMES. On write, null fields are left out; on read, absent fields stay null.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.Serializers;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * The client's description of itself that the account routes take as "device_info": user agent,
 * app key and secret, locale and language, and the host it talks to. Built with {@link #builder()}.
 */
public final class DeviceInfo {
    protected final String userAgent;
    protected final String appSecret;
    protected final String locale;
    protected final String language;
    protected final String appKey;
    protected final String endpointHostName;

    /**
     * None of the six arguments is checked, so any of them may be null.
     */
    public DeviceInfo(String userAgent, String appSecret, String locale, String language, String appKey, String endpointHostName) {
        this.userAgent = userAgent;
        this.appSecret = appSecret;
        this.locale = locale;
        this.language = language;
        this.appKey = appKey;
        this.endpointHostName = endpointHostName;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String userAgent;
        private String appSecret;
        private String locale;
        private String language;
        private String appKey;
        private String endpointHostName;

        public Builder setUserAgent(String value) { this.userAgent = value; return this; }
        public Builder setAppSecret(String value) { this.appSecret = value; return this; }
        public Builder setLocale(String value) { this.locale = value; return this; }
        public Builder setLanguage(String value) { this.language = value; return this; }
        public Builder setAppKey(String value) { this.appKey = value; return this; }
        public Builder setEndpointHostName(String value) { this.endpointHostName = value; return this; }

        /**
         * Any setter not called leaves its field null, and each call makes a new DeviceInfo from
         * the builder's current values.
         */
        public DeviceInfo build() {
            return new DeviceInfo(userAgent, appSecret, locale, language, appKey, endpointHostName);
        }
    }

    static final class DeviceInfoSerializer extends JsonFieldWriter<DeviceInfo> {
        public static final DeviceInfoSerializer INSTANCE = new DeviceInfoSerializer();

        /**
         * This order must match the value array in serialize and the constructor arguments in
         * deserialize: index 1 is app_secret and index 5 is endpoint_host_name.
         */
        private static final String[] NAMES = {"user_agent", "app_secret", "locale", "language", "app_key", "endpoint_host_name"};

        @Override
        public void serialize(DeviceInfo value, JsonGenerator g) throws IOException {
            String[] values = {value.userAgent, value.appSecret, value.locale, value.language, value.appKey, value.endpointHostName};
            g.writeStartObject();
            for (int i = 0; i < NAMES.length; i++) {
                // Null values are skipped, not written as JSON null, so a device with only a user
                // agent writes just the user_agent field.
                if (values[i] != null) {
                    g.writeStringField(NAMES[i], values[i]);
                }
            }
            g.writeEndObject();
        }

        @Override
        public DeviceInfo deserialize(JsonParser p) throws IOException {
            String[] values = new String[NAMES.length];
            expectStartObject(p);
            while (p.currentToken() == JsonToken.FIELD_NAME) {
                String field = p.currentName();
                p.nextToken();
                // Looks up the field's position in NAMES. An unknown name gives -1, and its value
                // is skipped, so extra fields do not fail the read.
                int index = java.util.Arrays.asList(NAMES).indexOf(field);
                if (index >= 0) {
                    // An explicit JSON null gives null, the same as an absent field. If a field
                    // appears twice, the later value wins.
                    values[index] = Serializers.nullable(Serializers.string()).deserialize(p);
                } else {
                    skipValue(p);
                }
            }
            expectEndObject(p);
            // Positions map back in constructor order, for example values[1] becomes appSecret.
            return new DeviceInfo(values[0], values[1], values[2], values[3], values[4], values[5]);
        }
    }
}
