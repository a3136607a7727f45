package com.brademex.volley;

/**
 * The outcome of a request's parsing. error holds the failure.
 */
public class Response<T> {
    public final VolleyError error;

    private Response(VolleyError error) {
        this.error = error;
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(error);
    }
}
