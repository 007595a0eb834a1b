/*
 * Declarations for DeleteDocumentCoroutine's library variants 2, 4 and 5 (compose foundation's
 * text field and selection handle coroutines): their argument types and the blocks they launch.
 * Their content is not in the tree and nothing built starts these variants. Async.launch is
 * kotlinx.coroutines' launch with R8's argument order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class Target

class Source

class Handle

class ImeEditor(@JvmField val handle: Handle)

class TextFieldSelectionHandleManager(handle: Handle, editor: ImeEditor, kind: Byte)

class ProcessingBlock(target: Target, source: Source, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

class StepBlock(source: Source, handle: Handle, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

class TransferCoroutine(source: Source, handle: Handle, manager: TextFieldSelectionHandleManager, editor: ImeEditor, completion: Any?, kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

object Async {
    @JvmStatic
    fun launch(defaults: Int, context: CoroutineContext?, scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
