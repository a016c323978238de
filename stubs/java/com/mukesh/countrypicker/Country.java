// Stand-in for the country picker's com.mukesh.countrypicker.Country (mukeshsolanki country-picker-android, served only
// by JitPack): an ISO 3166 country code with its display name.
package com.mukesh.countrypicker;

public class Country {
  private final String code;
  private final String name;

  public Country(String code, String name) {
    this.code = code;
    this.name = name;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }
}
