/*
 * Supplies the reusable statement that removes every DumpFontUsageEntity row; clearSurveys
 * acquires it, executes it and releases it.
 */
package app.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FontUsageDeleteAdapter extends SharedSQLiteStatement {
    public FontUsageDeleteAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM DumpFontUsageEntity";
        return _query;
    }
}
