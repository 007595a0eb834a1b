/*
 * Stands for material3's internal CalendarMonth, of which WidgetUpdateJob mode 1 (the date picker
 * scrolling its month list) reads the month number.
 */
package unnamed

class MonthDate(@JvmField val month: Int)
