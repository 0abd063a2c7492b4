/*
 * Holds one plan entry as an immutable value and converts it to and from a JSON object with
 * snake_case keys. The constructor enforces the field rules. The nested Serializer's reader and
 * the no-argument constructor both go through it, so every instance has non-null name, image key,
 * description, subtitle and welcome strings, and lists without null items. equals, hashCode and
 * toString all work over the same nine fields, and toString renders through the shared
 * Serializer.INSTANCE. Entries inside the products list are read and written by ProductInfo's own
 * serializer.
 */
package billing3;

import app.auth7.FieldWriter2;
import app.auth7.FieldWriter3;
import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import strings.Concat;

import java.util.Arrays;
import java.util.List;

public final class DropboxPlan {
    protected final String dropboxPlanName;
    /**
     * May be null, which means the list is absent; when present it holds no null items. It is
     * stored by reference exactly as passed.
     */
    protected final List<String> benefits;
    protected final String imageKey;
    protected final String mobilePlanDescription;
    protected final String subtitle;
    protected final String mobilePlanWelcome;
    protected final boolean isDefault;
    protected final List<ProductInfo> products;
    /**
     * Stored as a plain int; a JSON object without this key deserializes to 0.
     */
    protected final int dropboxProductFamilyInt;

    /**
     * Checks the arguments in declaration order and throws IllegalArgumentException at the first
     * violation: a null required string, or a null item inside benefits or products. The lists
     * themselves may be null, and an empty list passes the item loop untouched.
     */
    public DropboxPlan(String dropboxPlanName, List<String> benefits, String imageKey, String mobilePlanDescription, String subtitle, String mobilePlanWelcome, boolean isDefault, List<ProductInfo> products, int dropboxProductFamilyInt) {
        if (dropboxPlanName == null) {
            throw new IllegalArgumentException("Required value for 'dropboxPlanName' is null");
        }
        this.dropboxPlanName = dropboxPlanName;
        if (benefits != null) {
            for (String x: benefits) {
                if (x == null) {
                    throw new IllegalArgumentException("An item in list 'benefits' is null");
                }
            }
        }
        this.benefits = benefits;
        if (imageKey == null) {
            throw new IllegalArgumentException("Required value for 'imageKey' is null");
        }
        this.imageKey = imageKey;
        if (mobilePlanDescription == null) {
            throw new IllegalArgumentException("Required value for 'mobilePlanDescription' is null");
        }
        this.mobilePlanDescription = mobilePlanDescription;
        if (subtitle == null) {
            throw new IllegalArgumentException("Required value for 'subtitle' is null");
        }
        this.subtitle = subtitle;
        if (mobilePlanWelcome == null) {
            throw new IllegalArgumentException("Required value for 'mobilePlanWelcome' is null");
        }
        this.mobilePlanWelcome = mobilePlanWelcome;
        this.isDefault = isDefault;
        if (products != null) {
            for (ProductInfo x: products) {
                if (x == null) {
                    throw new IllegalArgumentException("An item in list 'products' is null");
                }
            }
        }
        this.products = products;
        this.dropboxProductFamilyInt = dropboxProductFamilyInt;
    }

    public DropboxPlan() {
        // Empty strings satisfy the required-string checks, so this yields a valid plan with null
        // lists, isDefault false and product family 0, the same starting values deserializeValue
        // uses.
        this("", null, "", "", "", "", false, null, 0);
    }

    public final List<String> getBenefits() {
        return this.benefits;
    }

    public final String getDropboxPlanName() {
        return this.dropboxPlanName;
    }

    public final int getDropboxProductFamilyInt() {
        return this.dropboxProductFamilyInt;
    }

    public final String getMobilePlanDescription() {
        return this.mobilePlanDescription;
    }

