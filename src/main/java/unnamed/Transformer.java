/*
 * Declares a stage that maps an item to a new item under the given options.
 */
package unnamed;

public interface Transformer extends Stage {
    Item transform(Item item, Options options);
}
