/*
 * A "type/value" string parsed by DispatchFunction kind 3: the type and the rest after the first
 * slash. No built class reads it.
 */
package unnamed;

public final class TypeValuePair {
    public final nq0 type;
    public final String value;

    public TypeValuePair(nq0 type, String value) {
        this.type = type;
        this.value = value;
    }
}
