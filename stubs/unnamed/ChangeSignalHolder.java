/*
 * A Compose holder whose h state SwitchSupplier kind 12 sets to Unit (a change signal).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ChangeSignalHolder {
    public final MutableState h = SnapshotStateHelpers.s(kotlin.Unit.INSTANCE);
}
