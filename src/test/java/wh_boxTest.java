/*
 * A second window listener serves the wh_box windows whose owner is not an iq, which Boxes
 * ignores: it runs the test's `user` action on the opened box and then disposes it. ask sets that
 * action, shows a box on a new Frame on the event thread and returns the box's `in` field. The
 * tests check what typing, the button and key presses leave there, or whether the box is still
 * visible.
 */
import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.function.Consumer;
import org.junit.Test;

// The input box: typed text lands in `in` by Enter or the "==" button; Escape clears, then closes.
// A message box, which listens to its own keys, closes by Enter or Escape.
public class wh_boxTest {
    /**
     * Set before each show and read by the listener on the event thread.
     */
    static volatile Consumer<wh_box> user;

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof wh_box && !(((wh_box) e.getSource()).getOwner() instanceof iq)) {
                wh_box box = (wh_box) e.getSource();
                // The finally clause closes the box even when the action throws.
                try { user.accept(box); } finally { box.dispose(); }
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    static void key(Component c, int code) {
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    static String ask(Consumer<wh_box> typing) throws Exception {
        user = typing;
        wh_box box = new wh_box(new Frame(), "Name", "", 300);
        EventQueue.invokeAndWait(box::show);
        return box.in;
    }

    @Test
    public void typedTextLandsInInByEnterOrButtonAndEscapeClearsThenCloses() throws Exception {
        assertEquals("abc", ask(box -> { box.textField.setText("abc"); key(box.textField, KeyEvent.VK_ENTER); }));
        assertEquals("xyz", ask(box -> { box.textField.setText("xyz"); Boxes.press(box, box.equalsText); }));
        String[] after = new String[2];
        assertEquals("", ask(box -> {
            box.textField.setText("typed");
            key(box.textField, KeyEvent.VK_ESCAPE);
            // After one Escape the text is empty and the box is still visible, so this reads
            // "true"; the second Escape hides it.
            after[0] = box.textField.getText() + box.isVisible();
            key(box.textField, KeyEvent.VK_ESCAPE);
            after[1] = "" + box.isVisible();
        }));
        assertEquals("true", after[0]);
        assertEquals("false", after[1]);
    }

    @Test
    public void enterOrEscapeClosesTheMessageBox() throws Exception {
        for (int code : new int[] {KeyEvent.VK_ENTER, KeyEvent.VK_ESCAPE}) {
            String[] after = new String[1];
            user = box -> { key(box, code); after[0] = "" + box.isVisible(); };
            EventQueue.invokeAndWait(new wh_box(new Frame(), "Saved", 150, 110)::show);
            assertEquals("false", after[0]);
        }
    }
}
