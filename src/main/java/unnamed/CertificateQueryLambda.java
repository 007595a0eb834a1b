/*
 * Applies one string argument, chosen per instance, to the invoke argument according to kind. Most
 * kinds write the string into a Writer through DbOps helpers or Keys.VALUE and return Unit. Kinds
 * 3 to 7 and 24 run a prepared SQL statement with the string bound to its first placeholder, and
 * they return the first row's result, null, a boolean or Unit. A few kinds work on other types: a
 * state copy, a map entry check, and an integer that is ignored. Any Throwable, checked ones
 * included, is rethrown unchanged.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CertificateQueryLambda implements Function1 {
    public final byte kind;
    public final String argument;

    public CertificateQueryLambda(String str, byte b) {
        this.kind = b;
        this.argument = str;
    }

    public final Object invoke(Object obj) {
        try {
            byte b = this.kind;
            // Query kinds that break out of the switch return this, and it stays null when no row,
            // or only a null column, is found.
            Object obj2 = null;
            boolean z = true;
            Object unit = Unit.INSTANCE;
            String str = this.argument;
            switch (b) {
                case 0:
                    // Kinds 0 and 10 do the same thing, as do 9 and 11, 12 and 13, and 20 and 21.
                    DbOps.putLabel((SemanticsPropertyReceiver) obj, str);
                    return unit;
                case 1: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    writer.getClass();
                    DbOps.putText(writer, str);
                    DbOps.putType(writer, 5);
                    return unit;
                }
                case 2: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    DbOps.putMode(writer, 1);
                    DbOps.putLabel(writer, str);
                    return unit;
                }
                case 3: {
                    SQLiteConnection sqlStatementFactory = (SQLiteConnection) obj;
                    sqlStatementFactory.getClass();
                    SQLiteStatement statement = sqlStatementFactory.prepare("SELECT * FROM document_positions WHERE certificateId = ?");
                    try {
                        statement.bindText(1, str);
                        int certificateIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "certificateId");
                        int barcodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "barcode");
                        int pageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "page");
                        // Only the first matching row is read; any further rows are ignored.
                        if (statement.step()) {
                            String certificateId = statement.getText(certificateIdColumn);
                            // Both columns are read as longs and narrowed to int.
                            int barcode = (int) statement.getLong(barcodeColumn);
                            int page = (int) statement.getLong(pageColumn);
                            obj2 = new DocumentPosition(certificateId, barcode, page);
                        }
                    } finally {
                        // The statement is closed on every path, including when binding or
                        // stepping throws.
                        statement.close();
                    }
                    break;
                }
                case 4: {
                    SQLiteConnection sqlStatementFactory = (SQLiteConnection) obj;
                    sqlStatementFactory.getClass();
                    SQLiteStatement statement = sqlStatementFactory.prepare("SELECT archived FROM certificates WHERE id = ?");
                    try {
                        statement.bindText(1, str);
                        if (statement.step()) {
                            Number number;
                            // The outcomes are null for no row or a NULL column, false for 0, and
                            // true for any other value.
                            if (statement.isNull(0)) {
                                number = null;
                            } else {
                                number = (int) statement.getLong(0);
                            }
                            if (number != null) {
                                obj2 = number.intValue() != 0;
                            }
                        }
                    } finally {
                        statement.close();
                    }
                    break;
                }
                case 5: {
                    SQLiteConnection sqlStatementFactory = (SQLiteConnection) obj;
                    sqlStatementFactory.getClass();
                    SQLiteStatement statement = sqlStatementFactory.prepare("SELECT EXISTS(SELECT 1 FROM certificates WHERE id = ?)");
                    boolean exists;
                    try {
                        statement.bindText(1, str);
                        // A missing row counts as false; otherwise EXISTS yields 1 or 0, which
                        // maps to true or false.
                        exists = statement.step() ? (int) statement.getLong(0) != 0 : false;
                    } finally {
                        statement.close();
                    }
                    return exists;
                }
                case 6: {
                    SQLiteConnection sqlStatementFactory = (SQLiteConnection) obj;
                    sqlStatementFactory.getClass();
                    SQLiteStatement statement = sqlStatementFactory.prepare("SELECT chosenBarcodes FROM certificates WHERE id = ?");
                    try {
                        statement.bindText(1, str);
                        // A NULL column is treated the same as a missing row and returns null.
                        if (statement.step() && !statement.isNull(0)) {
                            obj2 = statement.getText(0);
                        }
                    } finally {
                        statement.close();
                    }
                    break;
                }
                case 7: {
                    SQLiteConnection sqlStatementFactory = (SQLiteConnection) obj;
                    sqlStatementFactory.getClass();
                    SQLiteStatement statement = sqlStatementFactory.prepare("SELECT name FROM certificates WHERE id = ?");
                    try {
                        statement.bindText(1, str);
                        if (statement.step() && !statement.isNull(0)) {
                            obj2 = statement.getText(0);
                        }
                    } finally {
                        statement.close();
                    }
                    break;
                }
                case 8: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    // A blank argument writes nothing; both paths return Unit.
                    if (!StringsKt.isBlank(str)) {
                        writer.set(SemanticsProperties.INSTANCE.getStateDescription(), str);
                        return unit;
                    }
                    return unit;
                }
                case 9: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    DbOps.putMode(writer, 0);
                    DbOps.putText(writer, str);
                    return unit;
                }
                case 10:
                    DbOps.putLabel((SemanticsPropertyReceiver) obj, str);
                    return unit;
                case 11: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    DbOps.putMode(writer, 0);
                    DbOps.putText(writer, str);
                    return unit;
                }
                case 12: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    DbOps.putFilter(writer, new AnnotatedString(str, CollectionsKt.emptyList()));
                    DbOps.putType(writer, 0);
                    return unit;
                }
                case 13: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    DbOps.putFilter(writer, new AnnotatedString(str, CollectionsKt.emptyList()));
                    DbOps.putType(writer, 0);
                    return unit;
                }
                case 14: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    writer.getClass();
                    DbOps.putText(writer, str);
                    return unit;
                }
                case 15:
                    // The argument is passed as one value to CertificateState.copy, together with
                    // the given mask; the input state is the one it copies from.
                    return CertificateState.copy((CertificateState) obj, false, null, null, false, false, null, false, false, false, false, false, false,
                            false, false, null, false, false, false, null, null, null, false, this.argument, 8388607);
                case 16: {
                    Map.Entry entry = (Map.Entry) obj;
                    String key = (String) entry.getKey();
                    PendingEntry value = (PendingEntry) entry.getValue();
                    // The entry's action runs, and true is returned, only when its key differs
                    // from the argument and its count is 0; a key equal to the argument, or a
                    // count of 1, gives false with no run.
                    if (Intrinsics.areEqual(key, str) || value.count != 0) {
                        z = false;
                    }
                    if (z) {
                        value.action.run();
                    }
                    return z;
                }
                case 17: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    writer.getClass();
                    DbOps.putText(writer, str);
                    return unit;
                }
                case 18: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    writer.getClass();
                    DbOps.putText(writer, str);
                    return unit;
                }
                case 19: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    writer.getClass();
                    DbOps.putText(writer, str);
                    return unit;
                }
                case 20: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    DbOps.putText(writer, str);
                    DbOps.putType(writer, 5);
                    return unit;
                }
                case 21: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    DbOps.putText(writer, str);
                    DbOps.putType(writer, 5);
                    return unit;
                }
                case 22:
                    ((Integer) obj).getClass();
                    // The integer is only cast and null-checked; the result is always the
                    // argument.
                    return str;
                case 23:
                    DbOps.putText((SemanticsPropertyReceiver) obj, str);
                    return unit;
                case 24: {
                    SQLiteConnection sqlStatementFactory = (SQLiteConnection) obj;
                    sqlStatementFactory.getClass();
                    SQLiteStatement statement = sqlStatementFactory.prepare("DELETE FROM CertificateTagCrossRef WHERE certificateId = ?");
                    try {
                        statement.bindText(1, str);
                        // The step executes the delete; how many rows it removed is not reported.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 25: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    writer.set(SemanticsProperties.INSTANCE.getStateDescription(), str);
                    return unit;
                }
                case 26: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    DbOps.putFlag(writer);
                    DbOps.putText(writer, str);
                    return unit;
                }
                case 27: {
                    SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
                    DbOps.putType(writer, 3);
                    DbOps.putText(writer, str);
                    return unit;
                }
                default:
                    DbOps.putText((SemanticsPropertyReceiver) obj, str);
                    return unit;
            }
            return obj2;
        } catch (Throwable throwable) {
            // Errors are not wrapped, so callers see the original exception type.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
