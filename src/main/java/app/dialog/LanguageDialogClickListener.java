/*
 * Handles LanguageDialog's cancel button (code 0) and confirm button (any other code). Cancel only
 * dismisses. Confirm needs both a languageCallback and a currentLocale: it applies that locale
 * app-wide through AppCompat and saves its language tag in the private "sp" preferences under
 * "my_language". Confirm then dismisses in every case.
 */
package app.dialog;

import android.content.Context;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import settings.LanguageCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LanguageDialogClickListener implements View.OnClickListener {
    public final int type;
    public final LanguageDialog owner;

    public LanguageDialogClickListener(LanguageDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Dialog dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                LanguageDialog languageDialog = this.owner;
                Intrinsics.checkNotNullParameter(languageDialog, "this$0");
                LanguageCallback callback = languageDialog.languageCallback;
                if (callback != null) {
                    Locale locale = languageDialog.currentLocale;
                    if (locale != null) {
                        // The locale travels as its language tag, so Locale.TRADITIONAL_CHINESE
                        // becomes zh-TW in a one-entry locale list.
                        LocaleListCompat appLocale = LocaleListCompat.forLanguageTags(locale.toLanguageTag());
                        Intrinsics.checkNotNullExpressionValue(appLocale, "forLanguageTags(...)");
                        // Apply through the system locale manager when available, else store for active delegates.
                        AppCompatDelegate.setApplicationLocales(appLocale);

                        String languageTag = locale.toLanguageTag();
                        Intrinsics.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
                        Intrinsics.checkNotNullParameter(callback.context, "context");
                        // apply() writes to disk asynchronously, but readers of the same
                        // preferences see the new value at once.
                        SharedPreferences.Editor edit = callback.context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit();
                        edit.putString("my_language", languageTag);
                        edit.apply();
                    }
                }

                // Reached even without a callback or locale, so confirm always closes the dialog.
                languageDialog.dismiss();
                return;
        }
    }
}
