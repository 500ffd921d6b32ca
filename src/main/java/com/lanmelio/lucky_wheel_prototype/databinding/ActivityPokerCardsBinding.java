/*
 * Holds typed references to the views with ids that the poker cards screen needs, taken from the
 * activity_poker_cards layout. A caller either inflates that layout through one of the inflate
 * methods or hands an already inflated root to bind. Both routes end in bind, which looks up each
 * of the twenty-four required ids under the root and builds the object only when every one is
 * found. getRoot returns the top-level ConstraintLayout, and the public final fields let code
 * reach individual widgets without further lookups.
 */
package com.lanmelio.lucky_wheel_prototype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.lanmelio.lucky_wheel_prototype.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind and never switches to a different view afterwards.
 */
public final class ActivityPokerCardsBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so a layout whose root is another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field, this is non-null whenever an instance exists, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final AdView bannerAdView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RadioGroup cardCountRadioGroup;

  /**
   * cardImageView through cardImageView4 and cardView through cardView4 are bound by separate ids.
   * Adding a fifth card needs a new id in the layout, plus a field, a constructor parameter and a
   * lookup here.
   */
  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final ImageView cardImageView2;

  @NonNull
  public final ImageView cardImageView3;

  @NonNull
  public final ImageView cardImageView4;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView deckInfoTextView;

  @NonNull
  public final Button drawButton;

  /**
   * Bound only as a view: nothing here sets an adapter or layout manager, so those stay as the
   * layout declares until other code assigns them.
   */
  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView historyTitleTextView;

  @NonNull
  public final TextView instructionTextView;

  @NonNull
  public final LinearLayout multipleCardsLayout;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final CardView resultCardView;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final RadioButton singleCardRadioButton;

  @NonNull
  public final RadioButton threeCardsRadioButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so a widget of any class with the toolbar_divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View toolbarDivider;

  /**
   * Private so that only bind creates instances. It stores each argument without checks and relies
   * on bind having verified that every view is non-null.
   */
  private ActivityPokerCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView bannerAdView, @NonNull LinearLayout buttonLayout,
      @NonNull RadioGroup cardCountRadioGroup, @NonNull ImageView cardImageView,
      @NonNull ImageView cardImageView2, @NonNull ImageView cardImageView3,
      @NonNull ImageView cardImageView4, @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull CardView cardView4, @NonNull TextView deckInfoTextView,
      @NonNull Button drawButton, @NonNull RecyclerView historyRecyclerView,
      @NonNull TextView historyTitleTextView, @NonNull TextView instructionTextView,
      @NonNull LinearLayout multipleCardsLayout, @NonNull Button resetButton,
      @NonNull CardView resultCardView, @NonNull TextView resultTextView,
      @NonNull RadioButton singleCardRadioButton, @NonNull RadioButton threeCardsRadioButton,
      @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.buttonLayout = buttonLayout;
    this.cardCountRadioGroup = cardCountRadioGroup;
    this.cardImageView = cardImageView;
    this.cardImageView2 = cardImageView2;
    this.cardImageView3 = cardImageView3;
    this.cardImageView4 = cardImageView4;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.deckInfoTextView = deckInfoTextView;
    this.drawButton = drawButton;
    this.historyRecyclerView = historyRecyclerView;
    this.historyTitleTextView = historyTitleTextView;
    this.instructionTextView = instructionTextView;
    this.multipleCardsLayout = multipleCardsLayout;
    this.resetButton = resetButton;
    this.resultCardView = resultCardView;
    this.resultTextView = resultTextView;
    this.singleCardRadioButton = singleCardRadioButton;
    this.threeCardsRadioButton = threeCardsRadioButton;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must place it.
   */
  @NonNull
  public static ActivityPokerCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate, so the inflated root is returned rather than
   * the parent, then adds the root to parent by hand when attachToParent is true. parent supplies
   * layout parameters and must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityPokerCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_poker_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids one at a time in a fixed order, from banner_ad_view to toolbar_divider, and stops
   * at the first that cannot be found. Only that id is reported, even if several are missing.
   */
  @NonNull
  public static ActivityPokerCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup result is a local inside this block. Reaching the return means all lookups
    // succeeded, while any break jumps to the error path with id still holding the failed lookup's
    // id.
    missingId: {
      id = R.id.banner_ad_view;
      // The result type is inferred from the variable's declared type, so a view that has this id
      // but is not an AdView throws ClassCastException at the assignment rather than breaking out.
      AdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cardCountRadioGroup;
      RadioGroup cardCountRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardCountRadioGroup == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardImageView2;
      ImageView cardImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView2 == null) {
        break missingId;
      }

      id = R.id.cardImageView3;
      ImageView cardImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView3 == null) {
        break missingId;
      }

      id = R.id.cardImageView4;
      ImageView cardImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView4 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.deckInfoTextView;
      TextView deckInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (deckInfoTextView == null) {
        break missingId;
      }

      id = R.id.drawButton;
      Button drawButton = ViewBindings.findChildViewById(rootView, id);
      if (drawButton == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.historyTitleTextView;
      TextView historyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTextView == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.multipleCardsLayout;
      LinearLayout multipleCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleCardsLayout == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.resultCardView;
      CardView resultCardView = ViewBindings.findChildViewById(rootView, id);
      if (resultCardView == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      id = R.id.singleCardRadioButton;
      RadioButton singleCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (singleCardRadioButton == null) {
        break missingId;
      }

      id = R.id.threeCardsRadioButton;
      RadioButton threeCardsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (threeCardsRadioButton == null) {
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

      // inflate always supplies the root of activity_poker_cards here, but bind called on some
      // other view fails at this cast unless that view is a ConstraintLayout.
      return new ActivityPokerCardsBinding((ConstraintLayout) rootView, bannerAdView, buttonLayout,
          cardCountRadioGroup, cardImageView, cardImageView2, cardImageView3, cardImageView4,
          cardView, cardView2, cardView3, cardView4, deckInfoTextView, drawButton,
          historyRecyclerView, historyTitleTextView, instructionTextView, multipleCardsLayout,
          resetButton, resultCardView, resultTextView, singleCardRadioButton, threeCardsRadioButton,
          toolbar, toolbarDivider);
    }
    // Converts the numeric id into its resource name for the message. For example, if only
    // toolbar_divider is absent, every earlier check passes, id ends as R.id.toolbar_divider, and
    // the name ends in id/toolbar_divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
