/*
 * Chooses the first screen at launch after applying the saved language and running AppInitializer.
 * A registered install goes to App_Block_Activity once three or more attempts are stored, and
 * otherwise to LoginActivity. An unregistered install first gets an 8-character PIN stored
 * encoded, a language and the default theme, and then goes to AppCreatePassword. Each branch
 * finishes this activity after starting the next one.
 */
package com.valvirix.bmi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.com.isc.app.AppInfo;
import com.com.isc.util.AccountStore;
import com.com.isc.util.AppInitializer;
import com.com.isc.util.CardNameFormatter;
import com.com.isc.util.LanguageUtil;
import com.com.isc.util.ThemeUtil;
import com.security.PinEncoder;
import com.security.SecurityConfig;

import lib.security.error.PinEncodingException;

import java.security.SecureRandom;
import java.util.Locale;

public class PauseActivity extends Activity {

	AccountStore preferences;
	
	/**
	 * Starts from a fixed string; when SecurityConfig.useRandomPin is set, it uses instead the
	 * decimal form of a random int made non-negative. The result is brought to 8 characters,
	 * stored encoded through AccountStore, and returned in plain form.
	 */
	public synchronized String generatePin() throws PinEncodingException {

		String pinCodeString = "11111111";
		if (SecurityConfig.useRandomPin) {
			SecureRandom random = new SecureRandom();
			int secureRandomNumber = random.nextInt();
			secureRandomNumber = secureRandomNumber < 0 ? -secureRandomNumber : secureRandomNumber;
			 pinCodeString = String.valueOf(secureRandomNumber);	
		}
		
		// bring the PIN to exactly 8 characters
		if (pinCodeString.length() < 8) {
			// Example: a random value of 12345 has 5 characters and goes to pad with '6' and 8. A
			// value of 1234567890 has 10 characters and is cut to 12345678.
			pinCodeString = CardNameFormatter.pad(pinCodeString, '6', 8);
		} else if (pinCodeString.length() > 8) {
			pinCodeString = pinCodeString.substring(0, 8);
		}

		AccountStore.getInstance(this).setPin(PinEncoder.encode(pinCodeString));
		return pinCodeString;
	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);

		String language = LanguageUtil.getLanguage(this);
		// set locale
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());
		
		AppInitializer.init(this);
		preferences = new AccountStore(this);
		boolean appHasRegisteredToServer = preferences.isRegistered();
		TelephonyManager manager = (TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE);
		String subscriberId = manager.getSubscriberId();
		if(appHasRegisteredToServer) {
			
			AccountStore accountStore = new AccountStore(getApplicationContext());
			int attemptCount = accountStore.getAttemptCount();		
			// Three stored attempts or more send the user to the block screen instead of login.
			if(attemptCount >= 3) {
				startActivity(new Intent(this , App_Block_Activity.class));
				finish();
			}else {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("sim", false);
				startActivity(intent);
				finish();
			}
		} else {
			try {
				// If generatePin throws, setLanguage is skipped, but the theme, the subscriber id
				// and the navigation below still run.
				generatePin();
				int language_code = 1;
				LanguageUtil.setLanguage(getApplicationContext(), language_code);
			} catch (Exception e) {
				e.printStackTrace();
			}
			ThemeUtil.setThemeId(PauseActivity.this, AppInfo.getDefaultTheme());
			
			Intent intent = new Intent(this, AppCreatePassword.class);
			// The subscriber id is read before the branch on both paths but saved only on this
			// first-run path.
			LanguageUtil.saveSubscriberId(getApplicationContext(), subscriberId);
			intent.putExtra("sim", true);
			startActivity(intent);
			finish();
		}		
	}	
}
