/*
 * Builds AppDatabase_Impl's DAOs on first use: kind 0 the document DAO, kind 1 the tag DAO.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import me.raltenor.pdfwallet.db.AppDatabase_Impl;

public final class DaoInitializer implements Function0<Object> {
    public final AppDatabase_Impl database;
    public final byte kind;

    public DaoInitializer(AppDatabase_Impl database, byte kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kind == 0 ? new DocumentDao(database) : new TagDao(database);
    }
}
