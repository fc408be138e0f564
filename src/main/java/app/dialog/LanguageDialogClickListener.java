package app.dialog;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import appcompat.AppDelegate;
import appcompat.LocaleListFactory;
import appcompat.LocaleManagerHelper;
import appcompat.SerialExecutor;
import build.VersionChecks;
import localelist.LocaleListWrapper;
import settings.LanguageCallback;

import app.internal.IntrinsicsKt;

import java.util.Locale;

/**
 * Type 0 only dismisses the dialog. Any other type applies and stores currentLocale, then
 * dismisses.
 */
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
                IntrinsicsKt.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                LanguageDialog languageDialog = this.owner;
                IntrinsicsKt.checkNotNullParameter(languageDialog, "this$0");
                LanguageCallback callback = languageDialog.languageCallback;
                // Without a callback or a locale, nothing is applied or stored, but the dialog
                // still dismisses.
                if (callback != null) {
                    Locale locale = languageDialog.currentLocale;
                    if (locale != null) {
                        LocaleListWrapper appLocale = LocaleListWrapper.forLanguageTags(locale.toLanguageTag());
                        IntrinsicsKt.checkNotNullExpressionValue(appLocale, "forLanguageTags(...)");
                        SerialExecutor executor = AppDelegate.executor;
                        // Apply through the system locale manager when available, else store for active delegates.
                        if (VersionChecks.hasLocaleManager()) {
                            Object c = AppDelegate.getLocaleManager();
                            if (c != null) {
                                LocaleManagerHelper.setApplicationLocales(c, LocaleListFactory.create(appLocale.impl.toLanguageTags()));
                            }
                        } else if (!appLocale.equals(AppDelegate.requestedLocales)) {
                            synchronized (AppDelegate.localesLock) {
                                AppDelegate.requestedLocales = appLocale;
                                AppDelegate.applyLocales();
                            }
                        }

                        // Stores the tag under "my_language" in the "sp" preferences. apply()
                        // writes in the background.
                        String languageTag = locale.toLanguageTag();
                        IntrinsicsKt.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
                        IntrinsicsKt.checkNotNullParameter(callback.context, "context");
                        SharedPreferences.Editor edit = callback.context.getSharedPreferences("sp", 0).edit();
                        edit.putString("my_language", languageTag);
                        edit.apply();
                    }
                }

                languageDialog.dismiss();
                return;
        }
    }
}
