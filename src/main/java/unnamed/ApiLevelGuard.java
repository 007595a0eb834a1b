/*
 * At class load, and only on API level 30 or higher, runs ApiChecks for levels 30, 31, 33 and
 * 1000000.
 */
package unnamed;

import android.os.Build;

public abstract class ApiLevelGuard {
  static final boolean assertionsOff = false;

  static {
    if (Build.VERSION.SDK_INT >= 30) {
      ApiChecks.check(30);
      ApiChecks.check(31);
      ApiChecks.check(33);
      ApiChecks.check(1000000);
    }
  }
}
