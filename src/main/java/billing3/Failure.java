/*
 * Models a two-case value: EXCEPTION carrying a non-null ErrorCode, or the shared OTHER instance
 * with no payload, with the tag deciding which getter is valid. FailureSerializer writes EXCEPTION
 * as an object with .tag and exception keys, and writes OTHER as the bare string other. It reads
 * either shape back and maps any unrecognised tag to other.
 */
package billing3;

public final class Failure {

    /**
     * The only way to build an EXCEPTION case; rejecting null here lets equals compare the payload
     * without a null guard.
     */
    public static Failure ofException(ErrorCode exception) {
        if (exception == null) {
            throw new IllegalArgumentException("Value is null");
        }
        return new Failure(Tag.EXCEPTION, exception);
    }

    public static final Failure other = new Failure(Tag.OTHER, null);

    private Tag tag;

    private ErrorCode exception; // exception

    private Failure(Tag tag, ErrorCode exception) {
        this.tag = tag;
        this.exception = exception;
    }

    /**
     * Valid only for EXCEPTION: calling it on Failure.other throws IllegalStateException with the
     * message "Invalid tag: required Tag.EXCEPTION, but was Tag.OTHER".
     */
    public final ErrorCode getException() {
        if (Tag.EXCEPTION != this.tag) {
            throw new IllegalStateException("Invalid tag: required Tag." + Tag.EXCEPTION.name() + ", but was Tag." + this.tag.name());
        }
        return this.exception;
    }

    public final Tag getTag() {
        return tag;
    }

    public static enum Tag {
        EXCEPTION,
        OTHER,
    }

    @Override
    public String toString() {
        return FailureSerializer.INSTANCE.serializeToString(this, false);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(tag, exception);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof Failure) {
            Failure other = (Failure) o;
            if (this.tag != other.tag) {
                return false;
            }
            // Tags already match here, so only EXCEPTION has a payload to compare; two OTHER
            // values are always equal.
            switch (this.tag) {
                case EXCEPTION: return this.exception == other.exception || this.exception.equals(other.exception);
                case OTHER: return true;
                default: return false;
            }
        }
        return false;
    }

    static final class FailureSerializer extends app.json.TaggedUnionVariant {

        public static final FailureSerializer INSTANCE = new FailureSerializer();

        public static void writeFailure(Failure value, com.fasterxml.jackson.core.JsonGenerator w) throws java.io.IOException {
            switch (value.getTag()) {
                case EXCEPTION: {
                    w.writeStartObject();
                    w.writeStringField(".tag", "exception");
                    w.writeFieldName("exception");
                    ErrorCode.EnumSerializer.serialize(value.exception, w);
                    w.writeEndObject();
                    break;
                }
                // Reached only for OTHER, which is written as a plain string rather than an
                // object.
                default: w.writeString("other");
            }
        }

        @Override
        public final void serialize(Object value, com.fasterxml.jackson.core.JsonGenerator w) throws java.io.IOException {
            writeFailure((Failure)value, w);
        }

        @Override
        public final Object deserialize(com.fasterxml.jackson.core.JsonParser p) throws java.io.IOException {
            String tag;
            boolean collapsed;
            try {
                // A bare string token is the collapsed form holding only the tag, so there is no
                // object to open or close; otherwise an object is opened and its .tag read.
                if (p.currentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_STRING) {
                    tag = app.json.JsonReader.readString(p);
                    p.nextToken();
                    collapsed = true;
                } else {
                    app.json.JsonReader.expectStartObject(p);
                    tag = app.json.TaggedUnionDeserializer.readTag(p);
                    collapsed = false;
                }
                Failure value;
                if (tag == null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field missing: .tag");
                } else if ("exception".equals(tag)) {
                    app.json.JsonReader.expectField(p, "exception");
                    value = ofException(ErrorCode.EnumSerializer.deserialize(p));
                } else {
                    // Any unrecognised tag, e.g. refund, maps to the shared other instance instead
                    // of failing.
                    value = other;
                }
                if (!collapsed) {
                    // Remaining keys, including all keys under an unrecognised tag, are skipped
                    // before the closing brace is required.
                    app.json.JsonReader.skipFields(p);
                    app.json.JsonReader.expectEndObject(p);
                }
                return value;
            } catch (Throwable __caught) {
                throw rethrow(__caught);
            }
        }

        // Rethrows any exception, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

    }

}
