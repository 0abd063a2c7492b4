package app.auth7;

import app.json.JsonFieldWriter;
import app.json.Serializers;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class FieldWriter2 {
    /** Starts the object, writes its first field name and returns the string serializer for its value. */
    public static JsonFieldWriter<String> startField(JsonGenerator g, String name) throws IOException {
        g.writeStartObject();
        g.writeFieldName(name);
        return Serializers.string();
    }

    public static JsonFieldWriter<String> startObjectWithField(JsonGenerator g, String name) throws IOException {
        return startField(g, name);
    }
}
