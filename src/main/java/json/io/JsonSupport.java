package json.io;

import com.fasterxml.jackson.core.JsonFactory;

/**
 * The one Jackson factory that the JSON readers and writers share.
 */
final class JsonSupport {
    static final JsonFactory FACTORY = new JsonFactory();

    private JsonSupport() {
    }
}
