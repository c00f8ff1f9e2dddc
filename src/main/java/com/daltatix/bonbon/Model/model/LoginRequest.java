/*
 * Serializable payload with public account-name and password fields.
 */
package com.daltatix.bonbon.Model.model;

import java.io.Serializable;

public class LoginRequest implements Serializable {
    public String accountname;
    public String password;
}
