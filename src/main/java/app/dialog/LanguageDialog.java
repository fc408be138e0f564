/*
 * Language picker dialog. onCreate reads the current locale from the resource configuration, or
 * from the JVM default below API 24, and shows its name. It then fills a RecyclerView with a fixed
 * list of locales and ticks the current one. Row clicks go to LanguageSelectListener, and the
 * cancel and confirm buttons go to LanguageDialogClickListener with codes 0 and 1. On confirm,
 * currentLocale is applied and stored through languageCallback. onStart resizes the window to a
 * fraction of the screen every time the dialog starts.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelor.area.MainActivity;
import com.garlelor.area.R;

import selection.LanguageSelectListener;
import settings.LanguageCallback;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageDialog extends AlertDialog {
    public static final int DEFAULT_MODE;

    /**
     * Fixed choices: English and the two Chinese variants come first, and the rest are bare
     * language codes with no country.
     */
    public final ArrayList locales;
    public final LanguageAdapter adapter;
    /**
     * The locale that confirm applies; it starts as the system locale found in onCreate, and the
     * row click listener is handed this dialog.
     */
    public Locale currentLocale;
    /**
     * Set by the caller; while it is null, confirm only dismisses the dialog.
     */
    public LanguageCallback languageCallback;

    static {
        DEFAULT_MODE = 0;
    }

    public LanguageDialog(MainActivity activity) {
        super(activity, R.style.customDialog);
        this.locales = CollectionsKt.arrayListOf(new Locale[]{Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, new Locale("af"), new Locale("am"), new Locale("ar"), new Locale("az"), new Locale("be"), new Locale("bg"), new Locale("bn"), new Locale("ca"), new Locale("cs"), new Locale("da"), new Locale("de"), new Locale("el"), new Locale("es"), new Locale("et"), new Locale("eu"), new Locale("fa"), new Locale("fi"), new Locale("fil"), new Locale("fr"), new Locale("gl"), new Locale("gu"), new Locale("hi"), new Locale("hr"), new Locale("hu"), new Locale("hy"), new Locale("is"), new Locale("it"), new Locale("iw"), new Locale("ja"), new Locale("ka"), new Locale("kk"), new Locale("km"), new Locale("kn"), new Locale("ko"), new Locale("lo"), new Locale("lt"), new Locale("lv"), new Locale("mk"), new Locale("ml"), new Locale("mn"), new Locale("mr"), new Locale("ms"), new Locale("my"), new Locale("ne"), new Locale("nl"), new Locale("no"), new Locale("pa"), new Locale("pl"), new Locale("pt"), new Locale("ro"), new Locale("ru"), new Locale("si"), new Locale("sk"), new Locale("sl"), new Locale("sq"), new Locale("sr"), new Locale("sv"), new Locale("sw"), new Locale("ta"), new Locale("te"), new Locale("th"), new Locale("tr"), new Locale("uk"), new Locale("ur"), new Locale("vi"), new Locale("zu")});
        this.adapter = new LanguageAdapter();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.language_dialog);
        ((Button) findViewById(R.id.dialog_cancel)).setOnClickListener(new LanguageDialogClickListener(this, 0));

        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Locale currentLocale;
        // Configuration.getLocales and LocaleList exist only from API 24; entry 0 is the user's
        // first preference.
        if (Build.VERSION.SDK_INT >= 24) {
            Configuration configuration = context.getResources().getConfiguration();
            LocaleList systemLocales = configuration.getLocales();
            currentLocale = systemLocales.get(0);
        } else {
            currentLocale = Locale.getDefault();
        }

        Intrinsics.checkNotNull(currentLocale);
        this.currentLocale = currentLocale;
        ((TextView) findViewById(R.id.now_language)).setText(this.currentLocale != null ? this.currentLocale.getDisplayName() : null);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.languange_recycler);
        LanguageAdapter languageAdapter = this.adapter;
        recyclerView.setAdapter(languageAdapter);
        Locale locale = this.currentLocale;
        if (locale == null) {
            languageAdapter.getClass();
        } else {
            languageAdapter.selectedLocale = locale;
        }
        // selectedLocale is set before setList, so the first bind already shows the tick.
        languageAdapter.setList(this.locales);
        Locale currentLocale1 = this.currentLocale;
        ArrayList arrayList = this.locales;
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        // indexOf uses Locale.equals, which also compares country, so a system locale such as
        // en-US gives -1 against the plain en entry.
        recyclerView.scrollToPosition(arrayList.indexOf(currentLocale1));
        languageAdapter.setOnItemClickListener(new LanguageSelectListener(this));
        ((Button) findViewById(R.id.dialog_sure)).setOnClickListener(new LanguageDialogClickListener(this, 1));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Resources resources = getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Example: a 1080x2340 display gives a 1036x1778 window, because the int casts truncate
        // 1036.8 and 1778.4.
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        Window window = getWindow();
        if (window != null) {
            // Runs after super.onStart on every start; a null window skips the resize.
            window.setLayout((int) (widthPixels * 0.96), (int) (heightPixels * 0.76));
        }
    }

}
