/*
 * Binds an IDoctorFragment view through BasePresenter; getAppointmentRegister is overridden with
 * an empty body and does nothing.
 */
package com.torrivio.jining.presenter.Impl;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IDoctorFragmentPresenter;
import com.torrivio.jining.view.IDoctorFragment;

public class DoctorFragmentPresenter extends BasePresenter<IDoctorFragment>  implements IDoctorFragmentPresenter {

	@Override
	public void getAppointmentRegister() {

	}
}
