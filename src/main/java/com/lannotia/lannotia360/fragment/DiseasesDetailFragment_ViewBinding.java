/*
 * Looks up the disease-detail screen's views inside a given root view, stores each in a field of
 * the fragment, and sends clicks on six image views to the fragment's one onViewClicked handler.
 * The constructor does every lookup in one pass and stops at the first view that is missing or has
 * the wrong type. Its own fields keep the fragment and the six clickable views, so that unbind can
 * later clear the fragment's view fields and detach each listener. The constructor runs on the UI
 * thread before any use, and unbind can succeed only once per instance.
 */
package com.lannotia.lannotia360.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.views.HotSearchLayout;
import com.lannotia.lannotia360.views.MyListView;

public class DiseasesDetailFragment_ViewBinding<T extends DiseasesDetailFragment> implements Unbinder {
  /**
   * Kept so unbind can reach the same fragment later; it is set to null once the bindings are
   * cleared, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the next five fields keep the views that got click listeners, because unbind must
   * detach each listener and has no other reference to those views.
   */
  private View view2131296735;

  private View view2131296720;

  private View view2131296728;

  private View view2131296711;

  private View view2131296737;

  private View view2131296727;

  /**
   * Binding happens eagerly: after this constructor returns, every view field on the target is
   * non-null, or an exception was thrown partway through.
   */
  @UiThread
  public DiseasesDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names both
    // the field and the click method so the error message says what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and reports the field name if it
    // is not.
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    view2131296735 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // released on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so onViewClicked has to tell them apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; used for views that
    // need no click listener.
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    // The check box is only stored; its checked state is not wired to anything here.
    target.mIllnessName = Utils.findRequiredViewAsType(source, R.id.illness_name, "field 'mIllnessName'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_illness_unfold, "field 'mIvIllnessUnfold' and method 'onViewClicked'");
    target.mIvIllnessUnfold = Utils.castView(view, R.id.iv_illness_unfold, "field 'mIvIllnessUnfold'", ImageView.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIllnessDetail = Utils.findRequiredViewAsType(source, R.id.illness_detail, "field 'mIllnessDetail'", TextView.class);
    target.mDiseaseNameLayout = Utils.findRequiredViewAsType(source, R.id.disease_name_layout, "field 'mDiseaseNameLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_related_symptom_unfold, "field 'mIvRelatedSymptomUnfold' and method 'onViewClicked'");
    target.mIvRelatedSymptomUnfold = Utils.castView(view, R.id.iv_related_symptom_unfold, "field 'mIvRelatedSymptomUnfold'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelatedSymptomDetail = Utils.findRequiredViewAsType(source, R.id.related_symptom_detail, "field 'mRelatedSymptomDetail'", TextView.class);
    target.mRelatedSymptomLayout = Utils.findRequiredViewAsType(source, R.id.related_symptom_layout, "field 'mRelatedSymptomLayout'", LinearLayout.class);
    target.mIntercurrentSymptom = Utils.findRequiredViewAsType(source, R.id.intercurrent_symptom, "field 'mIntercurrentSymptom'", CheckBox.class);
    target.mIntercurrentSymptomDetail = Utils.findRequiredViewAsType(source, R.id.intercurrent_symptom_detail, "field 'mIntercurrentSymptomDetail'", TextView.class);
    target.mIntercurrentSymptomLayout = Utils.findRequiredViewAsType(source, R.id.intercurrent_symptom_layout, "field 'mIntercurrentSymptomLayout'", LinearLayout.class);
    target.mImpressionablePeople = Utils.findRequiredViewAsType(source, R.id.impressionable_people, "field 'mImpressionablePeople'", CheckBox.class);
    target.mImpressionablePeopleDetail = Utils.findRequiredViewAsType(source, R.id.impressionable_people_detail, "field 'mImpressionablePeopleDetail'", TextView.class);
    target.mImpressionablePeopleLayout = Utils.findRequiredViewAsType(source, R.id.impressionable_people_layout, "field 'mImpressionablePeopleLayout'", LinearLayout.class);
    target.mCureProbability = Utils.findRequiredViewAsType(source, R.id.cure_probability, "field 'mCureProbability'", CheckBox.class);
    target.mCureProbabilityDetail = Utils.findRequiredViewAsType(source, R.id.cure_probability_detail, "field 'mCureProbabilityDetail'", TextView.class);
    target.mCureProbabilityLayout = Utils.findRequiredViewAsType(source, R.id.cure_probability_layout, "field 'mCureProbabilityLayout'", LinearLayout.class);
    target.mCommonDrug = Utils.findRequiredViewAsType(source, R.id.common_drug, "field 'mCommonDrug'", CheckBox.class);
    // The view under this id must be a MyListView in the layout, or binding fails here with the
    // field name in the message.
    target.mLvDrugs = Utils.findRequiredViewAsType(source, R.id.lv_drugs, "field 'mLvDrugs'", MyListView.class);
    target.mCommonDrugLayout = Utils.findRequiredViewAsType(source, R.id.common_drug_layout, "field 'mCommonDrugLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check_way_unfold, "field 'mIvCheckWayUnfold' and method 'onViewClicked'");
    target.mIvCheckWayUnfold = Utils.castView(view, R.id.iv_check_way_unfold, "field 'mIvCheckWayUnfold'", ImageView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckWayDetails = Utils.findRequiredViewAsType(source, R.id.check_way_details, "field 'mCheckWayDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_treat_way_unfold, "field 'mIvTreatWayUnfold' and method 'onViewClicked'");
    target.mIvTreatWayUnfold = Utils.castView(view, R.id.iv_treat_way_unfold, "field 'mIvTreatWayUnfold'", ImageView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTreatWayDetails = Utils.findRequiredViewAsType(source, R.id.treat_way_details, "field 'mTreatWayDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_prevent_way_unfold, "field 'mIvPreventWayUnfold' and method 'onViewClicked'");
    target.mIvPreventWayUnfold = Utils.castView(view, R.id.iv_prevent_way_unfold, "field 'mIvPreventWayUnfold'", ImageView.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPreventWayDetails = Utils.findRequiredViewAsType(source, R.id.prevent_way_details, "field 'mPreventWayDetails'", TextView.class);
    target.mRelatedCureLayout = Utils.findRequiredViewAsType(source, R.id.related_cure_layout, "field 'mRelatedCureLayout'", LinearLayout.class);
    target.mRelatedDisease = Utils.findRequiredViewAsType(source, R.id.related_disease, "field 'mRelatedDisease'", CheckBox.class);
    // The view under this id must be a HotSearchLayout, not a plain LinearLayout like the other
    // section layouts.
    target.mRelatedDiseaseLayout = Utils.findRequiredViewAsType(source, R.id.related_disease_Layout, "field 'mRelatedDiseaseLayout'", HotSearchLayout.class);
    // Bound last; the order of lookups matters only in which missing view is reported first.
    target.mScorollView = Utils.findRequiredViewAsType(source, R.id.scorollView, "field 'mScorollView'", ScrollView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the fragment's fields and the
   * listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clearing these lets the old view tree be garbage collected while the fragment lives on, and
    // makes later use of a stale field fail as a null instead of touching detached views.
    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTitleRoot = null;
    target.mIllnessName = null;
    target.mIvIllnessUnfold = null;
    target.mIllnessDetail = null;
    target.mDiseaseNameLayout = null;
    target.mIvRelatedSymptomUnfold = null;
    target.mRelatedSymptomDetail = null;
    target.mRelatedSymptomLayout = null;
    target.mIntercurrentSymptom = null;
    target.mIntercurrentSymptomDetail = null;
    target.mIntercurrentSymptomLayout = null;
    target.mImpressionablePeople = null;
    target.mImpressionablePeopleDetail = null;
    target.mImpressionablePeopleLayout = null;
    target.mCureProbability = null;
    target.mCureProbabilityDetail = null;
    target.mCureProbabilityLayout = null;
    target.mCommonDrug = null;
    target.mLvDrugs = null;
    target.mCommonDrugLayout = null;
    target.mIvCheckWayUnfold = null;
    target.mCheckWayDetails = null;
    target.mIvTreatWayUnfold = null;
    target.mTreatWayDetails = null;
    target.mIvPreventWayUnfold = null;
    target.mPreventWayDetails = null;
    target.mRelatedCureLayout = null;
    target.mRelatedDisease = null;
    target.mRelatedDiseaseLayout = null;
    target.mScorollView = null;

    // Each listener holds the target; removing it stops a late click from calling onViewClicked on
    // a fragment whose view fields are now null, and drops the views' hold on the fragment.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;

    // Done last so the double-unbind check above only passes for a binding that has not yet been
    // cleared.
    this.target = null;
  }
}
