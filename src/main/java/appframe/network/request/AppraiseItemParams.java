package appframe.network.request;

public class AppraiseItemParams {
    public String hospital_id;
    public String result_question_id;
    public String result_question_name;
    public String result_item_id;
    public String result_item_name;
    public String result;
}
