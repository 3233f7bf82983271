/*
 * Implements IGalvaFenSDKCallBack by appending one space-joined line per call to calls. Tests can
 * then match exact strings such as "init 1 init success" or count the lines that start with "login
 * 1".
 */
package com.galvafen.sdk;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/** The game's side of the SDK in tests: records each callback as one line. */
public class RecordingCallBack implements IGalvaFenSDKCallBack {
    /**
     * Copy-on-write because callbacks may arrive on worker threads while waitUntil reads the list
     * on the test thread.
     */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    @Override
    public void onInitResult(int code, String msg) {
        calls.add("init " + code + " " + msg);
    }

    @Override
    public void onLoginResult(int code, String msg, String openId, String token, boolean loggedIn) {
        // Example: a success for openid u-1 with token t-1 reads "login 1 <msg> u-1 t-1 true".
        calls.add("login " + code + " " + msg + " " + openId + " " + token + " " + loggedIn);
    }

    @Override
    public void onLogoutResult(int code, String msg) {
        calls.add("logout " + code + " " + msg);
    }

    @Override
    public void onExitResult(int code) {
        calls.add("exit " + code);
    }

    @Override
    public void onPayResult(int code, String msg) {
        calls.add("pay " + code + " " + msg);
    }

    @Override
    public void onUserAuthResult(int code) {
        calls.add("auth " + code);
    }

    @Override
    public void onServerListResult(int code, String msg, String json) {
        calls.add("servers " + code + " " + msg + " " + json);
    }

    public String last() {
        // Returns null when nothing has been recorded yet.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }
}
