/*
 * Room database implementation holding one FTS4 virtual table, Log, with event_name, timestamp_ms
 * and extras columns. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens
 * and validates that schema, and returns the SupportSQLiteOpenHelper built from the
 * configuration's factory. On open, the database handle and invalidation tracker are set before
 * registered callbacks run. logDao lazily builds one MasterAccountStore_Impl bound to this
 * database. No auto-migrations are declared, and the DAO needs no type converters.
 */
package com.dropbox.common.android.analytics_impl.debug;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;

import android.content.Context;
import android.database.Cursor;

import kotlin.collections.builders.SetBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.FtsTableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PluginDatabase_Impl extends PluginDatabase {
  /**
   * Declared volatile so the double-checked locking in logDao publishes a fully built DAO to other
   * threads.
   */
  private volatile MasterAccountStore _logDao;

  @Override
  public final MasterAccountStore logDao() {
    // The first check avoids locking once the DAO is set. The second check, inside the lock, stops
    // two threads that both saw null from each building a DAO.
    if (_logDao == null) {
      synchronized (this) {
        if (_logDao == null) _logDao = new MasterAccountStore_Impl(this);
      }
    }
    return _logDao;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // SQLite does not allow triggers on a virtual table, so changes are tracked on the Log_content
    // shadow table and reported under the Log name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("Log", "Log_content");
    // There are no database views, so this map is empty and Log is the only observed table.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Log");
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. The first hash string passed after the
    // delegate must stay identical to the one createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this statement run harmlessly against a database that already has the
        // table.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `Log` USING FTS4(`event_name` TEXT, `timestamp_ms` INTEGER NOT NULL, `extras` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, however often this
        // runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '619291794ea28808e131c15a92931f63')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only Log is dropped; room_master_table is left in place. Registered callbacks are then
        // told of the destructive migration, in list order.
        _db.execSQL("DROP TABLE IF EXISTS `Log`");
        if (PluginDatabase_Impl.this.callbacks != null) {
          final int _size = PluginDatabase_Impl.this.callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PluginDatabase_Impl.this.callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (PluginDatabase_Impl.this.callbacks != null) {
          final int _size = PluginDatabase_Impl.this.callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PluginDatabase_Impl.this.callbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and tracking starts before callbacks run, so the callbacks see a
        // database that is already being watched.
        PluginDatabase_Impl.this.database = _db;
        PluginDatabase_Impl.this.initInvalidationTracker(_db);
        if (PluginDatabase_Impl.this.callbacks != null) {
          final int _size = PluginDatabase_Impl.this.callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PluginDatabase_Impl.this.callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPostMigrate() {
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS synchronisation triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape uses the same three column names and the same CREATE statement as
        // createAllTables, so any schema change has to be made in both places.
        final HashSet<String> _columnsLog = new HashSet<String>(3);
        _columnsLog.add("event_name");
        _columnsLog.add("timestamp_ms");
        _columnsLog.add("extras");
        final FtsTableInfo _infoLog = new FtsTableInfo(_columnsLog, FtsTableInfo.parseOptions("CREATE VIRTUAL TABLE IF NOT EXISTS `Log` USING FTS4(`event_name` TEXT, `timestamp_ms` INTEGER NOT NULL, `extras` TEXT NOT NULL)"));
        // Read the columns of the existing table
        final SetBuilder<String> _existingColumns = new SetBuilder<String>();
        final Closeable _columnsCursor = (Closeable) _db.query("PRAGMA table_info(`Log`)");
        try {
          final Cursor _cursor = (Cursor) _columnsCursor;
          if (_cursor.getColumnCount() > 0) {
            final int _nameIndex = _cursor.getColumnIndex("name");
            while (_cursor.moveToNext()) {
              final String _name = _cursor.getString(_nameIndex);
              Intrinsics.checkNotNullExpressionValue(_name, "cursor.getString(nameIndex)");
              _existingColumns.add(_name);
            }
          }
          Unit _unit = Unit.INSTANCE;
        } catch (Throwable _e) {
          try {
            throw _e;
          } finally {
            CloseableKt.closeFinally(_columnsCursor, _e);
          }
        }
        CloseableKt.closeFinally(_columnsCursor, null);
        _existingColumns.build();
        // Read the statement the existing table was created with
        final Closeable _sqlCursor = (Closeable) _db.query("SELECT * FROM sqlite_master WHERE `name` = 'Log'");
        String _sql;
        try {
          final Cursor _cursor = (Cursor) _sqlCursor;
          // Reads the CREATE statement that SQLite stored for Log. The existing FTS options are
          // parsed from it and compared with the expected options.
          if (_cursor.moveToFirst()) {
            _sql = _cursor.getString(_cursor.getColumnIndexOrThrow("sql"));
          } else {
            _sql = "";
          }
        } catch (Throwable _e) {
          try {
            throw _e;
          } finally {
            CloseableKt.closeFinally(_sqlCursor, _e);
          }
        }
        CloseableKt.closeFinally(_sqlCursor, null);
        Intrinsics.checkNotNullExpressionValue(_sql, "sql");
        final Set _existingOptions = FtsTableInfo.parseOptions(_sql);
        final FtsTableInfo _existingLog = new FtsTableInfo(_existingColumns, _existingOptions);
        // A difference in either the column names or the FTS options gives an invalid result whose
        // message prints the expected and found descriptions.
        if (!_infoLog.equals(_existingLog)) {
          return new RoomOpenHelper.ValidationResult("Log(com.dropbox.common.android.analytics_impl.debug.Log).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog, false);
        }
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "619291794ea28808e131c15a92931f63", "09ea46c827233567733e3e83150bae7d");
    Context _context = configuration.context;
    Intrinsics.checkNotNull(_context, "context");
    // Builds the helper configuration from the database name and the open callback above. The
    // factory in Room's configuration decides which concrete helper is created.
    SupportSQLiteOpenHelper.Configuration.Builder _builder = new SupportSQLiteOpenHelper.Configuration.Builder(_context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    SupportSQLiteOpenHelper.Configuration _config = _builder.build();
    return configuration.factory.create(_config);
  }

  @Override
  public final List getAutoMigrations(LinkedHashMap map) {
    // No auto-migrations are declared, so the list is always empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<Object>> getAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MasterAccountStore is registered with an empty list, meaning it requires no type converters.
    _typeConvertersMap.put(MasterAccountStore.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
