package com.lorvatro.companion;

import com.google.a.a.c_2;

public class UserLoginInfo {

    @c_2(a = "token")
    private String token;

    @c_2(a = "first_name")
    private  String firstName;

    @c_2(a= "last_name")
    private String lastName;

    @c_2(a = "email")
    private String email;

    @c_2(a = "country")
    private String country;

    @c_2(a = "language")
    private String languageCode;
    @c_2(a = "birthday")
    private String birthday;
    @c_2(a = "gender")
    private String gender;
    @c_2(a = "marketing")
    private  Integer marketing;


    public UserLoginInfo() {

    }


    public UserLoginInfo(RegistrationInfo registrationInfo, String newToken) {
        token = newToken;
        firstName = registrationInfo.getFirstName();
        lastName = registrationInfo.getSecondName();
        email = registrationInfo.getEmail();
        country = registrationInfo.getCountry();
        languageCode = registrationInfo.getCountry();
        birthday = registrationInfo.getDateOfBirth();
        gender = registrationInfo.getGender();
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
        return marketing;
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
        this.marketing = marketing;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
