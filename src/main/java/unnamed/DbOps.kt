/*
 * The Compose semantics setters that the merged Java lambdas (CertificateQueryLambda) call; role
 * and live region arrive as the raw numbers of their value classes.
 */
package unnamed

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

/**
 * Each setter writes one semantics property on the receiver it is given and returns nothing.
 */
object DbOps {
    /**
     * A role number indexes this list, so 0 is Button, 2 is Switch and 8 is Carousel. A number
     * below 0 or above 8 throws IndexOutOfBoundsException.
     */
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList, Role.ValuePicker, Role.Carousel)

    @JvmStatic
    fun putLabel(receiver: SemanticsPropertyReceiver, title: String) {
        // Sets paneTitle, which names a pane such as a dialog, and not the node's content
        // description.
        receiver.paneTitle = title
    }

    @JvmStatic
    fun putText(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    @JvmStatic
    fun putType(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roles[role]
    }

    @JvmStatic
    fun putMode(receiver: SemanticsPropertyReceiver, mode: Int) {
        // Only 0 gives Polite. Any other number, 1 or otherwise, gives Assertive.
        receiver.liveRegion = if (mode == 0) LiveRegionMode.Polite else LiveRegionMode.Assertive
    }

    @JvmStatic
    fun putFilter(receiver: SemanticsPropertyReceiver, text: AnnotatedString) {
        receiver.text = text
    }

    @JvmStatic
    fun putFlag(receiver: SemanticsPropertyReceiver) {
        // heading() marks the node as a heading and takes no value.
        receiver.heading()
    }
}
