package appframe.network.request;

public class DoctorParams {
    public String doctor_id;
}
