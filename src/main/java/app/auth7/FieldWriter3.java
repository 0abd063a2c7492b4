/*
 * Helpers for chained JSON writing: writeField serializes one field's value with the given writer,
 * writes the next field's name, and returns the string writer that the caller uses for that next
 * value.
 */
package app.auth7;

public final class FieldWriter3 {
    public static app.json.JsonFieldWriter writeField(final app.json.JsonFieldWriter STRING_SERIALIZER,
                                                      final String field,
                                                      final com.fasterxml.jackson.core.JsonGenerator g, final String nextFieldName)
            throws java.io.IOException {
        STRING_SERIALIZER.serialize(field, g);
        g.writeFieldName(nextFieldName);
        return app.json.Serializers.strings();
    }

    public static app.json.JsonFieldWriter writeValueThenField(final app.json.JsonFieldWriter serializer,
                                                               final Object value,
                                                               final com.fasterxml.jackson.core.JsonGenerator g, final String nextFieldName)
            throws java.io.IOException {
        // The cast requires value to be a String; any other type throws ClassCastException.
        return writeField(serializer, (String) value, g, nextFieldName);
    }
}
