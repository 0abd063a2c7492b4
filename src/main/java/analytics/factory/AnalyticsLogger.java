/*
 * Turns each analytics event into an EventLog record holding the event name, the creation time and
 * the event's JSON with times. All state (enabled, backlog, store) is read and changed only while
 * holding lock. Before attach() runs, records wait in backlog. attach() sets the store, submits
 * the queued records and empties the backlog, so every later event is submitted straight away.
 * Inserts into the store run on the executor, and callers never wait for them.
 */
package analytics.factory;

import analytics.events.AnalyticsEvent;
import analytics.events.EventBase;
import analytics.events.EventSink;
import analytics.events.StringProperty;
import app.logging.Logger2;
import com.dropbox.common.android.analytics_impl.debug.Cancellable;
import com.dropbox.common.android.analytics_impl.debug.EventLog;
import com.dropbox.common.android.analytics_impl.debug.MasterAccountStore;
import com.dropbox.common.android.analytics_impl.debug.PluginRepository;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.Executor;

/**
 * While enabled, events are written to the debug log store on the executor, and queued in the
 * backlog until the store is attached. When disabled, they are only logged and dropped.
 */
public final class AnalyticsLogger implements EventSink, Cancellable
{
    /**
     * Starts true in the constructor.
     */
    private boolean enabled;

    /**
     * Records created before attach(), kept in arrival order.
     */
    private final LinkedList<EventLog> backlog;

    private final Object lock;

    private final Executor executor;

    /**
     * Null until attach(); once set, setListener submits each record directly instead of queuing
     * it.
     */
    private MasterAccountStore store;

    public AnalyticsLogger(Executor executor)
	{
        this.executor = executor;
        this.lock = new Object();
        this.enabled = true;
        this.backlog = new LinkedList<>();
    }

	@Override
    public final void send(EventBase eventBase)
	{
        // send() only wraps the event and goes through setListener, so both entry points share the
        // same locking and routing.
        setListener(new AnalyticsEvent(eventBase));
    }

	@Override
    public void setListener(AnalyticsEvent analyticsEvent)
	{
        // The JSON is built once and shared by the debug message and the record. The timestamp is
        // taken before the lock, so it marks when the event arrived, not when it was stored.
        String jsonWithTimes = analyticsEvent.toJsonWithTimes();
        StringProperty stringProperty = new StringProperty(analyticsEvent.getEventName(), jsonWithTimes);
        EventLog eventLog = new EventLog(analyticsEvent.getEventName(), System.currentTimeMillis(), jsonWithTimes);
        Object lock = this.lock;
        synchronized(lock)
		{
            boolean enabled = this.enabled;
            // Nothing in this class clears enabled.
            if (enabled)
			{
                if (this.store != null) {
                    // Each event becomes its own one-element executor task.
                    write(this.store, java.util.Collections.singletonList(eventLog));
                    return;
                }
                Logger2.debug("n4.l", "Queued in backlog: " + stringProperty.getValue());
                this.backlog.add(eventLog);
				return;
            }
            else
			{
                Logger2.debug("n4.l", "Not logged: " + stringProperty.getValue());
				return;
            }
        }
    }

	/** Hands the backlog, then every later event, to the store. */
    public void attach(MasterAccountStore store)
	{
        synchronized(this.lock)
		{
            this.store = store;
            // The backlog is copied before it is cleared, because the executor task iterates its
            // list later. Passing the live list and then clearing it would leave the task with
            // nothing to insert.
            write(store, new ArrayList<EventLog>(this.backlog));
            this.backlog.clear();
        }
    }

    /**
     * Submits one task that inserts the records in list order on an executor thread. The caller
     * returns as soon as the task is submitted.
     */
    private void write(MasterAccountStore store, java.util.List<EventLog> logs)
	{
        this.executor.execute(() -> {
            for (EventLog log : logs) store.insert(log);
        });
    }

	@Override
    public PluginRepository pluginRepository()
	{
        // Returns the attached store as a PluginRepository, or null before attach(). It is read
        // under the lock so it sees the value attach() set.
        synchronized(this.lock)
		{
            return this.store;
        }
    }
}
