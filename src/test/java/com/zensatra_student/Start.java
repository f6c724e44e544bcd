package com.zensatra_student;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: with the campus server stand-in running, launches the app's
 * launcher activity in Robolectric and prints what its screen shows.
 */
public class Start extends AppTest {

	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		// The launcher activity is looked up from the manifest, so the class to start is never
		// named here.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zensatra_student");
		Class<? extends Activity> screen = (Class<? extends Activity>) Class
				.forName(launcher.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
		System.out.println("Screen: " + screen.getSimpleName() + "\nTitle: " + activity.getTitle());
		// android.R.id.content holds only the layout set by the activity, so window decoration is
		// not printed.
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	/**
	 * Walks the view tree depth-first, printing each TextView (EditText and Button included) and
	 * nothing for other leaves.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty field prints its hint in brackets, so input boxes still show what they ask
			// for.
			System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
