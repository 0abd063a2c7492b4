/*
 * Holds the outcome of a plan upgrade and converts it to and from JSON. It carries a success flag,
 * optional quota information and an integer product family. The nested Serializer writes the quota
 * only when it is non-null. When reading, it defaults any field missing from the JSON to false,
 * null or 0 and skips unknown fields. The no-arg constructor gives the same defaults.
 */
package billing3;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import app.json.ClassListeners;
import json.JsonStructReader;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;

import java.io.IOException;

public final class UpgradeResult {

    protected final boolean upgradeSuccess;

    protected final StorageQuota quotaInfo;

    protected final int productFamily;

    /**
     * No field is checked, so a null quotaInfo is accepted.
     */
    public UpgradeResult(boolean upgradeSuccess, StorageQuota quotaInfo, int productFamily) {
        this.upgradeSuccess = upgradeSuccess;
        this.quotaInfo = quotaInfo;
        this.productFamily = productFamily;
    }

    public final int getProductFamily() {
        return productFamily;
    }

    public final boolean isUpgradeSuccess() {
        return upgradeSuccess;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj.getClass().equals(this.getClass())) {
            UpgradeResult other = (UpgradeResult) obj;
            // Primitives are compared with ==. quotaInfo counts as equal when both sides are null.
            return (this.upgradeSuccess == other.upgradeSuccess)
                   &&
                   (this.quotaInfo == other.quotaInfo || (this.quotaInfo != null && this.quotaInfo.equals(other.quotaInfo)))
                   &&
                   (this.productFamily == other.productFamily);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The boolean and int are boxed into the array before hashing. A null quotaInfo hashes as
        // 0.
        return java.util.Arrays.hashCode(new Object[]{this.upgradeSuccess, this.quotaInfo, this.productFamily});
    }

    public String toString() {
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    /**
     * Matches the deserializer defaults, so an empty JSON object reads back equal to this.
     */
    public UpgradeResult() {
        this(false, null, 0);
    }

    static final class Serializer extends TypedJsonCodec<UpgradeResult> {

        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final void serializeValue(Object o, JsonGenerator g) throws java.io.IOException {
            UpgradeResult value = (UpgradeResult) o;
            g.writeStartObject();
            g.writeFieldName("upgrade_success");
            Serializers.booleanValue().serialize(value.upgradeSuccess, g);
            if (value.quotaInfo != null) {
                g.writeFieldName("quota_info");
                Serializers.nullable(StorageQuota.Serializer.INSTANCE).serialize(value.quotaInfo, g);
            }
            // The JSON name of this field differs from the Java field name, so renaming one side
            // alone breaks the round trip.
            g.writeFieldName("dropbox_product_family_int");
            Serializers.intValue().serialize(value.productFamily, g);
            g.writeEndObject();
        }

        @Override
        public final UpgradeResult deserializeValue(JsonParser p) throws IOException {
            JsonStructReader.expectStartObject(p);
            // A plain struct carries no subtype tag
            String tag = TaggedUnionDeserializer.readTag(p);
            if (tag == null) {
                {
                    // Boxed locals hold the reader results, which are cast from Object, before
                    // they are unboxed into the constructor below.
                    Boolean upgradeSuccess = false;
                    StorageQuota quotaInfo = null;
                    Integer productFamily = 0;
                    // Example: {"upgrade_success":true,"extra":5} sets upgradeSuccess to true,
                    // skips "extra", and leaves quotaInfo null and productFamily 0.
                    while (p.currentToken() == JsonToken.FIELD_NAME) {
                        String field = p.currentName();
                        // Moves from the field name to its value token before dispatching on the
                        // name.
                        p.nextToken();
                        switch (field) {
                            case "upgrade_success":
                                upgradeSuccess = (Boolean) Serializers.booleanValue().deserialize(p);
                                break;
                            case "quota_info":
                                quotaInfo = (StorageQuota) Serializers.nullable(StorageQuota.Serializer.INSTANCE).deserialize(p);
                                break;
                            case "dropbox_product_family_int":
                                productFamily = (Integer) Serializers.intValue().deserialize(p);
                                break;
                            default:
                                JsonStructReader.skipValue(p);
                                break;
                        }
                    }
                    // The boxed values are auto-unboxed into the primitive constructor parameters
                    // here.
                    UpgradeResult value = new UpgradeResult(upgradeSuccess, quotaInfo, productFamily);
                    JsonStructReader.expectEndObject(p);
                    // Listeners run only after the object's end has been confirmed, and they
                    // receive the rendered JSON along with the value.
                    ClassListeners.notifyListeners(INSTANCE.toJsonString(value, true), value);
                    return value;
                }
            }
            else {
                // Any subtype tag is rejected, because this struct defines no subtypes.
                throw new JsonParseException(p, "No subtype found that matches tag: \"" + tag + "\"");
            }
        }
    }
}
