/*
 * Compose foundation's OffsetMappingCalculator (kind 2 of the merged class): i records that
 * source range [start, end) became newLength chars; map gives where a source offset lands.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OffsetMappingRecorder {
    public final byte kind;
    private final List<int[]> edits = new ArrayList<>();

    public OffsetMappingRecorder(byte kind) {
        this.kind = kind;
    }

    public final void i(int start, int end, int newLength) {
        edits.add(new int[] {start, end, newLength});
    }

    /** An offset inside a replaced range goes to the start of its replacement, or its end. */
    public final int map(int offset, boolean toStart) {
        for (int[] edit : edits) {
            if (offset >= edit[1] && offset > edit[0]) {
                offset += edit[2] - (edit[1] - edit[0]);
            } else if (offset > edit[0]) {
                offset = toStart ? edit[0] : edit[0] + edit[2];
            }
        }
        return offset;
    }
}
