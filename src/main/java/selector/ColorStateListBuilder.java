/*
 * Builds a ColorStateList from state and color pairs kept in call order. Each setter appends one
 * entry to two index-aligned lists: a state attribute id, negated when the state must be absent,
 * or 0 for the default, plus the color already resolved to an int. build turns each 0 into an
 * empty state set and copies both lists into arrays. The Res setters resolve colors through
 * SelectorHelper.getContext(), so SelectorHelper.init must have run before any of them.
 */
package selector;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * ColorStateList 辅助类
 *
 */
@SuppressWarnings("unused")
public class ColorStateListBuilder {

	/**
	 * One state id per entry; entry i here pairs with entry i of stateColors, so every setter adds
	 * to both.
	 */
	private ArrayList<Integer> stateValues = new ArrayList<>();
	/**
	 * ARGB ints resolved when the setter runs, not when build runs.
	 */
	private ArrayList<Integer> stateColors = new ArrayList<>();

	/**
	 * Private; instances come from create() or SelectorHelper.colorBuilder().
	 */
	@SuppressLint("UseSparseArrays")
	private ColorStateListBuilder() {

	}

	public ColorStateListBuilder setCheckableColorRes(boolean isCheckable, @ColorRes int colorResId) {
		// A negated id matches views where the state is off, so setCheckableColor(false, c) colors
		// non-checkable views with c.
		stateValues.add(isCheckable ? android.R.attr.state_checkable : -android.R.attr.state_checkable);
		// SelectorHelper.getContext() throws ExceptionInInitializerError if init was never called.
		stateColors.add(ContextCompat.getColor(SelectorHelper.getContext(), colorResId));
		return this;
	}

	public ColorStateListBuilder setCheckableColor(boolean isCheckable, @NonNull String color) {
		stateValues.add(isCheckable ? android.R.attr.state_checkable : -android.R.attr.state_checkable);
		// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
		// IllegalArgumentException on other text.
		stateColors.add(Color.parseColor(color));
		return this;
	}

	public ColorStateListBuilder setCheckedColorRes(boolean state, @ColorRes int colorResId) {
		stateValues.add(state ? android.R.attr.state_checked : -android.R.attr.state_checked);
		stateColors.add(ContextCompat.getColor(SelectorHelper.getContext(), colorResId));
		return this;
	}

	public ColorStateListBuilder setCheckedColor(boolean state, @NonNull String color) {
		stateValues.add(state ? android.R.attr.state_checked : -android.R.attr.state_checked);
		stateColors.add(Color.parseColor(color));
		return this;
	}

	public ColorStateListBuilder setDefaultColorRes(@ColorRes int colorResId) {
		// 0 marks the default; as an empty state set it matches every view state, and since
		// ColorStateList picks the first matching entry, entries added after it are never used.
		stateValues.add(0);
		stateColors.add(ContextCompat.getColor(SelectorHelper.getContext(), colorResId));
		return this;
	}

	public ColorStateListBuilder setDefaultColor(@NonNull String color) {
		stateValues.add(0);
		stateColors.add(Color.parseColor(color));
		return this;
	}

	public ColorStateListBuilder setEnabledColorRes(boolean isEnabled, @ColorRes int colorResId) {
		stateValues.add(isEnabled ? android.R.attr.state_enabled : -android.R.attr.state_enabled);
		stateColors.add(ContextCompat.getColor(SelectorHelper.getContext(), colorResId));
		return this;
	}

	public ColorStateListBuilder setEnabledColor(boolean isEnabled, @NonNull String color) {
		stateValues.add(isEnabled ? android.R.attr.state_enabled : -android.R.attr.state_enabled);
		stateColors.add(Color.parseColor(color));
		return this;
	}

	public ColorStateListBuilder setFocusedColorRes(boolean isFocused, @ColorRes int colorResId) {
		stateValues.add(isFocused ? android.R.attr.state_focused : -android.R.attr.state_focused);
		stateColors.add(ContextCompat.getColor(SelectorHelper.getContext(), colorResId));
		return this;
	}

	public ColorStateListBuilder setFocusedColor(boolean isFocused, @NonNull String color) {
		stateValues.add(isFocused ? android.R.attr.state_focused : -android.R.attr.state_focused);
		stateColors.add(Color.parseColor(color));
		return this;
	}

	public ColorStateListBuilder setPressedColorRes(boolean isPressed, @ColorRes int colorResId) {
		stateValues.add(isPressed ? android.R.attr.state_pressed : -android.R.attr.state_pressed);
		stateColors.add(ContextCompat.getColor(SelectorHelper.getContext(), colorResId));
		return this;
	}

	public ColorStateListBuilder setPressedColor(boolean isPressed, @NonNull String color) {
		stateValues.add(isPressed ? android.R.attr.state_pressed : -android.R.attr.state_pressed);
		stateColors.add(Color.parseColor(color));
		return this;
	}

	public ColorStateListBuilder setSelectedColorRes(boolean isSelected, @ColorRes int colorResId) {
		stateValues.add(isSelected ? android.R.attr.state_selected : -android.R.attr.state_selected);
		stateColors.add(ContextCompat.getColor(SelectorHelper.getContext(), colorResId));
		return this;
	}

	public ColorStateListBuilder setSelectedColor(boolean isSelected, @NonNull String color) {
		stateValues.add(isSelected ? android.R.attr.state_selected : -android.R.attr.state_selected);
		stateColors.add(Color.parseColor(color));
		return this;
	}

	public ColorStateListBuilder setWindowFocusedColorRes(boolean isWindowFocused, @ColorRes int colorResId) {
		stateValues.add(isWindowFocused ? android.R.attr.state_window_focused : -android.R.attr.state_window_focused);
		stateColors.add(ContextCompat.getColor(SelectorHelper.getContext(), colorResId));
		return this;
	}

	public ColorStateListBuilder setWindowFocusedColor(boolean isWindowFocused, @NonNull String color) {
		stateValues.add(isWindowFocused ? android.R.attr.state_window_focused : -android.R.attr.state_window_focused);
		stateColors.add(Color.parseColor(color));
		return this;
	}

	/**
	 * Each call returns a new builder with empty lists.
	 */
	public static ColorStateListBuilder create() {
		return new ColorStateListBuilder();
	}

	/**
	 * Example: setPressedColor(true, "#FF0000").setDefaultColor("#000000") gives states
	 * {{state_pressed}, {}} and colors {red, black}, so red shows while pressed and black
	 * otherwise; in the reverse order black always wins.
	 */
	public ColorStateList build() {
		int[][] states = null;
		// With no entries added, states and colors stay null and are passed as null.
		if (stateValues != null && stateValues.size() > 0) {
			states = new int[stateValues.size()][];
			for (int i = 0; i < stateValues.size(); i++) {
				int stateItem = stateValues.get(i);
				if (stateItem != 0) {
					// Each entry carries a single attribute, so no entry can require two states at
					// once.
					states[i] = new int[]{stateItem};
				} else {
					states[i] = new int[]{};
				}
			}
		}

		int[] colors = null;
		if (stateColors != null && stateColors.size() > 0) {
			colors = new int[stateColors.size()];
			for (int i = 0; i < stateColors.size(); i++) {
				// Unboxes each Integer into the array in the same order as states, keeping the
				// pairs aligned.
				colors[i] = stateColors.get(i);
			}
		}

		return new ColorStateList(states, colors);
	}

}
