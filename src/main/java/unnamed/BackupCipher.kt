/*
 * The backup file's encryption. The file starts with a marker, the salt, the IV and a password
 * check; the zip follows under AES-GCM, with a key derived from the password and the salt by
 * PBKDF2 (HMAC-SHA256), which also gives the check. A file without the marker is no backup
 * (MissingBackupException), a password whose check differs is wrong (UriRequestException), and a
 * damaged body fails GCM's tag while it is read (an IOException).
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

private val MARKER = "PDFWALLET-BACKUP".toByteArray(Charsets.US_ASCII)
private const val SALT_SIZE = 16
private const val IV_SIZE = 12
private const val KEY_SIZE = 32

/** The AES key, then the password check. */
private fun deriveKeys(password: String, salt: ByteArray): ByteArray =
    SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        .generateSecret(PBEKeySpec(password.toCharArray(), salt, 100_000, 2 * KEY_SIZE * 8)).encoded

private fun cipher(mode: Int, keys: ByteArray, iv: ByteArray): Cipher =
    Cipher.getInstance("AES/GCM/NoPadding").apply { init(mode, SecretKeySpec(keys, 0, KEY_SIZE, "AES"), GCMParameterSpec(128, iv)) }

/** Writes the header to this stream and returns the stream that encrypts the rest with [key]. */
fun OutputStream.encrypted(key: String): OutputStream {
    val random = SecureRandom()
    val salt = ByteArray(SALT_SIZE).also(random::nextBytes)
    val iv = ByteArray(IV_SIZE).also(random::nextBytes)
    val keys = deriveKeys(key, salt)
    write(MARKER)
    write(salt)
    write(iv)
    write(keys, KEY_SIZE, KEY_SIZE)
    return CipherOutputStream(this, cipher(Cipher.ENCRYPT_MODE, keys, iv))
}

/** Reads the header of this stream and returns the stream that decrypts the rest with [key]. */
fun InputStream.decrypted(key: String): InputStream {
    val header = ByteArray(MARKER.size + SALT_SIZE + IV_SIZE + KEY_SIZE)
    var size = 0
    while (size < header.size) {
        val read = read(header, size, header.size - size)
        if (read < 0) break
        size += read
    }
    try {
        if (size < header.size || !header.copyOf(MARKER.size).contentEquals(MARKER)) throw MissingBackupException()
        val ivStart = MARKER.size + SALT_SIZE
        val keys = deriveKeys(key, header.copyOfRange(MARKER.size, ivStart))
        if (!MessageDigest.isEqual(keys.copyOfRange(KEY_SIZE, 2 * KEY_SIZE), header.copyOfRange(ivStart + IV_SIZE, header.size))) {
            throw UriRequestException()
        }
        return CipherInputStream(this, cipher(Cipher.DECRYPT_MODE, keys, header.copyOfRange(ivStart, ivStart + IV_SIZE)))
    } catch (e: IOException) {
        close()
        throw e
    }
}
