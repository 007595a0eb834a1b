package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object ThumbnailConfig {
    /** How long one widget update waits for stored barcode pages, well inside a broadcast's 10 s. */
    val loadTimeout: Duration = 5.seconds
}
