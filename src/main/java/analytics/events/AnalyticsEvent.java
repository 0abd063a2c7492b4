package analytics.events;

import android.os.SystemClock;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Encapsulates a single analytics event.
 * <p>
 * An AnalyticsEvent is a map of key-value pairs. Some keys are reserved: they either cannot be
 * added manually at all or can be added only once.
 */
@SuppressWarnings({ "unchecked" })
public final class AnalyticsEvent {
    /**
     * Tags to convey the level of an event.
     */
    public enum EventLevel {
        WARN("warn"),
        ACTIVE("active"),
        DEBUG("debug");

        private final String mLabel;

        EventLevel(String label) {
            mLabel = label;
        }

        public final String getLabel() {
            return mLabel;
        }
    }

    /**
     * Create a new analytics event with the given event name.
     */
    public static AnalyticsEvent forEvent(String name) {
        return new AnalyticsEvent(name, false);
    }

    /**
     * Create a new analytics event with the given event name and logging level.
     */
    public static AnalyticsEvent forEventWithLevel(String name, EventLevel eventLevel) {
        AnalyticsEvent event = new AnalyticsEvent(name, eventLevel == EventLevel.ACTIVE);
        // Tags become a one-element list of the level label, e.g. ["debug"] for DEBUG.
        event.mValues.put("event.tags", Collections.singletonList(eventLevel.getLabel()));
        return event;
    }

    private final LinkedHashMap<String, Object> mValues;

    /**
     * Construct a new analytics event with the given event name.
     */
    private AnalyticsEvent(String name, boolean isActive) {
        mValues = new LinkedHashMap<>(7);
        // The reserved keys are set here directly: addChecked refuses them.
        mValues.put("event", name);
    }

    // Reserved event keys always throw. Timestamp keys may be added once, and a second add throws.
    // Any other key is overwritten silently and keeps its first position in the map.
    private void addChecked(String name, Object values) {
        if (ReservedKeysKt.getEventKeys().contains(name)) {
            throw new IllegalArgumentException(name.concat(" is a reserved timestamp key and cannot be manually added to an event"));
        }

        if (ReservedKeysKt.getTimestampKeys().contains(name) && mValues.containsKey(name)) {
            throw new IllegalStateException("Reserved key " + name + " was already added to this event");
        }

        mValues.put(name, values);
    }

    /**
     * Construct a new analytics event from the name, values and tags of the given event.
     */
    public AnalyticsEvent(EventBase event) {
        // The name goes in first; copied values that contain "event" replace it in place.
        this(event.getName(), event.isActive());
        // putAll bypasses addChecked, so copied values are not checked against the reserved keys.
        mValues.putAll(event.getValues());
        mValues.put("event.tags", event.getTags());
    }


    public final LinkedHashMap<String, Object> getValues() {
        return new LinkedHashMap<>(mValues);
    }

    public final String getEventName() {
        return (String) mValues.get("event");
    }

    public final void addDrift(long drift) {
        addChecked("drift", drift);
    }

    public final void addBoolean(String key, Boolean value) {
        // Just add the key, value pair to the event values.
        addChecked(key, value);
    }

    public final void addString(String key, String value) {
        // Just add the key, value pair to the event values.
        addChecked(key, value);
    }

    public final void addPermissions(ArrayList permissions) {
        addChecked("permissions", permissions);
    }

    // Takes an instance, not a class; passing a Class object records "Class".
    public final void addClassName(Object clzz) {
        addChecked("class", clzz.getClass().getSimpleName());
    }

    // Writes boot_ts and ts into this event's own map, so each call overwrites them and later
    // getValues results include them. Locale.US keeps the decimal point a dot; e.g. 12340 ms since
    // boot gives "12.34".
    public final String toJsonWithTimes() {
        AbstractMap map = mValues;
        // Seconds since boot and wall-clock seconds, both with two decimals.
        long timestampMs = SystemClock.elapsedRealtime();
        map.put("boot_ts", String.format(Locale.US, "%.02f", (double) timestampMs / 1000.0d));

        String key = "ts";
        Object value = String.format(Locale.US, "%.02f", (double) System.currentTimeMillis() / 1000.0d);
        map.put(key, value);
        return new JSONObject(map).toString();
    }

    @Override
    public final String toString() {
        // Calling toString stamps the timestamps into the event as a side effect.
        return AnalyticsEvent.class.getSimpleName() + ":" + toJsonWithTimes();
    }
}
