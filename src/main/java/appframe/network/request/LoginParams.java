/*
 * Serializable holder of the user name, password and p_hospital_id strings.
 */
package appframe.network.request;

import java.io.Serializable;

public class LoginParams implements Serializable{
    public String user_name;
    public String user_password;
    public String p_hospital_id;
}
