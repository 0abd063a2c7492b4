/*
 * Holds immutable per-product details for a mobile product: an id, a duration string, a transition
 * type, optional trial details, three flags and an integer. The constructor rejects null for three
 * reference fields, while trialInfo may be null. The nested Serializer reads a JSON object into
 * defaulted locals. It hands the transition type to TransitionType.Serializer and the trial
 * details to TrialInfo's codec, then builds the value through the constructor and notifies class
 * listeners. Writing emits every field in a fixed order, except trial_info, which appears only
 * when present.
 */
package billing3;

import app.auth7.FieldWriter2;
import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * ProductInfo : structure representing product-specific info
 * 
 */
public final class ProductInfo
{
    /**
     * mobileProductId, duration and transitionType are never null after construction, and equals
     * relies on that.
     */
    protected final String mobileProductId;
    protected final boolean hasProduct;
    protected final String duration;
    protected final boolean isRecurring;
    protected final TransitionType transitionType;
    /**
     * The only nullable reference field: it is omitted from JSON output when null, and it stays
     * null when the input lacks it.
     */
    protected final TrialInfo trialInfo;
    protected final boolean isDefaultForPlan;
    /**
     * Any int is accepted; input without this field leaves it at 0.
     */
    protected final int dropboxProductFamilyInt;

    /**
     * 
     * @param mobileProductId     <span class="mandatory">Required.</span>
     * @param hasProduct          Default: false
     * @param duration            <span class="mandatory">Required.</span>
     * @param isRecurring         Default: false
     * @param transitionType      <span class="mandatory">Required.</span> Default: unknown
     * @param trialInfo           May be null
     * @param isDefaultForPlan    Default: false
     * @param dropboxProductFamilyInt Default: 0
     */
    public ProductInfo(final String mobileProductId,
                       final boolean hasProduct,
                       final String duration,
                       final boolean isRecurring,
                       final TransitionType transitionType,
                       final TrialInfo trialInfo,
                       final boolean isDefaultForPlan,
                       final int dropboxProductFamilyInt)
    {
        // Each required reference is checked just before its own assignment, so the first null in
        // parameter order decides which message is thrown.
        if (mobileProductId == null) {
            throw new IllegalArgumentException("Required value for 'mobileProductId' is null");
        }
        this.mobileProductId = mobileProductId;
        this.hasProduct = hasProduct;
        if (duration == null) {
            throw new IllegalArgumentException("Required value for 'duration' is null");
        }
        this.duration = duration;
        this.isRecurring = isRecurring;
        if (transitionType == null) {
            throw new IllegalArgumentException("Required value for 'transitionType' is null");
        }
        this.transitionType = transitionType;
        // Stored without a check, because null means there are no trial details.
        this.trialInfo = trialInfo;
        this.isDefaultForPlan = isDefaultForPlan;
        this.dropboxProductFamilyInt = dropboxProductFamilyInt;
    }

    public final int getDropboxProductFamilyInt() {
        return dropboxProductFamilyInt;
    }

    /**
     * @return <span class="mandatory">Required.</span> Billing duration
     */
    public final String getDuration() {
        return duration;
    }

    public final boolean getHasProduct() {
        return hasProduct;
    }

    /**
     * @return <span class="mandatory">Required.</span> Product id string
     */
    public final String getMobileProductId() {
        return mobileProductId;
    }

    /**
     * @return Trial info, may be null
     */
    public final TrialInfo getTrialInfo() {
        return trialInfo;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj.getClass().equals(this.getClass())) {
            final ProductInfo other = (ProductInfo) obj;
            // Required fields call equals directly; trialInfo needs the extra test, so two nulls
            // match through the identity check and a null on this side never matches a non-null
            // one.
            return (this.mobileProductId == other.mobileProductId || this.mobileProductId.equals(other.mobileProductId))
                   && this.hasProduct == other.hasProduct
                   && (this.duration == other.duration || this.duration.equals(other.duration))
                   && this.isRecurring == other.isRecurring
                   && (this.transitionType == other.transitionType || this.transitionType.equals(other.transitionType))
                   && (this.trialInfo == other.trialInfo || (this.trialInfo != null && this.trialInfo.equals(other.trialInfo)))
                   && this.isDefaultForPlan == other.isDefaultForPlan
                   && this.dropboxProductFamilyInt == other.dropboxProductFamilyInt;
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Arrays.hashCode accepts a null trialInfo and boxes the primitives, keeping the hash
        // consistent with equals.
        return java.util.Arrays.hashCode(new Object[] {mobileProductId, hasProduct, duration, isRecurring, transitionType, trialInfo, isDefaultForPlan, dropboxProductFamilyInt});
    }

