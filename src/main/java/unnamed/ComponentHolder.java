/* What the application takes its fields from: the component, as Hilt's generated injector would be. */
package unnamed;

public interface ComponentHolder {
}
