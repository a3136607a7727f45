/*
 * Turns a Volley response from the ad backend into either an error Response or null, where null
 * means success and the payload is left in the static resultObject. A nonzero transport status
 * returns a plain VolleyError at once. Otherwise the reply object must be a
 * BradeMexServerResponse, and its numeric code picks a BradeMexErrorMessenger message in one pass
 * and a BradeMexNetworkError reason in a second. Callers must read resultObject right after a null
 * return, because every call that reaches an OK code overwrites it, even with null.
 */
package com.brademex.network;

import com.brademex.volley.NetworkResponse;
import com.brademex.volley.Response;
import com.brademex.volley.VolleyError;
import com.brademex.volley.toolbox.BradeMexCloudCodeInterface;
import com.brademex.volley.toolbox.BradeMexErrorMessenger;
import com.droi.sdk.core.DroiObject;

import org.json.JSONException;

public class BrademexServerError {
    /**
     * Static, so it is shared by all callers and requests; it holds the results of the most recent
     * OK reply.
     */
    public static DroiObject resultObject;

    /**
     * Only changes which error is built when an OK reply carries no results.
     */
    public enum Request {
        BradeMexPositioning,
        BradeMexAdPercentage,
        BradeMexBatchNative,
        BradeMexAd,
    }

    public static <T> Response<T> error(NetworkResponse response, Request request) {
        // 1. create messenger
        BradeMexErrorMessenger messenger = new BradeMexErrorMessenger();

        // 2. check NetworkError
        if (response.statusCode != 0) {
            // Any nonzero status counts as a transport failure before the body is looked at, so
            // only status 0 lets parsing go on.
            return Response.error(new VolleyError(response));
        }

        // 3. check BaaS Content data
        if (response.dataDroiObject instanceof BradeMexCloudCodeInterface.BradeMexServerResponse) {
            BradeMexCloudCodeInterface.BradeMexServerResponse dataDroiObject = (BradeMexCloudCodeInterface.BradeMexServerResponse)response.dataDroiObject;
            // The code is converted again for the reason switch below, so both switches must list
            // the same codes.
            switch (Integer.valueOf(dataDroiObject.code)) {
                case BradeMexErrorMessenger.OK:
                    resultObject = dataDroiObject.results;
                    // An OK code with null results still fails, and the request type picks the
                    // error. For example, an ad-percentage request reports "Ad unit id not found."
                    // with reason BAD_BODY, while positioning and ad requests get a VolleyError
                    // wrapping a JSONException.
                    if (resultObject == null) {
                        VolleyError error = null;
                        switch (request) {
                            case BradeMexPositioning:
                                error = new VolleyError("Empty positioning response",
                                        new JSONException("Empty response"));
                                break;
                            case BradeMexAdPercentage:
                                messenger.setError(BradeMexErrorMessenger.Error.AD_UNIT_ID_NOT_FOUND);
                                error = new BradeMexNetworkError(messenger.getMessage(), BradeMexNetworkError.Reason.BAD_BODY);
                                break;
                            case BradeMexBatchNative:
                            case BradeMexAd:
                                error = new VolleyError("Empty Ad response",
                                        new JSONException("Empty response"));
                                break;
                        }
                        return Response.error(error);
                    }
                    // Null tells the caller there was no error; the data stays in resultObject
                    // rather than being returned.
                    return null;
                case BradeMexErrorMessenger.DB_ACTION_NOT_FOUND:
                    messenger.setError(BradeMexErrorMessenger.Error.DB_ACTION_NOT_FOUND);
                    break;
                case BradeMexErrorMessenger.INTERNAL_SERVER_ERROR:
                    messenger.setError(BradeMexErrorMessenger.Error.INTERNAL_SERVER_ERROR);
                    break;
                case BradeMexErrorMessenger.AD_UNIT_STATUS_OFF:
                    messenger.setError(BradeMexErrorMessenger.Error.AD_UNIT_STATUS_OFF);
                    break;
                case BradeMexErrorMessenger.AD_UNIT_ID_NOT_FOUND:
                    messenger.setError(BradeMexErrorMessenger.Error.AD_UNIT_ID_NOT_FOUND);
                    break;
                case BradeMexErrorMessenger.SOME_REQUEST_PARAMETERS_MISSED:
                    messenger.setError(BradeMexErrorMessenger.Error.SOME_REQUEST_PARAMETERS_MISSED);
                    break;
                case BradeMexErrorMessenger.BAD_AD_UNIT_FORMAT:
                    messenger.setError(BradeMexErrorMessenger.Error.BAD_AD_UNIT_FORMAT);
                    break;
                case BradeMexErrorMessenger.AD_LOADING_COMMUNICATION_TOKEN_EXPIRED:
                    messenger.setError(BradeMexErrorMessenger.Error.AD_LOADING_COMMUNICATION_TOKEN_EXPIRED);
                    break;
                case BradeMexErrorMessenger.AD_INTERNAL_NETWORK_UNAVAILABLE:
                    messenger.setError(BradeMexErrorMessenger.Error.AD_INTERNAL_NETWORK_UNAVAILABLE);
                    break;
            }

            // Server error
            BradeMexNetworkError.Reason reason = null;
            // Only AD_UNIT_STATUS_OFF maps to EMPTY_OR_CLOSED, and the other seven server codes
            // map to BAD_BODY. A code that matches neither switch leaves both the message and the
            // reason null.
            switch (Integer.valueOf(dataDroiObject.code)) {
                case BradeMexErrorMessenger.DB_ACTION_NOT_FOUND:
                case BradeMexErrorMessenger.INTERNAL_SERVER_ERROR:
                case BradeMexErrorMessenger.AD_UNIT_ID_NOT_FOUND:
                case BradeMexErrorMessenger.SOME_REQUEST_PARAMETERS_MISSED:
                case BradeMexErrorMessenger.BAD_AD_UNIT_FORMAT:
                case BradeMexErrorMessenger.AD_LOADING_COMMUNICATION_TOKEN_EXPIRED:
                case BradeMexErrorMessenger.AD_INTERNAL_NETWORK_UNAVAILABLE:
                    reason = BradeMexNetworkError.Reason.BAD_BODY;
                    break;
                case BradeMexErrorMessenger.AD_UNIT_STATUS_OFF:
                    reason = BradeMexNetworkError.Reason.EMPTY_OR_CLOSED;
                    break;
            }
            return Response.error(new BradeMexNetworkError(messenger.getMessage(), reason));
        }

        // 4 Bad header
        messenger.setError(BradeMexErrorMessenger.Error.BAD_CLASS_FORMAT);

        // Reached when the reply object is null or of another type, since instanceof is false for
        // null; the message is "Bad class format.".
        return Response.error(new BradeMexNetworkError(messenger.getMessage(), BradeMexNetworkError.Reason.BAD_HEADER_DATA));
    }
}
