/*
 * Tagged union of purchase details: IOS_DETAILS with PurchaseDetails, GOOGLE_PLAY_DETAILS with
 * ProductPurchase, or OTHER with no payload. Because the constructor is private, instances come
 * only from the two factories and the shared other constant, so the tag is always set and only the
 * matching payload field is assigned. The nested codec writes and reads JSON with a ".tag" entry,
 * and unknown tags decode to other rather than failing. equals compares the tag and then only that
 * tag's payload.
 */
package billing3;

import app.json.JsonFieldWriter;
import app.json.TaggedUnionDeserializer;
import app.json.TaggedUnionVariant;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.Arrays;

public final class PlanDetails {
    public static final PlanDetails other;
    /**
     * Only the payload field that matches tag is assigned; the other stays null.
     */
    private ProductPurchase googlePlayDetails;
    private PurchaseDetails iosDetails;
    private Tag tag;

    static {
        new PlanDetails();
        Tag otherTag = Tag.OTHER;
        PlanDetails planDetails = new PlanDetails();
        planDetails.tag = otherTag;
        other = planDetails;
    }

    public enum Tag {
        IOS_DETAILS,
        GOOGLE_PLAY_DETAILS,
        OTHER
    }

    /**
     * Variants with a payload are written as one object whose fields follow the ".tag" entry, for
     * example {".tag": "ios_details", ...details fields...}; OTHER is written as the bare string
     * "other".
     */
    static final class Serializer extends TaggedUnionVariant {
        public static final Serializer INSTANCE = new Serializer();

        public static void serialize(PlanDetails planDetails, JsonGenerator jsonGenerator) throws java.io.IOException {
            switch (planDetails.getTag()) {
                case IOS_DETAILS:
                    jsonGenerator.writeStartObject();
                    jsonGenerator.writeStringField(".tag", "ios_details");
                    PurchaseDetails.PurchaseDetailsSerializer.writePurchaseDetails(planDetails.iosDetails, jsonGenerator, true);
                    jsonGenerator.writeEndObject();
                    return;
                case GOOGLE_PLAY_DETAILS:
                    jsonGenerator.writeStartObject();
                    jsonGenerator.writeStringField(".tag", "google_play_details");
                    ProductPurchase.ProductPurchaseSerializer.writeProductPurchase(planDetails.googlePlayDetails, jsonGenerator, true);
                    jsonGenerator.writeEndObject();
                    return;
                // OTHER lands here and is written in the collapsed string form instead of as an
                // object.
                default:
                    jsonGenerator.writeString("other");
                    return;
            }
        }

        @Override
        public Object deserialize(JsonParser parser) throws java.io.IOException {
            try {
                String str;
                boolean collapsed;
                // A bare string token is the collapsed form, such as "other": the string itself is
                // the tag and there is no object to close.
                if (parser.currentToken() == JsonToken.VALUE_STRING) {
                    str = JsonFieldWriter.getStringValue(parser);
                    parser.nextToken();
                    collapsed = true;
                } else {
                    JsonFieldWriter.expectStartObject(parser);
                    str = TaggedUnionDeserializer.readTag(parser);
                    collapsed = false;
                }
                // An object without a ".tag" entry cannot be mapped to a variant and is rejected.
                if (str == null) {
                    throw new JsonParseException(parser, "Required field missing: .tag");
                }
                // "ios_details" and "google_play_details" read their payload from the same object;
                // every other tag, unknown ones included, yields the shared other.
                PlanDetails planDetails = "ios_details".equals(str) ? PlanDetails.ofIosDetails(PurchaseDetails.PurchaseDetailsSerializer.readPurchaseDetails(parser, true)) : "google_play_details".equals(str) ? PlanDetails.ofGooglePlayDetails(ProductPurchase.ProductPurchaseSerializer.readProductPurchase(parser, true)) : PlanDetails.other;
                // For the object form, fields the variant did not consume are skipped before the
                // closing brace is required.
                if (!collapsed) {
                    JsonFieldWriter.skipFields(parser);
                    JsonFieldWriter.expectEndObject(parser);
                }
                return planDetails;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public void serialize(Object obj, JsonGenerator jsonGenerator) throws java.io.IOException {
            serialize((PlanDetails) obj, jsonGenerator);
        }

        // Rethrows checked exceptions that the overridden methods do not declare.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private PlanDetails() {
    }

    /**
     * Tags a new value as GOOGLE_PLAY_DETAILS and stores the purchase as given, with no null
     * check.
     */
    public static PlanDetails ofGooglePlayDetails(ProductPurchase productPurchase) {
        new PlanDetails();
        Tag googlePlayTag = Tag.GOOGLE_PLAY_DETAILS;
        PlanDetails planDetails = new PlanDetails();
        planDetails.tag = googlePlayTag;
        planDetails.googlePlayDetails = productPurchase;
        return planDetails;
    }

    /**
     * iOS counterpart of ofGooglePlayDetails, setting the IOS_DETAILS tag and the iosDetails
     * field.
     */
    public static PlanDetails ofIosDetails(PurchaseDetails purchaseDetails) {
        new PlanDetails();
        Tag iosTag = Tag.IOS_DETAILS;
        PlanDetails planDetails = new PlanDetails();
        planDetails.tag = iosTag;
        planDetails.iosDetails = purchaseDetails;
        return planDetails;
    }

    public final Tag getTag() {
        return this.tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof PlanDetails) {
            PlanDetails planDetails = (PlanDetails) obj;
            Tag tag = this.tag;
            // Values with different tags are never equal; with the same tag only that tag's
            // payload is compared.
            if (tag != planDetails.tag) {
                return false;
            }
            switch (tag) {
                case IOS_DETAILS:
                    PurchaseDetails purchaseDetails = this.iosDetails;
                    PurchaseDetails purchaseDetails2 = planDetails.iosDetails;
                    return purchaseDetails == purchaseDetails2 || purchaseDetails.equals(purchaseDetails2);
                case GOOGLE_PLAY_DETAILS:
                    ProductPurchase productPurchase = this.googlePlayDetails;
                    ProductPurchase productPurchase2 = planDetails.googlePlayDetails;
                    return productPurchase == productPurchase2 || productPurchase.equals(productPurchase2);
                // OTHER carries no payload, so any two OTHER values are equal.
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
        // Hashes all three fields; the unused payload is null in every instance, so values that
        // are equal under equals hash alike.
        return Arrays.hashCode(new Object[]{this.tag, this.iosDetails, this.googlePlayDetails});
    }

    @Override
    public final String toString() {
        // The text form is the codec's JSON, so the shared other prints as "other".
        return Serializer.INSTANCE.serializeToString(this, false);
    }
}
