/*
 * Turns a Retrofit response body into the requested type. It reads the body as text, DES-decrypts
 * it, URL-decodes the result as UTF-8, and checks the code from a ResponseData parse of that JSON.
 * Only then does it parse the same JSON into T with the given adapter. A decryption failure
 * becomes an IOException and any code other than 1 becomes an ApiException.
 */
package com.eltavel.mba.net.converter;

import com.eltavel.mba.model.ResponseData;
import com.eltavel.mba.net.exception.ApiException;
import com.eltavel.mba.util.DES;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.Loger;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class IResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    /**
     * Package-private, so only code in this package can build one.
     */
    IResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body and it cannot be read again, so the text is kept in response
        // for every later step.
        String response = value.string();
        Loger.i("yxx", response);
        Loger.i("yxx", "#解密前#" + response);
        // the body is DES-encrypted, URL-encoded JSON
        String decryptString = "";
        try {
            decryptString = DES.decrypt(response);
            Loger.i("yxx", "#解密后#" + URLDecoder.decode(decryptString, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            value.close();
            throw new IOException(e);
        }
        String jsString = URLDecoder.decode(decryptString, "UTF-8");
        ResponseData apiResponse = gson.fromJson(jsString, ResponseData.class);
        LogUtil.e("wanglei",jsString.toString());
        // Any code but 1 fails the call; for example, code 0 throws ApiException(0, message) and
        // the adapter never runs.
        if (apiResponse.getCode().intValue() != 1) {
            value.close();
            throw new ApiException(apiResponse.getCode().intValue(), apiResponse.getMessage());
        }
        // T is mapped from the whole decoded document, not only a data part, so its fields are
        // matched against the top level of the response.
        return adapter.fromJson(jsString);
    }
}
