/*
 * The ticket_history answer: a data object wrapping the list of past bids, with each bid's fields,
 * status included, kept as strings.
 */
package com.cp.royalgroup.pojo;

import java.util.ArrayList;

public class TicketHistoryResponse {
    public Data data;

    public static class Data {
        public ArrayList<Previously> previously;
    }

    public static class Previously {
        public String id;
        public String name;
        public String number;
        public String point;
        public String date;
        /** "active" or "cancelled". */
        public String status;
    }
}
