/*
 * Shows the dictionary entries of one type as tags, lets the user toggle them, and posts the
 * checked entries through rxManager with dictType as the event name. initView asks
 * UserManager.fetchDicts for dictType. The callback takes that type's list from the returned map,
 * marks entries whose keys appear in the comma-separated selectedIds, and draws the tags. Each tag
 * tap toggles the entry at that position and redraws all tags. The confirm button collects checked
 * entries and closes the screen.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.bean2.Dict;
import cn.daltenex.pos.common.UserManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.tagview.TagContainerLayout;
import com.jaydenxiao.common.tagview.TagView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@Route(path = "/activity2/SelectTagActivity")
public class SelectTagActivity extends BaseActivity {

    @BindView(R.id.tc_custom) TagContainerLayout tc_custom;
    @Autowired String selectedIds;
    @Autowired String pageTitle;
    @Autowired String dictType;

    private List<Dict> dicts;

    /**
     * Tag index i matches dicts index i because tags are added in list order. This lets
     * getTagView(i) style checked entries and lets onTagClick use position as a list index.
     */
    private void refreshTags() {
        tc_custom.removeAllTags();
        if (CollectionUtils.isEmpty(dicts))return;
        tc_custom.removeAllTags();
        for (int i=0;i<dicts.size();i++) {
            Dict dict=dicts.get(i);
            tc_custom.addTag(dict.getValue());
            if (dict.checked) {
                TagView tv=tc_custom.getTagView(i);
                tv.setTagSelectedBackgroundColor(ContextCompat.getColor(context,R.color.theme_color));
                tv.setTagTextColor(ContextCompat.getColor(context,R.color.btn_text_normal));
                tv.selectView();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_tag;
    }

    @Override
    public String getTitleText() {
        return pageTitle;
    }

    @Override
    public void initTheme() {
        super.initTheme();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadDicts();
        setupTagClick();
        initRightButton();
    }

    private void setupTagClick() {
        tc_custom.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override public void onTagClick(int position, String text) {
                // toggle changes the Dict itself, so the full redraw rebuilds the selection
                // styling from the checked flags.
                dicts.get(position).toggle();
                refreshTags();
            }

            @Override public void onTagLongClick(int position, String text) {

            }

            @Override public void onTagCrossClick(int position) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });
    }

    private void initRightButton() {
        setRightText(R.string.confirm);
        setRightClickListener(view -> onConfirmClick(view));
    }

    private void markCheckedTags() {
        if(!TextUtils.isEmpty(selectedIds)) {
            // Example: "3,7" checks the entries keyed 3 and 7. split does not trim, so "3, 7"
            // yields " 7", which matches no key. Entries not listed keep whatever checked flag
            // they arrived with.
            List<String> idList = Arrays.asList(selectedIds.split(","));
            if(!CollectionUtils.isEmpty(dicts)) {
                for(Dict dic:dicts) {
                    if(idList.contains(dic.getKey())) {
                        dic.checked = true;
                    }
                }
            }
        }
    }

    private void loadDicts() {
        UserManager.getInstance().fetchDicts(
                rxManager,
                dictType,
                map -> onDictsLoaded((Map<?, ?>) map));
    }

    private void onDictsLoaded(Map<?, ?> map) {
        // Casts whatever the map holds under dictType to a list of Dict. A missing entry leaves
        // dicts null, which refreshTags and submitSelection treat as empty.
        dicts = (List<Dict>) map.get(dictType);
        markCheckedTags();
        refreshTags();
    }

    private void onConfirmClick(View view) {
        submitSelection();
    }

    private void submitSelection() {
        List<Dict> result = new ArrayList<>();
        if(!CollectionUtils.isEmpty(dicts)) {
            for (Dict item:dicts) {
                if(item.checked) {
                    result.add(item);
                }
            }
        }
        // An empty list is still posted when nothing is checked or dicts never loaded, so the
        // listener on dictType hears back before the screen finishes.
        rxManager.post(dictType, result);
        finish();
    }
}
