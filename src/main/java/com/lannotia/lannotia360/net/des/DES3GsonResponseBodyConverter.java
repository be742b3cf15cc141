/*
 * Retrofit converter that turns a response body into T. The body text is run through AES.decode,
 * then parsed once as BaseResponseBean to inspect the result code. Only if that code is not 0 is
 * it parsed again by the type adapter into the caller's type. A result code of 0 becomes an
 * exception thrown from convert, so it reaches the Rx chain as an error instead of a value.
 */
package com.lannotia.lannotia360.net.des;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.lannotia.lannotia360.net.BaseResponseBean;
import com.lannotia.lannotia360.net.aes.AES;
import com.lannotia.lannotia360.net.exception.TokenException;
import com.lannotia.lannotia360.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

public class DES3GsonResponseBodyConverter<T> implements Converter<ResponseBody, T>{

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    DES3GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        String data = value.string();
        String response = null;
        try {
            response = AES.decode(data);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("ClientGeneratorFactory", e.toString());
        }
        LogUtils.d("ClientGeneratorFactory", "原始返回数据="+response);
        BaseResponseBean object = gson.fromJson(response, BaseResponseBean.class);
        // Order matters: a code of 0 whose message contains "token" gets a re-login suffix, one
        // containing the login word is thrown as is, and any other 0 becomes a RuntimeException.
        // Each path closes the body itself because the finally below is not reached.
        if (object.getResultCode() == 0 && object.getResultMessage().contains("token")){
            value.close();
            throw new TokenException(object.getResultMessage()+"请重新登录");
        } else if(object.getResultCode() == 0 && object.getResultMessage().contains("登录")
            ){
            value.close();
            throw new TokenException(object.getResultMessage());
        } else if (object.getResultCode() == 0){
            value.close();
            throw new RuntimeException(object.getResultMessage());
        }
        MediaType contentType = value.contentType();
        // The charset comes from Content-Type and defaults to UTF-8; the decoded string is encoded
        // and read back with that same charset, so the round trip keeps its characters.
        Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
        InputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
