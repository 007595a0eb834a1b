/*
 * Builds the explicit intent that opens MainActivity on one document, with the document id as an
 * extra and a custom open action.
 */
package unnamed

import android.content.Context
import android.content.Intent
import me.raltenor.pdfwallet.MainActivity

object WidgetIntents {
    /** The intent that opens one document in MainActivity. */
    @JvmStatic
    fun buildDocumentIntent(context: Context, documentId: String): Intent =
        Intent(context, MainActivity::class.java)
            .setAction("me.example.pdfwallet.OPEN_DOCUMENT")
            .putExtra("documentId", documentId)
}
