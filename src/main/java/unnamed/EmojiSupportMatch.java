/*
 * Wraps an int code as a value type: equality and hash use only the code, and toString names codes
 * 0, 1 and 2. Any other code gets text built by StringsKt.format from the value and the Invalid
 * prefix and suffix.
 */
package unnamed;

public final class EmojiSupportMatch {
   public final int value;

   public EmojiSupportMatch(int i) {
      this.value = i;
   }

   public static String toString_impl(int i) {
      return i == 0 ? "EmojiSupportMatch.Default" : i == 1 ? "EmojiSupportMatch.None" : i == 2 ? "EmojiSupportMatch.All" : StringsKt.format(i, "Invalid(value=", ")");
   }

   @Override
   public final boolean equals(Object obj) {
      return (obj instanceof EmojiSupportMatch) && this.value == ((EmojiSupportMatch) obj).value;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return toString_impl(this.value);
   }
}
