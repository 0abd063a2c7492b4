/*
 * Models the error result of a passwordless-state check as a tagged union with two cases:
 * EMM_VALIDATION_ERROR, which carries an EmmError, and OTHER, which carries nothing. Instances
 * come only from the static OTHER constant and the emmValidationError factory, and both set tag
 * and payload through the private withTag helpers. The nested Serializer writes a value as an
 * object with a ".tag" field or as the bare string "other", and reads either shape back, mapping
 * any tag it does not recognise to OTHER. toString reuses that serializer.
 */
package app.auth7;

public final class CheckPasswordlessError {
    private Tag tag;
    private EmmError errorValue;

    private CheckPasswordlessError() {
    }

    /**
     * Builds and returns a fresh instance instead of changing the receiver. errorValue is left
     * null, which is the payload OTHER expects.
     */
    private CheckPasswordlessError withTag(final Tag tagParam) {
        final CheckPasswordlessError result = new CheckPasswordlessError();
        result.tag = tagParam;
        return result;
    }

    private CheckPasswordlessError withTagAndErrorValue(final Tag tagParam, final EmmError value) {
        final CheckPasswordlessError result = new CheckPasswordlessError();
        result.tag = tagParam;
        result.errorValue = value;
        return result;
    }

    public enum Tag {
        EMM_VALIDATION_ERROR,
        OTHER,

    }

    public final Tag getTag() {
        return this.tag;
    }

    /**
     * Instance of {@code CheckPasswordlessError} that has its tag set
     * to {@link Tag#OTHER}.
     */
    public static final CheckPasswordlessError OTHER = new CheckPasswordlessError().withTag(Tag.OTHER);

    /**
     * Returns an instance of {@code CheckPasswordlessError} that has its tag set
     * to {@link Tag#EMM_VALIDATION_ERROR}
     *
     * @param value value to assign to this instance.
     * @return Instance of {@code CheckPasswordlessError} with its tag set to
     * {@link Tag#EMM_VALIDATION_ERROR}.
     * @throws IllegalArgumentException If {@code value} is null.
     */
    public static CheckPasswordlessError emmValidationError(final EmmError value) {
        // Rejecting null here is what lets equals call errorValue.equals for this tag without a
        // null guard.
        if (value == null) {
            throw new IllegalArgumentException("Value is null");
        }
        return new CheckPasswordlessError().withTagAndErrorValue(Tag.EMM_VALIDATION_ERROR, value);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof CheckPasswordlessError) {
            final CheckPasswordlessError other = (CheckPasswordlessError) obj;
            if (this.tag != other.tag) {
                return false;
            }
            // Tags already match at this point, so the switch only decides whether payloads
            // matter; OTHER has none, so two OTHER values are always equal.
            switch (tag) {
                case EMM_VALIDATION_ERROR:
                    return this.errorValue == other.errorValue || this.errorValue.equals(other.errorValue);
                case OTHER:
                    return true;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts the null errorValue of OTHER, so equal values, which share tag
        // and payload, share a hash.
        return java.util.Arrays.hashCode(new Object[]{tag, errorValue});
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    static final class Serializer extends app.json.TaggedUnionDeserializer {
        public static final CheckPasswordlessError.Serializer INSTANCE = new CheckPasswordlessError.Serializer();

        public static void writeValue(final CheckPasswordlessError value, final com.fasterxml.jackson.core.JsonGenerator g)
                throws java.io.IOException {
            // An EMM_VALIDATION_ERROR value becomes {".tag": "emm_validation_error",
            // "emm_validation_error": <EmmError JSON>}, while the default branch writes the bare
            // string "other".
            switch (value.getTag()) {
                case EMM_VALIDATION_ERROR:
                    g.writeStartObject();
                    g.writeStringField(".tag", "emm_validation_error");
                    g.writeFieldName("emm_validation_error");
                    EmmError.Serializer.INSTANCE.serialize(value.errorValue, g);
                    g.writeEndObject();
                    break;
                default:
                    g.writeString("other");
                    break;
            }
        }

        @Override
        public final Object deserialize(final com.fasterxml.jackson.core.JsonParser p) throws java.io.IOException {
            try {
                final java.lang.String tag;
                // a bare string holds only the tag; otherwise the tag sits inside an object
                final boolean collapsed;
                // A bare string such as "other" is the collapsed form; nextToken steps past it
                // because there is no enclosing object to close later.
                if (p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_STRING) {
                    tag = app.json.JsonFieldWriter.getStringValue(p);
                    p.nextToken();
                    collapsed = true;
                } else {
                    app.json.JsonFieldWriter.expectStartObject(p);
                    tag = app.json.TaggedUnionDeserializer.readTag(p);
                    collapsed = false;
                }
                if (tag == null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field missing: .tag");
                }
                final CheckPasswordlessError value;
                if ("emm_validation_error".equals(tag)) {
                    app.json.JsonFieldWriter.expectField(p, "emm_validation_error");
                    value = CheckPasswordlessError.emmValidationError(EmmError.Serializer.INSTANCE.deserialize(p));
                } else {
                    // Any other tag, including one this code does not know, maps to the shared
                    // OTHER constant instead of failing.
                    value = CheckPasswordlessError.OTHER;
                }
                if (!collapsed) {
                    // Remaining fields are skipped so that extra keys do not stop the
                    // end-of-object check.
                    app.json.JsonFieldWriter.skipFields(p);
                    app.json.JsonFieldWriter.expectEndObject(p);
                }
                return value;
            } catch (final java.lang.Throwable t) {
                // Catching Throwable and handing it to rethrow lets any exception, checked or not,
                // leave unwrapped; the throw in front only satisfies the compiler, since rethrow
                // never returns.
                throw rethrow(t);
            }
        }

        @Override
        public final void serialize(final Object value, final com.fasterxml.jackson.core.JsonGenerator g)
                throws java.io.IOException {
            writeValue((CheckPasswordlessError) value, g);
        }

        private static <T extends java.lang.Throwable> RuntimeException rethrow(final Throwable t) throws T {
            // The cast to T is erased at runtime, so t is thrown as it is without being declared
            // or wrapped.
            throw (T) t;
        }
    }
}
