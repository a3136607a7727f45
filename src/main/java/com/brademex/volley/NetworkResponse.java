package com.brademex.volley;

import com.droi.sdk.core.DroiObject;

/**
 * A cloud-code call's reply. statusCode is 0 when the call went through; anything else is a
 * network failure.
 */
public class NetworkResponse {
    public final int statusCode;
    public final DroiObject dataDroiObject;

    public NetworkResponse(int statusCode, DroiObject dataDroiObject) {
        this.statusCode = statusCode;
        this.dataDroiObject = dataDroiObject;
    }
}
