/*
 * Binds a DumpAppUsageEntity into a thirteen-column INSERT OR REPLACE; EntityInsertionAdapter
 * compiles createQuery once and calls bind for each entity it inserts, which lets removeFont write
 * a whole row in one step.
 */
package app.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import usage.dump.DumpAppUsageEntity;

public final class AppUsageInsertionAdapter extends EntityInsertionAdapter<DumpAppUsageEntity> {
    public AppUsageInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // A row that collides with an existing one on a uniqueness constraint replaces that row
        // instead of failing; placeholders 1 to 13 follow this column list, and bind must keep the
        // same order.
        return "INSERT OR REPLACE INTO `DumpAppUsageEntity` (`appId`,`keyboardParameterReturnType`,`keyboardParameterKeyboardType`,`keyboardParameterAutocapitalization`,`keyboardParameterAutocorrection`,`keyboardParameterAutoreturn`,`keyboardParameterVisibleCommit`,`keystrokesNormal`,`keystrokesNumSym`,`keystrokesRegularFont`,`keystrokesEmoji`,`keystrokesKaomoji`,`keystrokesSymbol`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, DumpAppUsageEntity value) {
        // A null text field is stored as SQL NULL; indexes 2 to 5 make the same choice for the
        // other four text fields.
        if (value.appId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.appId);
        }
        if (value.keyboardParameterReturnType == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.keyboardParameterReturnType);
        }
        if (value.keyboardParameterKeyboardType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.keyboardParameterKeyboardType);
        }
        if (value.keyboardParameterAutocapitalization == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.keyboardParameterAutocapitalization);
        }
        if (value.keyboardParameterAutocorrection == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.keyboardParameterAutocorrection);
        }
        // Booleans are stored as integers: autoreturn true stores 1 and false stores 0, which
        // matches how addFont binds them and how the readers decode them.
        final int _tmp = value.keyboardParameterAutoreturn ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = value.keyboardParameterVisibleCommit ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // The six int counts are widened to long for bindLong at indexes 8 to 13, so no value is
        // lost.
        statement.bindLong(8, value.keystrokesNormal);
        statement.bindLong(9, value.keystrokesNumSym);
        statement.bindLong(10, value.keystrokesRegularFont);
        statement.bindLong(11, value.keystrokesEmoji);
        statement.bindLong(12, value.keystrokesKaomoji);
        statement.bindLong(13, value.keystrokesSymbol);
    }
}
