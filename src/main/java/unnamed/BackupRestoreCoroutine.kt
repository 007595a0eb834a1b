/*
 * Two suspend extensions. backupCoroutine writes a zip through an encrypted stream: a
 * backup.json entry built from the document list and metadata, then one documents/<id> entry per
 * document file. restoreCoroutine clears what an earlier restore left behind, copies the
 * decrypted source into a temporary zip and hands it to importBackup.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/** Writes the stored documents and their metadata as an encrypted backup to [input] using the given [key]. */
internal suspend fun BackupImporter.backupCoroutine(
    input: Uri,
    key: String
) {
    fileStore.run {
        // Documents without a file on disk are left out of both the JSON and the entries, so the
        // two always match; metadata is not filtered.
        val exportedIDs = documents.first().filter { file(it.id).exists() }
        val exportedMetadata = metadata.first()
        try {
            // Mode "wt" truncates the target, so a shorter backup leaves no old trailing bytes.
            val stream = context.contentResolver.openOutputStream(input, "wt")
                ?: throw FileNotFoundException(input.toString())
            // Closing the zip stream also closes the stream it wraps, which writes out the final
            // bytes.
            ZipOutputStream(stream.buffered().encrypted(key)).use { output ->
                output.putNextEntry(ZipEntry("backup.json"))
                BackupImporter.buildBackupJson(exportedIDs, exportedMetadata)
                    .toString()
                    .toByteArray(Charsets.UTF_8)
                    .let { output.write(it) }
                output.closeEntry()
                exportedIDs.forEach {
                    output.putNextEntry(ZipEntry("documents/${it.id}"))
                    file(it.id).inputStream().use { sourceFile -> sourceFile.copyTo(output) }
                    output.closeEntry()
                }
            }
        } catch (e: IOException) {
            // The partly written target is deleted, then the IOException is rethrown to the
            // caller; other exceptions skip the deletion.
            withContext(NonCancellable, DeleteDocumentCoroutine(input, this@backupCoroutine, null, 0) as suspend CoroutineScope.() -> Unit)
            throw e
        }
    }
}

/** Restores the encrypted backup at [input] using the given [key] and returns the count reported by the import. */
internal suspend fun BackupImporter.restoreCoroutine(
    input: Uri,
    key: String
): Int {
    // Files no stored document names and the temporary zips of an earlier restore are removed
    // before the source is opened.
    with (fileStore) { clear() }
    with (context) {
        // ZipFile needs random access to a file, so the decrypted stream is first copied to disk.
        val temp = File.createTempFile("restore", ".zip", cacheDir)
        try {
            // Copy source zip into cache dir
            contentResolver.run {
                openInputStream(input)
                    ?.buffered()
                    ?.decrypted(key)
                    ?.use { source -> temp.outputStream().use { source.copyTo(it) } }
                    ?: throw FileNotFoundException(input.toString())
            }
            return ZipFile(temp).use { zipFile -> importBackup(zipFile) }
        } finally {
            // The temporary file is deleted whether the import succeeds or throws.
            temp.delete()
        }
    }
}
