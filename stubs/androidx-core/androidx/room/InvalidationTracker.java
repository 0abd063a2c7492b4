// Stand-in for AndroidX Room (androidx.room): the tables a database tracks. Nothing in the app
// observes them, so it only keeps what the generated database hands it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
    final Map<String, String> shadowTables;
    final String[] tableNames;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        this.shadowTables = shadowTablesMap;
        this.tableNames = tableNames;
    }

    void internalInit(SupportSQLiteDatabase db) {
    }
}
