/*
 * Models a tagged union of four delivery variants, converts it to and from JSON, and defines
 * equality for it. Only SMS carries data, a phone string. The variants without data are shared
 * constants built once in the static block, while sms() makes a new instance on every call. The
 * nested serializer writes the variants without data as a bare tag string and writes SMS as an
 * object with a .tag field plus the phone. Reading accepts either shape and maps any unrecognised
 * tag to other. Equality and hashing use the tag, plus the phone for SMS.
 */
package app.auth7;

import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.Arrays;

/**
 * Delivery method union: offline, SMS (carrying a phone value), email, or other.
 */
public final class DeliveryMethod {
    // unions
    public static final DeliveryMethod offline;

    public static final DeliveryMethod email;

    /**
     * Used for any tag not known here.
     */
    public static final DeliveryMethod other;

    // struct fields
    private String phone;

    /**
     * Set only by sms() and the static block, so every instance made here has a tag.
     */
    private Type2 type;

    private DeliveryMethod() {}

    /**
     * Creates the SMS variant.
     *
     * @param phone the phone value; must not be null
     */
    public static DeliveryMethod sms(final String phone) {
        // Rejecting null here lets equals call phone.equals for SMS without a null check.
        if (phone == null) {
            throw new IllegalArgumentException("Value is null");
        }
        final DeliveryMethod r = new DeliveryMethod();
        r.type = Type2.SMS;
        r.phone = phone;
        return r;
    }

    static {
        // Each variant without data is one shared instance, so deserialize returns these same
        // objects.
        offline = new DeliveryMethod();
        offline.type = Type2.OFFLINE;
        email = new DeliveryMethod();
        email.type = Type2.EMAIL;
        other = new DeliveryMethod();
        other.type = Type2.OTHER;
    }

    /**
     * Tag of the union.
     */
    public static enum Type2 {
        OFFLINE,
        SMS,
        EMAIL,
        OTHER
    }

    /**
     * Return tag
     */
    public final Type2 getType() {
        return type;
    }

    /**
     * Stateless codec shared through INSTANCE; toString also uses it.
     */
    static final class DeliveryMethodSerializer extends TaggedUnionVariant {
        public static final DeliveryMethodSerializer INSTANCE = new DeliveryMethodSerializer();

        /**
         * For example, sms("+100") is written as {".tag":"sms","sms":"+100"}, and email is written
         * as the plain string "email".
         */
        public void serialize(final DeliveryMethod value, final JsonGenerator g) throws IOException {
            switch (value.getType()) {
                case OFFLINE:
                    g.writeString("offline");
                    break;
                case SMS:
                    g.writeStartObject();
                    g.writeStringField(".tag", "sms");
                    g.writeFieldName("sms");
                    Serializers.string().write(value.phone, g);
                    g.writeEndObject();
                    break;
                case EMAIL:
                    g.writeString("email");
                    break;
                case OTHER:
                // OTHER shares this branch with default, so any tag not matched above is written
                // as other.
                default:
                    g.writeString("other");
                    break;
            }
        }

        @Override
        public final void write(final Object value, final JsonGenerator g) throws IOException {
            serialize((DeliveryMethod) value, g);
        }

        @Override
        public final Object read(final JsonParser p) throws IOException {
            return deserialize(p);
        }

        /**
         * Accepts a bare tag string or an object whose tag is read first. In the object form, the
         * variant's own fields are read, any fields after them are skipped, and the closing brace
         * is required.
         */
        public DeliveryMethod deserialize(final JsonParser p) throws IOException {
            DeliveryMethod value;
            String tag;
            boolean collapsed;
            if (p.currentToken() == JsonToken.VALUE_STRING) {
                tag = JsonFieldWriter.readStringValue(p);
                // Moves past the string so that both forms leave the parser after the whole value.
                p.nextToken();
                collapsed = true;
            } else {
                JsonFieldWriter.expectStartObject(p);
                tag = TaggedUnionDeserializer.readTag(p);
                collapsed = false;
            }
            // A null tag fails the read instead of decoding as other.
            if (tag == null) {
                throw new JsonParseException(p, "Required field missing: .tag");
            }
            if ("offline".equals(tag)) {
                value = DeliveryMethod.offline;
            } else if ("sms".equals(tag)) {
                // The value read here goes to sms(), which rejects null.
                JsonFieldWriter.expectField(p, "sms");
                value = DeliveryMethod.sms(Serializers.string().read(p));
            } else if ("email".equals(tag)) {
                value = DeliveryMethod.email;
            } else {
                // Tags not recognised here decode to the shared other constant instead of failing
                // the read.
                value = DeliveryMethod.other;
            }
            // Only the object form has leftover fields and a closing brace to consume.
            if (!collapsed) {
                JsonFieldWriter.skipFields(p);
                JsonFieldWriter.expectEndObject(p);
            }
            return value;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof DeliveryMethod) {
            final DeliveryMethod other = (DeliveryMethod) obj;
            // Different tags are never equal, and after this check only SMS needs a field
            // comparison.
            if (this.type != other.type) {
                return false;
            }
            switch (this.type) {
                case OFFLINE:
                    return true;
                case SMS:
                    return (this.phone == other.phone || this.phone.equals(other.phone));
                case EMAIL:
                    return true;
                case OTHER:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Phone is null for the variants without data, which Arrays.hashCode accepts, so their
        // hash depends on the tag alone.
        return Arrays.hashCode(new Object[]{this.type, this.phone});
    }

    @Override
    public final String toString() {
        return DeliveryMethodSerializer.INSTANCE.toJsonString(this, false);
    }
}
