import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.function.Consumer;
import org.junit.Test;

// The input box: typed text lands in `in` by Enter or the "==" button; Escape clears, then closes.
public class wh_boxTest {
    static volatile Consumer<wh_box> user;

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof wh_box && ((wh_box) e.getSource()).textField != null) {
                wh_box box = (wh_box) e.getSource();
                user.accept(box);
                box.dispose();
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    static void key(wh_box box, int code) {
        box.textField.dispatchEvent(new KeyEvent(box.textField, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    static String ask(Consumer<wh_box> typing) throws Exception {
        user = typing;
        wh_box box = new wh_box(new Frame(), "Name", "", 300);
        EventQueue.invokeAndWait(box::show);
        return box.in;
    }

    @Test
    public void typedTextLandsInInByEnterOrButtonAndEscapeClearsThenCloses() throws Exception {
        assertEquals("abc", ask(box -> { box.textField.setText("abc"); key(box, KeyEvent.VK_ENTER); }));
        assertEquals("xyz", ask(box -> { box.textField.setText("xyz"); Boxes.press(box, box.equalsText); }));
        String[] after = new String[2];
        assertEquals("", ask(box -> {
            box.textField.setText("typed");
            key(box, KeyEvent.VK_ESCAPE);
            after[0] = box.textField.getText() + box.isVisible();
            key(box, KeyEvent.VK_ESCAPE);
            after[1] = "" + box.isVisible();
        }));
        assertEquals("true", after[0]);
        assertEquals("false", after[1]);
    }
}
