/*
 * Facade contract: init with the host activity, then the ad calls.
 */
package com.galvafen.ad.common;

import android.app.Activity;

/**
 * The ad SDK's public calls: init, then the business calls.
 */
public interface ISDK extends IADProfession {
    void init(Activity activity);
}
