/*
 * Binds an item_history card with three TextViews for a date and time, a project name and a
 * result. inflate produces the card and passes it to bind, which finds the three children by ID in
 * a fixed order and builds the holder only when all are present, otherwise throwing a
 * NullPointerException that names the missing ID.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmelio.lucky_wheel_prototype.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView resultText;

  private ItemHistoryBinding(@NonNull CardView rootView, @NonNull TextView dateTime,
      @NonNull TextView projectName, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.projectName = projectName;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the card itself; addView below
    // attaches it only when requested and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The lookup order date_time, project_name, result_text decides which ID is reported when
      // more than one is missing.
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      return new ItemHistoryBinding((CardView) rootView, dateTime, projectName, resultText);
    }
    // Example: with date_time present but project_name missing, id is R.id.project_name and its
    // package:id/project_name name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
