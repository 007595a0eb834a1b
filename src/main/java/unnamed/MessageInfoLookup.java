/*
 * Supplies schema info for message classes, with a shared kind-0 instance held in
 * MESSAGE_INFO_FACTORY. Kind 0 supports only subclasses of ExtensionHost and gets the info from
 * the class's default instance through dynamicMethod(3). Every other kind reports no support and
 * throws if asked for info.
 */
package unnamed;

public final class MessageInfoLookup implements MessageInfoProvider {
    public static final MessageInfoLookup MESSAGE_INFO_FACTORY;
    public final byte kind;

    static {
        MessageInfoLookup messageInfoLookup = new MessageInfoLookup((byte) 0);
        MESSAGE_INFO_FACTORY = messageInfoLookup;
    }

    public MessageInfoLookup(byte b) {
        this.kind = b;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class cls) {
        switch (this.kind) {
            case 0:
                if (ExtensionHost.class.isAssignableFrom(cls)) {
                    try {
                        ExtensionHost defaultInstance = ExtensionHost.defaultInstanceFor(cls.asSubclass(ExtensionHost.class));
                        return (MessageSchemaInfo) defaultInstance.dynamicMethod(3);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to get message info for " + cls.getName(), e);
                    }
                }
                CoroutineIntrinsics.illegalArgument("Unsupported message type: " + cls.getName());
                // This null is reached only if the illegal-argument call above returns normally.
                return null;
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            case 0:
                return ExtensionHost.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
