/*
 * Implements four FontsRepository operations on the DumpAppUsageEntity table: it looks up one row
 * by seven key columns, reads all rows, inserts or replaces one entity, and deletes every row. For
 * the two reads, arguments are bound into a pooled RoomSQLiteQuery on the calling thread. The
 * cursor is then opened, mapped and closed inside the Callable. The two writes go through the
 * adapters built in the constructor, and those adapters share the same RoomDatabase as the reads.
 * Both read methods map cursor columns to DumpAppUsageEntity constructor arguments in one fixed
 * order, so they must change together with the insert adapter's column list.
 */
package app.repository;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import usage.dump.DumpAppUsageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the DumpAppUsageEntity table. Every method returns an Object and completes
 * through the given Continuation. All database work runs inside a Callable that is passed to CoroutinesRoom
 * together with the database.
 */
public final class AppUsageDao implements FontsRepository {

    /**
     * Database that every query, transaction and adapter in this class runs against; the
     * constructor hands this same instance to both adapters.
     */
    public final RoomDatabase database;

    /**
     * INSERT OR REPLACE writer used by removeFont; it owns the binding of all thirteen entity
     * columns.
     */
    public final AppUsageInsertionAdapter insertionAdapter;

    /**
     * Shared DELETE-all statement used by clearFonts; it must be acquired before each use and
     * released afterwards so the compiled statement can be reused.
     */
    public final AppUsageDeleteAdapter deleteAllAdapter;

    /**
     * Both adapters are built once here from the same database, so later calls reuse their
     * statements instead of creating new ones per call.
     */
    public AppUsageDao(RoomDatabase __db) {
        database = __db;
        insertionAdapter = new AppUsageInsertionAdapter (__db);
        deleteAllAdapter = new AppUsageDeleteAdapter (__db);
    }

