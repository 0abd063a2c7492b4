/*
 * Each plain serializer is one shared instance with no fields, and each of its aliases returns
 * that instance. Every deserialize here expects the parser to be on the value's first token and
 * leaves it on the token after the value. That lets list and nullable call an element serializer
 * again and again without advancing the parser themselves. The wrappers are built fresh on each
 * call and delegate to the serializer they capture.
 */
package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The serializers of plain values (strings, booleans, numbers, void) and the wrappers for lists,
 * nullable values and structs. The many names are the ones the callers use for the same few.
 */
public final class Serializers {
    private Serializers() {
    }

    /**
     * Overrides deserialize and serialize directly, so JsonFieldWriter's reflective alias lookup
     * is never reached for this serializer.
     */
    static final JsonFieldWriter<String> STRING = new JsonFieldWriter<String>() {
        @Override
        public String deserialize(JsonParser p) throws IOException {
            String value = JsonFieldWriter.readString(p);
            // readString leaves the parser on the string, so this step moves past it; for
            // ["a","b"] read by list, it lands on "b".
            p.nextToken();
            return value;
        }

        @Override
        public void serialize(String value, JsonGenerator g) throws IOException {
            g.writeString(value);
        }
    };

    static final JsonFieldWriter<Boolean> BOOLEAN = new JsonFieldWriter<Boolean>() {
        @Override
        public Boolean deserialize(JsonParser p) throws IOException {
            // Only true and false are accepted; a string "true" or a number 1 is rejected, not
            // coerced.
            if (p.currentToken() != JsonToken.VALUE_TRUE && p.currentToken() != JsonToken.VALUE_FALSE) {
                throw new JsonParseException(p, "expected boolean value, but was " + p.currentToken());
            }
            boolean value = p.getBooleanValue();
            p.nextToken();
            return value;
        }

        @Override
        public void serialize(Boolean value, JsonGenerator g) throws IOException {
            // The value is unboxed here, so a null Boolean throws; wrap this serializer with
            // nullable to write JSON null.
            g.writeBoolean(value);
        }
    };

    static final JsonFieldWriter<Long> LONG = new JsonFieldWriter<Long>() {
        @Override
        public Long deserialize(JsonParser p) throws IOException {
            // There is no token check here; Jackson's getLongValue itself raises an error when the
            // current token is not a number.
            long value = p.getLongValue();
            p.nextToken();
            return value;
        }

        @Override
        public void serialize(Long value, JsonGenerator g) throws IOException {
            g.writeNumber(value);
        }
    };

    static final JsonFieldWriter<Integer> INTEGER = new JsonFieldWriter<Integer>() {
        @Override
        public Integer deserialize(JsonParser p) throws IOException {
            // getIntValue rejects numbers outside the int range, such as 3000000000, with an
            // exception rather than wrapping them.
            int value = p.getIntValue();
            p.nextToken();
            return value;
        }

        @Override
        public void serialize(Integer value, JsonGenerator g) throws IOException {
            g.writeNumber(value);
        }
    };

    /** Void: written as null, any value read is skipped. */
    static final JsonFieldWriter<Void> VOID = new JsonFieldWriter<Void>() {
        @Override
        public Void deserialize(JsonParser p) throws IOException {
            // skipValue passes over a whole object or array as well as a scalar, so the parser
            // ends after the value whatever its shape.
            JsonFieldWriter.skipValue(p);
            return null;
        }

        @Override
        public void serialize(Void value, JsonGenerator g) throws IOException {
            // The value argument is ignored, since Void has no instance other than null.
            g.writeNull();
        }
    };

    /**
     * All seven names return the same STRING instance.
     */
    public static JsonFieldWriter<String> string() { return STRING; }
    public static JsonFieldWriter<String> strings() { return STRING; }
    public static JsonFieldWriter<String> stringSerializer() { return STRING; }
    public static JsonFieldWriter<String> stringCodec() { return STRING; }
    public static JsonFieldWriter<String> forString() { return STRING; }
    public static JsonFieldWriter<String> stringValue() { return STRING; }
    public static JsonFieldWriter<String> stringType() { return STRING; }

