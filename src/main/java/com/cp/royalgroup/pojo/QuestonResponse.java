/*
 * The question_list answer; only its status message is mapped.
 */
package com.cp.royalgroup.pojo;

public class QuestonResponse {
    public String status_message;
}