    /**
     * Completes with the single row whose seven key columns all equal the arguments, or with null
     * when no row matches. Arguments are bound now, on the calling thread; only the query and the
     * mapping run inside the Callable. A null string argument is bound as SQL NULL, and a
     * comparison with NULL is never true in SQL, so any null argument makes the lookup find no row
     * and complete with null.
     */
    @Override
    public Object addFont(final String appId, final String specificKeyboardParameterReturnType,
            final String keyboardParameterKeyboardType,
            final String keyboardParameterAutocapitalization,
            final String keyboardParameterAutocorrection, final boolean keyboardParameterAutoreturn,
            final boolean keyboardParameterVisibleCommit,
            Continuation<? super DumpAppUsageEntity> $completion) {
        // The seven placeholders stand, in order, for appId, return type, keyboard type,
        // autocapitalization, autocorrection, autoreturn and visible commit; the bind indexes
        // below follow exactly that order.
        final String _sql = "SELECT * FROM DumpAppUsageEntity\n            WHERE appId=? AND\n            keyboardParameterReturnType=? AND\n            keyboardParameterKeyboardType=? AND\n            keyboardParameterAutocapitalization=? AND\n            keyboardParameterAutocorrection=? AND\n            keyboardParameterAutoreturn=? AND\n            keyboardParameterVisibleCommit=?\n            ";
        // Takes a pooled query sized for seven arguments; it returns to the pool only through the
        // release call in the finally block of the Callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        // Bind positions are 1-based, so the first placeholder is index 1.
        int _argIndex = 1;
        // Each string argument is bound with bindNull or bindString depending on whether it is
        // null; the four text arguments at indexes 2 to 5 repeat this choice.
        if (appId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, appId);
        }
        _argIndex = 2;
        if (specificKeyboardParameterReturnType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, specificKeyboardParameterReturnType);
        }
        _argIndex = 3;
        if (keyboardParameterKeyboardType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyboardParameterKeyboardType);
        }
        _argIndex = 4;
        if (keyboardParameterAutocapitalization == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyboardParameterAutocapitalization);
        }
        _argIndex = 5;
        if (keyboardParameterAutocorrection == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyboardParameterAutocorrection);
        }
        _argIndex = 6;
        // Booleans are compared as integers, so true binds 1 and false binds 0; for example, a
        // stored 1 matches keyboardParameterAutoreturn true, and a stored 0 matches false.
        _statement.bindLong(_argIndex, keyboardParameterAutoreturn ? 1L : 0L);
        _argIndex = 7;
        _statement.bindLong(_argIndex, keyboardParameterVisibleCommit ? 1L : 0L);
        // A new signal is created for each call and handed to CoroutinesRoom.execute together with
        // the query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means CoroutinesRoom does not wrap this read in a transaction; whatever call()
        // returns becomes the coroutine's result.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<DumpAppUsageEntity>() {
            @Override
            public DumpAppUsageEntity call() throws Exception {
                // Runs the bound query; the finally block closes the cursor and releases the
                // pooled statement whether mapping succeeds or throws.
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column positions are looked up by name once, before any row is read;
                    // getColumnIndexOrThrow throws if a column is absent, so a table lacking any
                    // of these thirteen columns fails here rather than reading misaligned data.
                    final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
                    final int _cursorIndexOfKeyboardParameterReturnType = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterReturnType");
                    final int _cursorIndexOfKeyboardParameterKeyboardType = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterKeyboardType");
                    final int _cursorIndexOfKeyboardParameterAutocapitalization = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterAutocapitalization");
                    final int _cursorIndexOfKeyboardParameterAutocorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterAutocorrection");
                    final int _cursorIndexOfKeyboardParameterAutoreturn = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterAutoreturn");
                    final int _cursorIndexOfKeyboardParameterVisibleCommit = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterVisibleCommit");
                    final int _cursorIndexOfKeystrokesNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesNormal");
                    final int _cursorIndexOfKeystrokesNumSym = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesNumSym");
                    final int _cursorIndexOfKeystrokesRegularFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesRegularFont");
                    final int _cursorIndexOfKeystrokesEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesEmoji");
                    final int _cursorIndexOfKeystrokesKaomoji = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesKaomoji");
                    final int _cursorIndexOfKeystrokesSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesSymbol");
                    final DumpAppUsageEntity _result;
                    // Only the first row is read: if several rows match, the rest are ignored, and
                    // an empty result leaves _result null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpAppId;
                        // A stored NULL becomes a null field; the four text columns that follow
                        // repeat this check.
                        if (_cursor.isNull(_cursorIndexOfAppId)) {
                            _tmpAppId = null;
                        } else {
                            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                        }
                        final String _tmpKeyboardParameterReturnType;
                        if (_cursor.isNull(_cursorIndexOfKeyboardParameterReturnType)) {
                            _tmpKeyboardParameterReturnType = null;
                        } else {
                            _tmpKeyboardParameterReturnType = _cursor.getString(_cursorIndexOfKeyboardParameterReturnType);
                        }
                        final String _tmpKeyboardParameterKeyboardType;
                        if (_cursor.isNull(_cursorIndexOfKeyboardParameterKeyboardType)) {
                            _tmpKeyboardParameterKeyboardType = null;
                        } else {
                            _tmpKeyboardParameterKeyboardType = _cursor.getString(_cursorIndexOfKeyboardParameterKeyboardType);
                        }
                        final String _tmpKeyboardParameterAutocapitalization;
                        if (_cursor.isNull(_cursorIndexOfKeyboardParameterAutocapitalization)) {
                            _tmpKeyboardParameterAutocapitalization = null;
                        } else {
                            _tmpKeyboardParameterAutocapitalization = _cursor.getString(_cursorIndexOfKeyboardParameterAutocapitalization);
                        }
                        final String _tmpKeyboardParameterAutocorrection;
                        if (_cursor.isNull(_cursorIndexOfKeyboardParameterAutocorrection)) {
                            _tmpKeyboardParameterAutocorrection = null;
                        } else {
                            _tmpKeyboardParameterAutocorrection = _cursor.getString(_cursorIndexOfKeyboardParameterAutocorrection);
                        }
                        final boolean _tmpKeyboardParameterAutoreturn;
                        final int _tmp;
                        // The boolean is read back as an integer, and any nonzero value counts as
                        // true, so a stored 1 gives true and a stored 0 gives false.
                        _tmp = _cursor.getInt(_cursorIndexOfKeyboardParameterAutoreturn);
                        _tmpKeyboardParameterAutoreturn = _tmp != 0;
                        final boolean _tmpKeyboardParameterVisibleCommit;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfKeyboardParameterVisibleCommit);
                        _tmpKeyboardParameterVisibleCommit = _tmp_1 != 0;
                        final int _tmpKeystrokesNormal;
                        // Keystroke counts are read as int with no null check, unlike the text
                        // columns.
                        _tmpKeystrokesNormal = _cursor.getInt(_cursorIndexOfKeystrokesNormal);
                        final int _tmpKeystrokesNumSym;
                        _tmpKeystrokesNumSym = _cursor.getInt(_cursorIndexOfKeystrokesNumSym);
                        final int _tmpKeystrokesRegularFont;
                        _tmpKeystrokesRegularFont = _cursor.getInt(_cursorIndexOfKeystrokesRegularFont);
                        final int _tmpKeystrokesEmoji;
                        _tmpKeystrokesEmoji = _cursor.getInt(_cursorIndexOfKeystrokesEmoji);
                        final int _tmpKeystrokesKaomoji;
                        _tmpKeystrokesKaomoji = _cursor.getInt(_cursorIndexOfKeystrokesKaomoji);
                        final int _tmpKeystrokesSymbol;
                        _tmpKeystrokesSymbol = _cursor.getInt(_cursorIndexOfKeystrokesSymbol);
                        // Values are passed positionally in the table's column order, and several
                        // neighbours share a type, so reordering either this list or the
                        // constructor's parameters would silently swap values instead of failing.
                        _result = new DumpAppUsageEntity(_tmpAppId,_tmpKeyboardParameterReturnType,_tmpKeyboardParameterKeyboardType,_tmpKeyboardParameterAutocapitalization,_tmpKeyboardParameterAutocorrection,_tmpKeyboardParameterAutoreturn,_tmpKeyboardParameterVisibleCommit,_tmpKeystrokesNormal,_tmpKeystrokesNumSym,_tmpKeystrokesRegularFont,_tmpKeystrokesEmoji,_tmpKeystrokesKaomoji,_tmpKeystrokesSymbol);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Both calls run even when mapping throws, so neither the cursor nor the
                    // pooled query is left open.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Deletes every row of DumpAppUsageEntity and completes with Unit. The delete runs in an
     * explicit transaction that commits only if executeUpdateDelete returns normally; if it
     * throws, endTransaction rolls back and the exception reaches the caller.
     */
    @Override
    public Object clearFonts(Continuation<? super Unit> $completion) {
        // true tells CoroutinesRoom that this block is a write running in a transaction context;
        // unlike the reads, no cancellation signal is passed.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released after it
                // ends, so the shared statement goes back even when the delete fails.
                final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
                database.beginTransaction();
                try {
                    // The number of deleted rows is returned but discarded here; an empty table
                    // simply deletes zero rows.
                    _stmt.executeUpdateDelete();
                    // Marks the transaction for commit; without this call, endTransaction would
                    // roll the delete back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllAdapter.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Completes with every row of DumpAppUsageEntity, in the order the cursor returns them; an
     * empty table gives an empty list, never null. The query has no ORDER BY, so the row order is
     * whatever SQLite produces.
     */
    @Override
    public Object getAllFonts(Continuation<? super List<DumpAppUsageEntity>> $completion) {
        final String _sql = "SELECT * FROM DumpAppUsageEntity";
        // The query has no placeholders, so the pooled query is acquired with zero arguments and
        // nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<DumpAppUsageEntity>>() {
            @Override
            public List<DumpAppUsageEntity> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
                    final int _cursorIndexOfKeyboardParameterReturnType = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterReturnType");
                    final int _cursorIndexOfKeyboardParameterKeyboardType = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterKeyboardType");
                    final int _cursorIndexOfKeyboardParameterAutocapitalization = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterAutocapitalization");
                    final int _cursorIndexOfKeyboardParameterAutocorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterAutocorrection");
                    final int _cursorIndexOfKeyboardParameterAutoreturn = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterAutoreturn");
                    final int _cursorIndexOfKeyboardParameterVisibleCommit = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardParameterVisibleCommit");
                    final int _cursorIndexOfKeystrokesNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesNormal");
                    final int _cursorIndexOfKeystrokesNumSym = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesNumSym");
                    final int _cursorIndexOfKeystrokesRegularFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesRegularFont");
                    final int _cursorIndexOfKeystrokesEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesEmoji");
                    final int _cursorIndexOfKeystrokesKaomoji = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesKaomoji");
                    final int _cursorIndexOfKeystrokesSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesSymbol");
                    // The list is presized to the cursor's row count, so adding each mapped row
                    // never has to grow it.
                    final List<DumpAppUsageEntity> _result = new ArrayList<DumpAppUsageEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and stops after the last; each row is mapped the same way as in
                    // addFont.
                    while (_cursor.moveToNext()) {
                        final DumpAppUsageEntity _item;
                        final String _tmpAppId;
                        if (_cursor.isNull(_cursorIndexOfAppId)) {
                            _tmpAppId = null;
                        } else {
                            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                        }
                        final String _tmpKeyboardParameterReturnType;
                        if (_cursor.isNull(_cursorIndexOfKeyboardParameterReturnType)) {
                            _tmpKeyboardParameterReturnType = null;
                        } else {
                            _tmpKeyboardParameterReturnType = _cursor.getString(_cursorIndexOfKeyboardParameterReturnType);
                        }
                        final String _tmpKeyboardParameterKeyboardType;
                        if (_cursor.isNull(_cursorIndexOfKeyboardParameterKeyboardType)) {
                            _tmpKeyboardParameterKeyboardType = null;
                        } else {
                            _tmpKeyboardParameterKeyboardType = _cursor.getString(_cursorIndexOfKeyboardParameterKeyboardType);
                        }
                        final String _tmpKeyboardParameterAutocapitalization;
                        if (_cursor.isNull(_cursorIndexOfKeyboardParameterAutocapitalization)) {
                            _tmpKeyboardParameterAutocapitalization = null;
                        } else {
                            _tmpKeyboardParameterAutocapitalization = _cursor.getString(_cursorIndexOfKeyboardParameterAutocapitalization);
                        }
                        final String _tmpKeyboardParameterAutocorrection;
                        if (_cursor.isNull(_cursorIndexOfKeyboardParameterAutocorrection)) {
                            _tmpKeyboardParameterAutocorrection = null;
                        } else {
                            _tmpKeyboardParameterAutocorrection = _cursor.getString(_cursorIndexOfKeyboardParameterAutocorrection);
                        }
                        final boolean _tmpKeyboardParameterAutoreturn;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfKeyboardParameterAutoreturn);
                        _tmpKeyboardParameterAutoreturn = _tmp != 0;
                        final boolean _tmpKeyboardParameterVisibleCommit;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfKeyboardParameterVisibleCommit);
                        _tmpKeyboardParameterVisibleCommit = _tmp_1 != 0;
                        final int _tmpKeystrokesNormal;
                        _tmpKeystrokesNormal = _cursor.getInt(_cursorIndexOfKeystrokesNormal);
                        final int _tmpKeystrokesNumSym;
                        _tmpKeystrokesNumSym = _cursor.getInt(_cursorIndexOfKeystrokesNumSym);
                        final int _tmpKeystrokesRegularFont;
                        _tmpKeystrokesRegularFont = _cursor.getInt(_cursorIndexOfKeystrokesRegularFont);
                        final int _tmpKeystrokesEmoji;
                        _tmpKeystrokesEmoji = _cursor.getInt(_cursorIndexOfKeystrokesEmoji);
                        final int _tmpKeystrokesKaomoji;
                        _tmpKeystrokesKaomoji = _cursor.getInt(_cursorIndexOfKeystrokesKaomoji);
                        final int _tmpKeystrokesSymbol;
                        _tmpKeystrokesSymbol = _cursor.getInt(_cursorIndexOfKeystrokesSymbol);
                        _item = new DumpAppUsageEntity(_tmpAppId,_tmpKeyboardParameterReturnType,_tmpKeyboardParameterKeyboardType,_tmpKeyboardParameterAutocapitalization,_tmpKeyboardParameterAutocorrection,_tmpKeyboardParameterAutoreturn,_tmpKeyboardParameterVisibleCommit,_tmpKeystrokesNormal,_tmpKeystrokesNumSym,_tmpKeystrokesRegularFont,_tmpKeystrokesEmoji,_tmpKeystrokesKaomoji,_tmpKeystrokesSymbol);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Writes the given entity with INSERT OR REPLACE through insertionAdapter, inside a
     * transaction, and completes with Unit. A row that collides with an existing one on a
     * uniqueness constraint replaces it instead of being added alongside it. If the insert throws,
     * the transaction is never marked successful and is rolled back.
     */
    @Override
    public Object removeFont(final DumpAppUsageEntity entity,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The adapter binds all thirteen columns straight from the entity's fields and
                    // executes the insert, so entity must not be null.
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs in every case: it commits when setTransactionSuccessful was reached and
                    // rolls back otherwise.
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
