package selection;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Locale;

import app.dialog.LanguageDialog;

/**
 * A tap on a language in LanguageDialog makes it the dialog's choice and moves the check to it.
 */
public final class LanguageSelectListener implements OnItemClickListener {
    public final LanguageDialog dialog;

    public LanguageSelectListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Locale locale = (Locale) dialog.locales.get(position);
        dialog.currentLocale = locale;
        dialog.adapter.selectedLocale = locale;
        adapter.notifyDataSetChanged();
    }
}
