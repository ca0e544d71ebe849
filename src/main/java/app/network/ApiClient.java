/*
 * Builds one shared Retrofit instance for the service interfaces in this package. An OkHttp client
 * carrying a device-info interceptor is built first and then handed to Retrofit, along with a Gson
 * converter for JSON and an RxJava2 adapter so that methods can return Observable.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.interceptor.DeviceInfoInterceptor;

//这是一个跟网路请求相关的类
public class ApiClient {

    public static final ApiClient INSTANCE = new ApiClient();

    public Retrofit retrofit;

    public ApiClient() {
        // 自定义OkHttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        DeviceInfoInterceptor deviceInfoInterceptor = new DeviceInfoInterceptor();


        // Every request sent through this client passes through the interceptor before it reaches
        // the network.
        builder.addInterceptor(deviceInfoInterceptor);
        OkHttpClient client = builder.build();


                // The base URL comes from the api.base.url system property, with a built-in
                // default when the property is unset.
                this.retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://app-api.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)// 自定义OkHttpClient
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }
}
