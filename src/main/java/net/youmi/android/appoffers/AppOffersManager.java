package net.youmi.android.appoffers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The manager of the offers SDK
 * <p/>
 * 
 * <div id="QuickStart"></div>
 * <table cellpadding="0" cellspacing="5">
 * <tr>
 * <td>
 * <font size="+1">------------------------------------------------------------<br/>
 * Quick Start<br/>
 * ------------------------------------------------------------</font>
 * </td>
 * </tr>
 * <tr>
 * <td>
 * <font size="+1"><b>1. Init SDK</b></font>
 * </td>
 * </tr>
 * 
 * <tr>
 * <td>
 * 
 * <pre>
 * <font size="-1">
 * <b>//initializing the offers SDK</b>
 * <b>AppOffersManager.init</b>(<b>this</b>,<em>APP_ID</em>,<em>APP_SECRET</em>,<em>IS_DEBUG_MODE</em>);
 * </font>
 * </pre>
 * 
 * </td>
 * </tr>
 * 
 * <br/>
 * 
 * <tr>
 * <td>
 * <font size="+1"><b>2. Show the offer list</b></font>
 * </td>
 * </tr>
 * 
 * <tr>
 * <td>
 * 
 * <pre>
 * <font size="-1">
 * <b>//show app offers</b>
 * <b>AppOffersManager.showAppOffers</b>(<b>this</b>);
 * </font>
 * </pre>
 * 
 * </td>
 * </tr>
 * 
 * <br/>
 * 
 * <tr>
 * <td>
 * <font size="+1"><b>For more help, please refer to javadoc below</b></font>
 * </td>
 * </tr>
 * 
 * </table>
 */
public class AppOffersManager {
	/**
	 * Get the points of user
	 * 
	 * @param context
	 * @return points of user
	 */
	public static int getPoints(Context context) {
		int points = 0;

		// Any exception is swallowed, so a failure returns 0 and looks the same as an empty
		// balance.
		try {
			points = PointsManager.getInstance().getPoints(context);
		} catch (Exception e) {
		}

		return points;
	}
	
   
	/**
	 * Init the offers SDK
	 * 
	 * @param activity
	 *            Android activity
	 * @param appId
	 *            The App ID of developer
	 * @param appSecret
	 *            The App Secret of developer
	 * @param isDebugMode
	 *            Define whether in debug Mode
	 */
	public static void init(Activity activity, String appId, String appSecret,
			boolean isDebugMode) {
		// The configuration is stored before the initializer runs and stays set even if
		// SdkInitializer.init throws, since that exception is swallowed.
		SdkConfig.setDebugMode(isDebugMode);
		SdkConfig.setAppId(activity, appId);
		SdkConfig.setAppSecret(activity, appSecret);

		try {
			SdkInitializer.init(activity);
		} catch (Exception e) {
		}
	}

	/**
	 * Open the offer list
	 * 
	 * @param context
	 * @return show offers successfully
	 */
	public static boolean showAppOffers(Context context) {
		boolean ret = false;

		try {
			// A failure in this version check is swallowed and execution continues to the status
			// check rather than returning.
			if (!OffersLauncher.isSdkVersionSupported()) {
				SdkLogger.log("Android 1.5 is not supported");
				return ret;
			}
		} catch (Exception e1) {
		}

		int errorCode = 0;
		try {
			// 0 means the offer list can be shown; other codes are handled by the launcher
			errorCode = OffersLauncher.checkStatus(context);
			// Only status 0 opens the list and returns true; codes 1 to 5 go to their handlers and
			// return false, as do unknown codes.
			switch (errorCode) {
			case 0:
				context.startActivity(new Intent(context,
						AppOffersActivity.class));
				// Set after startActivity, so an exception there leaves ret false.
				ret = true;
				break;
			case 1:
				OffersLauncher.handleStatusOne();
				break;
			case 2:
				OffersLauncher.handleStatusTwo();
				break;
			case 3:
				OffersLauncher.handleStatusThree();
				break;
			case 4:
				OffersLauncher.handleStatusFour();
				break;
			case 5:
				OffersLauncher.handleStatusFive();
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * Spend points of user
	 * 
	 * @param context
	 * @param pointsNeedToSpend
	 * @return true if the points were spent
	 */
	public static boolean spendPoints(Context context, int pointsNeedToSpend) {
		boolean ret = false;

		// Returns false both when spending is refused and when an exception occurs; callers cannot
		// tell these apart.
		try {
			ret = PointsManager.getInstance().spendPoints(context, pointsNeedToSpend);
		} catch (Exception e) {
		}

		return ret;
	}
}
