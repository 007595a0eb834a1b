/*
 * Holds the arguments of one PipelineRunner.run call and replays them when invoked as a yc1 with a
 * wd1 composer and an Integer. The Integer is only unboxed. flags has bit 0 forced on before it
 * goes through oa4.W, so 6 becomes 7, and defaults is passed exactly as stored.
 */
package unnamed;

import java.util.ArrayList;

public final class PipelineStep implements yc1 {
    public final String tag;
    public final ArrayList inputs;
    public final yc1 parent;
    public final ValueSupplier factory;
    public final String label;
    public final PipelineSpec spec;
    public final int flags;
    public final byte defaults;

    public PipelineStep(String str, ArrayList arrayList, yc1 function2, ValueSupplier valueSupplier, String str2, PipelineSpec pipelineSpec, int i4, int i5) {
        this.tag = str;
        this.inputs = arrayList;
        this.parent = function2;
        this.factory = valueSupplier;
        this.label = str2;
        this.spec = pipelineSpec;
        this.flags = i4;
        this.defaults = (byte) i5;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        wd1 composer = (wd1) obj;
        ((Integer) obj2).intValue();
        PipelineRunner.run(this.tag, this.inputs, this.parent, this.factory, this.label, this.spec, composer, oa4.W(this.flags | 1), this.defaults);
        return u94.a;
    }
}
