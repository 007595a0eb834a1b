/*
 * The app's Material theme: light or dark as the theme mode setting says (the system's choice by
 * default), with the wallpaper's dynamic colours where the device has them and the setting is on.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun AppTheme(themeMode: AuthType, dynamicColor: Boolean, content: @Composable () -> Unit) {
    val dark = when (themeMode) {
        AuthType.SYSTEM -> isSystemInDarkTheme()
        AuthType.LIGHT -> false
        AuthType.DARK -> true
    }
    val context = LocalContext.current
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
