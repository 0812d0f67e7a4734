/*
 * Serializable holder of three public string fields: hospital, department and key.
 */
package appframe.network.request;

import java.io.Serializable;

public class DepartmentParams implements Serializable{

    public String hospital_id;
    public String department_id;
    public String key;
}
