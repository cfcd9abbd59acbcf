/*
 * Inflates the header2 layout into this RelativeLayout and keeps references to its title,
 * subtitle, search field, left and right icons and texts, and the v_msg view. Callers can then
 * show or hide each one, set its content and attach click listeners. Search mode hides the title
 * and shows the search field plus a right text reading 搜索. A text watcher on the search field
 * calls the registered ClearSearchCallBack whenever the field becomes empty. The color setters
 * take color resource ids and resolve them through the stored context.
 */
package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.commonutils.DensityUtils;

public class BaseTitleBar extends RelativeLayout{
    private TextView title;
    private TextView subTitle;
    private EditText searchEditText;
    private ImageView leftIcon;
    private ImageView closeIcon;
    private TextView leftText;
    private ImageView rightIcon;
    private ImageView rightBackupIcon;
    private TextView rightText;
    /**
     * Kept for ContextCompat.getColor in the title and subtitle color setters.
     */
    private Context context;
    private View vMsg;

    public BaseTitleBar(Context context) {
        super(context, null);
        this.context = context;
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this view as root attaches the header children here, so the findById
        // lookups below must come after it.
        View.inflate(context, R.layout.header2, this);
        title = ButterKnife.findById(this, R.id.base_tv_title);
        subTitle = ButterKnife.findById(this, R.id.base_tv_sub_title);
        searchEditText = ButterKnife.findById(this, R.id.base_et_search);
        leftIcon = ButterKnife.findById(this, R.id.base_iv_left);
        closeIcon = ButterKnife.findById(this, R.id.base_iv_close);
        leftText = ButterKnife.findById(this, R.id.base_tv_left);
        rightIcon = ButterKnife.findById(this, R.id.base_iv_right);
        rightBackupIcon = ButterKnife.findById(this, R.id.base_iv_right_backup);
        rightText = ButterKnife.findById(this, R.id.base_tv_right);
        vMsg = ButterKnife.findById(this,R.id.v_msg);
        // The watcher is registered once, but it reads the callback field at each change, so
        // setClearSearchCallBack can be called at any later time.
        initSearchWatcher();
    }


    /**
     * Null until setClearSearchCallBack is called; the watcher skips the call while it is null.
     */
    private ClearSearchCallBack clearSearchCallBack;
    /**
     * 搜索框模式
     * @param b
     */
    public void setSearchMode(Boolean b){
        // The Boolean argument is unboxed in each condition, so passing null throws
        // NullPointerException.
        title.setVisibility(b ? GONE : VISIBLE);
        searchEditText.setVisibility(b? VISIBLE : GONE);
        rightText.setVisibility(b? VISIBLE: GONE);
        // Leaving search mode sets the right text to null, which discards anything set earlier
        // through setRightText; entering search mode overwrites that text with 搜索.
        rightText.setText(b ? "搜索" :null);
    }

    /**
     * tilebar添加透明状态栏
     */
    public void setStatusBarPadding() {
        //hearder设置padding值
        setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0);
        requestLayout();
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setLeftIcon(int id) {
        leftIcon.setImageResource(id);
        setLeftIconVisible(true);
    }

    public void setLeftText(int id) {
        leftText.setText(id);
        // Text and icon share the left slot here: showing the text hides the icon, while
        // setLeftIcon shows the icon without hiding the text.
        setLeftTextVisible(true);
        setLeftIconVisible(false);
    }

    public void setRightBackupIcon(int id) {
        rightBackupIcon.setImageResource(id);
        setRightBackupIconVisible(true);
    }

    public void setRightIcon(int id) {
        rightIcon.setImageResource(id);
        setRightIconVisible(true);
    }

    public void setRightText(int id) {
        rightText.setText(id);
        setRightTextVisible(true);
    }
    public void setRightText(String text) {
        rightText.setText(text);
        setRightTextVisible(true);
    }
    private void initSearchWatcher(){
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change that leaves the field empty, such as deleting the last
                // character or setting an empty string, but only when a callback is set.
                if(s.length()==0&&clearSearchCallBack!=null){
                    clearSearchCallBack.call();
                         }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setCloseIconVisible(boolean b) {
        closeIcon.setVisibility(b ? VISIBLE : GONE);
    }

    public void setLeftIconVisible(boolean b) {
        leftIcon.setVisibility(b ? VISIBLE : GONE);
    }

    public void setLeftTextVisible(boolean b) {
        leftText.setVisibility(b ? VISIBLE : GONE);
    }

    public void setRightBackupIconVisible(boolean b) {
        rightBackupIcon.setVisibility(b ? VISIBLE : GONE);
    }

    public void setRightIconVisible(boolean b) {
        rightIcon.setVisibility(b ? VISIBLE : GONE);
    }

    public TextView getRightText(){
        // Returns the view itself, so callers can change it in ways the setters here don't cover.
        return rightText;
    }
    public EditText getSearchET(){
        return searchEditText;
    }

    public void setRightTextVisible(boolean b) {
        rightText.setVisibility(b ? VISIBLE : GONE);
    }


    public void setClearSearchCallBack(ClearSearchCallBack clearSearchCallBack) {
        // Passing null stops the empty-field notifications.
        this.clearSearchCallBack = clearSearchCallBack;
    }

    public void setCloseIconClickListener(OnClickListener l) {
        closeIcon.setOnClickListener(l);
    }

    public void setLeftIconClickListener(OnClickListener l) {
        leftIcon.setOnClickListener(l);
    }

    public void setLeftTextClickListener(OnClickListener l) {
        leftText.setOnClickListener(l);
    }

    public void setRightBackupIconClickListener(OnClickListener l) {
        rightBackupIcon.setOnClickListener(l);
    }

    public void setRightIconClickListener(OnClickListener l) {
        rightIcon.setOnClickListener(l);
    }

    public void setRightTextClickListener(OnClickListener l) {
        rightText.setOnClickListener(l);
    }

    public void setRightTextEnable(boolean b){
        rightText.setEnabled(b);
    }

    /********************subtitle******************************/
    public void setSubTitle(String subTitle) {
        this.subTitle.setText(subTitle);
    }
    public void setSubTitleTextColor(int color) {
        // color is a color resource id, not an ARGB value; ContextCompat resolves it against the
        // context given to the constructor.
        this.subTitle.setTextColor(ContextCompat.getColor(context, color));
    }
    /********************subtitle******************************/

    public void setTitleTextColor(int color) {
        // As with the subtitle, color is a resource id resolved through ContextCompat.
        title.setTextColor(ContextCompat.getColor(context,color));
    }
    public void setVMsgVisibility(boolean b){
        vMsg.setVisibility(b? VISIBLE:GONE);
    }

    public interface ClearSearchCallBack{
        void call();
    }

}
