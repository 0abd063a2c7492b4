/*
 * Holds one immutable plan-transition record: a plan name, a mobile product id and two long time
 * values, with value equality and a JSON form. The nested Serializer reads a JSON object field by
 * field into defaulted locals. It then builds the record through the public constructor, so the
 * constructor's null checks still apply, and passes the result to the class listeners. Writing
 * emits all four fields in a fixed order, and toString goes through the same serializer, so the
 * text form matches what the codec writes.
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

/**
 * PlanTransition : plan name, mobile product id, transition time and
 * creation time
 * 
 */
public final class PlanTransition
{
    /**
     * This and mobileProductId are never null after construction, which lets equals call equals on
     * them without a null guard.
     */
    protected final String dropboxPlanName;
    protected final String mobileProductId;
    /**
     * Neither long is range-checked; any value, including zero or a negative number, is stored as
     * given.
     */
    protected final long transitionTime;
    protected final long created;

    /**
     * 
     * @param dropboxPlanName <span class="mandatory">Required.</span>
     * @param mobileProductId <span class="mandatory">Required.</span>
     */
    public PlanTransition(final long transitionTime,
                          final long created,
                          final String dropboxPlanName,
                          final String mobileProductId)
    {
        // Each check runs before its assignment, so a null argument throws
        // IllegalArgumentException before the object can be used; the two longs need no check.
        if (dropboxPlanName == null) {
            throw new IllegalArgumentException("Required value for 'dropboxPlanName' is null");
        }
        this.dropboxPlanName = dropboxPlanName;
        if (mobileProductId == null) {
            throw new IllegalArgumentException("Required value for 'mobileProductId' is null");
        }
        this.mobileProductId = mobileProductId;
        this.transitionTime = transitionTime;
        this.created = created;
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
            final PlanTransition other = (PlanTransition) obj;
            // The identity test covers the case where both fields refer to the same string;
            // otherwise equals is called directly, because neither field can be null.
            return (this.dropboxPlanName == other.dropboxPlanName || this.dropboxPlanName.equals(other.dropboxPlanName))
                   && (this.mobileProductId == other.mobileProductId || this.mobileProductId.equals(other.mobileProductId))
                   && this.transitionTime == other.transitionTime
                   && this.created == other.created;
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Boxes the four fields into an array so that values which compare equal also hash equal,
        // keeping hashCode consistent with equals.
        return java.util.Arrays.hashCode(new Object[] {dropboxPlanName, mobileProductId, transitionTime, created});
    }

    @Override
    public final String toString()
    {
        return Serializer.INSTANCE.toJsonString(this, false);
    }

    public PlanTransition()
    {
        // Yields zeros and empty strings, the same values the deserializer starts from.
        this(0L, 0L, "", "");
    }

    static final class Serializer extends TypedJsonCodec<PlanTransition>
    {
        /**
         * One shared instance, used by toString and by the listener call after each read.
         */
        public static final Serializer INSTANCE = new Serializer();

        @Override
        @SuppressWarnings("fallthrough")
        public final Object deserializeValue(final JsonParser p) throws java.io.IOException
        {
            try {
                JsonParser parser = p;
                // After the object is opened and the tag is checked, the loop below runs only
                // while the current token is a field name.
                JsonFieldWriter.startObject(parser);
                final String parseFailurePrefix = "No subtype found that matches tag: ";
                String parseFailureSuffix = "\"";
                // A plain record accepts no type tag: if one is present, reading fails with a
                // JsonParseException naming it, such as No subtype found that matches tag:
                // "upgrade".
                String tag = TaggedUnionDeserializer.readTag(parser);
                if (tag != null) {
                    throw new JsonParseException(parser, parseFailurePrefix + "\"" + tag + parseFailureSuffix);
                }
                JsonToken current = parser.currentToken();
                // These defaults match the no-argument constructor, so an absent field becomes 0
                // or an empty string, not null.
                Long transitionTime = 0L;
                Long created = 0L;
                String dropboxPlanName = "";
                String mobileProductId = "";
                // Each branch must leave the parser on the token after the value, because the loop
                // re-reads currentToken; a repeated field name overwrites the earlier value, so
                // the last one wins.
                while (current == JsonToken.FIELD_NAME) {
                    final String fieldName = parser.currentName();
                    parser.nextToken();
                    fieldWithNameSwitch: {
                        if ("dropbox_plan_name".equals(fieldName)) {
                            dropboxPlanName = Serializers.stringCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("mobile_product_id".equals(fieldName)) {
                            mobileProductId = Serializers.stringCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("transition_time".equals(fieldName)) {
                            transitionTime = Serializers.longCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        if ("created".equals(fieldName)) {
                            created = Serializers.longCodec().deserialize(parser);
                            break fieldWithNameSwitch;
                        }
                        // Names not matched above are skipped, so extra fields in the input do not
                        // fail the read.
                        JsonFieldWriter.skipField(parser);
                    }
                    current = parser.currentToken();
                }
                // Example: {"created":5} alone gives transitionTime 0, created 5 and both strings
                // empty; the value is complete before the closing token is consumed.
                final PlanTransition value = new PlanTransition(transitionTime, created, dropboxPlanName, mobileProductId);
                JsonFieldWriter.endObject(parser);
                // Listeners receive the value together with its JSON text rendered with flag true,
                // whereas toString passes false.
                ClassListeners.notifyListeners(INSTANCE.toJsonString(value, true), value);
                return value;
            }
            catch (final Throwable t) {
                // A checked exception from parsing, such as IOException, leaves through rethrow as
                // it is rather than wrapped.
                throw rethrow(t);
            }
        }

        @Override
        public final void serializeValue(final Object value0,
                                         final JsonGenerator g) throws java.io.IOException
        {
            final PlanTransition value = (PlanTransition) value0;
            // The helper chain is given both field names and both string values in order, and it
            // must leave g ready for a field name, because transition_time is written directly
            // after it.
            FieldWriter3.writeValueThenField(FieldWriter2.startObjectWithField(g, "dropbox_plan_name"),
                    value.dropboxPlanName, g, "mobile_product_id").serialize(value.mobileProductId, g);
            g.writeFieldName("transition_time");
            Serializers.longCodec().serialize(value.transitionTime, g);
            g.writeFieldName("created");
            Serializers.longCodec().serialize(value.created, g);
            g.writeEndObject();
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T
        {
            // The cast erases to Throwable, so the original exception is thrown unchanged; the
            // declared return type only lets callers write throw rethrow(t).
            throw (T)t;
        }
    }
}
