/*
 * Wraps a single OAuthTokenRequest, held in the inherited accessInfo field, and converts it to and
 * from a JSON object whose one known field is access_info. The nested Serializer hands the inner
 * value to OAuthTokenRequestSerializer in both directions. toString reuses the same serializer, so
 * the printed form is the compact JSON text. Each successfully parsed value is also passed to
 * ClassListeners together with its serialized form.
 */
package app.auth7;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class AccessInfoWrapper extends AccessInfoBase {
    public AccessInfoWrapper(OAuthTokenRequest accessInfo) {
        super(accessInfo);
    }

    public OAuthTokenRequest getAccessInfo() {
        return accessInfo;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o == null) {
            return false;
        } else if (o.getClass().equals(getClass())) {
            AccessInfoWrapper other = (AccessInfoWrapper) o;
            // Equality rests only on the wrapped request; the reference check comes first, so an
            // identical inner object short-circuits before equals is called.
            return (this.accessInfo == other.accessInfo) || (this.accessInfo.equals(other.accessInfo));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Every instance returns the same hash, taken from the class's string form; this stays
        // consistent with equals because any two equal wrappers share it.
        return AccessInfoWrapper.class.toString().hashCode();
    }

    public String toString() {
        return Serializer.INSTANCE.serializeToString(this, false);
    }

    static final class Serializer extends TypedJsonCodec<AccessInfoWrapper> {
        public void serializeValue(Object valueRaw, JsonGenerator g) throws IOException {
            AccessInfoWrapper value = (AccessInfoWrapper) valueRaw;
            g.writeStartObject();
            g.writeFieldName("access_info");
            OAuthTokenRequest.OAuthTokenRequestSerializer.INSTANCE.serializeValue(value.accessInfo, g);
            g.writeEndObject();
        }

        public AccessInfoWrapper deserializeValue(JsonParser p) throws IOException {
            JsonFieldWriter.expectStartObject(p);
            // A .tag field is read first; this type has no subtypes, so any tag that is present is
            // rejected.
            String tag = TaggedUnionDeserializer.readTag(p);
            if (tag != null) {
                throw new JsonParseException(p, new StringBuilder("No subtype found that matches tag: \"").append(tag).append("\"").toString());
            }
            OAuthTokenRequest accessInfo = null;
            while (p.getCurrentToken() == JsonToken.FIELD_NAME) {
                String fieldName = p.getCurrentName();
                p.nextToken();
                if ("access_info".equals(fieldName)) {
                    // A repeated access_info field overwrites the earlier one, so the last one
                    // wins; any other field name is skipped.
                    accessInfo = OAuthTokenRequest.OAuthTokenRequestSerializer.read(p, false);
                } else {
                    JsonFieldWriter.skipValue(p);
                }
            }
            // Parsing fails unless the object contained access_info, so a parsed wrapper always
            // holds a non-null request.
            if (accessInfo == null) {
                throw new JsonParseException(p, new StringBuilder("Required field \"access_info\" missing.").toString());
            }
            AccessInfoWrapper value = new AccessInfoWrapper(accessInfo);
            JsonFieldWriter.expectEndObject(p);
            ClassListeners.notifyListeners(INSTANCE.serializeToString(value, true), value);
            return value;
        }

        public static final Serializer INSTANCE = new Serializer();
    }
}
