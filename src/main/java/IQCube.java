/*
 * Launches an iq window from main or from applet init, and hides the applet's window in destroy.
 */
import java.applet.Applet;
import java.awt.Graphics;

public class IQCube extends Applet
{
    iq frame;

    public static void main(String[] args)
    {
        new iq().setVisible(true);
    }
    public void init()
    {
       frame = new iq();
       frame.setVisible(true);
    }

    public void destroy()
    {
        frame.setVisible(false);
    }
    public void paint(Graphics g)
    {
    }
}
