/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

/**
 * A business failure. The server answers it as {"responseCode": code, "responseMessage": message}
 * without responseData. Codes are the decimal strings the client branches on ("0" = plain error
 * whose message is shown; "1".."7", "999" per backend-api.md), or "tokenInvalid".
 */
public final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;
    public final String code;

    public ApiError(String code, String message) {
        super(message, null, false, false);
        this.code = code;
    }

    /** A plain business error (code "0") whose message the app shows as a toast. */
    public static ApiError plain(String message) {
        return new ApiError("0", message);
    }
}
