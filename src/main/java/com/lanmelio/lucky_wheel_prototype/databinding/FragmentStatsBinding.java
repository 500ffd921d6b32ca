/*
 * Binds the statistics layout R.layout.fragment_stats to typed view references: inflate builds the
 * tree and passes it to bind, which finds ten child views by id and hands them, with the
 * ConstraintLayout root, to the private constructor. The views include a PieChart and a
 * RecyclerView, which this class only locates; filling them with data is left to whoever holds the
 * binding. bind throws if the root is not a ConstraintLayout or if any listed id is absent.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.lanmelio.lucky_wheel_prototype.R;

public final class FragmentStatsBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearHistoryButton;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final LinearLayout layoutMostCommonResults;

  @NonNull
  public final LinearLayout layoutMostUsedProjects;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView textNoProjects;

  @NonNull
  public final TextView textNoResults;

  @NonNull
  public final TextView textTotalProjects;

  @NonNull
  public final TextView textTotalSpins;

  /**
   * Only bind calls this, after every view has been found, so none of the fields is ever null.
   */
  private FragmentStatsBinding(@NonNull ConstraintLayout rootView, @NonNull Button clearHistoryButton,
      @NonNull RecyclerView historyRecyclerView, @NonNull TextView historyTitle,
      @NonNull LinearLayout layoutMostCommonResults, @NonNull LinearLayout layoutMostUsedProjects,
      @NonNull PieChart pieChart, @NonNull TextView textNoProjects, @NonNull TextView textNoResults,
      @NonNull TextView textTotalProjects, @NonNull TextView textTotalSpins) {
    this.rootView = rootView;
    this.clearHistoryButton = clearHistoryButton;
    this.historyRecyclerView = historyRecyclerView;
    this.historyTitle = historyTitle;
    this.layoutMostCommonResults = layoutMostCommonResults;
    this.layoutMostUsedProjects = layoutMostUsedProjects;
    this.pieChart = pieChart;
    this.textNoProjects = textNoProjects;
    this.textNoResults = textNoResults;
    this.textTotalProjects = textTotalProjects;
    this.textTotalSpins = textTotalSpins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout_ attributes get no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself; a parent, when
    // passed, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first missing view, so id always holds the one to
    // report; if pieChart and textNoResults were both missing, the message would name only
    // pieChart.
    missingId: {
      id = R.id.clearHistoryButton;
      Button clearHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.layout_most_common_results;
      LinearLayout layoutMostCommonResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutMostCommonResults == null) {
        break missingId;
      }

      id = R.id.layout_most_used_projects;
      LinearLayout layoutMostUsedProjects = ViewBindings.findChildViewById(rootView, id);
      if (layoutMostUsedProjects == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.text_no_projects;
      TextView textNoProjects = ViewBindings.findChildViewById(rootView, id);
      if (textNoProjects == null) {
        break missingId;
      }

      id = R.id.text_no_results;
      TextView textNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textNoResults == null) {
        break missingId;
      }

      id = R.id.text_total_projects;
      TextView textTotalProjects = ViewBindings.findChildViewById(rootView, id);
      if (textTotalProjects == null) {
        break missingId;
      }

      id = R.id.text_total_spins;
      TextView textTotalSpins = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSpins == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new FragmentStatsBinding((ConstraintLayout) rootView, clearHistoryButton,
          historyRecyclerView, historyTitle, layoutMostCommonResults, layoutMostUsedProjects,
          pieChart, textNoProjects, textNoResults, textTotalProjects, textTotalSpins);
    }
    // Converts the numeric id into its resource name, such as one ending in id/history_title, so
    // the error shows the layout id as written, underscores included.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a partly bound screen is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
