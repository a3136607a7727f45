/*
 * Keeps one error code and its text for a single request. setError maps an Error value to the int
 * code of the same name, then looks the text up in a static SparseArray that is filled once when
 * the class loads. getCode, getMessage and isOk read the pair back. A new instance reports code 0,
 * so isOk is true and getMessage returns null until setError runs.
 */
package com.brademex.volley.toolbox;

import android.util.SparseArray;

public class BradeMexErrorMessenger {
    public static final int OK = 0;
    // 130000 ~ 130007: Server errors
    public static final int DB_ACTION_NOT_FOUND = 130000;
    public static final int INTERNAL_SERVER_ERROR = 130001;
    public static final int AD_UNIT_STATUS_OFF = 130002;
    public static final int AD_UNIT_ID_NOT_FOUND = 130003;
    public static final int SOME_REQUEST_PARAMETERS_MISSED = 130004;
    public static final int BAD_AD_UNIT_FORMAT = 130005;
    public static final int AD_LOADING_COMMUNICATION_TOKEN_EXPIRED = 130006;
    public static final int AD_INTERNAL_NETWORK_UNAVAILABLE = 130007;

    /**
     * BrademexServerError does not compare these against server codes. It uses BAD_CLASS_FORMAT
     * only when the reply object has the wrong type.
     */
    public static final int NETWORK_CONNECTION_FAILED = 170001;
    public static final int USER_PERMISSIONS_MISSED = 170002;
    public static final int ACTIVITY_DECLARTIONS_MISSED = 170003;
    public static final int BAD_CLASS_FORMAT = 170004;

    /**
     * Each new code needs a matching messages entry, Error value and setError case, because the
     * three are kept in step by hand.
     */
    public static final int NO_ADS_FOUND_FOR_AD_UNIT = 170005;
    public static final int EMPTY_RESPONSE = 170006;
    public static final int AD_EXTERNAL_NETWORK_UNAVAILABLE = 170007;

    /**
     * Keys are appended in ascending order (0, then 130000 to 130007, then 170001 to 170007), so
     * SparseArray.append can add each one at the end. A new key below the current largest one
     * still works but is inserted in place.
     */
    private static SparseArray<String> messages = new SparseArray<>();
    static {
        messages.append(OK, "OK.");
        messages.append(DB_ACTION_NOT_FOUND, "db_action not found.");
        messages.append(INTERNAL_SERVER_ERROR, "Internal server error icluding BaaS error.");
        messages.append(AD_UNIT_STATUS_OFF, "Ad unit status is off.");
        messages.append(AD_UNIT_ID_NOT_FOUND, "Ad unit id not found.");
        messages.append(SOME_REQUEST_PARAMETERS_MISSED, "Some request parameters are missing.");
        messages.append(BAD_AD_UNIT_FORMAT, "Bad ad unit format.");
        messages.append(AD_LOADING_COMMUNICATION_TOKEN_EXPIRED, "Ad loading communication token is " +
                "expired. Please reload it.");
        messages.append(AD_INTERNAL_NETWORK_UNAVAILABLE, "Ad internal network is unavailable.");

        messages.append(NETWORK_CONNECTION_FAILED, "Network connection failed.");
        messages.append(USER_PERMISSIONS_MISSED, "User permissions are missing.");
        messages.append(ACTIVITY_DECLARTIONS_MISSED, "Activity declartions are missing.");
        messages.append(BAD_CLASS_FORMAT, "Bad class format.");

        messages.append(NO_ADS_FOUND_FOR_AD_UNIT, "No Ads found for Ad unit.");
        messages.append(EMPTY_RESPONSE, "Ad unit receives invalid Ad network setting response or " +
                "server side had closed this AdUnit networks.");
        messages.append(AD_EXTERNAL_NETWORK_UNAVAILABLE, "Ad external network is unavailable.");
    }
    /**
     * Volatile makes the latest write to each field visible to other threads, but setError writes
     * code and message one after the other.
     */
    private volatile int code;
    private volatile String message;

    /**
     * setError matches these values by name in its switch, not by ordinal, so reordering them
     * changes nothing.
     */
    public enum Error {
        OK,
        DB_ACTION_NOT_FOUND,
        INTERNAL_SERVER_ERROR,
        AD_UNIT_STATUS_OFF,
        AD_UNIT_ID_NOT_FOUND,
        SOME_REQUEST_PARAMETERS_MISSED,
        BAD_AD_UNIT_FORMAT,
        AD_LOADING_COMMUNICATION_TOKEN_EXPIRED,
        AD_INTERNAL_NETWORK_UNAVAILABLE,

        NETWORK_CONNECTION_FAILED,
        USER_PERMISSIONS_MISSED,
        ACTIVITY_DECLARTIONS_MISSED,
        BAD_CLASS_FORMAT,

        NO_ADS_FOUND_FOR_AD_UNIT,
        EMPTY_RESPONSE,
        AD_EXTERNAL_NETWORK_UNAVAILABLE
    }

    /**
     * The switch has no default, so an Error value without a case leaves code unchanged and the
     * message is looked up for that earlier code. For example, setError(BAD_CLASS_FORMAT) sets
     * code 170004 and message "Bad class format.".
     */
    public void setError(Error error) {
        switch (error) {
            case OK:
                code = OK;
                break;
            case DB_ACTION_NOT_FOUND:
                code = DB_ACTION_NOT_FOUND;
                break;
            case INTERNAL_SERVER_ERROR:
                code = INTERNAL_SERVER_ERROR;
                break;
            case AD_UNIT_STATUS_OFF:
                code = AD_UNIT_STATUS_OFF;
                break;
            case AD_UNIT_ID_NOT_FOUND:
                code = AD_UNIT_ID_NOT_FOUND;
                break;
            case SOME_REQUEST_PARAMETERS_MISSED:
                code = SOME_REQUEST_PARAMETERS_MISSED;
                break;
            case BAD_AD_UNIT_FORMAT:
                code = BAD_AD_UNIT_FORMAT;
                break;
            case AD_LOADING_COMMUNICATION_TOKEN_EXPIRED:
                code = AD_LOADING_COMMUNICATION_TOKEN_EXPIRED;
                break;
            case AD_INTERNAL_NETWORK_UNAVAILABLE:
                code = AD_INTERNAL_NETWORK_UNAVAILABLE;
                break;

            case NETWORK_CONNECTION_FAILED:
                code = NETWORK_CONNECTION_FAILED;
                break;
            case USER_PERMISSIONS_MISSED:
                code = USER_PERMISSIONS_MISSED;
                break;
            case ACTIVITY_DECLARTIONS_MISSED:
                code = ACTIVITY_DECLARTIONS_MISSED;
                break;
            case BAD_CLASS_FORMAT:
                code = BAD_CLASS_FORMAT;
                break;

            case NO_ADS_FOUND_FOR_AD_UNIT:
                code = NO_ADS_FOUND_FOR_AD_UNIT;
                break;
            case EMPTY_RESPONSE:
                code = EMPTY_RESPONSE;
                break;
            case AD_EXTERNAL_NETWORK_UNAVAILABLE:
                code = AD_EXTERNAL_NETWORK_UNAVAILABLE;
                break;
        }
        // The message is recomputed on every call, so the last setError decides both fields.
        message = messages.get(code, String.format("Error code: %d", code));
    }

    /**
     * Also true for a new instance, because the int field starts at 0, the value of OK.
     */
    public boolean isOk() {
        return code == OK;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null until setError has been called.
     */
    public String getMessage() {
        return message;
    }
}
