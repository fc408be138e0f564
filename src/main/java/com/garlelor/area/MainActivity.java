/*
 * Builds the main screen: it inflates the drawer layout by hand, wires the record list, the two
 * app-bar buttons and the navigation drawer, and starts observing all stored records. Settings
 * read during onCreate (unit, night mode, hidden switches) are held in small holder objects that
 * are shared with UnitObserver and NavigationListener, so a change made in the drawer is seen by
 * the record observer too. A timestamped "check_update" entry in a per-process disk cache limits
 * how often an update check is launched. onResume refreshes the map-type label that onCreate
 * located, so onCreate must run first for that label to show.
 */
package com.garlelor.area;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import holder.RecordDaoInitializer;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.Toast;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.garlelor.area.zoom.MyZoom;

import androidx.appcompat.app.ActionBarDrawerToggle;
import compat.HostActivity;

import app.main.ButtonListener;
import app.main.ItemListener;
import app.main.MainAdapter;
import app.main.NavigationListener;
import app.main.UnitObserver;


import app.holder.ViewLookup;
import app.area.BackPressCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import app.dialog.UpdateCheckTask;

import com.garlelor.area.databinding.AppBarMainBinding;

import cache.ACache;
import cache.DiskCache;

import callback.CallbackObserver;

import holder.ModelHolder;

import kotlin.collections.ArraysKt;

import cache.CacheEntries;

import com.garlelor.area.databinding.ActivityMainBinding;

import state.SatelliteState;
import units.UnitSetting;
import settings.PreferenceFlags;

public final class MainActivity extends HostActivity {

    public static final int    DEFAULT_FLAG = 0 ;
    public              boolean               flag;
    public              ActivityMainBinding   binding;
    public              DrawerLayout          drawerLayout;
    public              TextView              mapTypeText;
    public final MainAdapter adapter = new MainAdapter();
    /**
     * Built in the instance initializer below from a RecordDaoInitializer that holds this
     * activity.
     */
    public final ModelHolder modelHolder;

