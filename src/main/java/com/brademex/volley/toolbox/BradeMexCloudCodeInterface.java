package com.brademex.volley.toolbox;

import com.droi.sdk.core.DroiObject;

/**
 * The cloud-code call's types.
 */
public interface BradeMexCloudCodeInterface {
    /**
     * The reply: code is an error code of BradeMexErrorMessenger, and results what the call gave.
     */
    class BradeMexServerResponse extends DroiObject {
        public String code;
        public DroiObject results;
    }
}
