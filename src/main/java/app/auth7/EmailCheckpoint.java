/*
 * Holds a checkpoint token, its TTL and an email address, and checks the email in the constructor
 * against a 255-character limit and an address pattern. The Serializer's writeFields and
 * readFields do the work behind serializeValue and deserializeValue. Their statik flag, false from
 * those two, controls whether they handle the object braces and the tag check themselves. Decoding
 * requires all three fields, ignores unknown ones and notifies ClassListeners of each result.
 */
package app.auth7;

public final class EmailCheckpoint {
    protected final String checkpointToken;
    protected final long checkpointTokenTtl;
    protected final String email;

    public final String getCheckpointToken() {
        return checkpointToken;
    }

    public final long getCheckpointTokenTtl() {
        return checkpointTokenTtl;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * The parameter order is TTL, token, email, and readFields passes its values in that order.
     */
    public EmailCheckpoint(final long checkpointTokenTtl, final String checkpointToken, final String email) {
        this.checkpointToken = checkpointToken;
        this.checkpointTokenTtl = checkpointTokenTtl;
        // Because length() is called first, a null email fails with NullPointerException; 255
        // characters are accepted and 256 are not.
        if (email.length() > 255) {
            throw new IllegalArgumentException("String 'email' is longer than 255");
        }
        if (!java.util.regex.Pattern.matches("^['#&A-Za-z0-9._%+-]+@[A-Za-z0-9-][A-Za-z0-9.-]*\\.[A-Za-z]{2,15}$", email)) {
            throw new IllegalArgumentException("String 'email' does not match pattern");
        }
        this.email = email;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(EmailCheckpoint.class)) {
            final EmailCheckpoint other = (EmailCheckpoint) obj;
            return (this.checkpointToken == other.checkpointToken || this.checkpointToken.equals(other.checkpointToken))
                    && this.checkpointTokenTtl == other.checkpointTokenTtl
                    && (this.email == other.email || this.email.equals(other.email));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{checkpointToken, checkpointTokenTtl, email});
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    static final class Serializer extends app.json.TypedJsonCodec<EmailCheckpoint> {
        public static final EmailCheckpoint.Serializer INSTANCE = new EmailCheckpoint.Serializer();

        @Override
        public final void serializeValue(final Object valueRaw, final com.fasterxml.jackson.core.JsonGenerator g)
                throws java.io.IOException {
            EmailCheckpoint value = (EmailCheckpoint) valueRaw;
            Serializer.writeFields(value, g, false);
        }

        @Override
        public final EmailCheckpoint deserializeValue(final com.fasterxml.jackson.core.JsonParser p) throws java.io.IOException {
            return Serializer.readFields(p, false);
        }

        /**
         * With statik true no braces are written, so the three fields land inside whatever object
         * the caller has open; they always appear in the order checkpoint_token,
         * checkpoint_token_ttl, email.
         */
        public static void writeFields(final EmailCheckpoint value, final com.fasterxml.jackson.core.JsonGenerator g, final boolean statik)
                throws java.io.IOException {
            if (!statik) {
                g.writeStartObject();
            }
            g.writeFieldName("checkpoint_token");
            app.json.Serializers.strings().serialize(value.checkpointToken, g);
            g.writeFieldName("checkpoint_token_ttl");
            app.json.Serializers.longs().serialize(value.checkpointTokenTtl, g);
            g.writeFieldName("email");
            app.json.Serializers.strings().serialize(value.email, g);
            if (!statik) {
                g.writeEndObject();
            }
        }

        public static EmailCheckpoint readFields(final com.fasterxml.jackson.core.JsonParser p, final boolean statik) throws java.io.IOException {
            try {
                java.lang.String checkpointToken = null;
                java.lang.Long checkpointTokenTtl = null;
                java.lang.String email = null;
                if (!statik) {
                    app.json.JsonFieldWriter.expectStartObject(p);
                }
                java.lang.String t = null;
                // The ".tag" check only applies when this method opened the object itself; with
                // statik true no tag is read, so t stays null.
                if (!statik) {
                    t =
                            app.json.TaggedUnionDeserializer.readTag(p);
                }
                if (t != null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p,
                            strings.Concat.of("No subtype found that matches tag: \"", t, "\""));
                }
                // Fields may arrive in any order, and a repeated name keeps the last value read.
                while (p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.FIELD_NAME) {
                    final java.lang.String fieldName = p.getCurrentName();
                    p.nextToken();
                    if ("checkpoint_token".equals(fieldName)) {
                        checkpointToken = app.json.Serializers.strings().deserialize(p);
                    } else if ("checkpoint_token_ttl".equals(fieldName)) {
                        checkpointTokenTtl = app.json.Serializers.longs().deserialize(p);
                    } else if ("email".equals(fieldName)) {
                        email = app.json.Serializers.strings().deserialize(p);
                    } else {
                        app.json.JsonFieldWriter.skipValue(p);
                    }
                }
                if (checkpointToken == null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field \"checkpoint_token\" missing.");
                } else if (checkpointTokenTtl == null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field \"checkpoint_token_ttl\" missing.");
                } else if (email == null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field \"email\" missing.");
                }
                // A malformed email in the JSON is caught only here, as an
                // IllegalArgumentException from the constructor, and rethrow passes it on
                // unchanged.
                final EmailCheckpoint value = new EmailCheckpoint(checkpointTokenTtl, checkpointToken, email);
                if (!statik) {
                    app.json.JsonFieldWriter.expectEndObject(p);
                }
                // Listeners are notified for every decoded value, whatever the value of statik.
                app.json.ClassListeners.notifyListeners(EmailCheckpoint.Serializer.INSTANCE.toJsonString(value, true), value);
                return value;
            } catch (final java.lang.Throwable t) {
                throw rethrow(t);
            }
        }
        /**
         * The generic cast lets any caught Throwable leave without being wrapped.
         */
        private static <T extends java.lang.Throwable> RuntimeException rethrow(final Throwable t) throws T {
            throw (T) t;
        }
    }
}
