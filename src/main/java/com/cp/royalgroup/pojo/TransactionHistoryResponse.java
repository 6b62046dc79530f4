package com.cp.royalgroup.pojo;

import java.util.ArrayList;

/**
 * Answer of transactions: the period's rows and its totals, all as strings.
 */
public class TransactionHistoryResponse {
    public Data data;

    public static class Data {
        public ArrayList<Value> value;
        /**
         * The key is spelt total_deposite. Gson matches by field name, so fixing the spelling here
         * loses the value.
         */
        public String total_deposite;
        public String total_withdrawal;
        public String total_booking;
        public String total_winning;
        public String balance;
        /** The period asked for, as the backend reads it. */
        public String date;
    }

    public static class Value {
        public String date;
        /** deposit, withdrawal, booking or winning. */
        public String type;
        public String remark;
        /** Signed: a debit is negative. */
        public String amount;
    }
}
