/*
 * Writes one tag on the given connection. Kind 0 inserts it and returns the new row id, or −1 when
 * the insert was ignored. Any other kind updates the existing row and returns VoidResult.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

public final class TagWriteLambda implements Function1 {
    public final byte kind;
    public final TagEntity tag;
    public final TagDao dao;

    public TagWriteLambda(TagDao dao, TagEntity tag, byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object arg) {
        TagEntity tag = this.tag;
        TagDao dao = this.dao;
        SQLiteConnection connection = (SQLiteConnection) arg;
        switch (this.kind) {
            case 0:
                InsertAdapter adapter = dao.insertAdapter;
                // nullif turns an id of 0 into NULL, so SQLite assigns a fresh row id for new
                // tags.
                SQLiteStatement statement = connection.prepare("INSERT OR IGNORE INTO `tags` (`id`,`name`,`icon`) VALUES (nullif(?, 0),?,?)");
                try {
                    adapter.bind(statement, tag);
                    statement.step();
                } catch (Throwable th) {
                    AutoCloseableKt.closeFinally(statement, th);
                    throw th;
                }
                // The statement is closed on both the success and failure paths before the row id
                // is read.
                AutoCloseableKt.closeFinally(statement, null);
                // An ignored insert yields -1 instead of a row id
                long rowId;
                if (SQLiteConnectionUtil.getTotalChangedRows(connection) == 0) {
                    rowId = -1L;
                } else {
                    // last_insert_rowid is read on the same connection, right after the insert, so
                    // it reports this row.
                    SQLiteStatement query = connection.prepare("SELECT last_insert_rowid()");
                    try {
                        query.step();
                        rowId = query.getLong(0);
                    } catch (Throwable th) {
                        AutoCloseableKt.closeFinally(query, th);
                        throw th;
                    }
                    AutoCloseableKt.closeFinally(query, null);
                }
                return Long.valueOf(rowId);
            default:
                dao.updateAdapter.handle(connection, tag);
                return Unit.INSTANCE;
        }
    }
}
