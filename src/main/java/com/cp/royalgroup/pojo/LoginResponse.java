/*
 * The login answer: a status message and the user's details. Gson fills it by field name, and
 * every value arrives as a string, balance included.
 */
package com.cp.royalgroup.pojo;

public class LoginResponse {
    public String status_message;
    public Data data;

    public static class Data {
        public String fullname;
        public String image;
        public String mobile;
        public String user_balance;
        public String user_id;
        public String user_name;
        /** "on" shows the contact header and footer. */
        public String other;
    }
}
