/*
 * material3's default TextField colours for a colour scheme (TextFieldDefaults keeps this
 * function to itself; Java may call it).
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;

public final class FieldDefaults {
    private FieldDefaults() {
    }

    public static TextFieldColors colors(ColorScheme scheme, TextSelectionColors selectionColors) {
        return TextFieldDefaults.INSTANCE.defaultTextFieldColors$androidx_compose_material3_material3(scheme, selectionColors);
    }
}