    @Override
    public final String toString()
    {
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    public ProductInfo()
    {
        // These mirror the deserializer's starting values: empty strings, false flags,
        // TransitionType.UNKNOWN, no trial details and 0.
        this("", false, "", false, TransitionType.UNKNOWN, null, false, 0);
    }

    static final class Serializer extends TypedJsonCodec<ProductInfo>
    {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        @SuppressWarnings("fallthrough")
        public final Object deserializeValue(final JsonParser p) throws java.io.IOException
        {
            try {
                JsonParser parser = p;
                JsonFieldWriter.startObject(parser);
                final String parseFailurePrefix = "No subtype found that matches tag: ";
                String parseFailureSuffix = "\"";
                String tag = TaggedUnionDeserializer.readTag(parser);
                if (tag != null) {
                    throw new JsonParseException(parser, parseFailurePrefix + "\"" + tag + parseFailureSuffix);
                }
                JsonToken current = parser.currentToken();
                // Any field missing from the input keeps its starting value:
                // {"mobile_product_id":"p1","duration":"monthly"} yields hasProduct false,
                // transitionType UNKNOWN, trialInfo null and dropboxProductFamilyInt 0.
                Boolean hasProduct = false;
                String duration = "";
                Boolean isRecurring = false;
                TransitionType transitionType = TransitionType.UNKNOWN;
                TrialInfo trialInfo = null;
                Boolean isDefaultForPlan = false;
                Integer dropboxProductFamilyInt = 0;
                String mobileProductId = "";
                // Each branch must leave the parser on the token after the value, because the loop
                // re-reads currentToken; a repeated field name overwrites the earlier value.
                while (current == JsonToken.FIELD_NAME) {
                    final String fieldName = parser.currentName();
                    parser.nextToken();
                    fieldWithNameSwitch: {
                        if ("mobile_product_id".equals(fieldName)) {
                            mobileProductId = Serializers.stringCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("has_product".equals(fieldName)) {
                            hasProduct = Serializers.booleanCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("duration".equals(fieldName)) {
                            duration = Serializers.stringCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("is_recurring".equals(fieldName)) {
                            isRecurring = Serializers.booleanCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("transition_type".equals(fieldName)) {
                            // Accepts either a bare string or a tagged object, and maps an
                            // unrecognised tag to OTHER instead of failing.
                            transitionType = TransitionType.Serializer.deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("trial_info".equals(fieldName)) {
                            trialInfo = Serializers.nullable(TrialInfo.Serializer.INSTANCE).deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("is_default_for_plan".equals(fieldName)) {
                            isDefaultForPlan = Serializers.booleanCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("dropbox_product_family_int".equals(fieldName)) {
                            dropboxProductFamilyInt = Serializers.integerCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        // Unmatched names are skipped, so unknown fields in the input are ignored.
                        JsonFieldWriter.skipField(parser);
                    }
                    current = parser.currentToken();
                }
                // The boxed locals are unboxed here, and the object is complete before endObject
                // consumes the closing token.
                final ProductInfo value = new ProductInfo(mobileProductId, hasProduct, duration, isRecurring, transitionType, trialInfo, isDefaultForPlan, dropboxProductFamilyInt);
                JsonFieldWriter.endObject(parser);
                // Listeners get the finished value and its JSON text rendered with flag true,
                // whereas toString passes false.
                ClassListeners.notifyListeners(INSTANCE.toJsonString(value, true), value);
                return value;
            }
            catch (final Throwable t) {
                // Checked exceptions from the parser pass through rethrow unchanged.
                throw rethrow(t);
            }
        }

        @Override
        public final void serializeValue(final Object value0,
                                         final JsonGenerator g) throws java.io.IOException
        {
            final ProductInfo value = (ProductInfo) value0;
            // The returned codec writes mobileProductId as the value of the field named here,
            // which therefore comes first in the output.
            FieldWriter2.startObjectWithField(g, "mobile_product_id").serialize(value.mobileProductId, g);
            g.writeFieldName("has_product");
            Serializers.booleanCodec().serialize(value.hasProduct, g);
            g.writeFieldName("duration");
            Serializers.stringCodec().serialize(value.duration, g);
            g.writeFieldName("is_recurring");
            Serializers.booleanCodec().serialize(value.isRecurring, g);
            // Always written, because the constructor guarantees a transition type; its serializer
            // emits it as a bare string, which the reader accepts.
            g.writeFieldName("transition_type");
            TransitionType.Serializer.serialize(value.transitionType, g);
            // Leaving out a null trialInfo still reads back correctly, because the deserializer's
            // default is null; writing and then reading gives an equal value.
            if (value.trialInfo != null) {
                g.writeFieldName("trial_info");
                Serializers.nullable(TrialInfo.Serializer.INSTANCE).serialize(value.trialInfo, g);
            }
            g.writeFieldName("is_default_for_plan");
            Serializers.booleanCodec().serialize(value.isDefaultForPlan, g);
            g.writeFieldName("dropbox_product_family_int");
            Serializers.integerCodec().serialize(value.dropboxProductFamilyInt, g);
            // Closes the object opened by the helper call at the start of this method.
            g.writeEndObject();
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T
        {
            throw (T)t;
        }
    }
}
