/*
 * Holds a purchase's receipt data, formatted price, price locale, a replay flag, and current and
 * original transaction ids as an immutable value; all five strings must be non-null. The nested
 * serializer writes and reads it as a JSON object with snake_case keys. A collapsed flag leaves
 * out the braces when the fields belong to an object the caller manages. Reading starts from empty
 * strings and false, overwrites them from known keys, skips the rest, and passes each built value
 * to ClassListeners.
 */
package billing3;

import app.auth7.FieldWriter3;

public final class PurchaseDetails {

    protected final String receiptData; // receipt_data
    protected final String priceFormatted; // price_formatted
    protected final String priceLocale; // price_locale
    protected final boolean replay; // replay
    protected final String transactionId; // transaction_id
    protected final String originalTransactionId; // original_transaction_id

    /**
     * replay is a primitive and needs no check. Strings are checked in parameter order, so with
     * priceLocale and transactionId both null, the message names priceLocale.
     */
    public PurchaseDetails(String receiptData, String priceFormatted, String priceLocale, boolean replay, String transactionId, String originalTransactionId) {
        if (receiptData == null) {
            throw new IllegalArgumentException("Required value for 'receiptData' is null");
        }
        this.receiptData = receiptData;
        if (priceFormatted == null) {
            throw new IllegalArgumentException("Required value for 'priceFormatted' is null");
        }
        this.priceFormatted = priceFormatted;
        if (priceLocale == null) {
            throw new IllegalArgumentException("Required value for 'priceLocale' is null");
        }
        this.priceLocale = priceLocale;
        this.replay = replay;
        if (transactionId == null) {
            throw new IllegalArgumentException("Required value for 'transactionId' is null");
        }
        this.transactionId = transactionId;
        if (originalTransactionId == null) {
            throw new IllegalArgumentException("Required value for 'originalTransactionId' is null");
        }
        this.originalTransactionId = originalTransactionId;
    }

    @Override
    public String toString() {
        return PurchaseDetailsSerializer.INSTANCE.serializeToString(this, false);
    }

    @Override
    public int hashCode() {
        // replay is boxed for hashing; the set of fields matches equals, so equal values have
        // equal hashes.
        return java.util.Objects.hash(receiptData, priceFormatted, priceLocale, replay, transactionId, originalTransactionId);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o.getClass().equals(this.getClass())) {
            PurchaseDetails other = (PurchaseDetails) o;
            // replay is compared by value with ==; the strings need no null guard because the
            // constructor forbids null.
            return (this.receiptData == other.receiptData || this.receiptData.equals(other.receiptData)) && (this.priceFormatted == other.priceFormatted || this.priceFormatted.equals(other.priceFormatted)) && (this.priceLocale == other.priceLocale || this.priceLocale.equals(other.priceLocale)) && (this.replay == other.replay) && (this.transactionId == other.transactionId || this.transactionId.equals(other.transactionId)) && (this.originalTransactionId == other.originalTransactionId || this.originalTransactionId.equals(other.originalTransactionId));
        }
        return false;
    }

    public PurchaseDetails() {
        // Empty strings and replay false, which pass every constructor check.
        this("", "", "", false, "", "");
    }

    static final class PurchaseDetailsSerializer extends app.json.TypedJsonCodec<PurchaseDetails> {

        public static final PurchaseDetailsSerializer INSTANCE = new PurchaseDetailsSerializer();

        public static void writePurchaseDetails(PurchaseDetails value, com.fasterxml.jackson.core.JsonGenerator w, boolean collapsed) throws java.io.IOException {
            // With collapsed true, the caller owns the enclosing braces, and only the six
            // key-value pairs are written.
            if (!collapsed) {
                w.writeStartObject();
            }
            w.writeFieldName("receipt_data");
            // The string chain stops at price_locale because replay goes through the bool
            // serializer. A second chain then covers transaction_id and original_transaction_id,
            // so the keys come out in constructor order.
            FieldWriter3.writeValueThenField(FieldWriter3.writeValueThenField(app.json.Serializers.string(), value.receiptData, w, "price_formatted"), value.priceFormatted, w, "price_locale").serialize(value.priceLocale, w);
            w.writeFieldName("replay");
            app.json.Serializers.bool().serialize(value.replay, w);
            w.writeFieldName("transaction_id");
            FieldWriter3.writeValueThenField(app.json.Serializers.string(), value.transactionId, w, "original_transaction_id").serialize(value.originalTransactionId, w);
            if (!collapsed) {
                w.writeEndObject();
            }
        }

        @Override
        public final void serializeValue(Object value, com.fasterxml.jackson.core.JsonGenerator w) throws java.io.IOException {
            writePurchaseDetails((PurchaseDetails)value, w, false);
        }

        /**
         * collapsed must match how the fields were written. With true, the parser is expected at
         * the first key, and both the opening brace with its .tag check and the closing check are
         * skipped.
         */
        public static PurchaseDetails readPurchaseDetails(com.fasterxml.jackson.core.JsonParser p, boolean collapsed) throws java.io.IOException {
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
                String receipt_data = "";
                String price_formatted = "";
                String price_locale = "";
                // Starts false, so an object without a replay key yields replay false.
                Boolean replay = false;
                String transaction_id = "";
                String original_transaction_id = "";
                // Loops while on a key. The next token is taken first so each reader starts at the
                // value. A repeated key keeps its last value, and unknown keys are passed to
                // skipValue.
                while (p.currentToken() == com.fasterxml.jackson.core.JsonToken.FIELD_NAME) {
                    String field = p.currentName();
                    p.nextToken();
                    if ("receipt_data".equals(field)) {
                        receipt_data = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    else if ("price_formatted".equals(field)) {
                        price_formatted = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    else if ("price_locale".equals(field)) {
                        price_locale = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    else if ("replay".equals(field)) {
                        replay = app.json.Serializers.bool().deserialize(p);
                        continue;
                    }
                    else if ("transaction_id".equals(field)) {
                        transaction_id = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    else if ("original_transaction_id".equals(field)) {
                        original_transaction_id = app.json.Serializers.string().deserialize(p);
                        continue;
                    }
                    {
                        app.json.JsonReader.skipValue(p);
                    }
                }
                // Built before the closing check, but returned and announced only if that check
                // passes.
                PurchaseDetails value = new PurchaseDetails(receipt_data, price_formatted, price_locale, replay.booleanValue(), transaction_id, original_transaction_id);
                if (!collapsed) {
                    app.json.JsonReader.expectEndObject(p);
                }
                // Listeners get the serializeToString form with its flag true, unlike toString,
                // which passes false.
                app.json.ClassListeners.notifyListeners(PurchaseDetailsSerializer.INSTANCE.serializeToString(value, true), value);
                return value;
            } catch (Throwable __caught) {
                throw rethrow(__caught);
            }
        }

        @Override
        public final Object deserializeValue(com.fasterxml.jackson.core.JsonParser p) throws java.io.IOException {
            // The standalone form: always expects its own braces and an untagged object.
            return readPurchaseDetails(p, false);
        }

        // Rethrows any exception, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

    }

}
