/*
 * Writes one tag on the given connection. Kind 0 inserts it and returns the new row id, or −1 when
 * the insert was ignored. Any other kind updates the existing row and returns VoidResult.
 */
package unnamed;

public final class TagWriteLambda implements UnaryFunction {
    public final byte kind;
    public final TagEntity tag;
    public final TagDao dao;

    public TagWriteLambda(TagDao dao, TagEntity tag, byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.tag = tag;
    }

    @Override
    public final Object apply(Object arg) {
        TagEntity tag = this.tag;
        TagDao dao = this.dao;
        SqlConnection connection = (SqlConnection) arg;
        switch (this.kind) {
            case 0:
                InsertAdapter adapter = dao.insertAdapter;
                // nullif turns an id of 0 into NULL, so SQLite assigns a fresh row id for new
                // tags.
                SqlStatement statement = connection.prepare("INSERT OR IGNORE INTO `tags` (`id`,`name`,`icon`) VALUES (nullif(?, 0),?,?)");
                try {
                    adapter.bind(statement, tag);
                    statement.step();
                } catch (Throwable th) {
                    CoreUtils.closeFinally(statement, th);
                    throw th;
                }
                // The statement is closed on both the success and failure paths before the row id
                // is read.
                CoreUtils.closeFinally(statement, null);
                // An ignored insert yields -1 instead of a row id
                long rowId;
                if (SqlHelpers.changeCount(connection) == 0) {
                    rowId = -1L;
                } else {
                    // last_insert_rowid is read on the same connection, right after the insert, so
                    // it reports this row.
                    SqlStatement query = connection.prepare("SELECT last_insert_rowid()");
                    try {
                        query.step();
                        rowId = query.getLong(0);
                    } catch (Throwable th) {
                        CoreUtils.closeFinally(query, th);
                        throw th;
                    }
                    CoreUtils.closeFinally(query, null);
                }
                return Long.valueOf(rowId);
            default:
                dao.updateAdapter.update(connection, tag);
                return VoidResult.INSTANCE;
        }
    }
}
