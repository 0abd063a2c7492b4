/*
 * Holds three required strings, under the keys mobile_product_id, purchase_token and
 * android_iap_raw_response, as an immutable value. The nested serializer writes and reads it as a
 * JSON object. A collapsed flag on both paths leaves out the braces, so the fields can sit inside
 * an object opened by a caller. Reading defaults absent keys to empty strings, skips unknown keys
 * and notifies ClassListeners with each value it builds.
 */
package billing3;

import app.auth7.FieldWriter3;

public final class ProductPurchase {

    protected final String mobileProductId; // mobile_product_id
    protected final String purchaseToken; // purchase_token
    protected final String androidIapRawResponse; // android_iap_raw_response

    /**
     * Null checks run in parameter order, so a null purchaseToken is reported even when
     * androidIapRawResponse is null too.
     */
    public ProductPurchase(String mobileProductId, String purchaseToken, String androidIapRawResponse) {
        if (mobileProductId == null) {
            throw new IllegalArgumentException("Required value for 'mobileProductId' is null");
        }
        this.mobileProductId = mobileProductId;
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Required value for 'purchaseToken' is null");
        }
        this.purchaseToken = purchaseToken;
        if (androidIapRawResponse == null) {
            throw new IllegalArgumentException("Required value for 'androidIapRawResponse' is null");
        }
        this.androidIapRawResponse = androidIapRawResponse;
    }

    @Override
    public String toString() {
        return ProductPurchaseSerializer.INSTANCE.serializeToString(this, false);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(mobileProductId, purchaseToken, androidIapRawResponse);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class match, the same as instanceof for this final class; the constructor's null
        // checks keep every equals call below on a non-null receiver.
        if (o.getClass().equals(this.getClass())) {
            ProductPurchase other = (ProductPurchase) o;
            return (this.mobileProductId == other.mobileProductId || this.mobileProductId.equals(other.mobileProductId)) && (this.purchaseToken == other.purchaseToken || this.purchaseToken.equals(other.purchaseToken)) && (this.androidIapRawResponse == other.androidIapRawResponse || this.androidIapRawResponse.equals(other.androidIapRawResponse));
        }
        return false;
    }

    public ProductPurchase() {
        // Empty strings, not nulls, so this form passes the constructor's checks.
        this("", "", "");
    }

    static final class ProductPurchaseSerializer extends app.json.TypedJsonCodec<ProductPurchase> {

        public static final ProductPurchaseSerializer INSTANCE = new ProductPurchaseSerializer();

        /**
         * With collapsed true, no braces are written, so the caller must already have opened the
         * enclosing object and must close it.
         */
        public static void writeProductPurchase(ProductPurchase value, com.fasterxml.jackson.core.JsonGenerator w, boolean collapsed) throws java.io.IOException {
            if (!collapsed) {
                w.writeStartObject();
            }
            w.writeFieldName("mobile_product_id");
            // mobile_product_id is named just before this line. The nested calls run innermost
            // first, passing mobileProductId and then purchaseToken with the keys purchase_token
            // and android_iap_raw_response. The final serialize writes androidIapRawResponse.
            FieldWriter3.writeValueThenField(FieldWriter3.writeValueThenField(app.json.Serializers.string(), value.mobileProductId, w, "purchase_token"), value.purchaseToken, w, "android_iap_raw_response").serialize(value.androidIapRawResponse, w);
            if (!collapsed) {
                w.writeEndObject();
            }
        }

        @Override
        public final void serializeValue(Object value, com.fasterxml.jackson.core.JsonGenerator w) throws java.io.IOException {
            writeProductPurchase((ProductPurchase)value, w, false);
        }

        /**
         * With collapsed true, the parser must already be inside the object at the first key: no
         * opening brace or .tag is read, and no closing brace is checked.
         */
        public static ProductPurchase readProductPurchase(com.fasterxml.jackson.core.JsonParser p, boolean collapsed) throws java.io.IOException {
            try {
                String tag;
                if (!collapsed) {
                    app.json.JsonReader.expectStartObject(p);
                    tag = app.json.TaggedUnionDeserializer.readTag(p);
                } else {
                    tag = null;
                }
                if (tag != null) {
                    throw new com.fasterxml.jackson.core.JsonParseException(p, "No subtype found that matches tag: \"" + tag + "\"");
                }
                String mobile_product_id = "";
                String purchase_token = "";
                String android_iap_raw_response = "";
                // A key seen twice keeps its last value, other keys' values go to skipValue, and
                // absent keys stay empty strings.
                while (p.currentToken() == com.fasterxml.jackson.core.JsonToken.FIELD_NAME) {
                    String field = p.currentName();
                    p.nextToken();
                    if ("mobile_product_id".equals(field)) {
                        mobile_product_id = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    else if ("purchase_token".equals(field)) {
                        purchase_token = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    else if ("android_iap_raw_response".equals(field)) {
                        android_iap_raw_response = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    {
                        app.json.JsonReader.skipValue(p);
                    }
                }
                ProductPurchase value = new ProductPurchase(mobile_product_id, purchase_token, android_iap_raw_response);
                if (!collapsed) {
                    app.json.JsonReader.expectEndObject(p);
                }
                // Reached only after the optional closing check succeeds, so listeners never see a
                // value from a malformed object.
                app.json.ClassListeners.notifyListeners(INSTANCE.serializeToString(value, true), value);
                return value;
            } catch (Throwable __caught) {
                throw rethrow(__caught);
            }
        }

        @Override
        public final Object deserializeValue(com.fasterxml.jackson.core.JsonParser p) throws java.io.IOException {
            return readProductPurchase(p, false);
        }

        // Rethrows any exception, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

    }

}
