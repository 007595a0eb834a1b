/*
 * AppDatabase_Impl's open delegate for schema version 7: the tables of RoomOpenDelegate, with the
 * hooks Room runs on a fresh database and on every open (foreign keys on, invalidation tracking
 * set up).
 */
package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import me.raltenor.pdfwallet.db.AppDatabase_Impl;

public final class OpenDelegate extends RoomOpenDelegate {
    public final AppDatabase_Impl database;

    public OpenDelegate(AppDatabase_Impl database) {
        super(7, "4904bed5dce71711a3224dc3452d8464", "4904bed5dce71711a3224dc3452d8464");
        this.database = database;
    }

    @Override
    public void onCreate(SQLiteConnection db) {
    }

    @Override
    public void onOpen(SQLiteConnection db) {
        SQLite.execSQL(db, "PRAGMA foreign_keys = ON");
        database.initInvalidationTracker(db);
    }
}
