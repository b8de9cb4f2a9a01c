// Stand-in for the Bmob SDK's BmobObject: a row of a table kept by the stand-in server
// (stubs/standin), reached over Bmob-style REST at the base URL in the system property
// "shengfeng.server". Answers come back on the main thread.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BmobObject {

    static final Gson GSON = new Gson();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Posts this object's fields as a new row of the table named after its class.
     */
    public void save(final SaveListener<String> listener) {
        send("/1/classes/" + getClass().getSimpleName(), GSON.toJson(this), new Answer() {
            @Override
            public void ok(JsonObject body) {
                objectId = body.get("objectId").getAsString();
                createdAt = body.get("createdAt").getAsString();
                updatedAt = body.has("updatedAt") ? body.get("updatedAt").getAsString() : createdAt;
                listener.done(objectId, null);
            }

            @Override
            public void failed(BmobException e) {
                listener.done(null, e);
            }
        });
    }

    interface Answer {
        void ok(JsonObject body);

        void failed(BmobException e);
    }

    /**
     * GETs (jsonBody null) or POSTs JSON to the server; the answer's JSON object, or the error,
     * is handed on on the main thread.
     */
    static void send(String pathAndQuery, String jsonBody, final Answer answer) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(System.getProperty("shengfeng.server") + pathAndQuery);
        } catch (IllegalArgumentException e) {
            main.post(() -> answer.failed(new BmobException(e)));
            return;
        }
        if (jsonBody != null) {
            builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody));
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> answer.failed(new BmobException(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body.string();
                    if (!response.isSuccessful()) {
                        main.post(() -> answer.failed(new BmobException("HTTP " + response.code() + ": " + text)));
                        return;
                    }
                    JsonObject json = GSON.fromJson(text, JsonObject.class);
                    main.post(() -> answer.ok(json));
                } catch (Exception e) {
                    main.post(() -> answer.failed(new BmobException(e)));
                }
            }
        });
    }
}
