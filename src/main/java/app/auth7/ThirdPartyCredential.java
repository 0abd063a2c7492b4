/*
 * Represents an external login credential as a tagged union: an APPLE token, a GOOGLE token, or a
 * shared OTHER value. Each factory rejects null and creates a new instance holding exactly one
 * token, so at most one of appleToken and googleToken is ever set. The nested Serializer writes a
 * token as {".tag": "apple", "apple": <token>} or the same shape under "google", and writes OTHER
 * as the string "other". It reads both shapes back and sends unknown tags to other.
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

public final class ThirdPartyCredential {

    // 其他
    public static final ThirdPartyCredential other;
    //tag
    private Tag tag;
    // 苹果
    private String appleToken;
    // 谷歌
    private String googleToken;

    static {
        // The only OTHER instance; the deserializer returns it for every unrecognized tag.
        other = new ThirdPartyCredential().withTag(Tag.OTHER);
    }

    /**
     * 第三方凭证的类型
     * 标签
     */
    public enum Tag {
        // 苹果
        APPLE,
        // 谷歌
        GOOGLE,
        // 其他
        OTHER
    }

    public final Tag getTag() {
        return tag;
    }

    /**
     * 苹果
     */
    public static ThirdPartyCredential apple(String appleToken) {
        // The null check keeps appleToken non-null whenever the tag is APPLE, which equals depends
        // on.
        if (appleToken == null) {
            throw new IllegalArgumentException("Value is null");
        }
        return new ThirdPartyCredential().withTagAndApple(Tag.APPLE, appleToken);
    }

    /**
     * 谷歌
     */
    public static ThirdPartyCredential google(String googleToken) {
        // The same rule holds for GOOGLE: a null token is refused before any instance is built.
        if (googleToken == null) {
            throw new IllegalArgumentException("Value is null");
        }
        return new ThirdPartyCredential().withTagAndGoogle(Tag.GOOGLE, googleToken);
    }


    private ThirdPartyCredential() {

    }

    private ThirdPartyCredential withTagAndApple(Tag tag, String appleToken) {
        // Builds a new instance and leaves the receiver of this call untouched.
        ThirdPartyCredential result = new ThirdPartyCredential();
        result.tag = tag;
        result.appleToken = appleToken;
        return result;
    }

    private ThirdPartyCredential withTagAndGoogle(Tag tag, String googleToken) {
        ThirdPartyCredential result = new ThirdPartyCredential();
        result.tag = tag;
        result.googleToken = googleToken;
        return result;
    }

    private ThirdPartyCredential withTag(Tag typeVal) {
        ThirdPartyCredential result = new ThirdPartyCredential();
        result.tag = typeVal;
        return result;
    }

    @Override
    public  boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof ThirdPartyCredential) {
            ThirdPartyCredential other = (ThirdPartyCredential) obj;
            // Different tags never match; for the same tag only that tag's token is compared, by
            // reference and then by String.equals.
            if (tag != other.tag) {
                return false;
            }
            else {
                switch (tag) {
                    case APPLE:
                        return (appleToken == other.appleToken) || (appleToken.equals(other.appleToken));
                    case GOOGLE:
                        return (googleToken == other.googleToken) || (googleToken.equals(other.googleToken));
                    case OTHER:
                        return true;
                    default:
                        return false;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public  int hashCode() {
        // Both tokens go into the hash; the unused one is null, which Arrays.hashCode accepts.
        return java.util.Arrays.hashCode(new Object[] {tag, appleToken, googleToken});
    }

    @Override
    public  String toString() {
        // The JSON text includes the token itself; for example, an APPLE credential prints its
        // appleToken under the apple field.
        return Serializer.INSTANCE.toJsonString(this, false);
    }


    /*
     * 序列化器
     */
    static final class Serializer extends TaggedUnionVariant<ThirdPartyCredential> {
        public static final Serializer INSTANCE = new Serializer();

        public static void serializeValue(ThirdPartyCredential value, JsonGenerator g_) throws java.io.IOException {
            switch (value.getTag()) {
                case APPLE:
                    g_.writeStartObject();
                    // Token form: .tag comes first, then a field named after the tag that holds
                    // the token string.
                    g_.writeStringField(".tag", "apple");
                    g_.writeFieldName("apple");
                    Serializers.stringSerializer().serialize(value.appleToken, g_);
                    g_.writeEndObject();
                    break;

                case GOOGLE:
                    g_.writeStartObject();
                    g_.writeStringField(".tag", "google");
                    g_.writeFieldName("google");
                    Serializers.stringSerializer().serialize(value.googleToken, g_);
                    g_.writeEndObject();
                    break;

                default:
                    // Reached for OTHER, which is written as the bare string.
                    g_.writeString("other");
                    break;

            }
        }

        @Override
        public ThirdPartyCredential deserialize(JsonParser p_) throws java.io.IOException {
            ThirdPartyCredential value;
            String tag;
            boolean collapsed;
            try {
                // A bare string is read as a tag with no token; the parser is moved past it.
                if (p_.currentToken() == JsonToken.VALUE_STRING) {
                    tag = JsonFieldWriter.readString(p_);
                    p_.nextToken();
                    collapsed = true;
                }
                else {
                    JsonFieldWriter.expectStartObject(p_);
                    tag = TaggedUnionDeserializer.readTag(p_);
                    collapsed = false;
                }

                if (tag == null) {
                    throw new JsonParseException(p_, "Required field missing: .tag");
                }

                if ("apple".equals(tag)) {
                    // The field after .tag must be named apple; its string passes through apple(),
                    // which refuses null.
                    JsonFieldWriter.expectTagValue(p_, "apple");
                    value = ThirdPartyCredential.apple(Serializers.stringSerializer().deserialize(p_));
                }
                else if ("google".equals(tag)) {
                    JsonFieldWriter.expectTagValue(p_, "google");
                    value = ThirdPartyCredential.google(Serializers.stringSerializer().deserialize(p_));
                }
                else {
                    // Unknown tags, e.g. {".tag": "new_provider"}, decode to the shared other
                    // instead of failing.
                    value = ThirdPartyCredential.other;
                }

                if (!collapsed) {
                    // Only the object form needs its leftover fields skipped and its closing brace
                    // checked.
                    JsonFieldWriter.skipUnknownFields(p_);
                    JsonFieldWriter.expectEndObject(p_);
                }
                return value;
            } catch (Throwable t) {
                // Exceptions pass through unchanged via the generic rethrow.
                throw rethrow(t);
            }
        }

        @Override
        public void serialize(ThirdPartyCredential value, JsonGenerator g_) throws java.io.IOException {
            serializeValue(value, g_);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
            throw (T) ex;
        }
    }

}
