/*
 * Holds three captcha key strings, all required when read from JSON, and converts them to and from
 * JSON through the nested Serializer. Both reading and writing have a collapsed form, where the
 * caller owns the surrounding braces and this code handles only the fields. The instance methods
 * deserializeValue and serializeValue pass false, so they always use the full form. After a
 * successful read, the result is serialized again and passed, together with the object, to
 * ClassListeners; toString reuses the same writer.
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
 * Only the FunCaptcha key has a getter; the other two keys are reached through the fields, which
 * are visible within the package.
 */
public final class CaptchaKeys {
    /**
     * Public key.
     */
    protected final String publicKey;

    /**
     * Public key, version 2.
     */
    protected final String publicKeyV2;

    /**
     * FunCaptcha public key.
     */
    protected final String funcaptchaPublicKey;

    /**
     * @return The FunCaptcha public key.
     */
    public final String getFuncaptchaPublicKey() {
        return funcaptchaPublicKey;
    }

    /**
     * Captcha keys.
     *
     * @param publicKey Public key.
     * @param publicKeyV2 Public key, version 2.
     * @param funcaptchaPublicKey FunCaptcha public key.
     */
    public CaptchaKeys(String publicKey,
                       String publicKeyV2,
                       String funcaptchaPublicKey) {
        this.publicKey = publicKey;
        this.publicKeyV2 = publicKeyV2;
        this.funcaptchaPublicKey = funcaptchaPublicKey;
    }

    /**
     * Returns a string representation of the object.
     */
    @Override
    public final String toString() {
        return Serializer.INSTANCE.toJson(this, false);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when the other object is exactly this class and each key matches, with two nulls
        // counting as a match.
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(this.getClass())) {
            CaptchaKeys other = (CaptchaKeys) obj;
            return (
                (this.publicKey == other.publicKey || (this.publicKey != null && this.publicKey.equals(other.publicKey)))
                &&
                (this.publicKeyV2 == other.publicKeyV2 || (this.publicKeyV2 != null && this.publicKeyV2.equals(other.publicKeyV2)))
                &&
                (this.funcaptchaPublicKey == other.funcaptchaPublicKey || (this.funcaptchaPublicKey != null && this.funcaptchaPublicKey.equals(other.funcaptchaPublicKey)))
            );
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Follows the Arrays.hashCode rule of 31 * result + element hash, starting from 1; three
        // null keys, which only the constructor allows, give 31^3 = 29791.
        return Arrays.hashCode(new Object[] {this.publicKey, this.publicKeyV2, this.funcaptchaPublicKey});
    }

    static final class Serializer extends TypedJsonCodec<CaptchaKeys> {

        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final Object deserializeValue(JsonParser parser) throws java.io.IOException {
            // Uses the full form, so the parser must be on the opening brace.
            return deserializeValue(parser, false);
        }

        /**
         * @param collapsed {@code true} when the surrounding object has
         *     already been opened and will be closed by the caller.
         */
        public static CaptchaKeys deserializeValue(
                                                  JsonParser parser,
                                                  boolean collapsed) throws java.io.IOException {
            try {
                String publicKey = null;
                String publicKeyV2 = null;
                String funcaptchaPublicKey = null;

                String tag = null;
                // In collapsed form the parser is already inside the object, so neither the brace
                // nor a .tag is read; tag stays null and the check below passes.
                if (!collapsed) {
                    JsonFieldWriter.expectStartObject(parser);
                    tag = TaggedUnionDeserializer.readTag(parser);
                }
                if (tag != null) {
                    throw new JsonParseException(parser,
                        Concat.of("No subtype found that matches tag: \"", tag, "\""));
                }
                // Collects fields until the current token is no longer a field name; later
                // duplicates overwrite earlier values, and unknown fields are skipped.
                while (parser.currentToken() == JsonToken.FIELD_NAME) {

                    String fieldName = parser.currentName();
                    parser.nextToken();

                    if ("public_key".equals(fieldName)) {
                        publicKey = Serializers.stringSerializer().deserialize(parser);
                    }
                    else if ("public_key_v2".equals(fieldName)) {
                        publicKeyV2 = Serializers.stringSerializer().deserialize(parser);
                    }
                    else if ("funcaptcha_public_key".equals(fieldName)) {
                        funcaptchaPublicKey = Serializers.stringSerializer().deserialize(parser);
                    }
                    else {
                        JsonFieldWriter.skipValue(parser);
                    }
                }

                // All three keys are required and are checked in this order, so {"public_key":
                // "a", "public_key_v2": "b"} fails naming funcaptcha_public_key, and an empty
                // object fails naming public_key.
                if (publicKey == null) {
                    throw new JsonParseException(parser,
                        "Required field \"public_key\" missing.");
                }
                if (publicKeyV2 == null) {
                    throw new JsonParseException(parser,
                        "Required field \"public_key_v2\" missing.");
                }
                if (funcaptchaPublicKey == null) {
                    throw new JsonParseException(parser,
                        "Required field \"funcaptcha_public_key\" missing.");
                }
                CaptchaKeys result = new CaptchaKeys(publicKey, publicKeyV2, funcaptchaPublicKey);
                // In collapsed form the closing brace is left to the caller, matching the opening
                // brace that was not read.
                if (!collapsed) {
                    JsonFieldWriter.expectEndObject(parser);
                }
                // Listeners are notified in both forms, and only after all three required checks
                // pass.
                ClassListeners.notifyListeners(INSTANCE.toJson(result, true), result);
                return result;
            } catch (Throwable thrown) {
                // Passes any throwable on unwrapped.
                throw rethrow(thrown);
            }
        }

        @Override
        public final void serializeValue(Object value, JsonGenerator generator) throws java.io.IOException {
            // The full form writes its own braces.
            serializeValue((CaptchaKeys) value, generator, false);
        }

        /**
         * @param collapsed {@code true} when the caller writes the start and
         *     end of the surrounding object.
         */
        public static void serializeValue(
                                         CaptchaKeys value,
                                         JsonGenerator generator,
                                         boolean collapsed) throws java.io.IOException {

            // In collapsed form the caller has already opened the object, so only the three fields
            // are written.
            if (!collapsed) {
                generator.writeStartObject();
            }
            // The first name is written here. Java evaluates the nested FieldWriters.writeField
            // calls innermost first: the inner call receives publicKey with the name
            // public_key_v2, the outer call receives publicKeyV2 with funcaptcha_public_key, and
            // the writer it returns serializes funcaptchaPublicKey.
            generator.writeFieldName("public_key");
            FieldWriters.writeField(
                    FieldWriters.writeField(
                        Serializers.stringSerializer(), value.publicKey, generator, "public_key_v2"),
                    value.publicKeyV2, generator, "funcaptcha_public_key")
                .serialize(value.funcaptchaPublicKey, generator);
            // Closes only an object that this method opened.
            if (!collapsed) {
                generator.writeEndObject();
            }
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is erased, so the throwable keeps its own type.
            throw (T) thrown;
        }
    }
}
