/*
 * Renders one document card inside a Robolectric ComponentActivity and checks that its name, note,
 * tags, archive date and reminder reach the semantics tree as text. The test composes
 * ObjectsHelper.entryCard directly under MaterialTheme. semantics() then drains the main looper
 * and finds the Compose root under android.R.id.content through the recursive findRoot. It walks
 * that root's unmerged semantics nodes, collecting every text and content description. Each
 * assertion only asks that an expected string occurs inside some collected entry.
 */
package me.raltenor.pdfwallet

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DocItem
import unnamed.ObjectsHelper
import unnamed.ReminderTime
import unnamed.TagEntity

/** The document card of the list, drawn by ObjectsHelper.entryCard on the real Compose runtime. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntryCardTest {
    @Test
    fun cardShowsNameNoteTagsAndDates() {
        // Midnight UTC at the start of 17 May 2031. The reminder falls on the day before, so the
        // final "2031" check can be met by either date.
        val archiveAt = LocalDate.of(2031, 5, 17).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        val item = DocItem(
            "doc-1", "Boarding pass", 0L, 0, 10L,
            listOf(TagEntity(1, "Travel", null), TagEntity(2, "Work", null)),
            false, archiveAt, "Seat 12A", ReminderTime(LocalDate.of(2031, 5, 16), LocalTime.of(9, 30)), emptySet(),
        )
        // use closes the activity controller when the block ends, even when an assertion throws.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { controller ->
            controller.get().setContent {
                MaterialTheme {
                    ObjectsHelper.entryCard(
                        item, { _, _ -> }, {}, {}, {}, null, Modifier, false, false, false, true, false, {}, false,
                        Modifier, Modifier, currentComposer, 0, 0,
                    )
                }
            }
            val shown = semantics(controller.get())
            for (expected in listOf("Boarding pass", "Seat 12A", "Travel", "Work", "Archive date", "Reminder", "2031")) {
                // Matching is by substring, so "Archive date" or "2031" passes when it is part of
                // a longer label. The failure message lists everything collected.
                assertTrue("$expected in $shown", shown.any { expected in it })
            }
        }
    }

    /** The texts and content descriptions of the activity's composition. */
    private fun semantics(activity: ComponentActivity): List<String> {
        // Runs pending main-looper work so the content set by setContent is composed and laid out
        // before its semantics are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.findViewById<ViewGroup>(android.R.id.content)!!) ?: error("no Compose root")
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { out += it }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        // Depth-first over the children, returning the first RootForTest found on the way down.
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
