/*
 * Describes a fixed SQLite schema of four tables: certificates, tags, CertificateTagCrossRef and
 * document_positions. createAllTables issues the DDL and dropAllTables removes the data tables.
 * onValidateSchema rebuilds the expected TableInfo for each table and compares it with what
 * TableInfoReader reads from the open database. The expected descriptions must mirror the SQL in
 * createAllTables column for column, so changing one side without the other makes validation fail.
 * The migrate hooks are empty, and onCreate and onOpen always throw.
 */
package unnamed;

import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class RoomOpenDelegate extends androidx.room.RoomOpenDelegate {
    /**
     * Set only by the constructor; none of the methods here read them.
     */
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    /**
     * Every table and index uses IF NOT EXISTS, so a rerun leaves existing objects unchanged.
     * CertificateTagCrossRef and document_positions reference certificates(id) with ON DELETE
     * CASCADE, so, when SQLite foreign key enforcement is on, deleting a certificate removes its
     * tag links and position row. Deleting a tag likewise removes its links.
     */
    public void createAllTables(SQLiteConnection db) {
        SqlHelper.execute(db, "CREATE TABLE IF NOT EXISTS `certificates` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `importedAt` INTEGER NOT NULL, `position` INTEGER NOT NULL DEFAULT 0, `archived` INTEGER NOT NULL DEFAULT 0, `archiveAt` INTEGER, `note` TEXT NOT NULL DEFAULT '', `reminderDate` INTEGER, `reminderTime` INTEGER, `chosenBarcodes` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        SqlHelper.execute(db, "CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT)");
        SqlHelper.execute(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)");
        SqlHelper.execute(db, "CREATE TABLE IF NOT EXISTS `CertificateTagCrossRef` (`certificateId` TEXT NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`certificateId`, `tagId`), FOREIGN KEY(`certificateId`) REFERENCES `certificates`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The composite primary key already serves lookups that start with certificateId; this
        // separate index serves lookups by tagId alone.
        SqlHelper.execute(db, "CREATE INDEX IF NOT EXISTS `index_CertificateTagCrossRef_tagId` ON `CertificateTagCrossRef` (`tagId`)");
        SqlHelper.execute(db, "CREATE TABLE IF NOT EXISTS `document_positions` (`certificateId` TEXT NOT NULL, `barcode` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`certificateId`), FOREIGN KEY(`certificateId`) REFERENCES `certificates`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SqlHelper.execute(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so a repeated call overwrites the
        // stored identity hash instead of adding a row.
        SqlHelper.execute(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4904bed5dce71711a3224dc3452d8464')");
    }

    /**
     * Removes the four data tables, and SQLite drops their indices with them; room_master_table
     * and its stored hash are left in place.
     */
    public void dropAllTables(SQLiteConnection db) {
        SqlHelper.execute(db, "DROP TABLE IF EXISTS `certificates`");
        SqlHelper.execute(db, "DROP TABLE IF EXISTS `tags`");
        SqlHelper.execute(db, "DROP TABLE IF EXISTS `CertificateTagCrossRef`");
        SqlHelper.execute(db, "DROP TABLE IF EXISTS `document_positions`");
    }

    public void onPreMigrate(SQLiteConnection db) {
    }

    /**
     * Always throws IllegalStateException, and so does onOpen below.
     */
    public void onCreate(SQLiteConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPostMigrate(SQLiteConnection db) {
    }

    public void onOpen(SQLiteConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Checks the tables in creation order and returns at the first mismatch, so later tables are
     * not inspected once one fails. Each failure message names the table, the entity class in
     * parentheses, then the expected and found descriptions. Success returns a null message with
     * true.
     */
    public ValidationResult onValidateSchema(SQLiteConnection db) {
        Map certificatesColumns = new LinkedHashMap<>();
        // Values mirror the CREATE statement: type text, NOT NULL as true, and primary key
        // position 1 for id and 0 for the others. The DEFAULT clause is kept as a string, for
        // example "0" for position and "''" for note, and is null where there is none.
        certificatesColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        certificatesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        certificatesColumns.put("importedAt", new TableInfo.Column("importedAt", "INTEGER", true, 0, null, 1));
        certificatesColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, "0", 1));
        certificatesColumns.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, "0", 1));
        certificatesColumns.put("archiveAt", new TableInfo.Column("archiveAt", "INTEGER", false, 0, null, 1));
        certificatesColumns.put("note", new TableInfo.Column("note", "TEXT", true, 0, "''", 1));
        certificatesColumns.put("reminderDate", new TableInfo.Column("reminderDate", "INTEGER", false, 0, null, 1));
        certificatesColumns.put("reminderTime", new TableInfo.Column("reminderTime", "INTEGER", false, 0, null, 1));
        certificatesColumns.put("chosenBarcodes", new TableInfo.Column("chosenBarcodes", "TEXT", true, 0, "''", 1));
        LinkedHashSet certificatesForeignKeys = new LinkedHashSet<>();
        LinkedHashSet certificatesIndices = new LinkedHashSet<>();
        TableInfo certificatesExpected = new TableInfo("certificates", certificatesColumns, certificatesForeignKeys, certificatesIndices);
        TableInfo certificatesFound = TableInfo.read(db, "certificates");
        if (!certificatesExpected.equals(certificatesFound)) {
            return new ValidationResult(false, "certificates(me.example.pdfwallet.db.Certificate).\n Expected:\n" + certificatesExpected
                    + "\n Found:\n" + certificatesFound);
        }
        Map tagsColumns = new LinkedHashMap<>();
        tagsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        tagsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        tagsColumns.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        LinkedHashSet tagsForeignKeys = new LinkedHashSet<>();
        LinkedHashSet tagsIndices = new LinkedHashSet<>();
        // Matches the UNIQUE index on tags(name): true marks it unique, and ASC is the order
        // recorded for name.
        tagsIndices.add(new TableInfo.Index("index_tags_name", true, CollectionsKt.listOf("name"), CollectionsKt.listOf("ASC")));
        TableInfo tagsExpected = new TableInfo("tags", tagsColumns, tagsForeignKeys, tagsIndices);
        TableInfo tagsFound = TableInfo.read(db, "tags");
        if (!tagsExpected.equals(tagsFound)) {
            return new ValidationResult(false, "tags(me.example.pdfwallet.db.Tag).\n Expected:\n" + tagsExpected + "\n Found:\n" + tagsFound);
        }
        Map crossRefColumns = new LinkedHashMap<>();
        crossRefColumns.put("certificateId", new TableInfo.Column("certificateId", "TEXT", true, 1, null, 1));
        // tagId is second in PRIMARY KEY(certificateId, tagId), so its key position is 2 while
        // certificateId gets 1.
        crossRefColumns.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 2, null, 1));
        LinkedHashSet crossRefForeignKeys = new LinkedHashSet<>();
        // Following the SQL, each entry gives the referenced table, the ON DELETE action, the ON
        // UPDATE action, then the local and referenced column lists.
        crossRefForeignKeys.add(new TableInfo.ForeignKey("certificates", "CASCADE", "NO ACTION", CollectionsKt.listOf("certificateId"), CollectionsKt.listOf("id")));
        crossRefForeignKeys.add(new TableInfo.ForeignKey("tags", "CASCADE", "NO ACTION", CollectionsKt.listOf("tagId"), CollectionsKt.listOf("id")));
        LinkedHashSet crossRefIndices = new LinkedHashSet<>();
        crossRefIndices.add(new TableInfo.Index("index_CertificateTagCrossRef_tagId", false, CollectionsKt.listOf("tagId"), CollectionsKt.listOf("ASC")));
        TableInfo crossRefExpected = new TableInfo("CertificateTagCrossRef", crossRefColumns, crossRefForeignKeys, crossRefIndices);
        TableInfo crossRefFound = TableInfo.read(db, "CertificateTagCrossRef");
        if (!crossRefExpected.equals(crossRefFound)) {
            return new ValidationResult(false, "CertificateTagCrossRef(me.example.pdfwallet.db.CertificateTagCrossRef).\n Expected:\n" + crossRefExpected
                    + "\n Found:\n" + crossRefFound);
        }
        Map positionsColumns = new LinkedHashMap<>();
        positionsColumns.put("certificateId", new TableInfo.Column("certificateId", "TEXT", true, 1, null, 1));
        positionsColumns.put("barcode", new TableInfo.Column("barcode", "INTEGER", true, 0, null, 1));
        positionsColumns.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        LinkedHashSet positionsForeignKeys = new LinkedHashSet<>();
        positionsForeignKeys.add(new TableInfo.ForeignKey("certificates", "CASCADE", "NO ACTION", CollectionsKt.listOf("certificateId"), CollectionsKt.listOf("id")));
        LinkedHashSet positionsIndices = new LinkedHashSet<>();
        TableInfo positionsExpected = new TableInfo("document_positions", positionsColumns, positionsForeignKeys, positionsIndices);
        TableInfo positionsFound = TableInfo.read(db, "document_positions");
        // Last table: a mismatch returns its report; otherwise all four matched and validation
        // succeeds.
        return !positionsExpected.equals(positionsFound)
                ? new ValidationResult(false, "document_positions(me.example.pdfwallet.db.DocumentPosition).\n Expected:\n" + positionsExpected
                + "\n Found:\n" + positionsFound) : new ValidationResult(true, null);
    }

    public RoomOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }
}
