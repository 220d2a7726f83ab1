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

/**
 * Turns every row of the statement's result into a Log, in cursor order; an empty result gives an
 * empty list.
 */
public final class LogListQuery implements Callable {
    public final LogDaoImpl dao;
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
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "logID");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "data");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isImportant");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "dateTimeTriggered");
            // Sized from getCount so the list is not regrown while rows are added.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Text columns are checked with isNull first, so SQL NULL always becomes a Java
                // null.
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                // type and isImportant are read without an isNull check; any nonzero isImportant
                // value counts as true.
                int type = query.getInt(columnIndexOrThrow5);
                boolean important = query.getInt(columnIndexOrThrow6) != 0;
                String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                ZonedDateTime dateTimeTriggered = DateConverter.toZonedDateTime(string5);
                arrayList.add(new Log(string, string2, string3, string4, type, important, dateTimeTriggered));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here; the statement stays with this callable until
            // finalize.
            query.close();
        }
    }
}
