/*
 * Opens a URL string by starting a VIEW intent through the held Context, and turns a missing
 * handler into an IllegalArgumentException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener {
    public final Context context;

    public UrlOpener(Context context) {
        this.context = context;
    }

    public final void openUrl(String url){
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW",Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // The original ActivityNotFoundException is kept as the cause.
            throw new IllegalArgumentException("Can't open " + url + ".", e);
        }
    }
}
