package com.cp.royalgroup.pojo;

import java.util.ArrayList;

/**
 * Answer of home_list: the markets the dashboard lists, one row each, all as strings.
 */
public class HomeResultListResponse {
    public ArrayList<Data> data;

    public static class Data {
        public String id;
        public String name;
        public String result;
        public String open_time;
        public String close_time;
        /** "open": bids open for the open session; "close": only for the close session; "closed". */
        public String status;
    }
}
