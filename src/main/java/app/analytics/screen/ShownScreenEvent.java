package app.analytics.screen;

import analytics.events.EventBase;
import java.util.Collections;

/**
 * Logged when a screen is shown: which screen, and the surface it was shown on.
 */
public final class ShownScreenEvent extends EventBase {
    public ShownScreenEvent() {
        super("screen.shown", Collections.<String>emptyList(), false);
    }

    public final void setActionSurface(String actionSurface) {
        putValue("action_surface", actionSurface);
    }

    public final void setScreenName(ScreenName screenName) {
        putValue("screen_name", screenName.toString());
    }
}
