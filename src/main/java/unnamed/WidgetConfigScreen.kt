/*
 * Static content of the obfuscated code: f, the body of backScaffold, shows nothing of its own.
 * h is the widget configuration's document picker: the documents as cards with their thumbnail
 * and name; a click picks one, the top bar's back arrow leaves.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.raltenor.pdfwallet.R

/**
 * JvmField and JvmStatic expose these members as statics, so Java callers reach them without the
 * instance.
 */
object WidgetConfigScreen {
    /**
     * An empty content lambda: the padding is taken and dropped.
     */
    @JvmField
    val f: @Composable (PaddingValues) -> Unit = {}

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun h(documents: List<DocItem>?, thumbnail: suspend (String) -> Bitmap?, onPick: (String) -> Unit, onBack: () -> Unit) {
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.widget_config_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The back string doubles as the icon's content description for
                        // accessibility.
                        Icon(painterResource(R.drawable.ic_arrow_back), stringResource(R.string.back))
                    }
                },
            )
        }) { padding ->
            if (documents != null && documents.isEmpty()) {
                // Only an empty list shows this text; null shows nothing. The LazyColumn below is
                // still laid out over the same padding, with no items.
                Text(stringResource(R.string.widget_config_empty), Modifier.padding(padding).padding(16.dp))
            }
            // The scaffold padding goes in as content padding, so the first card starts below the
            // top bar yet can scroll under it.
            LazyColumn(contentPadding = padding) {
                // Rows are keyed by id, so each row's remembered bitmap follows its document when
                // the list changes; two documents with the same id would make the list throw.
                items(documents.orEmpty(), key = { it.id }) { document ->
                    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable { onPick(document.id) }) {
                        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            // Keyed on the id, so a reused row forgets the old document's bitmap
                            // and starts again from null.
                            var bitmap by remember(document.id) { mutableStateOf<Bitmap?>(null) }
                            // The load restarts when the id changes and is cancelled when the row
                            // leaves composition; a null result leaves the placeholder in place.
                            LaunchedEffect(document.id) { bitmap = thumbnail(document.id) }
                            // The 48 dp Spacer keeps the names aligned while a thumbnail loads or
                            // when there is none.
                            bitmap?.let { Image(it.asImageBitmap(), null, Modifier.size(48.dp)) } ?: Spacer(Modifier.size(48.dp))
                            Spacer(Modifier.width(12.dp))
                            Text(document.name)
                        }
                    }
                }
            }
        }
    }
}
