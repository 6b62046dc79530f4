/*
 * Holds a single public status_message string and nothing else.
 */
package com.cp.royalgroup.adapter;

public class TicketCreatResponse {
    public String status_message;
}
