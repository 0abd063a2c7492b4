/*
 * Pairs an optional Failure with a required error message and converts the pair to and from a JSON
 * object with keys err and error_message. The constructor keeps errorMessage non-null, which lets
 * equals compare it without a null guard. err may be null and is then left out of the written
 * JSON. The nested Serializer reads through the same constructor, and ErrorException carries
 * instances of this type as its errorValue.
 */
package billing3;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import strings.Concat;

import java.util.Arrays;

public final class ErrorResponse {
    protected final Failure err;
    protected final String errorMessage;

    /**
     * Only errorMessage is checked; a null failure is stored as is.
     */
    public ErrorResponse(Failure failure, String errorMessage) {
        this.err = failure;
        if (errorMessage == null) {
            throw new IllegalArgumentException("Required value for 'errorMessage' is null");
        }
        this.errorMessage = errorMessage;
    }

    public ErrorResponse() {
        // An empty message satisfies the non-null rule and matches the defaults deserializeValue
        // starts from.
        this(null, "");
    }

    public final Failure getError() {
        return this.err;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass().equals(ErrorResponse.class)) {
            ErrorResponse errorResponse = (ErrorResponse) obj;
            Failure failure = this.err;
            Failure failure2 = errorResponse.err;
            // err may be null on either side and so uses the guarded comparison; two responses
            // with null err and the same message are equal.
            return (failure == failure2 || (failure != null && failure.equals(failure2))) && ((this.errorMessage == errorResponse.errorMessage || this.errorMessage.equals(errorResponse.errorMessage)) && true);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields equals compares, so equal responses hash alike.
        return Arrays.hashCode(new Object[]{this.err, this.errorMessage});
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.toJson((Object) this, false);
    }

    static final class Serializer extends TypedJsonCodec<ErrorResponse> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final ErrorResponse deserializeValue(JsonParser jp) throws java.io.IOException {
            try {
                JsonFieldWriter.expectStartObject(jp);
                String tag = TaggedUnionDeserializer.readTag(jp);
                if (tag != null) {
                    throw new JsonParseException(jp, Concat.concat("No subtype found that matches tag: \"", tag, "\""));
                }
                // Defaults mirror the no-argument constructor, so {} parses to a response with
                // null err and an empty message.
                Failure err = null;
                String str = "";
                String errorMessage = str;
                // Keys may come in any order; unknown keys have their values skipped, and a
                // repeated key overwrites the earlier value.
                while (jp.currentToken() == JsonToken.FIELD_NAME) {
                    String f = jp.currentName();
                    jp.nextToken();
                    if ("err".equals(f)) {
                        err = (Failure) Serializers.nullable(Failure.FailureSerializer.INSTANCE).read(jp);
                    } else if ("error_message".equals(f)) {
                        errorMessage = (String) Serializers.string().read(jp);
                    } else {
                        JsonFieldWriter.skipChildren(jp);
                    }
                }
                // The message check runs before the closing brace is verified.
                ErrorResponse errorResponse = new ErrorResponse(err, errorMessage);
                JsonFieldWriter.expectEndObject(jp);
                // Only reached after the whole object is read; the result is serialized again with
                // the true flag and passed with the object to ClassListeners.
                ClassListeners.notifyListeners(Serializer.INSTANCE.toJson((Object) errorResponse, true), errorResponse);
                return errorResponse;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        @Override
        public final void serializeValue(Object obj, JsonGenerator gen) throws java.io.IOException {
            ErrorResponse errorResponse = (ErrorResponse) obj;
            gen.writeStartObject();
            // Leaving err out when it is null means reading the output back keeps the null
            // default, so null survives a round trip.
            if (errorResponse.err != null) {
                gen.writeFieldName("err");
                Serializers.nullable(Failure.FailureSerializer.INSTANCE).write(errorResponse.err, gen);
            }
            gen.writeFieldName("error_message");
            Serializers.string().write(errorResponse.errorMessage, gen);
            gen.writeEndObject();
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast lets any throwable, checked or not, propagate unchanged from the
            // catch blocks above.
            throw (T) thrown;
        }
    }
}
