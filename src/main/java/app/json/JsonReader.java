package app.json;

/**
 * A serializer of a JSON object; its helpers are JsonFieldWriter's.
 */
public abstract class JsonReader<T> extends JsonFieldWriter<T> {
}
