/*
 * Shows server-provided guide pages full screen, or moves straight on when there are none. On
 * start it requests the pages for the current platform id. An empty result or any error calls
 * checkLoginAndOpenMain at once, while a non-empty list fills the ViewPager. When a page signals
 * completion through the adapter's listener, the "first_show_guide" flag is stored as false in
 * Hawk before the same login check runs.
 */
package cn.daltenex.pos.activity2;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.daltenex.pos.R;
import cn.daltenex.pos.adapter.GuidePagerAdapter;
import cn.daltenex.pos.api2.ApiClient;
import cn.daltenex.pos.bean2.GuidePage;
import cn.daltenex.pos.common.App;
import cn.daltenex.pos.common.UserManager;
import cn.daltenex.pos.common.rx2.BaseCodeSubscriber;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean2.BaseListResult;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rx.Observable;

@Route(path = "/activity2/UserGuideActivity")
public class UserGuideActivity extends BaseActivity {
  @BindView(R.id.vp_guide) ViewPager viewpager;
  @BindView(R.id.magic_indicator) MagicIndicator magic_indicator;

  @Override public int getFullLayoutId() {
    return R.layout.activity_user_guide;
  }

  /**
   * -1 is returned here, while the actual layout comes from getFullLayoutId.
   */
  @Override public int getLayoutId() {
    return -1;
  }

  @Override public boolean isFullScreen() {
    return true;
  }

  @Override public String getTitleText() {
    return null;
  }

  @Override public void initView(Bundle savedInstanceState) {
    loadGuidePages();
  }

  private void loadGuidePages() {
    // The Observable is raw, so the subscriber's element type is not checked against what
    // getGuidePages returns.
    Observable o =
        ApiClient.getApiService().getGuidePages(App.getInstance().getPlatformId());
    rxManager.add(o.compose(RxSchedulers.ioMain())
        .subscribe(new BaseCodeSubscriber<BaseListResult<GuidePage>>() {
          @Override protected void onSuccess(BaseListResult<GuidePage> baseListResult) {
            // A null data object and an empty records list both count as having no guide.
            if (baseListResult.data == null || CollectionUtils.isEmpty(baseListResult.data.records)) {
              UserManager.getInstance()
                  .checkLoginAndOpenMain(UserGuideActivity.this.rxManager, UserGuideActivity.this);
            } else {
              //展示
              showGuidePages(baseListResult.data.records);
            }
          }

          // After the base error handling, a failed request still leads on to the login check, the
          // same as an empty result.
          @Override public void onError(Throwable e) {
            super.onError(e);
            UserManager.getInstance()
                .checkLoginAndOpenMain(UserGuideActivity.this.rxManager, UserGuideActivity.this);
          }
        }));
  }

  private void showGuidePages(List<GuidePage> mGuideList) {
    // Every page is kept alive off screen. For example, 4 pages give an offscreen limit of 4.
    viewpager.setOffscreenPageLimit(mGuideList.size());
    GuidePagerAdapter adapter = new GuidePagerAdapter(context, mGuideList);
    adapter.setListener(page -> {
      finishGuide(page);
    });
    viewpager.setAdapter(adapter);
  }

  private void finishGuide(GuidePage page) {
    // The flag is stored before the login check runs.
    Hawk.put("first_show_guide", Boolean.FALSE);
    UserManager.getInstance().checkLoginAndOpenMain(rxManager, this);
  }

}
