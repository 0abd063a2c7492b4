/*
 * Stand-in for AndroidX Browser's CustomTabsIntent: a VIEW intent carrying the custom-tab extras,
 * opened by whatever browser handles it.
 */
package androidx.browser.customtabs;

import android.content.Intent;
import android.os.Bundle;

/**
 * Has no launchUrl, so callers set the data on intent and start it themselves, which
 * CustomTabsIntent.launchUrl does in the library.
 */
public final class CustomTabsIntent {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_TITLE_VISIBILITY_STATE = "android.support.customtabs.extra.TITLE_VISIBILITY";
    public static final int NO_TITLE = 0;
    public static final int SHOW_PAGE_TITLE = 1;

    public final Intent intent;

    private CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);
        private boolean showTitle;

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public CustomTabsIntent build() {
            Bundle session = new Bundle();
            session.putBinder(EXTRA_SESSION, null);
            intent.putExtras(session);
            intent.putExtra(EXTRA_TITLE_VISIBILITY_STATE, showTitle ? SHOW_PAGE_TITLE : NO_TITLE);
            return new CustomTabsIntent(intent);
        }
    }
}
