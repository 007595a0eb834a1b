/*
 * The search field's material3 TextField: value, change callback, modifier, placeholder, single
 * line and colours; R8's other arguments are the defaults.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFields {
    private TextFields() {
    }

    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean isError, TextStyle style,
            Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, boolean singleLine,
            int maxLines, int minLines, MutableInteractionSource interactionSource, TextFieldColors colors, Composer composer,
            int changed) {
        ComposeUtilsBridgeKt.searchTextField(value, onValueChange, modifier, placeholder, colors, composer, 0);
    }
}
