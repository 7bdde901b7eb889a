/*
 * Holds the user's profile and login flag in one process-wide object and copies it to and from a
 * private SharedPreferences file. Callers get the object from sharedInstance(), fill it through
 * the setters or loadFromPreference(), and call saveToPreference() to write every field back.
 * Fields stay null until one of those runs, and nothing is stored until saveToPreference() is
 * called.
 */
package be.evlarix.siteannonce.core;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfo {

	public static final String TAG = UserInfo.class.getSimpleName();

	/**
	 * The file name and the keys below are read by loadFromPreference and written by
	 * saveToPreference; changing any of them leaves values stored under the old name unread.
	 */
	public static final String PREFS_NAME = "SITE_ANNONCE_PREFS";

	public static final String isLoggedInPrefName = "UserInfo.isLoggedIn";
	public static final String lastNamePrefName = "UserInfo.lastName";
	public static final String firstNamePrefName = "UserInfo.firstName";
	public static final String emailPrefName = "UserInfo.email";
	public static final String phoneNumberPrefName = "UserInfo.phoneNumber";
	public static final String cityPrefName = "UserInfo.city";

	/**
	 * Holder idiom: the instance is built on the first sharedInstance() call, and JVM class
	 * initialization makes that happen once, even across threads.
	 */
	private static class SingletonHolder {
		static final UserInfo instance = new UserInfo();

		private SingletonHolder() {
		}
	}

	public static UserInfo sharedInstance() {
		return SingletonHolder.instance;
	}

	private String lastName;
	private String firstName;
	private String email;
	private String phoneNumber;
	private String city;
	/**
	 * Boxed, so it is null until set; saveToPreference unboxes it and needs it set first.
	 */
	private Boolean isLoggedIn;

	public String getCity() {
		return city;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public Boolean isLoggedIn(){
		return isLoggedIn;
	}

	/**
	 * Missing keys fall back to false and empty strings, so no field is null after loading.
	 */
	public void loadFromPreference() {
		SharedPreferences settings = SiteAnnonceApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		setIsLoggedIn(settings.getBoolean(isLoggedInPrefName, false));
		setLastName(settings.getString(lastNamePrefName, ""));
		setFirstName(settings.getString(firstNamePrefName, ""));
		setEmail(settings.getString(emailPrefName, ""));
		setPhoneNumber(settings.getString(phoneNumberPrefName, ""));
		setCity(settings.getString(cityPrefName, ""));
	}

	public void saveToPreference() {
		SharedPreferences settings = SiteAnnonceApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(isLoggedInPrefName, isLoggedIn());
		editor.putString(lastNamePrefName, getLastName());
		editor.putString(firstNamePrefName, getFirstName());
		editor.putString(emailPrefName, getEmail());
		editor.putString(phoneNumberPrefName, getPhoneNumber());
		editor.putString(cityPrefName, getCity());

		// commit() writes to storage synchronously on the calling thread before returning.
		editor.commit();
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setIsLoggedIn(Boolean isLoggedIn) {
		this.isLoggedIn = isLoggedIn;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
