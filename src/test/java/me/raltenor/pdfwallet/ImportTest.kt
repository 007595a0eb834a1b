/*
 * Drives PreviewViewModel's import against PDFs served through a test content provider, then
 * checks what reaches the document store and the files dir. SharedFiles writes generated PDFs,
 * optionally encrypted or carrying a QR code, into a cache folder and hands out content: URIs. Its
 * query and openFile resolve those URIs back to the files. setUp must run before any of that,
 * because it sets the folder and registers the provider. ImportTest builds a MainActivity, takes a
 * separate PreviewViewModel from the activity's factory and records each message it emits; each
 * test enqueues URIs, and settle advances the main looper until the expected messages, password
 * prompt or stored state appear.
 */
package me.raltenor.pdfwallet

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import dagger.hilt.EntryPoints
import androidx.test.core.app.ApplicationProvider
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceGray
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.AppComponent
import unnamed.DocumentMessage
import unnamed.DocumentStore
import unnamed.DocumentsCountMessage
import unnamed.FilesCountMessage
import unnamed.OpenDocumentMessage
import unnamed.PasswordRequest
import unnamed.PreviewViewModel
import unnamed.SimpleMessage

/** Serves the files of a folder as content: URIs, with their display names, as a share sender does. */
class SharedFiles : ContentProvider() {
    /**
     * Nothing to prepare: each answer below is computed from the URI's last path segment.
     */
    override fun onCreate() = true
    /**
     * Whatever columns are asked for, the cursor holds one row with only _display_name, set to the
     * last path segment, e.g. ticket.pdf. The tests expect that document stored under the name
     * ticket, without the extension.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf(uri.lastPathSegment)) }
    /**
     * Opens the file of the same name under dir read-only; the mode argument is not consulted.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Every URI reports the PDF type, notes.txt included.
     */
    override fun getType(uri: Uri) = "application/pdf"
    /**
     * Writes are refused: insert gives no URI, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * Folder of the served files. It is set by setUp, and any use before that throws because
         * the lateinit is still uninitialised.
         */
        lateinit var dir: File

