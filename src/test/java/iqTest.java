/*
 * Drives the window as a user would and checks its state after each step. start runs iq.main and
 * takes the window from Boxes; menu, key and mouse then fire listeners or events on the event
 * thread, so each step is done before the asserts read f.cube, f.solve, f.rmode or painted pixels.
 * A cube is six faces of nine cells, compared as a 54-digit string. hintsSolve replays solve[] on
 * a copy through the game's own turncube.
 */
import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;

// What the game window does, run as a user runs it: the window is started by iq.main, menus are
// picked and keys pressed on the event thread, and the boxes are answered by Boxes.
public class iqTest {
    static final File FILE = new File("iq.txt");
    /**
     * The solved cube: every cell of face i holds i.
     */
    static final String SOLVED = "000000000111111111222222222333333333444444444555555555";
    /**
     * Grid column and row of each face in the drawn net: face 0 on top, faces 1 to 4 in one row,
     * face 5 below face 1.
     */
    static final int[] COL = {1, 0, 1, 2, 3, 1}, ROW = {0, 1, 1, 1, 1, 2};
    iq f;

    @After
    public void close() {
        if (f != null) f.dispose();
        FILE.delete();
    }

    /**
     * Sets the answer to the opening question before main runs, true for Yes and false for No; the
     * first box must be the mess4 question.
     */
    iq start(boolean newGame) throws Exception {
        Boxes.yes = newGame;
        int n = Boxes.seen.size();
        iq.main(new String[0]);
        String asked = Boxes.next(n);
        f = Boxes.owner;
        assertEquals(f.mess4, asked);
        return f;
    }

