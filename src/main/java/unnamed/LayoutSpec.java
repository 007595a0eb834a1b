/*
 * Read-only view of a b74 source, a float scale and y14 bounds.
 */
package unnamed;

public interface LayoutSpec {
    b74 getSource();
    float getScale();
    y14 getBounds();
}
