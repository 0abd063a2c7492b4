package app.auth7;

import com.fasterxml.jackson.core.JsonGenerator;
import app.json.JsonFieldWriter;
import app.json.Serializers;

public final class ObjectFieldWriter {

    /**
     * Starts an object on the given generator and writes its first field name.
     *
     * @param generator JsonGenerator to write on.
     * @param fieldName Name of the first field.
     * @return The string serializer, for writing the field's value.
     */
    public static JsonFieldWriter startField(JsonGenerator generator, String fieldName) throws java.io.IOException {
        // EmailAddress and AuthCodeRequest make no Y() call of their own before their first field,
        // so they rely on this one.
        generator.writeStartObject();
        generator.writeFieldName(fieldName);
        // The string serializer is returned whatever the field name, so only a string-valued first
        // field fits.
        return Serializers.stringSerializer();
    }

}
