/*
 * Shows one marketing activity's introduction: type, theme, region, scale, flow text and a
 * two-column grid of scene photos, plus a feedback button. initView requests the introduction for
 * actId. On success, showIntroduce fills the text views through safeText and, when there are
 * photos, turns each ActPic into a LocalMedia for the grid. Tapping a photo opens a preview of all
 * photos at the tapped position, and tv_feedback opens the feedback screen with actId.
 */
package cn.daltenex.pos.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.LocalMediaAdapter;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.ActPic;
import cn.daltenex.pos.bean.ActivityIntroduce;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MarketActInfoFragment extends BaseFragment {
    @BindView(R.id.tv_act_type)
    TextView tv_act_type;
    @BindView(R.id.tv_act_theme)
    TextView tv_act_theme;
    @BindView(R.id.tv_act_area)
    TextView tv_act_area;
    @BindView(R.id.tv_act_scale)
    TextView tv_act_scale;
    @BindView(R.id.tv_act_flow)
    TextView tv_act_flow;
    @BindView(R.id.rv_photos)
    RecyclerView rv_photos;
    private String actId;

    public static MarketActInfoFragment newInstance(String actId) {
        MarketActInfoFragment fragment = new MarketActInfoFragment();
        fragment.actId = actId;
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_market_act_info;
    }

    @Override
    protected void initView() {
        loadIntroduce();
    }

    private void loadIntroduce() {
        rxManager.add(RetrofitManager.getDefaultService().getActivityIntroduce(actId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<ActivityIntroduce>>() {
                    @Override
                    protected void onSuccess(ResultBean<ActivityIntroduce> activityIntroduceResultBean) {
                        ActivityIntroduce introduce = activityIntroduceResultBean.results;
                        // A null result leaves every view as laid out, with no text filled in.
                        if (introduce != null) {

                            showIntroduce(introduce);
                        }
                    }
                }));
    }

    private void showIntroduce(ActivityIntroduce introduce) {
        TextViewUtils.setTextString(tv_act_type,safeText(introduce.type_name));
        TextViewUtils.setTextString(tv_act_theme,safeText(introduce.title));
        TextViewUtils.setTextString(tv_act_area,safeText(introduce.region_name));
        TextViewUtils.setTextString(tv_act_scale,safeText(introduce.activity_scale));

        TextViewUtils.setTextString(tv_act_flow,safeText(introduce.content));
        // With no photos, the grid gets no layout manager or adapter at all.
        if (!CollectionUtils.isEmpty(introduce.scene_photos)) {
            showPhotos(rv_photos,introduce.scene_photos);
        }
    }
    private void showPhotos(RecyclerView rv_photos, List<ActPic> scene_photos) {
        List<LocalMedia> medias=new ArrayList<>();
        for (ActPic pic : scene_photos) {
            LocalMedia local = new LocalMedia();
            local.setPath(pic.url);
            // The photo's content is carried in the cut-path field, while its url becomes the
            // path.
            local.setCutPath(pic.content);
            medias.add(local);
        }
        // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
        // own.
        rv_photos.setNestedScrollingEnabled(false);
        rv_photos.setLayoutManager( new GridLayoutManager(context, 2));
        final LocalMediaAdapter adapter = new LocalMediaAdapter(context, R.layout.item_act_photo, medias);
        adapter.setOnItemClickListener(new OnItemClickListener<LocalMedia>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, LocalMedia localMedia, int position) {
                // Passes the whole photo list and the tapped index; tapping the third photo opens
                // the preview at index 2 with all photos available.
                PosCommonHelper.getInstance().previewLocalMedia(getActivity(),adapter.getAll(), position);
            }
        });
        rv_photos.setAdapter(adapter);
    }

    @OnClick(R.id.tv_feedback)
    void onClick() {
        // Only actId goes to the feedback screen.
        ARouter.getInstance().build("/activity/MarketActFeedbackActivity")
                .withString("actId", actId).navigation();
    }
}
