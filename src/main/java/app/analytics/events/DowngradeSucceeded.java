/*
 * Defines the "shared_store.downgrade_succeeded" event with no flags, using the same "id" and
 * "migration_name" keys as DowngradeFailed so the two outcomes carry matching values.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Shared store migrations downgrade succeeded
 */
public final class DowngradeSucceeded extends EventBase {
    public DowngradeSucceeded() {
        super("shared_store.downgrade_succeeded", DowngradeSucceeded.flags, false);
    }

    public final void setId(final String id) {
        putValue("id", id);
    }

    public final void setMigrationName(final String migration_name) {
        putValue("migration_name", migration_name);
    }

    private static final List<String> flags = Arrays.asList();
}