        /** Writes a PDF of [pages] pages (encrypted with [password] if given; a QR code of [qr] drawn on the last page, as an 8-bit grey image if [gray]) and returns its URI. */
        fun pdf(name: String, pages: Int, password: String? = null, qr: String? = null, gray: Boolean = false): Uri = PDDocument().use { document ->
            repeat(pages) { document.addPage(PDPage()) }
            // Width and height 0 request no scaling, so the matrix keeps its own cell count and
            // each cell is drawn below as one 6-point square.
            val code = qr?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 0, 0) }
            if (code != null) PDPageContentStream(document, document.getPage(pages - 1)).use { page ->
                if (gray) {
                    // Samples run row by row, top row first. A set cell becomes 0 (black) and any
                    // other cell becomes -1, which read as an unsigned byte is 255 (white).
                    val samples = ByteArray(code.width * code.height) { if (code[it % code.width, it / code.width]) 0 else -1 }
                    val image = PDImageXObject(document, samples.inputStream(), null, code.width, code.height, 8, PDDeviceGray.INSTANCE)
                    // Covers the same area as the vector branch. Its top edge at 506 matches the
                    // top of row 0's squares; for a matrix 25 cells high the bottom lies at 506 -
                    // 150 = 356.
                    page.drawImage(image, 200f, 506f - 6 * code.height, 6f * code.width, 6f * code.height)
                } else {
                    // PDF y grows upward, so each later row sits 6 points lower. All squares are
                    // gathered into one path and filled once.
                    for (x in 0 until code.width) for (y in 0 until code.height) if (code[x, y]) page.addRect(200f + 6 * x, 500f - 6 * y, 6f, 6f)
                    page.fill()
                }
            }
            // Protection is applied after the QR code is drawn, with [password] as the user
            // password needed to open the saved file.
            password?.let { document.protect(StandardProtectionPolicy("owner", it, AccessPermission())) }
            document.save(File(dir, name))
            // The document must be saved before use closes it; the URI returned names the saved
            // file.
            uri(name)
        }

        /**
         * Uses the same authority that setUp registers, with name as the last path segment that
         * query and openFile read back.
         */
        fun uri(name: String): Uri = Uri.parse("content://me.raltenor.pdfwallet.test/$name")

        fun setUp(context: Application) {
            dir = File(context.cacheDir, "shared").apply { mkdirs() }
            // Registers the provider under the authority that uri() builds.
            Robolectric.setupContentProvider(SharedFiles::class.java, "me.raltenor.pdfwallet.test")
            // FileProvider keeps each authority's roots for the process, and each test has its own files dir.
            (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class ImportTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The same DocumentStore the app gets from Hilt, read directly to see what an import stored.
     */
    private val store = EntryPoints.get(context, AppComponent::class.java).documentStoreProvider.get()
    /**
     * Messages in emission order; tests index into it and compare it whole.
     */
    private val messages = mutableListOf<DocumentMessage>()
    private val vm: PreviewViewModel
    private val activity: ActivityController<MainActivity>

    init {
        shadowOf(context).grantPermissions(android.Manifest.permission.HIDE_OVERLAY_WINDOWS)
        SharedFiles.setUp(context)
        // A view model of its own from the activity's factory, so the test reads its messages.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        vm = ViewModelProvider(ViewModelStore(), activity.get().defaultViewModelProviderFactory)[PreviewViewModel::class.java]
        // Each emitted message is appended. Delivery needs the main looper to run, which settle
        // drives.
        vm.viewModelScope.launch { vm.messages.collect { messages += it } }
    }

    /** Closes the activity and lets its last frames run, so nothing is left half done for the next test. */
    @After
    fun finish() {
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /**
     * Up to 400 rounds of 20 ms looper time plus 10 ms real sleep, giving 8 s on the shadow clock
     * and at least 4 s of wall time for work on other threads. On timeout, the error lists the
     * messages received so far.
     */
    private fun settle(until: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (until()) return
            Thread.sleep(10)
        }
        error("timed out: $messages")
    }

    /**
     * Blocks until the store's items flow emits its first list.
     */
    private fun documents() = runBlocking { store.items.first() }

    @Test
    fun sharedPdfsAreStoredOnceEach() {
        val ticket = SharedFiles.pdf("ticket.pdf", 1)
        val again = SharedFiles.pdf("copy of ticket.pdf", 1)
        // Overwrites the copy with ticket.pdf's bytes, so the two files differ only in their
        // display names.
        File(SharedFiles.dir, "copy of ticket.pdf").writeBytes(File(SharedFiles.dir, "ticket.pdf").readBytes())
        vm.enqueueUris(listOf(ticket, SharedFiles.pdf("pass.pdf", 2), again))
        // Three URIs bring two messages: a documents count of 2 first, then a files count of 1.
        settle { messages.size == 2 }
        assertEquals(listOf("pass", "ticket"), documents().map { it.name }.sorted())
        assertEquals(2, (messages[0] as DocumentsCountMessage).count)
        assertEquals(1, (messages[1] as FilesCountMessage).count)
        // Each document is a file named by its id; the second copy was not kept.
        assertEquals(documents().map { it.id }.toSet(), context.filesDir.list()!!.filter { !it.startsWith("datastore") }.toSet())
    }

    @Test
    fun aFileThatIsNoPdfIsTurnedAway() {
        // Plain text written straight into the folder and served under the PDF type like every
        // other file.
        File(SharedFiles.dir, "notes.txt").writeText("not a PDF")
        vm.enqueueUris(listOf(SharedFiles.uri("notes.txt")))
        settle { messages.isNotEmpty() }
        // Exactly one message, the SimpleMessage object compared by equality, and no stored
        // document.
        assertEquals(listOf(SimpleMessage), messages)
        assertEquals(emptyList<Any>(), documents())
    }

    @Test
    fun anEncryptedPdfImportsWithItsPassword() {
        vm.enqueueUris(listOf(SharedFiles.pdf("locked.pdf", 1, "right")))
        settle { vm.passwordRequest.value != null }
        // The request names the document without .pdf, and retry false marks the first time of
        // asking.
        assertEquals(PasswordRequest("locked", false), vm.passwordRequest.value)
        vm.onPasswordEntered("wrong")
        // A wrong password brings the request back with retry set instead of ending the import.
        settle { vm.passwordRequest.value?.retry == true }
        vm.onPasswordEntered("right")
        settle { messages.isNotEmpty() }
        // After the right password, the request is cleared and the only message opens the new
        // document by its id.
        assertNull(vm.passwordRequest.value)
        val id = documents().single().id
        assertEquals(listOf(OpenDocumentMessage(id)), messages)
        // The stored copy is decrypted.
        PDDocument.load(store.getFile(id)).use { assertFalse(it.isEncrypted) }
    }

    @Test
    fun dismissingThePasswordDropsTheFile() {
        vm.enqueueUris(listOf(SharedFiles.pdf("locked.pdf", 1, "right")))
        settle { vm.passwordRequest.value != null }
        vm.onPasswordDialogDismissed()
        settle { vm.passwordRequest.value == null }
        // Besides the cleared request, the test waits until filesDir holds no name exactly 36
        // characters long, and only then checks that the store is empty.
        settle { context.filesDir.list()!!.none { it.length == 36 } }
        assertEquals(emptyList<Any>(), documents())
    }
}
