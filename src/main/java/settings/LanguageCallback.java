package settings;

import android.content.Context;

/**
 * What LanguageDialog reports a confirmed language to: the context whose "sp" preferences keep it.
 */
public final class LanguageCallback {
    public final Context context;

    public LanguageCallback(Context context) {
        this.context = context;
    }
}
