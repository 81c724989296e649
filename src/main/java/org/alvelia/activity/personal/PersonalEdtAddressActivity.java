/*
 * Lets the user edit a delivery address (recipient name, phone, a province/city/district region
 * and a detail line), prefilled from the current user and sent to the server on confirm. On setup
 * a handler message starts one worker thread that parses the bundled province.json into three
 * aligned lists, then posts back to set isLoaded. Only after that does tapping the region row open
 * the three-level picker. The picker writes the chosen names into
 * chooseProvince/chooseTown/chooseDistrict and into the region text view. subAddress validates the
 * fields, packs them with those choices into an update request and, on a 200 reply, returns the
 * combined address to the caller and finishes.
 */
package org.alvelia.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.UserManager;
import org.alvelia.address.GetJsonDataUtil;
import org.alvelia.address.JsonBean;
import org.alvelia.api.entity.user.UpdateUserAddressParam;
import org.alvelia.api.entity.user.UserInfoVO;
import org.alvelia.api.manager.LoginApiManager;
import org.alvelia.api.result.StringResult;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import rx.Subscriber;

/**
 * 编辑地址
 */
public class PersonalEdtAddressActivity extends BaseTitleTopBarFragmentActivity {

	@BindView(R.id.activity_edt_address_edt_name)
	EditText mEdtName;
	@BindView(R.id.activity_edt_address_edt_phone)
	EditText mEdtPhone;
	@BindView(R.id.activity_edt_address_edt_detail_address)
	EditText mEdtDetailAddress;
	@BindView(R.id.activity_edt_address_btn_confirm)
	Button mBtnConfirm;
	@BindView(R.id.activity_edt_address_tv_address)
	TextView mTvAddress;
	@BindView(R.id.activity_edt_address_ly_address)
	LinearLayout mLyAddress;
	
	/**
	 * Message codes for mHandler: LOAD_DATA starts parsing and LOAD_SUCCESS marks the picker data
	 * ready; LOAD_FAILED, sent by parseData on a parse error, falls to the handler's default
	 * branch.
	 */
	private static final int MSG_LOAD_DATA = 1;
	private static final int MSG_LOAD_SUCCESS = 2;
	private static final int MSG_LOAD_FAILED = 3;
	
	/**
	 * Worker thread that runs initJsonData; it is kept so a repeated MSG_LOAD_DATA does not start
	 * a second parse.
	 */
	private Thread thread;
	
	/**
	 * Picker data, filled on the worker thread and aligned by index: options1Items.get(p) is a
	 * province, options2Items.get(p).get(c) is one of its city names, and
	 * options3Items.get(p).get(c).get(d) is one of that city's district names. For example, a
	 * province whose first city has areas [A, B] and whose second city has none yields cities [c1,
	 * c2] and districts [[A, B], [""]].
	 */
	private ArrayList<JsonBean> options1Items = new ArrayList<>();
	private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
	
	/**
	 * Set on the main thread by MSG_LOAD_SUCCESS only after all three lists are built;
	 * chooseAddress ignores taps until then.
	 */
	private boolean isLoaded = false;
	
	/**
	 * Region names from the last picker selection; subAddress sends these as province, town and
	 * district, not the text shown in mTvAddress.
	 */
	private String chooseProvince;
	private String chooseTown;
	private String chooseDistrict;
	
	@Override
	public void addBody(ViewGroup $parent) {
		UIUtils.inflate(R.layout.activity_edt_address,$parent);
		ButterKnife.bind(this);
		initBaseData();
	}

	/**
	 * Sets the title and back action, starts the background parse through the handler, then
	 * prefills the form from the logged-in user. The region text is province, town and district
	 * concatenated, each passed through changeNullValue first. The parse runs asynchronously, so
	 * the form fills without waiting for it.
	 */
	private void initBaseData() {
		mTopTitle.setText(ResUtil.getString(R.string.delivery_address));
		onLeftClick(this);
		mHandler.sendEmptyMessage(MSG_LOAD_DATA);
		UserInfoVO userInfoVO = UserManager.getInstanse().getUser();
		String province = userInfoVO.getProvince();
		String town = userInfoVO.getTown();
		String district = userInfoVO.getDistrict();
		String address = TextViewUtil.changeNullValue(province) + TextViewUtil.changeNullValue(town) + TextViewUtil.changeNullValue(district);
		mEdtName.setText(userInfoVO.getRecipients());
		mEdtPhone.setText(userInfoVO.getPhone());
		mTvAddress.setText(address);
		mEdtDetailAddress.setText(userInfoVO.getResidentialAddress());
	}

