/*
 * Loads one customer's tags from the API and sorts them by checked state and markType into lists
 * that drive three areas: the selected-tag row, which ends with an input button; the custom-tag
 * container; and one radio group each for types 1 and 2. Every click changes a tag's checked state
 * and then calls classifyTags, which rebuilds all the lists from allTags and redraws every area.
 * Tags typed into the dialog live only in tempTags and are added back to selectedTags on each
 * rebuild. Saving sends the ids of checked server tags and the names of typed tags, posts
 * "update_label" and closes the screen, while a "delete_label" event reloads the tags.
 */
package cn.daltenex.pos.activity2;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.CustomerTag;
import cn.daltenex.pos.common.dialog.DialogHelper;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.dialog.InputCallback;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import java.util.List;

import selector.SelectorHelper;

public class AddCustomerTagActivity extends BaseActivity {

    /**
     * Checked tags from allTags, followed by the typed tags. The tag click handler treats a
     * position equal to this list's size as the input button that refreshSelectedTags appends
     * last.
     */
    private final List<CustomerTag> selectedTags = new ArrayList<>();

    /**
     * Tags whose markType is "0", in the same order as tc_custom, so a click position there
     * indexes this list.
     */
    private final List<CustomerTag> customTags = new ArrayList<>();

    /**
     * Tags whose markType is "1"; they fill the first radio group.
     */
    private final List<CustomerTag> typeOneTags = new ArrayList<>();

    /**
     * Tags whose markType is "2"; they fill the radio group after the type 1 group.
     */
    private final List<CustomerTag> typeTwoTags = new ArrayList<>();

    /**
     * Tags typed into the dialog that are not in allTags; they survive classifyTags rebuilds and
     * are sent by name on save.
     */
    private final List<CustomerTag> tempTags = new ArrayList<>();

    /**
     * Filled from the "id" extra by the ARouter injector; used for loading, for saving and by the
     * delete screen.
     */
    @Autowired
    String customerId;

    @BindView(R.id.ll_tag_group)
    LinearLayout ll_tag_group;

    @BindView(R.id.tc_selected)
    TagContainerLayout tc_selected;

    @BindView(R.id.tc_custom)
    TagContainerLayout tc_custom;

    @BindView(R.id.group_my_tag)
    Group group_my_tag;

    @BindView(R.id.v_label1)
    View v_label1;

    @BindView(R.id.v_label2)
    View v_label2;

    /**
     * The last list returned by getCustomerMarks. Toggles change its tags' checked state in place,
     * and classifyTags does nothing while it is null.
     */
    private List<CustomerTag> allTags;

