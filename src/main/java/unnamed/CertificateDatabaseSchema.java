/*
 * Defines a four-table database: certificates, tags, a many-to-many link between them, and one
 * document position per certificate. It can also write a fixed identity hash into a master table.
 * createAllTables builds the schema, and dropAllTables removes the four data tables.
 * validateSchema builds the expected TableInfo for each table and compares it with
 * TableInfoReader's view of the live database, table by table.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class CertificateDatabaseSchema {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public CertificateDatabaseSchema(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public void createAllTables(Database db) {
        // Every statement uses IF NOT EXISTS, so running this on a database that already has the
        // tables changes nothing there.
        VectorMath.execSQL(db, "CREATE TABLE IF NOT EXISTS `certificates` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `importedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        VectorMath.execSQL(db, "CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT)");
        // The unique index makes a second tag with an existing name fail to insert.
        VectorMath.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)");
        // The composite key allows each certificate-tag pair once. Deleting a certificate or a tag
        // cascades and removes its link rows.
        VectorMath.execSQL(db, "CREATE TABLE IF NOT EXISTS `CertificateTagCrossRef` (`certificateId` TEXT NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`certificateId`, `tagId`), FOREIGN KEY(`certificateId`) REFERENCES `certificates`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The primary key leads with certificateId, so lookups by tagId alone rely on this
        // separate index.
        VectorMath.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_CertificateTagCrossRef_tagId` ON `CertificateTagCrossRef` (`tagId`)");
        // With certificateId as the only key column, a certificate has at most one position row,
        // and that row is deleted with its certificate.
        VectorMath.execSQL(db, "CREATE TABLE IF NOT EXISTS `document_positions` (`certificateId` TEXT NOT NULL, `barcode` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`certificateId`), FOREIGN KEY(`certificateId`) REFERENCES `certificates`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        VectorMath.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps one row, so each call overwrites the stored hash
        // instead of adding a row.
        VectorMath.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '498ef10f2f6757ad2867bca85ccfc012')");
    }

    /**
     * Only the four data tables are dropped; room_master_table and its stored hash remain.
     */
    public void dropAllTables(Database db) {
        VectorMath.execSQL(db, "DROP TABLE IF EXISTS `certificates`");
        VectorMath.execSQL(db, "DROP TABLE IF EXISTS `tags`");
        VectorMath.execSQL(db, "DROP TABLE IF EXISTS `CertificateTagCrossRef`");
        VectorMath.execSQL(db, "DROP TABLE IF EXISTS `document_positions`");
    }

    public void onCreate(Database db) {
    }

    public void onOpen(Database db) {
        // Any call throws IllegalStateException unless a subclass overrides the method.
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPreMigrate(Database db) {
    }

    public void onPostMigrate(Database db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public ValidationResult validateSchema(Database db) {
        Map<String, ColumnInfo> _columnsCertificates = new LinkedHashMap<>();
        // The arguments mirror the CREATE statement: name, type, NOT NULL, and the column's place
        // in the primary key (1 for id, 0 for columns outside it). In the link table,
        // certificateId is 1 and tagId is 2.
        _columnsCertificates.put("id", new ColumnInfo("id", "TEXT", true, 1, null, 1));
        _columnsCertificates.put("name", new ColumnInfo("name", "TEXT", true, 0, null, 1));
        _columnsCertificates.put("importedAt", new ColumnInfo("importedAt", "INTEGER", true, 0, null, 1));
        // The empty sets say that no foreign keys and no indices are expected on this table.
        Set<ForeignKey> _foreignKeysCertificates = new LinkedHashSet<>();
        Set<Index> _indicesCertificates = new LinkedHashSet<>();
        TableInfo _infoCertificates = new TableInfo("certificates", _columnsCertificates, _foreignKeysCertificates, _indicesCertificates);
        TableInfo _existingCertificates = TableInfoReader.read(db, "certificates");
        // The check returns on the first table that differs, so later tables are not read. The
        // message holds the expected and found table descriptions for diagnosis.
        if (!_infoCertificates.equals(_existingCertificates)) {
            return new ValidationResult("certificates(me.raltenor.pdfwallet.db.Certificate).\n Expected:\n" + _infoCertificates + "\n Found:\n" + _existingCertificates, false);
        }
        Map<String, ColumnInfo> _columnsTags = new LinkedHashMap<>();
        _columnsTags.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        _columnsTags.put("name", new ColumnInfo("name", "TEXT", true, 0, null, 1));
        // icon is the only nullable column, which matches the absence of NOT NULL in its CREATE
        // statement.
        _columnsTags.put("icon", new ColumnInfo("icon", "TEXT", false, 0, null, 1));
        Set<ForeignKey> _foreignKeysTags = new LinkedHashSet<>();
        Set<Index> _indicesTags = new LinkedHashSet<>();
        // The true flag matches the UNIQUE index on name, with ascending order as SQLite uses by
        // default.
        _indicesTags.add(new Index("index_tags_name", true, CollectionsKt.listOf("name"), CollectionsKt.listOf("ASC")));
        TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        TableInfo _existingTags = TableInfoReader.read(db, "tags");
        if (!_infoTags.equals(_existingTags)) {
            return new ValidationResult("tags(me.raltenor.pdfwallet.db.Tag).\n Expected:\n" + _infoTags + "\n Found:\n" + _existingTags, false);
        }
        Map<String, ColumnInfo> _columnsCertificateTagCrossRef = new LinkedHashMap<>();
        _columnsCertificateTagCrossRef.put("certificateId", new ColumnInfo("certificateId", "TEXT", true, 1, null, 1));
        _columnsCertificateTagCrossRef.put("tagId", new ColumnInfo("tagId", "INTEGER", true, 2, null, 1));
        Set<ForeignKey> _foreignKeysCertificateTagCrossRef = new LinkedHashSet<>();
        // The referenced table comes first, then the ON DELETE action CASCADE and the ON UPDATE
        // action NO ACTION, then the local and referenced columns, all as declared in
        // createAllTables.
        _foreignKeysCertificateTagCrossRef.add(new ForeignKey("certificates", "CASCADE", "NO ACTION", CollectionsKt.listOf("certificateId"), CollectionsKt.listOf("id")));
        _foreignKeysCertificateTagCrossRef.add(new ForeignKey("tags", "CASCADE", "NO ACTION", CollectionsKt.listOf("tagId"), CollectionsKt.listOf("id")));
        Set<Index> _indicesCertificateTagCrossRef = new LinkedHashSet<>();
        _indicesCertificateTagCrossRef.add(new Index("index_CertificateTagCrossRef_tagId", false, CollectionsKt.listOf("tagId"), CollectionsKt.listOf("ASC")));
        TableInfo _infoCertificateTagCrossRef = new TableInfo("CertificateTagCrossRef", _columnsCertificateTagCrossRef, _foreignKeysCertificateTagCrossRef, _indicesCertificateTagCrossRef);
        TableInfo _existingCertificateTagCrossRef = TableInfoReader.read(db, "CertificateTagCrossRef");
        if (!_infoCertificateTagCrossRef.equals(_existingCertificateTagCrossRef)) {
            return new ValidationResult("CertificateTagCrossRef(me.raltenor.pdfwallet.db.CertificateTagCrossRef).\n Expected:\n" + _infoCertificateTagCrossRef + "\n Found:\n" + _existingCertificateTagCrossRef, false);
        }
        Map<String, ColumnInfo> _columnsDocumentPositions = new LinkedHashMap<>();
        _columnsDocumentPositions.put("certificateId", new ColumnInfo("certificateId", "TEXT", true, 1, null, 1));
        _columnsDocumentPositions.put("barcode", new ColumnInfo("barcode", "INTEGER", true, 0, null, 1));
        _columnsDocumentPositions.put("page", new ColumnInfo("page", "INTEGER", true, 0, null, 1));
        Set<ForeignKey> _foreignKeysDocumentPositions = new LinkedHashSet<>();
        _foreignKeysDocumentPositions.add(new ForeignKey("certificates", "CASCADE", "NO ACTION", CollectionsKt.listOf("certificateId"), CollectionsKt.listOf("id")));
        Set<Index> _indicesDocumentPositions = new LinkedHashSet<>();
        TableInfo _infoDocumentPositions = new TableInfo("document_positions", _columnsDocumentPositions, _foreignKeysDocumentPositions, _indicesDocumentPositions);
        TableInfo _existingDocumentPositions = TableInfoReader.read(db, "document_positions");
        if (!_infoDocumentPositions.equals(_existingDocumentPositions)) {
            return new ValidationResult("document_positions(me.raltenor.pdfwallet.db.DocumentPosition).\n Expected:\n" + _infoDocumentPositions + "\n Found:\n" + _existingDocumentPositions, false);
        }
        // Reached only when all four tables match.
        return new ValidationResult(null, true);
    }
}
