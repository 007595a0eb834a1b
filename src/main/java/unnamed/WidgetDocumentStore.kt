package unnamed

/** Keys of the widget preferences: each widget's document id is stored under its bare decimal id. */
object WidgetDocumentStore {
    fun buildKey(appWidgetId: Int): String = appWidgetId.toString()
}
