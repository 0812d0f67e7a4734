package appframe.network.response;

/**
 * 响应体封装：responseCode 为 "success" 时成功，否则为十进制错误码（见 MyCallBack.onFailure）
 */
public class MResponse<T> {
    public static final String SUCCESS = "success";
    /** 登录已失效，需要重新登录 */
    public static final String TOKEN_INVALID = "tokenInvalid";

    public String responseCode;
    public String responseMessage;
    public T responseData;
    public String responseToken;

    public boolean isSuccess() {
        return SUCCESS.equals(responseCode);
    }

    /**
     * 业务错误码，不是数字时为 0
     */
    public int getErrorCode() {
        try {
            return Integer.parseInt(responseCode);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
