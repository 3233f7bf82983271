/*
 * Show case that adds the two values the CSJ requests need to the common show case fields.
 */
package com.galvafen.ad.p;

import com.galvafen.ad.common.GalvaFenAdShowCase;

/**
 * Show case of the CSJ plug-in: the ad network's code id and the screen orientation
 * (TTAdConstant.HORIZONTAL / VERTICAL).
 */
public class CsjAdShowCase extends GalvaFenAdShowCase {
    /**
     * Filled from the show case's ad id by AdPluginUtils.generateAdParams and sent as the AdSlot
     * code id.
     */
    private String codeId;
    /**
     * HORIZONTAL when the params' landscape flag is set, otherwise VERTICAL.
     */
    private int orientation;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
