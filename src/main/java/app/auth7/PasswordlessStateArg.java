/*
 * Holds the argument of the passwordless-state check and converts it to and from JSON. The
 * constructor is the one place that checks email is present, so both direct callers and
 * deserialize rely on it; password stays optional.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.Serializers;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * The argument of 2/account/check_passwordless_state: the email typed so far and the password, if any.
 */
final class PasswordlessStateArg {
    final String email;
    final String password;

    PasswordlessStateArg(String email, String password) {
        // A JSON object without email reaches this check with null and fails here with
        // IllegalArgumentException rather than in the parser.
        if (email == null) {
            throw new IllegalArgumentException("Required value for 'email' is null");
        }
        this.email = email;
        this.password = password;
    }

    static final class Serializer extends JsonFieldWriter<PasswordlessStateArg> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public void serialize(PasswordlessStateArg value, JsonGenerator g) throws IOException {
            g.writeStartObject();
            g.writeStringField("email", value.email);
            // A null password is left out of the object rather than written as JSON null, giving
            // e.g. {"email":"x"}.
            if (value.password != null) {
                g.writeStringField("password", value.password);
            }
            g.writeEndObject();
        }

        @Override
        public PasswordlessStateArg deserialize(JsonParser p) throws IOException {
            String email = null;
            String password = null;
            expectStartObject(p);
            while (p.currentToken() == JsonToken.FIELD_NAME) {
                String field = p.currentName();
                p.nextToken();
                if ("email".equals(field)) {
                    email = Serializers.string().deserialize(p);
                } else if ("password".equals(field)) {
                    // Password accepts JSON null as well as a string; fields other than email and
                    // password are skipped, so extra fields do not break reading.
                    password = Serializers.nullable(Serializers.string()).deserialize(p);
                } else {
                    skipValue(p);
                }
            }
            expectEndObject(p);
            return new PasswordlessStateArg(email, password);
        }
    }
}
