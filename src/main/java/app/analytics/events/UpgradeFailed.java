/*
 * Defines the "shared_store.upgrade_failed" event with no flags; setId and setMigrationName each
 * store one string, under "id" and "migration_name", and are independent of each other.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Shared store migrations upgrade failure
 */
public final class UpgradeFailed extends EventBase {
    public UpgradeFailed() {
        super("shared_store.upgrade_failed", UpgradeFailed.flags, false);
    }

    public final void setId(final String id) {
        putValue("id", id);
    }

    public final void setMigrationName(final String migration_name) {
        putValue("migration_name", migration_name);
    }

    private static final List<String> flags = Arrays.asList();
}
