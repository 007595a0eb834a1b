/*
 * Stand-in declarations for the bundled library code that ComposableLambda4's library kinds use,
 * where the library's own is not public: kind 1's icon (si1), kind 3's theme helper (gp3 with its
 * typography, style and factory), and the default kind, compose foundation's text selection drag
 * (the drag's offsets, the selection manager with its text state and focus, the text layout, the
 * packed TextRange and Offset). Only the members ComposableLambda4 uses are declared; no built job
 * runs kinds 1, 3 or the default.
 */
package unnamed

import androidx.compose.runtime.Composer

object ComposableLambda4Parts {
    // Kind 1
    interface si1

    // Kind 3
    interface ja2
    interface fv3
    interface ObjectFactory
    abstract class gp3 {
        abstract fun i(flag: Boolean, typography: ja2, style: fv3, factory: ObjectFactory, composer: Composer, changed: Int)
    }

    // Default kind
    class u13 {
        @JvmField var j = 0L
    }
    /** An Offset, boxed: a the packed x and y. */
    class PackedOffset(@JvmField val a: Long) {
        companion object {
            @JvmStatic fun i(a: Long, b: Long): Long {
                val x = Float.fromBits((a ushr 32).toInt()) + Float.fromBits((b ushr 32).toInt())
                val y = Float.fromBits(a.toInt()) + Float.fromBits(b.toInt())
                return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            }
        }
    }
    /** A TextRange, boxed; d tells whether a packed range is collapsed (start == end). */
    class h04(@JvmField val a: Long) {
        companion object {
            @JvmStatic fun d(range: Long) = (range ushr 32).toInt() == range.toInt()
        }
    }
    interface xf1
    class TextValue(@JvmField val m: Long)
    interface ImeState {
        fun f(): TextValue
        fun m(range: Long)
    }
    interface r92 {
        fun g(position: Long): Int
    }
    class vz3(@JvmField val b: r92)
    interface FocusOwner {
        fun f(): vz3?
    }
    class Focus(@JvmField val b: FocusOwner)
    class gc2 {
        companion object {
            @JvmField val a0 = gc2()
        }
    }
    class hg1(@JvmField val kind: Int)
    abstract class uy3(@JvmField val a: ImeState, @JvmField val b: Focus) {
        abstract fun A(layout: xf1, position: Long)
        abstract fun n(): Long
        abstract fun B(value: TextValue, start: Int, end: Int, isStart: Boolean, adjustment: gc2, a: Boolean, b: Boolean, callback: hg1): Long
    }
}
