/*
 * Wraps one Source as a HolderBase and keeps it in a final field.
 */
package unnamed;

public final class SourceHolder extends HolderBase {

   public final Source source;

   public SourceHolder(Source source) {
      this.source = source;
   }
}
