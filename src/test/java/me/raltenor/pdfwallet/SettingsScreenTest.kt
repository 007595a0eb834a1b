/*
 * Drives MainActivity's settings pages and app lock under Robolectric with native graphics, and
 * checks results by reading the Compose semantics tree. The callback set in init collects every
 * ViewRootForTest into roots. nodes() lays out the attached ones and flattens their unmerged
 * semantics, and click() and settle() search the text and content-description labels taken from
 * those nodes. Each test starts the activity through start(), which keeps the controller so
 * finish() can tear it down. Settings are set up front through the settings store, or changed
 * through the UI and read back with stored(). Biometric prompts are answered through
 * ShadowBiometricPrompt, and with the choreographer paused, frames run only as the looper's clock
 * is advanced.
 */
package me.raltenor.pdfwallet

import android.app.Application
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.view.WindowManager
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppComponent
import unnamed.AuthType
import unnamed.LockTimeout

// Real graphics, as MainScreenTest has them (compositions of earlier classes stay out of these windows).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val settings = EntryPoints.get(app, AppComponent::class.java).settingsProvider.get()
    /**
     * Every root ever created is kept here, including closed windows, so nodes() filters to
     * attached ones.
     */
    private val roots = mutableListOf<ViewRootForTest>()
    /**
     * Stays null until start(), so finish() skips teardown when no activity was started.
     */
    private var started: ActivityController<MainActivity>? = null

    /**
     * Runs for each test instance and replaces the global creation callback.
     */
    init {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        shadowOf(app).grantPermissions(android.Manifest.permission.HIDE_OVERLAY_WINDOWS)
        // Frames run as the clock advances (an endless animation would otherwise never let the looper idle).
        ShadowChoreographer.setPaused(true)
        // The device has a fingerprint enrolled.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // Frames run as the clock advances, so the open menu's endless animation does not keep the looper busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
    }

    @After
    fun finish() {
        // Pause, stop, destroy in lifecycle order, then idle a second so pending work finishes
        // before the next test.
        started?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The choreographer pause is global Robolectric state, so it is cleared for later tests.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
    }

    /**
     * Blocks for the first value the settings flow emits.
     */
    private fun stored() = runBlocking { settings.settings.first() }

    private fun nodes(): List<SemanticsNode> = roots.filter { it.view.isAttachedToWindow }
        .onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Pre-order, depth-first traversal of the node and all of its descendants.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    /**
     * A node with neither text nor a content description gives an empty list.
     */
    private fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts() = nodes().flatMap(::labels)

    /**
     * Up to 100 rounds: apply snapshot changes so recomposition is scheduled, advance the clock 50
     * ms, then test the condition; that is about 5 s of clock in all before failing with every
     * visible label.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(10)
        }
        error("timed out: ${texts()}")
    }

    /** Waits for the control showing [label] and taps it. */
    private fun click(label: String) {
        settle { texts().contains(label) }
        // The labelled node is often text inside a button, so the code walks up through its
        // parents to the first one with OnClick; firstNotNullOf throws if no such ancestor exists.
        nodes().filter { label in labels(it) }.firstNotNullOf { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
    }

    /**
     * setup() takes the activity through create, start and resume until it is visible.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        .also { started = it }.get()

    /** Opens the settings from the list's overflow menu, then [page]. */
    private fun openSettings(page: String) {
        click("More options")
        click("Settings")
        click(page)
        settle { "Help" !in texts() }
    }

    @Test
    fun themeIsChosenOnTheAppearancePage() {
        start()
        openSettings("Appearance")
        click("Theme")
        click("Dark")
        // The stored themeMode is compared with AuthType.DARK as the settings type defines it.
        settle { stored().themeMode == AuthType.DARK }
        assertTrue("Invert PDF colours" in texts())
    }

    @Test
    fun preventScreenshotsSecuresTheWindow() {
        val activity = start()
        openSettings("App lock")
        click("Prevent screenshots")
        // The flag is polled because it is applied only after the setting flows back to the
        // activity.
        settle { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
    }

    @Test
    fun theAppLockSecuresTheWindowWithPreventScreenshotsOff() {
        // Set before start, so the activity opens with the lock required.
        runBlocking { settings.update { it.copy(requireAuthentication = true) } }
        val activity = start()
        settle { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
    }

    @Test
    fun theLockTurnsOnOnlyAfterAuthentication() {
        start()
        openSettings("App lock")
        click("App lock")
        settle { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A cancelled prompt must leave the lock off; the idle lets the callback's work finish
        // before the setting is read.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(stored().requireAuthentication)
        click("App lock")
        settle { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle { stored().requireAuthentication && "Lock after" in texts() }
        // Turned on while open, the app stays open.
        assertFalse("The app is locked" in texts())
    }

    @Test
    fun theLockScreenStaysUntilAuthenticated() {
        runBlocking { settings.update { it.copy(requireAuthentication = true) } }
        start()
        settle { "The app is locked" in texts() && ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A lockout error keeps the lock screen up.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("The app is locked" in texts())
        // Unlock opens a new prompt, and this time authentication succeeds.
        click("Unlock")
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle { "The app is locked" !in texts() }
        assertEquals(true, stored().requireAuthentication)
    }

    @Test
    fun backFromTheBackgroundTheLockWaitsItsFullTimeout() {
        runBlocking { settings.update { it.copy(requireAuthentication = true, lockTimeout = LockTimeout.ONE_MINUTE) } }
        start()
        settle { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle { "The app is locked" !in texts() }
        // Away for 50 seconds, under the minute: open on return, and for a whole minute untouched after it.
        started!!.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        started!!.start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // A few frames, in which a lock would show.
        repeat(20) { settle { true }; Thread.sleep(10) }
        assertFalse("The app is locked" in texts())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        settle { "The app is locked" in texts() }
    }
}
