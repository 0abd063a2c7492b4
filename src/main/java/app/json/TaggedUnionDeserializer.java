package app.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Base for serializers of tagged unions, whose variant is named by a ".tag" field.
 */
public abstract class TaggedUnionDeserializer<T> extends JsonFieldWriter<T> {
    /**
     * Reads the ".tag" field of a tagged union. The parser should be positioned so
     * that the current token is the next field name. The position after parsing will
     * be one beyond the end of the tag string.
     * @param par parser positioned so that the current token is the next field of the containing object
     * @return the value of the ".tag" field or {@code null} if the current field is not ".tag".
     */
    public static String readTag(JsonParser par) throws java.io.IOException {
        // If the current token is not the ".tag" field name, null is returned and nothing below
        // runs. The caller then handles an untagged object.
        if (par.currentToken() == JsonToken.FIELD_NAME && ".tag".equals(par.currentName())) {
            par.nextToken();
            // The tag is read as a string after moving onto the value.
            String tag = JsonFieldWriter.readString(par);
            par.nextToken();  // Advance past the tag value
            return tag;
        } else {
            return null;
        }
    }

}
