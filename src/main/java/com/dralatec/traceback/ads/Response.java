/*
 * Holds the outcome of one request from RequestSender: the body text, a nested Status with code
 * and message, and the elapsed time. Values are set only in the constructors; there are no
 * setters.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class Response {
    private long elapsedMillis;
    private Status status;
    private String body;

    public Response(String body, int statusCode, String statusMSg, long elapsed) {
        this.body = body;
        this.elapsedMillis = elapsed;
        this.status = new Status(statusCode, statusMSg);
    }

    public final String getBody() {
        return body;
    }

    public final JSONObject toJsonObject() throws JSONException {
        // A null or empty body yields an empty JSONObject; any other text must be valid JSON or
        // JSONException is thrown.
        return !TextUtils.isEmpty(body) ? new JSONObject(body) : new JSONObject();
    }

    public final Status getStatus() {
        return status;
    }

    public final long getElapsed() {
        return elapsedMillis;
    }

    public static final class Status {
        private int code;
        private String message;

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }

    }
}
