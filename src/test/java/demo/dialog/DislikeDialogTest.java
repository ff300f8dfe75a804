/*
 * Builds a DislikeDialog on a started MainActivity with two reasons and no personalization prompt,
 * taps the second row, and checks that the listener received that very FilterWord and that the
 * dialog closed.
 */
package demo.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import demo.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DislikeDialogTest {

    @Test
    public void tappedReasonReachesTheListenerAndCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FilterWord seen = new FilterWord("看过了");
        DislikeDialog dialog = new DislikeDialog(activity, new DislikeInfo(Arrays.asList(new FilterWord("不感兴趣"), seen), null));
        // A one-element array lets the anonymous listener record the tapped word, since captured
        // locals must be effectively final.
        final FilterWord[] tapped = new FilterWord[1];
        dialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
            @Override
            public void onItemClick(FilterWord filterWord) {
                tapped[0] = filterWord;
            }
        });
        dialog.show();

        ((ViewGroup) dialog.findViewById(android.R.id.list)).getChildAt(1).performClick();
        // assertSame, not equals: the row must hand back the exact object it was built from.
        assertSame(seen, tapped[0]);
        assertFalse(dialog.isShowing());
    }
}
