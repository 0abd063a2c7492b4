/*
 * Models a client platform as a tagged union: a tag plus a payload field for the ios, android or
 * ios_app_attest variants, and no payload for OTHER. Factories set the tag together with the
 * matching field, leaving the others null. equals and the codec both branch on the tag. The codec
 * writes an object with .tag followed by the payload, or the bare string "other". The reader
 * accepts a bare string or an object, and any unknown tag maps to the shared OTHER instance.
 */
package app.auth7;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.util.Arrays;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;

public final class ClientPlatform {
    /**
     * One shared instance with no payload; the reader returns it for every unrecognised tag.
     */
    public static final ClientPlatform OTHER;
    /**
     * Picks which of the three payload fields below holds the value; the other two stay null.
     */
    private PlatformTag tag;
    private String iosValue;
    private String androidValue;
    private ClientCredentials iosAppAttestValue;

    static {
        new ClientPlatform();
        PlatformTag otherTag = PlatformTag.OTHER;
        ClientPlatform platform = new ClientPlatform();
        platform.tag = otherTag;
        OTHER = platform;
    }

    /**
     * Private, so instances come only from the factories and the static OTHER.
     */
    private ClientPlatform() {
    }

    public static ClientPlatform android(String value) {
        // The string variants reject null with IllegalArgumentException; iosAppAttest below has no
        // such check.
        if (value == null) {
            throw new IllegalArgumentException("Value is null");
        }
        new ClientPlatform();
        PlatformTag platformTag = PlatformTag.ANDROID;
        ClientPlatform platform = new ClientPlatform();
        platform.tag = platformTag;
        platform.androidValue = value;
        return platform;
    }

    public static ClientPlatform ios(String value) {
        if (value == null) {
            throw new IllegalArgumentException("Value is null");
        }
        new ClientPlatform();
        PlatformTag platformTag = PlatformTag.IOS;
        ClientPlatform platform = new ClientPlatform();
        platform.tag = platformTag;
        platform.iosValue = value;
        return platform;
    }

    public static ClientPlatform iosAppAttest(ClientCredentials value) {
        new ClientPlatform();
        PlatformTag platformTag = PlatformTag.IOS_APP_ATTEST;
        ClientPlatform platform = new ClientPlatform();
        platform.tag = platformTag;
        platform.iosAppAttestValue = value;
        return platform;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof ClientPlatform) {
            ClientPlatform other = (ClientPlatform) obj;
            PlatformTag tag = this.tag;
            // Different tags mean unequal. Otherwise only the payload that belongs to the tag is
            // compared, since the other fields are null on both sides.
            if (tag != other.tag) {
                return false;
            }
            switch (tag) {
                case IOS:
                    return iosValue == other.iosValue || iosValue.equals(other.iosValue);
                case ANDROID:
                    return androidValue == other.androidValue || androidValue.equals(other.androidValue);
                case IOS_APP_ATTEST:
                    return iosAppAttestValue == other.iosAppAttestValue || iosAppAttestValue.equals(other.iosAppAttestValue);
                case OTHER:
                    // OTHER carries no payload, so any two OTHER instances are equal.
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    public final PlatformTag getTag() {
        return tag;
    }

    @Override
    public final int hashCode() {
        // Hashes all four fields. The unused ones are null, so two values equal under equals
        // produce the same hash.
        return Arrays.hashCode(new Object[]{tag, iosValue, androidValue, iosAppAttestValue});
    }

    @Override
    public final String toString() {
        return PlatformSerializer.INSTANCE.toJson(this, false);
    }

    public enum PlatformTag {
        IOS,
        ANDROID,
        IOS_APP_ATTEST,
        OTHER
    }

    static final class PlatformSerializer extends TaggedUnionVariant {
        public static final PlatformSerializer INSTANCE = new PlatformSerializer();

        public static void write(ClientPlatform value, JsonGenerator jsonGenerator) throws java.io.IOException {
            switch (value.getTag()) {
                case IOS:
                    jsonGenerator.writeStartObject();
                    // The .tag is written right after the opening brace, which is where the reader
                    // looks for it.
                    jsonGenerator.writeStringField(".tag", "ios");
                    jsonGenerator.writeFieldName("ios");
                    // The string payload sits under a key with the same name as the tag, for
                    // example {".tag":"ios","ios":"..."}.
                    Serializers.stringSerializer().serialize(value.iosValue, jsonGenerator);
                    jsonGenerator.writeEndObject();
                    return;
                case ANDROID:
                    jsonGenerator.writeStartObject();
                    jsonGenerator.writeStringField(".tag", "android");
                    jsonGenerator.writeFieldName("android");
                    Serializers.stringSerializer().serialize(value.androidValue, jsonGenerator);
                    jsonGenerator.writeEndObject();
                    return;
                case IOS_APP_ATTEST:
                    jsonGenerator.writeStartObject();
                    jsonGenerator.writeStringField(".tag", "ios_app_attest");
                    // The credential fields go directly into this same object, next to .tag,
                    // instead of into a nested object.
                    ClientCredentials.Serializer.serializeFields(value.iosAppAttestValue, jsonGenerator, true);
                    jsonGenerator.writeEndObject();
                    return;
                default:
                    // OTHER is written as the bare string "other", with no object around it.
                    jsonGenerator.writeString("other");
            }
        }

        @Override
        public final Object deserialize(JsonParser jp) throws java.io.IOException {
            try {
                String tag;
                int tagAsValue;
                if (jp.getCurrentToken() == JsonToken.VALUE_STRING) {
                    tag = JsonFieldWriter.readTagInline(jp);
                    tagAsValue = 1;
                    jp.nextToken();
                } else {
                    JsonFieldWriter.expectStartObject(jp);
                    tag = TaggedUnionDeserializer.readTag(jp);
                    tagAsValue = 0;
                }
                if (tag == null) {
                    throw new JsonParseException(jp, "Required field missing: .tag");
                }

                ClientPlatform platform;
                if ("ios".equals(tag)) {
                    // Requires the next key to be "ios"; any other key makes the parse fail before
                    // the payload is read.
                    JsonFieldWriter.expectField(jp, "ios");
                    platform = ClientPlatform.ios(Serializers.stringSerializer().deserialize(jp));
                } else if ("android".equals(tag)) {
                    JsonFieldWriter.expectField(jp, "android");
                    platform = ClientPlatform.android(Serializers.stringSerializer().deserialize(jp));
                } else if ("ios_app_attest".equals(tag)) {
                    // Reads the credential fields from the same object that held .tag, mirroring
                    // how write inlines them.
                    platform = ClientPlatform.iosAppAttest(ClientCredentials.Serializer.deserializeFields(jp, true));
                } else {
                    platform = ClientPlatform.OTHER;
                }

                // Only the object form has trailing fields and a closing brace to consume; a bare
                // string was already fully read.
                if (tagAsValue == 0) {
                    JsonFieldWriter.skipFields(jp);
                    JsonFieldWriter.expectEndObject(jp);
                }

                return platform;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final void serialize(Object value, JsonGenerator jg) throws java.io.IOException {
            // Delegates to the static write so that callers holding a typed ClientPlatform can use
            // it directly.
            write((ClientPlatform) value, jg);
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
