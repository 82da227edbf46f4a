/*
 * Tests drive ChibiClockWidgetActivity the way a user would, through Robolectric. Before each
 * test, reset points the activity's static Dirmap at a fresh temporary folder, sets the static
 * picture and colour fields back to their defaults, and builds a new activity. The click helper
 * performs a click and then drains the main looper, so any work the click posted has run before
 * the test asserts. pick builds on click: it opens a colour picker, sets its three bars, checks
 * the preview, then confirms or cancels.
 */
package com.fentefen.cockwiget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing the app does, each started as a user starts it, then the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private ChibiClockWidgetActivity activity;

    @Before
    public void reset() {
        // Each test gets a new, empty folder, so no saved settings leak in from another test.
        // Within one test the folder stays the same, and the restore test relies on that when it
        // calls reset a second time.
        ChibiClockWidgetActivity.Dirmap = folder.getRoot().getPath() + "/";
        // These fields are static and keep their values between tests. They are set back to 0 and
        // to 255 per channel, which is white, the defaults startWithoutConfigShowsTheDefaults
        // expects.
        ChibiClockWidgetActivity.picStart = 0;
        ChibiClockWidgetActivity.pictime = 0;
        ChibiClockWidgetActivity.T1r = ChibiClockWidgetActivity.T1g = ChibiClockWidgetActivity.T1b = 255;
        ChibiClockWidgetActivity.T2r = ChibiClockWidgetActivity.T2g = ChibiClockWidgetActivity.T2b = 255;
        // setup() takes the activity through create, start and resume, so its layout is inflated
        // and its start-up code has run before any test body.
        activity = Robolectric.buildActivity(ChibiClockWidgetActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This reads the drawable resource id that Robolectric recorded for the picture, so it only
     * works when the picture was set from a resource id.
     */
    private int shownPicture() {
        ImageView picture = activity.findViewById(R.id.imageView1);
        return shadowOf(picture.getDrawable()).getCreatedFromResId();
    }

    private int colour(int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    /**
     * In these tests button1 opens the first picker and also confirms, button2 cancels, and
     * button3 opens the second picker.
     */
    private void pick(int button, int red, int green, int blue, int confirmOrCancel) {
        click(button);
        ((SeekBar) activity.findViewById(R.id.seekBar1)).setProgress(red);
        ((SeekBar) activity.findViewById(R.id.seekBar2)).setProgress(green);
        ((SeekBar) activity.findViewById(R.id.seekBar3)).setProgress(blue);
        // The preview must show all three bars before confirming. For example, 10, 20 and 30 give
        // Color.rgb, which is 0xFF0A141E.
        assertEquals(Color.rgb(red, green, blue), colour(R.id.textView1));
        click(confirmOrCancel);
    }

    @Test
    public void startWithoutConfigShowsTheDefaults() {
        // Exactly one log under the "Airpush" tag shows that the activity's start-up built the
        // stub once.
        assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
        assertEquals(R.drawable.a01, shownPicture());
        assertEquals(Color.WHITE, colour(R.id.textView3));
        assertEquals(Color.WHITE, colour(R.id.textView4));
        assertTrue(((RadioButton) activity.findViewById(R.id.radio0)).isChecked());
    }

    @Test
    public void tappedGridCellBecomesThePicture() {
        click(R.id.textView5);
        GridView grid = activity.findViewById(R.id.gridView1);
        assertEquals(15, grid.getAdapter().getCount());
        // Position n shows drawable a(n+1), so child 3 is a04 here and position 14 is a15 in the
        // restore test.
        ImageView cell = (ImageView) grid.getChildAt(3);
        assertEquals(R.drawable.a04, shadowOf(cell.getDrawable()).getCreatedFromResId());
        assertEquals(110, cell.getLayoutParams().height);
        grid.performItemClick(cell, 3, 0);
        assertEquals(R.drawable.a04, shownPicture());
    }

    @Test
    public void firstColourIsConfirmedIntoTheTimeText() {
        pick(R.id.button1, 10, 20, 30, R.id.button1);
        assertEquals(Color.rgb(10, 20, 30), colour(R.id.textView3));
        assertEquals(Color.WHITE, colour(R.id.textView4));
    }

    @Test
    public void secondColourIsConfirmedIntoTheDateText() {
        pick(R.id.button3, 40, 50, 60, R.id.button1);
        assertEquals(Color.rgb(40, 50, 60), colour(R.id.textView4));
        assertEquals(Color.WHITE, colour(R.id.textView3));
    }

    @Test
    public void cancelKeepsBothColours() {
        pick(R.id.button1, 10, 20, 30, R.id.button2);
        assertEquals(Color.WHITE, colour(R.id.textView3));
        assertEquals(Color.WHITE, colour(R.id.textView4));
    }

    @Test
    public void radioButtonSetsThePictureInterval() {
        click(R.id.radio3);
        assertEquals(3, ChibiClockWidgetActivity.pictime);
    }

    @Test
    public void savedSettingsAreRestoredOnTheNextStart() {
        click(R.id.radio4);
        pick(R.id.button1, 200, 0, 255, R.id.button1);
        pick(R.id.button3, 128, 7, 127, R.id.button1);
        click(R.id.textView5);
        ((GridView) activity.findViewById(R.id.gridView1)).performItemClick(null, 14, 0);
        click(R.id.button2);
        assertEquals("Saved. Please restart widget to update.", ShadowToast.getTextOfLatestToast());

        // The second reset keeps the same folder but wipes the static fields. The colours and
        // interval asserted below can therefore only come from the saved settings, not from values
        // left over in memory.
        reset();
        assertEquals(R.drawable.a15, shownPicture());
        assertEquals(Color.rgb(200, 0, 255), colour(R.id.textView3));
        assertEquals(Color.rgb(128, 7, 127), colour(R.id.textView4));
        assertTrue(((RadioButton) activity.findViewById(R.id.radio4)).isChecked());
    }

    @Test
    public void exitEndsTheProcessWithStatusZero() {
        // A one-element array lets the anonymous SecurityManager record the exit code, since a
        // captured local must be effectively final.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // All other permission checks are allowed, so only System.exit is intercepted.
            @Override public void checkPermission(Permission permission) {}
            @Override public void checkExit(int code) {
                status[0] = code;
                // Throwing here stops the JVM from exiting, and the exception surfaces through
                // click, where assertThrows catches it.
                throw new SecurityException("exit");
            }
        });
        try {
            assertThrows(SecurityException.class, () -> click(R.id.button5));
        } finally {
            // The SecurityManager is removed even if the assertion fails, so later tests can run
            // normally.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
    }

    @Test
    public void bootBroadcastStartsTheAdSdk() {
        // The log from the activity start in reset is cleared, so the single entry counted below
        // comes from the boot broadcast alone.
        ShadowLog.reset();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
    }
}
