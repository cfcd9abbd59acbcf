/*
 * Click handler that holds the customer filter's four radio groups and four min/max text fields.
 * On a click it hands them, with the clicked view, to the static CustomerFragment.resetFilterFrom,
 * where the clearing happens.
 */
package cn.daltenex.pos.fragment2;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

/**
 * The reset button of the customer filter: clears the given filter views through
 * CustomerFragment.resetFilterFrom.
 */
public class ResetFilterListener implements View.OnClickListener {

    /**
     * Fixed at construction, so the listener always resets the same views. It keeps those views
     * and the fragment reachable for as long as it is attached.
     */
    private final CustomerFragment fragment;
    private final RadioGroup rgOrderInfo;
    private final RadioGroup rgRiskLevel;
    private final RadioGroup rgSource;
    private final RadioGroup rgLevel;
    private final EditText etMinOrder;
    private final EditText etMaxOrder;
    private final EditText etMinAmount;
    private final EditText etMaxAmount;

    public ResetFilterListener(CustomerFragment fragment, RadioGroup rgOrderInfo, RadioGroup rgRiskLevel,
                               RadioGroup rgSource, RadioGroup rgLevel, EditText etMinOrder,
                               EditText etMaxOrder, EditText etMinAmount, EditText etMaxAmount) {
        this.fragment = fragment;
        this.rgOrderInfo = rgOrderInfo;
        this.rgRiskLevel = rgRiskLevel;
        this.rgSource = rgSource;
        this.rgLevel = rgLevel;
        this.etMinOrder = etMinOrder;
        this.etMaxOrder = etMaxOrder;
        this.etMinAmount = etMinAmount;
        this.etMaxAmount = etMaxAmount;
    }

    @Override
    public void onClick(View v) {
        // The argument order must match resetFilterFrom's parameters. The groups share one type
        // and the fields another, so a swap would still compile.
        CustomerFragment.resetFilterFrom(fragment, rgOrderInfo, rgRiskLevel, rgSource, rgLevel,
                etMinOrder, etMaxOrder, etMinAmount, etMaxAmount, v);
    }
}
