/*
 * DEFAULT_BUFFER is the result of SystemProps.systemProp for the channel buffer property, called
 * with 64, 1 and 2147483646 and narrowed to int.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER = (int) SystemProps.systemProp(
            "kotlinx.coroutines.channels.defaultBuffer",
            64L,
            1L,
            2147483646L
    );
}