	/**
	 * 选择地址
	 */
	@OnClick(R.id.activity_edt_address_ly_address)
	public void chooseAddress(){
		// Taps made before the region data is parsed do nothing; the user must tap again once
		// isLoaded is true.
		if (isLoaded) {
			ShowPickerView();
		}
	}
	
	
	/**
	 * Runs on the worker thread: reads province.json and converts it with parseData. It then walks
	 * each province and city to build the second and third picker levels in the same order as
	 * options1Items, and finally posts MSG_LOAD_SUCCESS so that isLoaded changes on the main
	 * thread.
	 */
	private void initJsonData() {//解析数据

        /**
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取 province.json 数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        ||jsonBean.get(i).getCityList().get(c).getArea().size()==0) {
                    City_AreaList.add("");
                }else {

                    for (int d=0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Sent even when parseData hit an error and returned a partial or empty list; in that case
        // the picker opens with only those items.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Parses the text as a JSON array and converts each element to a JsonBean with Gson. On any
     * exception it prints the trace, posts MSG_LOAD_FAILED and returns the entries converted so
     * far, which may be none; it never returns null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
    
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * even when initJsonData posts from the worker.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                default:
                	break;
            }
        }
    };
    
    /**
     * Builds a fresh picker over the aligned option lists on each call. The listener gets one
     * index per level and reads the names back from the same lists; for example, indices (0, 1, 0)
     * select the first province, its second city and that city's first district.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
            	chooseProvince = options1Items.get(options1).getPickerViewText();
            	chooseTown = options2Items.get(options1).get(options2);
            	chooseDistrict = options3Items.get(options1).get(options2).get(options3);
                // The shown text is the three names joined with no separator; a city with no
                // districts contributes the empty string.
                String tx = chooseProvince + chooseTown + chooseDistrict;
                mTvAddress.setText(tx);
            }
        })

                .setTitleText(ResUtil.getString(R.string.choose_city))
                .setTitleColor(ResUtil.getColor(R.color.app_dark_black_txt))
                .setDividerColor(ResUtil.getColor(R.color.app_green))
                .setTextColorCenter(ResUtil.getColor(R.color.app_dark_black_txt)) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(ResUtil.getColor(R.color.app_green))
                .setCancelColor(ResUtil.getColor(R.color.app_grey))
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * 提交地址
     */
    @OnClick(R.id.activity_edt_address_btn_confirm)
    public void subAddress(){
    	String name = TextViewUtil.getTextString(mEdtName);
    	String phone = TextViewUtil.getTextString(mEdtPhone);
    	String address = TextViewUtil.getTextString(mTvAddress);
    	String detail = TextViewUtil.getTextString(mEdtDetailAddress);
    	
    	// checkSubParam throws on the first empty field with a localized message, which the catch
    	// shows as a toast, so nothing is sent. The region check tests the displayed text, while
    	// the request takes the chooseProvince/chooseTown/chooseDistrict values.
    	try {
			checkSubParam(name, phone, address, detail);
			UpdateUserAddressParam addressParam = new UpdateUserAddressParam();
			addressParam.setRecipients(name);
			addressParam.setPhone(phone);
			addressParam.setProvince(chooseProvince);
			addressParam.setTown(chooseTown);
			addressParam.setDistrict(chooseDistrict);
			addressParam.setResidentialAddress(detail);
			updateAddressForAPI(addressParam);
		} catch (Exception e) {
			ToastUtil.toastShort(mContext, e.getMessage());
		}
    }

	/**
	 * Checks name, phone, region text and detail in that order, and throws on the first one that
	 * TextUtils.isEmpty reports as null or zero-length.
	 */
	private void checkSubParam(String name, String phone, String address, String detailAddress) throws Exception {
		if (TextUtils.isEmpty(name)) {
			throw new Exception(ResUtil.getString(R.string.please_edt_delivery_name));
		}
		
		if (TextUtils.isEmpty(phone)) {
			throw new Exception(ResUtil.getString(R.string.please_input_phone));
		}
		
		if (TextUtils.isEmpty(address)) {
			throw new Exception(ResUtil.getString(R.string.please_choose_address));
		}
		
		if (TextUtils.isEmpty(detailAddress)) {
			throw new Exception(ResUtil.getString(R.string.please_edt_delivery_detail_address));
		}
	}

	/**
	 * Shows a wait dialog and sends the update; each callback dismisses it. A netCode other than
	 * 200 keeps the screen open with a failure toast, and a transport error shows the
	 * network-check toast instead.
	 */
	private void updateAddressForAPI(UpdateUserAddressParam param){
		showWaitDialog();
		LoginApiManager.updateUserAddressData(param, new Subscriber<StringResult>() {

			@Override
			public void onCompleted() {
				LogUtil.logD("onCompleted");
				dismissWaitDialog();
			}

			@Override
			public void onError(Throwable e) {
				LogUtil.logD("onError" + e.getMessage());
				dismissWaitDialog();
				ToastUtil.toastShort(mContext, ResUtil.getString(R.string.please_check_net_connection));
			}

			@Override
			public void onNext(StringResult result) {
				LogUtil.logD("onNext---------");
				dismissWaitDialog();
				if (result.netCode == 200) {
					ToastUtil.toastLong(mContext, ResUtil.getString(R.string.update_success));
					// On success the caller receives, under the "address" extra, the region text
					// followed directly by the detail line: region "AB" plus detail "No. 5" gives
					// "ABNo. 5". The fields are cleared before finish.
					Intent intent = new Intent();
					String tvAddress = TextViewUtil.getTextString(mTvAddress);
					String detailAddress = TextViewUtil.getTextString(mEdtDetailAddress);
					String address = TextViewUtil.changeNullValue(tvAddress) + TextViewUtil.changeNullValue(detailAddress);
					intent.putExtra("address", address);
					setResult(Activity.RESULT_OK, intent);
					
					mEdtName.setText("");
					mEdtPhone.setText("");
					mTvAddress.setText("");
					mEdtDetailAddress.setText("");
					
					finish();
				} else {
					ToastUtil.toastLong(mContext, ResUtil.getString(R.string.update_fail));
				}
			}
		});
	}
    
	public static void startActivityForResult(Context context, int requestCode){
		// The context must be an Activity, because the result comes back to its onActivityResult
		// with requestCode; any other Context fails this cast with ClassCastException.
		Activity activity = (Activity) context;
		Intent intent = new Intent(context, PersonalEdtAddressActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}
}
