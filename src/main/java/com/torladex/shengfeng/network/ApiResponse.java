package com.torladex.shengfeng.network;

/**
 * Envelope of every API answer: success tells whether data holds the result or error tells why
 * not.
 */
public class ApiResponse<T> {

    private boolean success;
    private T data;
    private Error error;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public static class Error {

        private int code;
        private String message;

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
