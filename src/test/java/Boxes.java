/*
 * A window listener, installed once when the class loads, answers each wh_box whose owner is an iq
 * as soon as it opens. It presses the Yes or No button chosen by `yes`, or else OK, then disposes
 * the box, stores its owner and appends its label text to `seen`. Tests note the size of `seen`,
 * act, then call next to wait for the new entry.
 */
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Answers the game's Yes/No and message boxes once they have opened, as a user clicks them, and keeps their texts.
class Boxes {
    static volatile boolean yes = true;
    static volatile iq owner;
    static final List<String> seen = Collections.synchronizedList(new ArrayList<String>());

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() != WindowEvent.WINDOW_OPENED || !(e.getSource() instanceof wh_box)) return;
            wh_box box = (wh_box) e.getSource();
            if (!(box.getOwner() instanceof iq)) return;
            // A box without the chosen button, such as a message box, is answered by its OK button
            // instead.
            if (!press(box, yes ? box.yesText : box.noText)) press(box, box.okText);
            box.dispose();
            owner = (iq) box.getOwner();
            seen.add(box.label.getText());
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    /**
     * Searches nested containers depth first and fires the first matching button's listeners
     * directly; it gives false when no button has that label.
     */
    static boolean press(Container c, String label) {
        for (Component k : c.getComponents()) {
            if (k instanceof Button && ((Button) k).getLabel().equals(label)) {
                for (ActionListener l : k.getListeners(ActionListener.class))
                    l.actionPerformed(new ActionEvent(k, ActionEvent.ACTION_PERFORMED, label));
                return true;
            }
            if (k instanceof Container && press((Container) k, label)) return true;
        }
        return false;
    }

    // the text of the newest box, once one more than `before` has been answered
    static String next(int before) throws Exception {
        // Polls for at most 200 × 50 ms, about ten seconds; if nothing new arrives, next gives
        // null.
        for (int t = 0; seen.size() <= before && t < 200; t++) Thread.sleep(50);
        // The empty task returns only after the events queued before it have been handled.
        EventQueue.invokeAndWait(() -> { });
        return seen.size() > before ? seen.get(seen.size() - 1) : null;
    }
}