    // picks the menu item that shows this label, as a user does; gives the text of the first box it opened, if any
    String menu(String label) throws Exception {
        // Counting before the pick makes seen.get(n) the first box this pick opened; it is null
        // when none was recorded by the time the listeners returned.
        int n = Boxes.seen.size();
        MenuBar bar = f.getMenuBar();
        for (int m = 0; m < bar.getMenuCount(); m++)
            for (int i = 0; i < bar.getMenu(m).getItemCount(); i++) {
                MenuItem item = bar.getMenu(m).getItem(i);
                if (!item.getLabel().equals(label)) continue;
                EventQueue.invokeAndWait(() -> {
                    for (ActionListener l : item.getActionListeners())
                        l.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label));
                });
                return Boxes.seen.size() > n ? Boxes.seen.get(n) : null;
            }
        fail("no menu item " + label);
        return null;
    }

    void key(int code) throws Exception {
        EventQueue.invokeAndWait(() -> f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
    }

    // the centre of a face of the net, as the window draws it
    int[] centre(int face) {
        // Cells are p pixels apart and faces pp apart, so a centre lies 3p/2 into its face; with
        // sizexy 18, p is 20, pp is 75 and face 2 is centred at bgL + 105, bgT + 105.
        int p = f.sizexy + 2, pp = p * 3 + 15;
        return new int[] {f.bgL + pp * COL[face] + p * 3 / 2, f.bgT + pp * ROW[face] + p * 3 / 2};
    }

    // hovers a face of the net while the window paints, releases the button, and lets it paint again
    void mouse(int face, int releases, int paints) throws Exception {
        // The window paints once with the pointer over the face before any release; release i
        // carries click count i + 1, so with two releases the second is a double click.
        EventQueue.invokeAndWait(() -> {
            int x = centre(face)[0], y = centre(face)[1];
            f.dispatchEvent(new MouseEvent(f, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
            f.paint(f.getGraphics());
            for (int i = 0; i < releases; i++)
                f.dispatchEvent(new MouseEvent(f, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, i + 1, false));
            for (int i = 0; i < paints; i++) f.paint(f.getGraphics());
        });
    }

    // paints and reads on the event thread, so that no repaint of the window's own is half done
    int pixel(int x, int y) throws Exception {
        int[] rgb = new int[1];
        EventQueue.invokeAndWait(() -> {
            f.paint(f.getGraphics());
            // Reads the off-screen image just painted, not the screen.
            rgb[0] = ((BufferedImage) f.Offscreenimage).getRGB(x, y);
        });
        return rgb[0];
    }

    static int[][] copy(int[][] c) {
        int[][] k = new int[6][];
        for (int i = 0; i < 6; i++) k[i] = c[i].clone();
        return k;
    }

    /**
     * Cell i is face i / 9, position i % 9; for i = 13 that is face 1, cell 4, its centre.
     */
    static String digits(int[][] c) {
        String s = "";
        for (int i = 0; i < 54; i++) s = s + c[i / 9][i % 9];
        return s;
    }

    /**
     * Counts hints up to the first entry of 6 or more, which ends the list; with solve[0] = 9 the
     * count is 0.
     */
    int hints() {
        int n = 0;
        while (f.solve[n] < 6) n++;
        return n;
    }

    // turns a copy of cube c with the game's own turn: face k, `times` quarter turns
    int[][] turned(int[][] c, int k, int times) throws Exception {
        // The copy is swapped into f.cube only for the turns and the saved cube is put back, all
        // on the event thread, so no handler or paint of the window sees the swap.
        int[][] k2 = copy(c);
        EventQueue.invokeAndWait(() -> {
            int[][] save = f.cube;
            f.cube = k2;
            for (int t = 0; t < times; t++) f.turncube(k);
            f.cube = save;
        });
        return k2;
    }

    // applies the hints in solve[] to a copy of c: is every face then one colour?
    boolean hintsSolve(int[][] c) throws Exception {
        // Each hint names a colour; the face whose centre cell has it gets one quarter turn, and a
        // hint matching no centre does nothing.
        int[][] k = copy(c);
        for (int i = 0; f.solve[i] < 6; i++)
            for (int j = 0; j < 6; j++)
                if (k[j][4] == f.solve[i]) { k = turned(k, j, 1); break; }
        // Solved means each cell matches its own face's centre, so any orientation of the whole
        // cube passes.
        for (int i = 0; i < 54; i++)
            if (k[i / 9][i % 9] != k[i / 9][4]) return false;
        return true;
    }

    /**
     * Writes the text as ASCII bytes and picks the open item; the result is the first box text, or
     * null.
     */
    String open(String text) throws Exception {
        Files.write(FILE.toPath(), text.getBytes("US-ASCII"));
        return menu(f.m102);
    }

    @Test
    public void startShowsTitleMenusNetAndAsksForNewGame() throws Exception {
        start(false);
        assertEquals("main", f.run_in);
        assertEquals(f.titlename, f.getTitle());
        MenuBar bar = f.getMenuBar();
        assertEquals(3, bar.getMenuCount());
        assertEquals(f.m100, bar.getMenu(0).getLabel());
        assertEquals(f.m200, bar.getMenu(1).getLabel());
        assertEquals(f.m900, bar.getMenu(2).getLabel());
        assertEquals(SOLVED, digits(f.cube));
        assertEquals(f.facecolor[2].getRGB(), pixel(centre(2)[0], centre(2)[1]));
    }

    @Test
    public void newGameYesScramblesWithTwentyHintsNoKeepsTheCube() throws Exception {
        start(false);
        Boxes.yes = true;
        menu(f.m202);
        int[][] game = copy(f.cube);
        assertNotEquals(SOLVED, digits(game));
        assertEquals(20, hints());
        assertTrue(hintsSolve(game));
        Boxes.yes = false;
        assertEquals(f.mess4, menu(f.m202));
        assertArrayEquals(game, f.cube);
    }

    @Test
    public void doubleClickTurnsTheFaceAndKeepsHintsThatSolve() throws Exception {
        start(true);
        int k = 0;
        while (f.cube[k][4] != f.solve[0]) k++;
        int[][] want = turned(f.cube, k, 1);
        mouse(k, 2, 1);
        assertArrayEquals(want, f.cube);
        assertEquals(19, hints());
        assertTrue(hintsSolve(f.cube));
        k = 0;
        while (f.cube[k][4] == f.solve[0]) k++;
        want = turned(f.cube, k, 1);
        mouse(k, 2, 1);
        assertArrayEquals(want, f.cube);
        assertEquals(22, hints());
        assertEquals(f.cube[k][4], f.solve[0]);
        assertTrue(hintsSolve(f.cube));
    }

    @Test
    public void singleClickTurnsTheWholeCubeToThatFace() throws Exception {
        start(true);
        int colour = f.cube[4][4];
        // One release and two paints: face 4, at the right end of the middle row, is brought with
        // its colour to face 2, the middle of the net.
        mouse(4, 1, 2);
        assertEquals(colour, f.cube[2][4]);
        assertTrue(hintsSolve(f.cube));
    }

    @Test
    public void turnDirectionKeysSetLabelAndQuarterTurns() throws Exception {
        start(false);
        // Each pair is a key and the number of quarter turns of face 2 that a following double
        // click makes: F2 three, F3 two, F4 one.
        int[][] keys = {{KeyEvent.VK_F2, 3}, {KeyEvent.VK_F3, 2}, {KeyEvent.VK_F4, 1}};
        String[] labels = {f.mess11, f.mess12, f.mess13};
        for (int i = 0; i < 3; i++) {
            key(keys[i][0]);
            assertEquals(labels[i], f.turnstr);
            int[][] want = turned(f.cube, 2, keys[i][1]);
            mouse(2, 2, 1);
            assertArrayEquals(want, f.cube);
        }
        // After F4 the label is mess13, and each F9 steps on cyclically: mess11, mess12, mess13.
        for (int i = 0; i < 3; i++) {
            key(KeyEvent.VK_F9);
            assertEquals(labels[i], f.turnstr);
        }
    }

    @Test
    public void hintsShowAndHideByF6AndMenu() throws Exception {
        start(true);
        // A point inside the area that shows the first hint's colour while hints are on.
        int x = f.bgL + 185 + 3, y = f.bgTOP + 15 + 3;
        int hint = f.facecolor[f.solve[0]].getRGB();
        key(KeyEvent.VK_F6);
        assertEquals(hint, pixel(x, y));
        key(KeyEvent.VK_F6);
        assertNotEquals(hint, pixel(x, y));
        menu(f.m203);
        assertEquals(hint, pixel(x, y));
        menu(f.m203);
        assertNotEquals(hint, pixel(x, y));
    }

    @Test
    public void saveWritesDigitsOnDesktopAndIsRefusedInApplet() throws Exception {
        start(true);
        FILE.delete();
        assertEquals(f.mess10, menu(f.m103));
        assertEquals(digits(f.cube), new String(Files.readAllBytes(FILE.toPath()), "US-ASCII"));
        FILE.delete();
        f.run_in = "applet";
        assertEquals(f.mess9, menu(f.m103));
        assertFalse(FILE.exists());
    }

    @Test
    public void openSolvesDigitsAndLettersAndShowsTheLoadedCube() throws Exception {
        start(false);
        String cube = "121501543233115144250123315220032321435544004004350542";
        assertEquals(f.mess3, open(cube + "\n"));
        assertEquals(cube, digits(f.cube));
        assertTrue(hintsSolve(f.cube));
        String letters = "";
        for (int i = 0; i < 54; i++)
            letters = letters + (i % 9 == 0 ? " " : "") + (i % 2 == 0 ? f.sss : f.sss.toLowerCase()).charAt(cube.charAt(i) - '0');
        assertEquals(f.mess3, open(letters));
        assertEquals(cube, digits(f.cube));
        assertTrue(hintsSolve(f.cube));
    }

    @Test
    public void openReportsMissingFileBadColourImpossibleCubeAndIgnoresShortFile() throws Exception {
        start(true);
        FILE.delete();
        assertEquals(f.mess7, menu(f.m102));
        String game = digits(f.cube);
        // With 53 digits no box opens and the current cube stays.
        assertNull(open(game.substring(1)));
        assertEquals(game, digits(f.cube));
        // A digit of 6 or more is refused with mess2, the cube is reset to solved and solve[0] is
        // set to 9, so no hints remain.
        assertEquals(f.mess2, open("7" + game.substring(1)));
        assertEquals(SOLVED, digits(f.cube));
        assertEquals(9, f.solve[0]);
        // Here each digit still occurs nine times, faces 0 and 5 having swapped one cell, yet the
        // cube is refused.
        assertEquals(f.mess2, open("500000000111111111222222222333333333444444444550555555"));
        assertEquals(SOLVED, digits(f.cube));
    }

    @Test
    public void openSolvesTheCubesTheSolverOnceMissed() throws Exception {
        start(false);
        for (String cube : new String[] {"113005242430310514151425540532230300520142411332452453",
                "322504152410413010440520314135331125305240123205453452",
                "510201023333514131400023502224031552154442352411453045"}) {
            assertEquals(f.mess3, open(cube));
            assertTrue(hintsSolve(f.cube));
        }
    }

    @Test
    public void solveItAsksThenLeavesHintsThatSolveTheCurrentCube() throws Exception {
        start(true);
        // Two double clicks move the cube away from the new game, so the solver must work from
        // this state.
        mouse(2, 2, 1);
        mouse(3, 2, 1);
        int[][] now = copy(f.cube);
        int[] hints = f.solve.clone();
        Boxes.yes = false;
        assertEquals(f.mess1, menu(f.m904));
        assertArrayEquals(now, f.cube);
        assertArrayEquals(hints, f.solve);
        Boxes.yes = true;
        int n = Boxes.seen.size();
        assertEquals(f.mess1, menu(f.m904));
        // With Yes a second box follows the question; index n + 1 is that box, the mess3 report.
        assertEquals(f.mess3, Boxes.seen.get(n + 1));
        assertArrayEquals(now, f.cube);
        assertTrue(hintsSolve(f.cube));
    }

    @Test
    public void replayGoesBackToTheLastNewGame() throws Exception {
        start(true);
        int[][] game = copy(f.cube);
        mouse(2, 2, 1);
        mouse(0, 2, 1);
        // m201 restores the cube copied just after the new game, undoing both turns.
        menu(f.m201);
        assertArrayEquals(game, f.cube);
    }

    @Test
    public void languageSwitchRebuildsMenusAndTheirActionsStillRun() throws Exception {
        start(false);
        String chinese = f.m100;
        menu(f.m901);
        assertEquals("English", f.menulang);
        assertEquals(f.titlename, f.getTitle());
        assertEquals("File", f.getMenuBar().getMenu(0).getLabel());
        assertEquals("Help", f.getMenuBar().getMenu(2).getLabel());
        menu("Hints");
        assertEquals("helpcube", f.rmode);
        menu("Chinese Menu");
        assertEquals(chinese, f.getMenuBar().getMenu(0).getLabel());
        menu(f.m203);
        assertEquals("web", f.rmode);
    }

    @Test
    public void howToUseAndAboutScreens() throws Exception {
        start(false);
        menu(f.m902);
        assertEquals("F1", f.rmode);
        // The help screen is painted over the net, so face 2's centre no longer shows its colour.
        assertNotEquals(f.facecolor[2].getRGB(), pixel(centre(2)[0], centre(2)[1]));
        key(KeyEvent.VK_F1);
        assertEquals("web", f.rmode);
        key(KeyEvent.VK_F1);
        assertEquals("F1", f.rmode);
        key(KeyEvent.VK_F5);
        assertEquals("web", f.rmode);
        menu(f.m903);
        assertEquals("WhatThis", f.rmode);
        // Paints the WhatThis screen once; the pixel value is not used.
        pixel(0, 0);
        key(KeyEvent.VK_SCROLL_LOCK);
        assertEquals("F1", f.rmode);
    }
}
