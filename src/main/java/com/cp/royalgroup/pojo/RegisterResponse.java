package com.cp.royalgroup.pojo;

/** An answer that carries only the backend's message; errors come in this form too. */
public class RegisterResponse {
    /**
     * This is also the answer type of reset_password, save_profile and mpin.
     */
    public String status_message;
}
