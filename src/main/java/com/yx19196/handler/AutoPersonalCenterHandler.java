/*
 * Takes the results of two background requests from the message's Bundle, a user-info query under
 * "userInfo" and a balance query under "lbBalance", and copies their parsed fields into the shared
 * PersonalInfo. Each result is handled on its own. A missing, non-OK or unparsable result leaves
 * its fields untouched, and a user-info state other than "1" shows the server's error as a toast.
 * In every case it then starts a PersonalCenterThread with the USERINFOOTHER flag and a
 * UserInfoOtherHandler sharing the same PersonalInfo and activity, so the next fetch step runs
 * after this one.
 */
package com.yx19196.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yx19196.activity.MainActivity;
import com.yx19196.base.HttpPostResultVo;
import com.yx19196.base.HttpRequest;
import com.yx19196.bean.LBBalanceResponseVo;
import com.yx19196.bean.PersonalInfo;
import com.yx19196.bean.UserInfoResultVo;
import com.yx19196.global.Constant;

/**
 * 静默登录
 * 返回个人中心信息
 *
 */
public class AutoPersonalCenterHandler extends Handler {

	/**
	 * Filled in place and passed on to the next handler, so every holder of this instance sees the
	 * updated values.
	 */
	private PersonalInfo personalInfo;
	private MainActivity mActivity;
	UserInfoOtherHandler userOtherHandler;
	PersonalCenterThread threadOther;

	public AutoPersonalCenterHandler(PersonalInfo personalInfo, MainActivity activity) {
		this.personalInfo = personalInfo;
		this.mActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle data = msg.getData();
		HttpPostResultVo  resultUserInfo = (HttpPostResultVo) data.get("userInfo");
		HttpPostResultVo  resultLbBalance = (HttpPostResultVo) data.get("lbBalance");

		// Both blocks can succeed in one message; a failure in the user-info block does not stop
		// the balance block.
		if(resultUserInfo!=null&&resultUserInfo.getResultCode()==HttpRequest.RESULT_OK){
			Gson gson = new Gson();
			UserInfoResultVo response=null;
			try {
				response = gson.fromJson(resultUserInfo.getResultContent(), UserInfoResultVo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(response!=null){
				if(response.getState().equals("1")){
					String userBindPhone = response.getUser_phone();
					String integral = response.getIntegral();
					String experience = response.getExperience();
					String vipLevle = response.getUser_rank();
					String maxPoints = response.getMax_points();
					String rankImage = response.getRank_image();

					personalInfo.setBindPhone(userBindPhone);
					personalInfo.setIntegral(integral);
					personalInfo.setExperience(experience);
					personalInfo.setVipLevle(vipLevle);
					personalInfo.setNextLevlePoints(maxPoints);
					personalInfo.setRankImage(rankImage);
				}else{
					Toast.makeText(mActivity, response.getErrcMsg(), Toast.LENGTH_SHORT).show();
				}
			}

		}
		if(resultLbBalance!=null&&resultLbBalance.getResultCode()==HttpRequest.RESULT_OK){
			Gson gson = new Gson();
			LBBalanceResponseVo response=null;
			try {
				response = gson.fromJson(resultLbBalance.getResultContent(), LBBalanceResponseVo.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A balance reply with a state other than "1" is dropped without a toast, unlike the
			// user-info reply.
			if(response!=null&&response.getState().equals("1")){
				int lbBalance = response.getCoin();
				personalInfo.setLbBalance(lbBalance);
			}
		}
		// Recreated on each message, so these fields hold only the most recent handler and thread.
		userOtherHandler= new UserInfoOtherHandler(personalInfo,mActivity);
		threadOther = new PersonalCenterThread(mActivity, userOtherHandler, Constant.USER_INFO_FLAG.USERINFOOTHER, personalInfo);
		threadOther.start();
	};
}
