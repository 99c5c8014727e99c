/*
 * Checks two wire rules, each in isolation with no backend running. The request interceptor must
 * pack a request's query parameters into one encrypted enc_data parameter and leave token in the
 * clear. The Gson response converter must decrypt and URL-decode a reply body, and throw
 * ApiException when the reply's code is not 1.
 */
package com.eltavel.mba.net;

import com.eltavel.mba.model.ResponseData;
import com.eltavel.mba.net.converter.IGsonFactory;
import com.eltavel.mba.net.exception.ApiException;
import com.eltavel.mba.net.interceptor.RequestInterceptor;
import com.eltavel.mba.util.DES;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.net.URLDecoder;
import java.net.URLEncoder;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** The wire rules every request and reply rests on. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @Test
    public void interceptorMovesParametersIntoEncDataButKeepsToken() throws Exception {
        // A one-element array lets the lambda below record the request it receives, since a lambda
        // can only capture effectively final locals.
        final Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        client.newCall(new Request.Builder().url("http://127.0.0.1/v1/a.htm?phone=138&code=12&token=t").build()).execute();

        HttpUrl url = sent[0].url();
        assertEquals("t", url.queryParameter("token"));
        assertNull(url.queryParameter("phone"));
        // Undoes the interceptor's encoding: DES-decrypt, then URL-decode. The result holds phone
        // and code in their query order, with no token.
        String json = URLDecoder.decode(DES.decrypt(url.queryParameter("enc_data"), "YOUR_API_ENCRYPT_KEY"), "UTF-8");
        assertEquals("{\"phone\":\"138\",\"code\":\"12\"}", json);
    }

    @Test
    public void converterRefusesAReplyWhoseCodeIsNotOne() throws Exception {
        // Asks the factory for the ResponseData converter directly, with no annotations and a null
        // retrofit argument, so no Retrofit instance is built.
        Converter<ResponseBody, ?> converter = IGsonFactory.create()
                .responseBodyConverter(ResponseData.class, new Annotation[0], null);
        try {
            // A reply with code 0 must surface as ApiException carrying the reply's code and
            // message, not as a parsed ResponseData.
            converter.convert(reply("{\"code\":0,\"message\":\"验证码错误\"}"));
            fail("a refused reply must throw");
        } catch (ApiException e) {
            assertEquals(0, e.getCode());
            assertEquals("验证码错误", e.getMessage());
        }
        // A reply with code 1 passes through, and its message is readable on the result.
        ResponseData accepted = (ResponseData) converter.convert(reply("{\"code\":1,\"message\":\"ok\"}"));
        assertEquals("ok", accepted.getMessage());
    }

    private static ResponseBody reply(String json) throws Exception {
        // Builds a body the way the converter expects one: JSON URL-encoded, then DES-encrypted.
        // This is the mirror of what the converter undoes.
        return ResponseBody.create(MediaType.parse("text/plain"), DES.encrypt(URLEncoder.encode(json, "UTF-8")));
    }
}
