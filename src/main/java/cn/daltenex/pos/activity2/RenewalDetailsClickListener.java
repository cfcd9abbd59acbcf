/*
 * Debounced click listener that passes each click on any view it is attached to into
 * RenewalDetailsActivity.onClick, keeping the binding and activity it was built with.
 */
package cn.daltenex.pos.activity2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RenewalDetailsClickListener extends DebouncingOnClickListener {
  final RenewalDetailsActivity_ViewBinding binding;

  final RenewalDetailsActivity activity;

  RenewalDetailsClickListener(RenewalDetailsActivity_ViewBinding viewBinding,
      RenewalDetailsActivity activity) {
    this.binding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
