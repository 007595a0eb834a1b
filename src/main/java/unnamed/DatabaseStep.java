/*
 * Performs a transaction-control step on a SqliteConnection instead of running its query text. The
 * step kind fixed at construction is turned into an index by ordinal on each execute. The index
 * selects prepare then begin, begin, end, commit, or a reflective session call that falls back to
 * ending the transaction. execute always returns false, and close only sets the closed flag.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

public final class DatabaseStep extends Statement {
    public final int stepKind;

    public DatabaseStep(
        final SqliteConnection db,
        final String query,
        final int kind
    ) {
        super(db, query);

        // A kind of 0 is rejected at once, because throw null raises NullPointerException.
        if (kind == 0) {
            throw null;
        }
        stepKind = kind;
    }

    @Override
    public final void close() {
        closed = true;
    }

    @Override
    public final boolean execute() {
        try {
            int StmtKindByte = _Assertions.ordinal(stepKind);
            final SqliteConnection statement = this.connection;
            if (StmtKindByte == 0) {
                statement.prepareTransaction();
                statement.beginTransaction();
                return false;
            } else if (StmtKindByte == 1) {
                statement.beginTransaction();
                return false;
            } else if (StmtKindByte == 2) {
                statement.endTransaction();
                return false;
            } else if (StmtKindByte == 3) {
                statement.commit();
                return false;
            } else if (StmtKindByte == 4) {
                // The boxed zero is passed as both integer arguments of the reflective call.
                final Integer zero = 0;
                SQLiteDatabase sQLiteDatabase = statement.database;
                final LazyValue targetHolder = SqliteConnection.sessionMethod;
                // Uses the reflective session hook when both methods are available
                if ((Method) targetHolder.getValue() != null) {
                    final LazyValue getterHolder = SqliteConnection.sessionGetter;
                    if ((Method) getterHolder.getValue() != null) {
                        Method targetMethod = (Method) targetHolder.getValue();
                        Method getterMethod = (Method) getterHolder.getValue();
                        // The getter takes no arguments and is invoked on the database to obtain
                        // the session; a null session goes to checkFailed with a message instead
                        // of being called.
                        Object session = getterMethod.invoke(sQLiteDatabase, (Object[]) null);
                        if (session != null) {
                            targetMethod.invoke(session, zero, null, zero, null);
                            return false;
                        }
                        CoroutineIntrinsics.checkFailed("Required value was null.");
                        return false;
                    }
                }
                // Reached when either lazily resolved method is missing, so this kind then acts
                // like the end step.
                statement.endTransaction();
                return false;
            } else {
                CoroutineIntrinsics.noWhenBranchMatched();
                return false;
            }
        } catch (Throwable thrown) {
            // Every failure, including checked exceptions from Method.invoke, propagates
            // unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
