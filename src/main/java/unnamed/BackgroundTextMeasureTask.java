/*
 * Runnable that pre-measures a text paragraph off the main thread inside a nested writable state
 * snapshot, so state reads and writes during measuring are isolated until applied. It warms the
 * layout cache and computes intrinsics, then applies the snapshot's changes and disposes it. The
 * work is wrapped in a trace section that is closed on every path.
 */
package unnamed;

import android.os.Trace;

public final class BackgroundTextMeasureTask implements Runnable {
    public final FontResolver fontResolver;
    public final String text;
    public final TextStyleSpec style;
    public final DensityInfo density;
    public final boolean eager;
    public final LayoutDirectionValue layoutDirection;

    public BackgroundTextMeasureTask(TextStyleSpec style, LayoutDirectionValue layoutDirection, String text, DensityInfo density, FontResolver fontResolver, boolean eager) {
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.text = text;
        this.density = density;
        this.fontResolver = fontResolver;
        this.eager = eager;
    }

    @Override
    public final void run() {
        TextStyleSpec style = this.style;
        LayoutDirectionValue layoutDirection = this.layoutDirection;
        String text = this.text;
        DensityInfo density = this.density;
        FontResolver fontResolver = this.fontResolver;
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            StateSnapshot current = Snapshots.current();
            WritableSnapshot parent = current instanceof WritableSnapshot ? (WritableSnapshot) current : null;
            WritableSnapshot snapshot;
            // Fails if the current snapshot is not writable or cannot nest a writable child.
            if (parent == null || (snapshot = parent.nestedWritable(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                StateSnapshot previous = snapshot.makeCurrent();
                try {
                    ParagraphPrecompute precompute = new ParagraphPrecompute(text, TextStyles.resolveDefaults(style, layoutDirection), EmptyListHolder.INSTANCE, EmptyListHolder.INSTANCE, fontResolver, density);
                    precompute.layoutCache.warmUp();
                    precompute.measureIntrinsics();
                } finally {
                    // The previous snapshot is restored even if measuring throws.
                    StateSnapshot.restore(previous);
                }
            } catch (Throwable th) {
                // On failure the snapshot is disposed without applying its changes.
                snapshot.dispose();
                throw th;
            }
            // Changes are applied first and a failed apply throws; disposal follows whether
            // or not the apply succeeds.
            try {
                snapshot.applyChanges().throwIfFailed();
            } finally {
                snapshot.dispose();
            }
        } catch (Throwable th2) {
            Trace.endSection();
            throw th2;
        }
        Trace.endSection();
    }
}
