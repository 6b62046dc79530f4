/*
 * The chart_list answer: a list of markets, each with an id and a name.
 */
package com.cp.royalgroup.pojo;

import java.util.ArrayList;

public class ChartListResponse {
    public ArrayList<Data> data;

    public static class Data {
        public String id;
        public String name;
    }
}
