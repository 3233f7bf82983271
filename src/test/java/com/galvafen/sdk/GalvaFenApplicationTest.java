/*
 * Puts a proxy list into the app's meta-data through Robolectric's package manager. It then drives
 * a GalvaFenApplication through attach, create, a configuration change and terminate. Recorder
 * logs each call in a static list, so the expected list shows both how many proxy instances were
 * loaded and the order in which calls arrive.
 */
package com.galvafen.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GalvaFenApplication hands its lifecycle to the proxies named in the GALVAFEN_APPLICATION_PROXY_NAME meta-data. */
@RunWith(RobolectricTestRunner.class)
public class GalvaFenApplicationTest {

    /** A proxy the meta-data names; records each call it gets. */
    public static class Recorder implements IApplicationListener {
        /**
         * Static because GalvaFenApplication creates its own instances; the test clears it before
         * the run.
         */
        static final List<String> calls = new ArrayList<>();

        public void onProxyAttachBaseContext(Context context) {
            calls.add("attach");
        }

        public void onProxyConfigurationChanged(Configuration config) {
            calls.add("config");
        }

        public void onProxyCreate() {
            calls.add("create");
        }

        public void onProxyTerminate() {
            calls.add("terminate");
        }
    }

    @Test
    public void proxiesNamedInMetaDataGetEachCallUpToTheFirstMissingClass() {
        Application host = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        // Entries are separated by '#', and a leading '.' marks a relative name; the first two
        // entries both name Recorder. .NoSuchProxy cannot be loaded, so the fourth entry never
        // receives calls and each event appears twice, not three times.
        metaData.putString("GALVAFEN_APPLICATION_PROXY_NAME", ".GalvaFenApplicationTest$Recorder"
                + "#com.galvafen.sdk.GalvaFenApplicationTest$Recorder#.NoSuchProxy#.GalvaFenApplicationTest$Recorder");
        // Set before GalvaFenApplication is built, so its attach step reads this list.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName())
                .applicationInfo.metaData = metaData;
        Recorder.calls.clear();

        GalvaFenApplication app = new GalvaFenApplication();
        app.attachBaseContext(host.getBaseContext());
        app.onCreate();
        app.onConfigurationChanged(new Configuration());
        app.onTerminate();
        // Calls are grouped by event: both proxies receive attach before either receives create,
        // and so on.
        assertEquals(Arrays.asList("attach", "attach", "create", "create", "config", "config", "terminate",
                "terminate"), Recorder.calls);
    }
}
