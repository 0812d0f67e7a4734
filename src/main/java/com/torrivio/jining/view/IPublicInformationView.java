/*
 * Screen contract that either shows one news bean or an empty-state view.
 */
package com.torrivio.jining.view;

import com.torrivio.jining.databean.NewsBean;

public interface IPublicInformationView extends ILoadDataView {
    void showPublicInformation(NewsBean newsBean);

    void showNoDataView();
}
