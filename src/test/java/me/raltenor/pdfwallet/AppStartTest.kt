/*
 * Robolectric tests of the application's start-up and memory trimming. One test polls until the
 * start-up coroutines have recorded a reminder check and only two child jobs remain active. The
 * other test puts one bitmap in each cache, then passes trim-memory levels to the application and
 * checks which entries survive.
 */
package me.raltenor.pdfwallet

import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent
import unnamed.CacheRegistry

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<PdfDocketApplication>()

    @Test
    fun startupTasksRunTheirWork() {
        val reminderState = app.getSharedPreferences("reminder_state", Context.MODE_PRIVATE)
        // The application scope's Job is the parent of each start-up task, so its children show
        // which tasks are still running.
        val tasks = (app.generatedComponent() as AppComponent).scopeProvider.get().coroutineContext[Job]!!
        // Polls up to 200 times, idling the main looper and sleeping 20 ms each round, so work on
        // other threads has time to finish. It stops early once the timestamp is written and two
        // children remain.
        for (i in 0 until 200) {
            if (reminderState.contains("last_check") && tasks.children.count() == 2) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Task 2 checked the reminders and still watches their changes; task 1 updated the (no)
        // widgets and ended; task 0 still watches the document changes.
        assertTrue(reminderState.getLong("last_check", 0) > 0)
        assertEquals(2, tasks.children.count { it.isActive })
    }

    @Test
    fun trimMemoryEmptiesTheCachesOnlyInTheBackground() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        CacheRegistry.primaryCache.value.put("thumb-a", bitmap)
        CacheRegistry.secondaryCache.value.put("page-a", bitmap)
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        // The cache size is measured in bytes: a 4x4 ARGB_8888 bitmap is 64 bytes, so dividing by
        // byteCount gives 1 entry, and UI_HIDDEN must leave the primary cache as it was.
        assertEquals(1, CacheRegistry.primaryCache.value.size() / bitmap.byteCount)
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        // BACKGROUND must empty both caches.
        assertEquals(0, CacheRegistry.primaryCache.value.size())
        assertEquals(0, CacheRegistry.secondaryCache.value.size())
    }
}
