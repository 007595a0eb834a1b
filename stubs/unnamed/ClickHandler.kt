/*
 * The click of material3's date picker display-mode toggle (ComposableLambda kind 4): kind 0, on
 * the Edit button, switches to text input; kind 1, on the DateRange button, back to the calendar.
 */
package unnamed

import androidx.compose.material3.DisplayMode

class ClickHandler(private val onDisplayModeChange: (DisplayMode) -> Unit, private val kind: Byte) : () -> Unit {
    override fun invoke() = onDisplayModeChange(if (kind.toInt() == 0) DisplayMode.Input else DisplayMode.Picker)
}
