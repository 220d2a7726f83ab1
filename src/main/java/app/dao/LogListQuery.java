/*
 * Runs one prepared Room query against the database held by a LogDaoImpl and maps every result row
 * to a Log, returning them in cursor order as an ArrayList. The constructor stores the DAO and the
 * already bound statement. call() looks up the seven column positions by name, walks the cursor
 * once and closes it. call() does not release the statement; finalize() does, so the same bound
 * query stays usable across calls.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bravitec.fokus.features.log.Log;

import converter.DateConverter;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LogListQuery implements Callable {
    public final LogDaoImpl dao;
    /**
     * Held by this callable from construction until finalize() releases it.
     */
    public final RoomSQLiteQuery statement;

    public LogListQuery(LogDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Releases the query once this callable is no longer reachable.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        // Only the DAO's database field is used here; no cancellation signal is passed, so the
        // query cannot be cancelled through this call.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws when the result has no column of that name, before any row is
            // read.
            int logIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logID");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isImportantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isImportant");
            int dateTimeTriggeredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTimeTriggered");
            // Presized to the row count, so zero rows yield an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String logId = cursor.isNull(logIDIndex) ? null : cursor.getString(logIDIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                String data = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
                int type = cursor.getInt(typeIndex);
                // Any nonzero stored value reads as true, for example 1 or 2, while 0 reads as
                // false.
                boolean important = cursor.getInt(isImportantIndex) != 0;
                String dateTimeTriggeredText = cursor.isNull(dateTimeTriggeredIndex) ? null : cursor.getString(dateTimeTriggeredIndex);
                // The stored text, or null for a NULL column, is handed to DateConverter to
                // produce the Log's trigger time.
                ZonedDateTime dateTimeTriggered = DateConverter.toZonedDateTime(dateTimeTriggeredText);
                arrayList.add(new Log(logId, title, content, data, type, important, dateTimeTriggered));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
