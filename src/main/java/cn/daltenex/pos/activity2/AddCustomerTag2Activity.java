/*
 * Lets the user pick up to ten tags for one customer and save them. loadCustomerTags fetches the
 * customer's tags, and reloadTags sorts them by markType: "0" goes to the custom list, any other
 * type goes to a preset group, and checked tags go to the selected list. reloadTags then redraws
 * three areas: the selected-tag row, which ends with an input chip, the custom-tag row, and one
 * radio group per preset type. Every click flips the checked flag on the shared CustomerTag
 * objects and calls reloadTags again, so all lists are rebuilt from customerTags plus tempTags.
 * Typed-in tags exist only in tempTags until the save sends them by name, next to the ids of
 * checked tags.
 */
package cn.daltenex.pos.activity2;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.CustomerTag;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.dialog.InputCallback;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseCode;
import com.jaydenxiao.common.basebean2.BaseResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.DensityUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.FlowRadioGroup;
import com.jaydenxiao.common.tagview.TagContainerLayout;
import com.jaydenxiao.common.tagview.TagView;
import com.vinpin.selectorhelper.ShapeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selector.SelectorHelper;

/**
 * @功能介绍：添加会员标签
 */
@Route(path = "/native/addTag")
public class AddCustomerTag2Activity extends BaseActivity {
    /**
     * These four view fields are assigned by AddCustomerTag2Activity_ViewBinding, and are null
     * after unbind.
     */
    @BindView(R.id.tc_selected)
    TagContainerLayout tc_selected;// 已选择的标签
    @BindView(R.id.tc_custom)
    TagContainerLayout tc_custom;// 自定义标签
    @BindView(R.id.group_my_tag)
    Group group_my_tag;
    @BindView(R.id.ll_tag_group)
    LinearLayout ll_tag_group;//标签分组容器

