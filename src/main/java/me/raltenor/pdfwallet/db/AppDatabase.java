/*
 * Abstract database type that exposes the document and tag DAOs, which AppDatabase_Impl supplies.
 */
package me.raltenor.pdfwallet.db;

import unnamed.DocumentDao;
import unnamed.TagDao;
import unnamed.b63;

public abstract class AppDatabase extends b63 {
    public abstract DocumentDao documentDao();
    public abstract TagDao tagDao();
}
