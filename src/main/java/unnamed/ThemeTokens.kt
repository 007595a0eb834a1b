/*
 * MaterialTheme's values as the decompiled code reads them: a = the colour scheme, b = the
 * typography, each field named by its place among the library's constructor parameters (colours
 * as the raw Long of a Color). current() reads them from the composition.
 */
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class ThemeTokens(@JvmField val a: Colors, @JvmField val b: Type) {

    class Colors(@JvmField val scheme: ColorScheme, @JvmField val cardColors: CardColors) {
        @JvmField val a = scheme.primary.raw()
        @JvmField val c = scheme.primaryContainer.raw()
        @JvmField val d = scheme.onPrimaryContainer.raw()
        @JvmField val h = scheme.secondaryContainer.raw()
        @JvmField val i = scheme.onSecondaryContainer.raw()
        @JvmField val l = scheme.tertiaryContainer.raw()
        @JvmField val m = scheme.onTertiaryContainer.raw()
        @JvmField val s = scheme.onSurfaceVariant.raw()
        @JvmField val B = scheme.outlineVariant.raw()
        @JvmField val F = scheme.surfaceContainerHigh.raw()
    }

    class Type(typography: Typography) {
        @JvmField val i: TextStyle = typography.titleSmall
        @JvmField val l: TextStyle = typography.bodySmall
    }

    companion object {
        @JvmStatic
        @Composable
        fun current(): ThemeTokens =
            ThemeTokens(Colors(MaterialTheme.colorScheme, CardDefaults.cardColors()), Type(MaterialTheme.typography))

        private fun Color.raw(): Long = value.toLong()
    }
}
