/*
 * One page of MessageItemBean rows, with total, page number and page size kept as Strings.
 */
package com.torrivio.jining.databean;

import java.util.List;

public class MessageListBean {


    public String total;
    public List<MessageItemBean> rows;
    public String pageNumber;
    public String pageSize;
}
