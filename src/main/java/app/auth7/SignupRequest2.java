/*
 * Immutable signup payload that adds email, password and optional settings to the names held by
 * PersonName, with a JSON codec and a builder. The constructor rejects a null, overlong or
 * malformed email and an empty password. The nested serializer always writes the required fields
 * and writes the optional ones only when set. It reads fields back in any order and defaults
 * marketing_opt_in to true. The Builder validates the required values up front and carries the
 * optional ones, which SignupCall fills in before building the request.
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
import java.util.regex.Pattern;

final class SignupRequest2
extends PersonName {
    protected final String email;
    protected final String password;
    protected final String source;
    protected final CaptchaChallenge captcha;
    protected final ClientPlatform mobileIntegrityToken;
    protected final boolean marketingOptIn;
    protected final DeviceInfo deviceInfo;

    /**
     * The names go to PersonName first. Only email and password are checked in this constructor;
     * source, captcha, token, flag and device info are stored as given and may be null.
     */
    public SignupRequest2(String firstName, String lastName, String email, String password, String source, CaptchaChallenge captcha, ClientPlatform mobileIntegrityToken, boolean marketingOptIn, DeviceInfo deviceInfo) {
        super(firstName, lastName);
        if (email == null) {
            throw new IllegalArgumentException("Required value for 'email' is null");
        }
        // The length limit is checked before the pattern, so a string of 256 characters fails here
        // whatever its shape.
        if (email.length() > 255) {
            throw new IllegalArgumentException("String 'email' is longer than 255");
        }
        if (!Pattern.matches("^['#&A-Za-z0-9._%+-]+@[A-Za-z0-9-][A-Za-z0-9.-]*\\.[A-Za-z]{2,15}$", email)) {
            throw new IllegalArgumentException("String 'email' does not match pattern");
        }
        this.email = email;
        if (password == null) {
            throw new IllegalArgumentException("Required value for 'password' is null");
        }
        // Only emptiness is rejected, so a one-character password such as a single space passes.
        if (password.length() < 1) {
            throw new IllegalArgumentException("String 'password' is shorter than 1");
        }
        this.password = password;
        this.source = source;
        this.captcha = captcha;
        this.mobileIntegrityToken = mobileIntegrityToken;
        this.marketingOptIn = marketingOptIn;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o.getClass().equals(SignupRequest2.class)) {
            SignupRequest2 other = (SignupRequest2)o;
            // Optional fields are compared behind a null guard: two nulls match through the
            // reference check, and a null field never calls equals. The boolean flag is compared
            // directly.
            return (this.firstName == other.firstName || this.firstName.equals(other.firstName)) && (this.lastName == other.lastName || this.lastName.equals(other.lastName)) && (this.email == other.email || this.email.equals(other.email)) && (this.password == other.password || this.password.equals(other.password)) && (this.source == other.source || this.source != null && this.source.equals(other.source)) && (this.captcha == other.captcha || this.captcha != null && this.captcha.equals(other.captcha)) && (this.mobileIntegrityToken == other.mobileIntegrityToken || this.mobileIntegrityToken != null && this.mobileIntegrityToken.equals(other.mobileIntegrityToken)) && this.marketingOptIn == other.marketingOptIn && (this.deviceInfo == other.deviceInfo || this.deviceInfo != null && this.deviceInfo.equals(other.deviceInfo));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] objs = new Object[]{this.email, this.password, this.source, this.captcha, this.mobileIntegrityToken, this.marketingOptIn, this.deviceInfo};
        // Combines the PersonName hash with a hash of this class's own fields; the boolean is
        // boxed into the array.
        return super.hashCode() * 31 + Arrays.hashCode(objs);
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.serializeToString(this, false);
    }

    static final class Serializer
    extends TypedJsonCodec<SignupRequest2> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final void serializeValue(Object valueRaw, JsonGenerator generator) throws IOException {
            SignupRequest2 value = (SignupRequest2) valueRaw;
            // Required fields are written first and unconditionally, in a fixed order.
            generator.writeStartObject();
            generator.writeFieldName("first_name");
            Serializers.forString().writeValue(value.firstName, generator);
            generator.writeFieldName("last_name");
            Serializers.forString().writeValue(value.lastName, generator);
            generator.writeFieldName("email");
            Serializers.forString().writeValue(value.email, generator);
            generator.writeFieldName("password");
            Serializers.forString().writeValue(value.password, generator);
            // Null optional fields are left out rather than written as JSON null.
            if (value.source != null) {
                generator.writeFieldName("source");
                generator.writeString(value.source);
            }
            if (value.captcha != null) {
                generator.writeFieldName("captcha");
                Serializers.nullableStruct(CaptchaChallenge.Serializer.INSTANCE).writeValue(value.captcha, generator);
            }
            if (value.mobileIntegrityToken != null) {
                generator.writeFieldName("mobile_integrity_token");
                Serializers.nullable(ClientPlatform.PlatformSerializer.INSTANCE).writeValue(value.mobileIntegrityToken, generator);
            }
            // The flag is a primitive, so it is always present in the output.
            generator.writeFieldName("marketing_opt_in");
            Serializers.forBoolean().writeValue(value.marketingOptIn, generator);
            if (value.deviceInfo != null) {
                generator.writeFieldName("device_info");
                Serializers.nullableStruct(DeviceInfo.DeviceInfoSerializer.INSTANCE).writeValue(value.deviceInfo, generator);
            }
            generator.writeEndObject();
        }

        @Override
        public final SignupRequest2 deserializeValue(JsonParser parser) throws IOException {
            JsonFieldWriter.expectStartObject(parser);
            // This type has no subtypes, so any tag makes the input invalid.
            String tag = TaggedUnionDeserializer.readTag(parser);
            if (tag != null) {
                throw new JsonParseException(parser, "No subtype found that matches tag: \"" + tag + "\"");
            }
            String firstName = null;
            String lastName = null;
            String email = null;
            String password = null;
            String authSource = null;
            CaptchaChallenge captcha = null;
            ClientPlatform mobileIntegrityToken = null;
            // When the field is absent from the input, the flag stays true, matching the Builder's
            // default.
            Boolean marketingOptIn = true;
            DeviceInfo deviceInfo = null;
            while (parser.getCurrentToken() == JsonToken.FIELD_NAME) {
                String field = parser.getCurrentName();
                // Moves from the field name to its value before a reader is chosen.
                parser.nextToken();
                if ("first_name".equals(field)) {
                    firstName = Serializers.forString().readValue(parser);
                    continue;
                }
                if ("last_name".equals(field)) {
                    lastName = Serializers.forString().readValue(parser);
                    continue;
                }
                if ("email".equals(field)) {
                    email = Serializers.forString().readValue(parser);
                    continue;
                }
                if ("password".equals(field)) {
                    password = Serializers.forString().readValue(parser);
                    continue;
                }
                if ("source".equals(field)) {
                    authSource = (String) Values.read(parser);
                    continue;
                }
                if ("captcha".equals(field)) {
                    captcha = Serializers.nullableStruct(CaptchaChallenge.Serializer.INSTANCE).readValue(parser);
                    continue;
                }
                if ("mobile_integrity_token".equals(field)) {
                    mobileIntegrityToken = (ClientPlatform)Serializers.nullable(ClientPlatform.PlatformSerializer.INSTANCE).readValue(parser);
                    continue;
                }
                if ("marketing_opt_in".equals(field)) {
                    marketingOptIn = Serializers.forBoolean().readValue(parser);
                    continue;
                }
                if ("device_info".equals(field)) {
                    deviceInfo = Serializers.nullableStruct(DeviceInfo.DeviceInfoSerializer.INSTANCE).readValue(parser);
                    continue;
                }
                // Fields other than the nine known ones are skipped.
                JsonFieldWriter.skipValue(parser);
            }
            // Only the four string fields are required; the optional ones keep their initial
            // values, which are null, or true for the flag.
            if (firstName == null) {
                throw new JsonParseException(parser, "Required field \"first_name\" missing.");
            }
            if (lastName == null) {
                throw new JsonParseException(parser, "Required field \"last_name\" missing.");
            }
            if (email == null) {
                throw new JsonParseException(parser, "Required field \"email\" missing.");
            }
            if (password == null) {
                throw new JsonParseException(parser, "Required field \"password\" missing.");
            }
            // Building through the constructor re-runs its checks, so a present but malformed
            // email or an empty password fails here with IllegalArgumentException rather than
            // JsonParseException.
            SignupRequest2 value = new SignupRequest2(firstName, lastName, email, password, authSource, captcha, mobileIntegrityToken, marketingOptIn, deviceInfo);
            // The closing brace is checked only after the value has been built and validated.
            JsonFieldWriter.expectEndObject(parser);
            // Each decoded request is handed to the listeners with a serialized form made with the
            // flag set to true.
            ClassListeners.notifyListeners(INSTANCE.serializeToString(value, true), value);
            return value;
        }
    }

    /**
     * Holds the four required values, validated once in the constructor, plus mutable optional
     * settings that SignupCall writes directly and reads when building the request.
     */
    public static final class Builder {
        protected final String firstName;
        protected final String lastName;
        protected final String email;
        protected final String password;
        protected CaptchaChallenge captcha;
        protected ClientPlatform mobileIntegrityToken;
        protected boolean marketingOptIn;
        protected DeviceInfo deviceInfo;

        protected Builder(String firstName, String lastName, String email, String password) {
            if (firstName == null) {
                throw new IllegalArgumentException("Required value for 'firstName' is null");
            }
            // Both names must be non-null and at least one character long.
            if (firstName.length() < 1) {
                throw new IllegalArgumentException("String 'firstName' is shorter than 1");
            }
            this.firstName = firstName;
            if (lastName == null) {
                throw new IllegalArgumentException("Required value for 'lastName' is null");
            }
            if (lastName.length() < 1) {
                throw new IllegalArgumentException("String 'lastName' is shorter than 1");
            }
            this.lastName = lastName;
            if (email == null) {
                throw new IllegalArgumentException("Required value for 'email' is null");
            }
            // Email and password get the same length, pattern and emptiness checks as in the
            // request constructor.
            if (email.length() > 255) {
                throw new IllegalArgumentException("String 'email' is longer than 255");
            }
            if (!Pattern.matches("^['#&A-Za-z0-9._%+-]+@[A-Za-z0-9-][A-Za-z0-9.-]*\\.[A-Za-z]{2,15}$", email)) {
                throw new IllegalArgumentException("String 'email' does not match pattern");
            }
            this.email = email;
            if (password == null) {
                throw new IllegalArgumentException("Required value for 'password' is null");
            }
            if (password.length() < 1) {
                throw new IllegalArgumentException("String 'password' is shorter than 1");
            }
            this.password = password;
            // Optional settings start empty and the marketing flag starts as true.
            this.captcha = null;
            this.mobileIntegrityToken = null;
            this.marketingOptIn = true;
            this.deviceInfo = null;
        }
    }
}
