/*
 * Reports cause and message through the kind byte instead of only the values stored by the
 * superclass. Kinds 0 and 1 expose obj as the cause, kind 2 exposes obj as the message text, and
 * any other kind falls back to what IOException stored. The FileNotFoundException constructor
 * produces a kind 2 message that wraps the original message in guidance about direct boot storage.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;

public class DataStoreException extends IOException{
    public final byte kind;
    public Serializable obj;
    @Override
    public final Throwable getCause() {
        // The String constructor sets kind 0 but never assigns obj, so getCause yields null for
        // exceptions built that way.
        Throwable result = switch (kind) {
            case 0: yield (RuntimeException) obj;
            case 1: yield (Exception) obj;
            default: yield super.getCause();
        };
        return result;
    }
    @Override
    public final String getMessage() {
        String result = switch (kind) {
            case 2: yield (String) obj;
            default: yield super.getMessage();
        };
        return result;
    }
    public DataStoreException(String str) {  
        super(str);
        this.kind = 0;
        }
    /**
     * The caller picks kind. With 0 or 1, cause is reported by getCause. Since only msg reaches
     * super, any other kind leaves getCause with no cause.
     */
    public DataStoreException(String msg, Exception cause, byte kind) {
        super(msg);
        this.kind = kind;
        this.obj = cause;
    }
    /**
     * Kind 2 makes getCause use the default branch, so super(fnfe) still reports fnfe as the cause
     * while getMessage returns the built text.
     */
    public DataStoreException(FileNotFoundException fnfe) {
        super(fnfe);
        this.kind = 2;
        this.obj = "Encountered a [" + fnfe.getMessage() + "]. If you are trying to use DataStore during direct boot, this exception likely indicates that your DataStore file is not located in the Device Encrypted Storage and therefore is not available for write access during direct boot mode. DataStore to be used during direct boot must be initialized using `DataStoreFactory.createInDeviceProtectedStorage()`.";
    }
}
