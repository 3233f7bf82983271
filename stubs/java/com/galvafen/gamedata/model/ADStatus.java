// Stand-in for the analytics module's ad event kinds (com.galvafen.gamedata.model.ADStatus).
package com.galvafen.gamedata.model;

public enum ADStatus {
    /** 广告加载成功->曝光 */
    Expose,
    /** 广告展示出来 */
    SHOW,
    /** 广告被关闭了 */
    CLOSE,
    /** 广告被点击了 */
    CLICK
}
