/*
 * Stores and reads DumpDateEntity rows, each of which pairs a date with a DumpType. saveSettings
 * writes through the insertion adapter built in the constructor, storing the Date as epoch
 * milliseconds and the DumpType as its value string. getSettings binds the value string of a
 * DumpType, reads the first matching row and converts both columns back. The same value string is
 * written on save and compared on lookup, so the two conversions must stay in step. Reads run
 * without a transaction, and writes run inside one.
 */
package app.repository;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import helpers.CollectFirstHelper;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import usage.dump.DumpDateEntity;
import usage.dump.DumpType;

import java.util.Date;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public final class DumpDateDao implements KeyboardSettingsRepository {

    /**
     * Database shared by the insertion adapter and by every read and write below.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<DumpDateEntity> insertionAdapter;

    public final CollectFirstHelper converter = new CollectFirstHelper();

    public DumpDateDao(RoomDatabase __db) {
        database = __db;
        // The adapter writes with INSERT OR REPLACE, so saving an entity that collides with a
        // stored row on a uniqueness constraint overwrites that row.
        insertionAdapter = new EntityInsertionAdapter<DumpDateEntity> (__db) {
            @Override
            public final String createQuery() {
                final String _query = "INSERT OR REPLACE INTO `DumpDateEntity` (`dumpDate`,`dumpType`) VALUES (?,?)";
                return _query;
            }

            @Override
            public final void bind(final SupportSQLiteStatement _stmt,
                    final DumpDateEntity value) {
                final Long _tmp;
                // A date is stored as its millisecond count from the epoch, so a Date built from
                // 1000L stores 1000; a null date stores NULL.
                if (value.dumpDate != null) {
                    _tmp = value.dumpDate.getTime();
                } else {
                    _tmp = null;
                }
                if (_tmp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, _tmp);
                }
                final String _tmp_1;
                // The enum is stored by its value field, not by its ordinal, so reordering
                // constants keeps stored rows readable as long as the value strings stay the same.
                if (value.dumpType != null) {
                    _tmp_1 = value.dumpType.value;
                } else {
                    _tmp_1 = null;
                }
                if (_tmp_1 == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, _tmp_1);
                }
            }
        };
    }

    /**
     * Inserts or replaces one entity inside a transaction and completes with Unit; if the insert
     * throws, the transaction is rolled back and the exception reaches the caller.
     */
    @Override
    public Object saveSettings(final DumpDateEntity entity,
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
     * Completes with the first row whose dumpType equals type.value, or with null when no row
     * does. type must not be null, because its value field is read before any query runs. A null
     * value binds NULL, which never compares equal, so the result is then null.
     */
    @Override
    public Object getSettings(final DumpType type,
            Continuation<? super DumpDateEntity> $completion) {
        final String _sql = "SELECT * FROM DumpDateEntity WHERE dumpType == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = type.value;
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The read runs outside a transaction, and the finally block releases the pooled statement
        // after the cursor closes.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<DumpDateEntity>() {
            @Override
            public DumpDateEntity call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfDumpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dumpDate");
                    final int _cursorIndexOfDumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "dumpType");
                    final DumpDateEntity _result;
                    // Only the first matching row is used; any other rows with the same type are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfDumpDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDumpDate);
                        }
                        final Date _tmpDumpDate;
                        // The stored milliseconds become a Date again, so a stored 1000 yields a
                        // Date for 1000L; a NULL column gives a null date.
                        if (_tmp != null) {
                            _tmpDumpDate = new Date(_tmp.longValue());
                        } else {
                            _tmpDumpDate = null;
                        }
                        final DumpType _tmpDumpType;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDumpType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDumpType);
                        }
                        // A stored key that matches no DumpType fails the lookup
                        if (_tmp_1 != null) {
                            DumpType _match = null;
                            // Constants are checked in declaration order, and the first whose
                            // value equals the stored string is used.
                            for (final DumpType _candidate : DumpType.values()) {
                                if (Intrinsics.areEqual(_candidate.value, _tmp_1)) {
                                    _match = _candidate;
                                    break;
                                }
                            }
                            if (_match == null) {
                                throw new NoSuchElementException("Array contains no element matching the predicate.");
                            }
                            _tmpDumpType = _match;
                        } else {
                            _tmpDumpType = null;
                        }
                        _result = new DumpDateEntity(_tmpDumpDate,_tmpDumpType);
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
}
