/*
 * The bound reference tagManager::updateTag: a tag's new name and icon.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class UpdateTagReference implements Function3<Object, Object, Object, Object> {
    public final TagManager receiver;

    /**
     * Only the receiver is kept; arity, owner, name, signature and flags are ignored. A receiver
     * that is not a TagManager fails here with ClassCastException.
     */
    public UpdateTagReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.receiver = (TagManager) receiver;
    }

    @Override
    public Object invoke(Object tag, Object name, Object icon) {
        return receiver.updateTag((TagEntity) tag, (String) name, (String) icon);
    }
}
