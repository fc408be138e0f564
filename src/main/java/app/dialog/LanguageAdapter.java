/*
 * List adapter that shows each Locale item with its display name and language code, and ticks the
 * row whose language tag matches selectedLocale.
 */
package app.dialog;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlelor.area.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public Locale selectedLocale;

    public LanguageAdapter() {
        super(R.layout.language_item, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        Locale locale2 = (Locale) item;
        Intrinsics.checkNotNullParameter(locale2, "item");
        // Under an English default locale, Locale.ENGLISH is shown as English-en; the display name
        // follows the default locale.
        holder.setText(R.id.language_name, locale2.getDisplayName() + "-" + locale2.getLanguage());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.language_check);

        String languageTag = locale2.toLanguageTag();
        Locale locale = selectedLocale;
        // Rows match on the full tag, so a selected en-US does not tick the plain en row, and a
        // null selectedLocale ticks no row.
        checkBox.setChecked(Intrinsics.areEqual(languageTag, locale != null ? locale.toLanguageTag() : null));
    }
}
