/*
 * Rewrites each outgoing request so its query parameters travel encrypted. Every query parameter
 * except token is gathered into a JSON object, encrypted with APIUtil.encrypt and stripped from
 * the URL. GET requests carry the result as an enc_data query parameter, other methods as an
 * enc_data form body, and multipart bodies are sent unchanged. The rebuilt request gets fixed
 * headers before it proceeds down the chain.
 */
package com.eltavel.mba.net.interceptor;

import com.eltavel.mba.util.APIUtil;
import com.eltavel.mba.util.Loger;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 这里的拦截器 主要是用来拦截请求，主要是用来对请求的数据做处理
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        return enCode(chain);
    }


    private Response enCode(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        Loger.e("yxx", method+"-----");
        HttpUrl httpUrl = request.url();
        Set<String> queryParameterNames = httpUrl.queryParameterNames();
        Iterator<String> iterator = queryParameterNames.iterator();
        JsonObject jsonObject = new JsonObject();
        // Values are added as JSON strings, and a repeated name keeps only its first value:
        // ?id=5&id=6&token=t&page=2 yields {"id":"5","page":"2"}.
        while (iterator.hasNext()) {
            String name = iterator.next();
            if (name.equals("token")) {
                continue;
            }
            String value = httpUrl.queryParameter(name);
            jsonObject.addProperty(name, value);
            Loger.e("yxx", "name-----" + name);
            Loger.e("yxx", "value------" + value);
        }
        Loger.e("yxx", jsonObject.toString());

        // If encryption throws, encData stays empty and the request is still sent with an empty
        // enc_data.
        String encData = "";
        try {
            encData = APIUtil.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Loger.e("yxx", encData);

        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();

        // Only token survives the clear, so it stays a plain query parameter beside enc_data.
        clearAllParams(urlBuilder, httpUrl);

        if (method.equals("GET")) {
            httpUrl = urlBuilder.scheme(httpUrl.scheme()).host(httpUrl.host()).port(httpUrl.port())
                    .addQueryParameter("enc_data", encData)
                    .build();

            // A null body keeps the GET method; the example above leaves as
            // ?token=t&enc_data=<ciphertext>.
            request = buildRequest(null, httpUrl, request);
        } else {

            httpUrl = urlBuilder.scheme(httpUrl.scheme()).host(httpUrl.host()).port(httpUrl.port())
                    .build();

            // 文件上传（multipart）原样发送
            RequestBody formBody = request.body() instanceof MultipartBody ? request.body() : new FormBody.Builder()
                    .add("enc_data", encData)
                    .build();

            request = buildRequest(formBody, httpUrl, request);
        }

        // token 不写入日志
        Loger.e("yxx", request.method() + " " + request.url().newBuilder().removeAllQueryParameters("token").build());
        return chain.proceed(request);
    }

    private Request buildRequest(RequestBody body, HttpUrl httpUrl, Request request){
        // addHeader appends, so a header the caller already set is sent twice rather than
        // replaced.
        Request.Builder builder = request.newBuilder()
                .addHeader("Content-Encoding", "application/json")
                .addHeader("user-source", "app-source.example/app")
                .addHeader("Accept-Encoding", "*")
                .addHeader("User-Agent", "Mozilla/4.0")
                .url(httpUrl);
        Request request1 =  builder.build();
        if(body == null){
            return request1;
        }
        // Any non-null body is attached with post, so a PUT or DELETE passing through the non-GET
        // branch leaves as POST.
        return request1.newBuilder()
                .post(body)
                .build();
    }
    /**
     * 清空除 token 以外的参数
     */
    private void clearAllParams(HttpUrl.Builder urlBuilder, HttpUrl httpUrl) {
        // Loops over the original URL's names rather than the builder, so removals don't change
        // the set being iterated.
        Set<String> names = httpUrl.queryParameterNames();
        for (String pName : names) {
            if (pName.equals("token")) {
                continue;
            }
            urlBuilder.removeAllQueryParameters(pName);
        }
    }

}
