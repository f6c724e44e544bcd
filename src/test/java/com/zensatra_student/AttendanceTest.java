/*
 * Tests the attendance screen at dashboard position 7 after logging in as AISHA, with
 * Robolectric's LocationManager shadow switching GPS first. With GPS off, the entry shows an
 * "Enable GPS" alert and the dashboard stays. With GPS on, the entry opens a fragment whose view
 * is the ZBarScannerView. scan hands that view a synthetic camera frame holding a QR code. The
 * reply then appears as a toast.
 */
package com.zensatra_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.location.LocationManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talrira.AttendanceScanningFragment;

import java.util.Arrays;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@SuppressWarnings("deprecation")
public class AttendanceTest extends AppTest {

	private static MainmenuActivity logInWithGps(boolean on) {
		MainmenuActivity menu = logIn(AISHA, "secret1");
		LocationManager location = (LocationManager) menu.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
		return menu;
	}

	/** Shows the code to the scanner: a camera preview frame (NV21) holding the QR code. */
	private static void scan(ZBarScannerView scanner, String code) throws Exception {
		// The frame and QR code are sized from the camera's preview size because onPreviewFrame
		// reads the same size back to decode.
		Camera camera = Camera.open();
		Camera.Size size = camera.getParameters().getPreviewSize();
		BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
		// NV21 holds a full luminance plane and then a half-size chroma plane, so a 320x240
		// preview takes 76800 + 38400 = 115200 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// 128 is neutral chroma; the luminance plane is overwritten below.
		Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// Dark QR modules become luminance 0 and light ones 255; the scanner reads only
				// these first width*height bytes.
				frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
			}
		}
		scanner.onPreviewFrame(frame, camera);
	}

	@Test
	public void withGpsOffTheEntryAsksToEnableGps() {
		MainmenuActivity menu = logInWithGps(false);
		open(menu, 7);
		assertEquals("Enable GPS", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The alert leaves the dashboard shown, so the title is still the student's name.
		assertEquals("Aisha Rahman", menu.getTitle().toString());
	}

	private static ZBarScannerView scanner() {
		return (ZBarScannerView) ((AttendanceScanningFragment) open(logInWithGps(true), 7)).getView();
	}

	@Test
	public void aKnownCodeRecordsTheAttendance() throws Exception {
		scan(scanner(), "CS101-LEC-2027-01");
		// The scan is checked against the server, so the toast arrives only after its reply is
		// delivered.
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().matches(
				"Attendance recorded on \\d{4}-\\d\\d-\\d\\d at \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void anUnknownCodeIsRefused() throws Exception {
		scan(scanner(), "NOT-A-SESSION");
		// idleUntil fails by itself on timeout, so no further assertion is needed.
		idleUntil(() -> "Invalid QR code".equals(ShadowToast.getTextOfLatestToast()));
	}
}
