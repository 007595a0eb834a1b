/*
 * Implements uc1.i as one dispatcher whose kind byte, fixed at construction, picks one of many
 * unrelated single-argument actions: SQL queries on the certificates table, semantics set on a
 * SemanticsPropertyReceiver, menu route setup, event tracking, a leanback feature check and a few value conversions.
 * Every case casts the argument to the type it expects, so passing the wrong type for a kind
 * throws ClassCastException. Cases that only act return Unit.INSTANCE, while query cases return their data
 * or null.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import me.raltenor.pdfwallet.R;

// Single-argument function whose behaviour is selected by kind.
public final class TaskDispatcher2 implements Function1 {
    /**
     * Values 0 to 28 have their own cases. Any other value falls to the default branch, which runs
     * the RadioButton role.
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
                LazyListScope scopeBlock = (LazyListScope) obj;
                return Unit.INSTANCE;
            case 1:
                ((Path) obj).close();
                return Unit.INSTANCE;
            case 2:
                Placeable.PlacementScope onClick = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 3:
                Placeable.PlacementScope onClick2 = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 4:
                Context context = ((CompositionLocalAccessorScope) obj).getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
                // Reads the Context of LocalContext. Reports AVAILABLE
                // only when the package manager has the android.software.leanback feature.
                return context.getPackageManager().hasSystemFeature("android.software.leanback") ? FeatureResult.AVAILABLE : FeatureResult.UNSUPPORTED;
            case 5:
                // Kinds 5 and 13 make the same call: the Button role.
                DbOps.putType((SemanticsPropertyReceiver) obj, 0);
                return Unit.INSTANCE;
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
                SemanticsPropertyReceiver realtimeWriter = (SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            case 12:
                Request square = (Request) obj;
                RequestImpl requestImpl = (RequestImpl) square;
                // Clears done before flushing the node's content setter, and always answers false.
                requestImpl.done = false;
                ContentSetter.forNode(requestImpl).flush();
                return Boolean.FALSE;
            case 13:
                DbOps.putType((SemanticsPropertyReceiver) obj, 0);
                return Unit.INSTANCE;
            case 14:
                Section section = (Section) obj;
                // Adds five route entries with route numbers 1, 5, 6, 2 and 3. Each one pairs a
                // title, a description, a long description and an icon.
                ObjectsHelper.S(R.string.help_menu_item_title, R.string.help_menu_item_description, R.string.help_menu_item_long_description, R.drawable.ic_baseline_help_24px, 1, section);
                ObjectsHelper.S(R.string.file_encryption_menu_item, R.string.file_encryption_menu_item_description, R.string.file_encryption_menu_item_long_description, R.drawable.baseline_insert_drive_file_24, 5, section);
                ObjectsHelper.S(R.string.backup_menu_item, R.string.backup_menu_item_description, R.string.backup_menu_item_long_description, R.drawable.baseline_save_alt_24, 6, section);
                ObjectsHelper.S(R.string.appearance_menu_item, R.string.appearance_menu_item_description, R.string.appearance_menu_item_long_description, R.drawable.baseline_format_paint_24, 2, section);
                ObjectsHelper.S(R.string.app_lock_menu_item, R.string.app_lock_menu_item_description, R.string.app_lock_menu_item_long_description, R.drawable.baseline_lock_outline_24, 3, section);
                return Unit.INSTANCE;
            case 15:
                NodeProvider traceDescendants = (NodeProvider) obj;
                // Tracks click, focus and scroll events on the same provider.
                NodeProvider.track(traceDescendants, Events.CLICK);
                NodeProvider.track(traceDescendants, Events.FOCUS);
                NodeProvider.track(traceDescendants, Events.SCROLL);
                return Unit.INSTANCE;
            case 16:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 17:
                Object nodeBase = obj;
                ComposeLayoutNode node = nodeBase instanceof ComposeLayoutNode ? (ComposeLayoutNode) nodeBase : null;
                // Only a ComposeLayoutNode whose V (deactivated) is set fails. Other node types, and null, pass.
                if (node != null && node.V) {
                    throw new IllegalStateException("Apply is called on deactivated node " + nodeBase);
                }
                return Unit.INSTANCE;
            case 18:
                // True for any node that is not a TerminalNode.
                return Boolean.valueOf((((Modifier.Element) obj) instanceof TerminalNode) ^ true);
            case 19:
                // Returns the first element of the Iterable that Emptiness.KEY holds.
                return CollectionsKt.first((Iterable) ((CompositionLocalAccessorScope) obj).getCurrentValue(Emptiness.KEY));
            case 20:
                Placeable.PlacementScope onClick3 = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 21:
                SemanticsPropertyReceiver realtimeWriter2 = (SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            case 22:
                Integer r2 = (Integer) obj;
                // Unboxing throws NullPointerException on null. Otherwise the same Integer is
                // returned.
                r2.intValue();
                return r2;
            case 23:
                // Kinds 23 and 27 both mark the node a popup.
                SemanticsPropertiesKt.popup((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 24:
                SemanticsPropertyReceiver twoWayWriter = (SemanticsPropertyReceiver) obj;
                // A vertical scroll range whose value and maximum are both read as 0.
                SemanticsPropertiesKt.setVerticalScrollAxisRange(twoWayWriter, new ScrollAxisRange(() -> 0f, () -> 0f, false));
                return Unit.INSTANCE;
            case 25:
                SemanticsPropertyReceiver realtimeWriter3 = (SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            case 26:
                SemanticsPropertyReceiver realtimeWriter4 = (SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            case 27:
                SemanticsPropertiesKt.popup((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 28:
                List list = (List) obj;
                // Expects a list with an Integer at index 0 and a Float at index 1. A shorter list
                // or other types there throw. The page state's page count is a function that
                // reads the list's index 2.
                return PagerStateKt.PagerState(((Integer) list.get(0)).intValue(), ((Float) list.get(1)).floatValue(), () -> (Integer) list.get(2));
            default:
                SemanticsPropertyReceiver realtimeWriter5 = (SemanticsPropertyReceiver) obj;
                DbOps.putType(realtimeWriter5, 3);
                return Unit.INSTANCE;
        }
    }
}
