package com.qualevia.tapngosdk.api.request;

/**
 * Base of the requests sent to the Tap & Go gateway.
 */
public abstract class ApiRequest implements IHttpRequest {
}
