/*
 * Receives the SDK's result callbacks for the demo. Init, logout and server-list results are
 * ignored, login prints only on status 1, and exit ends the process. Payment results are logged
 * and shown in the screen's message label through DemoUtils.
 */
package com.galvafen.sdk.example;

import android.util.Log;
import android.widget.TextView;

import com.galvafen.sdk.GalvaFenCode;
import com.galvafen.sdk.IGalvaFenSDKCallBack;
import com.galvafen.sdk.common.utils.LogUtils;

public class SDKCallBackHandler implements IGalvaFenSDKCallBack {

    @Override
    public void onInitResult(int code, String message) {
    }

    @Override
    public void onLoginResult(int status, String result, String openId, String token, boolean loggedIn) {
        if (status == 1) {
            System.out.println("报错信息=1");
        }
    }

    @Override
    public void onLogoutResult(int code, String msg) {
    }

    /**
     * The status is not checked: every exit result ends the process with code 0.
     */
    @Override
    public void onExitResult(int status) {
        //直接退出主程序
        System.exit(0);
    }

    @Override
    public void onPayResult(int status, String result) {
        // Codes that match no case leave the label blank, but the message is still logged and
        // displayed.
        String strStatus = "";
        switch (status) {
            case GalvaFenCode.CODE_PAY_CANCEL:
                strStatus = "CODE_PAY_CANCEL";
                break;
            case GalvaFenCode.CODE_PAY_FAIL:
                strStatus = "CODE_PAY_FAIL";
                break;
            case GalvaFenCode.CODE_PAY_SUCCESS:
                strStatus = "CODE_PAY_SUCCESS";
                break;
            case GalvaFenCode.CODE_PAY_WAIT:
                strStatus = "CODE_PAY_WAIT";
                break;
            default:
                break;
        }
        final String strMessage = "接口请求状态>>" + strStatus + " || " + "接口请求返回信息>>" + result;
        Log.d(DemoUtils.getInstance().getTag(), strMessage);
        // The label update is posted to the UI thread, and strMessage is final so the Runnable can
        // capture it; DemoUtils must already hold the activity.
        DemoUtils.getInstance().getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView textView = DemoUtils.getInstance().getContext().findViewById(R.id.tv_samples_label_msg);
                textView.setText(strMessage);
            }
        });

    }

    @Override
    public void onServerListResult(int code, String errorMsg, String serverListMsg) {
    }

    /**
     * 实名查询结果
     */
    @Override
    public void onUserAuthResult(int code) {
        LogUtils.d("实名查询结果：" + code);
    }
}
