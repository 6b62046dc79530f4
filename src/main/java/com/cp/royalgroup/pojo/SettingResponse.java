/*
 * The setting answer: a list of rows, each a set of string values named for the backend's setting
 * keys.
 */
package com.cp.royalgroup.pojo;

import java.util.ArrayList;

public class SettingResponse {
    public ArrayList<Data> data;

    public static class Data {
        public String whatsapp;
        public String call;
        public String other;
        public String sidebar;
        public String point;
        public String mobile;
    }
}
