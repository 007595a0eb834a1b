/*
 * Accepts files whose name starts with "restore" and ends with ".zip". For example, restore_1.zip
 * passes, while backup.zip and restore.tmp do not.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class RestoreZipFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        boolean result;
        String str = file.getName();
        str.getClass();
        // Uses String.startsWith, so the prefix test is case-sensitive.
        if (str.startsWith("restore")) {
            str = file.getName();
            str.getClass();
            if (kotlin.text.StringsKt.endsWith(str, ".zip", false)) {
                result = true;
                return result;
            }
        }
        result = false;
        return result;
    }

    public RestoreZipFilter() {}
}
