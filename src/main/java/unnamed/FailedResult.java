/*
 * Holds a Result with a non-null Throwable, and the constructor throws NullPointerException when
 * cause is null.
 */
package unnamed;

import java.util.Objects;

public final class FailedResult extends Result {
   public final Throwable cause;

   public FailedResult(int tag, Throwable cause) {
      super(tag);
      Objects.requireNonNull(cause);
      this.cause = cause;
   }
}
