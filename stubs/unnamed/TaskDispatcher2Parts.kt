/*
 * Compose internals that TaskDispatcher2's library kinds use and that are not public: the result of
 * the leanback feature check (kind 4), a request whose content setter is flushed (kind 12), the
 * semantics event tracking of a node provider (kind 15), the terminal modifier element (kind 18)
 * and the composition local holding a list (kind 19).
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.draw.clip

enum class FeatureResult { AVAILABLE, UNSUPPORTED }

open class Request

class RequestImpl : Request() {
    @JvmField var done = true
    @JvmField val content = ContentSetter()
}

class ContentSetter {
    private val pending = ArrayList<() -> Unit>()

    fun flush() {
        pending.forEach { it() }
        pending.clear()
    }

    companion object {
        @JvmStatic fun forNode(node: RequestImpl) = node.content

        /** The viewer's barcode box clipped to its shape. */
        @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: RoundedShape) = modifier.clip(shape.shape)
    }
}

enum class Events { CLICK, FOCUS, SCROLL }

class NodeProvider {
    @JvmField val tracked = HashSet<Events>()

    companion object {
        @JvmStatic fun track(provider: NodeProvider, event: Events) {
            provider.tracked.add(event)
        }
    }
}

interface TerminalNode : androidx.compose.ui.Modifier.Element

object Emptiness {
    @JvmField val KEY = staticCompositionLocalOf<Iterable<Any?>> { emptyList() }
}
