/*
 * Holds a user SSO state, a third-party name and an optional list of third-party logins, with
 * value equality and a JSON codec. The first two fields are required when decoding. The list may
 * be absent, in which case it stays null and is left out when writing, but a list that is present
 * may not contain null items. The Serializer chains FieldWriter2 and FieldWriter3 to write the two
 * strings, then adds the list.
 */
package app.auth7;

import java.util.List;

public final class SsoState {
    protected final String userSsoState;
    protected final String thirdParty;
    protected final List<String> thirdPartyLogins;

    public final String getUserSsoState() {
        return userSsoState;
    }

    public SsoState(final String userSsoState, final String thirdParty, final List<String> thirdPartyLogins) {
        this.userSsoState = userSsoState;
        this.thirdParty = thirdParty;
        // A null list is accepted and means no logins, but a list such as ["a", null] is rejected,
        // so any stored non-null list holds only non-null strings.
        if (thirdPartyLogins != null) {
            for (final String x : thirdPartyLogins) {
                if (x == null) {
                    throw new IllegalArgumentException("An item in list 'thirdPartyLogins' is null");
                }
            }
        }
        this.thirdPartyLogins = thirdPartyLogins;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(SsoState.class)) {
            final SsoState other = (SsoState) obj;
            // For the list, two nulls count as equal and a null is unequal to any non-null list.
            return (this.userSsoState == other.userSsoState || this.userSsoState.equals(other.userSsoState))
                    && (this.thirdParty == other.thirdParty || this.thirdParty.equals(other.thirdParty))
                    && (this.thirdPartyLogins == other.thirdPartyLogins || (this.thirdPartyLogins != null && this.thirdPartyLogins.equals(other.thirdPartyLogins)));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{userSsoState, thirdParty, thirdPartyLogins});
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    static final class Serializer extends app.json.TypedJsonCodec<SsoState> {
        public static final SsoState.Serializer INSTANCE = new SsoState.Serializer();

        @Override
        public final void serializeValue(final Object valueRaw, final com.fasterxml.jackson.core.JsonGenerator g)
                throws java.io.IOException {
            SsoState value = (SsoState) valueRaw;
            // startField returns the writer for the user_sso_state value. FieldWriter3.writeField
            // writes that value and then the "third_party" name, and hands back the string writer
            // that writes thirdParty.
            FieldWriter3.writeField(FieldWriter2.startField(g, "user_sso_state"), value.userSsoState, g, "third_party")
                    .serialize(value.thirdParty, g);
            final List<java.lang.String> thirdPartyLogins = value.thirdPartyLogins;
            // A null list leaves the key out of the output entirely rather than writing null.
            if (thirdPartyLogins != null) {
                g.writeFieldName("third_party_logins");
                app.json.Serializers.nullable(app.json.Serializers.list(app.json.Serializers.strings())).serialize(thirdPartyLogins, g);
            }
            g.writeEndObject();
        }

        @Override
        public final SsoState deserializeValue(final com.fasterxml.jackson.core.JsonParser p) throws java.io.IOException {
            try {
                app.json.JsonFieldWriter.expectStartObject(p);
                // Any ".tag" in the object is rejected, since this struct has no subtypes.
                final java.lang.String t = app.json.TaggedUnionDeserializer.readTag(p);
                if (t != null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p,
                            strings.Concat.of("No subtype found that matches tag: \"", t, "\""));
                }
                java.lang.String userSsoState = null;
                java.lang.String thirdParty = null;
                List<java.lang.String> thirdPartyLogins = null;

                while (p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.FIELD_NAME) {
                    final java.lang.String fieldName = p.getCurrentName();
                    p.nextToken();
                    if ("user_sso_state".equals(fieldName)) {
                        userSsoState = app.json.Serializers.strings().deserialize(p);
                    } else if ("third_party".equals(fieldName)) {
                        thirdParty = app.json.Serializers.strings().deserialize(p);
                    } else if ("third_party_logins".equals(fieldName)) {
                        // If third_party_logins never appears, the list stays null, which the
                        // constructor accepts.
                        thirdPartyLogins = app.json.Serializers.nullable(app.json.Serializers.list(app.json.Serializers.strings())).deserialize(p);
                    } else {
                        app.json.JsonFieldWriter.skipValue(p);
                    }
                }
                // Only the two strings are required; if either is missing, a JsonParseException
                // names that field.
                if (userSsoState == null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field \"user_sso_state\" missing.");
                } else if (thirdParty == null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field \"third_party\" missing.");
                }
                final SsoState value = new SsoState(userSsoState, thirdParty, thirdPartyLogins);
                app.json.JsonFieldWriter.expectEndObject(p);
                // Listeners receive the value and its JSON text only after the end-of-object check
                // has passed.
                app.json.ClassListeners.notifyListeners(SsoState.Serializer.INSTANCE.toJsonString(value, true), value);
                return value;
            } catch (final java.lang.Throwable t) {
                throw rethrow(t);
            }
        }

        private static <T extends java.lang.Throwable> RuntimeException rethrow(final Throwable t) throws T {
            // The erased cast lets any Throwable caught above leave unwrapped.
            throw (T) t;
        }
    }
}
