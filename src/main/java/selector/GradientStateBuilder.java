/*
 * Collects GradientDrawables into one StateListDrawable, adding one state rule per setter call in
 * call order. A StateListDrawable uses the first rule that matches the view state, so a default
 * from setDefaultGradient should be added last. Drawables arrive ready-made, so no Context is
 * needed.
 */
package selector;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;

@SuppressWarnings("unused")
public class GradientStateBuilder {

	/**
	 * The one result object; build returns this same instance, so setters called after build still
	 * change it.
	 */
	private StateListDrawable stateList = new StateListDrawable();

	/**
	 * Private; use create() or SelectorHelper.gradientBuilder().
	 */
	private GradientStateBuilder() {
	}

	public static GradientStateBuilder create() {
		return new GradientStateBuilder();
	}

	public StateListDrawable build() {
		return stateList;
	}

	public GradientStateBuilder setCheckableGradient(boolean isCheckable, @NonNull GradientDrawable drawable) {
		if (isCheckable) {
			stateList.addState(new int[]{android.R.attr.state_checkable}, drawable);
		} else {
			// The negated id makes the rule apply while the view is not checkable.
			stateList.addState(new int[]{-android.R.attr.state_checkable}, drawable);
		}
		return this;
	}

	public GradientStateBuilder setCheckedGradient(boolean isChecked, @NonNull GradientDrawable drawable) {
		if (isChecked) {
			stateList.addState(new int[]{android.R.attr.state_checked}, drawable);
		} else {
			stateList.addState(new int[]{-android.R.attr.state_checked}, drawable);
		}
		return this;
	}

	public GradientStateBuilder setDefaultGradient(@NonNull GradientDrawable drawable) {
		// An empty state set matches any state, so rules added after this one are never chosen.
		stateList.addState(new int[]{}, drawable);
		return this;
	}

	public GradientStateBuilder setEnabledGradient(boolean isEnabled, @NonNull GradientDrawable drawable) {
		if (isEnabled) {
			stateList.addState(new int[]{android.R.attr.state_enabled}, drawable);
		} else {
			stateList.addState(new int[]{-android.R.attr.state_enabled}, drawable);
		}
		return this;
	}

	public GradientStateBuilder setFocusedGradient(boolean isFocused, @NonNull GradientDrawable drawable) {
		if (isFocused) {
			stateList.addState(new int[]{android.R.attr.state_focused}, drawable);
		} else {
			stateList.addState(new int[]{-android.R.attr.state_focused}, drawable);
		}
		return this;
	}

	/**
	 * Example: setPressedGradient(true, a).setDefaultGradient(b) shows a while pressed and b
	 * otherwise.
	 */
	public GradientStateBuilder setPressedGradient(boolean isPressed, @NonNull GradientDrawable drawable) {
		if (isPressed) {
			stateList.addState(new int[]{android.R.attr.state_pressed}, drawable);
		} else {
			stateList.addState(new int[]{-android.R.attr.state_pressed}, drawable);
		}
		return this;
	}

	public GradientStateBuilder setSelectedGradient(boolean isSelected, @NonNull GradientDrawable drawable) {
		if (isSelected) {
			stateList.addState(new int[]{android.R.attr.state_selected}, drawable);
		} else {
			stateList.addState(new int[]{-android.R.attr.state_selected}, drawable);
		}
		return this;
	}

	public GradientStateBuilder setWindowFocusedGradient(boolean isWindowFocused, @NonNull GradientDrawable drawable) {
		if (isWindowFocused) {
			stateList.addState(new int[]{android.R.attr.state_window_focused}, drawable);
		} else {
			// Applies when the window holding the view lacks focus.
			stateList.addState(new int[]{-android.R.attr.state_window_focused}, drawable);
		}
		return this;
	}
}
