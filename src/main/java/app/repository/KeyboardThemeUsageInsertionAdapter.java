/*
 * Maps a DumpKeyboardThemeUsageEntity onto a two-column INSERT OR REPLACE, so saving a theme that
 * collides with a stored row overwrites it; bind fills the compiled statement for each entity.
 */
package app.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import usage.dump.DumpKeyboardThemeUsageEntity;

public final class KeyboardThemeUsageInsertionAdapter extends EntityInsertionAdapter<DumpKeyboardThemeUsageEntity> {
    public KeyboardThemeUsageInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String _query = "INSERT OR REPLACE INTO `DumpKeyboardThemeUsageEntity` (`keyboardThemeName`,`keystrokesCount`) VALUES (?,?)";
        return _query;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, DumpKeyboardThemeUsageEntity value) {
        // The theme name goes to index 1, or NULL when the name is null; the int keystrokesCount
        // goes to index 2 as a long, matching the column order in createQuery.
        if (value.keyboardThemeName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.keyboardThemeName);
        }
        statement.bindLong(2, value.keystrokesCount);
    }
}