    /**
     * Chip positions in tc_selected are used as indices into this list by both tag listeners, so
     * its order must match the order of the chips.
     */
    private final List<CustomerTag> selectedTags = new ArrayList<>();//所有选中的标签
    /**
     * Chip i in tc_custom is built from entry i here, which lets the custom-tag click handler
     * index it by position.
     */
    private final List<CustomerTag> customTags = new ArrayList<>();// 自定义标签
    /**
     * Keyed by markType. Because this is a HashMap, the on-screen order of the groups follows key
     * iteration order, not the order the server sent.
     */
    private final Map<String, List<CustomerTag>> tagGroups = new HashMap<>();// 标签组
    private String storeId;
    /**
     * Filled from the "id" extra by the generated Autowired class. It is used by the load and save
     * calls and passed on to the delete screen.
     */
    @Autowired
    String customerId;
    /**
     * Stays null until the first load succeeds. Each later load replaces it with new objects.
     */
    private List<CustomerTag> customerTags;
    /**
     * Tags typed in the dialog. They are not in customerTags, so reloadTags appends them again
     * each time after clearing selectedTags.
     */
    private final List<CustomerTag> tempTags = new ArrayList<>();// 临时添加的标签
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_tag2;
    }

    @Override
    public String getTitleText() {
        return "添加标签";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        storeId = UserManager.getInstance().getUserId();
        // The load is asynchronous. Nothing is drawn until it succeeds, because reloadTags returns
        // while customerTags is null.
        loadCustomerTags();
        initSaveButton();
        initTagListeners();
    }

    /**
     * 添加输入标签标签
     */
    private void addInputTagItem() {
        // This chip is appended after all selected tags, so its position equals the number of
        // chips before it; tc_selected's onTagClick relies on that.
        tc_selected.addTag("输入标签");
        // Fetches the chip just added so it can be restyled. Its cross is disabled so the input
        // chip cannot be removed.
        TagView tag = tc_selected.getTagView(tc_selected.getTags().size() - 1);
        tag.setTagBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tag.setTagTextColor(ContextCompat.getColor(context, R.color.col_83470C));
        tag.setTagBorderColor(ContextCompat.getColor(context, R.color.theme_color));
        tag.setEnableCross(false);
    }

    /**
     * 添加一组预设标签
     */
    private void addTagGroup(List<CustomerTag> tags) {
        if (CollectionUtils.isEmpty(tags)) return;
        // Inflated with no parent and appended to the end of ll_tag_group. The child index of this
        // group therefore equals the loop counter in rebuildTagGroups.
        FlowRadioGroup group = (FlowRadioGroup) LayoutInflater.from(context).inflate(R.layout.item_rg_tags, null);
        ll_tag_group.addView(group);
        for (CustomerTag tag : tags) {
            RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_rb_tag, null);
            //针对RadioButton不同的状态，设置不同的背景
            GradientDrawable radio_bg = ShapeHelper.getInstance().solidColor(UserManager.getInstance().getThemeColor()).create();
            GradientDrawable radio_unselected = ShapeHelper.getInstance().solidColorRes(R.color.col_F1).create();
            rb.setBackground(SelectorHelper.gradientBuilder()
                    .setCheckableGradient(true, radio_bg)
                    .setPressedGradient(true, radio_bg)
                    .setCheckedGradient(true, radio_bg)
                    .setEnabledGradient(false, radio_unselected)
                    .setDefaultGradient(radio_unselected)
                    .build());

            rb.setText(tag.markName);
            int height = DensityUtils.dp2px(32.0F);
            int pd = DensityUtils.dp2px(9.0F);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, height);
            lp.setMargins(0, pd, pd, 0);
            group.addView(rb, lp);
            // The checked state comes only from the model. The CustomerTag stored as the view tag
            // is read back in onTagGroupItemClick.
            rb.setChecked(tag.isChecked());
            rb.setTag(tag);
        }
    }

    /**
     * 刷新自定义标签
     */
    private void refreshCustomTags() {
        // Rebuilt from scratch, so the chip at index i always shows customTags.get(i).
        tc_custom.removeAllTags();
        if (!CollectionUtils.isEmpty(customTags)) {
            TextViewUtils.setVisible(group_my_tag, true);
            for (int i = 0; i < customTags.size(); i++) {
                CustomerTag tag = customTags.get(i);
                tc_custom.addTag(tag.markName);
                // Only checked custom tags are tinted and selected. Unchecked chips keep the
                // default look.
                if (tag.isChecked()) {
                    TagView tv = tc_custom.getTagView(i);
                    tv.setTagSelectedBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));
                    tv.setTagTextColor(ContextCompat.getColor(context, R.color.col_83470C));
                    tv.selectView();
                }
            }
        } else {
            TextViewUtils.setVisible(group_my_tag, false);
        }
    }

    /**
     * 刷新选中的标签
     */
    private void refreshSelectedTags() {
        tc_selected.removeAllTags();
        if (!CollectionUtils.isEmpty(selectedTags)) {
            for (CustomerTag tag : selectedTags) {
                // Only entries whose flag is checked get a chip, so chip positions match
                // selectedTags only while every entry is checked.
                if (tag.isChecked()) tc_selected.addTag(tag.markName);
            }
        }
        // The input chip is added even when nothing is selected, so the row is never empty.
        addInputTagItem();
    }

    /**
     * 刷新标签组
     */
    private void rebuildTagGroups() {
        // Every rebuild inflates new RadioButtons, so the radio state on screen comes only from
        // the CustomerTag flags.
        ll_tag_group.removeAllViews();
        int i = 0;
        // Each list in tagGroups gets at least one tag in reloadTags, so addTagGroup adds a view
        // for every key and i stays equal to that view's child index.
        for (String groupType : tagGroups.keySet()) {
            List<CustomerTag> tags = tagGroups.get(groupType);
            addTagGroup(tags);
            bindGroupItemClicks(i, tags);
            i++;
        }
    }

    /**
     * 绑定标签组的标签点击事件
     *
     * @param flowRgIndex 标签组序列
     * @param tags        该组的所有标签数据
     */
    private void bindGroupItemClicks(int flowRgIndex, final List<CustomerTag> tags) {
        if (CollectionUtils.isEmpty(tags)) return;
        // Relies on addTagGroup having just appended this group at flowRgIndex.
        final FlowRadioGroup group = (FlowRadioGroup) ll_tag_group.getChildAt(flowRgIndex);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton rb = (RadioButton) group.getChildAt(i);
            // A click listener is used, not a check listener, so the model decides the result and
            // the rebuild redraws it.
            rb.setOnClickListener(v -> onTagGroupItemClick(tags, group, v));
        }
    }

    /**
     * 标签组中的标签点击事件，有互斥效果
     *
     * @param tags        该组的所有标签数据
     */
    private void onTagGroupItemClick(List<CustomerTag> tags, FlowRadioGroup group, View v) {
        CustomerTag tag = (CustomerTag) v.getTag();
        // 获取已被选中的
        CustomerTag alreadyChecked = findCheckedTag(tags);
        // Nothing in the group is checked yet. The tag is selected only if fewer than 10 are
        // selected; otherwise clearCheck undoes the check the RadioButton applied itself.
        if (alreadyChecked == null) {
            if (selectedTags.size() < 10) {
                tag.setCheck(true); // 如果该组没有已选中的标签，则直接选中当前标签
            } else {
                showToast("标签数量不能超过10个");
                group.clearCheck();
            }
        } else {
            // Example: A is checked and the user taps B. B toggles on and A toggles off, so the
            // total is unchanged and no limit check is needed. Tapping A itself only toggles A
            // off.
            boolean sameTag = TextUtils.equals(tag.id, alreadyChecked.id);
            tag.toggle();
            if (!sameTag) alreadyChecked.toggle();// 如果不是同一个则还需要取消选中之前的那个
        }
        // 更新选中的标签
        reloadTags();
    }

    /**
     * 重新加载标签
     */
    private void reloadTags() {
        if (customerTags == null) return;
        selectedTags.clear();
        customTags.clear(); //重置之前的状态
        tagGroups.clear();
        for (CustomerTag mark : customerTags) {
            if (mark.isChecked()) selectedTags.add(mark);
            // A tag with an empty markType is neither a custom tag nor a group member. It is shown
            // only in the selected row, and only if it is checked.
            if (!TextUtils.isEmpty(mark.markType)) {
                if (TextUtils.equals("0", mark.markType)) {
                    customTags.add(mark);
                } else {
                    List<CustomerTag> group = tagGroups.get(mark.markType);
                    if (group == null) {
                        group = new ArrayList<>();
                        tagGroups.put(mark.markType, group);
                    }
                    group.add(mark);
                }
            }
        }
        // Temp tags always come after the server tags in selectedTags.
        if (!CollectionUtils.isEmpty(tempTags)) selectedTags.addAll(tempTags);
        refreshSelectedTags();
        refreshCustomTags();
        rebuildTagGroups();
    }

    /**
     * 获取某组标签中已被选中的
     */
    private CustomerTag findCheckedTag(List<CustomerTag> tags) {
        // Returns the first checked tag. onTagGroupItemClick keeps at most one tag checked per
        // group.
        for (CustomerTag tag : tags) {
            if (tag.isChecked()) return tag;
        }
        return null;
    }

    private void initTagListeners() {
        // A "delete_label" event triggers a fresh load from the server.
        rxManager.on("delete_label", this::onDeleteLabelEvent);
        tc_selected.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagCrossClick(int position) {
                CustomerTag tag = selectedTags.get(position);
                // A temp tag appears only in the selected row, so it is removed from both lists
                // and only that row is redrawn.
                if (tag.isTempTag()) {//如果是用户手动添加的标签，点击后直接移除
                    tempTags.remove(tag);
                    selectedTags.remove(tag);
                    refreshSelectedTags();
                } else {
                    // A server tag is unchecked rather than removed. reloadTags then drops it from
                    // selectedTags and clears its mark in the custom row or its group.
                    tag.toggle();
                    reloadTags();
                }

            }

            @Override
            public void onSelectedTagDrag(int position, String tagText) {

            }

            @Override
            public void onTagLongClick(int position, String tagText) {

            }

            @Override
            public void onTagClick(int position, String tagText) {
                // Example: with 3 selected tags, chips 0–2 are tags and the input chip is at 3.
                // Only a tap on the input chip opens the dialog, and only while fewer than 10 tags
                // are selected.
                if (position == selectedTags.size()) {
                    if (selectedTags.size() < 10) {
                        showAddTagDialog();
                    } else {
                        showToast("最多允许添加10个自定义标签");
                    }
                }
            }
        });

        tc_custom.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onSelectedTagDrag(int position, String tagText) {

            }

            @Override
            public void onTagLongClick(int position, String tagText) {

            }

            @Override
            public void onTagClick(int position, String tagText) {
                CustomerTag tag = customTags.get(position);
                // Checking a tag is blocked at 10 selected, but unchecking is always allowed.
                if (!tag.isChecked() && selectedTags.size() >= 10) {
                    showToast("标签数量不能超过10个");
                } else {
                    tag.toggle();
                    reloadTags();
                }
            }
        });
    }


    private void initSaveButton() {
        setRightText(R.string.save);
        setRightClickListener(this::onSaveClick);
    }

    @OnClick(R.id.tv_manage_tag)
    void onclick() {
        // Opens the delete screen with the customer id and the current custom tag list.
        ARouter.getInstance().build("/activity2/TagDeleteActivity")
                .withString("customerId", customerId)
                .withObject("customerTags", customTags)
                .navigation();
    }

    private void loadCustomerTags() {
        // The subscription is held by rxManager. RxSchedulers.ioMain delivers the result through
        // onSuccess, which then touches the views.
        rxManager.add(
                ApiClient.getApiService()
                        .getCustomerMarks(storeId, customerId)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new BaseCodeSubscriber<BaseResult<List<CustomerTag>>>(context) {
                            @Override
                            protected void onSuccess(BaseResult<List<CustomerTag>> t) {
                                // The old objects are replaced, so unsaved toggles on server tags
                                // are lost on reload. tempTags are kept and re-appended.
                                customerTags = t.data;
                                reloadTags();
                            }
                        })
        );
    }

    /**
     * 保存会员标签
     */
    private void saveCustomerTags() {
        LogUtils.logd("customerId = " + customerId);

        // Ids of server tags and names of temp tags are gathered separately as comma-joined
        // strings.
        StringBuilder tagIdBuilder = new StringBuilder();
        StringBuilder tagNameBuilder = new StringBuilder();
        if (selectedTags.size() > 0) {
            for (CustomerTag tag : selectedTags) {
                if (tag.isTempTag()) {
                    tagNameBuilder.append(tag.markName);
                    tagNameBuilder.append(",");
                } else {
                    tagIdBuilder.append(tag.id);
                    tagIdBuilder.append(",");
                }
            }
        }
        // Strips the trailing comma. Example: ids 3 and 7 build "3,7," and become "3,7"; with no
        // ids the result is "".
        String idStr = tagIdBuilder.length() > 0 ? tagIdBuilder.substring(0, tagIdBuilder.length() - 1) : "";
        String nameStr = tagNameBuilder.length() > 0 ? tagNameBuilder.substring(0, tagNameBuilder.length() - 1) : "";
        rxManager.add(
                ApiClient.getApiService()
                        .saveCustomerMarks(storeId, customerId, idStr, nameStr)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                            @Override
                            protected void onSuccess(BaseCode t) {
                                // Posts "update_label" with "0", shows the server message and
                                // closes the screen, but only if the save succeeds.
                                rxManager.post("update_label", "0");
                                showToast(t.getMsg());
                                finish();
                            }
                        })
        );
    }

    private void onSaveClick(View v) {
        saveCustomerTags();
    }

    private void onDeleteLabelEvent(String msg) {
        loadCustomerTags();
    }

    private void showAddTagDialog() {
        // The dialog is given 5 as the input limit, and onConfirm checks the length again.
        DialogHelper.getInstance().showInputDialog(this, "添加标签",
                null,
                "输入标签，最多5个字",
                5,
                new InputCallback<String>() {
                    @Override
                    public void onConfirm(String content) {
                        if (TextUtils.isEmpty(content)) {
                            showToast("标签不能为空");
                        } else if (content.length() > 5) {
                            showToast("标签不能超过5个字");
                        } else {
                            addTempTag(content);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * 添加临时标签
     */
    private void addTempTag(String tagName) {
        // Duplicate names are checked only against customTags.
        for (CustomerTag mark : customTags) {
            if (TextUtils.equals(mark.markName, tagName)) {
                showToast("已有同名标签");
                return;
            }
        }
        // The new tag goes into tempTags and selectedTags, and only the selected row is redrawn.
        CustomerTag tag = new CustomerTag(tagName);
        tempTags.add(tag);
        selectedTags.add(tag);
        refreshSelectedTags();
    }


}
