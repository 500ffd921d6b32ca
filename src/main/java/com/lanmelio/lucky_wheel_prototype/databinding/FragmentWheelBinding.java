/*
 * Binds R.layout.fragment_wheel to typed view references: inflate builds the tree, and bind finds
 * eleven child views by id and passes them, with the ConstraintLayout root, to the private
 * constructor, whose public final fields callers then read. One of them is LuckyWheelView, the
 * project's own view class, which is found and cast just like the platform widgets, so the view
 * carrying the luckyWheel id must be of that class. bind throws if the root is not a
 * ConstraintLayout or if any listed id is missing.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanmelio.lucky_wheel_prototype.LuckyWheelView;
import com.lanmelio.lucky_wheel_prototype.R;

public final class FragmentWheelBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot and typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton createButton;

  @NonNull
  public final TextView emptyRecordsText;

  @NonNull
  public final LuckyWheelView luckyWheel;

  @NonNull
  public final TextView projectTitleTextView;

  @NonNull
  public final RecyclerView recentRecordsRecyclerView;

  @NonNull
  public final CardView recordsContainer;

  @NonNull
  public final TextView recordsTitle;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final FloatingActionButton spinButton;

  @NonNull
  public final Switch tarotSwitch;

  @NonNull
  public final TextView viewAllRecords;

  /**
   * Called only from bind, with views that were already checked, so no field is null.
   */
  private FragmentWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton createButton, @NonNull TextView emptyRecordsText,
      @NonNull LuckyWheelView luckyWheel, @NonNull TextView projectTitleTextView,
      @NonNull RecyclerView recentRecordsRecyclerView, @NonNull CardView recordsContainer,
      @NonNull TextView recordsTitle, @NonNull TextView resultTextView,
      @NonNull FloatingActionButton spinButton, @NonNull Switch tarotSwitch,
      @NonNull TextView viewAllRecords) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.emptyRecordsText = emptyRecordsText;
    this.luckyWheel = luckyWheel;
    this.projectTitleTextView = projectTitleTextView;
    this.recentRecordsRecyclerView = recentRecordsRecyclerView;
    this.recordsContainer = recordsContainer;
    this.recordsTitle = recordsTitle;
    this.resultTextView = resultTextView;
    this.spinButton = spinButton;
    this.tarotSwitch = tarotSwitch;
    this.viewAllRecords = viewAllRecords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the view comes back detached, and its root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root rather than the parent,
    // which is what bind needs; a parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_wheel, parent, false);
    // Attaching after inflating means attachToParent true needs a non-null parent, and the view
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWheelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first missing view, and id then holds that view's id for the message
    // below.
    missingId: {
      id = R.id.createButton;
      FloatingActionButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.emptyRecordsText;
      TextView emptyRecordsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecordsText == null) {
        break missingId;
      }

      id = R.id.luckyWheel;
      // The result is cast to LuckyWheelView on assignment, so a view with this id but of another
      // type throws ClassCastException here rather than giving null.
      LuckyWheelView luckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (luckyWheel == null) {
        break missingId;
      }

      id = R.id.projectTitleTextView;
      TextView projectTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectTitleTextView == null) {
        break missingId;
      }

      id = R.id.recentRecordsRecyclerView;
      RecyclerView recentRecordsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecordsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recordsContainer;
      CardView recordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordsContainer == null) {
        break missingId;
      }

      id = R.id.recordsTitle;
      TextView recordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordsTitle == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      id = R.id.spinButton;
      FloatingActionButton spinButton = ViewBindings.findChildViewById(rootView, id);
      if (spinButton == null) {
        break missingId;
      }

      id = R.id.tarotSwitch;
      Switch tarotSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tarotSwitch == null) {
        break missingId;
      }

      id = R.id.viewAllRecords;
      TextView viewAllRecords = ViewBindings.findChildViewById(rootView, id);
      if (viewAllRecords == null) {
        break missingId;
      }

      // All eleven views were found; the root cast fails with ClassCastException for any root that
      // is not a ConstraintLayout.
      return new FragmentWheelBinding((ConstraintLayout) rootView, createButton, emptyRecordsText,
          luckyWheel, projectTitleTextView, recentRecordsRecyclerView, recordsContainer,
          recordsTitle, resultTextView, spinButton, tarotSwitch, viewAllRecords);
    }
    // Maps the id back to its resource name, for example one ending in id/spinButton, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no binding ever exists with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
