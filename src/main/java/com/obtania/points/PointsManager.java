package com.obtania.points;

import android.content.Context;

import com.obtania.util.AdChecker;
import com.tapjoy.TapjoyConnect;

import net.youmi.android.appoffers.AppOffersManager;

/**
 * Gets, spends and shows offer points from one of two providers: Tapjoy when AdChecker reports ads
 * unavailable, otherwise AppOffersManager. Tapjoy answers through callbacks that write the static
 * fields, so its results lag one call behind.
 */
public final class PointsManager {
	
	/**
	 * Written by SpendPointsListener; false until the first Tapjoy spend callback arrives.
	 */
	static boolean spendResult;
	static int tapPoints;

	public static int getPoints(Context context){
		
		if(!AdChecker.isAdAvailable(context)){
			//Tapjoy：结果由回调异步更新，这里返回最近一次回调得到的值
			TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new UpdatePointsListener());
			return tapPoints;
		}else{
			//有米
			return AppOffersManager.getPoints(context);
		}
	}
	
	/**
	 * Each call spends a fixed 20 points.
	 */
	public static boolean spendPoints(Context context){
		boolean spendPoints;

		if(!AdChecker.isAdAvailable(context)){
			//Tapjoy：结果由回调异步更新，这里返回最近一次回调得到的值
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(20,new SpendPointsListener());
			return spendResult;
		}else{
			//有米
			spendPoints=AppOffersManager.spendPoints(context, 20);
		}
		
		return spendPoints;
	}
	
	public static void showOffers2(Context context){
		
		if(!AdChecker.isAdAvailable(context)){
			//Tapjoy
			TapjoyConnect.getTapjoyConnectInstance().showOffers();
		}else{
			//有米
			AppOffersManager.showAppOffers(context);
		}
	}
}