    private String merchantId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_tag2;
    }

    @Override
    public String getTitleText() {
        return "添加标签";
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    /**
     * Appends the input button as the last tag of tc_selected, so getTags().size() - 1 is its
     * index, then restyles it and turns off its cross so it cannot be removed.
     */
    private void styleInputTagButton() {
        tc_selected.addTag("输入标签");

        TagView tagView = tc_selected.getTagView(tc_selected.getTags().size() - 1);
        tagView.setTagBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tagView.setTagTextColor(ContextCompat.getColor(context, R.color.col_83470C));
        tagView.setTagBorderColor(ContextCompat.getColor(context, R.color.theme_color));
        tagView.setEnableCross(false);
    }

    /**
     * For a non-empty list, inflates one FlowRadioGroup into ll_tag_group with one RadioButton per
     * tag. Each button's view tag holds its CustomerTag so the click handler can read it back, and
     * an empty list adds no child at all.
     */
    private void addTagGroup(List<CustomerTag> data) {
        if (!CollectionUtils.isEmpty(data)) {
            FlowRadioGroup rg = (FlowRadioGroup) LayoutInflater.from(context).inflate(R.layout.item_rg_tags, null);
            ll_tag_group.addView(rg);
            for (CustomerTag tag : data) {
                RadioButton rb_tag = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_rb_tag, null);
                // Checked and pressed buttons use the user's theme color; other states use col_F1.
                GradientDrawable checkBg = ShapeHelper.getInstance().solidColor(UserManager.getInstance().getThemeColor()).create();
                GradientDrawable bg = ShapeHelper.getInstance().solidColorRes(R.color.col_F1).create();
                rb_tag.setBackground(SelectorHelper.gradientBuilder()
                        .setCheckableGradient(true, checkBg)
                        .setPressedGradient(true, checkBg)
                        .setCheckedGradient(true, checkBg)
                        .setEnabledGradient(false, bg)
                        .setDefaultGradient(bg)
                        .build());

                rb_tag.setText(tag.markName);
                // Each button is 32dp high, with 9dp top and right margins between buttons.
                int height = DensityUtils.dp2px(32.0F);
                int x = DensityUtils.dp2px(9.0F);
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                lp.setMargins(0, x, x, 0);

                rg.addView(rb_tag, lp);

                rb_tag.setChecked(tag.isChecked());
                rb_tag.setTag(tag);
            }
        }
    }

    /**
     * Redraws tc_custom from customTags and hides group_my_tag when there are none. Checked tags
     * get the theme selected background and are shown as selected.
     */
    private void refreshCustomTags() {
        tc_custom.removeAllTags();
        if (!CollectionUtils.isEmpty(customTags)) {
            TextViewUtils.setVisible(group_my_tag, true);
            for (int i = 0; i < customTags.size(); i++) {
                CustomerTag tag = customTags.get(i);
                tc_custom.addTag(tag.markName);
                if (tag.isChecked()) {
                    // The index i matches the tag view because tags are added in this loop's
                    // order, one per iteration.
                    TagView tagView = tc_custom.getTagView(i);
                    tagView.setTagSelectedBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));
                    tagView.setTagTextColor(ContextCompat.getColor(context, R.color.col_83470C));

                    tagView.selectView();
                }
            }
        } else {
            TextViewUtils.setVisible(group_my_tag, false);
        }
    }

    /**
     * Only checked tags are shown. The input button is always appended, so the row is never empty.
     */
    private void refreshSelectedTags() {
        tc_selected.removeAllTags();
        if (!CollectionUtils.isEmpty(selectedTags)) {
            for (CustomerTag tag : selectedTags) {
                if (tag.isChecked()) {
                    tc_selected.addTag(tag.markName);
                }
            }
        }

        styleInputTagButton();
    }

    /**
     * The radio groups are recreated on every call, so click listeners have to be bound again
     * afterwards. Type 1 is added before type 2, and the index used for type 2 depends on that
     * order.
     */
    private void refreshTagGroups() {
        ll_tag_group.removeAllViews();
        addTagGroup(typeOneTags);
        addTagGroup(typeTwoTags);

        // The type 2 group is at index 1 only when the type 1 group added a child to ll_tag_group.
        bindGroupClicks(0, typeOneTags);
        bindGroupClicks(CollectionUtils.isEmpty(typeOneTags) ? 0 : 1, typeTwoTags);
    }

    /**
     * Clears the four lists and re-sorts from allTags. A checked tag with an empty or unknown
     * markType is still selected but lands in no group. The three areas are then redrawn.
     */
    private void classifyTags() {
        if (allTags == null) {
            return;
        }
        selectedTags.clear();
        customTags.clear();
        typeOneTags.clear();
        typeTwoTags.clear();
        for (CustomerTag tag : allTags) {
            if (tag.isChecked()) {
                selectedTags.add(tag);
            }
            if (!TextUtils.isEmpty(tag.markType)) {
                switch (tag.markType) {
                    case "0":
                        customTags.add(tag);
                        break;
                    case "1":
                        typeOneTags.add(tag);
                        break;
                    case "2":
                        typeTwoTags.add(tag);
                        break;
                    default:
                        break;
                }
            }
        }

        // Clearing selectedTags dropped the typed tags and allTags does not hold them, so they are
        // appended again here after the checked server tags.
        if (!CollectionUtils.isEmpty(tempTags)) {
            selectedTags.addAll(tempTags);
        }

        refreshSelectedTags();
        refreshCustomTags();
        refreshTagGroups();
    }

    /**
     * Returns the first checked tag in the list, or null when none is checked.
     */
    private CustomerTag findCheckedTag(List<CustomerTag> data) {
        for (CustomerTag tag : data) {
            if (tag.isChecked()) {
                return tag;
            }
        }
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Must be set before loadTags, because the request uses it.
        merchantId = UserManager.getInstance().getUserId();

        loadTags();

        initSaveButton();

        initTagListeners();
    }

    /**
     * 跳转到删除标签界面
     */
    @OnClick(R.id.tv_manage_tag)
    void onclick() {
        // Opens the delete screen with this customer and the custom tags. The "delete_label"
        // listener set in initTagListeners reloads the tags.
        ARouter.getInstance()
                .build("/activity2/TagDeleteActivity")
                .withString("customerId",customerId)
                .withObject("customerTags", customTags)
                .navigation();
    }


    /**
     * Puts a save action in the title bar's right slot.
     */
    private void initSaveButton() {
        setRightText(R.string.save);
        setRightClickListener(this::onSaveClick);
    }

    private void initTagListeners() {
        // The event's payload is ignored; any "delete_label" event triggers a fresh load.
        rxManager.on("delete_label", this::onTagDeleteEvent);

        //选中标签列表
        tc_selected.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Example: with 3 selected tags shown, positions 0 to 2 are tags and 3 is the
                // input button. Adding is refused once 10 tags are selected.
                if (position == selectedTags.size()) {
                    //点击了输入标签
                    if (selectedTags.size() < 10) {
                        showAddTagDialog();
                    } else {
                        showToast("最多允许添加10个自定义标签");
                    }
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // The cross position indexes selectedTags directly.
                CustomerTag tag = selectedTags.get(position);
                // A typed tag is removed from both lists and only the selected row is redrawn,
                // since allTags is unchanged. A server tag is unchecked instead, and classifyTags
                // then drops it from every view.
                if (tag.isTempTag()) {
                    //点击了临时标签的删除按钮
                    tempTags.remove(tag);
                    selectedTags.remove(tag);
                    refreshSelectedTags();
                } else {
                    //点击了普通标签的删除按钮
                    tag.toggle();

                    classifyTags();
                }
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });

        //自定义标签区
        tc_custom.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Unchecking is always allowed; checking is allowed only while fewer than 10 tags
                // are selected.
                CustomerTag tag = customTags.get(position);
                if (tag.isChecked() || selectedTags.size() < 10) {
                    tag.toggle();
                    classifyTags();
                } else {
                    showToast("标签数量不能超过10个");
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });
    }

    /**
     * Works like a radio group that can also be cleared. With nothing checked in the group, the
     * clicked tag is checked if fewer than 10 are selected; otherwise the group's UI check is
     * cleared. With a tag already checked, clicking it again unchecks it, and clicking another
     * swaps the two, so the count does not change and no limit check is needed. classifyTags then
     * rebuilds the groups from the tags' states.
     */
    private void onTagGroupClick(List<CustomerTag> group, FlowRadioGroup rg, View view) {
        CustomerTag tag = (CustomerTag) view.getTag();

        CustomerTag currentTypeTag = findCheckedTag(group);
        if (currentTypeTag == null) {
            //此分组还没选中标签
            if (selectedTags.size() < 10) {
                tag.setCheck(true);
            } else {
                showToast("标签数量不能超过10个");
                rg.clearCheck();
            }
        } else {
            // Tags are matched by id, not by reference.
            boolean sameTag = TextUtils.equals(tag.id, currentTypeTag.id);
            tag.toggle();
            if (!sameTag) {
                currentTypeTag.toggle();
            }
        }
        classifyTags();
    }

    private void onTagDeleteEvent(String event) {
        loadTags();
    }

    /**
     * Fetches the tags for this merchant and customer, and the subscription is held by rxManager.
     * On success, allTags is replaced and everything is reclassified. tempTags is not cleared, so
     * typed tags survive a reload.
     */
    private void loadTags() {
        rxManager.add(ApiClient.getApiService().getCustomerMarks(merchantId, customerId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseResult<List<CustomerTag>>>(context) {
                    @Override
                    protected void onSuccess(BaseResult<List<CustomerTag>> result) {

                        // If data is null, classifyTags returns at once and the previous views
                        // stay as they are.
                        allTags = result.data;

                        classifyTags();
                    }
                }));
    }

    /**
     * Typed tags are sent by name and all other tags by id. Example: ids 12 and 15 plus a typed
     * "VIP" give idStr "12,15" and nameStr "VIP"; with nothing selected, both strings are empty.
     */
    private void saveTags() {
        LogUtils.logd("customerId = " + customerId);

        StringBuilder tagIdBuilder = new StringBuilder();
        StringBuilder tagNameBuilder = new StringBuilder();

        if (selectedTags.size() > 0) {
            for (CustomerTag tag : selectedTags) {
                if (tag.isTempTag()) {
                    tagNameBuilder.append(tag.markName).append(",");
                } else {
                    tagIdBuilder.append(tag.id).append(",");
                }
            }
        }

        // Drops the trailing comma added after the last item.
        String idStr = tagIdBuilder.length() > 0 ? tagIdBuilder.substring(0, tagIdBuilder.length() - 1) : "";
        String nameStr = tagNameBuilder.length() > 0 ? tagNameBuilder.substring(0, tagNameBuilder.length() - 1) : "";

        rxManager.add(ApiClient.getApiService()
                .saveCustomerMarks(merchantId, customerId, idStr, nameStr)
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseCodeSubscriber<BaseCode>(context) {
                    @Override
                    protected void onSuccess(BaseCode result) {
                        //发送标签更新事件
                        rxManager.post("update_label", "0");
                        showToast(result.getMsg());
                        finish();
                    }
                }));
    }

    private void addTempTag(String text) {
        // Only the names in customTags are compared against the typed text.
        for (CustomerTag tag : customTags) {
            if (TextUtils.equals(tag.markName, text)) {
                showToast("已有同名标签");
                return;
            }
        }
        CustomerTag tag = new CustomerTag(text);
        tempTags.add(tag);

        selectedTags.add(tag);
        refreshSelectedTags();
    }

    /**
     * index is the position of the group's FlowRadioGroup inside ll_tag_group. Each button's click
     * passes the group list and its radio group to onTagGroupClick.
     */
    private void bindGroupClicks(int index, List<CustomerTag> group) {
        if (!CollectionUtils.isEmpty(group)) {
            FlowRadioGroup rg = (FlowRadioGroup) ll_tag_group.getChildAt(index);

            for (int i = 0; i < rg.getChildCount(); i++) {
                ((RadioButton) rg.getChildAt(i)).setOnClickListener(v -> onTagGroupClick(group, rg, v));
            }
        }
    }

    private void showAddTagDialog() {
        // The dialog is given a 5-character limit, and onConfirm checks it again.
        DialogHelper.getInstance().showInputDialog(this, "添加标签", null, "输入标签，最多5个字", 5, new InputCallback<String>() {
            @Override
            public void onConfirm(String text) {
                // A tag is added only when the text has 1 to 5 characters; empty or longer input
                // only shows a toast.
                if (TextUtils.isEmpty(text)) {
                    showToast("标签不能为空");
                } else if (text.length() > 5) {
                    showToast("标签不能超过5个字");
                } else {
                    addTempTag(text);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void onSaveClick(View view) {
        // The clicked view is not used.
        saveTags();
    }
}
