package appframe.network.request;

/**
 * 请求体封装：{requestToken, requestData}
 */
public class RequestParams<T> {
    public String requestToken;
    public T requestData;
}
