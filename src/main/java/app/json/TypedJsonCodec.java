package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

public abstract class TypedJsonCodec<T> extends TaggedUnionDeserializer<T> {

    public abstract Object deserializeValue(JsonParser parser);

    @Override
    public T deserialize(JsonParser parser) {
        // Unchecked cast; a wrong type fails at the caller, not here.
        return (T) deserializeValue(parser);
    }

    public abstract void serializeValue(Object obj, JsonGenerator g);

    @Override
    public void serialize(T value, JsonGenerator g) {
        // Forwards to the untyped hook.
        serializeValue(value, g);
    }
}
