/*
 * Supplies what the b63 base class asks for. That covers the migration list up to schema version
 * 7, a jo1 over the certificates, tags, CertificateTagCrossRef and document_positions tables, an
 * OpenDelegate, and the DAO objects. Each DAO is the getValue() of a wr3 wrapping a
 * DaoInitializer, tagged 0 for documents and 1 for tags. The map from h() gives both DAO classes
 * the same r01.j value.
 */
package me.raltenor.pdfwallet.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.DaoInitializer;
import unnamed.DocumentDao;
import unnamed.MigrationStep;
import unnamed.OpenDelegate;
import unnamed.TagDao;
import unnamed.e63;
import unnamed.jo1;
import unnamed.r01;
import unnamed.wr3;
import unnamed.y13;

public final class AppDatabase_Impl extends AppDatabase {
    public final wr3 documentDaoLazy = new wr3(new DaoInitializer(this, (byte) 0));

    public final wr3 tagDaoLazy = new wr3(new DaoInitializer(this, (byte) 1));

    @Override
    public final List b(LinkedHashMap autoMigrationSpecs) {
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
    public final jo1 c() {
        return new jo1(this, new LinkedHashMap<>(), new LinkedHashMap<>(), "certificates", "tags", "CertificateTagCrossRef", "document_positions");
    }

    @Override
    public final e63 d() {
        return new OpenDelegate(this);
    }

    @Override
    public final Set g() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap h() {
        LinkedHashMap map = new LinkedHashMap<>();
        map.put(y13.a(DocumentDao.class), r01.j);
        map.put(y13.a(TagDao.class), r01.j);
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
