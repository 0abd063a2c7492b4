// Stand-in for AndroidX Room (androidx.room.util): the columns and options of an FTS table, compared
// when a generated database checks its schema.
package androidx.room.util;

import java.util.HashSet;
import java.util.Set;

public final class FtsTableInfo {
    public final Set<String> columns;
    public final Set<String> options;

    public FtsTableInfo(Set<String> columns, Set<String> options) {
        this.columns = columns;
        this.options = options;
    }

    /** The key=value arguments of "USING FTSn(...)" in a create statement. */
    public static Set<String> parseOptions(String createSql) {
        Set<String> options = new HashSet<>();
        int open = createSql.indexOf('(');
        int close = createSql.lastIndexOf(')');
        if (open < 0 || close <= open) return options;
        for (String arg : createSql.substring(open + 1, close).split(",")) {
            String trimmed = arg.trim();
            if (trimmed.matches("[A-Za-z_]+\\s*=.*")) options.add(trimmed);
        }
        return options;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FtsTableInfo)) return false;
        FtsTableInfo that = (FtsTableInfo) o;
        return columns.equals(that.columns) && options.equals(that.options);
    }

    @Override
    public int hashCode() {
        return 31 * columns.hashCode() + options.hashCode();
    }

    @Override
    public String toString() {
        return "FtsTableInfo{columns=" + columns + ", options=" + options + "}";
    }
}
