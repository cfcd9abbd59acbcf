/*
 * Keeps the Application context that init stores, for the builders' resource lookups, and hands
 * out a fresh builder on each factory call.
 */
package selector;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Selector 辅助类
 *
 */
@SuppressWarnings("unused")
public class SelectorHelper {

	@SuppressLint("StaticFieldLeak")
	private static Context context;

	private SelectorHelper() {
		// Throws so no instance can be made, even by reflection.
		throw new UnsupportedOperationException("u can not create.");
	}

	public static Context getContext() {
		if (context == null) {
			throw new ExceptionInInitializerError("请先在全局Application中调用 SelectorHelper.init() 初始化！");
		}
		return context;
	}

	public static void init(@NonNull Application mContext) {
		context = mContext;
	}

	public static ColorStateListBuilder colorBuilder() {
		return ColorStateListBuilder.create();
	}

	public static StateListDrawableBuilder drawableBuilder() {
		return StateListDrawableBuilder.create();
	}

	public static GradientStateBuilder gradientBuilder() {
		return GradientStateBuilder.create();
	}
}
