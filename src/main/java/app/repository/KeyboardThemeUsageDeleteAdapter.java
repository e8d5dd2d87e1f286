/*
 * Supplies the reusable statement that deletes every DumpKeyboardThemeUsageEntity row; clearUsers
 * acquires it, executes it and then releases it.
 */
package app.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class KeyboardThemeUsageDeleteAdapter extends SharedSQLiteStatement {
    public KeyboardThemeUsageDeleteAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM DumpKeyboardThemeUsageEntity";
        return _query;
    }
}
