/*
 * Three suspend extensions. backupCoroutine writes a zip through an encrypted stream: a
 * backup.json entry built from the document list and metadata, then one documents/<name> entry per
 * document file. restoreCoroutine clears the store, copies the decrypted source into a temporary
 * zip and hands it to importBackup. settleCoroutine runs a fixed sequence of calls on a dc3 and a
 * b74, setting up the animation in p when j.g() is below 1.0.
 */
package unnamed

import android.net.Uri

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

/** Writes the stored documents and their metadata as an encrypted backup to [input] using the given [key]. */
internal suspend fun BackupImporter.backupCoroutine(
    input: Uri,
    key: String
) {
    fileStore.run {
        // Documents without a file on disk are left out of both the JSON and the entries, so the
        // two always match; metadata is not filtered.
        val exportedIDs = documents.first().filter { file(it.name).exists() }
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
                    output.putNextEntry(ZipEntry("documents/${it.name}"))
                    file(it.name).inputStream().use { sourceFile -> sourceFile.copyTo(output) }
                    output.closeEntry()
                }
            }
        } catch (e: IOException) {
            // The callback runs on the tj0.k context, then the IOException is rethrown to the
            // caller; other exceptions skip the callback.
            withContext(tj0.k) { backupFailedCoroutine(input) }
            throw e
        }
    }
}

/** Restores the encrypted backup at [input] using the given [key] and returns the count reported by the import. */
internal suspend fun BackupImporter.restoreCoroutine(
    input: Uri,
    key: String
): Int {
    // The store is cleared before the source is opened, so it stays empty even when the backup
    // cannot be read.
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

/** Moves this seekable state and its [transition] to [targetState], suspending until the move has finished. */
internal suspend fun dc3.settleCoroutine(transition: b74, targetState: Any?) {
    val currentState = c.value
    // The restart steps and the write of c.value run only when the target differs from c.value.
    if (targetState != currentState) {
        // restart the transition from the current state
        E()
        J(0.0F)
        transition.s(targetState)
        transition.o(0L)
        x(currentState)
        c.value = targetState
    }
    l.d()
    val lockedState = try {
        e
    } finally {
        l.f(null)
    }
    if (targetState != lockedState) {
        if (n == Long.MIN_VALUE) {
            ey.w(coroutineContext).c(q)
        } else {
            C()
        }
    }
    M()
    // When d.value already equals the target, every later step, including transition.j(), is
    // skipped.
    if (d.value == targetState) return
    if (j.g() < 1.0F) {
        var animation = p
        val spec = animation?.b
        // an existing animation without a spec is left as it is
        if (animation == null || spec != null) {
            // Velocity defaults to dc3.t. With a spec, spec.d computes it. Without one, a nonzero
            // animation.a gives 1/seconds, e.g. an animation.g of 500_000_000 gives 0.5 s and
            // pf(2.0); this.g stands in when animation.g is Long.MIN_VALUE, and non-positive
            // durations keep the default.
            var velocity = dc3.t
            if (animation != null && spec != null) {
                velocity = spec.d(animation.a, animation.e, dc3.u, animation.f ?: velocity) as pf
            } else if (animation != null && animation.a != 0L) {
                val durationNanos = animation.g
                val seconds = (if (durationNanos == Long.MIN_VALUE) this.g else durationNanos) / 1E9F
                if (!(seconds <= 0.0F)) {
                    velocity = pf(1.0F / seconds)
                }
            }
            if (animation == null) {
                animation = wb3()
            }
            val start = animation.e
            animation.b = null
            animation.c = false
            animation.d = j.g()
            start.e(0, j.g())
            val duration = this.g
            animation.g = duration
            animation.a = 0L
            animation.f = velocity
            // remaining share of the total duration
            animation.h = ((1.0 - j.g()) * duration).roundToLong()
            p = animation
        }
    }
    G()
    x(targetState)
    J(0.0F)
    transition.j()
    L()
}
