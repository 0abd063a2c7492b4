package app.auth7;

import com.fasterxml.jackson.core.JsonGenerator;
import app.json.Serializers;

public final class StringFieldWriter {

    /**
     * Writes the field name {@code name} with {@code generator}, then writes
     * the optional string {@code value} with {@code g}.
     *
     * @param generator Used to write the field name.
     * @param name Used as the field name.
     * @param value Used as the field value. Can be {@code null}.
     * @param g Used to write the field value.
     */
    public static void writeStringField(JsonGenerator generator, String name, String value, JsonGenerator g) throws java.io.IOException {
        // The name goes to generator and the value to g. AuthCodeRequest and CaptchaChallenge pass
        // the same generator twice, so both land in one output.
        generator.writeFieldName(name);
        // A null value is handed to the nullable wrapper, not skipped here.
        Serializers.nullable(Serializers.stringSerializer()).serialize(value, g);
    }

}
