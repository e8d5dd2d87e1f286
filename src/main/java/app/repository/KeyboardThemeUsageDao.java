/*
 * Implements UserRepository over the DumpKeyboardThemeUsageEntity table, whose rows pair a
 * keyboardThemeName with a keystrokesCount. saveUser inserts or replaces one row through
 * insertionAdapter. getUserById returns the first row with a given theme name, getUsers returns
 * all rows, and clearUsers empties the table through deleteAllAdapter. Each read binds its
 * argument before handing a Callable to CoroutinesRoom.execute, which queries, maps the cursor and
 * releases the pooled statement. Each write wraps its statement in a transaction that is marked
 * successful only after the statement returns.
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

import usage.dump.DumpKeyboardThemeUsageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class KeyboardThemeUsageDao implements UserRepository {

    /**
     * Database that both adapters were built from and that every operation here queries or writes.
     */
    public final RoomDatabase database;

    /**
     * INSERT OR REPLACE writer for both columns; saveUser is its only caller.
     */
    public final KeyboardThemeUsageInsertionAdapter insertionAdapter;

    /**
     * Shared DELETE-all statement that clearUsers acquires and releases around each use.
     */
    public final KeyboardThemeUsageDeleteAdapter deleteAllAdapter;

    public KeyboardThemeUsageDao(RoomDatabase __db) {
        database = __db;
        insertionAdapter = new KeyboardThemeUsageInsertionAdapter (__db);
        deleteAllAdapter = new KeyboardThemeUsageDeleteAdapter (__db);
    }

    /**
     * Writes the entity inside a transaction and completes with Unit; a stored row that collides
     * with it on a uniqueness constraint is replaced, and a failing insert is rolled back.
     */
    @Override
    public Object saveUser(final DumpKeyboardThemeUsageEntity entity,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Completes with the first row whose keyboardThemeName equals the argument, or with null when
     * none does. Passing null binds NULL, and since NULL never compares equal in SQL, the result
     * is then null.
     */
    @Override
    public Object getUserById(final String keyboardThemeName,
            Continuation<? super DumpKeyboardThemeUsageEntity> $completion) {
        final String _sql = "SELECT * FROM DumpKeyboardThemeUsageEntity WHERE keyboardThemeName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (keyboardThemeName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyboardThemeName);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<DumpKeyboardThemeUsageEntity>() {
            @Override
            public DumpKeyboardThemeUsageEntity call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfKeyboardThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardThemeName");
                    final int _cursorIndexOfKeystrokesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesCount");
                    final DumpKeyboardThemeUsageEntity _result;
                    // A match yields one entity; further matches are ignored, and no match yields
                    // null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpKeyboardThemeName;
                        if (_cursor.isNull(_cursorIndexOfKeyboardThemeName)) {
                            _tmpKeyboardThemeName = null;
                        } else {
                            _tmpKeyboardThemeName = _cursor.getString(_cursorIndexOfKeyboardThemeName);
                        }
                        final int _tmpKeystrokesCount;
                        // keystrokesCount is read as int without the null check applied to the
                        // name column.
                        _tmpKeystrokesCount = _cursor.getInt(_cursorIndexOfKeystrokesCount);
                        _result = new DumpKeyboardThemeUsageEntity(_tmpKeyboardThemeName,_tmpKeystrokesCount);
                    } else {
                        _result = null;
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
     * Completes with all rows in cursor order, or with an empty list when the table has none.
     */
    @Override
    public Object getUsers(
            Continuation<? super List<DumpKeyboardThemeUsageEntity>> $completion) {
        final String _sql = "SELECT * FROM DumpKeyboardThemeUsageEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<DumpKeyboardThemeUsageEntity>>() {
            @Override
            public List<DumpKeyboardThemeUsageEntity> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfKeyboardThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "keyboardThemeName");
                    final int _cursorIndexOfKeystrokesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesCount");
                    // The list is presized from the cursor's row count, so it never reallocates
                    // during the loop.
                    final List<DumpKeyboardThemeUsageEntity> _result = new ArrayList<DumpKeyboardThemeUsageEntity>(_cursor.getCount());
                    // Each step maps one row; the loop ends after the last row, which for an empty
                    // table is before the first iteration.
                    while (_cursor.moveToNext()) {
                        final DumpKeyboardThemeUsageEntity _item;
                        final String _tmpKeyboardThemeName;
                        if (_cursor.isNull(_cursorIndexOfKeyboardThemeName)) {
                            _tmpKeyboardThemeName = null;
                        } else {
                            _tmpKeyboardThemeName = _cursor.getString(_cursorIndexOfKeyboardThemeName);
                        }
                        final int _tmpKeystrokesCount;
                        _tmpKeystrokesCount = _cursor.getInt(_cursorIndexOfKeystrokesCount);
                        _item = new DumpKeyboardThemeUsageEntity(_tmpKeyboardThemeName,_tmpKeystrokesCount);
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
     * Removes every row in a single transaction and completes with Unit; the shared statement is
     * released after the transaction ends, whether or not the delete succeeded.
     */
    @Override
    public Object clearUsers(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Only this mark lets endTransaction commit; if executeUpdateDelete throws
                    // first, the delete is rolled back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllAdapter.release(_stmt);
                }
            }
        }, $completion);
    }
}
