/*
 * Starts the launcher activity under Robolectric and prints the main screen's state: the picture's
 * resource name, the two text colours as hex, and the checked interval button's resource name.
 * Unlike JobsTest, it does not redirect Dirmap or reset the static fields, so it shows whatever
 * settings the activity loads on its own.
 */
package com.fentefen.cockwiget;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command: Robolectric starts the launcher activity, and this prints what its main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ChibiClockWidgetActivity activity = Robolectric.buildActivity(ChibiClockWidgetActivity.class).setup().get();
        Resources resources = activity.getResources();
        ImageView picture = activity.findViewById(R.id.imageView1);
        RadioGroup interval = activity.findViewById(R.id.radioGroup1);
        System.out.println("picture: " + resources.getResourceEntryName(shadowOf(picture.getDrawable()).getCreatedFromResId()));
        // Masking with 0xFFFFFF drops the alpha byte, so opaque white, 0xFFFFFFFF, prints as
        // #FFFFFF.
        System.out.printf("time colour: #%06X%n", ((TextView) activity.findViewById(R.id.textView3)).getCurrentTextColor() & 0xFFFFFF);
        System.out.printf("date colour: #%06X%n", ((TextView) activity.findViewById(R.id.textView4)).getCurrentTextColor() & 0xFFFFFF);
        // If no radio button were checked, the id would be -1 and getResourceEntryName would throw
        // Resources.NotFoundException.
        System.out.println("picture interval: " + resources.getResourceEntryName(interval.getCheckedRadioButtonId()));
    }
}
