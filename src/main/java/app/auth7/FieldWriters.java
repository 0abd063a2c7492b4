package app.auth7;

import com.fasterxml.jackson.core.JsonGenerator;
import app.json.JsonFieldWriter;
import app.json.Serializers;

public final class FieldWriters {

    // Writes the value with the given serializer, then the next field's name
    public static JsonFieldWriter writeField(boolean value, JsonFieldWriter fieldWriter, JsonGenerator jsonGen,
                                             String fieldName) throws java.io.IOException {
        fieldWriter.serialize(value, jsonGen);
        jsonGen.writeFieldName(fieldName);
        // The caller writes the next value itself. The returned serializer is always the boolean
        // one, whatever fieldWriter was passed in.
        return Serializers.booleanSerializer();
    }

    /** Writes a string value with the given writer, then the next field's name; returns the string writer. */
    public static JsonFieldWriter writeField(JsonFieldWriter fieldWriter, String value, JsonGenerator jsonGen,
                                             String fieldName) throws java.io.IOException {
        fieldWriter.serialize(value, jsonGen);
        jsonGen.writeFieldName(fieldName);
        return Serializers.stringSerializer();
    }
}
