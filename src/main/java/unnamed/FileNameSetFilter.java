/*
 * Accepts the files whose name is not in the given set. PdfWalletTask case 3 lists the files
 * directory through it with the set of document ids to keep, so every stored file no kept id names
 * is deleted.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Set;

public final class FileNameSetFilter implements FileFilter {
    public final Set names;

    public FileNameSetFilter(Set names) {
        this.names = names;
    }

    @Override
    public final boolean accept(File file) {
        return !names.contains(file.getName());
    }
}
