/*
 * Builds one shared Retrofit client whose OkHttp stack encrypts requests, applies common handling
 * and reports download progress, then streams a downloaded body into a file. getInstance stores
 * the listener in a static field before first touching the holder, so the constructor hands the
 * first caller's listener to the progress interceptor. The completion callbacks in download read
 * whatever listener the latest getInstance call stored. download fetches on the IO scheduler,
 * writes the file on the computation scheduler and reports the outcome on the Android main thread,
 * while loadPdfFile works apart from the instance with a bare Retrofit and a caller-supplied
 * callback.
 */
package com.eltavel.mba.net.download;

import android.text.TextUtils;

import com.eltavel.mba.net.converter.IGsonFactory;
import com.eltavel.mba.net.interceptor.BaseInterceptor;
import com.eltavel.mba.net.interceptor.RequestInterceptor;
import com.eltavel.mba.net.service.APIService;
import com.eltavel.mba.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientDown {
    private static final int DEFAULT_TIMEOUT = 5;
    private APIService mApiService;

    /**
     * The JVM creates the instance only when Holder is first accessed, which happens inside
     * getInstance after mListener has been assigned.
     */
    private static class Holder {
        private static final RetrofitClientDown retrofitUtils = new RetrofitClientDown();
    }

    /**
     * Shared by all callers; each getInstance call overwrites it, and download's observer reads it
     * when a callback fires, not at subscription.
     */
    private static DownloadProgressListener mListener;

    public static RetrofitClientDown getInstance(DownloadProgressListener listener) {
        mListener = listener;
        return Holder.retrofitUtils;
    }

    public APIService getApiService() {
        return mApiService;
    }

    public RetrofitClientDown() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        SSLSocketFactory sslSocketFactory = null;
        X509TrustManager trustManager = null;
        try {
            SSLContext sslContext;
            // 信任证书
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted CA
            // certificates, so server certificates are checked against the system store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Anything other than exactly one X509TrustManager throws here and lands in the
            // generic catch below, leaving both SSL variables null.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }

            trustManager = (X509TrustManager) trustManagers[0];
            sslContext = SSLContext.getInstance("TLS");

            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads mListener during construction, which runs once for the singleton, so listeners
        // passed to later getInstance calls never reach this interceptor.
        DownloadProgressInterceptor interceptor = new DownloadProgressInterceptor(mListener);
        // Application interceptors run in the order added, so RequestInterceptor rewrites and
        // encrypts the request before BaseInterceptor and the progress interceptor see it; header
        // logging sits at the network level.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                //重试失败
                .retryOnConnectionFailure(true)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new BaseInterceptor())
                .addInterceptor(interceptor)
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS));
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Converter factories are tried in the order added, so IGsonFactory gets the first chance
        // at each type and GsonConverterFactory is the fallback.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://app.courses.example")
                .addConverterFactory(IGsonFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
        mApiService = mRetrofit.create(APIService.class);

    }


    public void download(@NonNull String url, final String filePath) {
        mApiService.download(url)
                // 订阅事件发生在IO线程
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(@NonNull ResponseBody responseBody) {
                        // The body is not read here; writeFile consumes the stream later on the
                        // computation thread.
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation()) // 用于计算任务
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(@NonNull InputStream inputStream) {
                        // A RuntimeException from writeFile ends the stream here and is delivered
                        // to onError instead of onNext.
                        writeFile(inputStream, filePath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) //回调处理主线程
                .subscribe(new Observer<InputStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.e("dddddddd","onSubscribe");
                    }

                    @Override
                    public void onNext(InputStream s) {
                        // Reached only after writeFile returned normally, so the file is fully
                        // written; the stream argument is already closed.
                        mListener.onSuccess();

                        LogUtil.e("dddddddd","onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("dddddddd","onError"+e);
                        // The listener always gets the fixed text "onError"; the exception itself
                        // goes only to the log.
                        mListener.onFail("onError");

                    }

                    @Override
                    public void onComplete() {

                        LogUtil.e("dddddddd","onComplete");

                    }
                });
    }


    //写入文件
    private void writeFile(InputStream inputStream, String filePath) {
        // Any existing file at filePath is removed first, and the body is then copied in 1024-byte
        // chunks. I/O errors are rethrown so the subscriber reports them through onFail.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        // A 2500-byte body could be read as 1024, 1024 and 452 bytes; each write uses the count
        // actually read, and a read of -1 ends the loop.
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            inputStream.close();
            fos.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException", e);
        } catch (IOException e) {
            throw new RuntimeException("IOException", e);
        } finally {
            // After a successful copy the streams are already closed and a repeat close has no
            // effect; after an exception this releases them, swallowing close errors so the
            // RuntimeException propagates.
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 下载pdf
     */
    public static void loadPdfFile(String path, Callback<ResponseBody> callback){
        // Built anew on each call with OkHttp defaults, so none of the interceptors above apply
        // and, lacking an RxJava adapter, the service returns a plain Call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.courses.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        // A null or empty path enqueues nothing, and the callback is then never invoked.
        if(!TextUtils.isEmpty(path)){
            Call<ResponseBody> call = apiService.loadPdfFile(path);
            // Runs asynchronously; on Android, Retrofit delivers the callback on the main thread.
            call.enqueue(callback);
        }
    }
}
