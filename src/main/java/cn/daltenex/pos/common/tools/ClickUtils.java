/*
 * Click debouncer: isFastClick returns true when it is called within 800 ms of the last accepted
 * call. The state is static, so it is shared by every caller in the process.
 */
package cn.daltenex.pos.common.tools;

/**
 * @Description: 防抖类
 */
public class ClickUtils {
	private static long lastClickTime;
	private static final long MIN_CLICK_INTERVAL=800;//操作间隔

	public static boolean isFastClick(){
		long time = System.currentTimeMillis();
		// lastClickTime moves only on accepted calls, so repeated taps do not extend the window:
		// calls at 1000, 1500 and 1900 ms return false, true, false.
		if (time - lastClickTime < MIN_CLICK_INTERVAL){
			return true;
		}
		lastClickTime =time;
		return false;
	}
}
