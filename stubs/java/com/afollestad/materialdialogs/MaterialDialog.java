// Stand-in for Material Dialogs 0.9's com.afollestad.materialdialogs.MaterialDialog and its Builder (0.9.x needs the old
// support library, which no registry here serves), built on androidx.appcompat.app.AlertDialog: title, content,
// positive/negative buttons, a text input (EditText) or a single-choice item list.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Extends androidx AlertDialog and uses its standard title, message, view and buttons. The
 * library's MaterialDialog extends a plain Dialog with its own layout.
 */
public class MaterialDialog extends AlertDialog {
  private final Builder builder;
  private EditText input;
  private ListView list;

  MaterialDialog(Builder builder) {
    super(builder.context);
    this.builder = builder;
    Context context = builder.context;
    if (builder.title != 0) {
      setTitle(builder.title);
    }
    if (builder.content != 0) {
      setMessage(context.getText(builder.content));
    }
    if (builder.inputCallback != null) {
      input = new EditText(context);
      input.setHint(builder.inputHint);
      input.setText(builder.inputPrefill);
      input.setInputType(InputType.TYPE_CLASS_TEXT | builder.inputType);
      setView(input);
    } else if (builder.items != null) {
      list = new ListView(context);
      list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
      list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, builder.items));
      list.setItemChecked(builder.selectedIndex, true);
      setView(list);
    }
    if (builder.positiveText != 0) {
      setButton(BUTTON_POSITIVE, context.getText(builder.positiveText), (dialog, which) -> onPositive());
    }
    if (builder.negativeText != 0) {
      setButton(BUTTON_NEGATIVE, context.getText(builder.negativeText), (DialogInterface.OnClickListener) null);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Button positive = getButton(BUTTON_POSITIVE);
    if (input != null && !builder.inputAllowEmpty && positive != null) {
      positive.setEnabled(input.length() > 0);
      input.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          positive.setEnabled(s.length() > 0);
        }
      });
    }
  }

  public int getSelectedIndex() {
    return list != null ? list.getCheckedItemPosition() : -1;
  }

  private void onPositive() {
    if (builder.inputCallback != null) {
      builder.inputCallback.onInput(this, input.getText());
    }
    if (builder.listCallbackSingleChoice != null) {
      int index = getSelectedIndex();
      builder.listCallbackSingleChoice.onSelection(this, list.getChildAt(index - list.getFirstVisiblePosition()), index,
          index >= 0 ? builder.items[index] : null);
    }
    if (builder.onPositiveCallback != null) {
      builder.onPositiveCallback.onClick(this, DialogAction.POSITIVE);
    }
  }

  public interface SingleButtonCallback {
    void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
  }

  public interface InputCallback {
    void onInput(@NonNull MaterialDialog dialog, CharSequence input);
  }

  public interface ListCallbackSingleChoice {
    boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
  }

  public static class Builder {
    final Context context;
    int title;
    int content;
    int positiveText;
    int negativeText;
    int inputType;
    CharSequence inputHint;
    CharSequence inputPrefill;
    boolean inputAllowEmpty;
    InputCallback inputCallback;
    CharSequence[] items;
    int selectedIndex = -1;
    ListCallbackSingleChoice listCallbackSingleChoice;
    SingleButtonCallback onPositiveCallback;

    public Builder(@NonNull Context context) {
      this.context = context;
    }

    public Builder title(@StringRes int titleRes) {
      title = titleRes;
      return this;
    }

    public Builder content(@StringRes int contentRes) {
      content = contentRes;
      return this;
    }

    public Builder positiveText(@StringRes int positiveRes) {
      positiveText = positiveRes;
      return this;
    }

    public Builder negativeText(@StringRes int negativeRes) {
      negativeText = negativeRes;
      return this;
    }

    public Builder inputType(int type) {
      inputType = type;
      return this;
    }

    public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput,
        @NonNull InputCallback callback) {
      inputHint = hint;
      inputPrefill = prefill;
      inputAllowEmpty = allowEmptyInput;
      inputCallback = callback;
      return this;
    }

    public Builder items(CharSequence... items) {
      this.items = items;
      return this;
    }

    public Builder itemsCallbackSingleChoice(int selectedIndex, @NonNull ListCallbackSingleChoice callback) {
      this.selectedIndex = selectedIndex;
      listCallbackSingleChoice = callback;
      return this;
    }

    public Builder onPositive(@NonNull SingleButtonCallback callback) {
      onPositiveCallback = callback;
      return this;
    }

    public MaterialDialog show() {
      MaterialDialog dialog = new MaterialDialog(this);
      dialog.show();
      return dialog;
    }
  }
}
