// Stand-in for the country picker's com.mukesh.countrypicker.OnCountryPickerListener (mukeshsolanki
// country-picker-android, served only by JitPack).
package com.mukesh.countrypicker;

public interface OnCountryPickerListener {
  void onSelectCountry(Country country);
}
