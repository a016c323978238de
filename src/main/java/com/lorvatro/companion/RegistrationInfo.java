/*
 * Mutable holder that is filled through setters and read back through getters. Nothing here
 * validates or converts input, so any string field may be null. Country, dateOfBirth and gender
 * keep whatever format the caller supplied.
 */
package com.lorvatro.companion;

/** The registration form's values, sent to the Lorvatro API as UserLoginInfo. */
public class RegistrationInfo {

    private String firstName;
    private String secondName;
    private String email;
    private String password;
    private String country;
    private String dateOfBirth;
    private String gender;
    /**
     * Defaults to false, so consent counts as not granted unless setMarketingConsentGranted(true)
     * is called.
     */
    private boolean marketingConsentGranted;

    public String getCountry() {
        return country;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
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

    public String getPassword() {
        return password;
    }

    public String getSecondName() {
        return secondName;
    }

    public boolean isMarketingConsentGranted() {
        return marketingConsentGranted;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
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

    public void setMarketingConsentGranted(boolean marketingConsentGranted) {
        this.marketingConsentGranted = marketingConsentGranted;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }
}
