/*
 * Supplies the menus of a filter bar whose first menu is a date filter panel. The panel offers
 * fixed periods through a radio group and a custom range through two date fields that share one
 * date picker. Both paths end in notifyResult, which passes an index, a title and a content value
 * to the FilterCallback. dateView records which field opened the picker, so onDateSelected knows
 * where to write the chosen date.
 */
package cn.daltenex.pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import callback.FilterCallback;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.bigkoo.pickerview.view.TimePickerView;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.filter.adapter.MenuAdapter;

import java.util.Calendar;
import java.util.Date;

import util.DensityUtils;

public class PerformanceFilterAdapter implements MenuAdapter {
    private final String[] titles;
    private final FilterCallback callback;
    private final Context context;
    /**
     * Built once in the constructor and reused for both date fields.
     */
    private final TimePickerView datePicker;
    /**
     * Holds whichever date field was tapped last.
     */
    private TextView dateView;

    public PerformanceFilterAdapter(Context context, String[] titles,FilterCallback callback){
        this.context = context;
        this.titles = titles;
        this.callback = callback;
        datePicker = PosCommonHelper.getInstance().buildDatePicker(context,date -> onDateSelected(date),false,null);
    }
    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // 140 is in dp and is converted to pixels for the device density; it is the same for every
        // menu.
        return DensityUtils.toPx(context,140);
    }

    @Override
    public View getView(int position, FrameLayout parent) {
        // Menu 0 is inflated fresh on each call, while any other position returns the parent's
        // existing child at that index.
        View rst = parent.getChildAt(position);
        if(position == 0){
            return createFilterView();
        }else{
            return rst;
        }

    }

    private View createFilterView() {
        int layout;
        // The layout is chosen by the user's mode. Both layouts must contain the rg_date,
        // tv_date_start, tv_date_end and tv_ok ids looked up below.
        if(UserManager.getInstance().isZxMode()){
            layout = R.layout.layout_performance_filter_zx365;
        }else{
            layout = R.layout.layout_performance_filter;
        }
        View view = LayoutInflater.from(context).inflate(layout,null);
        RadioGroup radioGroup = ButterKnife.findById(view,R.id.rg_date);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onPeriodChecked(group,checkedId));
        TextView tvStart = ButterKnife.findById(view,R.id.tv_date_start);
        TextView tvEnd = ButterKnife.findById(view,R.id.tv_date_end);
        TextView tvOK = ButterKnife.findById(view,R.id.tv_ok);
        Date date = new Date();
        // The range defaults to one month before today through today, both formatted as
        // yyyy.MM.dd.
        String end = DateUtils.formatDate(date,"yyyy.MM.dd");
        // Calendar rolls back the year in January and clamps the day to the length of the
        // previous month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        date = calendar.getTime();
        String start = DateUtils.formatDate(date,"yyyy.MM.dd");
        TextViewUtils.setTextString(tvStart,start);
        TextViewUtils.setTextString(tvEnd,end);
        tvOK.setOnClickListener(v ->onConfirm(tvStart,tvEnd,v));
        tvStart.setOnClickListener(this::onStartClick);
        tvEnd.setOnClickListener(this::onEndClick);
        return view;
    }
    private void onStartClick(View v) {
        showDatePicker((TextView)v);
    }
    private void onEndClick(View v) {
        showDatePicker((TextView)v);
    }

    private void onConfirm(TextView tvStart, TextView tvEnd, View v) {
        String start = TextViewUtils.getTrimmedText(tvStart);
        String end = TextViewUtils.getTrimmedText(tvEnd);
        // The range is sent as start~end for both title and content. Index 1 marks a custom range,
        // and index 0 marks a fixed period.
        String period = start +"~"+end;
        notifyResult(1,period,period);
    }

    /**
     * 成功选择日期
     * @param date
     */
    private void onDateSelected(Date date) {
        TextViewUtils.setTextString(dateView,DateUtils.formatDate(date,"yyyy.MM.dd"));
    }

    /**
     * The callback gets the button's label as title and the period length in months as content: 1,
     * 3 or 12. Any other checked id sends nothing.
     */
    private void onPeriodChecked(RadioGroup group, int checkedId) {
        RadioButton radioButton = ButterKnife.findById(group,checkedId);
        String text = radioButton.getText().toString();
        switch (checkedId){
            case R.id.rb_month:
                notifyResult(0,text,"1");
                break;
            case R.id.rb_season:
                notifyResult(0,text,"3");
                break;
            case R.id.rb_year:
                notifyResult(0,text,"12");
                break;
        }
    }
    private void notifyResult(int index,String tilte, String content){
        if(callback != null){
            callback.onFilter(index,tilte,content);
        }
    }
    /**
     * 选择时间
     */
    private void showDatePicker(TextView component) {
        // This must be set before show(), because the picker's callback writes into dateView.
        dateView = component;
        datePicker.show();
    }
}
