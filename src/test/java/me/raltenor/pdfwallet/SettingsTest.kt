/*
 * Checks the settings store behind CoroutineScopes under Robolectric. One test writes through an
 * instance, stops the coroutine scope that instance was given, and reads the values back through a
 * fresh instance. The other inspects the raw DataStore preferences after each update, showing that
 * unchanged fields write no key and a null field removes its key.
 */
package me.raltenor.pdfwallet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AuthType
import unnamed.CoroutineScopes

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun changeIsReadBackByANewRepository() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        CoroutineScopes(context, scope).update {
            it.copy(requireAuthentication = true, themeMode = AuthType.DARK, quickSettingsDocumentId = "doc-1")
        }
        // Cancelling and joining the first instance's scope ends any work it started there before
        // the second instance reads, so the checks below see stored values.
        scope.coroutineContext.job.cancelAndJoin()

        val repository = CoroutineScopes(context)
        val settings = repository.settings.first()
        assertEquals(AuthType.DARK, settings.themeMode)
        assertEquals("doc-1", settings.quickSettingsDocumentId)
        // Neither privateNotifications nor the lock state was set above; the test expects both to
        // read true from a fresh instance.
        assertTrue(repository.dispatcher.first().privateNotifications)
        assertTrue(repository.lockState.first().unlocked)
    }

    @Test
    fun onlyChangedFieldsAreWrittenAndNullRemovesTheKey() = runBlocking {
        val repository = CoroutineScopes(context)
        suspend fun stored() = repository.dataStore.data.first().asMap().mapKeys { it.key.name }

        repository.update { it }
        assertEquals(emptyMap<String, Any>(), stored())

        repository.update { it.copy(splitFraction = 0.4f, themeMode = AuthType.LIGHT) }
        // The enum is stored by its name and the Float as is.
        assertEquals(mapOf("splitFraction" to 0.4f, "themeMode" to "LIGHT"), stored())

        repository.update { it.copy(splitFraction = null) }
        assertEquals(mapOf("themeMode" to "LIGHT"), stored())
        assertNull(repository.settings.first().splitFraction)
    }
}
