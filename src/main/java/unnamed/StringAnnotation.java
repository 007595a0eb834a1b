/*
 * Value holder for one string: equality compares the strings with a null-tolerant check, hashing
 * uses the string's own hashCode, and toString renders it as StringAnnotation(value=...).
 */
package unnamed;

public final class StringAnnotation implements vf {
    public final String value;

    public StringAnnotation(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof StringAnnotation) && ComposeUiHelpers.equalsNullable(this.value, ((StringAnnotation) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombiner.n("StringAnnotation(value=", this.value, ")");
    }
}
