/*
 * Immutable holder for four credential strings that converts to and from a JSON object with fields
 * key_id, assertion, client_data and environment. With the collapse flag, the Serializer writes or
 * reads only the fields inside an enclosing object that the caller opens and closes; without it,
 * the braces are handled here. Parsing fills an absent environment with "prod" and demands the
 * other three fields. The constructor itself requires only environment, so objects built in code
 * may carry null for the first three. toString emits the compact JSON form.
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

public final class ClientCredentials {
    protected final String keyId;
    protected final String assertion;
    protected final String clientData;
    protected final String environment;

    public ClientCredentials(String keyId, String assertion, String clientData, String environment) {
        this.keyId = keyId;
        this.assertion = assertion;
        this.clientData = clientData;
        // Only environment is checked here; the other three may be null and are then handled
        // null-safely by equals and hashCode.
        if (environment == null) {
            throw new IllegalArgumentException("Required value for 'environment' is null");
        }

        this.environment = environment;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o == null) {
            return false;
        } else if (o.getClass().equals(getClass())) {
            ClientCredentials other = (ClientCredentials) o;
            // Each field compares by reference first, then by equals; environment skips the null
            // guard because the constructor forbids null there.
            return ((this.keyId == other.keyId) || (this.keyId != null && this.keyId.equals(other.keyId))) && ((this.assertion == other.assertion) || (this.assertion != null && this.assertion.equals(other.assertion))) && ((this.clientData == other.clientData) || (this.clientData != null && this.clientData.equals(other.clientData))) && ((this.environment == other.environment) || (this.environment.equals(other.environment)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        Object[] objects = {this.keyId, this.assertion, this.clientData, this.environment};
        // Hashes all four fields in declaration order, so objects that are equal under equals get
        // the same value.
        return Arrays.hashCode(objects);
    }

    public String toString() {
        return Serializer.INSTANCE.serializeToString(this, false);
    }

    static final class Serializer extends TypedJsonCodec<ClientCredentials> {
        public void serializeValue(Object valueRaw, JsonGenerator g) throws IOException {
            ClientCredentials value = (ClientCredentials) valueRaw;
            serializeFields(value, g, false);
        }

        /**
         * With collapse true the caller owns the surrounding object, so only the four field-value
         * pairs are written; with false the braces are added here.
         */
        public static void serializeFields(ClientCredentials value, JsonGenerator g, boolean collapse) throws IOException {
            if (!collapse) {
                g.writeStartObject();
            }
            g.writeFieldName("key_id");
            // each step writes the previous value, then the next field name
            FieldWriters.writeField(FieldWriters.writeField(FieldWriters.writeField(Serializers.string(), value.keyId, g, "assertion"), value.assertion, g, "client_data"), value.clientData, g, "environment")
                    .serialize(value.environment, g);
            if (!collapse) {
                g.writeEndObject();
            }

        }

        public ClientCredentials deserializeValue(JsonParser p) throws IOException {
            return deserializeFields(p, false);
        }

        /**
         * collapsed mirrors serializeFields: when true, the parser is taken to already sit inside
         * the object on its first field, so the opening brace, the .tag field and the closing
         * brace are not consumed here.
         */
        public static ClientCredentials deserializeFields(JsonParser p, boolean collapsed) throws IOException {
            String tag = null;
            if (!collapsed) {
                JsonFieldWriter.expectStartObject(p);
                tag = TaggedUnionDeserializer.readTag(p);
            }
            if (tag != null) {
                throw new JsonParseException(p, new StringBuilder("No subtype found that matches tag: \"").append(tag).append("\"").toString());
            }
            String keyId = null;
            String assertion = null;
            String clientData = null;
            // Starting at "prod" means input without an environment field still yields a value the
            // constructor accepts; an explicit environment field overrides it.
            String environment = "prod";
            // Loops while the current token is a field name, so each branch has to leave the
            // parser on the next field name or on the closing brace. Unknown fields are skipped,
            // and a repeated field keeps its last value.
            while (p.getCurrentToken() == JsonToken.FIELD_NAME) {
                String fieldName = p.getCurrentName();
                p.nextToken();
                if ("key_id".equals(fieldName)) {
                    keyId = Serializers.string().deserialize(p);
                } else if ("assertion".equals(fieldName)) {
                    assertion = Serializers.string().deserialize(p);
                } else if ("client_data".equals(fieldName)) {
                    clientData = Serializers.string().deserialize(p);
                } else if ("environment".equals(fieldName)) {
                    environment = Serializers.string().deserialize(p);
                } else {
                    JsonFieldWriter.skipValue(p);
                }
            }
            // These three fields may be null in code but are mandatory in JSON; a missing one
            // raises JsonParseException naming it.
            if (keyId == null) {
                throw new JsonParseException(p, new StringBuilder("Required field \"key_id\" missing.").toString());
            }
            if (assertion == null) {
                throw new JsonParseException(p, new StringBuilder("Required field \"assertion\" missing.").toString());
            }
            if (clientData == null) {
                throw new JsonParseException(p, new StringBuilder("Required field \"client_data\" missing.").toString());
            }
            ClientCredentials value = new ClientCredentials(keyId, assertion, clientData, environment);
            if (!collapsed) {
                JsonFieldWriter.expectEndObject(p);
            }

            // Listeners receive the newly parsed object with its compact JSON form, and only after
            // every check has passed.
            ClassListeners.notifyListeners(INSTANCE.serializeToString(value, true), value);
            return value;
        }

        public static final Serializer INSTANCE = new Serializer();
    }
}
