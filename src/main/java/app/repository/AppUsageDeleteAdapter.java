/*
 * Supplies the reusable statement that deletes every DumpAppUsageEntity row; clearFonts acquires
 * it, executes it and releases it.
 */
package app.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppUsageDeleteAdapter extends SharedSQLiteStatement {
    public AppUsageDeleteAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM DumpAppUsageEntity";
        return _query;
    }
}
