/*
 * Room's EntityInsertAdapter with bind opened to callers, so code that prepares the insert
 * statement itself (TagWriteLambda kind 0) can fill it.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public abstract class InsertAdapter<T> extends EntityInsertAdapter<T> {
    @Override
    public abstract void bind(SQLiteStatement statement, T entity);
}
