/*
 * Shows a department busy-level screen. On creation it sets the layout, binds the views, sets the
 * title, wires the floor header and puts the status bar into low-profile mode. Tapping the floor
 * header closes the floor popup if it is showing, or otherwise turns the arrow icon downward; the
 * arrow goes back up on resume and when the popup reports it was dismissed. sendRequest4Data reads
 * the building, floor and floor-order values from the launching Intent and asks the presenter for
 * a building preview by building id. Results return through the view callbacks, and the
 * waiting-people payload is walked down to its responseData list.
 */
package com.torrivio.jining.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.OfficeBusyPresenter;
import com.torrivio.jining.view.IofficeBusyView;
import com.torrivio.jining.view.widget.CustomerPop2Window;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 科室繁忙度展示
 */

public class OfficeDepartmentActivity extends BaseFragmentActivity<IofficeBusyView, OfficeBusyPresenter>
        implements  IofficeBusyView,
                    CustomerPop2Window.OnPopDismissListener,
                    CustomerPop2Window.OnPopItemClickListener{
    /**
     * Filled when ButterKnife.bind(this) runs in onCreate, which applies
     * OfficeDepartmentActivity_ViewBinding, and reset to null by its unbind. Tapping this view
     * ends the activity through onClick.
     */
    @BindView(R.id.tv_title_left2)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title2)
    TextView tvTitle;
    @BindView(R.id.floor)
    TextView floor;
    @BindView(R.id.floor_img)
    ImageView floorImg;
    @BindView(R.id.floor_mian)
    RelativeLayout floorMian;
    @BindView(R.id.floor_office)
    ImageView floorOffice;
    @BindView(R.id.floor_main_layout)
    RelativeLayout floorMainLayout;  //显示楼层
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.floor_title)
    LinearLayout floorTitle;

    /**
     * Kept from onCreate, where its attributes are switched to low-profile status bar mode.
     */
    Window window;
    LayoutInflater layoutInflater;

    /**
     * Holds the same instance that createPresenter returns, so sendRequest4Data can call it. It
     * stays null until createPresenter has run, and sendRequest4Data checks for that.
     */
    private OfficeBusyPresenter officeBusyPresenter;

    /**
     * These start as empty strings, but sendRequest4Data replaces them with getStringExtra
     * results, which are null when the Intent lacks the key.
     */
    private String buildingId="";  //建筑ID
    private String floorId = "";  //楼层Id
    private String floorIndex = "";  //楼层顺序

    /**
     * Set in initView to the default display size in pixels, and 0 until then.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    private float scale = 1.0f;  //缩放系数

    private boolean touchHandled = false;
    @Override
    protected OfficeBusyPresenter createPresenter() {
        // Stores the presenter in a field as well as returning it, so this class can call the
        // concrete OfficeBusyPresenter directly.
        officeBusyPresenter = new OfficeBusyPresenter();
        return officeBusyPresenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView and ButterKnife.bind must come before initView, because initView writes
        // to the bound tvTitle and floorMian; if the order were swapped those fields would still
        // be null.
        setContentView(R.layout.activity_departmnet_busy);
        ButterKnife.bind(this);
        initView();
        //状态栏低调模式
        window = getWindow();
        // The attributes are read, changed and written back; editing winp alone has no effect
        // until setAttributes applies it.
        WindowManager.LayoutParams winp = window.getAttributes();
        winp.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        window.setAttributes(winp);
    }

    /**
     * Checked for null and isShowing before each dismiss, so a missing or hidden popup is left
     * untouched.
     */
    private CustomerPop2Window popWindow;
    private void initView() {
        showBackToMain();
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        layoutInflater = LayoutInflater.from(this);
        tvTitle.setText(R.string.fp_office_busy);
        // A tap anywhere on the floor header goes to toggleFloorPop.
        floorMian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFloorPop();
            }
        });
    }

    /**
     * If the popup is showing, the tap only dismisses it and leaves the icon to onDismissClick;
     * otherwise it only sets the down-arrow drawable.
     */
    private void toggleFloorPop() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        } else if (floorMian != null && floorImg != null) {//显示向下的Drawable
            floorImg.setImageResource(R.drawable.jiantou_down);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground resets the arrow to up, which matches the state after a
        // dismiss.
        if (floorImg != null) {//显示向上的Drawable
            floorImg.setImageResource(R.drawable.jiantou_up);
        }
    }

    @Override
    public void onDismissClick() {
        // Called through CustomerPop2Window.OnPopDismissListener; the arrow is set back to up so
        // it matches the closed popup.
        if (floorImg != null) {//显示向上的Drawable
            floorImg.setImageResource(R.drawable.jiantou_up);
        }
    }

    @Override
    public void onPopItemClick(Object bean) {
        // The clicked bean is not read. An item click only closes the popup, and only while the
        // floor view is still bound.
        if (floor != null) {
           //点击pop关闭pop
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
            }
        }
    }
    @Override
    public void sendRequest4Data() {
        // getStringExtra returns null for any key the launching Intent does not carry, so these
        // fields can become null here.
        buildingId = getIntent().getStringExtra("building_id");  //建筑id
        floorId = getIntent().getStringExtra("floor_id");   //楼层id
        floorIndex = getIntent().getStringExtra("floor_index"); //楼层index
        // The request is skipped while the presenter is still null.
        if(officeBusyPresenter != null){
            System.out.println("officebusy sendrequest");
            officeBusyPresenter.getBuildingPreview(buildingId);
        }
    }

    @Override
    public void closeLoading() {
        closeLoadingProgressDialog();
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog();
    }

    @Override
    public String getDepartNmae() {
        return null;
    }

    @Override
    public void setBuildingPreviewDatas(JSONObject responseJson) {
        System.out.println("checkJSONCode code ===" + responseJson.toString());
    }

    @Override
    public void setHospitalPreviewDatas(JSONObject responseJson) {

    }

    @Override
    public void setWaitingPeopleDatas(JSONObject responseJson) {
        System.out.println("WaitingPeopleDatas code ===" + responseJson.toString());
        // Each level is checked with has and isNull first, because getJSONObject and getJSONArray
        // throw JSONException on a missing or null key. Any JSONException that still occurs is
        // printed and swallowed.
        if( responseJson != null){
            try {
                if(responseJson.has("responseData") && !responseJson.isNull("responseData")){
                    JSONObject jsonData = responseJson.getJSONObject("responseData");
                    if(jsonData.has("list") && !jsonData.isNull("list")){
                        //json数组
                        jsonData.getJSONArray("list");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void saveToken(JSONObject responseJson) {
    }

    /**
     * The only id handled is the left title view, which closes this screen.
     */
    @OnClick({R.id.tv_title_left2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left2:
                finish();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events are passed straight to the default Activity handling.
        return super.onTouchEvent(event);
    }

}
