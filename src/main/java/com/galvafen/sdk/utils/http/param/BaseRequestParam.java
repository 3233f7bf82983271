package com.galvafen.sdk.utils.http.param;

import java.util.HashMap;

/**
 * 请求参数集，由 HttpUtils 以表单形式提交
 */
public class BaseRequestParam extends HashMap<String, Object> {
}
