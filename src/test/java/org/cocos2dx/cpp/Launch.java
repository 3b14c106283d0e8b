package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android's part, under Robolectric. Starts AppActivity, runs the main looper until the
 * banner has loaded and been shown again after its 1 s, and prints the screen and what the game was told.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	/**
	 * A test so Robolectric gives it Android; it asserts nothing.
	 */
	@Test
	public void start()
	{
		AppActivity activity = startAppActivity();
		print(activity.getWindow().getDecorView(), "");
		System.out.println("NativeGame told: " + NativeGame.told);
	}

	/** Starts AppActivity as Android does and runs until the banner's 1 s re-show has told the game. */
	static AppActivity startAppActivity()
	{
		// told is static and outlives each test, so stale entries would end the waits early.
		NativeGame.told.clear();
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().start().resume().visible().get();
		runUntil(() -> scaleCalls() >= 2);
		return activity;
	}

	/** How often the game was told a scale. */
	static long scaleCalls()
	{
		// Counted from the log, since told holds only the last value per name.
		return ShadowLog.getLogsForTag("NativeGame").stream().filter(log -> log.msg.startsWith("scaleMyView")).count();
	}

	/** Runs the main looper, where Timer threads and background tasks post, until done. */
	static void runUntil(BooleanSupplier done)
	{
		// Background tasks and Timer threads run in real time, so the limit is on the wall clock.
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean())
		{
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try
			{
				// Lets real threads post before the next idle.
				Thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				throw new AssertionError(e);
			}
		}
		// One more step runs work posted alongside what made the condition true.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	private static void print(View view, String indent)
	{
		String id = view.getId() == View.NO_ID ? "" : " id/" + view.getResources().getResourceEntryName(view.getId());
		String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getName() + id + " " + visibility + " " + view.getWidth() + "x"
				+ view.getHeight() + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
