/*
 * Preference screen for the lock-scene option, stored under the lockScenePref key in the
 * ye.girllivewallpaper preferences file.
 */
package com.android.blue.wallpaper.sketch;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

public class WallpaperSettingsActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.settings);
		getPreferenceManager().setSharedPreferencesName("ye.girllivewallpaper");
		initValue();
		
	}
	
	private void initValue(){
		// Reads the stored value directly from that named file, with false when none is stored,
		// and applies it to the checkbox so the screen shows the saved setting.
		boolean value = getSharedPreferences(
				"ye.girllivewallpaper", MODE_PRIVATE).getBoolean(
				"lockScenePref", false);
	      
		CheckBoxPreference lockScene = (CheckBoxPreference) findPreference("lockScenePref");
		lockScene.setChecked(value);
	}
}
