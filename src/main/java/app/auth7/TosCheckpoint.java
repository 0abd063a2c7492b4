package app.auth7;

import app.json.JsonFieldWriter;
import app.json.Serializers;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

/**
 * The checkpoint of a login that needs the terms of service signed first: the token to continue
 * with once they are.
 */
public final class TosCheckpoint {
    public final String checkpointToken;

    public TosCheckpoint(String checkpointToken) {
        this.checkpointToken = checkpointToken;
    }

    static final class Serializer {
        /** Reads the fields up to the end of the object; inline, the start of the object was read by the caller. */
        public static TosCheckpoint deserializeValue(JsonParser p, boolean inline) throws IOException {
            if (!inline) {
                JsonFieldWriter.expectStartObject(p);
            }
            String checkpointToken = null;
            while (p.currentToken() == JsonToken.FIELD_NAME) {
                String field = p.currentName();
                p.nextToken();
                if ("checkpoint_token".equals(field)) {
                    checkpointToken = Serializers.string().deserialize(p);
                } else {
                    JsonFieldWriter.skipValue(p);
                }
            }
            if (!inline) {
                JsonFieldWriter.expectEndObject(p);
            }
            return new TosCheckpoint(checkpointToken);
        }
    }
}
