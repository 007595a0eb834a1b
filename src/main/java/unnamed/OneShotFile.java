/*
 * Hands out the FileHolder's file once; every later takeFile call returns null.
 */
package unnamed;

import java.io.File;

public final class OneShotFile extends FileHolder {
    public boolean consumed;

    @Override // unnamed.FileHolder
    public final File takeFile() {
        if(consumed) return null;
        consumed = true;
        return file;
    }

    public OneShotFile(File file) {
        super(file);
    }
}
