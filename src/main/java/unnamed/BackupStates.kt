/*
 * The backup screen's states (StoreViewModel.stateFlow, with LoadingState while a restore runs), the results it is sent (ap, on
 * StoreViewModel.eventChannel), and the failures of a restore.
 */
package unnamed

import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

object IdleState

object SavingState

/** A restore of [uri] waits for its password; [wrong] when the one given did not open it. */
data class UriRequestState(val wrong: Boolean, val uri: Uri)

/** A result of the backup screen's work. */
interface ap

object SaveSucceeded : ap

object SaveFailed : ap

object LoadFailed : ap

object LoadRejected : ap

/** The file is no backup of this app. */
class MissingBackupException : IOException("not a backup")

/** The password does not open the backup. */
class UriRequestException : IOException("wrong password")

/** The backup's work on the IO dispatcher: kind 0 writes a backup to [uri], 1 restores it; [key] is the password. */
class UriImportTask(private val key: String?, private val uri: Uri, private val importer: BackupImporter, private val kind: Byte) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (kind.toInt() == 0) importer.backupCoroutine(uri, key!!) else importer.restoreCoroutine(uri, key!!)
}
