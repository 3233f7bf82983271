/*
 * Exercises the shared GalvaFenSDKParams store and the CoreInnerSDK getters built on it. The store
 * reached through getSdkParams is the same one that new GalvaFenSDKParams instances write into, so
 * every change persists across tests. The After step restores the asset values of galvafen_channel
 * and MASTER_ID, which the tests overwrite. This class does not extend SdkTestBase, so no reset
 * runs before each test.
 */
package com.galvafen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import com.alibaba.fastjson.JSON;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK's parameter store and the values CoreInnerSDK derives from it. */
@RunWith(RobolectricTestRunner.class)
public class GalvaFenSDKParamsTest {
    private final GalvaFenSDKParams params = CoreInnerSDK.getInstance().getSdkParams();

    @After
    public void restoreAssetValues() {
        params.mustPut("galvafen_channel", "1001_2");
        params.mustPut("MASTER_ID", "25");
    }

    @Test
    public void putNeverOverwritesMustPutDoesAndGettersDefault() {
        // The constructor's map lands in the same store that params reads, so the put below meets
        // an existing key.
        new GalvaFenSDKParams(Collections.singletonMap("t_key", "from-assets"));
        params.put("t_key", "second");
        // A null value is not stored at all.
        params.put("t_null", null);
        assertEquals("from-assets", params.getString("t_key"));
        assertFalse(params.contains("t_null"));
        params.mustPut("t_key", "third");
        assertEquals("third", params.getString("t_key"));

        // Missing keys give type defaults (an empty string, zeros and false), never null or an
        // exception.
        assertEquals("", params.getString("t_missing"));
        assertEquals(0, params.getInt("t_missing"));
        assertEquals(0L, params.getLong("t_missing"));
        assertEquals(0.0, params.getDouble("t_missing"), 0);
        assertFalse(params.getBoolean("t_missing"));
        params.mustPut("t_flag", true);
        assertTrue(params.getBoolean("t_flag"));
        params.remove("t_key");
        assertFalse(params.contains("t_key"));
    }

    @Test
    public void channelAndFlagComeFromTheChannelString() {
        CoreInnerSDK sdk = CoreInnerSDK.getInstance();
        // "1001_2" is split at '_': the number before it is the channel and the number after it is
        // the flag.
        assertEquals(1001, sdk.getCurrChannel());
        assertEquals(2, sdk.getCurrFlag());
        params.mustPut("galvafen_channel", "1002");
        assertEquals(1002, sdk.getCurrChannel());
        // A value with no flag part gives flag 1, and no entry at all gives channel 1000 with flag
        // 1.
        assertEquals(1, sdk.getCurrFlag());
        params.remove("galvafen_channel");
        assertEquals(1000, sdk.getCurrChannel());
        assertEquals(1, sdk.getCurrFlag());
        // A non-numeric channel part throws NumberFormatException instead of falling back to a
        // default.
        params.mustPut("galvafen_channel", "x_2");
        try {
            sdk.getCurrChannel();
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void masterIdDefaultsTo25AndRefusesZero() {
        CoreInnerSDK sdk = CoreInnerSDK.getInstance();
        assertEquals("25", sdk.getMasterID());
        // An empty value falls back to "25", while " 7" comes back untrimmed.
        params.mustPut("MASTER_ID", "");
        assertEquals("25", sdk.getMasterID());
        params.mustPut("MASTER_ID", " 7");
        assertEquals(" 7", sdk.getMasterID());
        // Zero is refused even with spaces around it.
        params.mustPut("MASTER_ID", " 0 ");
        try {
            sdk.getMasterID();
            fail();
        } catch (RuntimeException expected) {
            assertEquals("MASTER cannot be 0", expected.getMessage());
        }
    }

    @Test
    public void clientInfoIsBase64JsonWithThePackageId() throws Exception {
        // The private weakActivity field is filled by reflection with a Robolectric activity
        // before getClientInfo runs.
        java.lang.reflect.Field activity = CoreInnerSDK.class.getDeclaredField("weakActivity");
        activity.setAccessible(true);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        activity.set(CoreInnerSDK.getInstance(), new java.lang.ref.WeakReference<>(host));
        // The result is Base64 of a JSON object; its package_id 1001 matches the channel in the
        // asset value "1001_2".
        String info = new String(Base64.decode(CoreInnerSDK.getInstance().getClientInfo(), Base64.DEFAULT));
        assertEquals(1001, JSON.parseObject(info).getIntValue("package_id"));
        assertTrue(JSON.parseObject(info).containsKey("session_id"));
    }
}
