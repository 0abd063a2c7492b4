/*
 * Holds a checkpoint token string and its TTL as a long, with value equality and a JSON codec. The
 * nested Serializer writes checkpoint_token then checkpoint_token_ttl and reads them back in any
 * order. On reading it rejects a ".tag" field or a missing field, then checks for the end of the
 * object, and passes each decoded value to ClassListeners along with its JSON text.
 */
package app.auth7;

public final class CheckpointToken {
    protected final String checkpointToken;
    protected final long checkpointTokenTtl;

    /**
     * The TTL comes before the token in the parameter list, the reverse of the field order, so
     * callers such as deserializeValue must pass (ttl, token).
     */
    public CheckpointToken(final long checkpointTokenTtl, final String checkpointToken) {
        this.checkpointToken = checkpointToken;
        this.checkpointTokenTtl = checkpointTokenTtl;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(CheckpointToken.class)) {
            final CheckpointToken other = (CheckpointToken) obj;
            return (this.checkpointToken == other.checkpointToken || this.checkpointToken.equals(other.checkpointToken))
                    && this.checkpointTokenTtl == other.checkpointTokenTtl;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{checkpointToken, checkpointTokenTtl});
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    static final class Serializer extends app.json.TypedJsonCodec<CheckpointToken> {
        public static final CheckpointToken.Serializer INSTANCE = new CheckpointToken.Serializer();

        @Override
        public final void serializeValue(final Object valueRaw, final com.fasterxml.jackson.core.JsonGenerator g)
                throws java.io.IOException {
            CheckpointToken value = (CheckpointToken) valueRaw;
            // The writer returned by startField serializes the token value; the TTL follows under
            // checkpoint_token_ttl.
            FieldWriter2.startField(g, "checkpoint_token")
                    .serialize(value.checkpointToken, g);
            g.writeFieldName("checkpoint_token_ttl");
            app.json.Serializers.longs().serialize(value.checkpointTokenTtl, g);
            g.writeEndObject();
        }

        @Override
        public final CheckpointToken deserializeValue(final com.fasterxml.jackson.core.JsonParser p) throws java.io.IOException {
            try {
                app.json.JsonFieldWriter.expectStartObject(p);
                // This struct has no subtypes, so any ".tag" found in the object is an error
                // rather than a selector.
                final String t = app.json.TaggedUnionDeserializer.readTag(p);
                if (t != null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p,
                            strings.Concat.of("No subtype found that matches tag: \"", t, "\""));
                }
                java.lang.String checkpointToken = null;
                // Boxed Long so that null can mean the field never appeared; a JSON value of 600
                // becomes Long 600 and is unboxed when passed to the constructor.
                java.lang.Long checkpointTokenTtl = null;
                while (p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.FIELD_NAME) {
                    final java.lang.String fieldName = p.getCurrentName();
                    p.nextToken();
                    if ("checkpoint_token".equals(fieldName)) {
                        checkpointToken = app.json.Serializers.strings().deserialize(p);
                    } else if ("checkpoint_token_ttl".equals(fieldName)) {
                        checkpointTokenTtl = app.json.Serializers.longs().deserialize(p);
                    } else {
                        // Values of unknown field names are skipped, so extra keys sent alongside
                        // the two known ones are tolerated.
                        app.json.JsonFieldWriter.skipValue(p);
                    }
                }
                if (checkpointToken == null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field \"checkpoint_token\" missing.");
                } else if (checkpointTokenTtl== null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field \"checkpoint_token_ttl\" missing.");
                }
                final CheckpointToken value = new CheckpointToken(checkpointTokenTtl, checkpointToken);
                // The end-of-object check runs after construction but before listeners are told,
                // so an error in a trailing token prevents notification.
                app.json.JsonFieldWriter.expectEndObject(p);
                // Listeners receive both the decoded value and its JSON text, produced by
                // toJsonString with true as the flag.
                app.json.ClassListeners.notifyListeners(CheckpointToken.Serializer.INSTANCE.toJsonString(value, true), value);
                return value;
            } catch (final java.lang.Throwable t) {
                // rethrow passes every caught Throwable on unwrapped.
                throw rethrow(t);
            }
        }

        private static <T extends java.lang.Throwable> RuntimeException rethrow(final Throwable t) throws T {
            throw (T) t;
        }
    }
}
