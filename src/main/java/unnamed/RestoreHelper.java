/*
 * Subclass of Async that adds nothing beyond a public no-argument constructor.
 */
package unnamed;

public final class RestoreHelper extends Async {
    public RestoreHelper() {}
}
