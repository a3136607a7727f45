/*
 * Checks how BrademexServerError turns a cloud-code reply into either null, with the results kept
 * in its static resultObject, or a Response whose error explains the failure. reply wraps a
 * BradeMexServerResponse in a status-0 NetworkResponse, error unwraps the Response, and
 * assertNetworkError checks the message and reason of a BradeMexNetworkError. The cases cover a
 * good reply, a non-zero status, empty results for each request kind, server error codes and a
 * reply of the wrong class.
 */
package com.brademex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brademex.network.BrademexServerError.Request;
import com.brademex.volley.NetworkResponse;
import com.brademex.volley.VolleyError;
import com.brademex.volley.toolbox.BradeMexCloudCodeInterface.BradeMexServerResponse;
import com.droi.sdk.core.DroiObject;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrademexServerErrorTest {
    /**
     * Status 0 marks the call as gone through, so only code and results decide the outcome.
     */
    private static NetworkResponse reply(String code, DroiObject results) {
        BradeMexServerResponse data = new BradeMexServerResponse();
        data.code = code;
        data.results = results;
        return new NetworkResponse(0, data);
    }

    /**
     * Only for failing cases: on a good reply BrademexServerError.error returns null, so reading
     * .error would throw NullPointerException.
     */
    private static VolleyError error(NetworkResponse response, Request request) {
        return BrademexServerError.error(response, request).error;
    }

    private static void assertNetworkError(String message, BradeMexNetworkError.Reason reason,
                                           VolleyError error) {
        assertEquals(message, error.getMessage());
        // The cast throws ClassCastException if the error is a plain VolleyError, which also fails
        // the test.
        assertEquals(reason, ((BradeMexNetworkError) error).reason);
    }

    @Test
    public void okReplyWithResultsGivesNullAndResultObject() {
        DroiObject results = new DroiObject();
        assertNull(BrademexServerError.error(reply("0", results), Request.BradeMexAd));
        // resultObject is static, so this reads the state that the call just above set.
        assertSame(results, BrademexServerError.resultObject);
    }

    @Test
    public void nonZeroStatusCodeIsNetworkFailure() {
        // Status 500 around a well-formed "0" reply still fails, so the status is checked on its
        // own, and the same response object is kept as networkResponse.
        NetworkResponse response = new NetworkResponse(500, reply("0", new DroiObject()).dataDroiObject);
        assertSame(response, error(response, Request.BradeMexAd).networkResponse);
    }

    @Test
    public void okReplyWithoutResultsGivesErrorOfRequestKind() {
        // Code "0" with null results fails in a way that depends on the request kind: positioning
        // wraps a JSONException, while batch native and ad share "Empty Ad response".
        VolleyError positioning = error(reply("0", null), Request.BradeMexPositioning);
        assertEquals("Empty positioning response", positioning.getMessage());
        assertTrue(positioning.getCause() instanceof JSONException);
        assertNetworkError("Ad unit id not found.", BradeMexNetworkError.Reason.BAD_BODY,
                error(reply("0", null), Request.BradeMexAdPercentage));
        assertEquals("Empty Ad response", error(reply("0", null), Request.BradeMexBatchNative).getMessage());
        assertEquals("Empty Ad response", error(reply("0", null), Request.BradeMexAd).getMessage());
    }

    @Test
    public void serverCodeGivesTextAndReason() {
        assertNetworkError("Ad unit status is off.", BradeMexNetworkError.Reason.EMPTY_OR_CLOSED,
                error(reply("130002", null), Request.BradeMexAd));
        assertNetworkError("Internal server error icluding BaaS error.", BradeMexNetworkError.Reason.BAD_BODY,
                error(reply("130001", null), Request.BradeMexAd));
    }

    @Test
    public void replyOfWrongTypeIsBadHeader() {
        // A plain DroiObject in place of a BradeMexServerResponse gives BAD_HEADER_DATA.
        assertNetworkError("Bad class format.", BradeMexNetworkError.Reason.BAD_HEADER_DATA,
                error(new NetworkResponse(0, new DroiObject()), Request.BradeMexAd));
    }
}
