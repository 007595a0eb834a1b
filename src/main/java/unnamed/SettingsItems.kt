/*
 * The settings screens' rows as the sections hold them: CursorUtil adds a choice row (a setting with
 * a few values, opened as a dialog) or a switch row to a Section; the rows draw as list items.
 * The number after the icon in the calls is the row's icon colour slot; the icons carry their own
 * colours here.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.draw.rotate

object CursorUtil {
    /** The viewer's barcode image turned by [degrees]. */
    @JvmStatic
    fun rotate(modifier: Modifier, degrees: Float) = modifier.rotate(degrees)

    /** A row showing the setting's title and current value; a tap runs onClick. */
    @JvmStatic
    fun choiceItem(section: Section, title: Int, label: Int, icon: Int, tint: Int, onClick: () -> Unit) {
        section.a.add(composableLambdaInstance(-1295496369, true, ChoiceRow(title, label, icon, onClick)))
    }

    /**
     * A switch row; onChange gets the new value. mask is the default-argument mask of the calls
     * (their rows are enabled).
     */
    @JvmStatic
    fun switchItem(section: Section, title: Int, icon: Int, tint: Int, checked: Boolean, onChange: (Boolean) -> Unit, description: Int?, mask: Int) {
        section.a.add(composableLambdaInstance(-1045214531, true, MenuRow(title, description, icon, tint, checked, onChange, true)))
    }
}

@Composable
fun choiceRow(title: Int, label: Int, icon: Int, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(stringResource(title)) },
        supportingContent = { Text(stringResource(label)) },
        leadingContent = { Icon(painterResource(icon), null, tint = Color.Unspecified) },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

@Composable
fun switchRow(title: Int, description: Int?, icon: Int, checked: Boolean, onChange: (Boolean) -> Unit, enabled: Boolean) {
    ListItem(
        headlineContent = { Text(stringResource(title)) },
        supportingContent = description?.let { { Text(stringResource(it)) } },
        leadingContent = { Icon(painterResource(icon), null, tint = Color.Unspecified) },
        trailingContent = { Switch(checked, null, enabled = enabled) },
        modifier = Modifier.toggleable(checked, enabled) { onChange(it) },
    )
}

/** Draws a section's rows in order. */
@Composable
fun sectionRows(section: Section) {
    section.a.forEach { (it as ComposableLambda).invoke(androidx.compose.runtime.currentComposer, 0) }
}