    public static JsonFieldWriter<Boolean> booleanCodec() { return BOOLEAN; }
    public static JsonFieldWriter<Boolean> booleanSerializer() { return BOOLEAN; }
    public static JsonFieldWriter<Boolean> booleans() { return BOOLEAN; }
    public static JsonFieldWriter<Boolean> bool() { return BOOLEAN; }
    public static JsonFieldWriter<Boolean> forBoolean() { return BOOLEAN; }
    public static JsonFieldWriter<Boolean> booleanValue() { return BOOLEAN; }

    public static JsonFieldWriter<Long> longCodec() { return LONG; }
    public static JsonFieldWriter<Long> longs() { return LONG; }
    public static JsonFieldWriter<Long> longSerializer() { return LONG; }
    public static JsonFieldWriter<Long> int64() { return LONG; }
    public static JsonFieldWriter<Long> int64Serializer() { return LONG; }
    public static JsonFieldWriter<Long> forLong() { return LONG; }
    public static JsonFieldWriter<Long> uint64() { return LONG; }

    public static JsonFieldWriter<Integer> int32() { return INTEGER; }
    public static JsonFieldWriter<Integer> integerCodec() { return INTEGER; }
    public static JsonFieldWriter<Integer> integer() { return INTEGER; }
    public static JsonFieldWriter<Integer> intValue() { return INTEGER; }

    public static JsonFieldWriter<Void> voidSerializer() { return VOID; }

    /**
     * Returns its argument unchanged; it only adds a name at the call site.
     */
    public static <T> JsonFieldWriter<T> forType(JsonFieldWriter<T> serializer) { return serializer; }

    /** A struct is read and written by its own serializer. */
    public static <T> JsonFieldWriter<T> struct(JsonFieldWriter<T> serializer) { return serializer; }

    /** JSON null reads as null and null writes as JSON null; other values go to the serializer given. */
    public static <T> JsonFieldWriter<T> nullable(final JsonFieldWriter<T> serializer) {
        return new JsonFieldWriter<T>() {
            @Override
            public T deserialize(JsonParser p) throws IOException {
                // Checks for null before delegating, because the wrapped serializer, such as
                // STRING, would reject a VALUE_NULL token.
                if (p.currentToken() == JsonToken.VALUE_NULL) {
                    // Steps past the null token, so the parser ends after the value just as the
                    // wrapped serializer would leave it.
                    p.nextToken();
                    return null;
                }
                return serializer.deserialize(p);
            }

            @Override
            public void serialize(T value, JsonGenerator g) throws IOException {
                if (value == null) {
                    g.writeNull();
                } else {
                    serializer.serialize(value, g);
                }
            }
        };
    }

    public static <T> JsonFieldWriter<T> nullableStruct(JsonFieldWriter<T> serializer) { return nullable(serializer); }
    public static <T> JsonFieldWriter<T> nullableObject(JsonFieldWriter<T> serializer) { return nullable(serializer); }

    /** A JSON array of values of the element serializer. */
    public static <T> JsonFieldWriter<List<T>> list(final JsonFieldWriter<T> element) {
        return new JsonFieldWriter<List<T>>() {
            @Override
            public List<T> deserialize(JsonParser p) throws IOException {
                // An empty array [] passes this check, the loop below never runs, and an empty
                // list is returned.
                if (p.currentToken() != JsonToken.START_ARRAY) {
                    throw new JsonParseException(p, "expected array value.");
                }
                p.nextToken();
                List<T> values = new ArrayList<>();
                // Each element call must advance past its value; an element serializer that left
                // the parser in place would loop here forever.
                while (p.currentToken() != JsonToken.END_ARRAY) {
                    values.add(element.deserialize(p));
                }
                // Moves past END_ARRAY, so the caller sees the token after the array.
                p.nextToken();
                return values;
            }

            @Override
            public void serialize(List<T> value, JsonGenerator g) throws IOException {
                g.writeStartArray();
                // Elements are written in list order, and the generator inserts the commas between
                // them itself.
                for (T item : value) {
                    element.serialize(item, g);
                }
                g.writeEndArray();
            }
        };
    }
}
