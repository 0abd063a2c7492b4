/*
 * Holds the four account fields the app reads from the current-account answer and converts them to
 * and from JSON with a hand-written Jackson codec. Writing nests the display name inside a "name"
 * object, and reading takes the same shape back while skipping unknown fields at both levels. The
 * codec keeps no state and is shared through INSTANCE.
 */
package app.account;

import app.json.JsonFieldWriter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * The account that users/get_current_account answers for the request's token: the fields the
 * account converters read (account id, display name, email and whether it is verified).
 */
public final class CurrentAccount {
    private final String accountId;
    private final String displayName;
    private final String email;
    private final boolean emailVerified;

    public CurrentAccount(String accountId, String displayName, String email, boolean emailVerified) {
        this.accountId = accountId;
        this.displayName = displayName;
        this.email = email;
        this.emailVerified = emailVerified;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public boolean getEmailVerified() {
        return emailVerified;
    }

    /** JSON codec of the answer; fields the app does not read are skipped. */
    public static final class Serializer extends JsonFieldWriter<CurrentAccount> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public void serialize(CurrentAccount value, JsonGenerator g) throws IOException {
            g.writeStartObject();
            g.writeStringField("account_id", value.accountId);
            g.writeObjectFieldStart("name");
            g.writeStringField("display_name", value.displayName);
            g.writeEndObject();
            g.writeStringField("email", value.email);
            g.writeBooleanField("email_verified", value.emailVerified);
            g.writeEndObject();
        }

        @Override
        public CurrentAccount deserialize(JsonParser p) throws IOException {
            String accountId = null;
            // Starts empty, not null, so an answer without "name" or "display_name" still builds
            // an account; emailVerified likewise defaults to false.
            String displayName = "";
            String email = null;
            boolean emailVerified = false;
            expectStartObject(p);
            // The loop stops at the first token that is not a field name, which in a well-formed
            // object is its closing brace, so each branch must leave the parser on the next field
            // name.
            while (p.currentToken() == JsonToken.FIELD_NAME) {
                String field = p.currentName();
                p.nextToken();
                if ("account_id".equals(field)) {
                    accountId = readString(p);
                    p.nextToken();
                } else if ("email".equals(field)) {
                    email = readString(p);
                    p.nextToken();
                } else if ("email_verified".equals(field)) {
                    // Throws a JsonParseException if the value is not a JSON boolean, such as a
                    // quoted "true".
                    emailVerified = p.getBooleanValue();
                    p.nextToken();
                } else if ("name".equals(field)) {
                    // The nested object is walked the same way. No nextToken follows it, so the
                    // outer loop relies on expectEndObject moving past the inner closing brace.
                    expectStartObject(p);
                    while (p.currentToken() == JsonToken.FIELD_NAME) {
                        String nameField = p.currentName();
                        p.nextToken();
                        if ("display_name".equals(nameField)) {
                            displayName = readString(p);
                            p.nextToken();
                        } else {
                            skipValue(p);
                        }
                    }
                    expectEndObject(p);
                } else {
                    skipValue(p);
                }
            }
            expectEndObject(p);
            // Checked only after the whole object is read, so field order does not matter; e.g.
            // {"email_verified": true} alone fails here.
            if (accountId == null || email == null) {
                throw new com.fasterxml.jackson.core.JsonParseException(p, "Required fields \"account_id\" and \"email\" missing.");
            }
            return new CurrentAccount(accountId, displayName, email, emailVerified);
        }
    }
}
