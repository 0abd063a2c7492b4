/*
 * Holds the reply to finishing a login via email: a required two-factor flag and two optional
 * objects, a token and a two-factor checkpoint. The nested serializer always writes
 * requires_twofactor and writes the other two fields only when they are non-null. It reads them
 * back from an object in any order and rejects input without requires_twofactor. equals, hashCode
 * and toString all work from the same three fields.
 */
package app.auth9;

import strings.Concat;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;

import java.util.Arrays;

public final class LoginViaEmailFinishResult {
    protected final boolean requiresTwofactor;
    protected final OauthToken tokenInfo;
    protected final TwoFactorCheckpoint twofactorInfo;

    /**
     * No checks are made here: either object may be null, and the constructor does not tie them to
     * the flag.
     */
    public LoginViaEmailFinishResult(boolean requiresTwofactor, OauthToken tokenInfo, TwoFactorCheckpoint twofactorInfo) {
        this.requiresTwofactor = requiresTwofactor;
        this.tokenInfo = tokenInfo;
        this.twofactorInfo = twofactorInfo;
    }

    public final boolean getRequiresTwofactor() {
        return this.requiresTwofactor;
    }

    public final OauthToken getTokenInfo() {
        return this.tokenInfo;
    }

    public final TwoFactorCheckpoint getTwofactorInfo() {
        return this.twofactorInfo;
    }

    public final boolean equals(Object obj) {
        OauthToken oauthToken;
        OauthToken oauthToken2;
        if (obj == this) {
            return true;
        }
        if (obj == null || !obj.getClass().equals(LoginViaEmailFinishResult.class)) {
            return false;
        }
        LoginViaEmailFinishResult loginViaEmailFinishResult = (LoginViaEmailFinishResult) obj;
        // Both object fields may be null, so each is compared by reference first, and equals is
        // called only on a non-null left side.
        if (this.requiresTwofactor != loginViaEmailFinishResult.requiresTwofactor || ((oauthToken = this.tokenInfo) != (oauthToken2 = loginViaEmailFinishResult.tokenInfo) && (oauthToken == null || !oauthToken.equals(oauthToken2)))) {
            return false;
        }
        TwoFactorCheckpoint twoFactorCheckpoint3 = this.twofactorInfo;
        TwoFactorCheckpoint twoFactorCheckpoint4 = loginViaEmailFinishResult.twofactorInfo;
        return twoFactorCheckpoint3 == twoFactorCheckpoint4 || (twoFactorCheckpoint3 != null && twoFactorCheckpoint3.equals(twoFactorCheckpoint4));
    }

    public final int hashCode() {
        // The flag is boxed so that Arrays.hashCode can mix it with the two nullable objects,
        // which it counts as zero when null.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.requiresTwofactor), this.tokenInfo, this.twofactorInfo});
    }

    @Override // java.lang.Object
    public final String toString() {
        return LoginViaEmailFinishResultSerializer.INSTANCE.serializeToString(this, false);
    }

    static final class LoginViaEmailFinishResultSerializer extends TypedJsonCodec<LoginViaEmailFinishResult> {
        public static final LoginViaEmailFinishResultSerializer INSTANCE = new LoginViaEmailFinishResultSerializer();

        LoginViaEmailFinishResultSerializer() {
        }

        @Override // app.json.TypedJsonCodec
        public final void serializeValue(Object value, JsonGenerator f) throws java.io.IOException {
            LoginViaEmailFinishResult value2 = (LoginViaEmailFinishResult) value;
            f.writeStartObject();
            f.writeFieldName("requires_twofactor");
            Serializers.booleanSerializer().serialize(Boolean.valueOf(value2.requiresTwofactor), f);
            // Null objects are left out of the output rather than written as JSON null; for
            // example, a result with only the flag set serializes as {"requires_twofactor":
            // false}.
            if (value2.tokenInfo != null) {
                f.writeFieldName("token_info");
                // The nullable wrapper is used, but the guard above means it only sees present
                // values here.
                Serializers.nullable(OauthToken.OauthTokenSerializer.INSTANCE).serialize(value2.tokenInfo, f);
            }
            if (value2.twofactorInfo != null) {
                f.writeFieldName("twofactor_info");
                Serializers.nullable(TwoFactorCheckpoint.TwoFactorCheckpointSerializer.INSTANCE).serialize(value2.twofactorInfo, f);
            }
            f.writeEndObject();
        }

        @Override // app.json.TypedJsonCodec
        public final Object deserializeValue(JsonParser p) throws java.io.IOException {
            try {
                JsonFieldWriter.beginObject(p);
                String tag = TaggedUnionDeserializer.readTag(p);
                // Only a tag-free object is accepted; a .tag value is reported as an unmatched
                // subtype.
                if (tag == null) {
                    // A Boolean rather than a boolean, so that absence can be told apart from
                    // false.
                    Boolean requiresTwofactor = null;
                    OauthToken tokenInfo = null;
                    TwoFactorCheckpoint twofactorInfo = null;
                    // Consumes every field, in any order, until no field name remains; a repeated
                    // key keeps its last value and unknown keys are skipped, so extra fields never
                    // fail the parse.
                    while (p.currentToken() == JsonToken.FIELD_NAME) {
                        String fieldName = p.currentName();
                        p.nextToken();
                        if ("requires_twofactor".equals(fieldName)) {
                            requiresTwofactor = Serializers.booleanSerializer().deserialize(p);
                        } else if ("token_info".equals(fieldName)) {
                            tokenInfo = Serializers.nullable(OauthToken.OauthTokenSerializer.INSTANCE).deserialize(p);
                        } else if ("twofactor_info".equals(fieldName)) {
                            twofactorInfo = Serializers.nullable(TwoFactorCheckpoint.TwoFactorCheckpointSerializer.INSTANCE).deserialize(p);
                        } else {
                            JsonFieldWriter.skipValue(p);
                        }
                    }
                    // Only the flag is required; a reply such as {"requires_twofactor": true}
                    // parses with both objects null.
                    if (requiresTwofactor == null) {
                        throw new JsonParseException(p, "Required field \"requires_twofactor\" missing.");
                    }
                    LoginViaEmailFinishResult result = new LoginViaEmailFinishResult(requiresTwofactor.booleanValue(), tokenInfo, twofactorInfo);
                    JsonFieldWriter.endObject(p);
                    // Listeners receive the re-serialized text together with the new object before
                    // it is returned.
                    ClassListeners.notifyListeners(INSTANCE.serializeToString(result, true), result);
                    return result;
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
