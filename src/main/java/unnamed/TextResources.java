/*
 * String and plural resources as ComposeUtils reads them in composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Thin wrappers that pass a fixed changed value of 0 to the Compose resource readers, so callers
 * supply only ids and the Composer.
 */
public final class TextResources {
    private TextResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /**
     * count picks the plural form and args fill the string's format placeholders.
     */
    public static String pluralResource(int id, int count, Object[] args, Composer composer) {
        return StringResources_androidKt.pluralStringResource(id, count, args, composer, 0);
    }
}
