package com.galvafen.sdk.common;

/**
 * SDK内部监听器的标记接口
 */
public interface IBaseListener {
}
