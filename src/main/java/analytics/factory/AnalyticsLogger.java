package analytics.factory;

import analytics.events.AnalyticsEvent;
import analytics.events.EventBase;
import analytics.events.EventSink;
import analytics.events.StringProperty;
import app.logging.Logger2;
import com.dropbox.common.android.analytics_impl.debug.Cancellable;
import java.util.LinkedList;

/**
 * While enabled, events are queued in the backlog. When disabled, they are only logged and
 * dropped.
 */
public final class AnalyticsLogger implements EventSink, Cancellable
{
    private boolean enabled;

    private final LinkedList backlog;

    private final Object lock;

    public AnalyticsLogger()
	{
        this.lock = new Object();
        this.enabled = true;
        this.backlog = new LinkedList();
    }

	@Override
    public final void send(EventBase eventBase)
	{
        // send wraps the event and routes it through setListener.
        setListener(new AnalyticsEvent(eventBase));
    }

	@Override
    public void setListener(AnalyticsEvent analyticsEvent)
	{
        // The JSON is built outside the lock, so only the enabled check and the queue add are
        // serialized.
        String jsonWithTimes = analyticsEvent.toJsonWithTimes();
        StringProperty stringProperty = new StringProperty(analyticsEvent.getEventName(), jsonWithTimes);
        Object lock = this.lock;
        synchronized(lock)
		{
            boolean enabled = this.enabled;
            // Nothing in this class clears enabled, and cancel does nothing.
            if (enabled)
			{
                Logger2.debug("n4.l", "Queued in backlog: " + stringProperty.getValue());
                this.backlog.add(stringProperty);
				return;
            }
            else
			{
                Logger2.debug("n4.l", "Not logged: " + stringProperty.getValue());
				return;
            }
        }
    }

	@Override
    public void cancel()
	{
    }
}
