/*
 * Holds typed references to the login layout's four views, each found by id once in the
 * constructor. It takes no variables and observes nothing: setVariable returns false for every id,
 * hasPendingBindings always returns false, and executeBindings does no work. The binding therefore
 * never updates the views itself.
 */
package com.example.spinoloco.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.spinoloco.R;

/**
 * Data binding of layout activity_login, made by DataBinderMapperImpl for DataBindingUtil: the close
 * button, the email and password fields and the login button.
 */
public class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordField;

  public ActivityLoginBinding(@Nullable Object component, @NonNull View root) {
    // Zero local fields, since no observable is watched; onFieldChange never has a field to
    // report.
    super(component, root, 0);
    this.close = root.findViewById(R.id.close);
    this.emailField = root.findViewById(R.id.emailField);
    this.loginButton = root.findViewById(R.id.login_button);
    this.passwordField = root.findViewById(R.id.passwordField);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
