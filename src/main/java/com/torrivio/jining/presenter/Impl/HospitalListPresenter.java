/*
 * Backs a hospital-selection screen. It loads hospitals for an area and registration type from one
 * of two endpoints, loads a hospital's campuses and the district list, filters an in-memory
 * hospital list by name, and checks that a chosen hospital offers a named function before handing
 * it to the view. Network methods follow one pattern: show the loading dialog, register the
 * request with addSubscription, and close the dialog in onFinish. searchHospital works locally,
 * with no request.
 */
package com.torrivio.jining.presenter.Impl;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.databean.CityInfoBean;
import com.torrivio.jining.databean.HospitalAreaInfoBean;
import com.torrivio.jining.databean.HospitalFunctionBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.presenter.IHospitalListPresenter;
import com.torrivio.jining.view.IHospitalListView;

import java.util.ArrayList;
import java.util.List;

public class HospitalListPresenter extends BasePresenter<IHospitalListView> implements IHospitalListPresenter {

	@Override
	public void queryHospitalList(String areaId, String registrationType) {
		getView().showLoadingProgressDialog();
		addSubscription(ApiWrapper.getInstance().queryHospitalList(areaId, registrationType), new MyCallBack() {
			@Override
			public void onSuccess(Object data) {
				handleHospitals((CommonListResponse<HospitalInfoBean>) data);
			}

			public void handleHospitals(CommonListResponse<HospitalInfoBean> t){
				// The list goes to the view as received, possibly null or empty, and only
				// afterwards does the empty case add a toast.
				getView().setHospitalListData(t.list);
				if(t.list==null||t.list.size()==0){
					getView().showToast("未查询到医院列表");
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				getView().showToast(msg);
			}

			@Override
			public void onFinish() {
				getView().closeLoadingProgressDialog();
			}
		});
	}

	@Override
	public void queryNoMedCardHospital(String areaId, String registrationType) {
		getView().showLoadingProgressDialog();
		// Same handling as queryHospitalList, but it calls the queryNoMedCardHospital endpoint.
		addSubscription(ApiWrapper.getInstance().queryNoMedCardHospital(areaId, registrationType), new MyCallBack() {
			@Override
			public void onSuccess(Object data) {
				handleHospitals((CommonListResponse<HospitalInfoBean>) data);
			}

			public void handleHospitals(CommonListResponse<HospitalInfoBean> t){
				getView().setHospitalListData(t.list);
				if(t.list==null||t.list.size()==0){
					getView().showToast("未查询到医院列表");
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				getView().showToast(msg);
			}

			@Override
			public void onFinish() {
				getView().closeLoadingProgressDialog();
			}
		});
	}

	@Override
	public void queryHospitalArea(HospitalInfoBean hospital) {
		getView().showLoadingProgressDialog();
		// The hospital object is captured by the callback so it can be passed, together with its
		// campuses, to the selection dialog.
		addSubscription(ApiWrapper.getInstance().queryHospitalArea(hospital.hospital_id), new MyCallBack() {
			@Override
			public void onSuccess(Object data) {
				handleAreas((CommonListResponse<HospitalAreaInfoBean>) data);
			}

			public void handleAreas(CommonListResponse<HospitalAreaInfoBean> t){
				if(isViewAttached()){
					// The dialog opens only when at least one campus came back.
					if(t.list!=null&&t.list.size()>0){
						getView().showSelectHospitalAreaDialog(hospital,t.list);
					}else {
						getView().showToast("未查询到医院院区");
					}
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				getView().showToast(msg);
			}

			@Override
			public void onFinish() {
				getView().closeLoadingProgressDialog();
			}
		});
	}

	@Override
	public void queryCityList() {
		if(isViewAttached()){
			getView().showLoadingProgressDialog();
			addSubscription(ApiWrapper.getInstance().queryCityList(), new MyCallBack() {
				@Override
				public void onSuccess(Object data) {
					handleCities((CommonListResponse<CityInfoBean>) data);
				}

				public void handleCities(CommonListResponse<CityInfoBean> t){
					if(isViewAttached()){
						if(t.list!=null&&t.list.size()>0){
							// A "全部" entry is inserted at index 0 of the received list itself, so
							// districts [A, B] reach the popup as [全部, A, B]; this happens only
							// when the list is non-empty.
							t.list.add(0,new CityInfoBean("全部"));
							getView().showSelectCityPop(t.list);
						}else {
							getView().showToast("未查询到区县列表");
						}
					}
				}

				@Override
				public void onFailure(int code, String msg) {
					if(isViewAttached()){
						getView().showToast(msg);
					}
				}

				@Override
				public void onFinish() {
					if(isViewAttached()){
						getView().closeLoadingProgressDialog();
					}
				}
			});
		}
	}

	@Override
	public void searchHospital(List<HospitalInfoBean> tempList, String searchKey) {
		// An empty key or an empty or null list returns without calling showSearchResult, so the
		// view keeps whatever it showed before.
		if(TextUtils.isEmpty(searchKey)||(tempList==null||tempList.size()==0)){
			return;
		}
		List<HospitalInfoBean> tempSearchList=new ArrayList<>();
		int size = tempList.size();
		for(int i=0;i<size;i++){
			HospitalInfoBean bean=tempList.get(i);
			// Entries without a name are skipped, so contains() is never called on null.
			if(TextUtils.isEmpty(bean.hospital_name)){
				continue;
			}
			// String.contains gives a case-sensitive substring match, and matches keep their
			// original order; the key "人民" matches "市人民医院".
			if(bean.hospital_name.contains(searchKey)){
				tempSearchList.add(bean);
			}
		}
		// The result may be empty when nothing matched.
		getView().showSearchResult(tempSearchList);
	}

	/**
	 * 查询选中的医院是否已经开通了指定的功能
	 * @param hospital
	 * @param functionName
	 */
	public void queryHospitalFunctionList(final HospitalInfoBean hospital, final String functionName) {
		// A null hospital or an empty hospital_id returns before any dialog or request.
		if(hospital==null||TextUtils.isEmpty(hospital.hospital_id)){
			return;
		}
		getView().showLoadingProgressDialog();
		addSubscription(ApiWrapper.getInstance().queryHospitalFunctionList(hospital.hospital_id), new MyCallBack() {
			@Override
			public void onSuccess(Object data) {
				handleFunctions((CommonListResponse<HospitalFunctionBean>) data);
			}

			public void handleFunctions(CommonListResponse<HospitalFunctionBean> commonListResponse){
				if(isViewAttached()){
					// Only a null response or null list is refused here; a non-null empty list
					// continues to the function check.
					if(commonListResponse==null||commonListResponse.list==null){
						getView().showToast("您选中的医院未开通该功能");
						return;
					}
					// The fetched function list is stored on the caller's hospital bean, so later
					// isFunctionExist calls use it.
					hospital.setFunctionList(commonListResponse.list);
					// The hospital is accepted when functionName is empty, when isFunctionExist
					// finds it, or when the registration fallback succeeds; otherwise a toast is
					// shown and setCurrentHospital is skipped.
					if(!TextUtils.isEmpty(functionName)&&!hospital.isFunctionExist(functionName)){
						if(!isSubRegFunctionExist(hospital,functionName)){
							getView().showToast("您选中的医院未开通该功能");
							return;
						}
					}
					getView().setCurrentHospital(hospital);
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				if(isViewAttached()){
					getView().showToast(msg);
				}
			}

			@Override
			public void onFinish() {
				if(isViewAttached()){
					getView().closeLoadingProgressDialog();
				}
			}
		});
	}

	/**
	 * 预约挂号，订阅就诊和预约取号，均算作是有挂号的功能
	 */
	public boolean isSubRegFunctionExist(HospitalInfoBean currentHospital, String functionName){
		boolean result=false;
		if(TextUtils.isEmpty(functionName)){
			return result;
		}
		// Only "subscription", "subAndReg" and "register" fall back to hasSubOrSubReg; any other
		// name, or an empty one, yields false.
		if(functionName.equals("subscription")||functionName.equals("subAndReg")||functionName.equals("register")){
			result=currentHospital.hasSubOrSubReg();
		}
		return result;
	}
}
