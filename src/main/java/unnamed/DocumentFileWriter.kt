/*
 * Writes the content to the scope's file and syncs the descriptor before closing, so the data
 * reaches storage.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

class DocumentFileWriter(
    private val scope: FileWriteScope,
    private val content: Any?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val file = scope.file
        try {
            FileOutputStream(file).use { fos ->
                ValueWriter.write(content, OutputStreamWrapper(fos, 1))
                fos.fd.sync()
            }
        } catch (e: Exception) {
            // A missing file is reported through StorageUtils.fileNotFound with the parent
            // directory.
            throw if (e is FileNotFoundException) StorageUtils.fileNotFound(file.parent, e) else e
        }
    }
}
