/*
 * Bundles client details, a storefront and subscription selection settings into one immutable
 * value and converts it to and from a JSON object keyed client_information, mobile_store and
 * selection_criteria. The storefront is the only required part. The constructor rejects null for
 * it, and the no-argument constructor, the Builder and the reader all default it to
 * UNKNOWN_STOREFRONT. The two optional parts are nested objects handled by their own types'
 * serializers. equals, hashCode and toString all cover the same three fields. The class is
 * package-private, so only code in billing3 can use it directly.
 */
package billing3;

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

final class MobilePurchaseRequest {
    protected final ClientInfo clientInformation;
    /**
     * Never null after construction; it defaults to UNKNOWN_STOREFRONT when no store is given.
     */
    protected final Storefront mobileStore;
    protected final SubscriptionSettings selectionCriteria;

    /**
     * Starts from the same values as the no-argument constructor: both optional parts null and the
     * storefront UNKNOWN_STOREFRONT. The class is final and its constructor protected, so only
     * code in this package can create one.
     */
    public static final class Builder {
        protected ClientInfo clientInformation = null;
        protected Storefront mobileStore = Storefront.UNKNOWN_STOREFRONT;
        protected SubscriptionSettings selectionCriteria = null;

        protected Builder() {
        }
    }

    /**
     * Only the storefront is checked; client info and selection settings may each be null.
     */
    public MobilePurchaseRequest(ClientInfo clientInfo, Storefront storefront, SubscriptionSettings subscriptionSettings) {
        this.clientInformation = clientInfo;
        if (storefront == null) {
            throw new IllegalArgumentException("Required value for 'mobileStore' is null");
        }
        this.mobileStore = storefront;
        this.selectionCriteria = subscriptionSettings;
    }

    public MobilePurchaseRequest() {
        this(null, Storefront.UNKNOWN_STOREFRONT, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass().equals(MobilePurchaseRequest.class)) {
            MobilePurchaseRequest mobilePurchaseRequest = (MobilePurchaseRequest) obj;
            ClientInfo clientInfo = this.clientInformation;
            ClientInfo clientInfo2 = mobilePurchaseRequest.clientInformation;
            // The optional parts use the null-guarded comparison, while mobileStore is compared
            // directly since the constructor rules out null. For example, two requests with null
            // client info, UNKNOWN_STOREFRONT and null settings are equal.
            return (clientInfo == clientInfo2 || (clientInfo != null && clientInfo.equals(clientInfo2))) && ((this.mobileStore == mobilePurchaseRequest.mobileStore || this.mobileStore.equals(mobilePurchaseRequest.mobileStore)) && (this.selectionCriteria == mobilePurchaseRequest.selectionCriteria || (this.selectionCriteria != null && this.selectionCriteria.equals(mobilePurchaseRequest.selectionCriteria))));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, so equal requests hash alike.
        return Arrays.hashCode(new Object[]{this.clientInformation, this.mobileStore, this.selectionCriteria});
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.toJson((Object) this, false);
    }

    static final class Serializer extends TypedJsonCodec<MobilePurchaseRequest> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final MobilePurchaseRequest deserializeValue(JsonParser jp) throws java.io.IOException {
            try {
                JsonFieldWriter.expectStartObject(jp);
                String tag = TaggedUnionDeserializer.readTag(jp);
                if (tag != null) {
                    throw new JsonParseException(jp, Concat.concat("No subtype found that matches tag: \"", tag, "\""));
                }
                // Defaults match the no-argument constructor, so {} parses to a request with
                // UNKNOWN_STOREFRONT and both optional parts null.
                Storefront mobileStore = Storefront.UNKNOWN_STOREFRONT;
                ClientInfo clientInformation = null;
                SubscriptionSettings selectionCriteria = null;
                // Keys may come in any order; unknown keys have their values skipped, and a
                // repeated key overwrites the earlier value.
                while (jp.currentToken() == JsonToken.FIELD_NAME) {
                    String f = jp.currentName();
                    jp.nextToken();
                    if ("client_information".equals(f)) {
                        clientInformation = (ClientInfo) Serializers.struct(ClientInfo.ClientInfoSerializer.INSTANCE).read(jp);
                    } else if ("mobile_store".equals(f)) {
                        // The storefront goes through Storefront's static reader rather than a
                        // codec instance, and its result replaces the default.
                        mobileStore = Storefront.Serializer.deserialize(jp);
                    } else if ("selection_criteria".equals(f)) {
                        selectionCriteria = (SubscriptionSettings) Serializers.struct(SubscriptionSettings.Serializer.INSTANCE).read(jp);
                    } else {
                        JsonFieldWriter.skipChildren(jp);
                    }
                }
                // Constructor checks run before the closing brace is verified.
                MobilePurchaseRequest mobilePurchaseRequest = new MobilePurchaseRequest(clientInformation, mobileStore, selectionCriteria);
                JsonFieldWriter.expectEndObject(jp);
                // Only reached after the whole object is read; the request is serialized again
                // with the true flag and passed with the object to ClassListeners.
                ClassListeners.notifyListeners(Serializer.INSTANCE.toJson((Object) mobilePurchaseRequest, true), mobilePurchaseRequest);
                return mobilePurchaseRequest;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        @Override
        public final void serializeValue(Object obj, JsonGenerator gen) throws java.io.IOException {
            MobilePurchaseRequest mobilePurchaseRequest = (MobilePurchaseRequest) obj;
            gen.writeStartObject();
            // Optional parts are written only when present, so reading the output back restores
            // null for them, while mobile_store is always written.
            if (mobilePurchaseRequest.clientInformation != null) {
                gen.writeFieldName("client_information");
                Serializers.struct(ClientInfo.ClientInfoSerializer.INSTANCE).write(mobilePurchaseRequest.clientInformation, gen);
            }
            gen.writeFieldName("mobile_store");
            Storefront.Serializer.serialize(mobilePurchaseRequest.mobileStore, gen);
            if (mobilePurchaseRequest.selectionCriteria != null) {
                gen.writeFieldName("selection_criteria");
                Serializers.struct(SubscriptionSettings.Serializer.INSTANCE).write(mobilePurchaseRequest.selectionCriteria, gen);
            }
            gen.writeEndObject();
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast lets any throwable, checked or not, propagate unchanged from the
            // catch block above.
            throw (T) thrown;
        }
    }
}
