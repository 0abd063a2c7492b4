/*
 * Holds one event's name, tags, active flag and an ordered value map that subclasses fill through
 * putValue. writeTo and logTo hand the whole event to a sink or tracker and then mark it logged.
 * getValues returns a shallow copy, while getTags returns the stored list itself.
 */
package analytics.events;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class EventBase {
    private final String mName;
    private final List<String> mTags;
    private final LinkedHashMap mValues;
    private final HashMap mStartTimes;
    private final boolean mIsActive;
    private boolean mLogged;

    protected EventBase(String name, List<String> tags, boolean isActive) {
        mValues = new LinkedHashMap();
        mLogged = false;
        mName = name;
        mStartTimes = new HashMap();
        mTags = tags;
        mIsActive = isActive;
    }

    protected final void putValue(String key, Object value) {
        mValues.put(key, value);
    }

    public final LinkedHashMap getValues() {
        return new LinkedHashMap(mValues);
    }

    public final String getName() {
        return mName;
    }

    public final List<String> getTags() {
        return mTags;
    }

    public final boolean isActive() {
        return mIsActive;
    }

    /**
     * mLogged is set only after send returns, so an exception from the sink leaves the event
     * marked unlogged.
     */
    public final void writeTo(EventSink eventSink) {
        eventSink.send(this);
        mLogged = true;
    }

    public final void logTo(EventTracker tracker) {
        tracker.logEvent(this);
        mLogged = true;
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + "{mName='" + mName + "', mLogged=" + mLogged + ", mIsActive=" + mIsActive + ", mStartTimes=" + mStartTimes + ", mTags=" + mTags + ", mValues=" + mValues + '}';
    }
}
