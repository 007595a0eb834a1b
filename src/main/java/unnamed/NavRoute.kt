/*
 * The main screen's destinations: the document list, one document's detail, the settings index
 * and its pages (by route number), and the backup screen. The back stack
 * keeps them saved (rememberNavBackStack serializes its keys).
 */
package unnamed

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed interface NavRoute : NavKey

@Serializable
data object StartRoute : NavRoute

@Serializable
data class DetailRoute(@JvmField val id: String) : NavRoute

@Serializable
data object SettingsRoute : NavRoute

@Serializable
data class SettingsPageRoute(@JvmField val route: Int) : NavRoute

@Serializable
data object BackupRoute : NavRoute
