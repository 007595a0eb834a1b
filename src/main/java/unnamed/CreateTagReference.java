/*
 * The bound reference tagManager::createTag with its document left out (kinds 1 and 2): a new tag
 * of a name and an icon.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CreateTagReference implements Function2<Object, Object, Object> {
    public final TagManager receiver;
    public final byte kind;

    public CreateTagReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        this.receiver = (TagManager) receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name, Object icon) {
        return receiver.createTag((String) name, (String) icon, null);
    }
}
