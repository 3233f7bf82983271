/*
 * Event ids are drawn from EventManager.nextEventId() when this class initializes, so they should
 * be referenced through these fields rather than written as literals.
 */
package com.galvafen.sdk.internal.view;

import com.galvafen.sdk.internal.manager.EventManager;

public class ViewEventType {
    /**
     * 账号信息更新的事件ID
     */
    public static final int extendEvent = EventManager.nextEventId();
    public static final int balanceEvent = EventManager.nextEventId();
    /**
     * 用户信息更新事件
     */
    public static final int userInfoEvent = EventManager.nextEventId();
    /**
     * token更新事件
     */
    public static final int tokenEvent = EventManager.nextEventId();
}
