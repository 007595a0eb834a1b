/*
 * The small lambdas and holders DocumentScreen.Content builds, merged by kind as the app's build
 * had them: the back stack's initial value and its saver halves, back and exit, the import
 * picker's result, the view-model stores of the back stack's entries and the side effects that
 * follow the detail route and the view model's messages.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.serialization.NavBackStackSerializer
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.savedstate.serialization.encodeToSavedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/** Kind 14: the shared screen state nobody provided; kind 15: the selected document, none yet. */
class DefaultValueFactory(private val kind: Byte) : () -> Any {
    override fun invoke(): Any = if (kind.toInt() == 14) error("No SharedScreenState provided") else mutableStateOf<String?>(null)
}

/** Kind 13: the back stack holding the given routes. */
class BackStackInit(private val routes: Array<NavRoute>, kind: Byte) : () -> NavBackStack<NavKey> {
    override fun invoke() = NavBackStack<NavKey>(*routes.copyOf())
}

/** Kind 9: the back stack as saved state. */
class CodecLambda(private val codec: NavBackStackSerializer<NavKey>, private val format: SavedStateConfiguration, kind: Byte) :
    (SaverScope, Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: SaverScope, value: Any): Any = encodeToSavedState(codec, value as NavBackStack<NavKey>, format)
}

/**
 * Kind 21: the back stack from saved state. Kind 18: the effect that lets the back stack's entry
 * stores go once the screen's lifecycle is destroyed for good.
 */
class PairedLambda(private val first: Any, private val second: Any, private val kind: Byte) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        if (kind.toInt() == 21) return decodeFromSavedState(first as NavBackStackSerializer<NavKey>, value as Bundle, second as SavedStateConfiguration)
        val owner = first as ScopedStoreOwner
        val lifecycle = second as Lifecycle
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) owner.release() }
        lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() = lifecycle.removeObserver(observer)
        }
    }
}

/** Kind 0: back pops the top route; kind 1: leaving the screen pops back to the list. */
class BackStackLambda(private val backStack: NavBackStack<NavKey>, private val viewModel: PreviewViewModel, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (kind.toInt() == 0) {
            if (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
        } else {
            while (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
        }
    }
}

/** Kind 12: the documents picked for import join the import queue. */
class ViewModelLambda(private val viewModel: PreviewViewModel, kind: Byte) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        if (uris.isNotEmpty()) viewModel.enqueueUris(uris)
    }
}

/**
 * The view-model stores of the back stack's entries, as lifecycle-viewmodel-navigation3 keeps them:
 * each entry, by its content key, gets a ViewModelStoreOwner of its own, held in a view model of
 * the screen's owner, so an entry's view models live while the entry stays on the back stack.
 */
class ScopedStoreOwner(
    owner: ViewModelStoreOwner, keyHash: Long, private val arguments: Bundle,
    private val extras: CreationExtras, private val factory: ViewModelProvider.Factory,
) {
    private var stores: EntryStores? = ViewModelProvider.create(owner.viewModelStore, storesFactory)["entries:$keyHash", EntryStores::class]

    fun ownerOf(key: Any): ViewModelStoreOwner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = stores!!.stores.getOrPut(key) { ViewModelStore() }
        override val defaultViewModelProviderFactory = factory
        override val defaultViewModelCreationExtras = MutableCreationExtras(extras).apply { set(DEFAULT_ARGS_KEY, arguments) }
    }

    /** An entry left the back stack: its view models go. */
    fun clear(key: Any) {
        stores?.stores?.remove(key)?.clear()
    }

    fun release() {
        stores = null
    }

    class EntryStores : ViewModel() {
        val stores = HashMap<Any, ViewModelStore>()

        override fun onCleared() = stores.values.forEach { it.clear() }
    }

    companion object {
        private val storesFactory = viewModelFactory { initializer { EntryStores() } }

        @JvmStatic
        fun creationExtras(owner: ViewModelStoreOwner): CreationExtras =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

        @JvmStatic
        fun factory(owner: ViewModelStoreOwner): ViewModelProvider.Factory =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory()
    }
}

object DocumentLambdas {
    /** The detail pane while no document is picked: empty. */
    @JvmField
    val PANE_CONTENT: ComposableLambda = composableLambdaInstance(-1795360263, false) { _: Any?, _: Any? -> }
}

/** Tells the view model whether a document's detail is on top of the back stack. */
class DetailEffect(private val viewModel: PreviewViewModel, private val detailShown: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.detailShown = detailShown
    }
}

/**
 * The view model's messages: a document to open goes on top of the list (replacing a detail shown
 * before) and becomes the selected and pending one; any other is shown in the snackbar.
 */
class MessageEffect(
    private val backStack: NavBackStack<NavKey>, private val pending: MutableState<String?>, private val resources: Resources,
    private val selectedKey: MutableState<String?>, private val sharedState: SnackbarHostState, private val viewModel: PreviewViewModel,
    completion: Continuation<*>?, kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.messages.collect { message ->
            if (message is OpenDocumentMessage) {
                while (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
                selectedKey.value = message.id
                pending.value = message.id
                backStack.add(DetailRoute(message.id))
            } else {
                scope.launch { sharedState.showSnackbar(DocumentScreen.toMessage(message, resources)) }
            }
        }
    }
}

/** Kind 3: the state follows every value of the flow. */
class CollectLambda(private val flow: Flow<Any?>, completion: Continuation<*>?, kind: Byte) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        flow.collect { scope.value = it }
    }
}