    {
        // Runs in the instance initializer, so modelHolder exists before onCreate.
        final var menuCallback = new RecordDaoInitializer(this, 1);
        modelHolder = new ModelHolder(menuCallback);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // setupWindow calls super.onCreate, so it has to come before setContentView and every
        // other framework call below.
        this.setupWindow(savedInstanceState);
        final var layoutInflater = this.getLayoutInflater();
        // Inflated without a parent, and each required child is then looked up by hand; a missing
        // id throws a NullPointerException carrying the resource name, so a layout mismatch fails
        // at once instead of later at first use.
        final var rootView = layoutInflater.inflate(R.layout.activity_main, null, false);
        final var appBarView = ViewLookup.findChildViewById(rootView, R.id.app_bar_main);
        if (appBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.app_bar_main)));
        }

        final var detour = (MaterialButton)ViewLookup.findChildViewById(appBarView, R.id.detour);
        if (detour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarView.getResources().getResourceName(R.id.detour)));
        }

        final var recycler = (RecyclerView)ViewLookup.findChildViewById(appBarView, R.id.main_recycler);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarView.getResources().getResourceName(R.id.main_recycler)));
        }

        final var mapAdd = (MaterialButton)ViewLookup.findChildViewById(appBarView, R.id.map_add);
        if (mapAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarView.getResources().getResourceName(R.id.map_add)));
        }

        final var toolbarView = (Toolbar)ViewLookup.findChildViewById(appBarView, R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(appBarView.getResources().getResourceName(R.id.toolbar)));
        }

        final var appBarMain = new AppBarMainBinding((CoordinatorLayout)appBarView, detour, recycler, mapAdd, toolbarView);
        final var rootLayout = (DrawerLayout)rootView;
        final var navView = (NavigationView)ViewLookup.findChildViewById(rootView, R.id.nav_view);
        if (navView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nav_view)));
        }

        // rootLayout is passed twice because the root view is itself the DrawerLayout.
        this.binding = new ActivityMainBinding(rootLayout, appBarMain, rootLayout, navView, 12);
        this.setContentView(rootLayout);
        // binding2 is re-read from this.binding before each use; it is the same object throughout
        // onCreate.
        var binding2 = this.binding;

        final var toolbar = (Toolbar)((AppBarMainBinding)binding2.appBarMain).mainToolbar;
        this.setSupportActionBar(toolbar);
        binding2 = this.binding;

        var drawerLayout = (DrawerLayout)binding2.drawerLayout;
        this.drawerLayout = drawerLayout;

        // The toggle must be registered as a drawer listener and then synced so the toolbar icon
        // matches the drawer's current open or closed state.
        final var toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding2 = this.binding;

        final var mainRecycler = (RecyclerView)((AppBarMainBinding)binding2.appBarMain).mainRecycler;
        final var adapter = this.adapter;
        mainRecycler.setAdapter(adapter);
        // The adapter field is the same instance the item listeners and UnitObserver can reach
        // through this activity.
        adapter.setEmptyView(R.layout.no_data);

        final var unitSetting = new UnitSetting();
        final var getLanguage = Locale.getDefault().getLanguage();
        // Devices whose default language code contains "zh" get 11 as the stored-unit fallback;
        // every other language gets 0.
        final int defaultUnit = getLanguage.contains("zh") ? 11 : 0;
        unitSetting.unit = this.getSharedPreferences("sp", MODE_PRIVATE).getInt("my_unit", defaultUnit);
        final var dao = MyZoom.instance.getDatabase(this).recordDao();
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active; UnitObserver holds the same unitSetting that NavigationListener later changes.
        dao.getAll().observe(this, new CallbackObserver(new UnitObserver(this, unitSetting)));
        binding2 = this.binding;

        ((MaterialButton)((AppBarMainBinding)binding2.appBarMain).mainDetour).setOnClickListener(new ButtonListener(this, 0));
        binding2 = this.binding;

        ((MaterialButton)((AppBarMainBinding)binding2.appBarMain).mapAdd).setOnClickListener(new ButtonListener(this, 1));
        adapter.setOnItemLongClickListener(new ItemListener(this));
        adapter.setOnItemClickListener(new ItemListener(this));
        binding2 = this.binding;

        ((NavigationView)binding2.navView).setItemIconTintList(null);
        binding2 = this.binding;

        final var versionText = (TextView)((NavigationView)binding2.navView).getHeaderView(0).findViewById(R.id.app_version);
        final var format = this.getString(R.string.update_current_version_message);
        final var versionLabel = String.format(format, Arrays.copyOf(new Object[]{"1.0.8"}, 1));
        versionText.setText(versionLabel);
        final var nightState = new SatelliteState();
        // This is an exact equality test, not a mask: it holds only when uiMode is exactly 0x01 |
        // 0x20 = 0x21, so a night-mode value with any other type or extra bits reads as not night.
        nightState.enabled = this.getResources().getConfiguration().uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES);
        binding2 = this.binding;

        // Each drawer item's widget lives in its action view, which may be absent, so every lookup
        // below falls back to null and later code checks for it.
        MenuItem modeItem = ((NavigationView)binding2.navView).getMenu().findItem(R.id.nav_mode);
        View view = modeItem.getActionView();
        SwitchCompat darkModeSwitch;
        if (view != null) {
            darkModeSwitch = (SwitchCompat)view.findViewById(R.id.main_switch);
        } else {
            darkModeSwitch = null;
        }

        if (darkModeSwitch != null) {
            darkModeSwitch.setChecked(nightState.enabled);
        }

        binding2 = this.binding;

        view = ((NavigationView)binding2.navView).getMenu().findItem(R.id.nav_language).getActionView();
        TextView languageText;
        if (view != null) {
            languageText = (TextView)view.findViewById(R.id.menu_language_text);
        } else {
            languageText = null;
        }

        if (languageText != null) {
            Locale locale;
            // From API 24 the label uses the first configured locale; older versions fall back to
            // the JVM default locale.
            if (Build.VERSION.SDK_INT >= 24) {
                locale = this.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }

            languageText.setText(locale.getDisplayName());
        }

        binding2 = this.binding;

        view = ((NavigationView)binding2.navView).getMenu().findItem(R.id.nav_unit).getActionView();
        TextView unitText;
        if (view != null) {
            unitText = (TextView)view.findViewById(R.id.unit_text);
        } else {
            unitText = null;
        }

        final var units = this.getResources().getStringArray(R.array.units);
        if (unitText != null) {
            // getOrNull returns null when the stored unit is outside the array, so a bad
            // preference shows an empty label rather than throwing.
            unitText.setText(ArraysKt.getOrNull(units, unitSetting.unit));
        }

        binding2 = this.binding;

        view = ((NavigationView)binding2.navView).getMenu().findItem(R.id.nav_map_type).getActionView();
        // Kept as a field because onResume rewrites this label each time the screen returns; it
        // stays null when the action view is missing.
        this.mapTypeText = view != null ? (TextView)view.findViewById(R.id.map_type_text) : null;
        binding2 = this.binding;

        MenuItem shakableItem = ((NavigationView)binding2.navView).getMenu().findItem(R.id.nav_shakable);
        // This item and the one below are hidden, yet their switches are still set from
        // preferences and passed to NavigationListener.
        shakableItem.setVisible(false);
        view = shakableItem.getActionView();
        SwitchCompat shakableSwitch;
        if (view != null) {
            shakableSwitch = (SwitchCompat)view.findViewById(R.id.main_switch);
        } else {
            shakableSwitch = null;
        }

        if (shakableSwitch != null) {
            shakableSwitch.setChecked(PreferenceFlags.isOn(this, "my_shakable"));
        }

        binding2 = this.binding;

        MenuItem specificItem = ((NavigationView)binding2.navView).getMenu().findItem(R.id.nav_specific);
        specificItem.setVisible(false);
        view = specificItem.getActionView();
        SwitchCompat specificSwitch;
        if (view != null) {
            specificSwitch = (SwitchCompat)view.findViewById(R.id.main_switch);
        } else {
            specificSwitch = null;
        }

        if (specificSwitch != null) {
            specificSwitch.setChecked(PreferenceFlags.isOn(this, "isSpecific"));
        }

        binding2 = this.binding;

        ((NavigationView)binding2.navView).setNavigationItemSelectedListener(new NavigationListener(this, nightState, darkModeSwitch, specificSwitch, shakableSwitch, unitSetting, unitText, units));

        // Per-process cache instance, keyed by directory path and pid
        final File cacheDir = new File(this.getFilesDir(), "ACache");
        // Lookup uses the absolute File's string and the insert uses getAbsolutePath; both give
        // the same path, so both keys are "<path>_<pid>" and a later onCreate in the same process
        // reuses this instance.
        final HashMap instanceMap = ACache.instanceMap;
        final String instanceKey = String.valueOf(cacheDir.getAbsoluteFile());
        final String pidSuffix = "_" + android.os.Process.myPid();
        ACache cache = (ACache)instanceMap.get(instanceKey + pidSuffix);
        if (cache == null) {
            cache = new ACache(cacheDir);
            final String absolutePath = cacheDir.getAbsolutePath();
            final String pidSuffix2 = "_" + android.os.Process.myPid();
            instanceMap.put(absolutePath + pidSuffix2, cache);
        }

        final var disk = cache.disk;
        final File cacheFile = disk.getFile();
        final Long now = System.currentTimeMillis();
        // Reading the entry also marks it as recently used, both on disk and in the usage map.
        cacheFile.setLastModified(now);
        disk.lastUsageDates.put(cacheFile, now);
        String cachedValue = null;
        if (cacheFile.exists()) {
            BufferedReader reader = null;
            boolean expired = false;
            try {
                reader = new BufferedReader(new FileReader(cacheFile));
                String content = "";
                // Lines are joined without separators, so a single-line entry is read back exactly
                // as written.
                while (true) {
                    final String line = reader.readLine();
                    if (line == null) {
                        break;
                    }

                    content = content + line;
                }

                // An expired entry leaves cachedValue null so the update check runs again; an
                // IOException has the same effect.
                if (CacheEntries.isExpired(content)) {
                    expired = true;
                } else {
                    // Drop the stored time prefix, which ends at the first space
                    cachedValue = CacheEntries.hasTimestamp(content.getBytes()) ? content.substring(content.indexOf(' ') + 1, content.length()) : content;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The file is deleted after the reader is closed, and the entry then gets rewritten
            // below along with a fresh timestamp.
            if (expired) {
                final var expiredDisk = cache.disk;
                final File expiredFile = expiredDisk.getFile();
                final Long touched = System.currentTimeMillis();
                expiredFile.setLastModified(touched);
                expiredDisk.lastUsageDates.put(expiredFile, touched);
                expiredFile.delete();
            }
        }

        // A missing, expired, unreadable or empty entry all lead here; a non-empty value means a
        // check ran within its lifetime and nothing is launched.
        if (cachedValue == null || cachedValue.length() == 0) {
            final String packageName = this.getPackageName();
            String updateUrl;
            if (packageName != null) {
                // Package names not listed give a null URL, which is still passed to
                // UpdateCheckTask.
                switch (packageName) {
                    case "com.garlelor.area":
                        updateUrl = "https://updates.example/app/area/update.json";
                        break;
                    case "com.garlelor.colour":
                        updateUrl = "https://updates.example/app/colour/update.json";
                        break;
                    case "com.garlelor.imagebatch":
                        updateUrl = "https://updates.example/app/imagebatch/update.json";
                        break;
                    case "com.garlelor.signal":
                        updateUrl = "https://updates.example/app/signal/update.json";
                        break;
                    case "com.garlelor.bestscore":
                        updateUrl = "https://updates.example/app/2048/update.json";
                        break;
                    case "com.garlelor.apkanaly":
                        updateUrl = "https://updates.example/app/apkanaly/update.json";
                        break;
                    case "com.garlelor.current":
                        updateUrl = "https://updates.example/app/current/update.json";
                        break;
                    default:
                        updateUrl = null;
                        break;
                }
            } else {
                updateUrl = null;
            }

            // Launch the update check as a coroutine
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new UpdateCheckTask(updateUrl, 8, this).invokeSuspend(cont));

            // Store "check_update" with a 13-digit time prefix and a lifetime of 1209600 s (14 days)
            final StringBuilder builder = new StringBuilder();
            String time;
            // Pads the millisecond clock on the left to 13 characters; a 13-digit value passes
            // through unchanged, while a 12-digit one gains one "0".
            for (time = "" + System.currentTimeMillis(); time.length() < 13; time = "0".concat(time)) {}
            // The time prefix, a dash, the lifetime and a space come before the value, which
            // matches the first-space split used when reading.
            final String entry = builder.append(time.concat("-1209600 ")).append("check_update").toString();
            final File entryFile = disk.getFile();
            BufferedWriter writer = null;
            try {
                // The writer truncates any existing file, so only the newest entry is kept.
                writer = new BufferedWriter(new FileWriter(entryFile), 1024);
                writer.write(entry);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.flush();
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Runs in finally, so the cache is told about the file even when writing failed.
                DiskCache.put(disk, entryFile);
            }
        }

        final var onBackPressedCallback = new BackPressCallback(this, 1);
        // Bound to this activity's lifecycle, so the callback is only active while the activity is
        // at least started.
        this.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * Called from onCreate before any view work; besides the framework onCreate it may show an ad
     * on later screen creations.
     */
    public final void setupWindow(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Below API 23 the status bar gets a fixed light grey.
        if (Build.VERSION.SDK_INT < 23) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.LTGRAY);
        }

        // The first creation in the process only sets the shared flag and returns; later ones show
        // an ad if the manager reports one loaded for this activity.
        if (!MyApplication.initialized) {
            MyApplication.initialized = true;
            return;
        }

        final var adManager = MyApplication.adManager;
        if (adManager != null && adManager.isAdLoaded(this)) {
            adManager.showAd(this);
        }
    }

    @Override
    public final void onResume() {
        // Rechecked on every resume so a map-type choice changed elsewhere shows when the user
        // comes back; the label keeps its text if mapTypeText is null.
        final var mapTypeText = this.mapTypeText;
        if (mapTypeText != null) {
            var resId = R.string.normal_map;
            // The "satellite_map" preference picks the satellite label; otherwise the normal map
            // label is shown.
            if (PreferenceFlags.isOn(this, "satellite_map")) {
                resId = R.string.satellite_map;
            }

            mapTypeText.setText(this.getString(resId));
        }

        // Called after the label update, so the text is set before the framework's resume work.
        super.onResume();
    }
}
