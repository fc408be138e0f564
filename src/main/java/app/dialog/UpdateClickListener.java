/*
 * Handles the update dialog's two buttons. Action 0 (confirm) sends the user to get the new
 * version, and any other action just calls closeDialog.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Locale;

public final class UpdateClickListener implements View.OnClickListener {
    public final int action;
    public final UpdateDialog dialog;

    public UpdateClickListener(UpdateDialog dialog, int action) {
        super();
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        UpdateDialog self = this.dialog;
        switch (this.action) {
            case 0:
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                // Only for this package id, and when the language is "zh", does
                // the download link open directly, skipping the app store.
                if ("com.example.bestscore".equals(self.getContext().getPackageName())) {
                    String languageCode = Locale.getDefault().getLanguage();
                    if ("zh".equals(languageCode)) {
                        // A missing browser is swallowed. The dialog is closed either way, and the
                        // store path below is skipped.
                        try {
                            browserIntent.addCategory("android.intent.category.BROWSABLE");
                            browserIntent.setData(Uri.parse(self.updateInfo.getDownloadUrl()));
                            self.getContext().startActivity(browserIntent);
                        } catch (ActivityNotFoundException e) {
                            // No app can open the download link
                        }

                        self.closeDialog();
                        return;
                    }
                }

                Uri marketUri = Uri.parse("market://details?id=" + self.getContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", marketUri);

                try {
                    // closeDialog runs before startActivity. On success, break skips the second
                    // closeDialog below.
                    self.closeDialog();
                    self.getContext().startActivity(intent);
                    break;
                } catch (ActivityNotFoundException e) {
                    // No app store available, fall back to the download link
                    try {
                        browserIntent = new Intent("android.intent.action.VIEW");
                        browserIntent.addCategory("android.intent.category.BROWSABLE");
                        // The fallback builds a fresh intent from the same updateInfo download URL
                        // that the direct path uses.
                        browserIntent.setData(Uri.parse(self.updateInfo.getDownloadUrl()));
                        self.getContext().startActivity(browserIntent);
                    } catch (ActivityNotFoundException e2) {
                        // No app can open the download link
                    }
                }

                // Reached only after the store launch failed, so closeDialog has already run once
                // by this point.
                self.closeDialog();
                break;
            default:
                self.closeDialog();
        }

    }
}
