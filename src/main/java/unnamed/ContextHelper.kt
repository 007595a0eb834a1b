/*
 * The message StatusConsumer shows when the quick settings tile could not be added.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import me.raltenor.pdfwallet.R

object ContextHelper {
    /** Shows that the tile was not added; long picks the toast's long duration. */
    @JvmStatic
    fun w(context: Context, long: Boolean) {
        Toast.makeText(context, R.string.tile_not_added, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
