/*
 * The steps from schema version 1 to 7, kind picking the step. Version 1 held only id, name and
 * importedAt in certificates; each later version added columns, which keep their rows and take
 * the column defaults of version 7.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class MigrationStep extends Migration {
    public final byte kind;

    public MigrationStep(int startVersion, int endVersion, byte kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    public MigrationStep() {
        this(2, 3, (byte) 1);
    }

    @Override
    public final void migrate(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                SQLite.execSQL(connection, "ALTER TABLE `certificates` ADD COLUMN `position` INTEGER NOT NULL DEFAULT 0");
                break;
            case 1:
                SQLite.execSQL(connection, "ALTER TABLE `certificates` ADD COLUMN `archived` INTEGER NOT NULL DEFAULT 0");
                break;
            case 2:
                SQLite.execSQL(connection, "ALTER TABLE `certificates` ADD COLUMN `archiveAt` INTEGER");
                break;
            case 3:
                SQLite.execSQL(connection, "ALTER TABLE `certificates` ADD COLUMN `note` TEXT NOT NULL DEFAULT ''");
                break;
            case 4:
                SQLite.execSQL(connection, "ALTER TABLE `certificates` ADD COLUMN `reminderDate` INTEGER");
                SQLite.execSQL(connection, "ALTER TABLE `certificates` ADD COLUMN `reminderTime` INTEGER");
                break;
            default:
                SQLite.execSQL(connection, "ALTER TABLE `certificates` ADD COLUMN `chosenBarcodes` TEXT NOT NULL DEFAULT ''");
                break;
        }
    }
}
