/*
 * Runs a Retrofit call yielding an ApiResponse wrapper and reports the outcome to listener fields
 * inherited from Requestable. Async and sync paths both go through handleSuccess, which sorts a
 * response into success with the wrapped data or failure with an ApiResponse.Error; transport
 * exceptions go to the error listener. Each report is followed by the complete listener.
 */
package com.torladex.shengfeng.network.adapter;

import android.os.SystemClock;

import com.torladex.shengfeng.network.ApiResponse;
import com.torladex.shengfeng.network.NetLog;
import com.torladex.shengfeng.network.request.AppRequest;
import com.torladex.shengfeng.network.request.Requestable;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitAdapter<T> extends Requestable<T, ApiResponse.Error> {
    private Call<ApiResponse<T>> call;

    public RetrofitAdapter(AppRequest<T> request) {
        // The call comes from the request at construction, and a Retrofit Call can be executed or
        // enqueued only once.
        call = request.getCall();
    }

    @Override
    public void requestAsync() {
        call.enqueue(new Callback<ApiResponse<T>>() {
            @Override
            public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
                handleSuccess(response);
            }

            @Override
            public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
                handleError(t);
            }
        });
    }

    @Override
    public T requestSync() {
        // Returns the wrapped data only for a successful ApiResponse; every failure or exception
        // path returns null after notifying the listeners.
        T data = null;
        try {
            Response<ApiResponse<T>> response = call.execute();
            data = handleSuccess(response);
        } catch (Exception e) {
            e.printStackTrace();
            returnError(e);
        }
        return data;
    }

    @Override
    public boolean cancel() {
        // Listeners are cleared first, so a callback still arriving for the cancelled call finds
        // them null and reports nothing.
        successListener = null;
        failListener = null;
        completeListener = null;
        if (call != null) {
            call.cancel();
        }
        return true;
    }

    /**
     * A listener that throws is logged and never propagates.
     */
    private void returnSuccess(T result) {
        if (successListener != null) {
            try {
                successListener.onSuccess(result);
            } catch (Throwable throwable) {
                NetLog.logE(throwable);
            }
        }
        // Completion is reported even when no success listener is set or it threw.
        returnComplete();
    }

    private void returnFail(ApiResponse.Error error) {
        if (failListener != null) {
            try {
                failListener.onFail(error);
            } catch (Throwable throwable) {
                NetLog.logE(throwable);
            }
        }
        returnComplete();
    }

    private void returnError(Throwable e) {
        if (failListener != null) {
            try {
                failListener.onError(e);
            } catch (Throwable throwable) {
                NetLog.logE(throwable);
            }
        }
        returnComplete();
    }

    private void returnComplete() {
        if (completeListener != null) {
            try {
                completeListener.onComplete();
            } catch (Throwable throwable) {
                NetLog.logE(throwable);
            }
        }
    }

    /**
     * A null response or null body fails with a null error; a 2xx whose wrapper reports failure
     * fails with the wrapper's error; a non-2xx response fails with an Error built from status and
     * raw body.
     */
    private T handleSuccess(Response<ApiResponse<T>> response) {
        if (response == null) {
            returnFail(null);
            return null;
        } else {
            if (response.isSuccessful()) {
                ApiResponse<T> res = response.body();
                if (res == null) {
                    returnFail(null);
                    return null;
                } else {
                    if (res.isSuccess()) {
                        returnSuccess(res.getData());
                        return res.getData();
                    } else {
                        returnFail(res.getError());
                        return null;
                    }
                }
            } else {
                ResponseBody errorBody = response.errorBody();
                if (errorBody == null) {
                    returnFail(null);
                    return null;
                } else {
                    // For example, a 404 whose body reads not found gives code 404 and that text
                    // as message; if reading fails, the message stays unset.
                    ApiResponse.Error err = new ApiResponse.Error();
                    err.setCode(response.code());
                    try {
                        err.setMessage(errorBody.string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    returnFail(err);
                    return null;
                }
            }
        }
    }

    private void handleError(Throwable throwable) {
        returnError(throwable);
    }

    private int getTimeStamp() {
        // Uptime in milliseconds divided by 1024, so 5120 ms gives 5.
        return (int) (SystemClock.uptimeMillis() / 1024);
    }
}
