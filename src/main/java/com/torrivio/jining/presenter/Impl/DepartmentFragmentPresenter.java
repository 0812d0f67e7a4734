/*
 * Binds an IDepartmentFragment view through BasePresenter; getAppointmentRegister is overridden
 * with an empty body, so calling it has no effect.
 */
package com.torrivio.jining.presenter.Impl;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IDepartmentFragmentPresenter;
import com.torrivio.jining.view.IDepartmentFragment;

public class DepartmentFragmentPresenter extends BasePresenter<IDepartmentFragment>  implements IDepartmentFragmentPresenter {

	@Override
	public void getAppointmentRegister() {

	}
}
