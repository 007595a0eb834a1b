/*
 * The Compose dialect ComposeUtils.kt is written in: its names for the runtime's Composer and the
 * Composer members it calls under other names, for the function types, state and restart scopes it
 * passes around, all handing on to the real androidx.compose.runtime.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

typealias UiComposer = Composer
typealias UiModifier = Modifier
typealias Fn0 = () -> Any?
typealias Fn1 = (Any?) -> Any?
typealias Fn2 = (Any?, Any?) -> Any?
typealias Fn3 = (Any?, Any?, Any?) -> Any?
typealias MutableValue = State<Any?>
typealias ObservedState = State<Any?>
typealias SaveableState = MutableState<Any?>

/** end(true) closes the node startReusableNode opened, end(false) a replace group. */
fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

fun Composer.changedBoolean(value: Boolean) = changed(value)

fun Composer.changedInt(value: Int) = changed(value)

fun Composer.changedFloat(value: Float) = changed(value)

/** The dialect passes the skip flags first and the "parameters changed" answer second. */
@OptIn(InternalComposeApi::class)
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean) = shouldExecute(parametersChanged, flags)

@OptIn(InternalComposeApi::class)
val Composer.compoundKeyHash: Long get() = compositeKeyHashCode

@OptIn(InternalComposeApi::class)
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun State<*>.getValue(): Any? = value

fun Composer.getDefaultsInvalid() = defaultsInvalid

/** The restart block a scope runs to recompose its function; it can only be set. */
var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("a restart block cannot be read")
    set(value) = updateScope(value)
