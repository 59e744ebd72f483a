/*
 * Modal dialog built in one of three forms, chosen by which constructor is called: a text-entry
 * box with an "==" button, a Yes/No question, or a message with an OK button. Each form lays out
 * its components and then calls common to size the dialog and center it over the parent frame.
 * Buttons, the Enter and Escape keys and the window close box all end by hiding the dialog. For a
 * modal dialog, hiding it lets the caller's setVisible(true) return. The caller then reads the
 * typed text from in, or the Yes/No answer through getBoo.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class wh_box extends Dialog implements ActionListener, WindowListener, KeyListener {
    protected Label label;
    String okText = "OK";
    /**
     * Button captions also serve as identifiers: actionPerformed tells the buttons apart by
     * comparing labels to these strings, so they must stay distinct.
     */
    String equalsText = "==";
    // Text entered in the input box.
    String in = "";
    TextField textField;
    String yesText = "Yes";
    String noText = "No";
    // boolean 返回值
    boolean result = false;

    /**
     * Text-entry form; sdt is the initial content of the field.
     */
    wh_box(Frame my_frame, String title, String sdt, int boxwidth) {

        super(my_frame, true);
        wh_keyin(my_frame, title, sdt, boxwidth);

    }

    /**
     * Yes/No form with a fixed height of 100.
     */
    wh_box(Frame my_frame, String message, int boxwidth) {  //  选择对话框

        super(my_frame, true);
        wh_choose(my_frame, message, boxwidth);
    }


    /**
     * Message form with an OK button and a caller-chosen height.
     */
    wh_box(Frame parent, String message, int boxwidth, int boxheight) { //  提示框

        super(parent, true);
        wh_ok(parent, message, boxwidth, boxheight);

    }


    void wh_keyin(Frame my_frame, String title, String sdt, int boxwidth) {
        setLayout(new FlowLayout());
        Container panel = new Panel();

        if (title == null || title == "")
            title = "";
        if (sdt == null || sdt == "")
            sdt = "";

        add(new Label(title, Label.LEFT));
        textField = new TextField(sdt, 25);
        this.add(textField);
        // The field, not the dialog, receives keys here, so Enter commits its text and Escape
        // clears it.
        textField.addKeyListener(this);
        Button b = new Button(equalsText);
        panel.add(b);
        b.addActionListener(this);
        add(panel);
        common(my_frame, boxwidth, 70);
    }


    void wh_ok(Frame parent, String message, int boxwidth, int boxheight) {

        setLayout(new BorderLayout());
        Container panel = new Panel();

        if (message == null || message.equals(""))
            message = "OK?";
        label = new Label(message, Label.CENTER);
        add("Center", label);

        Button b = new Button(okText);
        panel.add(b);
        b.addActionListener(this);
        add("South", panel);
        // The dialog listens for keys itself; since textField stays null in this form, both Enter
        // and Escape just hide it.
        addKeyListener(this);
        addWindowListener(this);

        common(parent, boxwidth, boxheight);
    }

    //============构造对话框的对象============
    //===========yes 和no的按钮============
    void wh_choose(Frame my_frame, String message, int boxwidth) {
        setLayout(new BorderLayout());
        Container panel = new Panel();
        // Blank West label acts as a left margin; the field is then reassigned to the message
        // label.
        label = new Label(" ");
        add("West", label);

        if (message == null || message.equals(""))
            message = "Start?";
        label = new Label(message);
        add("Center", label);


        Button b = new Button(yesText);
        Button b2 = new Button(noText);

        panel.add(b);
        b.addActionListener(this);
        panel.add(b2);
        b2.addActionListener(this);
        add("South", panel);

        common(my_frame, boxwidth, 100);
    }


    /**
     * True only after Yes was clicked; any other way of closing leaves or sets it false.
     */
    public boolean getBoo() {
        return result;
    }


    void common(Frame parent, int boxwidth, int boxheight) {
        this.addWindowListener(this);

        this.setSize(boxwidth, boxheight);
        Point screenLocation = parent.getLocation();
        Dimension d = parent.getSize();
        // Centers over the parent, e.g. a parent at (100,50) sized 400x300 with a 200x100 box
        // gives offsets 100,100 and location (200,150); a box larger than its parent gets negative
        // offsets.
        int xpos = (d.width - boxwidth) / 2;
        int ypos = (d.height - boxheight) / 2;
        setLocation(screenLocation.x + xpos, screenLocation.y + ypos);

    }

    public void keyPressed(KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_ENTER:
                if (textField != null)
                    in = textField.getText();
                this.setVisible(false);
                break;
            // Escape on a non-empty field only clears it; a second press on the now-empty field
            // hides the dialog.
            case KeyEvent.VK_ESCAPE:
                this.result = false;
                if (textField == null || textField.getText().equals("") == true)
                    this.setVisible(false);
                else
                    textField.setText("");
                break;
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }


    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // The cast relies on this listener being registered only on Buttons.
        if (((Button) source).getLabel().equals(equalsText)) {
            in = textField.getText();
            this.setVisible(false);
        }
        if (((Button) source).getLabel().equals(okText))
            this.setVisible(false);

        if (((Button) source).getLabel().equals(yesText)) {
            result = true;
            this.setVisible(false);
        }

        if (((Button) source).getLabel().equals(noText)) {
            result = false;
            this.setVisible(false);
        }
    }

    //--------------------- WindowListener Events Method----  ------------------
    public void windowClosed(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowClosing(WindowEvent e) {
        // Closing the window counts as No; in keeps whatever text was last committed.
        result = false;
        setVisible(false);
    }
}
