/*
 * Models a credential as a tagged union with three cases: an auth code string, an encrypted-data
 * string, or the catch-all OTHER. It also converts credentials to and from JSON. Values come from
 * the two null-checking factories or from the shared OTHER constant built in the static block.
 * Each private with-helper builds and returns a fresh instance, so the object it is called on is
 * discarded. The nested serializer writes each string case as an object with a ".tag" field and a
 * payload field of the same name, and writes OTHER as the bare string "other". Reading accepts
 * either shape, and toString reuses the writer.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * This class acts as a tagged union. All sub-types are singletons, exception {@link
 * AuthCredential#authCode} and {@link AuthCredential#encryptedGoogleData}. To 
 * create an instance of one of these types, use the static factory methods provided.
 */
public final class AuthCredential {
    /**
     * The discriminator stored in type; equals switches on it to decide which payload field to
     * compare.
     */
    public enum AuthCredentialType {
        AUTH_CODE, ENCRYPTED_GOOGLE_DATA, OTHER
    }

    /**
     * One shared instance for unrecognised tags. deserialize returns this same object for every
     * tag it does not know, so the original tag is not kept.
     */
    public static final AuthCredential OTHER;
    
    private AuthCredentialType type;
    /**
     * At most one of authCode and encryptedGoogleData is set, matching type; the other stays null.
     */
    private String authCode;
    private String encryptedGoogleData;
    
    /**
     * Private, so instances only come from the factories and the static block.
     */
    private AuthCredential() { }

    private AuthCredential withTag(AuthCredentialType type) {
        AuthCredential result = new AuthCredential();
        result.type = type;
        return result;
    }
    private AuthCredential withAuthCodeAndTag(String value, AuthCredentialType type) {
        AuthCredential result = new AuthCredential();
        result.type = type;
        result.authCode = value;
        return result;
    }
    private AuthCredential withEncryptedGoogleDataAndTag(String value, AuthCredentialType type) {
        AuthCredential result = new AuthCredential();
        result.type = type;
        result.encryptedGoogleData = value;
        return result;
    }
    /**
     * Rejects null so that an AUTH_CODE value always has a payload, which equals relies on when it
     * calls authCode.equals without a null guard.
     */
    public static AuthCredential ofAuthCode(String value) {
        if (value == null) {
            throw new IllegalArgumentException("Value is null");
        }
        else return new AuthCredential().withAuthCodeAndTag(value, AuthCredentialType.AUTH_CODE);
    }
    /**
     * Same null rule as ofAuthCode, for the ENCRYPTED_GOOGLE_DATA case.
     */
    public static AuthCredential ofEncryptedGoogleData(String value) {
        if (value == null) {
            throw new IllegalArgumentException("Value is null");
        }
        else return new AuthCredential().withEncryptedGoogleDataAndTag(value, AuthCredentialType.ENCRYPTED_GOOGLE_DATA);
    }

