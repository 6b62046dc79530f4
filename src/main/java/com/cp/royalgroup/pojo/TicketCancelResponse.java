/*
 * The ticket_cancel, half_sangam and full_sangam answer: only a status message.
 */
package com.cp.royalgroup.pojo;

public class TicketCancelResponse {
    public String status_message;
}
