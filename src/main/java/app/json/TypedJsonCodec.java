/*
 * Lets subclasses implement untyped deserializeValue and serializeValue while callers use the
 * typed deserialize and serialize, which just delegate. The cast to T is unchecked, so a wrong
 * result type surfaces only where the caller uses it.
 */
package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

public abstract class TypedJsonCodec<T> extends TaggedUnionDeserializer<T> {

    public abstract Object deserializeValue(JsonParser parser) throws java.io.IOException;

    @Override
    public T deserialize(JsonParser parser) throws java.io.IOException {
        return (T) deserializeValue(parser);
    }

    public abstract void serializeValue(Object obj, JsonGenerator g) throws java.io.IOException;

    @Override
    public void serialize(T value, JsonGenerator g) throws java.io.IOException {
        serializeValue(value, g);
    }
}
