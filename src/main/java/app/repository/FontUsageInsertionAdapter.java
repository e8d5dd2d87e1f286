/*
 * Maps a DumpFontUsageEntity onto a two-column INSERT OR REPLACE; createQuery is compiled once,
 * and bind fills it for each entity that saveSurvey inserts.
 */
package app.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import usage.dump.DumpFontUsageEntity;

public final class FontUsageInsertionAdapter extends EntityInsertionAdapter<DumpFontUsageEntity> {
    public FontUsageInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String _query = "INSERT OR REPLACE INTO `DumpFontUsageEntity` (`fontName`,`keystrokesFont`) VALUES (?,?)";
        return _query;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, DumpFontUsageEntity value) {
        // Index 1 gets the font name or NULL, and index 2 gets the int count widened to long; this
        // order follows the column list in createQuery.
        if (value.fontName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.fontName);
        }
        statement.bindLong(2, value.keystrokesFont);
    }
}
