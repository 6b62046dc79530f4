/*
 * The forgot_password answer: a status message and a username, read by Gson.
 */
package com.cp.royalgroup.pojo;

public class ForgotPasswordResponse {
    public String status_message;
    public Data data;

    public static class Data {
        public String username;
    }
}
