/*
 * Supplies what the RoomDatabase base class asks for. That covers the migration list up to schema
 * version 7, an InvalidationTracker over the certificates, tags, CertificateTagCrossRef and
 * document_positions tables, an OpenDelegate, and the DAO objects. Each DAO is the getValue() of
 * a Lazy wrapping a DaoInitializer, tagged 0 for documents and 1 for tags. The map from
 * getRequiredTypeConverterClasses() gives both DAO classes the same empty list.
 */
package me.raltenor.pdfwallet.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.DaoInitializer;
import unnamed.DocumentDao;
import unnamed.MigrationStep;
import unnamed.OpenDelegate;
import unnamed.TagDao;

public final class AppDatabase_Impl extends AppDatabase {
    public final Lazy documentDaoLazy = LazyKt.lazy(new DaoInitializer(this, (byte) 0));

    public final Lazy tagDaoLazy = LazyKt.lazy(new DaoInitializer(this, (byte) 1));

    @Override
    public final List createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        ArrayList migrations = new ArrayList<>();
        migrations.add(new MigrationStep(1, 2, (byte) 0));
        migrations.add(new MigrationStep());
        migrations.add(new MigrationStep(3, 4, (byte) 2));
        migrations.add(new MigrationStep(4, 5, (byte) 3));
        migrations.add(new MigrationStep(5, 6, (byte) 4));
        migrations.add(new MigrationStep(6, 7, (byte) 5));
        return migrations;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new LinkedHashMap<>(), new LinkedHashMap<>(), "certificates", "tags", "CertificateTagCrossRef", "document_positions");
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new OpenDelegate(this);
    }

    /**
     * The open delegate lives outside this class, so it sets up invalidation tracking through here.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final void clearAllTables() {
        performClear(true, "certificates", "tags", "CertificateTagCrossRef", "document_positions");
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap map = new LinkedHashMap<>();
        map.put(Reflection.getOrCreateKotlinClass(DocumentDao.class), CollectionsKt.emptyList());
        map.put(Reflection.getOrCreateKotlinClass(TagDao.class), CollectionsKt.emptyList());
        return map;
    }

    @Override
    public final DocumentDao documentDao() {
        return (DocumentDao) this.documentDaoLazy.getValue();
    }

    @Override
    public final TagDao tagDao() {
        return (TagDao) this.tagDaoLazy.getValue();
    }
}
