/*
 * Immutable pairing of a phone-number suffix with a PhoneNumberError reason, plus its JSON codec.
 * The nested serializer writes and reads a flat object with the fields phone_suffix and reason. A
 * rollback flag on both sides lets an enclosing serializer own the surrounding braces and tag.
 * toString renders the value through the same serializer, and every successful read is reported to
 * ClassListeners.
 */
package app.auth7;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.Arrays;

public final class PhoneSuffixReason {
    protected final String phoneSuffix;
    protected final PhoneNumberError reason;

    public PhoneSuffixReason(String phoneSuffix, PhoneNumberError reason) {
        this.phoneSuffix = phoneSuffix;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o.getClass().equals(PhoneSuffixReason.class)) {
            PhoneSuffixReason other = (PhoneSuffixReason)o;
            // Fields are compared by reference first and then with equals, so two instances match
            // only when both the suffix and the reason are equal.
            return (this.phoneSuffix == other.phoneSuffix || this.phoneSuffix.equals(other.phoneSuffix)) && (this.reason == other.reason || this.reason.equals(other.reason));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances get equal hash
        // codes.
        Object[] objs = new Object[]{this.phoneSuffix, this.reason};
        return Arrays.hashCode(objs);
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.serializeToString(this, false);
    }

    static final class Serializer extends TypedJsonCodec<PhoneSuffixReason> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final void serializeValue(Object valueRaw, JsonGenerator generator) throws IOException {
            PhoneSuffixReason value = (PhoneSuffixReason) valueRaw;
            Serializer.serialize(value, generator, false);
        }

        // With rollback set, the enclosing object's start and end are left to the caller.
        public static void serialize(PhoneSuffixReason value, JsonGenerator generator, boolean rollback) throws IOException {
            if (!rollback) {
                generator.writeStartObject();
            }
            generator.writeFieldName("phone_suffix");
            Serializers.forString().writeValue(value.phoneSuffix, generator);
            generator.writeFieldName("reason");
            // The reason is written through its own tag writer rather than a generic value
            // serializer.
            PhoneNumberError.Serializer.serializeTag(value.reason, generator);
            if (!rollback) {
                generator.writeEndObject();
            }
        }

        @Override
        public final PhoneSuffixReason deserializeValue(JsonParser parser) throws IOException {
            return Serializer.deserialize(parser, false);
        }

        /**
         * With rollback false this consumes the opening brace and any tag itself. With rollback
         * true the caller has already done so, and the parser should sit on the first field name.
         */
        public static PhoneSuffixReason deserialize(JsonParser parser, boolean rollback) throws IOException {
            String tag = null;
            if (!rollback) {
                JsonFieldWriter.expectStartObject(parser);
                tag = TaggedUnionDeserializer.readTag(parser);
            }
            // A plain struct has no subtypes, so any tag at all is rejected.
            if (tag != null) {
                throw new JsonParseException(parser, "No subtype found that matches tag: \"" + tag + "\"");
            }
            String phoneSuffix = null;
            PhoneNumberError reason = null;
            while (parser.getCurrentToken() == JsonToken.FIELD_NAME) {
                String field = parser.getCurrentName();
                // Steps from the field name to its value before the matching reader runs.
                parser.nextToken();
                if ("phone_suffix".equals(field)) {
                    phoneSuffix = Serializers.forString().readValue(parser);
                    continue;
                }
                if ("reason".equals(field)) {
                    reason = PhoneNumberError.Serializer.deserializeValue(parser);
                    continue;
                }
                // Unknown fields are skipped, so extra fields in the input do not break parsing.
                JsonFieldWriter.skipValue(parser);
            }
            // Required fields are checked only after the loop, so they may appear in any order.
            if (phoneSuffix == null) {
                throw new JsonParseException(parser, "Required field \"phone_suffix\" missing.");
            }
            if (reason == null) {
                throw new JsonParseException(parser, "Required field \"reason\" missing.");
            }
            PhoneSuffixReason value = new PhoneSuffixReason(phoneSuffix, reason);
            if (!rollback) {
                JsonFieldWriter.expectEndObject(parser);
            }
            // Every successfully built value is passed to the listeners together with a serialized
            // form made with the flag set to true.
            ClassListeners.notifyListeners(INSTANCE.serializeToString(value, true), value);
            return value;
        }
    }
}
