package com.cp.royalgroup.pojo;

import java.util.ArrayList;

/**
 * Answer of numbers: the numbers a bid screen lists, one row each.
 */
public class NumberResponse {
    public ArrayList<Data> data;

    public static class Data {
        public String number;
        /** The points the user types for this number; the backend sends none. */
        public String amount;
    }
}
