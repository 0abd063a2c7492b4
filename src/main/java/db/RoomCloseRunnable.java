/*
 * A Runnable that passes its stored database to the static androidx.room.c_2.b when run.
 */
package db;

public final class RoomCloseRunnable implements Runnable {
    public final androidx.room.c_2 database;

    public RoomCloseRunnable(androidx.room.c_2 database) {
        this.database = database;
    }

    @Override
    public final void run() {
        androidx.room.c_2.b(this.database);
    }
}
