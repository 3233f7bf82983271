/*
 * Posts a parameter map to a URL as a URL-encoded form and turns the JSON answer into callback
 * calls. Both httpPost overloads read the callback's declared type argument with dataType, run
 * request on a ThreadPoolManager worker, and dispatch on the Response it returns. The SDKCallback
 * form passes results back through the UI executor, while the SDKCallback2 form calls back
 * straight from the worker. request wraps post and turns every failure into status -1, while
 * httpSynPost calls post on the caller's thread and rethrows failures unchecked. The only mutable
 * state is the lazily created singleton.
 */
package com.galvafen.sdk.utils.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.common.http.callback.SDKCallback2;
import com.galvafen.sdk.common.manager.thread.ThreadPoolManager;
import com.galvafen.sdk.common.utils.AndroidUiExecutorUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求：参数以表单 POST 到 url，服务器返回 {"status":200,"msg":…,"data":…}。
 * status 为 200 时 data 解析为回调的类型参数（未给出时为 JSONObject）交给 onSuccess，
 * 否则回调 onFail(status, msg) 与 onFail(status, msg, data原文)。请求失败时 status 为 -1。
 */
public class HttpUtils {

    /**
     * Used for both the connect and the read timeout in post; when either one expires, the
     * IOException becomes status -1 in request or a RuntimeException in httpSynPost.
     */
    private static final int TIMEOUT_MS = 15000;

    private static HttpUtils instance;

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * 后台线程请求，回调全部在主线程：onPrepare → onSuccess 或两个 onFail → onFinish
     */
    @SuppressWarnings("unchecked")
    public void httpPost(final String url, final Map<String, ?> params, SDKCallback<?> callback) {
        // The unchecked cast lets data parsed to a runtime Type be passed to onSuccess; it holds
        // because that type is read from the callback's own declared argument.
        final SDKCallback<Object> cb = (SDKCallback<Object>) callback;
        final Type type = dataType(callback.getClass(), SDKCallback.class);
        AndroidUiExecutorUtils.execute(new Runnable() {
            @Override
            public void run() {
                cb.onPrepare();
            }
        });
        // The worker thread blocks on the network, and only the finished Response is handed back
        // to the UI executor, so no callback runs while the connection is open.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final Response response = request(url, params, type);
                AndroidUiExecutorUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a server answer with status 500 gives both onFail overloads and
                        // then onFinish; a timeout gives status -1 with the exception text as msg
                        // and a null dataText.
                        if (response.status == 200) {
                            cb.onSuccess(response.data);
                        } else {
                            cb.onFail(response.status, response.msg);
                            cb.onFail(response.status, response.msg, response.dataText);
                        }
                        cb.onFinish();
                    }
                });
            }
        });
    }

    /**
     * 后台线程请求，回调也在该线程执行
     */
    @SuppressWarnings("unchecked")
    public void httpPost(final String url, final Map<String, ?> params, SDKCallback2<?> callback) {
        final SDKCallback2<Object> cb = (SDKCallback2<Object>) callback;
        // The same type lookup as above, but stopping at SDKCallback2, the class this callback
        // extends.
        final Type type = dataType(callback.getClass(), SDKCallback2.class);
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Response response = request(url, params, type);
                // Unlike the UI form, only the three-argument onFail is called and there is no
                // onPrepare or onFinish; every callback runs on the pool thread, so it must not
                // touch views directly.
                if (response.status == 200) {
                    cb.onSuccess(response.data);
                } else {
                    cb.onFail(response.status, response.msg, response.dataText);
                }
            }
        });
    }

    /**
     * 同步请求，返回响应原文
     */
    public String httpSynPost(String url, Map<String, ?> params) {
        // Runs on the caller's thread and returns the raw text without parsing it, so reading
        // status and msg is left to the caller.
        try {
            return post(url, params);
        } catch (IOException e) {
            // Wraps the checked IOException, including HTTP error statuses that HttpURLConnection
            // raises from getInputStream, and puts the url in the message.
            throw new RuntimeException("request fail: " + url, e);
        }
    }

    /**
     * 回调类继承 base 时给出的类型参数；未给出（原始类型或类型变量）时为 JSONObject
     */
    private static Type dataType(Class<?> callbackClass, Class<?> base) {
        // Walks up from the concrete callback class until its direct superclass is base, so a
        // callback that extends an intermediate subclass still finds the argument given where base
        // is extended. Example: new SDKCallback<VariableSetting>(){} stops at once and gives
        // VariableSetting.class.
        Class<?> c = callbackClass;
        while (c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        Type superType = c.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            // A type variable or wildcard cannot drive JSON binding, so those cases fall through
            // to JSONObject.
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        return JSONObject.class;
    }

    private Response request(String url, Map<String, ?> params, Type type) {
        Response response = new Response();
        try {
            // Any exception here, from the network or from a body that is not a JSON object, ends
            // in the catch below.
            JSONObject body = JSON.parseObject(post(url, params));
            // getIntValue gives 0 when status is missing, and 0 takes the failure path.
            response.status = body.getIntValue("status");
            response.msg = body.getString("msg");
            // Kept as raw text whatever the outcome, so the three-argument onFail can pass on
            // exactly what the server sent.
            response.dataText = body.getString("data");
            if (response.status == 200) {
                // If binding data to the type fails, the catch turns the already-set 200 into -1,
                // while dataText still holds the raw data.
                response.data = body.getObject("data", type);
            }
        } catch (Exception e) {
            response.status = -1;
            response.msg = e.toString();
        }
        return response;
    }

    private String post(String url, Map<String, ?> params) throws IOException {
        StringBuilder form = new StringBuilder();
        // Pairs follow the map's iteration order and are joined by '&'. Example: {a: "x y", b:
        // null} is encoded as a=x+y&b=.
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            Object value = entry.getValue();
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The whole body is written and the stream closed before the response is read.
            OutputStream out = connection.getOutputStream();
            try {
                out.write(form.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                // The bytes are always decoded as UTF-8, whatever charset the response declares.
                return bytes.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            // Runs on every exit, including a failure while writing or reading.
            connection.disconnect();
        }
    }

    /**
     * status is 200 on success, the server's own value when it refuses a request, or -1 when the
     * exchange or the parsing threw; data is set only for 200.
     */
    private static class Response {
        int status;
        String msg;
        Object data;
        String dataText;
    }
}
