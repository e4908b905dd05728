/*
 * Robolectric tests of the app's entry points: the launcher activity, the wallpaper service, the
 * settings screen and the boot broadcast. Each is checked through the calls that Service records.
 */
package com.android.blue.wallpaper.sketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.preference.CheckBoxPreference;

import com.android.app.winni.Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void clear() {
		// The lists are static, so they are emptied before each test to hold only that test's
		// calls.
		Service.commands.clear();
		Service.actions.clear();
	}

	@Test
	public void launcherBindsUpdateAndOpensChooser() {
		WallpaperMainActivity activity = Robolectric.buildActivity(WallpaperMainActivity.class).setup().get();
		// Expected: exactly one updateVersion command, then the live wallpaper chooser started
		// next, and the launcher finishing itself.
		assertEquals(List.of("updateVersion"), Service.commands);
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
				shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void wallpaperChecksUpdateOnce() {
		// Setting up the service runs its onCreate; exactly one updateVersion command must follow.
		Robolectric.setupService(MyWallpaperService.class);
		assertEquals(List.of("updateVersion"), Service.commands);
	}

	@Test
	public void settingsShowAndStoreLock() {
		WallpaperSettingsActivity activity = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
		assertFalse(((CheckBoxPreference) activity.findPreference("lockScenePref")).isChecked());
		// Clicking list position 1, expected to be the lock checkbox, must store true in the
		// wallpaper's preferences file; a freshly built activity then shows the box checked.
		activity.getListView().performItemClick(null, 1, 1);
		assertTrue(app.getSharedPreferences("ye.girllivewallpaper", 0).getBoolean("lockScenePref", false));
		activity = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
		assertTrue(((CheckBoxPreference) activity.findPreference("lockScenePref")).isChecked());
	}

	@Test
	public void bootBroadcastReachesUpdateService() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is delivered through the main looper, so the looper is idled before the
		// receiver's call is checked.
		shadowOf(app.getMainLooper()).idle();
		assertEquals(List.of(Intent.ACTION_BOOT_COMPLETED), Service.actions);
	}
}
