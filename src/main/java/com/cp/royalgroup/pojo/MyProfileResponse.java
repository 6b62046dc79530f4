/*
 * The my_profile answer: a status message plus the user's profile fields, all strings, filled by
 * Gson.
 */
package com.cp.royalgroup.pojo;

public class MyProfileResponse {
    public String status_message;
    public Data data;

    public static class Data {
        public String fullname;
        public String user_name;
        public String mobile;
        public String email;
        public String image;
    }
}
