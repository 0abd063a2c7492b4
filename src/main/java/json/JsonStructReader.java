package json;

import app.json.JsonFieldWriter;

/**
 * A serializer of a JSON object; its helpers are JsonFieldWriter's.
 */
public abstract class JsonStructReader<T> extends JsonFieldWriter<T> {
}
