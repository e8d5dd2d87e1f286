/*
 * Implements SurveyRepository over the DumpFontUsageEntity table, whose rows pair a fontName with
 * a keystrokesFont count. saveSurvey inserts or replaces one row through insertionAdapter.
 * getSurveyById reads one matching row, and getSurveys reads all rows. clearSurveys deletes every
 * row through deleteAllAdapter. Reads bind their arguments on the calling thread and then query,
 * map and release inside a Callable handed to CoroutinesRoom.execute. Writes run in an explicit
 * transaction that commits only when the body returns normally.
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

import usage.dump.DumpFontUsageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FontUsageDao implements SurveyRepository {

    /**
     * Database shared by both adapters and by all four operations.
     */
    public final RoomDatabase database;

    /**
     * Writes both columns with INSERT OR REPLACE; only saveSurvey uses it.
     */
    public final FontUsageInsertionAdapter insertionAdapter;

    /**
     * Shared DELETE-all statement; clearSurveys acquires it before each use and releases it
     * afterwards.
     */
    public final FontUsageDeleteAdapter deleteAllAdapter;

    public FontUsageDao(RoomDatabase __db) {
        database = __db;
        insertionAdapter = new FontUsageInsertionAdapter (__db);
        deleteAllAdapter = new FontUsageDeleteAdapter (__db);
    }

    /**
     * A row that collides with a stored one on a uniqueness constraint replaces it; an exception
     * during the insert rolls the transaction back and reaches the caller.
     */
    @Override
    public Object saveSurvey(final DumpFontUsageEntity entity,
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
     * Completes with the first row whose fontName equals the argument, or with null if none
     * matches. A null fontName binds NULL, which equals nothing in SQL, so that case always
     * completes with null.
     */
    @Override
    public Object getSurveyById(final String fontName,
            Continuation<? super DumpFontUsageEntity> $completion) {
        final String _sql = "SELECT * FROM DumpFontUsageEntity WHERE fontName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fontName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fontName);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<DumpFontUsageEntity>() {
            @Override
            public DumpFontUsageEntity call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
                    final int _cursorIndexOfKeystrokesFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesFont");
                    final DumpFontUsageEntity _result;
                    // Any matching rows after the first are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpFontName;
                        if (_cursor.isNull(_cursorIndexOfFontName)) {
                            _tmpFontName = null;
                        } else {
                            _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
                        }
                        final int _tmpKeystrokesFont;
                        // The count is read as int with no null check, unlike fontName.
                        _tmpKeystrokesFont = _cursor.getInt(_cursorIndexOfKeystrokesFont);
                        _result = new DumpFontUsageEntity(_tmpFontName,_tmpKeystrokesFont);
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
     * Completes with every row in cursor order; an empty table gives an empty list, not null.
     */
    @Override
    public Object getSurveys(Continuation<? super List<DumpFontUsageEntity>> $completion) {
        final String _sql = "SELECT * FROM DumpFontUsageEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<DumpFontUsageEntity>>() {
            @Override
            public List<DumpFontUsageEntity> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
                    final int _cursorIndexOfKeystrokesFont = CursorUtil.getColumnIndexOrThrow(_cursor, "keystrokesFont");
                    // The list is sized to the cursor's row count, so it never has to grow while
                    // rows are added.
                    final List<DumpFontUsageEntity> _result = new ArrayList<DumpFontUsageEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DumpFontUsageEntity _item;
                        final String _tmpFontName;
                        if (_cursor.isNull(_cursorIndexOfFontName)) {
                            _tmpFontName = null;
                        } else {
                            _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
                        }
                        final int _tmpKeystrokesFont;
                        _tmpKeystrokesFont = _cursor.getInt(_cursorIndexOfKeystrokesFont);
                        _item = new DumpFontUsageEntity(_tmpFontName,_tmpKeystrokesFont);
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
     * Deletes all rows in one transaction. The shared statement is acquired before the transaction
     * begins and released after it ends, even when the delete fails.
     */
    @Override
    public Object clearSurveys(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Without this mark, endTransaction would roll the delete back.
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
