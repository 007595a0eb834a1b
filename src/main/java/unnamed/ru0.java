/*
 * A bound reference to a two-argument function. Kind 4 (the widget configuration's thumbnail
 * loader): ThumbnailCacheStore::thumbnail, a suspend function of the document id.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ru0 extends FunctionReferenceImpl implements Function2 {
    public final byte kind;

    public ru0(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object id, Object continuation) {
        return ((ThumbnailCacheStore) receiver).thumbnail((String) id, (Continuation) continuation);
    }
}
