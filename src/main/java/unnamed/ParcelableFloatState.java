/*
 * Snapshot-backed mutable float state that can be written to a Parcel. Values live in a chain of
 * FloatRecord objects headed by state. Reads go through SnapshotKt.readable, while writes obtain
 * an overwritable record under SnapshotKt.lock and then notify the snapshot system.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloatState extends StateObject
        implements Parcelable, ProviderHolder, StateHolder2, MutableState {
    public static final Creator<ParcelableFloatState> CREATOR =
            new ParcelCreator((byte)11);
    public FloatRecord state;

    public ParcelableFloatState(float initialValue) {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        FloatRecord record = new FloatRecord(initialValue, snapshot.getId());
        // Outside the global snapshot, a second record with the same initial value is chained
        // after the one created for the current snapshot.
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.next = new FloatRecord(initialValue, 1L);
        }

        this.state = record;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final StateRecordPolicy getPolicy() {
        return Policies.NEVER_EQUAL;
    }

    @Override
    public final void prependStateRecord(StateRecord value) {
        this.state = (FloatRecord)value;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous,
                                        StateRecord current,
                                        StateRecord applied) {
        // previous is ignored. The merge keeps current only when both sides hold the same float:
        // 2.0 against 2.0 yields current, while 2.0 against 3.0 yields null.
        FloatRecord currentRecord = (FloatRecord)current;
        FloatRecord appliedRecord = (FloatRecord)applied;
        return currentRecord.value == appliedRecord.value ?
                current :
                null;
    }

    public final float getFloat() {
        return ((FloatRecord) SnapshotKt.readable(this.state, this)).value;
    }

    public final void setFloat(float newValue) {
        Snapshot snapshot;
        FloatRecord current = (FloatRecord) SnapshotKt.firstReadable(
                this.state
        );

        // Writing an equal value skips both the lock and the write notification. NaN never equals
        // itself, so setting NaN always writes.
        if (current.value != newValue) {
            FloatRecord newStateRec = state;
            Object obj = SnapshotKt.lock;
            // The record is chosen and written while the lock is held; notifyWrite runs after the
            // lock is released.
            synchronized (obj) {
                snapshot = SnapshotKt.currentSnapshot();
                ((FloatRecord) SnapshotKt.overwritableRecord(
                        newStateRec,
                        this,
                        snapshot,
                        current
                )).value = newValue;
            }
            SnapshotKt.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final Object getValue() {
        return getFloat();
    }

    @Override
    public final void setValue(Object value) {
        // Accepts any Number and narrows it to float. A non-Number throws ClassCastException.
        setFloat(((Number) value).floatValue());
    }

    @Override
    public final String toString() {
        return
                "MutableFloatState(value=" +
                        ((FloatRecord) SnapshotKt.firstReadable(this.state)).value +
                        ")@" +
                        hashCode();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the current float is written.
        parcel.writeFloat(this.getFloat());
    }
}
