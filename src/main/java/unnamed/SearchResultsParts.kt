/*
 * The small lambdas that SearchResultsLambda builds for the document grid (the app's merged lambda
 * classes, with the kinds it uses): the count and no-results sections, the item key and content type.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.raltenor.pdfwallet.R

/** Kind 16: how many of all the documents the search and the tag filter show. */
class CountLabel(private val state: LibraryState, kind: Byte) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) = composable {
        Text(stringResource(R.string.documents_shown, state.documents.size, state.total), Modifier.fillMaxWidth().padding(16.dp, 8.dp),
            style = MaterialTheme.typography.labelLarge)
    }(composer, 0)
}

/** Kind 0: the text shown when no document matches ([onDismiss] ends the search). */
class EmptyLabel(private val onDismiss: Fn0, kind: Byte) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) = composable {
        Text(stringResource(R.string.no_matching_documents), Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.bodyLarge)
    }(composer, 0)
}

/** Kind 15: a document's key, its id. */
class KeyChainJni(kind: Byte) : (Any?) -> Any? {
    override fun invoke(document: Any?): Any? = (document as DocItem).id
}

/** Kind 7: the key of the item at an index, by [key] of [items]' element. */
class Callback2(private val key: Fn1, private val items: List<*>, kind: Byte) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])!!
}

/** Kind 1: the content type of the item at an index (one type: none). */
class ItemMapper(private val items: List<*>, kind: Byte) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
