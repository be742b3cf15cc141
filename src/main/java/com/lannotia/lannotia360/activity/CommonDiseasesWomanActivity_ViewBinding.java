/*
 * Finds each view the activity needs under a given root view, checks it has the declared widget
 * type, and stores it in the matching field of the target activity. It also attaches debounced
 * click listeners that forward clicks on the back image and on tv_bind to the target's back and
 * toSuggest methods. The constructor must run on the UI thread once the layout is in place. unbind
 * later nulls every field it set and detaches both listeners, and it may be called only once per
 * binding.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;

/**
 * Generic over T so a subclass of the activity can be bound with the same code; it implements
 * Unbinder so the owner can release the views by calling unbind.
 */
public class CommonDiseasesWomanActivity_ViewBinding<T extends CommonDiseasesWomanActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View view2131296735;

  /**
   * Kept only so unbind can remove the click listener from the tv_bind view.
   */
  private View view2131297366;

  @UiThread
  public CommonDiseasesWomanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method because this one lookup feeds two
    // bindings; it appears only in the exception text.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'back'");
    // castView checks that the found view is an ImageView before the assignment.
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    view2131296735 = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through unchanged.
        target.back(p0);
      }
    });
    // From here each required view is found and type-checked in one call; each tv_ and ll_ pair
    // fills a TextView field and a LinearLayout field with the same stem.
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    target.mTvJingzhui = Utils.findRequiredViewAsType(source, R.id.tv_jingzhui, "field 'mTvJingzhui'", TextView.class);
    target.mLlJingzhui = Utils.findRequiredViewAsType(source, R.id.ll_jingzhui, "field 'mLlJingzhui'", LinearLayout.class);
    target.mTvFeiai = Utils.findRequiredViewAsType(source, R.id.tv_feiai, "field 'mTvFeiai'", TextView.class);
    target.mLlFeiai = Utils.findRequiredViewAsType(source, R.id.ll_feiai, "field 'mLlFeiai'", LinearLayout.class);
    target.mTvGaoxueya = Utils.findRequiredViewAsType(source, R.id.tv_gaoxueya, "field 'mTvGaoxueya'", TextView.class);
    target.mLlGaoxueya = Utils.findRequiredViewAsType(source, R.id.ll_gaoxueya, "field 'mLlGaoxueya'", LinearLayout.class);
    target.mTvGaoxuezhi = Utils.findRequiredViewAsType(source, R.id.tv_gaoxuezhi, "field 'mTvGaoxuezhi'", TextView.class);
    target.mLlGaoxuezhi = Utils.findRequiredViewAsType(source, R.id.ll_gaoxuezhi, "field 'mLlGaoxuezhi'", LinearLayout.class);
    target.mTvTangniaobing = Utils.findRequiredViewAsType(source, R.id.tv_tangniaobing, "field 'mTvTangniaobing'", TextView.class);
    target.mLlTangniaobing = Utils.findRequiredViewAsType(source, R.id.ll_tangniaobing, "field 'mLlTangniaobing'", LinearLayout.class);
    target.mTvGongjingai = Utils.findRequiredViewAsType(source, R.id.tv_gongjingai, "field 'mTvGongjingai'", TextView.class);
    target.mLlGongjingai = Utils.findRequiredViewAsType(source, R.id.ll_gongjingai, "field 'mLlGongjingai'", LinearLayout.class);
    target.mTvDaizhuangpaozhen = Utils.findRequiredViewAsType(source, R.id.tv_daizhuangpaozhen, "field 'mTvDaizhuangpaozhen'", TextView.class);
    target.mLlDaizhuangpaozhen = Utils.findRequiredViewAsType(source, R.id.ll_daizhuangpaozhen, "field 'mLlDaizhuangpaozhen'", LinearLayout.class);
    target.mTvGuzhi = Utils.findRequiredViewAsType(source, R.id.tv_guzhi, "field 'mTvGuzhi'", TextView.class);
    target.mLlGuzhi = Utils.findRequiredViewAsType(source, R.id.ll_guzhi, "field 'mLlGuzhi'", LinearLayout.class);
    target.mTvNaozuzhong = Utils.findRequiredViewAsType(source, R.id.tv_naozuzhong, "field 'mTvNaozuzhong'", TextView.class);
    target.mLlNaozuzhong = Utils.findRequiredViewAsType(source, R.id.ll_naozuzhong, "field 'mLlNaozuzhong'", LinearLayout.class);
    target.mTvJianzhou = Utils.findRequiredViewAsType(source, R.id.tv_jianzhou, "field 'mTvJianzhou'", TextView.class);
    target.mLlJianzhou = Utils.findRequiredViewAsType(source, R.id.ll_jianzhou, "field 'mLlJianzhou'", LinearLayout.class);
    target.mTvGuanxinbing = Utils.findRequiredViewAsType(source, R.id.tv_guanxinbing, "field 'mTvGuanxinbing'", TextView.class);
    target.mLlGuanxinbing = Utils.findRequiredViewAsType(source, R.id.ll_guanxinbing, "field 'mLlGuanxinbing'", LinearLayout.class);
    target.mTvRuxianai = Utils.findRequiredViewAsType(source, R.id.tv_ruxianai, "field 'mTvRuxianai'", TextView.class);
    target.mLlRuxianai = Utils.findRequiredViewAsType(source, R.id.ll_ruxianai, "field 'mLlRuxianai'", LinearLayout.class);
    // The only ImageView among these plain lookups, bound with no listener.
    target.mIvRoate = Utils.findRequiredViewAsType(source, R.id.iv_roate, "field 'mIvRoate'", ImageView.class);
    target.mTvWeiai = Utils.findRequiredViewAsType(source, R.id.tv_weiai, "field 'mTvWeiai'", TextView.class);
    target.mLlWeiai = Utils.findRequiredViewAsType(source, R.id.ll_weiai, "field 'mLlWeiai'", LinearLayout.class);
    target.mTvZhichangai = Utils.findRequiredViewAsType(source, R.id.tv_zhichangai, "field 'mTvZhichangai'", TextView.class);
    target.mLlZhichangai = Utils.findRequiredViewAsType(source, R.id.ll_zhichangai, "field 'mLlZhichangai'", LinearLayout.class);
    target.mTvZigongjiliu = Utils.findRequiredViewAsType(source, R.id.tv_zigongjiliu, "field 'mTvZigongjiliu'", TextView.class);
    target.mLlZigongjiliu = Utils.findRequiredViewAsType(source, R.id.ll_zigongjiliu, "field 'mLlZigongjiliu'", LinearLayout.class);
    target.mTvFeipang = Utils.findRequiredViewAsType(source, R.id.tv_feipang, "field 'mTvFeipang'", TextView.class);
    target.mLlFeipang = Utils.findRequiredViewAsType(source, R.id.ll_feipang, "field 'mLlFeipang'", LinearLayout.class);
    target.mTvYingyangbuzu = Utils.findRequiredViewAsType(source, R.id.tv_yingyangbuzu, "field 'mTvYingyangbuzu'", TextView.class);
    target.mLlYingyangbuzu = Utils.findRequiredViewAsType(source, R.id.ll_yingyangbuzu, "field 'mLlYingyangbuzu'", LinearLayout.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    // Same pattern as the back image: one lookup both fills mTvBind and becomes the view whose
    // clicks go to toSuggest.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'toSuggest'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSuggest(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners set here stay in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so these fields no longer
    // hold the view tree after unbinding.
    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTitleRoot = null;
    target.mTvJingzhui = null;
    target.mLlJingzhui = null;
    target.mTvFeiai = null;
    target.mLlFeiai = null;
    target.mTvGaoxueya = null;
    target.mLlGaoxueya = null;
    target.mTvGaoxuezhi = null;
    target.mLlGaoxuezhi = null;
    target.mTvTangniaobing = null;
    target.mLlTangniaobing = null;
    target.mTvGongjingai = null;
    target.mLlGongjingai = null;
    target.mTvDaizhuangpaozhen = null;
    target.mLlDaizhuangpaozhen = null;
    target.mTvGuzhi = null;
    target.mLlGuzhi = null;
    target.mTvNaozuzhong = null;
    target.mLlNaozuzhong = null;
    target.mTvJianzhou = null;
    target.mLlJianzhou = null;
    target.mTvGuanxinbing = null;
    target.mLlGuanxinbing = null;
    target.mTvRuxianai = null;
    target.mLlRuxianai = null;
    target.mIvRoate = null;
    target.mTvWeiai = null;
    target.mLlWeiai = null;
    target.mTvZhichangai = null;
    target.mLlZhichangai = null;
    target.mTvZigongjiliu = null;
    target.mLlZigongjiliu = null;
    target.mTvFeipang = null;
    target.mLlFeipang = null;
    target.mTvYingyangbuzu = null;
    target.mLlYingyangbuzu = null;
    target.mTvGender = null;
    target.mTvBind = null;

    // Removing the listeners breaks the path from each view back to the target through the
    // anonymous listener, which captures target.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;

    // Cleared last, after every view is released, so the null check above marks this binding as
    // spent.
    this.target = null;
  }
}
