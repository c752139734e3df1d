/*
 * Turns a Proxy description plus positional values into one OkHttp request and reports its
 * progress to the HttpCallback. onStart runs on the caller's thread; onMessage and then onSuccess
 * or onFailure run later on OkHttp's background threads, unless cancelled. The call and the
 * cancelled flag are the state shared between those threads and cancel. Each execute replaces
 * call, so cancel reaches only the latest request. The shown code only ever sets cancelled to
 * true, so once cancelled, an instance stays silent for any later execute.
 */
package com.selbevik.easydriod.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.HttpCallback;
import unnamed.HttpResponse;
import unnamed.Proxy;

/**
 * Runs one REST request described by a Proxy, with the given headers, on OkHttp's threads. The
 * values given to execute go to the proxy's parameters in order: as query parameters for GET, as
 * a form body for POST. The JSON response is read with Gson into the proxy's response type (2xx)
 * or error type. cancel stops a request in flight; its callback then hears nothing more.
 */
public final class EasydroidHttp {
    /**
     * Shared by every instance, so all requests use one connection pool and one dispatcher. Gson
     * instances are thread-safe, so one Gson serves all callbacks at once.
     */
    public static final OkHttpClient client = new OkHttpClient();
    public static final Gson gson = new Gson();

    public final Proxy proxy;
    public final HttpCallback callback;
    public final Map<String, String> headers;
    public Call call;
    /**
     * Volatile because cancel writes it on the caller's thread while the callbacks read it on
     * OkHttp's threads.
     */
    public volatile boolean cancelled;

    public EasydroidHttp(Proxy proxy, HttpCallback callback, Map<String, String> headers) {
        this.proxy = proxy;
        this.callback = callback;
        this.headers = headers;
    }

    /**
     * Sends the request. An unusable URL throws IllegalArgumentException before anything is sent.
     */
    public void execute(String[] values) {
        // No separator is added between baseUrl and path, and a null path leaves baseUrl as it is.
        HttpUrl base = HttpUrl.get(proxy.baseUrl + (proxy.path != null ? proxy.path : ""));
        Request.Builder builder = new Request.Builder();
        if (proxy.serviceType == RestServiceType.POST) {
            FormBody.Builder form = new FormBody.Builder();
            // Names and values pair by index up to the shorter array: three names with two values
            // send two fields, and the third name is dropped.
            for (int i = 0; i < proxy.pathParams.length && i < values.length; i++) {
                form.add(proxy.pathParams[i], values[i]);
            }
            builder.url(base).post(form.build());
        } else {
            HttpUrl.Builder url = base.newBuilder();
            for (int i = 0; i < proxy.pathParams.length && i < values.length; i++) {
                url.addQueryParameter(proxy.pathParams[i], values[i]);
            }
            builder.url(url.build()).get();
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        call = client.newCall(builder.build());
        callback.onStart();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                // Cancelling an enqueued call can make OkHttp report an IOException here; the flag
                // keeps that failure from reaching the callback.
                if (cancelled) {
                    return;
                }
                HttpResponse response = new HttpResponse();
                response.error = e;
                callback.onFailure(response);
            }

            @Override
            public void onResponse(Call doneCall, Response result) {
                if (cancelled) {
                    // The body will not be read, so closing the response here releases its
                    // connection.
                    result.close();
                    return;
                }
                HttpResponse response = new HttpResponse();
                response.statusCode = result.code();
                try (ResponseBody body = result.body()) {
                    response.text = body != null ? body.string() : null;
                } catch (IOException e) {
                    response.error = e;
                }
                // Checked again because cancel may run while the body is still being read.
                if (cancelled) {
                    return;
                }
                if (response.text != null) {
                    callback.onMessage(response.text);
                }
                // isSuccessful covers codes 200 to 299. A 404 with a JSON body is parsed as
                // errorType and goes to onFailure. A 2xx whose body failed to read also goes to
                // onFailure.
                boolean success = result.isSuccessful() && response.error == null;
                Class<?> type = success ? proxy.responseType : proxy.errorType;
                if (type != null && response.text != null) {
                    try {
                        // String.class skips Gson and keeps the raw text. A parse error turns even
                        // a 2xx into onFailure, with the exception kept in response.error.
                        response.body = type == String.class ? response.text : gson.fromJson(response.text, type);
                    } catch (JsonParseException e) {
                        response.error = e;
                        success = false;
                    }
                }
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(response);
                }
            }
        });
    }

    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Only POST selects the form body; GET and a null serviceType both take the query-parameter
     * path.
     */
    public enum RestServiceType {
        GET,
        POST
    }
}
