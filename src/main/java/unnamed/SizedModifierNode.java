/*
 * Writes weight and fill into s63 parent data, reusing an incoming s63 or creating one when
 * parentData is null or of another type.
 */
package unnamed;

public final class SizedModifierNode extends f82 implements eq2 {
    public float weight;
    public boolean fill;

    @Override
    public final Object f(wl0 density, Object parentData) {
        s63 data = parentData instanceof s63 ? (s63) parentData : null;
        if (data == null) {
            data = new s63();
        }
        data.a = this.weight;
        data.b = this.fill;
        return data;
    }
}
