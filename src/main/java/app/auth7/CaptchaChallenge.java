/*
 * Carries four optional captcha strings and converts them to and from JSON objects through the
 * nested Serializer. Reading collects each known field into a local, builds the instance once the
 * fields end, checks the closing brace and then passes a JSON copy to ClassListeners. Writing
 * opens the object itself and emits only the fields that are non-null, so an instance with nothing
 * set becomes an empty object. Equality and hashing cover the same four fields.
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
 * Every field may be null; neither the constructors nor the reader require a value.
 */
public final class CaptchaChallenge {
    /**
     * Captcha challenge.
     */
    protected final String challenge;

    /**
     * Challenge response.
     */
    protected final String challengeResponse;

    /**
     * Response.
     */
    protected final String response;

    /**
     * FunCaptcha Token.
     */
    protected final String funcaptchaToken;

    /**
     * Captcha Challenge.
     *
     * @param challenge Captcha challenge.
     * @param challengeResponse Challenge response.
     * @param response Response.
     * @param funcaptchaToken FunCaptcha Token.
     */
    public CaptchaChallenge(String challenge,
                            String challengeResponse,
                            String response,
                            String funcaptchaToken) {
        this.challenge = challenge;
        this.challengeResponse = challengeResponse;
        this.response = response;
        this.funcaptchaToken = funcaptchaToken;
    }

    /**
     * Captcha Challenge with all values unset.
     */
    public CaptchaChallenge() {
        // Delegates with four nulls, which the writer turns into an empty object {}.
        this(null,
             null,
             null,
             null);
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
        // Matches when both are the same object, or when the other is exactly this class and all
        // four fields match; two nulls count as equal through the reference check.
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(this.getClass())) {
            CaptchaChallenge other = (CaptchaChallenge) obj;
            return (
                (this.challenge == other.challenge || (this.challenge != null && this.challenge.equals(other.challenge)))
                &&
                (this.challengeResponse == other.challengeResponse || (this.challengeResponse != null && this.challengeResponse.equals(other.challengeResponse)))
                &&
                (this.response == other.response || (this.response != null && this.response.equals(other.response)))
                &&
                (this.funcaptchaToken == other.funcaptchaToken || (this.funcaptchaToken != null && this.funcaptchaToken.equals(other.funcaptchaToken)))
            );
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode starts at 1 and folds each element as 31 * result + hash, with null
        // hashing to 0, so an instance with all fields null hashes to 31^4 = 923521.
        return Arrays.hashCode(new Object[] {this.challenge, this.challengeResponse, this.response, this.funcaptchaToken});
    }

    static final class Serializer extends TypedJsonCodec<CaptchaChallenge> {

        public static final Serializer INSTANCE = new Serializer();

        /**
         * Expects the parser on the opening brace and consumes everything through the closing
         * brace.
         */
        @Override
        public final Object deserializeValue(JsonParser parser) throws java.io.IOException {
            try {
                String challenge = null;
                String challengeResponse = null;
                String response = null;
                String funcaptchaToken = null;

                JsonFieldWriter.expectStartObject(parser);
                // Any .tag is refused because no subtype is defined.
                final String tag = TaggedUnionDeserializer.readTag(parser);
                if (tag != null) {
                    throw new JsonParseException(parser,
                        Concat.of("No subtype found that matches tag: \"", tag, "\""));
                }
                // Runs while a field name is current; a repeated field keeps its last value, and
                // unknown names are skipped.
                while (parser.currentToken() == JsonToken.FIELD_NAME) {

                    String fieldName = parser.currentName();
                    parser.nextToken();

                    if ("challenge".equals(fieldName)) {
                        challenge = (String) Values.read(parser);
                    }
                    else if ("challenge_response".equals(fieldName)) {
                        challengeResponse = (String) Values.read(parser);
                    }
                    else if ("response".equals(fieldName)) {
                        response = (String) Values.read(parser);
                    }
                    else if ("funcaptcha_token".equals(fieldName)) {
                        funcaptchaToken = (String) Values.read(parser);
                    }
                    else {
                        JsonFieldWriter.skipValue(parser);
                    }
                }

                // No field is required, so an empty object {} yields an instance equal to new
                // CaptchaChallenge().
                CaptchaChallenge result = new CaptchaChallenge(challenge, challengeResponse, response, funcaptchaToken);
                JsonFieldWriter.expectEndObject(parser);
                // Listeners see the object only after the closing brace has been accepted.
                ClassListeners.notifyListeners(INSTANCE.toJson(result, true), result);
                return result;
            } catch (Throwable thrown) {
                // Rethrows the original throwable unwrapped, whether checked or not.
                throw rethrow(thrown);
            }
        }

        @Override
        public final void serializeValue(Object valueRaw, JsonGenerator generator) throws java.io.IOException {
            CaptchaChallenge value = (CaptchaChallenge) valueRaw;

            // Opens the object here, since this writer does not go through the startField helper.
            generator.writeStartObject();

            // challenge is written with writeFieldName and a nullable string serializer directly;
            // the other three use StringFieldWriter, which performs the same two steps.
            String text = value.challenge;
            if (text != null) {
                generator.writeFieldName("challenge");
                Serializers.nullable(Serializers.stringSerializer()).serialize(text, generator);
            }

            text = value.challengeResponse;
            if (text != null) {
                StringFieldWriter.writeStringField(generator, "challenge_response", text, generator);
            }

            text = value.response;
            if (text != null) {
                StringFieldWriter.writeStringField(generator, "response", text, generator);
            }

            text = value.funcaptchaToken;
            if (text != null) {
                StringFieldWriter.writeStringField(generator, "funcaptcha_token", text, generator);
            }

            // Closes the object opened at the top of this method.
            generator.writeEndObject();
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the throwable passes through as its own type.
            throw (T) thrown;
        }
    }
}
