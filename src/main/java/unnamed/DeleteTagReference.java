/*
 * The bound reference tagManager::deleteTag (kind 3): deletes the tag of an id.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DeleteTagReference implements Function1<Object, Object> {
    public final TagManager receiver;
    public final byte kind;

    public DeleteTagReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        this.receiver = (TagManager) receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object id) {
        return receiver.deleteTag((Long) id);
    }
}
