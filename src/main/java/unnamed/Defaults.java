/*
 * Holds the empty-slot marker: the object a composer's rememberedValue returns for a slot not yet
 * written, i.e. the real Composer.Empty.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class Defaults {
    public static final Object defaultInstance = Composer.Companion.getEmpty();
}
