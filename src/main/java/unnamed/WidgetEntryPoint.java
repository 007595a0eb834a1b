/* What the widget provider takes its fields from: the component, as Hilt's generated injector would be. */
package unnamed;

public interface WidgetEntryPoint {
}
