// Stand-in for Play Core's AppUpdateManagerFactory, whose manager finds no Play Store under Robolectric, written from
// the app's caller (InAppUpdateImpl): it hands out Play Core's own FakeAppUpdateManager, one per application as the
// Play Store is one per device. The Play Store offers an update (the installed version code + 1) only with the system
// property play.updateAvailable=true, off by default.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public class AppUpdateManagerFactory {

    private static Context storeContext;
    private static FakeAppUpdateManager store;

    public static synchronized AppUpdateManager create(Context context) {
        Context app = context.getApplicationContext();
        if (app != storeContext) {
            storeContext = app;
            store = new FakeAppUpdateManager(app);
            if (Boolean.getBoolean("play.updateAvailable")) {
                try {
                    store.setUpdateAvailable(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode + 1);
                } catch (PackageManager.NameNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return store;
    }
}
