/*
 * Builds a StateListDrawable one state rule per setter call, each taking either a Drawable or a
 * drawable resource id. The Res setters load the drawable with ContextCompat.getDrawable and
 * SelectorHelper.getContext(), so SelectorHelper.init must run before any of them. Rules are kept
 * in call order and the first one matching the view state is drawn, so the default belongs last.
 * build returns the same StateListDrawable each time it is called.
 */
package selector;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

@SuppressWarnings("unused")
public class StateListDrawableBuilder {

	/**
	 * Shared by every setter and returned by build, so calls made after build still alter the
	 * returned drawable.
	 */
	private StateListDrawable stateList = new StateListDrawable();

	/**
	 * Private; obtain one via create() or SelectorHelper.drawableBuilder().
	 */
	private StateListDrawableBuilder() {
	}

	public static StateListDrawableBuilder create() {
		return new StateListDrawableBuilder();
	}

	public StateListDrawable build() {
		return stateList;
	}

	public StateListDrawableBuilder setCheckableDrawableRes(boolean isCheckable, @DrawableRes int resId) {
		if (isCheckable) {
			// A fresh drawable is loaded on each call; a resId that does not exist makes
			// ContextCompat.getDrawable throw Resources.NotFoundException.
			stateList.addState(new int[]{android.R.attr.state_checkable}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		} else {
			// Negating the attribute id makes this rule apply while the view is not checkable.
			stateList.addState(new int[]{-android.R.attr.state_checkable}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		}
		return this;
	}

	/**
	 * The given Drawable is added directly, so this variant needs no Context or prior init.
	 */
	public StateListDrawableBuilder setCheckableDrawable(boolean isCheckable, @NonNull Drawable drawable) {
		if (isCheckable) {
			stateList.addState(new int[]{android.R.attr.state_checkable}, drawable);
		} else {
			stateList.addState(new int[]{-android.R.attr.state_checkable}, drawable);
		}
		return this;
	}

	public StateListDrawableBuilder setCheckedDrawableRes(boolean isChecked, @DrawableRes int resId) {
		if (isChecked) {
			stateList.addState(new int[]{android.R.attr.state_checked}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		} else {
			stateList.addState(new int[]{-android.R.attr.state_checked}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		}
		return this;
	}

	public StateListDrawableBuilder setCheckedDrawable(boolean isChecked, @NonNull Drawable drawable) {
		if (isChecked) {
			stateList.addState(new int[]{android.R.attr.state_checked}, drawable);
		} else {
			stateList.addState(new int[]{-android.R.attr.state_checked}, drawable);
		}
		return this;
	}

	public StateListDrawableBuilder setDefaultDrawableRes(@DrawableRes int resId) {
		// An empty state set matches every view state, so rules added after a default are never
		// chosen.
		stateList.addState(new int[]{}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		return this;
	}

	public StateListDrawableBuilder setDefaultDrawable(@NonNull Drawable drawable) {
		stateList.addState(new int[]{}, drawable);
		return this;
	}

	public StateListDrawableBuilder setEnabledDrawableRes(boolean isEnabled, @DrawableRes int resId) {
		if (isEnabled) {
			stateList.addState(new int[]{android.R.attr.state_enabled}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		} else {
			stateList.addState(new int[]{-android.R.attr.state_enabled}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		}
		return this;
	}

	/**
	 * Example: setEnabledDrawable(false, d) shows d only on disabled views.
	 */
	public StateListDrawableBuilder setEnabledDrawable(boolean isEnabled, @NonNull Drawable drawable) {
		if (isEnabled) {
			stateList.addState(new int[]{android.R.attr.state_enabled}, drawable);
		} else {
			stateList.addState(new int[]{-android.R.attr.state_enabled}, drawable);
		}
		return this;
	}

	public StateListDrawableBuilder setFocusedDrawableRes(boolean isFocused, @DrawableRes int resId) {
		if (isFocused) {
			stateList.addState(new int[]{android.R.attr.state_focused}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		} else {
			stateList.addState(new int[]{-android.R.attr.state_focused}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		}
		return this;
	}

	public StateListDrawableBuilder setFocusedDrawable(boolean isFocused, @NonNull Drawable drawable) {
		if (isFocused) {
			stateList.addState(new int[]{android.R.attr.state_focused}, drawable);
		} else {
			stateList.addState(new int[]{-android.R.attr.state_focused}, drawable);
		}
		return this;
	}

	/**
	 * Example: setPressedDrawableRes(true, a).setDefaultDrawableRes(b) shows a while pressed and b
	 * otherwise; in the reverse order b always shows.
	 */
	public StateListDrawableBuilder setPressedDrawableRes(boolean isPressed, @DrawableRes int resId) {
		if (isPressed) {
			stateList.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		} else {
			stateList.addState(new int[]{-android.R.attr.state_pressed}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		}
		return this;
	}

	public StateListDrawableBuilder setPressedDrawable(boolean isPressed, @NonNull Drawable drawable) {
		if (isPressed) {
			stateList.addState(new int[]{android.R.attr.state_pressed}, drawable);
		} else {
			stateList.addState(new int[]{-android.R.attr.state_pressed}, drawable);
		}
		return this;
	}

	public StateListDrawableBuilder setSelectedDrawableRes(boolean isSelected, @DrawableRes int resId) {
		if (isSelected) {
			stateList.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		} else {
			stateList.addState(new int[]{-android.R.attr.state_selected}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		}
		return this;
	}

	public StateListDrawableBuilder setSelectedDrawable(boolean isSelected, @NonNull Drawable drawable) {
		// state_selected is set through the view's selected flag, separate from focus or pressing.
		if (isSelected) {
			stateList.addState(new int[]{android.R.attr.state_selected}, drawable);
		} else {
			stateList.addState(new int[]{-android.R.attr.state_selected}, drawable);
		}
		return this;
	}

	public StateListDrawableBuilder setWindowFocusedDrawableRes(boolean isWindowFocused, @DrawableRes int resId) {
		if (isWindowFocused) {
			// state_window_focused follows whether the view's window has focus, not the view
			// itself.
			stateList.addState(new int[]{android.R.attr.state_window_focused}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		} else {
			stateList.addState(new int[]{-android.R.attr.state_window_focused}, ContextCompat.getDrawable(SelectorHelper.getContext(), resId));
		}
		return this;
	}

	public StateListDrawableBuilder setWindowFocusedDrawable(boolean isWindowFocused, @NonNull Drawable drawable) {
		if (isWindowFocused) {
			stateList.addState(new int[]{android.R.attr.state_window_focused}, drawable);
		} else {
			// Matches while the window does not have focus.
			stateList.addState(new int[]{-android.R.attr.state_window_focused}, drawable);
		}
		return this;
	}
}
