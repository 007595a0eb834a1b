/*
 * Drives the real quick settings tile service as System UI would, then checks its tile and the
 * activity a tap starts. choose writes the chosen document id into the settings. listenAndClick
 * builds the service, swaps its System UI binder for a proxy that fires the PendingIntent passed
 * to startActivity, then listens and clicks. await idles the main looper until the service's
 * background work yields a value. One test expects an active tile named after a stored row; the
 * other expects an inactive tile that opens the app.
 */
package me.raltenor.pdfwallet

import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.service.quicksettings.Tile
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import me.raltenor.pdfwallet.quicksettings.DocumentTileService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.AppComponent
import unnamed.NoteRecord

@RunWith(RobolectricTestRunner::class)
class TileTest {
    private val app = ApplicationProvider.getApplicationContext<PdfDocketApplication>()
    private val component = app.generatedComponent() as AppComponent

    private fun choose(id: String?) = runBlocking {
        component.settingsProvider.get().update { it.copy(quickSettingsDocumentId = id) }
    }

    /** Idles the main looper until [get] gives a value (the tile works in the background). */
    private fun <T : Any> await(get: () -> T?): T {
        // 500 rounds of idling plus a 10 ms sleep, so a value that never comes fails after at
        // least five seconds of sleeps.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The real service, created, listened to and clicked as System UI does: its tile and the started activity. */
    private fun listenAndClick(): Pair<Tile, Intent> {
        val service = Robolectric.buildService(DocumentTileService::class.java).create().get()
        val qsService = Class.forName("android.service.quicksettings.IQSService")
        // Every proxied call returns null; only startActivity does anything, sending the
        // PendingIntent found as its second argument.
        ReflectionHelpers.setField(service, "mService", Proxy.newProxyInstance(qsService.classLoader, arrayOf(qsService)) { _, method, args ->
            if (method.name == "startActivity") (args[1] as PendingIntent).send()
            null
        })
        service.onStartListening()
        val tile = await { service.qsTile.takeIf { it.label != null } }
        service.onClick()
        // nextStartedActivity takes the intent off the queue, so each call of this method waits
        // for a start of its own.
        return tile to await { shadowOf(app).nextStartedActivity }
    }

    @Test
    fun tileShowsAndOpensChosenDocument() {
        val database = component.databaseProvider.get()
        runBlocking { performSuspending(database, false, true) { c -> database.documentDao().tagCache.insert(c, NoteRecord("doc1", "Boarding pass", 0, 0, false, null, "", null, null, "")) } }
        choose("doc1")
        val (tile, started) = listenAndClick()
        assertEquals(Tile.STATE_ACTIVE, tile.state)
        assertEquals("Boarding pass", tile.label)
        assertEquals("me.example.pdfwallet.OPEN_DOCUMENT", started.action)
        assertEquals("doc1", started.getStringExtra("documentId"))
        assertEquals(MainActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun tileWithoutDocumentOpensApp() {
        // null means no document chosen and "deleted" an id with no stored row; both must give the
        // same fallback tile and start.
        for (id in listOf(null, "deleted")) {
            choose(id)
            val (tile, started) = listenAndClick()
            assertEquals(Tile.STATE_INACTIVE, tile.state)
            assertEquals(app.getString(R.string.tile_no_document), tile.label)
            assertEquals(Intent.ACTION_MAIN, started.action)
            assertEquals(MainActivity::class.java.name, started.component!!.className)
        }
    }
}
