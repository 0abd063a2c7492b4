/*
 * Holds the email address and client token sent to start a login via email, and converts them to
 * and from a JSON object with email and client_token fields. The constructor rejects nulls, so
 * equals and hashCode can rely on both fields being set. Parsing lives in the static parse method,
 * which deserializeValue delegates to, and each parsed argument is reported to ClassListeners.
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
import app.json.TaggedUnionDeserializer;
import app.json.Serializers;
import app.json.TypedJsonCodec;

import java.util.Arrays;

final class LoginViaEmailStartArg {
    protected final String clientToken;
    protected final String email;

    /**
     * Checks email before clientToken, so when both are null the message names email.
     */
    public LoginViaEmailStartArg(String email, String clientToken) {
        if (email != null) {
            this.email = email;
            if (clientToken != null) {
                this.clientToken = clientToken;
                return;
            }
            throw new IllegalArgumentException("Required value for 'clientToken' is null");
        }
        throw new IllegalArgumentException("Required value for 'email' is null");
    }

    public final boolean equals(Object obj) {
        String str3;
        String str4;
        if (obj == this) {
            return true;
        }
        if (obj == null || !obj.getClass().equals(LoginViaEmailStartArg.class)) {
            return false;
        }
        LoginViaEmailStartArg loginViaEmailStartArg = (LoginViaEmailStartArg) obj;
        String str = this.email;
        String str2 = loginViaEmailStartArg.email;
        // Both fields are non-null by construction, so calling equals on this side's value cannot
        // throw.
        return (str == str2 || str.equals(str2)) && ((str3 = this.clientToken) == (str4 = loginViaEmailStartArg.clientToken) || str3.equals(str4));
    }

    public final int hashCode() {
        // Hashes exactly the two fields that equals compares.
        return Arrays.hashCode(new Object[]{this.email, this.clientToken});
    }

    @Override // java.lang.Object
    public final String toString() {
        return LoginViaEmailStartArgSerializer.INSTANCE.serializeToString(this, false);
    }

    static final class LoginViaEmailStartArgSerializer extends TypedJsonCodec<LoginViaEmailStartArg> {
        public static final LoginViaEmailStartArgSerializer INSTANCE = new LoginViaEmailStartArgSerializer();

        LoginViaEmailStartArgSerializer() {
        }

        @Override // app.json.TypedJsonCodec
        public final void serializeValue(Object value, JsonGenerator f) throws java.io.IOException {
            LoginViaEmailStartArg value2 = (LoginViaEmailStartArg) value;
            // The FieldWriter chain handles email and the client_token key, and the serializer it
            // returns writes the token value as the last field before the object closes.
            FieldWriter3.writeField(FieldWriter2.startField(f, "email"), value2.email, f, "client_token").serialize(value2.clientToken, f);
            f.writeEndObject();
        }

        /**
         * Static, so it can be called without going through the codec instance; deserializeValue
         * is a thin wrapper around it.
         */
        public static LoginViaEmailStartArg parse(JsonParser p) throws java.io.IOException {
            try {
                JsonFieldWriter.beginObject(p);
                String tag = TaggedUnionDeserializer.readTag(p);
                // Only a tag-free object is accepted; a .tag field leads to the unmatched subtype
                // error below.
                if (tag == null) {
                    String email = null;
                    String clientToken = null;
                    // Loops while the parser sits on a field name; a repeated key keeps its last
                    // value, and any key other than email or client_token is skipped.
                    while (p.currentToken() == JsonToken.FIELD_NAME) {
                        String fieldName = p.currentName();
                        p.nextToken();
                        if ("email".equals(fieldName)) {
                            email = Serializers.stringSerializer().deserialize(p);
                        } else if ("client_token".equals(fieldName)) {
                            clientToken = Serializers.stringSerializer().deserialize(p);
                        } else {
                            JsonFieldWriter.skipValue(p);
                        }
                    }
                    // Missing fields are reported as a JsonParseException carrying the parser
                    // location, before the constructor's own null checks could run.
                    if (email == null) {
                        throw new JsonParseException(p, "Required field \"email\" missing.");
                    }
                    if (clientToken == null) {
                        throw new JsonParseException(p, "Required field \"client_token\" missing.");
                    }
                    LoginViaEmailStartArg result = new LoginViaEmailStartArg(email, clientToken);
                    JsonFieldWriter.endObject(p);
                    // Every successful parse is re-serialized with the flag true and passed, with
                    // the result, to registered listeners.
                    ClassListeners.notifyListeners(INSTANCE.serializeToString(result, true), result);
                    return result;
                }
                throw new JsonParseException(p, Concat.concat("No subtype found that matches tag: \"", tag, "\""));
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        @Override // app.json.TypedJsonCodec
        public final Object deserializeValue(JsonParser p) throws java.io.IOException {
            return parse(p);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
