/*
 * Pay page driven by the PayParams carried on the launching intent. refreshView fills the fields,
 * the pay button posts a create-order request, and the cancel button only closes the activity.
 * Both request outcomes and onDestroy go through report, which lets only its first call through. A
 * request result sent before the page closes therefore wins over the cancel that onDestroy sends.
 */
package com.galvafen.sdk.internal.view.fragment.pay;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.GalvaFenCode;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.common.utils.DataFormatUtils;
import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.R$layout;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.base.BaseFragment;
import com.galvafen.sdk.internal.base.UserRequestParam;
import com.galvafen.sdk.model.PayParams;
import com.galvafen.sdk.utils.http.HttpUtils;

/**
 * 支付页：显示商品、价格与数量，下单后把支付结果报给游戏并关闭。
 * 非定额支付由玩家输入金额，并显示游戏给的兑换比率。
 * 每次支付只报一个结果；未报结果就关闭的页面算取消。
 */
public class PayFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R$id.product_name)
    private TextView productNameView;
    @ViewInject(id = R$id.pay_amount)
    private TextView priceView;
    @ViewInject(id = R$id.ratio)
    private TextView ratioView;
    @ViewInject(id = R$id.amount)
    private TextView amountView;
    @ViewInject(id = R$id.prompt)
    private TextView promptView;
    @ViewInject(id = R$id.pay, clickable = true)
    private Button payButton;
    @ViewInject(id = R$id.cancel_pay, clickable = true)
    private Button cancelButton;

    private PayParams payParams;
    /**
     * Set by the first report call and never reset, so at most one result leaves this page
     * instance.
     */
    private boolean reported;

    @Override
    public int getContentViewId() {
        return R$layout.xy_fragment_pay;
    }

    @Override
    public void refreshView() {
        // Reads the extra stored under XY_PAY_PARAM; a launch without it fails here.
        payParams = (PayParams) getActivity().getIntent().getExtras().get("XY_PAY_PARAM");
        productNameView.setText(payParams.getProductName());
        boolean fixed = payParams.isFixedPay();
        // Fixed pay always shows the price. Otherwise a price of 0 or less leaves the field empty:
        // non-fixed with price 0 shows "", and with price 6 it shows "6".
        priceView.setText(fixed || payParams.getPrice() > 0 ? String.valueOf(payParams.getPrice()) : "");
        priceView.setEnabled(!fixed);
        // Only non-fixed pay shows a ratio: with ratio 10 and coin name "gold", the line reads "1元
        // = 10gold".
        ratioView.setText(fixed ? "" : String.format("1元 = %d%s", payParams.getRatio(), payParams.getCoinName()));
        amountView.setText(String.valueOf(payParams.getBuyNum()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppInitializer.getResId(R$id.pay)) {
            createOrder();
        } else if (id == AppInitializer.getResId(R$id.cancel_pay)) {
            // Cancel sends nothing itself; the cancel result comes from onDestroy as the activity
            // closes.
            close();
        }
    }

    /**
     * 创建订单。计费方未付款时订单处于待支付，报支付等待。非定额支付的金额为空或为 0 时不下单。
     */
    private void createOrder() {
        if (!payParams.isFixedPay()) {
            // The player's entry replaces the price in payParams, so the order carries what was
            // typed; a result of 0 or less stops here with a prompt and sends no request.
            payParams.setPrice(DataFormatUtils.obj2Basis(priceView.getText(), 0));
            if (payParams.getPrice() <= 0) {
                promptView.setText("请输入支付金额");
                return;
            }
        }
        UserRequestParam params = new UserRequestParam();
        params.put("product_id", payParams.getProductId());
        params.put("product_name", payParams.getProductName());
        params.put("price", payParams.getPrice());
        params.put("buy_num", payParams.getBuyNum());
        params.put("role_id", payParams.getRoleID());
        params.put("server_id", payParams.getServerID());
        params.put("cp_order_id", payParams.getOrderID());
        params.put("extension", payParams.getExtension());
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.CREATE_PAY_ORDER, params, new SDKCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // Reports the server's order_id as the message of the waiting result.
                report(GalvaFenCode.CODE_PAY_WAIT, data.getString("order_id"));
                // Reporting before closing means the cancel in onDestroy finds reported already
                // set and sends nothing.
                close();
            }

            @Override
            public void onFail(int code, String msg) {
                report(GalvaFenCode.CODE_PAY_FAIL, msg);
                close();
            }
        });
    }

    private void report(int code, String msg) {
        if (!reported) {
            reported = true;
            CoreInnerSDK.getInstance().onResult(code, msg);
        }
    }

    private void close() {
        FragmentActivity activity = getActivity();
        // The response can arrive after the page was detached, when getActivity returns null; then
        // there is nothing to finish.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        // Backing out or the cancel button closes the page before any result: a cancel.
        report(GalvaFenCode.CODE_PAY_CANCEL, "pay cancel");
        super.onDestroy();
    }
}