    public final List<ProductInfo> getProducts() {
        return this.products;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            // Requires the exact class rather than any assignable type.
            if (obj.getClass().equals(DropboxPlan.class)) {
                DropboxPlan other = (DropboxPlan) obj;
                // The required strings are compared with equals directly because the constructor
                // rules out null for them; only the two lists need the null guard. So two plans
                // with null benefits compare equal, while a null list never equals an empty one.
                return ((this.dropboxPlanName == other.dropboxPlanName) || (this.dropboxPlanName.equals(other.dropboxPlanName))) && ((this.benefits == other.benefits) || (this.benefits != null && this.benefits.equals(other.benefits))) && ((this.imageKey == other.imageKey) || (this.imageKey.equals(other.imageKey))) && ((this.mobilePlanDescription == other.mobilePlanDescription) || (this.mobilePlanDescription.equals(other.mobilePlanDescription))) && ((this.subtitle == other.subtitle) || (this.subtitle.equals(other.subtitle))) && ((this.mobilePlanWelcome == other.mobilePlanWelcome) || (this.mobilePlanWelcome.equals(other.mobilePlanWelcome))) && (this.isDefault == other.isDefault) && ((this.products == other.products) || (this.products != null && this.products.equals(other.products))) && (this.dropboxProductFamilyInt == other.dropboxProductFamilyInt);
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same nine fields that equals compares, boxing the two primitives, so equal
        // plans always hash alike.
        return Arrays.hashCode(new Object[]{this.dropboxPlanName, this.benefits, this.imageKey, this.mobilePlanDescription, this.subtitle, this.mobilePlanWelcome, Boolean.valueOf(this.isDefault), this.products, Integer.valueOf(this.dropboxProductFamilyInt)});
    }

    @Override
    public final String toString() {
        // Passes false as the flag, whereas the listener notification in deserializeValue passes
        // true.
        return DropboxPlan.Serializer.INSTANCE.toJson(this, false);
    }

    /**
     * Stateless codec used through its single INSTANCE, here and by PlansResponse for each element
     * of its plans list.
     */
    static final class Serializer extends TypedJsonCodec<DropboxPlan> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final DropboxPlan deserializeValue(JsonParser jp) throws java.io.IOException {
            try {
                JsonFieldWriter.expectStartObject(jp);
                // A .tag field marks a subtype and this type has none, so any tag is rejected; a
                // plain object without one proceeds.
                String tag = TaggedUnionDeserializer.readTag(jp);
                if (tag != null) {
                    throw new JsonParseException(jp, Concat.concat("No subtype found that matches tag: \"", tag, "\""));
                }
                // Every field starts at the no-argument constructor's value so JSON that omits
                // keys still builds a plan: an object holding only dropbox_plan_name "Basic"
                // yields empty strings elsewhere, null lists, isDefault false and family 0.
                String str = "";
                String dropboxPlanName = str;
                List list = null;
                String imageKey = str;
                String mobilePlanDescription = str;
                String subtitle = str;
                String mobilePlanWelcome = str;
                Boolean isDefault = Boolean.FALSE;
                List list2 = null;
                Integer dropboxProductFamilyInt = 0;
                // Reads keys in any order until a non-field token; a repeated key overwrites the
                // earlier value, and unrecognised keys have their values skipped, nested objects
                // and arrays included.
                while (jp.currentToken() == JsonToken.FIELD_NAME) {
                    String f = jp.currentName();
                    // Moves from the field name onto its value, which the matching branch's reader
                    // then consumes.
                    jp.nextToken();
                    if ("dropbox_plan_name".equals(f)) {
                        dropboxPlanName = (String) Serializers.string().read(jp);
                    } else if ("benefits".equals(f)) {
                        list = (List) Serializers.nullable(Serializers.list(Serializers.string())).read(jp);
                    } else if ("image_key".equals(f)) {
                        imageKey = (String) Serializers.string().read(jp);
                    } else if ("mobile_plan_description".equals(f)) {
                        mobilePlanDescription = (String) Serializers.string().read(jp);
                    } else if ("subtitle".equals(f)) {
                        subtitle = (String) Serializers.string().read(jp);
                    } else if ("mobile_plan_welcome".equals(f)) {
                        mobilePlanWelcome = (String) Serializers.string().read(jp);
                    } else if ("is_default".equals(f)) {
                        isDefault = (Boolean) Serializers.bool().read(jp);
                    } else if ("products".equals(f)) {
                        list2 = (List) Serializers.nullable(Serializers.list(ProductInfo.Serializer.INSTANCE)).read(jp);
                    } else if ("dropbox_product_family_int".equals(f)) {
                        dropboxProductFamilyInt = (Integer) Serializers.integer().read(jp);
                    } else {
                        JsonFieldWriter.skipChildren(jp);
                    }
                }
                // Constructor validation runs before the closing brace is checked, so an invalid
                // value fails here even if the object is otherwise well formed.
                DropboxPlan dropboxPlan = new DropboxPlan(dropboxPlanName, list, imageKey, mobilePlanDescription, subtitle, mobilePlanWelcome, isDefault.booleanValue(), list2, dropboxProductFamilyInt.intValue());
                JsonFieldWriter.expectEndObject(jp);
                // Only reached once the object is fully read; the parsed plan is serialized again
                // with the true flag and handed, together with the object, to ClassListeners.
                ClassListeners.notifyListeners(Serializer.INSTANCE.toJson(dropboxPlan, true), dropboxPlan);
                return dropboxPlan;
            } catch (Throwable th) {
                // Any failure, checked or not, leaves this method with its original type rather
                // than wrapped.
                throw rethrow(th);
            }
        }

        @Override
        public final void serializeValue(Object obj, JsonGenerator gen) throws java.io.IOException {
            DropboxPlan dropboxPlan = (DropboxPlan) obj;
            FieldWriter2.startField(gen, "dropbox_plan_name").write(dropboxPlan.dropboxPlanName, gen);
            // A null list is left out of the output entirely; reading that JSON back keeps the
            // null default, so null survives a round trip.
            List<String> benefits = dropboxPlan.benefits;
            if (benefits != null) {
                gen.writeFieldName("benefits");
                Serializers.nullable(Serializers.list(Serializers.string())).write(benefits, gen);
            }
            gen.writeFieldName("image_key");
            // Writes image_key, mobile_plan_description, subtitle and mobile_plan_welcome in turn.
            FieldWriter3.writeField(FieldWriter3.writeField(FieldWriter3.writeField(Serializers.string(), dropboxPlan.imageKey, gen, "mobile_plan_description"), dropboxPlan.mobilePlanDescription, gen, "subtitle"), dropboxPlan.subtitle, gen, "mobile_plan_welcome").write(dropboxPlan.mobilePlanWelcome, gen);
            // The two primitive fields are always written, since they have no absent state.
            gen.writeFieldName("is_default");
            Serializers.bool().write(Boolean.valueOf(dropboxPlan.isDefault), gen);
            List<ProductInfo> products = dropboxPlan.products;
            if (products != null) {
                gen.writeFieldName("products");
                Serializers.nullable(Serializers.list(ProductInfo.Serializer.INSTANCE)).write(products, gen);
            }
            gen.writeFieldName("dropbox_product_family_int");
            Serializers.integer().write(Integer.valueOf(dropboxPlan.dropboxProductFamilyInt), gen);
            gen.writeEndObject();
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is unchecked and erased, so the original throwable is thrown as is; the
            // RuntimeException return type only lets callers write throw rethrow(th).
            throw (T) thrown;
        }
    }
}
