package app.auth7;

import com.fasterxml.jackson.core.JsonParser;
import app.json.Serializers;

public final class Values {
    /**
     * Reads an optional string value.
     *
     * @param parser Used to read from.
     */
    public static Object read(JsonParser parser) throws java.io.IOException {
        // The result is typed as Object, so every caller casts it to String.
        return Serializers.nullable(Serializers.stringSerializer()).deserialize(parser);
    }

}
