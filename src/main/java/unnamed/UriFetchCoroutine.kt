/*
 * Runs one save or load against uri as a resumable state machine whose steps depend on kind and
 * label. A save with a path, and a load, publish a progress state on repository.stateFlow, run the
 * transfer and turn the exceptions they expect into a failure outcome. Unless the load hits
 * UriRequestException, both then reset the flow to IdleState and send the outcome on
 * repository.eventChannel as their last suspending step. invoke builds a fresh copy through create
 * and starts invokeSuspend at label 0; each resume re-enters invokeSuspend with the label that was
 * set before the suspension.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope as p60
import unnamed.BinaryFunction as bz0
import unnamed.CoroutineContinuation as i50
import unnamed.CoroutineMarker as q60
import unnamed.MissingBackupException as RejectedContentException
import unnamed.RestoredCount as LoadSucceeded
import unnamed.StoreViewModel as TransferController
import unnamed.SuspendLambdaBase as z43

/**
 * kind picks the branch run by invokeSuspend: 0 saves the backup to the uri with the password
 * path (without one, it deletes the uri's document), 1 restores from it; any other value also
 * takes the load branch.
 */
class UriFetchCoroutine private constructor(
    @JvmField val kind: Byte,
    @JvmField val repository: TransferController,
    @JvmField val uri: Uri,
    @JvmField val path: String?,
    completion: i50?
) : z43(
    2,
    completion
), bz0 {
    @JvmField
    var label: Byte = 0

    /**
     * Argument order picks the kind: repository first gives 1, the load.
     */
    constructor(repository: TransferController, uri: Uri, path: String?, completion: i50?) :
        this(1, repository, uri, path, completion)

    /**
     * path first gives 0, the save.
     */
    constructor(path: String?, repository: TransferController, uri: Uri, completion: i50?) :
        this(0, repository, uri, path, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as p60
        return (create(completion as i50, coroutineScope) as UriFetchCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: i50?, value: Any?): i50 {
        return UriFetchCoroutine(kind, repository, uri, path, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = q60.COROUTINE_SUSPENDED
        val done = Unit
        when (kind.toInt()) {
            0 -> {
                // Stays SaveFailed unless the import completes, whether it finishes at once or
                // later at label 2.
                var outcome: ap = SaveFailed
                when (this.label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (path == null) {
                            val worker = repository.host
                            this.label = 1
                            // With no path, DeleteDocumentCoroutine runs on Dispatchers.IO and the
                            // coroutine finishes without touching stateFlow or sending an outcome;
                            // label 1 only checks the result on resume.
                            val taskResult = callSuspend(this) { withContext(Dispatchers.IO, DeleteDocumentCoroutine(uri, worker, null, 0) as suspend CoroutineScope.() -> Unit) }
                            return if (taskResult === suspended) suspended else done
                        }
                        repository.stateFlow.value = SavingState

                        try {
                            val worker = repository.host
                            this.label = 2
                            if (callSuspend(this) { withContext(Dispatchers.IO, UriImportTask(path, uri, worker, 0)) } === suspended) {
                                return suspended
                            }
                            outcome = SaveSucceeded
                        } catch (e: IOException) {
                            // reported as a failed save
                        } catch (e: SecurityException) {
                            // reported as a failed save
                        }
                    }

                    // Label 1 resumes after the delete and label 3 after the send; both just
                    // rethrow a failed result and finish.
                    1, 3 -> {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }

                    // When the import suspended, its exception arrives inside result, so
                    // throwOnFailure sits in the same try to turn IOException or SecurityException
                    // into a failed save.
                    2 -> {
                        try {
                            ResultChecks.throwOnFailure(result)
                            outcome = SaveSucceeded
                        } catch (e: IOException) {
                            // reported as a failed save
                        } catch (e: SecurityException) {
                            // reported as a failed save
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached after success or a caught failure, so the saving state is cleared before
                // the event is sent.
                repository.stateFlow.value = IdleState
                this.label = 3
                return if (callSuspend(this) { repository.eventChannel.send(outcome) } === suspended) suspended else done
            }

            else -> {
                // Label 0 is a fresh load, 1 a resume after importFromUri suspended, and 2 a
                // resume after the send.
                var outcome: ap = LoadFailed
                val state = this.label.toInt()
                if (state == 2) {
                    ResultChecks.throwOnFailure(result)
                    return done
                }
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    repository.stateFlow.value = LoadingState
                }
                try {
                    val count: Any?
                    if (state == 0) {
                        val worker = repository.host
                        this.label = 1
                        // Either returns the count directly or returns COROUTINE_SUSPENDED, in
                        // which case the count later arrives as result at label 1.
                        count = callSuspend(this) { worker.importFromUri(uri, path) }
                        if (count === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        count = result
                    }
                    // Exceptions from the direct call and from a resumed result both reach the
                    // same catch list below.
                    outcome = LoadSucceeded((count as Number).toInt())
                } catch (e: UriRequestException) {
                    // the uri is handed back to the UI; no result is emitted
                    repository.stateFlow.value = UriRequestState(true, uri)
                    // stateFlow keeps UriRequestState here rather than being reset to IdleState.
                    return done
                } catch (e: RejectedContentException) {
                    // Content refused with RejectedContentException gets its own outcome instead
                    // of LoadFailed.
                    outcome = LoadRejected
                } catch (e: IOException) {
                    // reported as a failed load
                } catch (e: JSONException) {
                    // reported as a failed load
                } catch (e: SecurityException) {
                    // reported as a failed load
                }
                repository.stateFlow.value = IdleState
                this.label = 2
                // Label 2 makes the resume after the send finish at the early check above.
                return if (callSuspend(this) { repository.eventChannel.send(outcome) } === suspended) suspended else done
            }
        }
    }
}
