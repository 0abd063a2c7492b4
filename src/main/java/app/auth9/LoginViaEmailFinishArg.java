/*
 * Holds the three values sent to finish a login via email and converts them to and from a JSON
 * object with token, client_secret and oauth_type fields. The constructor rejects nulls, so equals
 * can call equals on each field directly. The nested serializer writes the two string fields
 * through the FieldWriter helpers before oauth_type. It reads the object field by field, defaults
 * oauth_type to OAUTH1 when it is absent, and reports each parsed value to ClassListeners.
 */
package app.auth9;

import strings.Concat;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.auth7.FieldWriter2;
import app.auth7.FieldWriter3;
import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;

import java.util.Arrays;

final class LoginViaEmailFinishArg {
    protected final String clientSecret;
    protected final AuthType oauthType;
    protected final String token;

    /**
     * Checks token, then clientSecret, then oauthType, so when several are null the message names
     * the first in that order, for example token.
     */
    public LoginViaEmailFinishArg(String token, String clientSecret, AuthType oauthType) {
        if (token != null) {
            this.token = token;
            if (clientSecret != null) {
                this.clientSecret = clientSecret;
                if (oauthType != null) {
                    this.oauthType = oauthType;
                    return;
                }
                throw new IllegalArgumentException("Required value for 'oauthType' is null");
            }
            throw new IllegalArgumentException("Required value for 'clientSecret' is null");
        }
        throw new IllegalArgumentException("Required value for 'token' is null");
    }

    public final boolean equals(Object obj) {
        String str3;
        String str4;
        AuthType authType;
        AuthType authType2;
        if (obj == this) {
            return true;
        }
        // Requires the exact class on both sides, so equality stays symmetric; each field is
        // compared by reference first and then with equals.
        if (obj == null || !obj.getClass().equals(LoginViaEmailFinishArg.class)) {
            return false;
        }
        LoginViaEmailFinishArg loginViaEmailFinishArg = (LoginViaEmailFinishArg) obj;
        String str = this.token;
        String str2 = loginViaEmailFinishArg.token;
        if ((str == str2 || str.equals(str2)) && (((str3 = this.clientSecret) == (str4 = loginViaEmailFinishArg.clientSecret) || str3.equals(str4)) && ((authType = this.oauthType) == (authType2 = loginViaEmailFinishArg.oauthType) || authType.equals(authType2)))) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines exactly the three fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new Object[]{this.token, this.clientSecret, this.oauthType});
    }

    @Override // java.lang.Object
    public final String toString() {
        // Renders the JSON form through the shared serializer, passing false where the parse path
        // passes true.
        return LoginViaEmailFinishArgSerializer.INSTANCE.serializeToString(this, false);
    }

    static final class LoginViaEmailFinishArgSerializer extends TypedJsonCodec<LoginViaEmailFinishArg> {
        public static final LoginViaEmailFinishArgSerializer INSTANCE = new LoginViaEmailFinishArgSerializer();

        LoginViaEmailFinishArgSerializer() {
        }

        @Override // app.json.TypedJsonCodec
        public final void serializeValue(Object value, JsonGenerator f) throws java.io.IOException {
            LoginViaEmailFinishArg value2 = (LoginViaEmailFinishArg) value;
            // The FieldWriter chain handles token and the client_secret key, and the serializer it
            // returns writes the secret value; oauth_type follows as the last field.
            FieldWriter3.writeField(FieldWriter2.startField(f, "token"), value2.token, f, "client_secret").serialize(value2.clientSecret, f);
            f.writeFieldName("oauth_type");
            AuthType.AuthTypeSerializer.write(value2.oauthType, f);
            f.writeEndObject();
        }

        @Override // app.json.TypedJsonCodec
        public final Object deserializeValue(JsonParser p) throws java.io.IOException {
            try {
                JsonFieldWriter.beginObject(p);
                String tag = TaggedUnionDeserializer.readTag(p);
                // A null tag means a plain object; any .tag that is present is rejected below,
                // because this type has no subtypes.
                if (tag == null) {
                    // oauth_type is optional on the wire: if it is absent, the argument falls back
                    // to OAUTH1.
                    AuthType result2 = AuthType.OAUTH1;
                    String str3 = null;
                    String str4 = null;
                    // Reads until no field name remains; a repeated key keeps its last value, so
                    // two token fields give the second one, and unknown keys are skipped.
                    while (p.currentToken() == JsonToken.FIELD_NAME) {
                        String fieldName = p.currentName();
                        p.nextToken();
                        if ("token".equals(fieldName)) {
                            str4 = Serializers.stringSerializer().deserialize(p);
                        } else if ("client_secret".equals(fieldName)) {
                            str3 = Serializers.stringSerializer().deserialize(p);
                        } else if ("oauth_type".equals(fieldName)) {
                            result2 = AuthType.AuthTypeSerializer.read(p);
                        } else {
                            JsonFieldWriter.skipValue(p);
                        }
                    }
                    // Missing required strings surface as a JsonParseException carrying the parser
                    // location, instead of the constructor's IllegalArgumentException.
                    if (str4 == null) {
                        throw new JsonParseException(p, "Required field \"token\" missing.");
                    }
                    if (str3 == null) {
                        throw new JsonParseException(p, "Required field \"client_secret\" missing.");
                    }
                    LoginViaEmailFinishArg result3 = new LoginViaEmailFinishArg(str4, str3, result2);
                    JsonFieldWriter.endObject(p);
                    // Each successfully parsed argument is serialized again and passed, together
                    // with the object, to any registered listeners.
                    ClassListeners.notifyListeners(INSTANCE.serializeToString(result3, true), result3);
                    return result3;
                }
                throw new JsonParseException(p, Concat.concat("No subtype found that matches tag: \"", tag, "\""));
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
