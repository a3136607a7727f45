package com.brademex.network;

import com.brademex.volley.VolleyError;

/**
 * An error that the server's reply tells of, with the reason for it.
 */
public class BradeMexNetworkError extends VolleyError {
    public enum Reason {
        BAD_HEADER_DATA,
        BAD_BODY,
        EMPTY_OR_CLOSED,
    }

    public final Reason reason;

    public BradeMexNetworkError(String message, Reason reason) {
        super(message);
        this.reason = reason;
    }
}
