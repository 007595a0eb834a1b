/*
 * Wraps a given vp1 serializer in a qm3, failing fast with a NullPointerException on null.
 */
package unnamed;

public final class SerializerFactory {
    public final <T> vp1 serializer(vp1 typeSerializer) {
        typeSerializer.getClass();
        return new qm3(typeSerializer);
    }
}
