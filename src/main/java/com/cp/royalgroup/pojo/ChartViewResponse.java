package com.cp.royalgroup.pojo;

import java.util.ArrayList;

/** A market's results, a row a week, Monday first. */
public class ChartViewResponse {
    public ArrayList<Week> data;

    public static class Week {
        /** The week's first and last date, "dd-MM-yyyy to dd-MM-yyyy". */
        public String week;
        public ArrayList<Day> days;
    }

    /**
     * The jodi chart shows only the jodi. The panel chart stacks open_panna, jodi and close_panna,
     * e.g. 889, 55, 456.
     */
    public static class Day {
        public String date;
        public String open_panna;
        public String jodi;
        public String close_panna;
    }
}
