/*
 * The bytes of a file, read when first asked for (BarcodeReadContinuation kind 2 compares an
 * imported file with the stored ones through it). kind 0 is the only kind the code uses.
 */
package unnamed

import java.io.File

class FileHasher(private val file: File, private val kind: Byte) : () -> ByteArray {
    override fun invoke(): ByteArray = file.readBytes()
}
