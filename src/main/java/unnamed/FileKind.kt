/*
 * The tag icons (createTag / updateTag take one: "TagIcon" in their signatures): EnumIconLambda
 * gives each its label and drawable by ordinal, ScreenSetup offers them all (as Tab). A tag stores
 * its icon's name.
 */
package unnamed

enum class FileKind {
    TICKET, CARD, HEALTH, HOME, WORK, CAR, OTHER;

    companion object {
        @JvmField val ALL: List<FileKind> = entries

        /** The icon a tag stores ([TagEntity.icon]), or null. */
        @JvmStatic fun of(name: String?): FileKind? = entries.firstOrNull { it.name == name }
    }
}
