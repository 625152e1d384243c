/*
 * Callbacks that receive a Response, or a Response plus an error message.
 */
package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public interface ResponseListener {
    void onResponse(Response response) throws UnsupportedEncodingException;
    void onResponseError(Response response, String errorMessage);
}
