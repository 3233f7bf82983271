// Stand-in for the ad network SDK (ByteDance/Pangle open ad SDK): its constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int HORIZONTAL = 2;
}
