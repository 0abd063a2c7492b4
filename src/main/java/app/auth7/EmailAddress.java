/*
 * Wraps one email address string that is validated on construction, and reads and writes it as a
 * JSON object with a single email field. The reader requires the field, passes it through the same
 * constructor checks and reports the result to ClassListeners. A value that fails a check stops
 * the read with the constructor's exception.
 */
package app.auth7;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.util.Arrays;
import java.util.regex.Pattern;
import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import strings.Concat;

/**
 * An email address, checked against a pattern when it is constructed.
 */
final class EmailAddress {
    /**
     * Email address.
     */
    protected final String email;

    /**
     * Creates an email address.
     *
     * @param email Email address; must not be {@code null}, must be at most
     *     255 characters long and must match the address pattern.
     */
    public EmailAddress(String email) {
        // Checks run cheapest first: null, then length, then the pattern.
        if (email == null) {
            throw new IllegalArgumentException("Required value for 'email' is null");
        }
        // The limit counts UTF-16 chars, so a 255-character address is accepted and a
        // 256-character one fails.
        if (email.length() > 255) {
            throw new IllegalArgumentException("String 'email' is longer than 255");
        }
        if (!Pattern.matches("^['#&A-Za-z0-9._%+-]+@[A-Za-z0-9-][A-Za-z0-9.-]*\\.[A-Za-z]{2,15}$",
                             email)) {
            throw new IllegalArgumentException("String 'email' does not match pattern");
        }
        this.email = email;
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
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(this.getClass())) {
            EmailAddress other = (EmailAddress) obj;
            // The constructor rejects null, so email is compared here without a null guard.
            return (
                (this.email == other.email || this.email.equals(other.email))
            );
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A one-element array hashes to 31 + email.hashCode().
        return Arrays.hashCode(new Object[] {this.email});
    }

    static final class Serializer extends TypedJsonCodec<EmailAddress> {

        public static final Serializer INSTANCE = new Serializer();

        public static EmailAddress parse(JsonParser parser) throws java.io.IOException {
            try {
                String email = null;

                JsonFieldWriter.expectStartObject(parser);
                final String tag = TaggedUnionDeserializer.readTag(parser);
                if (tag != null) {
                    throw new JsonParseException(parser,
                        Concat.of("No subtype found that matches tag: \"", tag, "\""));
                }
                while (parser.currentToken() == JsonToken.FIELD_NAME) {

                    String fieldName = parser.currentName();
                    parser.nextToken();

                    if ("email".equals(fieldName)) {
                        email = Serializers.stringSerializer().deserialize(parser);
                    }
                    else {
                        JsonFieldWriter.skipValue(parser);
                    }
                }

                // A missing email is reported as a parse error; an email that is present but
                // invalid makes the constructor throw IllegalArgumentException, which leaves
                // through rethrow unwrapped.
                if (email == null) {
                    throw new JsonParseException(parser,
                        "Required field \"email\" missing.");
                }
                EmailAddress result = new EmailAddress(email);
                JsonFieldWriter.expectEndObject(parser);
                ClassListeners.notifyListeners(INSTANCE.toJson(result, true), result);
                return result;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final Object deserializeValue(JsonParser parser) throws java.io.IOException {
            return parse(parser);
        }

        @Override
        public final void serializeValue(Object valueRaw, JsonGenerator generator) throws java.io.IOException {
            EmailAddress value = (EmailAddress) valueRaw;

            JsonFieldWriter fieldWriter;
            // startField writes the opening brace and the email name, then returns the string
            // serializer used for the value.
            fieldWriter = ObjectFieldWriter.startField(generator, "email");
            fieldWriter.serialize(value.email, generator);

            // Closes the object opened by startField.
            generator.writeEndObject();
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
