/*
 * Callback contract for reporting the status code and result text of an interface call.
 */
package com.galvafen.sdk.example;

/**
 * 工具返回值回调接口
 */

public interface DemoUtilsCallBack {

    void printInterfaceResult(int status, String result);

}
