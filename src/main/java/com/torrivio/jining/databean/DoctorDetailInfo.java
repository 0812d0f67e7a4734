/*
 * Logic-free holder of seven public String fields describing a doctor; not Serializable.
 */
package com.torrivio.jining.databean;

public class DoctorDetailInfo {
    public String clinic_type;
    public String doctor_name;
    public String docror_id;
    public String doctor_summary;
    public String doctor_specialty;
    public String cli_job_title;
    public String photo;
}
