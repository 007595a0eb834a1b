/*
 * Compose foundation's TransformedText: a the transformed text, b its offset mapping.
 */
package unnamed;

public final class TransformedFieldText {
    public final TextFieldChars a;
    public final OffsetMappingRecorder b;

    public TransformedFieldText(TextFieldChars a, OffsetMappingRecorder b) {
        this.a = a;
        this.b = b;
    }
}
