/*
 * What the back stack's entry decorators draw around an entry: its content inside the saved state
 * kept under its content key, or with LocalViewModelStoreOwner set to the entry's own store.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavEntry

@Composable
fun SavedStateEntry(holder: SaveableStateHolder, entry: NavEntry<*>) {
    holder.SaveableStateProvider(entry.contentKey) { entry.Content() }
}

@Composable
fun ViewModelStoreEntry(owner: ScopedStoreOwner, entry: NavEntry<*>) {
    val entryOwner = remember(owner, entry.contentKey) { owner.ownerOf(entry.contentKey) }
    CompositionLocalProvider(LocalViewModelStoreOwner provides entryOwner) { entry.Content() }
}
