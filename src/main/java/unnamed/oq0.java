/*
 * A "type/value" string parsed by DispatchFunction kind 3: the type and the rest after the first
 * slash. No built class reads it.
 */
package unnamed;

public final class oq0 {
    public final nq0 type;
    public final String value;

    public oq0(nq0 type, String value) {
        this.type = type;
        this.value = value;
    }
}
