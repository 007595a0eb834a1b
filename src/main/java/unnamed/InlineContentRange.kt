/*
 * An annotation range being built (AnnotatedString.Builder's MutableRange) for an inline content
 * placeholder: its item, start, end (c; still open at Int.MIN_VALUE) and tag. a(defaultEnd)
 * closes it as an AnnotatedString.Range.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class InlineContentRange(@JvmField val item: InlineContentId, @JvmField val start: Int, end: Int, defaults: Int) {
    @JvmField var c: Int = if (defaults and 4 != 0) Int.MIN_VALUE else end

    fun a(defaultEnd: Int): AnnotatedString.Range<String> =
        AnnotatedString.Range(item.a, start, if (c == Int.MIN_VALUE) defaultEnd else c, INLINE_CONTENT_TAG)

    companion object {
        /** The tag foundation's inline content looks for. */
        const val INLINE_CONTENT_TAG = "androidx.compose.foundation.text.inlineContent"
    }
}
