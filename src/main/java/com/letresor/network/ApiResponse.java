/*
 * Wraps a request's state together with either its data or an error message. The constructor is
 * private, so states come only from the three factories, and each factory leaves the field it does
 * not use null. A screen checks status first, then reads data on SUCCESS or errorMessage on
 * ERROR_MESSAGE.
 */
package com.letresor.network;

/** One state of a request, as the screens observe it: LOADING, then SUCCESS or ERROR_MESSAGE. */
public class ApiResponse<T> {
    public enum Status { SUCCESS, ERROR_MESSAGE, LOADING, LOGOUT, ERROR_RESPONSE }

    public final Status status;
    public final T data;
    public final String errorMessage;

    private ApiResponse(Status status, T data, String errorMessage) {
        this.status = status;
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public static <T> ApiResponse<T> loading() {
        return new ApiResponse<>(Status.LOADING, null, null);
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(Status.SUCCESS, data, null);
    }

    public static <T> ApiResponse<T> error(String message) {
        return new ApiResponse<>(Status.ERROR_MESSAGE, null, message);
    }
}
