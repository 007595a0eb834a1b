/*
 * Keeps a set of edge effects in step with a measured size and turns pull deltas and fling
 * velocities into edge-effect motion. setSize resizes every effect and releases them when an
 * earlier non-zero size changes. The pull methods move one effect each and report how much of a
 * delta they used. settleFling lets stretched effects take part of a fling velocity, hands the
 * rest to a fling block and feeds what that leaves to onAbsorb. Redraws go through invalidate, and
 * the init block builds a stretch holder on SDK 31 and above and a glow holder below it.
 */
package unnamed

import android.content.Context
import android.os.Build

class OverscrollState(
    context: Context,
    @JvmField val density: Config2,
    size: Long,
    options: Options,
) {

    @JvmField var updateSignal: Boolean = false

    // Packed sentinel meaning no position has been recorded yet.
    @JvmField var velocity: Long = 9205357640488583168L
    @JvmField val edgeEffects: EdgeEffectSet = EdgeEffectSet(context, ColorOps.toArgb(size))
    @JvmField val size: ContentSetter = ContentSetter(Unit, ComposeUtils.defaultValue)
    @JvmField val enabled: Boolean = true
    /**
     * Last size given to setSize, packed with one float in each 32-bit half; the pull and fling
     * math divides by these halves.
     */
    @JvmField var size2: Long = 0L
    @JvmField var lastOffset: Long = -1L
    @JvmField val overscrollDelegate: Holder

    /**
     * The reader is derived from a function over this object before the holder is chosen, and
     * either holder receives the same edgeEffects this object uses.
     */
    init {
        val reader = SnapshotStates.derive(OverscrollStateFunction(this, 0))
        overscrollDelegate = if (Build.VERSION.SDK_INT >= 31) {
            StretchOverscrollHolder(reader, this, edgeEffects)
        } else {
            GlowOverscrollHolder(reader, this, edgeEffects, options)
        }
    }

    /**
     * Releases left, right, top and bottom, but not the reverse effects. z1 ends true if any
     * present effect is still unfinished after release, and only then is a redraw requested.
     */
    fun releaseEffects() {
        val c = edgeEffects
        var z1: Boolean
        val d = c.left
        if (d != null) {
            d.onRelease()
            z1 = !d.isFinished
        } else {
            z1 = false
        }
        val e = c.right
        if (e != null) {
            e.onRelease()
            // Equal to z1 || !isFinished, so once any effect is unfinished the flag stays true.
            z1 = !(e.isFinished && !z1)
        }
        val f = c.top
        if (f != null) {
            f.onRelease()
            z1 = !(f.isFinished && !z1)
        }
        val g = c.bottom
        if (g != null) {
            g.onRelease()
            z1 = !(g.isFinished && !z1)
        }
        if (z1) invalidate()
    }

    /**
     * True when any of the four effects exists and reports a non-zero distance; below SDK 31 the
     * distance is taken as 0, so the result there is always false.
     */
    fun hasActiveEffects(): Boolean {
        val c = edgeEffects
        var z = true
        val d = c.left
        if (d == null || (if (Build.VERSION.SDK_INT >= 31) EdgeEffects.distance(d) else 0.0f) == 0.0f) {
            val e = c.right
            if (e == null || (if (Build.VERSION.SDK_INT >= 31) EdgeEffects.distance(e) else 0.0f) == 0.0f) {
                val f = c.top
                if (f == null || (if (Build.VERSION.SDK_INT >= 31) EdgeEffects.distance(f) else 0.0f) == 0.0f) {
                    val g = c.bottom
                    if (g == null || (if (Build.VERSION.SDK_INT >= 31) EdgeEffects.distance(g) else 0.0f) == 0.0f) {
                        z = false
                    }
                }
            }
        }
        return z
    }

    /**
     * enabled is always true here, so each call writes Unit to the setter.
     */
    fun invalidate() {
        if (enabled) {
            size.setValue(Unit)
        }
    }

    /**
     * Returns the recorded point as a fraction of size2 in each half, falling back to the center
     * of size2 when none is recorded. For example, a point (150, 300) in a size (600, 1200) gives
     * (0.25, 0.25).
     */
    fun getVelocity(): Long {
        var b = velocity
        // The mask clears the sign bit of each half before comparing with the sentinel.
        if ((0x7fffffff7fffffffL and b) == 9205357640488583168L) {
            b = PackedFloats.center(size2)
        }
        val f =
            java.lang.Float.intBitsToFloat((b shr 32).toInt()) /
                java.lang.Float.intBitsToFloat((size2 shr 32).toInt())
        val f1 =
            java.lang.Float.intBitsToFloat((b and 0xffffffffL).toInt()) /
                java.lang.Float.intBitsToFloat((size2 and 0xffffffffL).toInt())
        return (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(f1).toLong() and 0xffffffffL)
    }

    /**
     * Rounds each half of the new size to whole pixels and resizes the effects: left and right get
     * the halves in order, and top and bottom get them swapped.
     */
    fun setSize(newSize: Long) {
        val wasEmpty = PackedSizes.isEqual(size2, 0L)
        val unchanged = PackedSizes.isEqual(newSize, size2)
        size2 = newSize
        if (!unchanged) {
            val l = (SharedOps.roundToInt(java.lang.Float.intBitsToFloat((newSize shr 32).toInt())).toLong() shl 32) or
                    (SharedOps.roundToInt(java.lang.Float.intBitsToFloat((newSize and 0xffffffffL).toInt())).toLong() and
                        0xffffffffL)
            val c = edgeEffects
            c.size = l
            c.left?.setSize((l shr 32).toInt(), (l and 0xffffffffL).toInt())
            c.right?.setSize((l shr 32).toInt(), (l and 0xffffffffL).toInt())
            c.top?.setSize((l and 0xffffffffL).toInt(), (l shr 32).toInt())
            c.bottom?.setSize((l and 0xffffffffL).toInt(), (l shr 32).toInt())
            c.leftReverse?.setSize((l shr 32).toInt(), (l and 0xffffffffL).toInt())
            c.rightReverse?.setSize((l shr 32).toInt(), (l and 0xffffffffL).toInt())
            c.topReverse?.setSize((l and 0xffffffffL).toInt(), (l shr 32).toInt())
            c.bottomReverse?.setSize((l and 0xffffffffL).toInt(), (l shr 32).toInt())
        }
        // Effects are released only when a previous non-zero size changes, so the first size set
        // from 0 never triggers a release.
        if (!wasEmpty && !unchanged) {
            releaseEffects()
        }
    }

    /**
     * Hand-written suspend function: label 0 is the first call, 1 is the end of a fling on an
     * empty size, and 2 is the end of the fling after the stretched effects took their share.
     */
    fun settleFling(p: Long, pb: FlingBlock, bb: ContinuationImpl): Any? {
        val frame: OverscrollFlingFrame
        // A frame with the Int.MIN_VALUE bit set is a resume of this function; the bit is cleared
        // and the frame is reused.
        if (bb is OverscrollFlingFrame && (bb.label and Int.MIN_VALUE) != 0) {
            frame = bb
            frame.label = bb.label - Int.MIN_VALUE
        } else {
            frame = OverscrollFlingFrame(this, bb)
        }
        var outcome = frame.result
        val label = frame.label
        val c = edgeEffects
        val d: Long
        if (label == 0) {
            ResultSupport.throwOnFailure(outcome)
            val empty = PackedSizes.isEmpty(size2)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            // With no size there is nothing to scale by, so the whole velocity goes to the fling
            // block and no effect is touched.
            if (empty) {
                frame.label = 1
                val fling = FlingBlock(pb.target, frame)
                fling.velocity = p
                if (fling.invokeSuspend(Unit) !== suspended) {
                    return Unit
                }
                return suspended
            }
            val g = EdgeEffectSet.isStretched(c.top)
            val a1 = density
            // A stretched top effect takes the first half of the velocity when it is negative, and
            // a stretched bottom effect takes it when it is positive. Left and right do the same
            // for the second half. A side with no stretched effect leaves its half at 0.
            val consumed = PackedFloats.pack(
                if (g && PackedVelocity.xOf(p) < 0.0f) {
                    EdgeEffectMath.consumeFling(
                        c.topEffect(), PackedVelocity.xOf(p),
                        java.lang.Float.intBitsToFloat((size2 shr 32).toInt()), a1,
                    )
                } else if (EdgeEffectSet.isStretched(c.bottom) && PackedVelocity.xOf(p) > 0.0f) {
                    -EdgeEffectMath.consumeFling(
                        c.bottomEffect(), -PackedVelocity.xOf(p),
                        java.lang.Float.intBitsToFloat((size2 shr 32).toInt()), a1,
                    )
                } else {
                    0.0f
                },
                if (EdgeEffectSet.isStretched(c.left) && PackedVelocity.yOf(p) < 0.0f) {
                    EdgeEffectMath.consumeFling(
                        c.leftEffect(), PackedVelocity.yOf(p),
                        java.lang.Float.intBitsToFloat((size2 and 0xffffffffL).toInt()), a1,
                    )
                } else if (EdgeEffectSet.isStretched(c.right) && PackedVelocity.yOf(p) > 0.0f) {
                    -EdgeEffectMath.consumeFling(
                        c.rightEffect(), -PackedVelocity.yOf(p),
                        java.lang.Float.intBitsToFloat((size2 and 0xffffffffL).toInt()), a1,
                    )
                } else {
                    0.0f
                },
            )
            if (consumed != 0L) {
                invalidate()
            }
            // Only what the effects did not take is passed to the fling block.
            d = PackedVelocity.minus(p, consumed)
            frame.remaining = d
            frame.label = 2
            val fling = FlingBlock(pb.target, frame)
            fling.velocity = d
            outcome = fling.invokeSuspend(Unit)
            if (outcome === suspended) {
                return suspended
            }
        } else {
            if (label == 1) {
                ResultSupport.throwOnFailure(outcome)
                return Unit
            }
            if (label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            d = frame.remaining
            ResultSupport.throwOnFailure(outcome)
        }
        // What the fling block did not consume is absorbed. A positive first half goes to top and
        // a negative one to bottom as a positive amount; left and right do likewise for the second
        // half. Below SDK 31 only an effect that has already finished absorbs.
        val d1 = PackedVelocity.minus(d, (outcome as PackedVelocity).packed)
        updateSignal = false
        if (PackedVelocity.xOf(d1) > 0.0f) {
            val effect = c.topEffect()
            val g0 = SharedOps.roundToInt(PackedVelocity.xOf(d1))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(g0)
            } else if (effect.isFinished) {
                effect.onAbsorb(g0)
            }
        } else if (PackedVelocity.xOf(d1) < 0.0f) {
            val effect = c.bottomEffect()
            val i = -SharedOps.roundToInt(PackedVelocity.xOf(d1))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(i)
            } else if (effect.isFinished) {
                effect.onAbsorb(i)
            }
        }
        if (PackedVelocity.yOf(d1) > 0.0f) {
            val effect = c.leftEffect()
            val g0 = SharedOps.roundToInt(PackedVelocity.yOf(d1))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(g0)
            } else if (effect.isFinished) {
                effect.onAbsorb(g0)
            }
        } else if (PackedVelocity.yOf(d1) < 0.0f) {
            val effect = c.rightEffect()
            val i = -SharedOps.roundToInt(PackedVelocity.yOf(d1))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(i)
            } else if (effect.isFinished) {
                effect.onAbsorb(i)
            }
        }
        // Releasing at the end lets the effects settle and requests a redraw while any is still
        // running.
        releaseEffects()
        return Unit
    }

    /**
     * Pulls the right effect by the negated second half of l as a fraction of the second half of
     * size2, at position 1 minus the first half of getVelocity. Returns the whole delta while the
     * effect still has distance, otherwise the pixels the pull used. Below SDK 31, f1 stays -f, so
     * the result is the delta itself: -30 on a size of 600 gives f = -0.05 and 600 * -0.05 = -30.
     */
    fun pullRight(l: Long): Float {
        val intBitsToFloat = java.lang.Float.intBitsToFloat((getVelocity() shr 32).toInt())
        val i = (l and 0xffffffffL).toInt()
        val f = java.lang.Float.intBitsToFloat(i) / java.lang.Float.intBitsToFloat((size2 and 0xffffffffL).toInt())
        val effect = edgeEffects.rightEffect()
        var f1 = -f
        val f2 = 1.0f - intBitsToFloat
        val i1 = Build.VERSION.SDK_INT
        if (i1 >= 31) {
            f1 = EdgeEffects.pullDistance(effect, f1, f2)
        } else {
            effect.onPull(f1, f2)
        }
        val f3 = -f1
        val f4 = java.lang.Float.intBitsToFloat((size2 and 0xffffffffL).toInt()) * f3
        return if ((if (i1 >= 31) EdgeEffects.distance(effect) else 0.0f) != 0.0f) java.lang.Float.intBitsToFloat(i) else f4
    }

    /**
     * Same scheme as pullRight on the first halves, without negation. A delta of 60 on a size of
     * 1200 pulls the top effect by 0.05 at 1 minus the second half of getVelocity. The result is
     * 60 while distance stays non-zero, or otherwise 1200 times the returned fraction.
     */
    fun pullTop(l: Long): Float {
        val intBitsToFloat = java.lang.Float.intBitsToFloat((getVelocity() and 0xffffffffL).toInt())
        val i = (l shr 32).toInt()
        var f = java.lang.Float.intBitsToFloat(i) / java.lang.Float.intBitsToFloat((size2 shr 32).toInt())
        val effect = edgeEffects.topEffect()
        val f1 = 1.0f - intBitsToFloat
        val i1 = Build.VERSION.SDK_INT
        if (i1 >= 31) {
            f = EdgeEffects.pullDistance(effect, f, f1)
        } else {
            effect.onPull(f, f1)
        }
        val f2 = java.lang.Float.intBitsToFloat((size2 shr 32).toInt()) * f
        return if ((if (i1 >= 31) EdgeEffects.distance(effect) else 0.0f) != 0.0f) java.lang.Float.intBitsToFloat(i) else f2
    }

    /**
     * Negates the fraction like pullRight but uses the second half of getVelocity unchanged as the
     * pull position, then turns the returned fraction back into pixels by negating it again.
     */
    fun pullBottom(l: Long): Float {
        val intBitsToFloat = java.lang.Float.intBitsToFloat((getVelocity() and 0xffffffffL).toInt())
        val i = (l shr 32).toInt()
        val f = java.lang.Float.intBitsToFloat(i) / java.lang.Float.intBitsToFloat((size2 shr 32).toInt())
        val effect = edgeEffects.bottomEffect()
        var f1 = -f
        val i1 = Build.VERSION.SDK_INT
        if (i1 >= 31) {
            f1 = EdgeEffects.pullDistance(effect, f1, intBitsToFloat)
        } else {
            effect.onPull(f1, intBitsToFloat)
        }
        val f2 = -f1
        val f3 = java.lang.Float.intBitsToFloat((size2 shr 32).toInt()) * f2
        return if ((if (i1 >= 31) EdgeEffects.distance(effect) else 0.0f) != 0.0f) java.lang.Float.intBitsToFloat(i) else f3
    }

    /**
     * Mirror of pullTop on the second halves, with the first half of getVelocity used unchanged as
     * the pull position.
     */
    fun pullLeft(l: Long): Float {
        val intBitsToFloat = java.lang.Float.intBitsToFloat((getVelocity() shr 32).toInt())
        val i = (l and 0xffffffffL).toInt()
        var f = java.lang.Float.intBitsToFloat(i) / java.lang.Float.intBitsToFloat((size2 and 0xffffffffL).toInt())
        val effect = edgeEffects.leftEffect()
        val i1 = Build.VERSION.SDK_INT
        if (i1 >= 31) {
            f = EdgeEffects.pullDistance(effect, f, intBitsToFloat)
        } else {
            effect.onPull(f, intBitsToFloat)
        }
        val f1 = java.lang.Float.intBitsToFloat((size2 and 0xffffffffL).toInt()) * f
        return if ((if (i1 >= 31) EdgeEffects.distance(effect) else 0.0f) != 0.0f) java.lang.Float.intBitsToFloat(i) else f1
    }
}
