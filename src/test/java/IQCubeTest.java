import static org.junit.Assert.*;

import org.junit.Test;

// The applet as its host runs it: init opens the game window, destroy hides it.
public class IQCubeTest {
    @Test
    public void initOpensTheGameWindowAndDestroyHidesIt() throws Exception {
        Boxes.yes = false;
        int n = Boxes.seen.size();
        IQCube applet = new IQCube();
        applet.init();
        String asked = Boxes.next(n);
        assertSame(applet.frame, Boxes.owner);
        assertEquals(applet.frame.mess4, asked);
        assertTrue(applet.frame.isShowing());
        assertEquals("applet", applet.frame.run_in);
        applet.destroy();
        assertFalse(applet.frame.isVisible());
        applet.frame.dispose();
    }
}
