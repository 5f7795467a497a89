package com.alnetor.ewaapp;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of Firebase's start: on a device Firebase's start-up provider (manifest) sets up the default
 * FirebaseApp before the app's onCreate; Robolectric starts manifest providers only after it, so the first call
 * sets it up.
 */
@Implements(FirebaseApp.class)
public class ShadowFirebaseApp {

    @Implementation
    protected static FirebaseApp getInstance() {
        Context context = RuntimeEnvironment.getApplication();
        List<FirebaseApp> apps = FirebaseApp.getApps(context);
        return apps.isEmpty() ? FirebaseApp.initializeApp(context) : apps.get(0);
    }
}
