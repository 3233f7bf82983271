/*
 * Demo driver for the SDK's real-name features. The select methods open dialogs that let the user
 * pick phone, ID card or both. Each choice calls the matching SDK query or bind method with a
 * listener that turns the returned status into a labelled line. Results go through
 * printInterfaceResult to DemoUtils, which logs a status of 1 as success. antiAddiction only calls
 * the SDK's getUserAuth, with no listener.
 */
package com.galvafen.sdk.example;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galvafen.sdk.GalvaFenGameSDK;
import com.galvafen.sdk.common.AuthUser;

public class Only52xy implements DemoUtilsCallBack {

    /**
     * Created when the class loads; the private constructor allows no other instance from outside.
     */
    private static Only52xy instance = new Only52xy();

    private Only52xy() {
    }

    public static Only52xy getInstance() {
        return instance;
    }

    public void selectQueryAuth(final Context context) {
        // Before the dialog appears, DemoUtils shows the nine listed buttons and hides the rest,
        // which here are the two pay buttons and the account center.
        DemoUtils.getInstance().fakeWorkFlow(
                R.id.btn_login,
                R.id.btn_logout,
                R.id.btn_init,
                R.id.btn_obtain_server_list,
                R.id.btn_finish,
                R.id.btn_data_report,
                R.id.btn_query_user_auth,
                R.id.btn_user_auth,
                R.id.btn_anti_addiction
        );
        // Positive picks phone and negative picks ID card; dismissing the dialog runs neither
        // query.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("请选择查询认证方式")
                .setPositiveButton("手机号",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                queryAuthPhone();

                            }
                        })
                .setNegativeButton("身份证",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                queryAuthID();

                            }
                        }).show();
    }


    public void selectUserAuth(Context context) {
        // Unlike the query dialog, this one leaves button visibility unchanged and offers three
        // choices, each passing its AuthUser.Auth type to userAuth.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("请选择认证方式")
                .setPositiveButton("手机号",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                userAuth(AuthUser.Auth.AUTH_TYPE_PHONE);
                            }
                        })
                .setNeutralButton("身份证+手机号",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                userAuth(AuthUser.Auth.AUTH_TYPE_PHONE_AND_ID);
                            }
                        })
                .setNegativeButton("身份证",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                userAuth(AuthUser.Auth.AUTH_TYPE_ID);
                            }
                        }).show();
    }

    private void queryAuthID() {
        // AUTH_STATUS_NOT_BIND is logged as 未绑定 and AUTH_STATUS_BIND as 已绑定. Any other code gets
        // an empty description but is still printed. Since neither code is 1, both print as STATUS_FAIL.
        GalvaFenGameSDK.getInstance().queryAuthID(new AuthUser.IAuthQueryListener() {

            @Override
            public void onQuery(int status, String idcard) {
                String strResult = "onQuery#身份证 ";
                String desc = "";
                switch (status) {
                    case AuthUser.Status.AUTH_STATUS_NOT_BIND:
                        desc = "未绑定";
                        break;
                    case AuthUser.Status.AUTH_STATUS_BIND:
                        desc = "已绑定";
                        break;
                    default:
                        break;
                }
                // The ID card value is appended as received, so a null shows as the text null.
                strResult += desc + " idcard:" + idcard;
                // The raw status, not the description, decides success or failure in the log.
                printInterfaceResult(status, strResult);

            }
        });

    }

    private void queryAuthPhone() {
        // Same mapping as the ID card query, except that the label names the phone and the
        // returned value is the phone number.
        GalvaFenGameSDK.getInstance().queryAuthPhone(new AuthUser.IAuthQueryListener() {

            @Override
            public void onQuery(int status, String phone) {
                String strResult = "onQuery#手机 ";
                String desc = "";
                switch (status) {
                    case AuthUser.Status.AUTH_STATUS_NOT_BIND:
                        desc = "未绑定";
                        break;
                    case AuthUser.Status.AUTH_STATUS_BIND:
                        desc = "已绑定";
                        break;
                    default:
                        break;
                }
                strResult += desc + " phone:" + phone;
                printInterfaceResult(status, strResult);
            }
        });
    }

    private void userAuth(int type) {
        // AUTH_BIND_SUCCESS appends 绑定成功 and AUTH_BIND_FAIL appends 绑定失败; other codes append nothing.
        GalvaFenGameSDK.getInstance().userAuth(type, new AuthUser.IAuthBindListener() {

            @Override
            public void onBind(int status) {
                String strResult = "onBind# ";
                switch (status) {
                    case AuthUser.Status.AUTH_BIND_SUCCESS:
                        strResult += "绑定成功";
                        break;
                    case AuthUser.Status.AUTH_BIND_FAIL:
                        strResult += "绑定失败";
                        break;
                    default:
                        break;
                }
                // The status code itself is forwarded, so only a value of 1 is logged as success.
                printInterfaceResult(status, strResult);
            }
        });
    }

    //防沉迷查询
    public void antiAddiction() {
        // Takes no callback, and nothing in this class prints the result.
        GalvaFenGameSDK.getInstance().getUserAuth();
    }

    /**
     * Implements DemoUtilsCallBack by forwarding to DemoUtils, so every result here uses its tag
     * and its success rule.
     */
    @Override
    public void printInterfaceResult(int status, String result) {
        DemoUtils.getInstance().printInterfaceResult(status, result);
    }

}
