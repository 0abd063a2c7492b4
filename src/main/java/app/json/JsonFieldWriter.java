package app.json;

import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Base of the API's JSON serializers: a subclass reads one value from a Jackson parser and writes one
 * value to a generator. The static helpers check and move past the tokens of a JSON object.
 * read/readValue and write/writeValue are the names some callers use for deserialize and serialize; a
 * subclass gives a body to one of each and the others call it.
 */
public abstract class JsonFieldWriter<T> {
    static final JsonFactory FACTORY = new JsonFactory();

    public T deserialize(JsonParser p) throws IOException {
        if (overrides("read", JsonParser.class)) {
            return read(p);
        }
        if (overrides("readValue", JsonParser.class)) {
            return readValue(p);
        }
        throw new UnsupportedOperationException(getClass().getName() + " reads nothing");
    }

    public T read(JsonParser p) throws IOException {
        return deserialize(p);
    }

    public T readValue(JsonParser p) throws IOException {
        return deserialize(p);
    }

    public void serialize(T value, JsonGenerator g) throws IOException {
        if (overrides("write", Object.class, JsonGenerator.class)) {
            write(value, g);
        } else if (overrides("writeValue", Object.class, JsonGenerator.class)) {
            writeValue(value, g);
        } else {
            throw new UnsupportedOperationException(getClass().getName() + " writes nothing");
        }
    }

    public void write(T value, JsonGenerator g) throws IOException {
        serialize(value, g);
    }

    public void writeValue(T value, JsonGenerator g) throws IOException {
        serialize(value, g);
    }

    /** Whether the serializer's class gives its own body to the alias named (read/readValue, write/writeValue). */
    private boolean overrides(String name, Class<?>... parameterTypes) {
        try {
            return getClass().getMethod(name, parameterTypes).getDeclaringClass() != JsonFieldWriter.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** The value as JSON text; pretty when asked. */
    @SuppressWarnings("unchecked")
    public String toJson(Object value, boolean pretty) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            JsonGenerator g = FACTORY.createGenerator(out, JsonEncoding.UTF8);
            if (pretty) {
                g.useDefaultPrettyPrinter();
            }
            serialize((T) value, g);
            g.flush();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Impossible I/O exception", e);
        }
    }

    public String toJsonString(Object value, boolean pretty) {
        return toJson(value, pretty);
    }

    public String serializeToString(Object value, boolean pretty) {
        return toJson(value, pretty);
    }

    /** Reads one whole value from JSON text. */
    public T deserialize(String json) throws IOException {
        JsonParser p = FACTORY.createParser(json);
        p.nextToken();
        return deserialize(p);
    }

    public static void expectStartObject(JsonParser p) throws IOException {
        if (p.currentToken() != JsonToken.START_OBJECT) {
            throw new JsonParseException(p, "expected object value.");
        }
        p.nextToken();
    }

    public static void expectEndObject(JsonParser p) throws IOException {
        if (p.currentToken() != JsonToken.END_OBJECT) {
            throw new JsonParseException(p, "expected end of object value.");
        }
        p.nextToken();
    }

    public static void startObject(JsonParser p) throws IOException {
        expectStartObject(p);
    }

    public static void beginObject(JsonParser p) throws IOException {
        expectStartObject(p);
    }

    public static void endObject(JsonParser p) throws IOException {
        expectEndObject(p);
    }

    /** Checks that the current token is the field name given and moves onto its value. */
    public static void expectField(JsonParser p, String name) throws IOException {
        if (p.currentToken() != JsonToken.FIELD_NAME) {
            throw new JsonParseException(p, "expected field name, but was: " + p.currentToken());
        }
        if (!name.equals(p.currentName())) {
            throw new JsonParseException(p, "expected field '" + name + "', but was: '" + p.currentName() + "'");
        }
        p.nextToken();
    }

    public static void expectTagValue(JsonParser p, String name) throws IOException {
        expectField(p, name);
    }

    /** The text of the current string token; the parser stays on it. */
    public static String readString(JsonParser p) throws IOException {
        if (p.currentToken() != JsonToken.VALUE_STRING) {
            throw new JsonParseException(p, "expected string value, but was " + p.currentToken());
        }
        return p.getText();
    }

    public static String getStringValue(JsonParser p) throws IOException {
        return readString(p);
    }

    public static String readStringValue(JsonParser p) throws IOException {
        return readString(p);
    }

    public static String readTagInline(JsonParser p) throws IOException {
        return readString(p);
    }

    /** Skips the current value, an object or array whole, and moves past it. */
    public static void skipValue(JsonParser p) throws IOException {
        if (p.currentToken().isStructStart()) {
            p.skipChildren();
        }
        p.nextToken();
    }

    public static void skipChildren(JsonParser p) throws IOException {
        skipValue(p);
    }

    public static void skipField(JsonParser p) throws IOException {
        skipValue(p);
    }

    /** Skips every remaining field of the object, up to its end. */
    public static void skipFields(JsonParser p) throws IOException {
        while (p.currentToken() != null && !p.currentToken().isStructEnd()) {
            if (p.currentToken().isStructStart()) {
                p.skipChildren();
            } else if (p.currentToken() == JsonToken.FIELD_NAME) {
                p.nextToken();
                continue;
            }
            p.nextToken();
        }
    }

    public static void skipUnknownFields(JsonParser p) throws IOException {
        skipFields(p);
    }

    public static void skipRemaining(JsonParser p) throws IOException {
        skipFields(p);
    }

    public static void skipRemainingFields(JsonParser p) throws IOException {
        skipFields(p);
    }

    public static void skipToken(JsonParser p) throws IOException {
        skipFields(p);
    }

    /** Starts the object, writes its first field name and hands back the string serializer for its value. */
    public static JsonFieldWriter<String> startField(JsonGenerator g, String name) throws IOException {
        g.writeStartObject();
        g.writeFieldName(name);
        return Serializers.string();
    }
}
