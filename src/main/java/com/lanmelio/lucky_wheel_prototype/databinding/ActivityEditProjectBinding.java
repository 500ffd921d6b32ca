/*
 * Provides typed access to the project-editing layout: a project-name field inside its own
 * container, an options list, its title, an add button and a save button. inflate creates the
 * layout and passes it to bind, which confirms that all six children exist before building the
 * binding, so every field is non-null on a returned instance. Unlike the other screens here, its
 * root is a RelativeLayout, and getRoot returns that type.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanmelio.lucky_wheel_prototype.R;

public final class ActivityEditProjectBinding implements ViewBinding {
  /**
   * A RelativeLayout, matching the cast in bind; a layout with any other root type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as FloatingActionButton, so the view with this id must be of that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final FloatingActionButton btnAddOption;

  @NonNull
  public final Button btnSaveProject;

  @NonNull
  public final EditText editProjectName;

  @NonNull
  public final LinearLayout layoutProjectName;

  /**
   * Only bound here; no adapter or layout manager is set on it, so the caller must supply both
   * before the list shows items.
   */
  @NonNull
  public final RecyclerView recyclerOptions;

  @NonNull
  public final TextView textOptionsTitle;

  private ActivityEditProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAddOption, @NonNull Button btnSaveProject,
      @NonNull EditText editProjectName, @NonNull LinearLayout layoutProjectName,
      @NonNull RecyclerView recyclerOptions, @NonNull TextView textOptionsTitle) {
    this.rootView = rootView;
    this.btnAddOption = btnAddOption;
    this.btnSaveProject = btnSaveProject;
    this.editProjectName = editProjectName;
    this.layoutProjectName = layoutProjectName;
    this.recyclerOptions = recyclerOptions;
    this.textOptionsTitle = textOptionsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below, and attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null one breaks out with id naming it, skipping
    // construction and the remaining lookups.
    missingId: {
      id = R.id.btn_add_option;
      FloatingActionButton btnAddOption = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOption == null) {
        break missingId;
      }

      id = R.id.btn_save_project;
      Button btnSaveProject = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProject == null) {
        break missingId;
      }

      id = R.id.edit_project_name;
      EditText editProjectName = ViewBindings.findChildViewById(rootView, id);
      if (editProjectName == null) {
        break missingId;
      }

      id = R.id.layout_project_name;
      LinearLayout layoutProjectName = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectName == null) {
        break missingId;
      }

      id = R.id.recycler_options;
      RecyclerView recyclerOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptions == null) {
        break missingId;
      }

      id = R.id.text_options_title;
      TextView textOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOptionsTitle == null) {
        break missingId;
      }

      // All six children exist; the root cast runs last, so a missing child is reported before any
      // root-type mismatch.
      return new ActivityEditProjectBinding((RelativeLayout) rootView, btnAddOption, btnSaveProject,
          editProjectName, layoutProjectName, recyclerOptions, textOptionsTitle);
    }
    // The stored id is turned into its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
