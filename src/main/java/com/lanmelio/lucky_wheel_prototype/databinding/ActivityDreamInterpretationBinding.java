/*
 * Gives typed access to the dream-lookup screen's views: a keyword field, a search button, a
 * title, an interpretation text, six category labels and a toolbar with its divider. Either
 * inflate overload builds the layout and passes it to bind, which looks up each child by id and
 * builds the binding only if all twelve are found. Once it is built, every field points at a live
 * view in the tree under getRoot, and the class stores nothing beyond those references.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ActivityDreamInterpretationBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as ConstraintLayout, which the cast in bind guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearchDream;

  /**
   * Only a reference is kept; the entered keyword is read from this view when it is needed, never
   * cached here.
   */
  @NonNull
  public final EditText etDreamKeyword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * First of six category TextViews, with animals, emotions, natural, objects and people; all six
   * must be present for bind to succeed.
   */
  @NonNull
  public final TextView tvCategoryActions;

  @NonNull
  public final TextView tvCategoryAnimals;

  @NonNull
  public final TextView tvCategoryEmotions;

  @NonNull
  public final TextView tvCategoryNatural;

  @NonNull
  public final TextView tvCategoryObjects;

  @NonNull
  public final TextView tvCategoryPeople;

  /**
   * The view that receives interpretation text; this class sets no text itself.
   */
  @NonNull
  public final TextView tvDreamInterpretation;

  @NonNull
  public final TextView tvDreamTitle;

  private ActivityDreamInterpretationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearchDream, @NonNull EditText etDreamKeyword, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider, @NonNull TextView tvCategoryActions,
      @NonNull TextView tvCategoryAnimals, @NonNull TextView tvCategoryEmotions,
      @NonNull TextView tvCategoryNatural, @NonNull TextView tvCategoryObjects,
      @NonNull TextView tvCategoryPeople, @NonNull TextView tvDreamInterpretation,
      @NonNull TextView tvDreamTitle) {
    this.rootView = rootView;
    this.btnSearchDream = btnSearchDream;
    this.etDreamKeyword = etDreamKeyword;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.tvCategoryActions = tvCategoryActions;
    this.tvCategoryAnimals = tvCategoryAnimals;
    this.tvCategoryEmotions = tvCategoryEmotions;
    this.tvCategoryNatural = tvCategoryNatural;
    this.tvCategoryObjects = tvCategoryObjects;
    this.tvCategoryPeople = tvCategoryPeople;
    this.tvDreamInterpretation = tvDreamInterpretation;
    this.tvDreamTitle = tvDreamTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDreamInterpretationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is not attached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDreamInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; the optional
    // attach step follows and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dream_interpretation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDreamInterpretationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block with id set to the missing view's id; later views
    // are never searched, so only one missing view is reported per call.
    missingId: {
      id = R.id.btn_search_dream;
      Button btnSearchDream = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchDream == null) {
        break missingId;
      }

      id = R.id.et_dream_keyword;
      EditText etDreamKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etDreamKeyword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The category lookups run in alphabetical order, so if several are missing the error names
      // actions before animals, and so on.
      id = R.id.tv_category_actions;
      TextView tvCategoryActions = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryActions == null) {
        break missingId;
      }

      id = R.id.tv_category_animals;
      TextView tvCategoryAnimals = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryAnimals == null) {
        break missingId;
      }

      id = R.id.tv_category_emotions;
      TextView tvCategoryEmotions = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryEmotions == null) {
        break missingId;
      }

      id = R.id.tv_category_natural;
      TextView tvCategoryNatural = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryNatural == null) {
        break missingId;
      }

      id = R.id.tv_category_objects;
      TextView tvCategoryObjects = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryObjects == null) {
        break missingId;
      }

      id = R.id.tv_category_people;
      TextView tvCategoryPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPeople == null) {
        break missingId;
      }

      id = R.id.tv_dream_interpretation;
      TextView tvDreamInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvDreamInterpretation == null) {
        break missingId;
      }

      id = R.id.tv_dream_title;
      TextView tvDreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDreamTitle == null) {
        break missingId;
      }

      // All twelve children were found; a root that is not a ConstraintLayout still fails here
      // with ClassCastException.
      return new ActivityDreamInterpretationBinding((ConstraintLayout) rootView, btnSearchDream,
          etDreamKeyword, toolbar, toolbarDivider, tvCategoryActions, tvCategoryAnimals,
          tvCategoryEmotions, tvCategoryNatural, tvCategoryObjects, tvCategoryPeople,
          tvDreamInterpretation, tvDreamTitle);
    }
    // getResourceName maps the int id back to its declared name, giving a readable message in
    // place of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
