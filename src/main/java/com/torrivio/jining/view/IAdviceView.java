/*
 * Adds a single submit-success callback to the shared loading and toast contract.
 */
package com.torrivio.jining.view;

public interface IAdviceView extends ILoadDataView {

    void submitSuccess();
}
