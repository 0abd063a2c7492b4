/*
 * Defines the "shared_store.upgrade_succeeded" event with no flags, using the same "id" and
 * "migration_name" keys as UpgradeFailed so both outcomes carry matching values.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Shared store migrations upgrade succeeded
 */
public final class UpgradeSucceeded extends EventBase {
    public UpgradeSucceeded() {
        super("shared_store.upgrade_succeeded", UpgradeSucceeded.flags, false);
    }

    public final void setId(final String id) {
        putValue("id", id);
    }

    public final void setMigrationName(final String migration_name) {
        putValue("migration_name", migration_name);
    }

    private static final List<String> flags = Arrays.asList();
}
