/*
 * Presenter contract with one call that submits the user's advice text.
 */
package com.torrivio.jining.presenter;

public interface IAdvicePresenter  {
    void submitAdvice(String advice);
}
