package com.garberia;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;

import stub.host.Host;

/** Test helper: what a user types, reads and confirms on a screen. */
public final class Screens {
	private Screens() {
	}

	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** Taps a cell of the photo picker's grid: 0 is the camera, the others are the phone's photos. */
	public static void pick(Activity picker, int position) {
		GridView grid = (GridView) picker.findViewById(R.id.gridView);
		// Builds the cell from the adapter and clicks the cell itself, so the listener on the cell
		// view is what runs, not the grid's item listener.
		grid.getAdapter().getView(position, null, grid).performClick();
	}

	/** Opens the photo picker with the button, takes a photo with its camera tile, crops it and comes back. */
	public static Activity takePhoto(Activity screen, int button) throws Exception {
		screen.findViewById(button).performClick();
		// The picker, the camera and the crop screen open in that order. The picker must be
		// finishing once the crop is done.
		Activity picker = Host.follow();
		pick(picker, 0);
		Host.follow(); // the camera
		Host.follow(); // the crop
		assertTrue(picker.isFinishing());
		return Host.back();
	}

	/** Presses OK on the dialog in front. */
	public static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Leaves 800 ms for the work the confirmation starts before the next check.
		Host.settle(800);
	}
}
