/*
 * The string annotation of an inline content placeholder in an annotated string: its id.
 */
package unnamed

class InlineContentId(@JvmField val a: String)
