/*
 * Drives the FeedBack activity through Robolectric: launching it, form validation, the up arrow,
 * and sending. The sending test starts ContactForm on a free local port and points BCFSender at it
 * through the bcfsender.url property. It then sends twice: once while the server runs, expecting
 * the success toast, and once after stopping it, expecting the failure toast. Sends run on a
 * background thread, so sendAndWait polls toasts while idling the main looper.
 */
package tv.quarotia.bestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;

import com.sun.net.httpserver.HttpServer;

import blog.ContactForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    private FeedBack open() {
        return Robolectric.buildActivity(FeedBack.class, launcher()).setup().get();
    }

    private Intent launcher() {
        // The intent resolves from the manifest, so this also checks that FeedBack is the launcher
        // activity.
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("tv.quarotia.bestapp");
    }

    @Test
    public void opensFromTheLauncherWithUpArrow() {
        assertEquals(FeedBack.class.getName(), launcher().getComponent().getClassName());
        FeedBack activity = open();
        // The up arrow is on when the DISPLAY_HOME_AS_UP bit is set in the display options.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(activity.findViewById(R.id.edtName) instanceof EditText);
    }

    @Test
    public void marksTheFirstFieldThatFails() {
        FeedBack activity = open();
        EditText name = activity.findViewById(R.id.edtName);
        EditText email = activity.findViewById(R.id.edtEmail);
        EditText message = activity.findViewById(R.id.edtMsg);
        View send = activity.findViewById(R.id.btnSunmit);
        send.performClick();
        // Name is checked first. The email "ann.example" has no @ and is rejected. "ann@example"
        // has no dot after the @ and must still pass.
        assertEquals("Fill your name !", String.valueOf(name.getError()));
        name.setText("Ann");
        email.setText("ann.example");
        send.performClick();
        assertEquals("Fill your Email !", String.valueOf(email.getError()));
        email.setText("ann@example");
        // The error is cleared here so that the following null check shows the activity set no new
        // email error.
        email.setError(null);
        send.performClick();
        assertNull(email.getError());
        assertEquals("Fill your message !", String.valueOf(message.getError()));
        // No toast during failed validation means nothing was sent.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void upArrowFinishes() {
        FeedBack activity = open();
        ViewGroup bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The up button is the ImageButton child of appcompat's action bar view.
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    private void sendAndWait() throws InterruptedException {
        FeedBack activity = open();
        ((EditText) activity.findViewById(R.id.edtName)).setText("Ann");
        ((EditText) activity.findViewById(R.id.edtEmail)).setText("ann@example");
        ((EditText) activity.findViewById(R.id.edtMsg)).setText("Nice app");
        // Toasts are reset because sendAndWait runs twice in one test and counts exactly two
        // toasts each time.
        ShadowToast.reset();
        activity.findViewById(R.id.btnSunmit).performClick();
        // The loop waits at most 100 × 50 ms = 5 s. Idling runs the result that BCFSender posts to
        // the main looper.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void sendsTheFormToTheBlog() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        HttpServer blog = ContactForm.start(0);
        // BCFSender reads this property in its constructor in place of the blog URL.
        System.setProperty("bcfsender.url", "http://127.0.0.1:" + blog.getAddress().getPort() + "/");
        try {
            sendAndWait();
            assertTrue(ShadowToast.showedToast("Successfully. Thanks for yor feedback."));
            // The status text comes from the response code and message, so the success toast must
            // come first.
            assertEquals("200 OK", ShadowToast.getTextOfLatestToast());
        } finally {
            // The server is stopped even when an assertion fails, so the next send finds nothing
            // listening.
            blog.stop(0);
        }
        // The property still points at the stopped server, so the connection fails and the
        // listener gets false.
        sendAndWait();
        assertTrue(ShadowToast.showedToast("Sorry. Please try again."));
        System.clearProperty("bcfsender.url");
    }
}
