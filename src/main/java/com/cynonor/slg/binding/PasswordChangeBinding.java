/*
 * Holds typed references to the views of the password_change_fragment layout: a LinearLayout root,
 * three EditText fields and two TextView buttons. Callers either inflate the layout through one of
 * the inflate overloads, which both end in bind, or call bind on a view tree they already have.
 * bind looks up each child by id and either returns the filled binding or throws.
 */
package com.cynonor.slg.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.slg.R;

public final class PasswordChangeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView otherButton;

  private PasswordChangeBinding(@NonNull LinearLayout rootView, @NonNull EditText newPassword,
      @NonNull EditText oldPassword, @NonNull EditText password, @NonNull TextView confirmButton,
      @NonNull TextView otherButton) {
    this.rootView = rootView;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.password = password;
    this.confirmButton = confirmButton;
    this.otherButton = otherButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching is done by addView below,
    // so the returned root is the same either way. attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.password_change_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order, so when several views are absent the exception names only
    // the first, for example et_old_password before tv_other.
    missingId: {
      id = R.id.et_new_password;
      EditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }
      id = R.id.et_old_password;
      EditText oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }
      id = R.id.et_password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }
      id = R.id.tv_determine;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.tv_other;
      TextView otherButton = rootView.findViewById(id);
      if (otherButton == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new PasswordChangeBinding((LinearLayout) rootView, newPassword, oldPassword, password,
          confirmButton, otherButton);
    }
    // getResourceName gives the qualified name in package:type/entry form rather than the bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
