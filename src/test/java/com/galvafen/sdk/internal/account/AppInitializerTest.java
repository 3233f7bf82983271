/*
 * Checks AppInitializer.getResId after init with the application: a number from the SDK's R$layout
 * or R$id table comes back as the demo's resource of the same name, while a number that is already
 * a host id, or one found in no table, is returned unchanged.
 */
package com.galvafen.sdk.internal.account;

import static org.junit.Assert.assertEquals;

import com.galvafen.sdk.example.R;
import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.R$layout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's resource numbers resolve to the host's resources of the same name. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void tableValuesMapToHostResourcesAndOtherIdsStay() {
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(R.layout.xy_fragment_account_center_exercise,
                AppInitializer.getResId(R$layout.xy_fragment_account_center_exercise));
        assertEquals(R.id.user_name, AppInitializer.getResId(R$id.user_name));
        assertEquals(R.id.xy_upgrade_progressbar, AppInitializer.getResId(R.id.xy_upgrade_progressbar));
        assertEquals(0x12345, AppInitializer.getResId(0x12345));
    }
}