    public final AuthCredentialType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj instanceof AuthCredential) {
            final AuthCredential other = (AuthCredential) obj;
            // Values with different tags are never equal, even when both payloads are null.
            if(this.type != other.type) {
                return false;
            }
            else {
                switch (this.type) {
                    case AUTH_CODE:
                    {
                        // Identity check first, then value equality; authCode cannot be null here
                        // because the factory refuses null.
                        return this.authCode == other.authCode || this.authCode.equals(other.authCode);
                    }
                    case ENCRYPTED_GOOGLE_DATA:
                    {
                        return this.encryptedGoogleData == other.encryptedGoogleData || this.encryptedGoogleData.equals(other.encryptedGoogleData);
                    }
                    case OTHER:
                        {
                            return true;
                        }
                    default:
                        {
                            return false;
                        }
                }
            }
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Hashes the tag and both payloads. The unused payload is null and counts as 0 in
        // Arrays.hashCode, so values that are equal under equals hash the same.
        return java.util.Arrays.hashCode(new Object[] {this.type, authCode, encryptedGoogleData});
    }

    @Override
    public final String toString() {
        // Renders the serializer's JSON, for example {".tag":"auth_code","auth_code":"x"} for
        // ofAuthCode("x").
        return AuthCredentialSerializer.INSTANCE.toJson(this, false);
    }
    
    static {
        // Built once at class load, before deserialize can return it.
        OTHER = new AuthCredential().withTag(AuthCredentialType.OTHER);
    }

    // static nested classes
    
    static final class AuthCredentialSerializer extends TaggedUnionVariant {
        /**
         * Stateless shared instance, used by toString and by SignupArg's serializer.
         */
        public static final AuthCredentialSerializer INSTANCE = new AuthCredentialSerializer();

        @Override
        public final Object read(JsonParser parser) throws java.io.IOException {
            return deserialize(parser);
        }

        /**
         * Accepts a bare string tag such as "other", or an object whose tag is read first. For
         * {".tag":"auth_code","auth_code":"abc"}, the tag is auth_code, the next field must be
         * named auth_code, and its string becomes the payload.
         */
        public AuthCredential deserialize(JsonParser parser) throws java.io.IOException  {
            try {
                String tag;
                AuthCredential result;
                boolean isObject;

                if (parser.currentToken() == JsonToken.VALUE_STRING) {
                    tag = JsonFieldWriter.getStringValue(parser);
                    // Steps past the string token, so that both branches leave the parser just
                    // after what they consumed.
                    parser.nextToken();
                    isObject = false;
                }
                else {
                    JsonFieldWriter.expectStartObject(parser);
                    tag = TaggedUnionDeserializer.readTag(parser);
                    isObject = true;
                }

                // A missing tag is an error rather than a fall-through to OTHER.
                if (tag == null) {
                    throw new JsonParseException(parser, "Required field missing: .tag");
                }

                if ("auth_code".equals(tag)) {
                    JsonFieldWriter.expectField(parser, "auth_code");
                    result = AuthCredential.ofAuthCode(Serializers.string().read(parser));
                }
                else if ("encrypted_google_data".equals(tag)) {
                    JsonFieldWriter.expectField(parser, "encrypted_google_data");
                    result = AuthCredential.ofEncryptedGoogleData(Serializers.string().read(parser));
                }
                else {
                    // Any unlisted tag, for example "foo", maps to OTHER instead of failing.
                    result = AuthCredential.OTHER;
                }
                
                // In the object form, any fields after the known ones are skipped before the
                // closing brace is required, so extra fields are tolerated.
                if (isObject) {
                    JsonFieldWriter.skipFields(parser);
                    JsonFieldWriter.expectEndObject(parser);
                }

                return result;
            } catch (Throwable thrown) {
                // Passes the caught throwable on unchanged; see rethrow.
                throw rethrow(thrown);
            }
        }

        @Override
        public final void write(Object obj, JsonGenerator g) throws java.io.IOException {
            serialize((AuthCredential) obj, g);
        }

        /**
         * Payload cases are written in the object form. OTHER is written as the bare string
         * "other", which read maps back to OTHER, so every case round-trips.
         */
        public void serialize(AuthCredential value, JsonGenerator g) throws java.io.IOException {
            switch (value.getType()) {
                case AUTH_CODE:
                {
                    g.writeStartObject();
                    g.writeStringField(".tag", "auth_code");
                    g.writeFieldName("auth_code");
                    Serializers.string().write(value.authCode, g);
                    g.writeEndObject();
                    break;
                }
                case ENCRYPTED_GOOGLE_DATA:
                {
                    g.writeStartObject();
                    g.writeStringField(".tag", "encrypted_google_data");
                    g.writeFieldName("encrypted_google_data");
                    Serializers.string().write(value.encryptedGoogleData, g);
                    g.writeEndObject();
                    break;
                }
                default: g.writeString("other");
            }
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the type parameter is erased, so the caught throwable, checked or not,
            // is thrown as it is. The RuntimeException return type only lets callers write throw
            // rethrow(...) so the compiler sees the catch block end.
            throw (T) thrown;
        }
    }
}
