package com.qualevia.tapngosdk.api.request;

import java.util.HashMap;

/**
 * Where a request is posted and the form fields it posts.
 */
public interface IHttpRequest {

    String getUrl();

    HashMap<String, String> getBodyMap();
}
