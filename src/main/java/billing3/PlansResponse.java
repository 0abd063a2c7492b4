/*
 * Holds a list of plans together with an optional scheduled transition and a subscribed-elsewhere
 * flag, and converts them to and from a JSON object keyed plans, scheduled_transition and
 * subscribed_elsewhere. Each plan in the list is read and written by DropboxPlan's serializer, so
 * that type's field rules apply to every element during parsing. The constructor rejects null
 * items in the list but accepts a null list. The nested Serializer leaves out whichever optional
 * parts are null.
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
import java.util.List;

public final class PlansResponse {
    /**
     * Either null or a list without null items; stored by reference exactly as passed.
     */
    protected final List<DropboxPlan> plans;
    protected final PlanTransition scheduledTransition;
    protected final boolean subscribedElsewhere;

    /**
     * Checks only for null items; a null or empty list, a null transition and either flag value
     * are all accepted.
     */
    public PlansResponse(List<DropboxPlan> list, PlanTransition planTransition, boolean z) {
        if (list != null) {
            for (DropboxPlan dropboxPlan : list) {
                if (dropboxPlan == null) {
                    throw new IllegalArgumentException("An item in list 'plans' is null");
                }
            }
        }
        this.plans = list;
        this.scheduledTransition = planTransition;
        this.subscribedElsewhere = z;
    }

    public PlansResponse() {
        this(null, null, false);
    }

    public final List<DropboxPlan> getPlans() {
        return this.plans;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass().equals(PlansResponse.class)) {
            PlansResponse plansResponse = (PlansResponse) obj;
            List<DropboxPlan> list = this.plans;
            List<DropboxPlan> list2 = plansResponse.plans;
            // plans and scheduledTransition may both be null, so each uses the guarded comparison;
            // a null list does not equal an empty one.
            return ((list == list2 || (list != null && list.equals(list2))) && ((this.scheduledTransition == plansResponse.scheduledTransition || (this.scheduledTransition != null && this.scheduledTransition.equals(plansResponse.scheduledTransition))) && this.subscribedElsewhere == plansResponse.subscribedElsewhere)) ? true : false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, boxing the flag, so equal responses hash
        // alike.
        return Arrays.hashCode(new Object[]{this.plans, this.scheduledTransition, Boolean.valueOf(this.subscribedElsewhere)});
    }

    @Override
    public final String toString() {
        return Serializer.INSTANCE.toJson((Object) this, false);
    }

    static final class Serializer extends TypedJsonCodec<PlansResponse> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public final PlansResponse deserializeValue(JsonParser jp) throws java.io.IOException {
            try {
                JsonFieldWriter.expectStartObject(jp);
                String tag = TaggedUnionDeserializer.readTag(jp);
                if (tag != null) {
                    throw new JsonParseException(jp, Concat.concat("No subtype found that matches tag: \"", tag, "\""));
                }
                // Defaults match the no-argument constructor, so {"subscribed_elsewhere":true}
                // parses to null plans, no transition and the flag set to true.
                List list = null;
                PlanTransition planTransition = null;
                Boolean bool = Boolean.FALSE;
                // Keys may come in any order; unknown keys have their values skipped, and a
                // repeated key overwrites the earlier value.
                while (jp.currentToken() == JsonToken.FIELD_NAME) {
                    String f = jp.currentName();
                    jp.nextToken();
                    if ("plans".equals(f)) {
                        // Each element is parsed by DropboxPlan's serializer, so a bad element
                        // fails the whole response before this object is constructed.
                        list = (List) Serializers.nullable(Serializers.list(DropboxPlan.Serializer.INSTANCE)).read(jp);
                    } else if ("scheduled_transition".equals(f)) {
                        planTransition = (PlanTransition) Serializers.struct(PlanTransition.Serializer.INSTANCE).read(jp);
                    } else if ("subscribed_elsewhere".equals(f)) {
                        bool = (Boolean) Serializers.bool().read(jp);
                    } else {
                        JsonFieldWriter.skipChildren(jp);
                    }
                }
                // The null-item check runs here, before the closing brace is verified.
                PlansResponse plansResponse = new PlansResponse(list, planTransition, bool.booleanValue());
                JsonFieldWriter.expectEndObject(jp);
                // Only reached after the whole object is read; the response is serialized again
                // with the true flag and passed with the object to ClassListeners.
                ClassListeners.notifyListeners(Serializer.INSTANCE.toJson((Object) plansResponse, true), plansResponse);
                return plansResponse;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        @Override
        public final void serializeValue(Object obj, JsonGenerator gen) throws java.io.IOException {
            PlansResponse plansResponse = (PlansResponse) obj;
            gen.writeStartObject();
            // Null plans and a null transition are left out while subscribed_elsewhere is always
            // written, so reading the output back restores the same nulls.
            if (plansResponse.plans != null) {
                gen.writeFieldName("plans");
                Serializers.nullable(Serializers.list(DropboxPlan.Serializer.INSTANCE)).write(plansResponse.plans, gen);
            }
            if (plansResponse.scheduledTransition != null) {
                gen.writeFieldName("scheduled_transition");
                Serializers.struct(PlanTransition.Serializer.INSTANCE).write(plansResponse.scheduledTransition, gen);
            }
            gen.writeFieldName("subscribed_elsewhere");
            Serializers.bool().write(Boolean.valueOf(plansResponse.subscribedElsewhere), gen);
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
