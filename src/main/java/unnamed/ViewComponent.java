/*
 * Adds no members of its own beyond those inherited from Renderable.
 */
package unnamed;

public interface ViewComponent extends Renderable {
}
