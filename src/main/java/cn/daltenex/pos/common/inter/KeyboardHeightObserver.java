/*
 * Registers a global layout listener on the activity's decor view when the observer is built. Each
 * layout pass then measures the visible window frame and compares its height with lastHeight. A
 * drop is reported as keyboard shown and a rise as hidden, each with the size of the change.
 * Callers attach a listener through observe, since setListener is private.
 */
package cn.daltenex.pos.common.inter;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * <p>
 * Watches the visible height of the window's decor view and reports
 * changes of more than 200 pixels to a listener.
 * </p>
 */
public class KeyboardHeightObserver {

	/* Callback for listening to the keyboard height. */
	public interface KeyboardHeightListener {
		void onKeyboardShown(int height);
		void onKeyboardHidden(int height);
	}

	private View rootView;
	private KeyboardHeightListener listener;
	/**
	 * Baseline height, where zero means nothing has been measured yet. It changes only when a
	 * shift passes 200, so smaller shifts are all compared against the old baseline.
	 */
	int lastHeight;

	public KeyboardHeightObserver(Activity activity) {
		this.rootView = activity.getWindow().getDecorView();
		this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(
			new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					Rect r = new Rect();
					rootView.getWindowVisibleDisplayFrame(r);
					int height = r.height();

					System.out.println(""+ height);
					if(lastHeight == 0){
						lastHeight = height;
						return;
					}
					if(lastHeight == height){
						return;
					}
					// Example: a baseline of 1800 and a frame of 1000 report shown(800) and set
					// the baseline to 1000; a later frame of 1150 reports nothing.
					if (lastHeight - height > 200) {

						if (listener != null) {
							listener.onKeyboardShown(lastHeight - height);
						}
						lastHeight = height;

					}else if(height - lastHeight > 200){

						if(listener != null){
							listener.onKeyboardHidden(height - lastHeight);
						}
						lastHeight = height;
					}
				}
			}
		);
	}

	public static void observe(Activity activity, KeyboardHeightListener listener) {
		new KeyboardHeightObserver(activity).setListener(listener);
	}

	private void setListener(KeyboardHeightListener listener) {
		this.listener = listener;
	}

}
