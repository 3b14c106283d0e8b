/*
 * Robolectric tests of sharing through AppActivity.OnClickShare. Each test reads the intent inside
 * the chooser that the activity started, checks the link in the shared text, and decodes the image
 * behind the content URI. The saved-picture case writes imageNameToSave.png into the files
 * directory first. The icon case switches apkType to OTHER so the text carries myURL.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest
{
	/** FileProvider keeps each authority's folders for the process; every Robolectric test has new ones. */
	@Before
	public void forgetFileProviderFolders() throws Exception
	{
		// The private static sCache field is read by reflection. If the field is not found,
		// getDeclaredField throws NoSuchFieldException and every test fails in setup.
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	/** Shares through AppActivity's entry and gives the intent inside the chooser. */
	private static Intent share(AppActivity activity, ShareActivity.WHAT_TO_SHARE whatToShare)
	{
		AppActivity.OnClickShare(whatToShare);
		Launch.runUntil(() -> true);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// No started chooser means nothing was shared; the no-picture test expects exactly that
		// null.
		if (chooser == null) return null;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The actual share intent travels inside the chooser as EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private static Bitmap sharedImage(AppActivity activity, Intent share) throws Exception
	{
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// A content scheme means the image is handed over through a provider URI, which the test
		// then opens with the content resolver.
		assertEquals("content", uri.getScheme());
		try (InputStream in = activity.getContentResolver().openInputStream(uri))
		{
			return BitmapFactory.decodeStream(in);
		}
	}

	@Test
	public void theSavedPictureIsSharedWithThePlayLink() throws Exception
	{
		AppActivity activity = Launch.startAppActivity();
		// A 64 by 32 PNG is written under the name the test expects ShareActivity to read, so the
		// decoded size shows that this exact file was shared.
		try (FileOutputStream out = new FileOutputStream(activity.getFilesDir() + "/imageNameToSave.png"))
		{
			Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent share = share(activity, ShareActivity.WHAT_TO_SHARE.SHAREIMAGE);
		assertEquals("try this amazing app :  http://play.google.com/store/apps/details?id=com.gamecrush.babyphone",
				share.getStringExtra(Intent.EXTRA_TEXT));
		Bitmap shared = sharedImage(activity, share);
		assertEquals(64, shared.getWidth());
		assertEquals(32, shared.getHeight());
	}

	@Test
	public void theIconIsSharedAndAnotherBuildSharesItsOwnLink() throws Exception
	{
		AppActivity activity = Launch.startAppActivity();
		// OTHER is expected to swap the Play store link for myURL in the shared text.
		activity.apkType = AppActivity.apkTYPE.OTHER;
		Intent share = share(activity, ShareActivity.WHAT_TO_SHARE.SHAREICON);
		assertEquals("try this amazing app :  " + AppActivity.myURL, share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(48, sharedImage(activity, share).getWidth());
	}

	@Test
	public void withNoSavedPictureNothingIsStarted()
	{
		// As on Android, a missing file decodes to null.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		AppActivity activity = Launch.startAppActivity();
		assertNull(share(activity, ShareActivity.WHAT_TO_SHARE.SHAREIMAGE));
	}
}
