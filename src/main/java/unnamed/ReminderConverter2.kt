/*
 * The drawable shown for a tag's icon. A tag keeps its icon by name; the tag icon set itself is
 * not in this code, so every tag shows the one tag drawable.
 */
package unnamed

import me.raltenor.pdfwallet.R

object ReminderConverter2 {
    @JvmStatic
    fun iconRes(tag: TagEntity): Int = R.drawable.ic_tag
}
