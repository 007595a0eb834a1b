/*
 * Abstract database type that exposes the document and tag DAOs, which AppDatabase_Impl supplies.
 */
package me.raltenor.pdfwallet.db;

import androidx.room.RoomDatabase;

import unnamed.DocumentDao;
import unnamed.TagDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DocumentDao documentDao();
    public abstract TagDao tagDao();
}
