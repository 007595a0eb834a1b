/*
 * Compose foundation text helpers of the obfuscated code: k = calculateSelectionMagnifierCenter
 * (the packed Offset of the magnifier, here Unspecified: no selection handle is dragged), L = the
 * mapping of a packed TextRange from the untransformed to the transformed text.
 */
package unnamed;

public final class TextSelectionMapping {
    private static final long UNSPECIFIED_OFFSET = 0x7fc000007fc00000L;

    private TextSelectionMapping() {
    }

    public static long k(Object textFieldState, Object selectionState, Object textLayoutState, long magnifierSize) {
        return UNSPECIFIED_OFFSET;
    }

    public static long L(long range, OffsetMappingRecorder mapping, WedgeAffinity wedgeAffinity) {
        int start = (int) (range >> 32);
        int end = (int) range;
        int mappedStart = mapping.map(start, start <= end);
        int mappedEnd = start == end ? mappedStart : mapping.map(end, end < start);
        return ((long) mappedStart << 32) | (mappedEnd & 0xffffffffL);
    }
}
