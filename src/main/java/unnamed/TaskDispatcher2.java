/*
 * Implements uc1.i as one dispatcher whose kind byte, fixed at construction, picks one of many
 * unrelated single-argument actions: SQL queries on the certificates table, DbOps calls on a
 * Writer, menu route setup, event tracking, a leanback feature check and a few value conversions.
 * Every case casts the argument to the type it expects, so passing the wrong type for a kind
 * throws ClassCastException. Cases that only act return u94.a, while query cases return their data
 * or null.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Single-argument function whose behaviour is selected by kind.
public final class TaskDispatcher2 implements Function1 {
    /**
     * Values 0 to 28 have their own cases. Any other value falls to the default branch, which runs
     * DbOps.run with 3.
     */
    public final byte kind;

    public TaskDispatcher2(byte b4) {
        this.kind = b4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 2, 3, 11, 16, 20, 21, 25 and 26 only cast or unbox the argument, so the
                // only check they make is on its type.
                ScopeOwner scopeBlock = (ScopeOwner) obj;
                return u94.a;
            case 1:
                ((Drawer) obj).close();
                return u94.a;
            case 2:
                PlaceableScope onClick = (PlaceableScope) obj;
                return u94.a;
            case 3:
                PlaceableScope onClick2 = (PlaceableScope) obj;
                return u94.a;
            case 4:
                Context context = (Context) yy.Z((ImmutableHashMap) obj, LocalKeys.context);
                // Reads the Context that yy.Z returns for LocalKeys.context. Reports AVAILABLE
                // only when the package manager has the android.software.leanback feature.
                return context.getPackageManager().hasSystemFeature("android.software.leanback") ? FeatureResultHolder.AVAILABLE : FeatureResults.UNSUPPORTED;
            case 5:
                // Kinds 5 and 13 make the same call, DbOps.run with 0.
                DbOps.run((Writer) obj, 0);
                return u94.a;
            case 6:
                SQLiteConnection statementFactory = (SQLiteConnection) obj;
                SQLiteStatement prepare = statementFactory.prepare("SELECT MAX(position) FROM certificates");
                try {
                    // An aggregate over an empty table still yields one row holding NULL, so the
                    // isNull test is what turns that row into a null result. The long is narrowed
                    // to int.
                    if (prepare.step() && !prepare.isNull(0)) {
                        return Integer.valueOf((int) prepare.getLong(0));
                    }
                    return null;
                } finally {
                    // Closing in finally releases the statement both on return and on any
                    // exception thrown while stepping.
                    prepare.close();
                }
            case 7:
                SQLiteConnection statementFactory2 = (SQLiteConnection) obj;
                // Collects ids ordered by position, with ties broken by the newest importedAt
                // first. An empty table gives an empty list, not null.
                SQLiteStatement prepare2 = statementFactory2.prepare("SELECT id FROM certificates ORDER BY position ASC, importedAt DESC");
                try {
                    ArrayList arrayList = new ArrayList();
                    while (prepare2.step()) {
                        arrayList.add(prepare2.getText(0));
                    }
                    return arrayList;
                } finally {
                    prepare2.close();
                }
            case 8:
                SQLiteConnection statementFactory3 = (SQLiteConnection) obj;
                SQLiteStatement prepare3 = statementFactory3.prepare("SELECT MIN(archiveAt) FROM certificates");
                try {
                    if (prepare3.step() && !prepare3.isNull(0)) {
                        // Unlike the position queries, archiveAt is returned as a boxed Long with
                        // no narrowing.
                        return prepare3.getLong(0);
                    }
                    return null;
                } finally {
                    prepare3.close();
                }
            case 9:
                SQLiteConnection statementFactory4 = (SQLiteConnection) obj;
                SQLiteStatement prepare4 = statementFactory4.prepare("SELECT MIN(position) FROM certificates");
                try {
                    if (prepare4.step() && !prepare4.isNull(0)) {
                        return Integer.valueOf((int) prepare4.getLong(0));
                    }
                    return null;
                } finally {
                    prepare4.close();
                }
            case 10:
                SQLiteConnection statementFactory5 = (SQLiteConnection) obj;
                // Same as kind 7 but with no ORDER BY, so rows come back in whatever order the
                // database returns them.
                SQLiteStatement prepare5 = statementFactory5.prepare("SELECT id FROM certificates");
                try {
                    ArrayList arrayList2 = new ArrayList();
                    while (prepare5.step()) {
                        arrayList2.add(prepare5.getText(0));
                    }
                    return arrayList2;
                } finally {
                    prepare5.close();
                }
            case 11:
                Writer realtimeWriter = (Writer) obj;
                return u94.a;
            case 12:
                Request square = (Request) obj;
                RequestImpl requestImpl = (RequestImpl) square;
                // Clears done before flushing the node's content setter, and always answers false.
                requestImpl.done = false;
                ContentSetter.forNode(requestImpl).flush();
                return Boolean.FALSE;
            case 13:
                DbOps.run((Writer) obj, 0);
                return u94.a;
            case 14:
                Section section = (Section) obj;
                // Adds five route entries with route numbers 1, 5, 6, 2 and 3. Each one pairs a
                // title, a description, a long description and an icon.
                ObjectsHelper.addRouteEntry(R.string.help_menu_item_title, R.string.help_menu_item_description, R.string.help_menu_item_long_description, R.drawable.ic_baseline_help_24px, 1, section);
                ObjectsHelper.addRouteEntry(R.string.file_encryption_menu_item, R.string.file_encryption_menu_item_description, R.string.file_encryption_menu_item_long_description, R.drawable.baseline_insert_drive_file_24, 5, section);
                ObjectsHelper.addRouteEntry(R.string.backup_menu_item, R.string.backup_menu_item_description, R.string.backup_menu_item_long_description, R.drawable.baseline_save_alt_24, 6, section);
                ObjectsHelper.addRouteEntry(R.string.appearance_menu_item, R.string.appearance_menu_item_description, R.string.appearance_menu_item_long_description, R.drawable.baseline_format_paint_24, 2, section);
                ObjectsHelper.addRouteEntry(R.string.app_lock_menu_item, R.string.app_lock_menu_item_description, R.string.app_lock_menu_item_long_description, R.drawable.baseline_lock_outline_24, 3, section);
                return u94.a;
            case 15:
                NodeProvider traceDescendants = (NodeProvider) obj;
                // Tracks click, focus and scroll events on the same provider.
                NodeProvider.track(traceDescendants, Events.CLICK);
                NodeProvider.track(traceDescendants, Events.FOCUS);
                NodeProvider.track(traceDescendants, Events.SCROLL);
                return u94.a;
            case 16:
                ((Long) obj).longValue();
                return u94.a;
            case 17:
                NodeBase nodeBase = (NodeBase) obj;
                vr1 node = nodeBase instanceof vr1 ? (vr1) nodeBase : null;
                // Only a vr1 whose V is set triggers the warning. Other node types, and null, pass
                // without a warning.
                if (node != null && node.V) {
                    Diagnostics.warn("Apply is called on deactivated node " + nodeBase);
                }
                return u94.a;
            case 18:
                // True for any node that is not a TerminalNode.
                return Boolean.valueOf((((ConditionNode) obj) instanceof TerminalNode) ^ true);
            case 19:
                // Returns the first element of the Iterable that yy.Z gives for Emptiness.KEY,
                // cast to ItemType.
                return (ItemType) CollectionsFirst.first((Iterable) yy.Z((ImmutableHashMap) obj, Emptiness.KEY));
            case 20:
                PlaceableScope onClick3 = (PlaceableScope) obj;
                return u94.a;
            case 21:
                Writer realtimeWriter2 = (Writer) obj;
                return u94.a;
            case 22:
                Integer r2 = (Integer) obj;
                // Unboxing throws NullPointerException on null. Otherwise the same Integer is
                // returned.
                r2.intValue();
                return r2;
            case 23:
                // Kinds 23 and 27 both close the writer.
                DbOps.close((Writer) obj);
                return u94.a;
            case 24:
                Writer twoWayWriter = (Writer) obj;
                // Configures the writer with a pair of WidgetScope instances tagged 1 and 2.
                DbOps.configure(twoWayWriter, new ConfigPair(new WidgetScope((byte) 1), new WidgetScope((byte) 2)));
                return u94.a;
            case 25:
                Writer realtimeWriter3 = (Writer) obj;
                return u94.a;
            case 26:
                Writer realtimeWriter4 = (Writer) obj;
                return u94.a;
            case 27:
                DbOps.close((Writer) obj);
                return u94.a;
            case 28:
                List list = (List) obj;
                // Expects a list with an Integer at index 0 and a Float at index 1. A shorter list
                // or other types there throw. The whole list is also handed on through
                // ValueSupplier2 tagged 18.
                return new ek0(((Integer) list.get(0)).intValue(), ((Float) list.get(1)).floatValue(), new ValueSupplier2(list, (byte) 18));
            default:
                Writer realtimeWriter5 = (Writer) obj;
                DbOps.run(realtimeWriter5, 3);
                return u94.a;
        }
    }
}
