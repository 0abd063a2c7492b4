/*
 * Binds the views of one inflated layout (avatar, name and email text, terms and marketing
 * checkboxes, two buttons and three dividers) to typed public fields, so a screen can reach them
 * without its own lookups. The static inflate method builds the view tree and finds each required
 * child by ID in a fixed order. If all are found, it passes them to the private constructor;
 * otherwise it throws for the first one absent. The root layout doubles as the toolbar, so getRoot
 * and toolbar return the same object.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.ViewIds;

import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;
import com.dropbox.common.avatar.view.AvatarView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AccountConfirmationFragmentBinding implements ViewBinding {
  /**
   * Same object as toolbar; it is private and reached only through getRoot.
   */
  private final DbxToolbarLayout rootView;

  public final Button alreadyHaveAccountButton;

  public final AvatarView avatarView;

  public final TextView displayNameText;

  public final TextView emailText;

  public final View firstDivider;

  public final TextView leadinText;

  public final CheckBox marketingCheckBox;

  public final View secondDivider;

  public final Button submitButton;

  public final DbxToolbarLayout toolbar;

  public final CheckBox tosCheckBox;

  public final TextView tosBodyText;

  public final LinearLayout tosRow;

  public final View thirdDivider;

  /**
   * Parameter order differs from the field order above, and many parameters share a type (four
   * TextViews, two Buttons, two CheckBoxes, three Views). A swapped argument in the call from
   * inflate therefore still compiles but wires the wrong view.
   */
  private AccountConfirmationFragmentBinding(DbxToolbarLayout rootView,
      Button alreadyHaveAccountButton, TextView displayNameText,
      TextView emailText, TextView leadinText,
      CheckBox marketingCheckBox, Button submitButton,
      TextView tosBodyText, CheckBox tosCheckBox,
      LinearLayout tosRow, AvatarView avatarView, DbxToolbarLayout toolbar,
      View firstDivider, View secondDivider,
      View thirdDivider) {
    this.rootView = rootView;
    this.alreadyHaveAccountButton = alreadyHaveAccountButton;
    this.displayNameText = displayNameText;
    this.emailText = emailText;
    this.leadinText = leadinText;
    this.marketingCheckBox = marketingCheckBox;
    this.submitButton = submitButton;
    this.tosBodyText = tosBodyText;
    this.tosCheckBox = tosCheckBox;
    this.tosRow = tosRow;
    this.avatarView = avatarView;
    this.toolbar = toolbar;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  // Returns the root view of this binding.
  @Override
  public DbxToolbarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters and the caller
   * must add getRoot to a hierarchy itself. Either returns a binding with every field set or
   * throws.
   */
  public static AccountConfirmationFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_google_sign_up_fragment, parent, false);
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out of it to the throw below, with id still holding
    // the ID just searched, and only the return inside it exits normally. Lookups stop at the
    // first absent view. For example, if the button and display name are found but the email view
    // is missing, the message names the email ID and the later views are never checked.
    missingId: {
      id = ViewIds.account_confirmation_already_have_account;
      Button alreadyHaveAccountButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (alreadyHaveAccountButton == null) {
        break missingId;
      }

      id = ViewIds.account_confirmation_display_name;
      TextView displayNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (displayNameText == null) {
        break missingId;
      }

      id = ViewIds.account_confirmation_email;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ViewIds.account_confirmation_leadin;
      TextView leadinText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leadinText == null) {
        break missingId;
      }

      id = ViewIds.account_confirmation_marketing_checkbox;
      CheckBox marketingCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckBox == null) {
        break missingId;
      }

      id = ViewIds.account_confirmation_submit;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.account_confirmation_tos_body;
      TextView tosBodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tosBodyText == null) {
        break missingId;
      }

      id = ViewIds.account_confirmation_tos_checkbox;
      CheckBox tosCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (tosCheckBox == null) {
        break missingId;
      }

      id = ViewIds.account_confirmation_tos_row;
      LinearLayout tosRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tosRow == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The toolbar is the root itself rather than a child, so no lookup or null check applies; a
      // root of another type throws ClassCastException here.
      DbxToolbarLayout toolbar = (DbxToolbarLayout) rootView;

      id = ViewIds.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ViewIds.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ViewIds.third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      return new AccountConfirmationFragmentBinding((DbxToolbarLayout) rootView,
          alreadyHaveAccountButton, displayNameText, emailText, leadinText, marketingCheckBox,
          submitButton, tosBodyText, tosCheckBox, tosRow, avatarView, toolbar, firstDivider,
          secondDivider, thirdDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; the
    // failure is reported as NullPointerException although nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
