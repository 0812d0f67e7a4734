/*
 * Generic response with three separate lists of element type T; any list is null unless filled.
 */
package appframe.network.response;

import java.util.List;

public class CommonListResponse<T> {
    public List<T> list;
    public List<T> partList;
    public List<T> outpatientSourceList;
}
