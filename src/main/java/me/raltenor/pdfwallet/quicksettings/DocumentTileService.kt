/*
 * The quick settings tile: shows the document chosen for it in the settings (active, labelled with
 * its name) or that none is chosen, and opens it, or the app, when clicked.
 */
package me.raltenor.pdfwallet.quicksettings

import android.app.PendingIntent
import android.os.Build
import android.service.quicksettings.Tile
import me.raltenor.pdfwallet.R
import unnamed.CoroutineScopes
import unnamed.DocumentStore
import unnamed.HiltTileService
import unnamed.TileDocumentLauncher

class DocumentTileService : HiltTileService() {
    lateinit var settings: CoroutineScopes
    lateinit var documentStore: DocumentStore
    lateinit var launcher: TileDocumentLauncher

    override fun onStartListening() {
        super.onStartListening()
        launcher.withChosenDocument { document ->
            val tile = qsTile ?: return@withChosenDocument
            tile.state = if (document != null) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
            tile.label = document?.second ?: getString(R.string.tile_no_document)
            tile.updateTile()
        }
    }

    override fun onClick() {
        super.onClick()
        launcher.withChosenDocument { document ->
            val intent = launcher.intentFor(document)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startActivityAndCollapse(PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            } else {
                @Suppress("DEPRECATION") startActivityAndCollapse(intent)
            }
        }
    }
}
