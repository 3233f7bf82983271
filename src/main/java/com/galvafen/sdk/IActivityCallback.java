/*
 * Lifecycle hooks for SDK parts that follow the host activity, with the same signatures as
 * GalvaFenGameSDK's forwarding methods.
 */
package com.galvafen.sdk;

import android.content.Intent;

import com.galvafen.sdk.common.IBaseListener;

/**
 * 主Activity生命周期监听
 */
public interface IActivityCallback extends IBaseListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onNewIntent(Intent intent);

    void onPause();

    void onRestart();

    void onResume();

    void onStart();

    void onStop();
}
