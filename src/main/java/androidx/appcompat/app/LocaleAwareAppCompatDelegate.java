/*
 * Puts the in-app language into each activity context that passes through attachBaseContext2. It
 * copies the incoming resources' configuration, sets the locale LocaleManager reports at that
 * moment, builds a context from it and hands that context to the wrapped delegate. Every other
 * call goes unchanged to the wrapped delegate, so window, views, action bar, night mode and
 * lifecycle behave as base decides. The locale is read only at attach time, so a later language
 * choice reaches a screen once a new context is attached, for example after the activity is
 * recreated.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import com.alnetor.ewaapp.utils.LocaleManager;

/**
 * Wraps an activity's AppCompat delegate so that the activity's context carries the language the user chose in
 * the app (LocaleManager), whatever the device's language is. Everything else is the wrapped delegate's work.
 * It lives in AppCompat's package because AppCompatDelegate can be extended only from there.
 */
public class LocaleAwareAppCompatDelegate extends AppCompatDelegate {
    /**
     * The delegate that does all the real work; it receives the localized context and every
     * forwarded call.
     */
    private final AppCompatDelegate base;

    public LocaleAwareAppCompatDelegate(AppCompatDelegate base) {
        this.base = base;
    }

    /**
     * Copying the configuration leaves the incoming context's own Configuration untouched.
     * createConfigurationContext returns a new context whose resources resolve for the chosen
     * locale, so a device set to English with Spanish chosen in the app gets Spanish strings and
     * layouts.
     */
    @Override
    public Context attachBaseContext2(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(LocaleManager.INSTANCE.getCurrentLocale());
        return base.attachBaseContext2(context.createConfigurationContext(configuration));
    }

    /**
     * Only attachBaseContext2 applies the chosen locale; this older hook passes the context
     * through as given.
     */
    @Override public void attachBaseContext(Context context) { base.attachBaseContext(context); }
    @Override public void setTheme(int themeResId) { base.setTheme(themeResId); }
    @Override public Context getContextForDelegate() { return base.getContextForDelegate(); }
    @Override public int getLocalNightMode() { return base.getLocalNightMode(); }
    @Override public ActionBar getSupportActionBar() { return base.getSupportActionBar(); }
    @Override public void setSupportActionBar(Toolbar toolbar) { base.setSupportActionBar(toolbar); }
    @Override public MenuInflater getMenuInflater() { return base.getMenuInflater(); }
    @Override public void onCreate(Bundle savedInstanceState) { base.onCreate(savedInstanceState); }
    @Override public void onPostCreate(Bundle savedInstanceState) { base.onPostCreate(savedInstanceState); }
    /**
     * newConfig reaches base as it arrives, without the chosen locale being set on it again.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) { base.onConfigurationChanged(newConfig); }
    @Override public void onStart() { base.onStart(); }
    @Override public void onStop() { base.onStop(); }
    @Override public void onPostResume() { base.onPostResume(); }
    @Override public <T extends View> T findViewById(int id) { return base.findViewById(id); }
    @Override public void setContentView(View v) { base.setContentView(v); }
    @Override public void setContentView(int resId) { base.setContentView(resId); }
    @Override public void setContentView(View v, ViewGroup.LayoutParams lp) { base.setContentView(v, lp); }
    @Override public void addContentView(View v, ViewGroup.LayoutParams lp) { base.addContentView(v, lp); }
    @Override public void setTitle(CharSequence title) { base.setTitle(title); }
    @Override public void invalidateOptionsMenu() { base.invalidateOptionsMenu(); }
    @Override public void onDestroy() { base.onDestroy(); }
    @Override public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() { return base.getDrawerToggleDelegate(); }
    @Override public boolean requestWindowFeature(int featureId) { return base.requestWindowFeature(featureId); }
    @Override public boolean hasWindowFeature(int featureId) { return base.hasWindowFeature(featureId); }
    @Override public ActionMode startSupportActionMode(ActionMode.Callback callback) { return base.startSupportActionMode(callback); }
    @Override public void installViewFactory() { base.installViewFactory(); }
    @Override public View createView(View parent, String name, Context context, AttributeSet attrs) { return base.createView(parent, name, context, attrs); }
    @Override public void setHandleNativeActionModesEnabled(boolean enabled) { base.setHandleNativeActionModesEnabled(enabled); }
    @Override public boolean isHandleNativeActionModesEnabled() { return base.isHandleNativeActionModesEnabled(); }
    @Override public void onSaveInstanceState(Bundle outState) { base.onSaveInstanceState(outState); }
    @Override public boolean applyDayNight() { return base.applyDayNight(); }
    @Override public void setLocalNightMode(int mode) { base.setLocalNightMode(mode); }
}
