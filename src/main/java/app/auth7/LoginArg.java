/*
 * Request argument for a password login: a required password, an optional validated email, and six
 * further optional values covering role, device, captcha, platform token, EMM token and checkpoint
 * token. The constructor enforces the email rules. The nested Serializer writes only the optional
 * values that are set, and it parses them back through the same constructor, so parsed and
 * hand-built objects obey the same rules. Builder gathers optional values around a password fixed
 * at creation. equals and hashCode cover all eight fields, and toString gives compact JSON.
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

final class LoginArg {
    /**
     * Optional; when non-null it is at most 255 characters and matches the address pattern checked
     * in the constructor.
     */
    protected final String email;
    /**
     * Required; never null once an instance exists.
     */
    protected final String password;
    protected final AccountType requireRole;
    protected final DeviceInfo deviceInfo;
    protected final CaptchaChallenge captcha;
    protected final ClientPlatform mobileIntegrityToken;
    protected final String teamEmmToken;
    protected final ThirdPartyCredential checkpointToken;

    /**
     * The parameter order puts password before email, unlike the field order, and the deserializer
     * passes them in that order.
     */
    public LoginArg(String password, String email, AccountType requireRole, DeviceInfo deviceInfo, CaptchaChallenge captcha, ClientPlatform mobileIntegrityToken, String teamEmmToken, ThirdPartyCredential checkpointToken) {
        if (email != null) {
            // Length is checked before the pattern, so an over-long string fails with the length
            // message even if it would also fail the pattern.
            if (email.length() > 255) {
                throw new IllegalArgumentException("String 'email' is longer than 255");
            }

            // The pattern needs a local part of letters, digits, apostrophe and #&._%+-, then an
            // @, then a domain starting with a letter, digit or hyphen, and a final dot followed
            // by 2 to 15 letters. A domain ending in a one-letter part fails the {2,15} rule.
            if (!Pattern.matches("^['#&A-Za-z0-9._%+-]+@[A-Za-z0-9-][A-Za-z0-9.-]*\\.[A-Za-z]{2,15}$", email)) {
                throw new IllegalArgumentException("String 'email' does not match pattern");
            }
        }

        this.email = email;
        // Password is checked after email, so a value that is bad in both ways reports the email
        // problem first.
        if (password == null) {
            throw new IllegalArgumentException("Required value for 'password' is null");
        }

        this.password = password;
        this.requireRole = requireRole;
        this.deviceInfo = deviceInfo;
        this.captcha = captcha;
        this.mobileIntegrityToken = mobileIntegrityToken;
        this.teamEmmToken = teamEmmToken;
        this.checkpointToken = checkpointToken;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o == null) {
            return false;
        } else if (o.getClass().equals(getClass())) {
            LoginArg other = (LoginArg) o;
            // Password compares without a null guard because the constructor guarantees it is
            // non-null; every other field allows null on either side.
            return ((this.password == other.password) || (this.password.equals(other.password))) && ((this.email == other.email) || ((this.email != null) && (this.email.equals(other.email)))) && ((this.requireRole == other.requireRole) || ((this.requireRole != null) && (this.requireRole.equals(other.requireRole)))) && ((this.deviceInfo == other.deviceInfo) || ((this.deviceInfo != null) && (this.deviceInfo.equals(other.deviceInfo)))) && ((this.captcha == other.captcha) || ((this.captcha != null) && (this.captcha.equals(other.captcha)))) && ((this.mobileIntegrityToken == other.mobileIntegrityToken) || ((this.mobileIntegrityToken != null) && (this.mobileIntegrityToken.equals(other.mobileIntegrityToken)))) && ((this.teamEmmToken == other.teamEmmToken) || ((this.teamEmmToken != null) && (this.teamEmmToken.equals(other.teamEmmToken)))) && ((this.checkpointToken == other.checkpointToken) || ((this.checkpointToken != null) && (this.checkpointToken.equals(other.checkpointToken))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        Object[] objects = {this.email, this.password, this.requireRole, this.deviceInfo, this.captcha, this.mobileIntegrityToken, this.teamEmmToken, this.checkpointToken};
        return Arrays.hashCode(objects);
    }

    public String toString() {
        return Serializer.INSTANCE.serializeToString(this, false);
    }

    static final class Serializer extends TypedJsonCodec<LoginArg> {
        public void serializeValue(Object valueRaw, JsonGenerator g) throws IOException {
            LoginArg value = (LoginArg) valueRaw;
            // password is written first; each optional field below is emitted only when non-null,
            // so unset values are left out of the JSON rather than written as null.
            FieldWriter2.startField(g, "password").serialize(value.password, g);
            if (value.email != null) {
                StringFieldWriter.writeStringField(g, "email", value.email, g);
            }

            if (value.requireRole != null) {
                g.writeFieldName("require_role");
                Serializers.nullable(AccountType.Serializer.INSTANCE).serialize(value.requireRole, g);
            }

            if (value.deviceInfo != null) {
                g.writeFieldName("device_info");
                Serializers.nullableStruct(DeviceInfo.DeviceInfoSerializer.INSTANCE).serialize(value.deviceInfo, g);
            }

            if (value.captcha != null) {
                g.writeFieldName("captcha");
                Serializers.nullableStruct(CaptchaChallenge.Serializer.INSTANCE).serialize(value.captcha, g);
            }

            if (value.mobileIntegrityToken != null) {
                g.writeFieldName("mobile_integrity_token");
                Serializers.nullable(ClientPlatform.PlatformSerializer.INSTANCE).serialize(value.mobileIntegrityToken, g);
            }

            if (value.teamEmmToken != null) {
                StringFieldWriter.writeStringField(g, "team_emm_token", value.teamEmmToken, g);
            }

            if (value.checkpointToken != null) {
                g.writeFieldName("checkpoint_token");
                Serializers.nullable(ThirdPartyCredential.Serializer.INSTANCE).serialize(value.checkpointToken, g);
            }

            g.writeEndObject();
        }

        public LoginArg deserializeValue(JsonParser p) throws IOException {
            JsonFieldWriter.expectStartObject(p);
            String tag = TaggedUnionDeserializer.readTag(p);
            if (tag != null) {
                throw new JsonParseException(p, new StringBuilder("No subtype found that matches tag: \"").append(tag).append("\"").toString());
            }
            String password = null;
            String email = null;
            AccountType requireRole = null;
            DeviceInfo deviceInfo = null;
            CaptchaChallenge captcha = null;
            ClientPlatform mobileIntegrityToken = null;
            String teamEmmToken = null;
            ThirdPartyCredential checkpointToken = null;
            // Unknown field names are skipped, and a field that appears twice keeps its last
            // value.
            while (p.getCurrentToken() == JsonToken.FIELD_NAME) {
                String fieldName = p.getCurrentName();
                p.nextToken();
                if ("password".equals(fieldName)) {
                    password = Serializers.string().deserialize(p);
                } else if ("email".equals(fieldName)) {
                    email = (String) Values.read(p);
                } else if ("require_role".equals(fieldName)) {
                    requireRole = (AccountType) Serializers.nullable(AccountType.Serializer.INSTANCE).deserialize(p);
                } else if ("device_info".equals(fieldName)) {
                    deviceInfo = Serializers.nullableStruct(DeviceInfo.DeviceInfoSerializer.INSTANCE).deserialize(p);
                } else if ("captcha".equals(fieldName)) {
                    captcha = Serializers.nullableStruct(CaptchaChallenge.Serializer.INSTANCE).deserialize(p);
                } else if ("mobile_integrity_token".equals(fieldName)) {
                    mobileIntegrityToken = (ClientPlatform) Serializers.nullable(ClientPlatform.PlatformSerializer.INSTANCE).deserialize(p);
                } else if ("team_emm_token".equals(fieldName)) {
                    teamEmmToken = (String) Values.read(p);
                } else if ("checkpoint_token".equals(fieldName)) {
                    checkpointToken = Serializers.nullable(ThirdPartyCredential.Serializer.INSTANCE).deserialize(p);
                } else {
                    JsonFieldWriter.skipValue(p);
                }
            }
            // Only password is mandatory in JSON; every other field stays null when absent.
            if (password == null) {
                throw new JsonParseException(p, new StringBuilder("Required field \"password\" missing.").toString());
            }
            // Building through the constructor applies the email checks again, so an email that
            // breaks the length or pattern rule ends parsing with IllegalArgumentException rather
            // than JsonParseException.
            LoginArg value = new LoginArg(password, email, requireRole, deviceInfo, captcha, mobileIntegrityToken, teamEmmToken, checkpointToken);
            JsonFieldWriter.expectEndObject(p);
            ClassListeners.notifyListeners(INSTANCE.serializeToString(value, true), value);
            return value;
        }

        public static final Serializer INSTANCE = new Serializer();
    }

    /**
     * Collects optional values around a password fixed at creation; each optional starts as null,
     * matching an absent field in the JSON form.
     */
    public static final class Builder {
        protected String email;
        protected final String password;
        protected DeviceInfo deviceInfo;
        protected CaptchaChallenge captcha;
        protected ClientPlatform mobileIntegrityToken;
        protected String teamEmmToken;
        protected ThirdPartyCredential checkpointToken;

        protected Builder(String password) {
            // Rejects null in the same way the LoginArg constructor does, so the failure appears
            // when the builder is made rather than later.
            if (password == null) {
                throw new IllegalArgumentException("Required value for 'password' is null");
            }

            this.password = password;
            this.email = null;
            this.deviceInfo = null;
            this.captcha = null;
            this.mobileIntegrityToken = null;
            this.teamEmmToken = null;
            this.checkpointToken = null;
        }
    }
}
