/*
 * Logic-free holder of a doctor's fields together with the department id and name that go with the
 * doctor.
 */
package com.torrivio.jining.databean;

public class DoctorInfoBean {
    public String doctor_name;
    public String cli_job_title;
    public String doctor_id;
    public String clinic_type;
    public String department_id;
    public String department_name;
    public String doctor_specialty;
    public String doctor_summary;
    public String photo;
}
