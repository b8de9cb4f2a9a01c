/*
 * Checks how AppRequest routes a Retrofit call's outcome onto its listeners, against an HttpServer
 * on a free local port. The server's /crop handler picks its reply from the query string. A value
 * ending in "api" gets an envelope with success false and an error object. One ending in "http"
 * gets status 503 with a plain body. Anything else gets a data object. The async path is checked
 * through run, which records listener calls in order; startSync is checked by its return value.
 */
package com.torladex.shengfeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.torladex.shengfeng.network.ApiResponse;
import com.torladex.shengfeng.network.GsonProvider;
import com.torladex.shengfeng.network.api.ApiCreator;
import com.torladex.shengfeng.network.listener.OnCompleteListener;
import com.torladex.shengfeng.network.listener.OnFailListener;
import com.torladex.shengfeng.network.listener.OnSuccessListener;
import com.torladex.shengfeng.network.request.AppRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** AppRequest through RequestFactory and RetrofitAdapter, against a tiny API served here. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * The "case" query value is what the server reads to choose its reply.
     */
    interface CropApi {
        @GET("crop")
        Call<ApiResponse<Crop>> crop(@Query("case") String answer);
    }

    /**
     * Gson fills name from the envelope's "data" object.
     */
    static class Crop {
        String name;
    }

    private HttpServer server;
    private CropApi api;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port; the real port is read back from getAddress
        // when the service is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/crop", exchange -> {
            // getQuery gives the raw "case=..." string, so endsWith tests the value; "ok" matches
            // neither branch and gets the success body.
            String answer = exchange.getRequestURI().getQuery();
            int code = 200;
            String body = "{\"success\":true,\"data\":{\"name\":\"小麦\"}}";
            if (answer.endsWith("api")) {
                body = "{\"success\":false,\"error\":{\"code\":7,\"message\":\"库存不足\"}}";
            } else if (answer.endsWith("http")) {
                code = 503;
                body = "busy";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which differs from the string length because the
            // name is multi-byte.
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The base URL ends with "/" so Retrofit resolves the relative "crop" path under it.
        api = ApiCreator.getInstance().createService(CropApi.class, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void startMapsSuccessApiErrorHttpErrorAndFailureOntoTheListeners() throws Exception {
        assertEquals("[success 小麦, complete]", run(api.crop("ok")));
        // An API error reaches onFail with its own code and message. A 503 reaches onFail as an
        // Error whose code is the status and whose message is the body.
        assertEquals("[fail {\"code\":7,\"message\":\"库存不足\"}, complete]", run(api.crop("api")));
        assertEquals("[fail {\"code\":503,\"message\":\"busy\"}, complete]", run(api.crop("http")));
        // Nothing listens on port 1 here, so the connection is refused and onError gets a
        // ConnectException.
        CropApi closed = ApiCreator.getInstance().createService(CropApi.class, "http://127.0.0.1:1/");
        String failed = run(closed.crop("ok"));
        assertTrue(failed, failed.matches("\\[error java.net.ConnectException.*, complete]"));
    }

    @Test
    public void startSyncReturnsTheDataOrNull() {
        // startSync yields the data on success and null for both the API error and the HTTP error.
        assertEquals("小麦", new AppRequest<Crop>().setRequest(api.crop("ok")).startSync().name);
        assertNull(new AppRequest<Crop>().setRequest(api.crop("api")).startSync());
        assertNull(new AppRequest<Crop>().setRequest(api.crop("http")).startSync());
    }

    /** Starts the call and returns what reached the listeners, in order. */
    private static String run(Call<ApiResponse<Crop>> call) throws InterruptedException {
        List<String> heard = new ArrayList<>();
        // Only onComplete counts the latch down, so waiting on it means every earlier listener
        // call has already been recorded.
        CountDownLatch done = new CountDownLatch(1);
        new AppRequest<Crop>()
                .setRequest(call)
                .setSuccessListener(new OnSuccessListener<Crop>() {
                    @Override
                    public void onSuccess(Crop result) {
                        heard.add("success " + result.name);
                    }
                })
                .setFailListener(new OnFailListener<ApiResponse.Error>() {
                    @Override
                    public void onFail(ApiResponse.Error error) {
                        heard.add("fail " + GsonProvider.getGson().toJson(error));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        heard.add("error " + throwable);
                    }
                })
                .setCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        heard.add("complete");
                        done.countDown();
                    }
                })
                .start();
        // A bounded wait makes a call that never completes fail the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Complete comes last on every path; give a wrong late call the chance to show.
        Thread.sleep(50);
        return heard.toString();
    }
}
