/*
 * Packs six untyped arguments and a kind byte into one ValueSupplier whose run() dispatches on
 * kind. Kind 0 runs a file-access check with a fallback task, kind 1 copies new inputs into a
 * CacheHolder and refreshes it when needed, and any other kind formats a tile-drawing log line.
 * What first through sixth mean depends entirely on kind, so the constructor's argument order must
 * match the casts in the matching branch.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ActionTask implements ValueSupplier {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ActionTask(Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, byte type) {
        kind = type;
        this.first = a1;
        this.second = a2;
        this.third = a3;
        this.fourth = a4;
        this.fifth = a5;
        this.sixth = a6;
    }

    @Override
    public final Object run() {
        Object result;
        result = Unit.INSTANCE;
        int index = 0;
        Object third;
        Object fifth;
        switch (this.kind) {
            // Expects first=Context, second=DocItem, third=CoroutineScope2, fourth=SplitConfig,
            // fifth=ProgressListener and sixth=String key; the branch returns Unit.
            case 0: {
                third = this.third;
                Object fourth = this.fourth;
                fifth = this.fifth;
                Object sixth = this.sixth;
                Object v4 = this.first;
                Object v5 = this.second;
                Context context = (Context) v4;
                DocItem item = (DocItem) v5;
                CoroutineScope2 scope = (CoroutineScope2) third;
                SplitConfig config = (SplitConfig) fourth;
                ProgressListener listener = (ProgressListener) fifth;
                String key = (String) sixth;
                FallbackTask task = new FallbackTask(config, item, (byte) 0);
                // The task is handed to FileAccess.check. Only when check returns false is it also
                // run directly here, before the reminder coroutine is launched in scope.
                if (!FileAccess.check(context, item.uri, task)) {
                    task.run();
                    Async.launch(
                            3,
                            null,
                            scope,
                            new ArchiveReminderLambda(key, listener, null, (byte) 15)
                    );
                }
                return result;
            }
            // The reads run in reverse, so first=CacheHolder, second=Renderer, third=Kind,
            // fourth=extra, fifth=Object[] args and sixth=String label.
            case 1: {
                fifth = this.sixth;
                third = this.fifth;
                Object sixth = this.fourth;
                Object v3 = this.third;
                Object v4 = this.second;
                Object v5 = this.first;
                CacheHolder holder = (CacheHolder)v5;
                Renderer renderer = (Renderer)v4;
                Kind kindVal = (Kind) v3;
                Object extra = sixth;
                String labelString = (String)fifth;
                Object[] extraArgs = (Object[])third;

                // Set when the kind or the label changes.
                int changed = 1;
                if (holder.kind != kindVal) {
                    holder.kind = kindVal;
                    index = 1;
                }

                if (!ComposeUiHelpers.equalsNullable(holder.label, labelString)) {
                    holder.label = labelString;
                } else {
                    // The label matched, so changed takes index, which is 1 only when the kind was
                    // replaced above. The same kind with the same label gives 0.
                    changed = index;
                }

                holder.renderer = renderer;
                holder.extra = extra;
                holder.args = extraArgs;
                // Renderer, extra and args are always overwritten but never trigger this on their
                // own. For example, label "a" to "b" with options present releases options, clears
                // them and calls refresh.
                if (holder.options != null && changed != 0) {
                    holder.options.release();
                    holder.options = null;
                    holder.refresh();
                    return result;
                }

                return result;
            }
            // Expects first=List of tiles, second through fifth=TileCount counters and
            // sixth=TileDrawer; this branch returns a String.
            default: {
                List<Object> tiles = (List<Object>) this.first;
                TileCount insideLoadCount = (TileCount) this.second;
                TileCount outsideLoadCount = (TileCount) this.third;
                TileCount drawCount = (TileCount) this.fourth;
                TileCount backCount = (TileCount) this.fifth;
                TileDrawer drawer = (TileDrawer) this.sixth;
                int tileCount = tiles.size();
                int insideCount = insideLoadCount.count;
                int outsideCount = outsideLoadCount.count;
                int realDrawCount = drawCount.count;
                int backCountValue = backCount.count;
                // Dereferences drawer.state.logger, so a null there fails with
                // NullPointerException before the message is built.
                drawer.state.logger.getClass();
                return "SubsamplingState. " + "drawTiles" + ". tiles=" + tileCount + ", insideLoadCount=" + insideCount + ", outsideLoadCount=" + outsideCount + ", realDrawCount=" + realDrawCount + ", backgroundCount=" + backCountValue + ". 'null'";
            }
        }
    }
}
