/*
 * Checks that PluginLoader.createPlugin gives the user model for type 1 and the pay model for type
 * 2. It does so both when init reads the app's assets and when reading them throws. The second
 * round clears the singleton by reflection, so init runs on a fresh loader whose context fails on
 * getAssets.
 */
package com.galvafen.sdk.component;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.galvafen.sdk.SdkTestBase;
import com.galvafen.sdk.internal.DefaultUserModel;
import com.galvafen.sdk.p.DefaultPayModel;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** PluginLoader: plug-in classes by type from assets/xy_plugin_config.xml, or the defaults. */
public class PluginLoaderTest extends SdkTestBase {

    private static void assertUserAndPayPlugins() {
        assertTrue(PluginLoader.getInstance().createPlugin(1) instanceof DefaultUserModel);
        assertTrue(PluginLoader.getInstance().createPlugin(2) instanceof DefaultPayModel);
    }

    @Test
    public void pluginsComeFromTheAssetOrTheDefaultsWhenItCannotBeRead() throws Exception {
        launchDemo();
        PluginLoader.getInstance().init(RuntimeEnvironment.getApplication());
        assertUserAndPayPlugins();
        // Type 3 has no plug-in in either the asset or the defaults, so it gives null.
        assertNull(PluginLoader.getInstance().createPlugin(3));

        // an empty loader, so only the defaults can give the plug-ins
        Field instance = PluginLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // With the static field cleared, the next getInstance call hands out a loader that has not
        // been inited yet.
        instance.set(null, null);
        PluginLoader.getInstance().init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                // Throwing here makes the config file unreadable; init has to absorb this, since
                // the test goes on to createPlugin.
                throw new IllegalStateException("no assets");
            }
        });
        assertUserAndPayPlugins();
    }
}
