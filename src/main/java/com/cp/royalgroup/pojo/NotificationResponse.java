/*
 * The notifications answer: a list of dated entries with a title and text, all strings.
 */
package com.cp.royalgroup.pojo;

import java.util.ArrayList;

public class NotificationResponse {
    public ArrayList<Data> data;

    public static class Data {
        public String title;
        public String text;
        public String date;
    }
}
