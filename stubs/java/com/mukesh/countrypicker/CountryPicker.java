// Stand-in for the country picker's com.mukesh.countrypicker.CountryPicker (mukeshsolanki country-picker-android, served
// only by JitPack): show() lists Java's ISO countries by display name in an AlertDialog on the builder's context and
// hands the picked one to the listener. The dialog is a plain AlertDialog, so the FragmentManager is not needed.
package com.mukesh.countrypicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryPicker {
  private final Context context;
  private final OnCountryPickerListener listener;

  private CountryPicker(Builder builder) {
    context = builder.context;
    listener = builder.listener;
  }

  public void show(FragmentManager fragmentManager) {
    final List<Country> countries = new ArrayList<>();
    for (String code : Locale.getISOCountries()) {
      countries.add(new Country(code, new Locale("", code).getDisplayCountry()));
    }
    Collections.sort(countries, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
    CharSequence[] names = new CharSequence[countries.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = countries.get(i).getName();
    }
    new AlertDialog.Builder(context)
        .setItems(names, (dialog, which) -> listener.onSelectCountry(countries.get(which)))
        .show();
  }

  public static class Builder {
    private Context context;
    private OnCountryPickerListener listener;

    public Builder with(Context context) {
      this.context = context;
      return this;
    }

    public Builder setContext(Context context) {
      return with(context);
    }

    public Builder listener(OnCountryPickerListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder setListener(OnCountryPickerListener listener) {
      return listener(listener);
    }

    public CountryPicker build() {
      return new CountryPicker(this);
    }
  }
}
