/*
 * Compose foundation's SelectionWedgeAffinity: which side of a wedge a collapsed selection keeps.
 */
package unnamed;

public final class WedgeAffinity {
}
