package app.auth7;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import strings.Concat;

public final class ThirdPartyData {
    protected final String encryptedThirdPartyData;
    protected final String email;
    protected final String displayName;
    /**
     * Boxed Boolean so that null can mean the flag was never given, which is distinct from false.
     */
    protected final java.lang.Boolean isEmailObfuscated;

    public final String getEncryptedThirdPartyData() {
        return encryptedThirdPartyData;
    }

    public final String getEmail() {
        return email;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public ThirdPartyData(final String encryptedThirdPartyData, final String email,
                          final String displayName, final java.lang.Boolean isEmailObfuscated) {
        this.encryptedThirdPartyData = encryptedThirdPartyData;
        // email.length() runs before any other check, so a null email throws NullPointerException,
        // and a 256-character address throws IllegalArgumentException.
        if (email.length() > 255) {
            throw new IllegalArgumentException("String 'email' is longer than 255");
        }
        if (!java.util.regex.Pattern.matches("^['#&A-Za-z0-9._%+-]+@[A-Za-z0-9-][A-Za-z0-9.-]*\\.[A-Za-z]{2,15}$", email)) {
            throw new IllegalArgumentException("String 'email' does not match pattern");
        }
        this.email = email;
        this.displayName = displayName;
        this.isEmailObfuscated = isEmailObfuscated;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(ThirdPartyData.class)) {
            final ThirdPartyData other = (ThirdPartyData) obj;
            // The two required fields are compared directly. For the optional ones, two nulls
            // count as equal and a null is unequal to a non-null value.
            return (this.encryptedThirdPartyData == other.encryptedThirdPartyData || this.encryptedThirdPartyData.equals(other.encryptedThirdPartyData))
                    && (this.email == other.email || this.email.equals(other.email))
                    && (this.displayName == other.displayName || (this.displayName != null && this.displayName.equals(other.displayName)))
                    && (this.isEmailObfuscated == other.isEmailObfuscated || (this.isEmailObfuscated != null && this.isEmailObfuscated.equals(other.isEmailObfuscated)));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{encryptedThirdPartyData, email, displayName, isEmailObfuscated});
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    static final class Serializer extends app.json.TypedJsonCodec<ThirdPartyData> {
        public static final ThirdPartyData.Serializer INSTANCE = new ThirdPartyData.Serializer();

        @Override
        public final void serializeValue(final Object valueRaw, final com.fasterxml.jackson.core.JsonGenerator g)
                throws java.io.IOException {
            ThirdPartyData value = (ThirdPartyData) valueRaw;
            Serializer.writeFields(value, g, false);
        }

        @Override
        public final ThirdPartyData deserializeValue(final com.fasterxml.jackson.core.JsonParser p) throws java.io.IOException {
            return Serializer.readFields(p, false);
        }

        public static void writeFields(final ThirdPartyData value, final com.fasterxml.jackson.core.JsonGenerator g, final boolean statik)
                throws java.io.IOException {
            if (!statik) {
                g.writeStartObject();
            }
            g.writeFieldName("encrypted_third_party_data");
            // FieldWriter3.writeField writes the encrypted data value and then the "email" name,
            // and returns the string writer that writes the email.
            FieldWriter3.writeField(app.json.Serializers.strings(), value.encryptedThirdPartyData, g, "email")
                    .serialize(value.email, g);
            final java.lang.String displayName = value.displayName;
            // A display name that is absent is left out of the JSON rather than written as null.
            if (displayName != null) {
                StringFieldWriter.writeStringField(g, "display_name", displayName, g);
            }
            final java.lang.Boolean isEmailObfuscated = value.isEmailObfuscated;
            // The flag is likewise written only when set, so false is written but null is not.
            if (isEmailObfuscated != null) {
                g.writeFieldName("is_email_obfuscated");
                app.json.Serializers.nullable(app.json.Serializers.booleans()).serialize(isEmailObfuscated, g);
            }
            if (!statik) {
                g.writeEndObject();
            }
        }

        public static ThirdPartyData readFields(final com.fasterxml.jackson.core.JsonParser p, final boolean statik) throws java.io.IOException {
            try {
                java.lang.String encryptedThirdPartyData = null;
                java.lang.String email = null;
                java.lang.String displayName = null;
                java.lang.Boolean isEmailObfuscated = null;
                if (!statik) {
                    JsonFieldWriter.expectStartObject(p);
                }
                java.lang.String t = null;
                // With statik true no tag is read, so t stays null and the check below cannot
                // fail.
                if (!statik) {
                    t = TaggedUnionDeserializer.readTag(p);
                }
                if (t != null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p,
                            Concat.of("No subtype found that matches tag: \"", t, "\""));
                }
                while (p.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.FIELD_NAME) {
                    final java.lang.String fieldName = p.getCurrentName();
                    p.nextToken();
                    if ("encrypted_third_party_data".equals(fieldName)) {
                        encryptedThirdPartyData = app.json.Serializers.strings().deserialize(p);
                    } else if ("email".equals(fieldName)) {
                        email = app.json.Serializers.strings().deserialize(p);
                    } else if ("display_name".equals(fieldName)) {
                        // Because of the cast, a non-String result from Values.read throws
                        // ClassCastException, and rethrow passes it on.
                        displayName = (java.lang.String) Values.read(p);
                    } else if ("is_email_obfuscated".equals(fieldName)) {
                        isEmailObfuscated = app.json.Serializers.nullable(app.json.Serializers.booleans()).deserialize(p);
                    } else {
                        app.json.JsonFieldWriter.skipValue(p);
                    }
                }
                if (encryptedThirdPartyData == null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field \"encrypted_third_party_data\" missing.");
                } else if (email == null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "Required field \"email\" missing.");
                }
                // An email that breaks the length or pattern rule surfaces here as an
                // IllegalArgumentException from the constructor.
                final ThirdPartyData value = new ThirdPartyData(encryptedThirdPartyData, email, displayName, isEmailObfuscated);
                if (!statik) {
                    JsonFieldWriter.expectEndObject(p);
                }
                // Listeners get the value and its JSON text after the end-of-object check, which
                // runs only when statik is false.
                app.json.ClassListeners.notifyListeners(ThirdPartyData.Serializer.INSTANCE.toJsonString(value, true), value);
                return value;
            } catch (final java.lang.Throwable t) {
                throw rethrow(t);
            }
        }

        private static <T extends java.lang.Throwable> RuntimeException rethrow(final Throwable t) throws T {
            // The erased cast throws t as it is, whether it is checked or not.
            throw (T) t;
        }
    }
}
