/*
 * Runs the Log DAO's SQL directly on the Room database's open helper. insert writes one event
 * through the writable database. Each query method passes its SQL and bound arguments to one
 * shared reader, which turns rows into EventLog objects. Every read sorts newest first by
 * timestamp_ms.
 */
package com.dropbox.common.android.analytics_impl.debug;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

/** The queries of the Log DAO, run on the database's open helper. */
public final class MasterAccountStore_Impl implements MasterAccountStore {
  private final RoomDatabase __db;

  public MasterAccountStore_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public void insert(EventLog log) {
    __db.getOpenHelper().getWritableDatabase().execSQL(
        "INSERT INTO `Log` (`event_name`,`timestamp_ms`,`extras`) VALUES (?,?,?)",
        new Object[] {log.getEventName(), log.getTimestampMs(), log.getExtras()});
  }

  @Override
  public List<EventLog> getAll() {
    return read("SELECT * FROM `Log` ORDER BY `timestamp_ms` DESC", new Object[0]);
  }

  @Override
  public List<EventLog> searchEventName(String query) {
    // Appending * makes an FTS prefix query, so "sync" becomes "sync*" and matches event names
    // that have a word starting with sync.
    return read("SELECT * FROM `Log` WHERE `event_name` MATCH ? ORDER BY `timestamp_ms` DESC", new Object[] {query + "*"});
  }

  @Override
  public List<EventLog> searchExtraKey(String query) {
    // The pattern needs a quote, then the query, then later a quote and colon, so "user" matches
    // extras containing "userId":.
    return read("SELECT * FROM `Log` WHERE `extras` LIKE '%\"' || ? || '%\":%' ORDER BY `timestamp_ms` DESC", new Object[] {query});
  }

  @Override
  public List<EventLog> searchExtraValue(String query) {
    return read("SELECT * FROM `Log` WHERE `extras` LIKE '%\":%' || ? || '%' ORDER BY `timestamp_ms` DESC", new Object[] {query});
  }

  @Override
  public List<EventLog> searchAllText(String query) {
    // Matching on the table name searches every column of the FTS row at once.
    return read("SELECT * FROM `Log` WHERE `Log` MATCH ? ORDER BY `timestamp_ms` DESC", new Object[] {query + "*"});
  }

  private List<EventLog> read(String sql, Object[] args) {
    final SupportSQLiteDatabase _db = __db.getOpenHelper().getReadableDatabase();
    final List<EventLog> _result = new ArrayList<>();
    // The column indexes are looked up once and throw if a column is missing. The cursor closes
    // even on error, and a query with no rows returns an empty list.
    try (Cursor _cursor = _db.query(sql, args)) {
      final int _name = _cursor.getColumnIndexOrThrow("event_name");
      final int _time = _cursor.getColumnIndexOrThrow("timestamp_ms");
      final int _extras = _cursor.getColumnIndexOrThrow("extras");
      while (_cursor.moveToNext()) {
        _result.add(new EventLog(_cursor.getString(_name), _cursor.getLong(_time), _cursor.getString(_extras)));
      }
    }
    return _result;
  }
}
