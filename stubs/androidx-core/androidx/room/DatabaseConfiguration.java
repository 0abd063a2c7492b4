// Stand-in for AndroidX Room (androidx.room): what a database is built with.
package androidx.room;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.List;

/**
 * Holds only the context, name, open-helper factory and callbacks; Room's DatabaseConfiguration
 * also carries the migrations, main-thread setting and query executors.
 */
public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory factory;
    public final List<RoomDatabase.Callback> callbacks;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory,
            List<RoomDatabase.Callback> callbacks) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.callbacks = callbacks;
    }
}
