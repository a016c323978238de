/*
 * Carries a signed-in user's token and profile, read from JSON by Gson or built from a
 * RegistrationInfo and a new token. Marketing consent is kept as a nullable Integer, and
 * getMarketing turns it into an int that is never null.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class UserLoginInfo {

    @SerializedName("token")
    private String token;

    @SerializedName("first_name")
    private  String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("country")
    private String country;

    /**
     * The language code is read from the "language" key.
     */
    @SerializedName("language")
    private String languageCode;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("gender")
    private String gender;
    /**
     * Boxed so that a missing "marketing" key leaves null instead of a silent 0. getMarketing then
     * decides how null is reported.
     */
    @SerializedName("marketing")
    private  Integer marketing;


    /**
     * An empty constructor, so an instance can be created with every field null and filled through
     * the setters.
     */
    public UserLoginInfo() {

    }


    /**
     * Copies the profile from registrationInfo, which must not be null or the first getter call
     * throws. The last name comes from getSecondName.
     */
    public UserLoginInfo(RegistrationInfo registrationInfo, String newToken) {
        token = newToken;
        firstName = registrationInfo.getFirstName();
        lastName = registrationInfo.getSecondName();
        email = registrationInfo.getEmail();
        country = registrationInfo.getCountry();
        // Takes the device's current default locale, for example "en", not a value from the
        // registration. A later locale change does not update it.
        languageCode = java.util.Locale.getDefault().getLanguage();
        birthday = registrationInfo.getDateOfBirth();
        gender = registrationInfo.getGender();
        // Turns the consent boolean into 1 or 0.
        marketing = registrationInfo.isMarketingConsentGranted() ? 1 : 0;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLastName() {
        return lastName;
    }

    public int getMarketing() {
        // A null value, from a missing JSON key or the empty constructor, is reported as 0. A
        // stored 1 returns 1.
        return marketing == null ? 0 : marketing;
    }

    public String getToken() {
        return token;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMarketing(int marketing) {
        // The int is autoboxed, so after any setter call the field is no longer null.
        this.marketing = marketing;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
