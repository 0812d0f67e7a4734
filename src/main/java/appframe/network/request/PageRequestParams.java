package appframe.network.request;

/**
 * 分页请求体，未设置页码时为第一页
 */
public class PageRequestParams<T> extends RequestParams<T> {
    public int pageNumber = 1;
}
