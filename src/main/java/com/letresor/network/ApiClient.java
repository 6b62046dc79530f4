/*
 * Builds one Retrofit ApiService lazily on the first call and hands back the same instance after
 * that. The base URL is read from the given context's resources only at that first call, and Gson
 * converts the JSON answers.
 */
package com.letresor.network;

import android.content.Context;

import com.cp.royalgroup.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Retrofit client; its base URL is the setting R.string.base_url. */
public class ApiClient {
    private static ApiService service;

    public static synchronized ApiService get(Context context) {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
