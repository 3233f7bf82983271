/*
 * Demo activity that drives the game SDK. onCreate sets the layout, registers itself with
 * DemoUtils, wires its buttons and initializes the SDK with a demo config and an
 * SDKCallBackHandler. Each lifecycle callback is then forwarded to the SDK after the framework's
 * own handling. Button clicks map to login, logout, server list, payment, data report, account
 * center, exit and the real-name checks in Only52xy.
 */
package com.galvafen.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.galvafen.sdk.GalvaFenGameSDK;
import com.galvafen.sdk.common.GalvaFenGameConfig;
import com.galvafen.sdk.common.bean.UserExtraData;
import com.galvafen.sdk.common.utils.LogUtils;

public class MainActivity extends Activity implements View.OnClickListener {

    private String uniqueUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because DemoUtils and initViews look up views in it.
        setContentView(R.layout.activity_main);
        DemoUtils.getInstance().setContext(this);
        initViews();

        System.out.println("显示数据");

        GalvaFenGameConfig config = new GalvaFenGameConfig();
        config.setAppId("10001");
        // Demo credentials and the floating-widget flag are set on the config before init receives
        // it.
        config.setAppKey("demo_app_key");
        config.setSecretKey("demo_secret_key");
        config.setShowFloat(true);
        // DemoUtils already holds this activity at this point, which SDKCallBackHandler relies on
        // when it shows a pay result.
        GalvaFenGameSDK.getInstance().init(this, config, new SDKCallBackHandler());

    }

    /**
     * Registers this activity as the click listener of each button handled in onClick.
     */
    private void initViews() {
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.btn_obtain_server_list).setOnClickListener(this);
        findViewById(R.id.btn_pay_fixed).setOnClickListener(this);
        findViewById(R.id.btn_pay_unfixed).setOnClickListener(this);
        findViewById(R.id.btn_data_report).setOnClickListener(this);
        findViewById(R.id.btn_account_center).setOnClickListener(this);
        findViewById(R.id.btn_finish).setOnClickListener(this);
        findViewById(R.id.btn_user_auth).setOnClickListener(this);
        findViewById(R.id.btn_query_user_auth).setOnClickListener(this);
        findViewById(R.id.btn_anti_addiction).setOnClickListener(this);
    }

    /**
     * Each lifecycle override calls super first and then forwards the same event to the SDK.
     */
    @Override
    protected void onStart() {
        super.onStart();
        GalvaFenGameSDK.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("测试 MainActivity onResume");
        GalvaFenGameSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GalvaFenGameSDK.getInstance().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GalvaFenGameSDK.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GalvaFenGameSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GalvaFenGameSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GalvaFenGameSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GalvaFenGameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key triggers the SDK exit flow, and the event is still passed on to the
            // default handling below.
            GalvaFenGameSDK.getInstance().exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids without a case fall to default and do nothing.
        switch (v.getId()) {
            case R.id.btn_login:
                //用户点击登录按钮
                GalvaFenGameSDK.getInstance().silenceLogin();
                break;
            case R.id.btn_logout:
                //用户点击注销按钮
                GalvaFenGameSDK.getInstance().logout();
                break;
            case R.id.btn_obtain_server_list:
                //获取服务器列表
                GalvaFenGameSDK.getInstance().requestAvailableServer();
                break;
            case R.id.btn_pay_fixed:
                //进入定额支付
                PayUtils.getInstance().invokeSDKPay(true, 100);
                break;
            case R.id.btn_pay_unfixed:
                //进入非定额支付
                PayUtils.getInstance().invokeSDKPay(false, 0);
                break;
            case R.id.btn_data_report:
                //上传游戏数据
                dataReport();
                break;
            case R.id.btn_account_center:
                //账号中心
                if (GalvaFenGameSDK.getInstance().hasAccountCenter()) {
                    GalvaFenGameSDK.getInstance().showAccountCenter();
                }
                break;
            case R.id.btn_finish:
                //安全退出
                GalvaFenGameSDK.getInstance().exit();
                break;
            case R.id.btn_user_auth:
                userAuth();
                break;
            case R.id.btn_query_user_auth:
                queryAuth();
                break;
            case R.id.btn_anti_addiction:
                Only52xy.getInstance().antiAddiction();
                break;
            default:
                break;
        }
    }

    private void queryAuth() {
        Only52xy.getInstance().selectQueryAuth(this);
    }

    private void userAuth() {
        Only52xy.getInstance().selectUserAuth(this);
    }

    private void dataReport() {
        //数据上报
        UserExtraData extraData = new UserExtraData();
        extraData.setDataType(1);
        extraData.setServerID("9001");
        extraData.setServerName("xxx");
        extraData.setRoleID("1");
        extraData.setRoleName("xx");
        extraData.setRoleLevel("100");
        // Both timestamps are whole seconds, because integer division drops the milliseconds; for
        // example, 12,345 ms becomes 12.
        extraData.setRoleCTime(System.currentTimeMillis() / 1000);
        extraData.setRoleLevelIMTime(System.currentTimeMillis() / 1000);
        extraData.setMoneyNum("9999999");
        extraData.setVip("0");
        extraData.setPower("0");
        GalvaFenGameSDK.getInstance().submitExtraData(extraData);
    }

    public String getUniqueUserId() {
        return uniqueUserId;
    }

    public void setUniqueUserId(String uniqueUserId) {
        this.uniqueUserId = uniqueUserId;
    }

}
